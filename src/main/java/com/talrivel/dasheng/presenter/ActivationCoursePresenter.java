/*
 * Loads the courses of one purchase record for a user and activates chosen ones, telling the view
 * the result. Both methods read the user id from preferences, sign a freshly reset parameter map,
 * call the model, and hand the subscription to addSubscription. getActivationList shows the
 * content view before reporting and shows the retry view on a request error; activationComb turns
 * a request error into an error message.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ActivationCourseContract;
import com.talrivel.dasheng.model.ActivationCourseModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 激活套餐：列出一条购买记录里的套餐课程，并激活选中的课程。
 */
public class ActivationCoursePresenter extends BasePresenter<ActivationCourseContract.View> implements ActivationCourseContract.Presenter {
    private final ActivationCourseModel model = new ActivationCourseModel();

    /**
     * Sets the inherited context that both methods use to read the user id from preferences.
     */
    public ActivationCoursePresenter(Context context) {
        this.context = context;
    }

    // The list is looked up by user and purchase record; the course id is not a field of it.
    @Override
    public void getActivationList(String courseId, String recordId) {
        // The stored int user id becomes a string, for example 42 becomes "42", so the signed
        // value and the sent value are the same text.
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("recordId", recordId);
        // The sign is computed from this map after all puts, and the timestamp sent is read from
        // the same map, so both match.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getActivationList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, recordId).subscribe(entity -> {
            // Runs before the success check, so the content view appears even when the server
            // reports an error.
            mView.showContentView();
            if (entity.isSuccess()) {
                mView.showDataSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showRetryView()));
    }

    @Override
    public void activationComb(String courseIds, String recordId) {
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // The three fields put here are exactly the three sent, so a new request field needs a
        // matching put or the sign will not cover it.
        ParameterUtils.putParams("courseIds", courseIds);
        ParameterUtils.putParams("recordId", recordId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.activationComb(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), courseIds, recordId, userId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.onActivationSuccess(entity.getMessage());
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("激活课程异常:" + throwable.getMessage())));
    }
}
