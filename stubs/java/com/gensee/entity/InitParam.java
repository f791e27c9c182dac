// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.entity;

import com.gensee.common.ServiceType;

public class InitParam {
    private String domain, number, loginAccount, joinPwd, nickName;
    private ServiceType serviceType;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setJoinPwd(String joinPwd) {
        this.joinPwd = joinPwd;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public String getNumber() {
        return number;
    }

    public String getNickName() {
        return nickName;
    }
}
