/*
 * Fetches an agent's income summary, a page of income entries for an agent user, and the
 * settlement income info for a settlementFrom, each as an Observable run on IO and observed on the
 * main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.AgentUserListBean;
import com.talrivel.dasheng.entity.BaseBean;
import com.talrivel.dasheng.entity.InComeListBean;
import com.talrivel.dasheng.entity.SettlementIncomeEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TotalIncomeModel {
    public Observable<BaseBean<AgentUserListBean.AgentUserBean>> queryAgentIncome(String key, String sign, String timestamps, String userId) {
        // The result wraps a single AgentUserListBean.AgentUserBean, not the list type.
        return RetrofitUtil.getDemoApi().queryAgentIncome(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<InComeListBean>> queryIncomeInfoList(String key, String sign, String timestamps, String agentUserId, String page) {
        // Here the list is keyed by agentUserId rather than userId, and page is a string.
        return RetrofitUtil.getDemoApi().queryIncomeInfoList(key, sign, timestamps, agentUserId, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SettlementIncomeEntity> settlementIncomeInfo(String key, String sign, String timestamps, String userId, int settlementFrom) {
        // Same call and argument order as SettlementAccountModel.settlementIncomeInfo.
        return RetrofitUtil.getDemoApi().settlementIncomeInfo(key, sign, timestamps, userId, settlementFrom)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
