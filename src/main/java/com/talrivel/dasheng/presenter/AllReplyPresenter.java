/*
 * Loads the child replies under one answer page by page and posts a comment on a child reply,
 * sending each outcome to the bound view. Both requests follow the same order of steps. They clear
 * the shared ParameterUtils parameters, put this request's values, take the parameter map and sign
 * it. They then pass that signature, the map's timestamp entry and the same values to
 * AllReplyModel, and register the subscription through addSubscription. A response whose success
 * flag is false shows the server's message.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.AllReplyContract;
import com.talrivel.dasheng.model.AllReplyModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.StringUtils;

import java.util.TreeMap;

/**
 * 问答回复的全部子回复，以及对子回复的评论。
 */
public class AllReplyPresenter extends BasePresenter<AllReplyContract.View> implements AllReplyContract.Presenter {
    private final AllReplyModel model = new AllReplyModel();

    public AllReplyPresenter(Context context) {
        this.context = context;
    }

    // An empty page ends load-more through applyResult.
    @Override
    public void getChildReplyListByReplyId(String replyId, String currentPage) {
        // Values are put before getParamsMap and getSign run, so the signature covers replyId and
        // currentPage together with the timestamp entry that is read back from the map below.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("replyId", replyId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getChildReplyListByReplyId(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), replyId, currentPage).subscribe(entity -> {
            // Both the result handler and the error handler restore the content view first, so the
            // loading state ends whatever the outcome.
            mView.showContentView();
            if (!entity.isSuccess()) {
                mView.showDataError(entity.getMessage());
            } else if (entity.getEntity() != null && entity.getEntity().getList() != null
                    && !entity.getEntity().getList().isEmpty()) {
                mView.showDataSuccess(entity);
            } else {
                mView.applyResult();
            }
        }, throwable -> {
            mView.showContentView();
            mView.showDataError("获取回复列表异常:" + throwable.getMessage());
        }));
    }

    // Same 200-character limit as the question detail comment.
    @Override
    public void comment(String questionId, String context, String parentId, String toUserId) {
        // Null and empty text are rejected before any request is made. The length check comes
        // second, so signTextLength is never given null.
        if (context == null || context.isEmpty()) {
            mView.showDataError("评论内容不能为空");
            return;
        }
        if (StringUtils.signTextLength(context) > Constant.MAX_INPUT_COUNT) {
            mView.showDataError("评论内容不能超过200个字符哦~~~");
            return;
        }
        // The parameter named context shadows the field, so the stored user id has to be read
        // through this.context. The int from preferences is turned into a string, and that one
        // string is both signed and sent.
        String userId = String.valueOf(PreferencesUtils.getInt(this.context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("questionId", questionId);
        ParameterUtils.putParams("replyContext", context);
        ParameterUtils.putParams("parentId", parentId);
        ParameterUtils.putParams("toUserId", toUserId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.comment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, questionId, context, parentId, toUserId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showCommentSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("评论异常:" + throwable.getMessage())));
    }
}
