/*
 * Submits a course review for the view through FeedBackModel after checking the comment text.
 * commentCourse shows the loading view, fills the static ParameterUtils store with the review
 * fields and validates the comment. It then signs the map and passes the sign, the map's timestamp
 * and every field to the model. Each exit path, including a rejected comment, ends with
 * showContentView.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.FeedBackContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.model.FeedBackModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    private final Context mContext;
    private final FeedBackModel feedBackModel;
    /**
     * Read once when the presenter is built and reused for every review it sends.
     */
    private final String userId;

    public FeedBackPresenter(Context mContext) {
        this.mContext = mContext;
        feedBackModel = new FeedBackModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }


    @Override
    public void commentCourse(String courseId, String catalogId, String quality, String teach, String comment,
                              String feel) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("quality", quality);
        ParameterUtils.putParams("teach", teach);
        // Validation runs after some fields are already stored. An empty or null comment, or one
        // whose signTextLength exceeds 200, returns without a request, and the next call's reset
        // discards the partial map.
        if (TextUtils.isEmpty(comment)) {
            mView.showDataError("评价不能为空!");
            mView.showContentView();
            return;
        } else if (StringUtils.signTextLength(comment) > 200) {
            mView.showDataError("评价不能超过200字!");
            mView.showContentView();
            return;
        } else {
            ParameterUtils.putParams("comment", comment);
        }
        ParameterUtils.putParams("feel", feel);
        TreeMap<String, String> parms = ParameterUtils.getParamsMap();
        addSubscription(feedBackModel.commentCourse(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parms), parms.get(Constant.TIME_STAMP), courseId, catalogId, userId, quality,
                teach, comment, feel).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                // Both branches end with showContentView, so the loading view shown at the start
                // is always replaced.
                if (publicEntity.isSuccess()) {
                    mView.showDataSuccess(publicEntity);
                    mView.showContentView();
                } else {
                    mView.showDataError(publicEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "课程反馈异常:" + throwable.getMessage());
                // Here the throwable's message is shown to the user as well as logged.
                mView.showDataError("课程反馈异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));


    }


}
