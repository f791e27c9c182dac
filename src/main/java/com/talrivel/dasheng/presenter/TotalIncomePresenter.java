/*
 * Loads an agent's income summary, its paged income detail list and settlement figures, each
 * through a signed TotalIncomeModel request registered with addSubscription. Parameters are built
 * in the static ParameterUtils state after a reset. The map's sign and timestamp entry then go out
 * with the same values. The user id is read from preferences once at construction and is final.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.TotalIncomeContract;
import com.talrivel.dasheng.entity.SettlementIncomeEntity;
import com.talrivel.dasheng.model.TotalIncomeModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class TotalIncomePresenter extends BasePresenter<TotalIncomeContract.View> implements TotalIncomeContract.Presenter {
    private final Context mContext;
    private final TotalIncomeModel totalIncomeModel;
    private final String userId;

    public TotalIncomePresenter(Context mContext) {
        this.mContext = mContext;
        totalIncomeModel = new TotalIncomeModel();
        // Read once, so this presenter does not see a later change to the stored id.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void queryAgentIncome() {
        // The loading view is shown before the request. A failed response and a thrown error both
        // leave the screen on the retry view.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The map is raw here, so the timestamp entry needs a cast to String.
        final TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(totalIncomeModel.queryAgentIncome(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , (String) paramsMap.get(Constant.TIME_STAMP), userId).subscribe(baseBean -> {
            if (baseBean.isSuccess()) {
                mView.showDataSuccess(baseBean);
            } else {
                mView.showDataError(baseBean.getMessage());
                mView.showRetryView();
            }
        }, throwable -> {
            mView.showDataError("收益中心:异常:" + throwable.getMessage());
            mView.showRetryView();
        }));
    }

    @Override
    public void queryIncomeInfoList(int agentId, int currentPage) {
        ParameterUtils.resetParams();
        // Keyed as agentUserId from the agentId argument, not from the stored userId.
        ParameterUtils.putParams("agentUserId", String.valueOf(agentId));
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));

        final TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(totalIncomeModel.queryIncomeInfoList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , (String) paramsMap.get(Constant.TIME_STAMP), String.valueOf(agentId), String.valueOf(currentPage)).subscribe(baseBean -> {
            if (baseBean.isSuccess()) {
                // Page 1 and later pages differ only when the list is null or empty. Page 1 then
                // shows the empty view with a fixed message, while a later page only calls
                // applyResult to end the load.
                if (currentPage == 1) {
                    if (baseBean.getEntity().getList() == null || baseBean.getEntity().getList().isEmpty()) {
                        mView.showEmptyView("暂时没有有效的收益明细");
                    } else {
                        mView.showContentView();
                        mView.showIncomeList(baseBean);
                    }
                } else {
                    if (baseBean.getEntity().getList() == null || baseBean.getEntity().getList().isEmpty()) {
                        mView.applyResult();
                    } else {
                        mView.showContentView();
                        mView.showIncomeList(baseBean);
                    }
                }
            } else {
                // A failed response on any page switches to the retry view.
                mView.showDataError(baseBean.getMessage());
                mView.showRetryView();
            }
        }, throwable -> {
            mView.showDataError("收益中心:异常:" + throwable.getMessage());
            mView.showRetryView();
        }));
    }

    @Override
    public void settlementIncomeInfo(int settlementFrom) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // settlementFrom is signed as its decimal string but passed to the model as an int.
        ParameterUtils.putParams("settlementFrom", settlementFrom + "");
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(totalIncomeModel.settlementIncomeInfo(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , paramsMap.get(Constant.TIME_STAMP), userId, settlementFrom).subscribe(new Consumer<SettlementIncomeEntity>() {
            @Override
            public void accept(SettlementIncomeEntity settlementIncomeEntity) throws Exception {
                // Success hands the entity to showSettlementDataSuccess. Unlike the two queries
                // above, errors here return to the content view instead of the retry view.
                if (settlementIncomeEntity.isSuccess()) {
                    mView.showSettlementDataSuccess(settlementIncomeEntity);
                } else {
                    mView.showDataError(settlementIncomeEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("结算账户,计算价格异常::" + throwable.getMessage());
                Log.e("zqerror", "结算账户,计算价格异常::" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
