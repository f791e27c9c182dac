/*
 * Checks for an app update and records the device token for a user, each as a signed
 * VersionCheckModel request registered through addSubscription.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.VersionCheckContract;
import com.talrivel.dasheng.entity.VersionCheckEntity;
import com.talrivel.dasheng.model.VersionCheckModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class VersionCheckPresenter extends BasePresenter<VersionCheckContract.View> implements VersionCheckContract.Presenter {
    private final Context mContext;
    private final VersionCheckModel versionCheckModel;

    public VersionCheckPresenter(Context context) {
        this.mContext = context;
        versionCheckModel = new VersionCheckModel();
    }

    @Override
    public void checkVersion() {
        ParameterUtils.resetParams();
        // Called after the reset because this request has no fields of its own, so the sign covers
        // only what noParams leaves in the map.
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(versionCheckModel.checkVersion(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP)).subscribe(new Consumer<VersionCheckEntity>() {
            @Override
            public void accept(VersionCheckEntity versionCheckEntity) throws Exception {
                if (versionCheckEntity.isSuccess()) {
                    mView.showDataSuccess(versionCheckEntity);
                } else {
                    mView.showDataError(versionCheckEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A thrown error is only logged and the content view restored; unlike a failed
                // response, it sends no error message to the view.
                Log.e("zqerror", "检查版本更新异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void updateDeviceTokenByUserId(String userId, String deviceToken) {
        ParameterUtils.resetParams();
        // userId and deviceToken are put straight into the map returned by getParamsMap rather
        // than through putParams, and both are in it before getSign is called.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        paramsMap.put("userId", userId);
        paramsMap.put("deviceToken", deviceToken);
        addSubscription(versionCheckModel.updateDeviceTokenByUserId(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , paramsMap.get(Constant.TIME_STAMP), userId, deviceToken).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The response is forwarded as an untyped Object with no success check. The caller
                // passes both values in rather than relying on a stored user id.
                mView.showUpdateDeviceTokenByUserId(o);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "检查版本更新异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
