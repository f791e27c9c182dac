/*
 * Both calls read the user id from preferences, sign the shared ParameterUtils map, and send the
 * same values through LearningModel. The list call restores the content view and falls back to the
 * retry view on a thrown error. The add call only reports success or a prefixed error message.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.LearningContract;
import com.talrivel.dasheng.model.LearningModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 我的专业：已选专业列表和添加专业。
 */
public class LearningPresenter extends BasePresenter<LearningContract.View> implements LearningContract.Presenter {
    private final LearningModel model = new LearningModel();

    public LearningPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void myAcademic() {
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.myAcademic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId).subscribe(entity -> {
            mView.showContentView();
            // A successful answer with a null entity is shown as an error and is not passed to
            // showDataSuccess.
            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.showDataSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showRetryView()));
    }

    @Override
    public void userAddSubject(String subjectIds) {
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // subjectIds goes out as one string, signed exactly as given; the model receives it before
        // userId.
        ParameterUtils.putParams("subjectIds", subjectIds);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.userAddSubject(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), subjectIds, userId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showSaveAddSuccessData(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("添加专业异常:" + throwable.getMessage())));
    }
}
