/*
 * Checks the feedback text and the contact field in a fixed order. When a check fails, the method
 * shows that check's message and returns without sending anything. When all checks pass, it signs
 * userId, context and feedBackEmail and submits them through SysFeedBackModel. Success passes the
 * entity to the view, a false isSuccess shows the server's message, and a network error shows an
 * error text and returns to the content view.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.SysFeedBackContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.model.SysFeedBackModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 系统反馈
 */

public class SysFeedBackPresenter extends BasePresenter<SysFeedBackContract.View> implements SysFeedBackContract.Presenter {

    private final Context mContext;
    private final SysFeedBackModel sysFeedBackModel;
    private final String userId;

    public SysFeedBackPresenter(Context context) {
        this.mContext = context;
        this.sysFeedBackModel = new SysFeedBackModel();
        this.userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    @Override
    public void putSysFeedback(String feedBackEmail, String context) {
        // The reset and userId are put into the map before any validation. An early return
        // therefore leaves a partly filled map, and the next request's reset clears it before that
        // request is built.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // Checks run in this order: content empty, content over its limit, contact empty, contact
        // over its limit. Only the first failing message is shown, so empty content together with
        // an empty contact reports only the content message.
        if (TextUtils.isEmpty(context)) {
            mView.showDataError("反馈内容不能为空!");
            return;
        }
        // Length is measured by StringUtils.signTextLength and compared with a strict
        // greater-than. A value of exactly 150 passes, and 151 is rejected.
        if (StringUtils.signTextLength(context)>150) {
            mView.showDataError("反馈内容不能超过150字");
            return;
        }
        // The content is put into the map before the contact field is validated, so it sits in the
        // map even when the contact check fails next.
        ParameterUtils.putParams("context", context);
        if (TextUtils.isEmpty(feedBackEmail)) {
            mView.showDataError("联系方式不能为空!");
            return;
        }
        // The same strict comparison applies to the contact field: 30 passes and 31 is rejected.
        if (StringUtils.signTextLength(feedBackEmail)>30) {
            mView.showDataError("联系方式超过规定长度!");
            return;
        }
        ParameterUtils.putParams("feedBackEmail",feedBackEmail);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(sysFeedBackModel.putSysFeedback(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),userId,feedBackEmail,context)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        // Success delivers the entity without changing the view state. Only the
                        // error callback switches back to the content view.
                        if (publicEntity.isSuccess()) {
                            mView.showDataSuccess(publicEntity);
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("系统反馈异常:" + throwable.getMessage());
                        Log.e("zqerror", "系统反馈异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
