/*
 * Looks up what is bound to a course's class and hands a non-empty result to the view through
 * setClassBindingCourse. Every other outcome ends in applyResult: a failed reply, a successful
 * reply whose entity is null or empty, and a stream error. The request is signed like the others,
 * by clearing ParameterUtils, putting courseId, signing the map and sending its timestamp.
 */
package com.talrivel.dasheng.presenter;

import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.LiveInteractiveContract;
import com.talrivel.dasheng.model.LiveInteractiveModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;

import java.util.TreeMap;

public class LiveInteractivePresenter extends BasePresenter<LiveInteractiveContract.View> implements
        LiveInteractiveContract.Presenter {

    private LiveInteractiveModel model = new LiveInteractiveModel();

    @Override
    public void getClassBindingCourse(String courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        // This is a raw TreeMap, so the timestamp is cast to String when it is read.
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getClassBindingCourse(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), courseId).subscribe(publicEntity -> {
            if (publicEntity.isSuccess()) {
                if (publicEntity.getEntity() != null && !publicEntity.getEntity().isEmpty()) {
                    mView.setClassBindingCourse(publicEntity.getEntity());
                } else {
                    mView.applyResult();
                }
            } else {
                mView.applyResult();
            }
        }, throwable -> {
            mView.applyResult();
            Log.i("wtf", "getClassBindingCourse:" + throwable.getMessage());
        }));
    }
}
