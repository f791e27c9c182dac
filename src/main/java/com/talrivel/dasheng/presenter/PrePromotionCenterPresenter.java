/*
 * Sends two requests through PrePromotionCenterModel. openExtension signs a map to which this
 * class adds no keys. openAgentUser signs and sends the stored user id. Both build their signed
 * map through static ParameterUtils calls and report to the view, and neither shows a loading view
 * itself. The user id is read once, when the presenter is built.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PrePromotionCenterContract;
import com.talrivel.dasheng.model.PrePromotionCenterModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

public class PrePromotionCenterPresenter extends BasePresenter<PrePromotionCenterContract.View> implements PrePromotionCenterContract.Presenter {
    private final PrePromotionCenterModel prePromotionCenterModel;
    private final Context mContext;
    private final String userId;

    public PrePromotionCenterPresenter(Context mContext) {
        this.mContext = mContext;
        prePromotionCenterModel = new PrePromotionCenterModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void openExtension() {
        ParameterUtils.resetParams();
        // This method adds no keys of its own, so the signature and the timestamp are taken from
        // whatever the map holds after noParams.
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(prePromotionCenterModel.openExtension(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                // A successful result goes to showDataSuccess without a
                                // showContentView call; only the error path below restores the
                                // content view.
                                mView.showDataSuccess(bean);
                            } else {
                                mView.showDataError(bean.getMessage());
                            }
                        }, throwable -> {
                            mView.showDataError("开通推广员异常,请稍后重试");
                            Log.e("zqerror", "开通推广员异常:" + throwable.getMessage());
                            mView.showContentView();
                        }
                ));
    }

    @Override
    public void openAgentUser() {
        ParameterUtils.resetParams();
        // The same userId string is both signed here and passed to the model, so the signed value
        // and the sent value match.
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(prePromotionCenterModel.openAgentUser(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),userId)
                .subscribe(publicEntity -> {
                    if (publicEntity.isSuccess()) {
                        // Success calls only applyResult; the returned entity itself is not passed
                        // to the view.
                        mView.applyResult();
                    } else {
                        mView.showDataError(publicEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError("申请成为推广员异常,请稍后重试");
                    Log.e("zqerror", "申请成为推广员异常:" + throwable.getMessage());
                    mView.showContentView();
                }));

    }

}
