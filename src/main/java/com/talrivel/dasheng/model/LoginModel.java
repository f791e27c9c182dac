/*
 * Wraps the login requests: account login, binding a third-party account, fetching a sign check
 * for third-party login, and saving the user's chosen subjects. Each forwards its arguments in
 * order to the API, runs on the IO scheduler and emits on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.JudgeThirdPartySignEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModel {
    /**
     * Sends the account and pwd with rsaSign, plus device fields (equipment, equipmentId) and area
     * and ip. All are forwarded as strings in that order.
     */
    public Observable<PublicEntity> logIn(String key, String sign, String timestamps,
                                          String accountId, String pwd, String rsaSign,
                                          String equipment, String equipmentId, String area, String ip) {
        return RetrofitUtil.getDemoApi().gotoLogin(key, sign, timestamps, accountId, pwd,
                rsaSign, equipment, equipmentId, area, ip).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the third-party appType and appId with the display name, avatar and from value, and
     * returns a PublicEntity like logIn.
     */
    public Observable<PublicEntity> loginBinding(String key, String sign, String timestamps,
                                                 String appType, String appId, String cusName,
                                                 String avatar, String from) {
        return RetrofitUtil.getDemoApi().loginBinding(key, sign, timestamps,
                appType, appId, cusName, avatar, from)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //第三方登录使用：判断签名
    public Observable<JudgeThirdPartySignEntity> thirdPartySign(String key, String sign, String timestamps) {
        // Takes only the key, sign and timestamp values and returns a JudgeThirdPartySignEntity.
        return RetrofitUtil.getDemoApi().getThirdPartySign(key, sign, timestamps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the same request as the setUserSubjectData methods in GuideChooseLessonModel and
     * LearningModel.
     */
    public Observable<PublicEntity> setUserSubjectData(String key, String sign, String timestamps, String userId, String parentSubjectId, String subjectIds) {
        return RetrofitUtil.getDemoApi().setUserSubjectData(key, sign, timestamps, userId, parentSubjectId, subjectIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
