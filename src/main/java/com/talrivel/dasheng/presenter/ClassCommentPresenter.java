/*
 * Pages through all the replies under one topic comment and posts a reply, exposing isMore for the
 * screen's load-more check. Each request resets the shared ParameterUtils parameters, signs them
 * and passes the signature and the timestamp to ClassCommentModel. Every list response and every
 * list error ends with applyResult, whether the page had data, was empty or failed.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ClassCommentContract;
import com.talrivel.dasheng.model.ClassCommentModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 话题评论的全部回复，以及回复评论。
 */
public class ClassCommentPresenter extends BasePresenter<ClassCommentContract.View> implements ClassCommentContract.Presenter {
    /**
     * Read by the screen before load-more: false once a page comes back empty.
     */
    public boolean isMore = true;
    private final ClassCommentModel model = new ClassCommentModel();

    public ClassCommentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getAllComment(String topicId, String rootId, int currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("topicId", topicId);
        // rootId is signed only when it is non-null but is always passed to the model, so a null
        // rootId is left out of the signature.
        if (rootId != null) {
            ParameterUtils.putParams("rootId", rootId);
        }
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getAllComment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), topicId, rootId, currentPage).subscribe(entity -> {
            // isMore is true only for a successful response with a non-empty list. For example, a
            // successful page 4 that returns an empty list sets isMore to false and shows nothing
            // besides the content view and applyResult.
            isMore = entity.isSuccess() && entity.getEntity() != null && entity.getEntity().getList() != null
                    && !entity.getEntity().getList().isEmpty();
            mView.showContentView();
            if (isMore) {
                mView.showDataSuccess(entity);
            } else if (!entity.isSuccess()) {
                mView.showDataError(entity.getMessage());
            }
            mView.applyResult();
        }, throwable -> {
            mView.showContentView();
            mView.applyResult();
            mView.showDataError("获取评论列表异常:" + throwable.getMessage());
        }));
    }

    @Override
    public void commentTopic(String topicId, long targetId, String content, long rootId) {
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        // targetId and rootId are passed to the model as longs but signed as their decimal
        // strings; for example, 0 is signed as "0".
        ParameterUtils.putParams("targetId", String.valueOf(targetId));
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("rootId", String.valueOf(rootId));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.commentTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, topicId, targetId, content, rootId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.onCommentSuccess(entity.getMessage());
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("评论异常:" + throwable.getMessage())));
    }
}
