/*
 * Fetches one page of the agents under a given agent as a BaseBean of AgentUserListBean, with the
 * request on IO and the result on the main thread; page is a string passed unchanged.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.AgentUserListBean;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubordinatePromoterModel {
    public Observable<BaseBean<AgentUserListBean>> queryChildAgentUserList(String key, String sign, String timestamps, String agentId, String page) {
        return RetrofitUtil.getDemoApi().queryChildAgentUserList(key, sign, timestamps, agentId, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
