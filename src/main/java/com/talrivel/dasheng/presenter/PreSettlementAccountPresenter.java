/*
 * Queries the agent user account of the stored user and passes the returned
 * CheckAgentAccountEntity to the view. The single method reads the user id from preferences when
 * it is called, signs it through the static ParameterUtils map, and sends it with the signature
 * and the timestamp taken from that map.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PreSettlementAccountContract;
import com.talrivel.dasheng.entity.CheckAgentAccountEntity;
import com.talrivel.dasheng.model.PreSettlementAccountModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class PreSettlementAccountPresenter extends BasePresenter<PreSettlementAccountContract.View> implements PreSettlementAccountContract.Presenter {
    private final PreSettlementAccountModel preSettlementAccountModel;
    private final Context mContext;

    public PreSettlementAccountPresenter(Context mContext) {
        this.mContext = mContext;
        preSettlementAccountModel = new PreSettlementAccountModel();
    }

    @Override
    public void queryAgentUserAccount() {
        ParameterUtils.resetParams();
        // The user id is read from preferences twice, once for the signed map and once for the
        // request argument. Both reads give the same value unless the stored id changes between
        // them.
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(preSettlementAccountModel.queryAgentUserAccount(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)))
                .subscribe(new Consumer<CheckAgentAccountEntity>() {
                    @Override
                    public void accept(CheckAgentAccountEntity checkAgentAccountEntity) throws Exception {
                        // A server-reported failure shows only its message. Unlike the error path,
                        // it does not call showContentView, so the view stays in whatever state it
                        // was in.
                        if (checkAgentAccountEntity.isSuccess()) {
                            mView.showDataSuccess(checkAgentAccountEntity);
                        } else {
                            mView.showDataError(checkAgentAccountEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request stream shows a fixed message, is logged with
                        // the throwable's message, and restores the content view.
                        mView.showDataError("推广员查询结算状态异常,请稍后重试");
                        Log.e("zqerror", "推广员查询结算状态异常:" + throwable.getMessage());
                        mView.showContentView();

                    }
                }));


    }
}
