/*
 * Requests the signed-in user's settlement account income figures. Each method clears and fills
 * the shared ParameterUtils set, signs it, and subscribes to a SettlementAccountModel call with
 * the signature and the map's timestamp. A success flag sends the entity to the view, and a
 * failure flag sends the server's message to showDataError. A thrown error shows a prefixed
 * message, logs it and restores the content view.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.SettlementAccountContract;
import com.talrivel.dasheng.entity.SettlementIncomeEntity;
import com.talrivel.dasheng.model.SettlementAccountModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SettlementAccountPresenter extends BasePresenter<SettlementAccountContract.View> implements SettlementAccountContract.Presenter {
    private final SettlementAccountModel settlementAccountModel;
    private final Context mContext;
    private final String userId;

    public SettlementAccountPresenter(Context context) {
        this.mContext = context;
        this.settlementAccountModel = new SettlementAccountModel();
        // Read once here and used by both requests.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }


    @Override
    public void settlementIncomeInfo(final int settlementFrom) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // settlementFrom is signed as its decimal text, while the model receives the int.
        ParameterUtils.putParams("settlementFrom", settlementFrom + "");
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(settlementAccountModel.settlementIncomeInfo(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, settlementFrom).subscribe(new Consumer<SettlementIncomeEntity>() {
            @Override
            public void accept(SettlementIncomeEntity settlementIncomeEntity) throws Exception {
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

    @Override
    public void countAvailableIncome(final String agentId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The signature covers only userId; agentId is the value passed to the model call.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(settlementAccountModel.countAvailableIncome(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),agentId).subscribe(publicEntity->{
            if (publicEntity.isSuccess()){
                mView.showDataSuccess(publicEntity);
            }else {
                mView.showDataError(publicEntity.getMessage());
            }
        }, throwable -> {
            mView.showDataError("结算账户,计算价格异常::" + throwable.getMessage());
            Log.e("zqerror", "结算账户,计算价格异常::" + throwable.getMessage());
            mView.showContentView();
        }));
    }
}
