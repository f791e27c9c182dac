/*
 * Drives a topic's detail screen: it loads the topic and its paged comment list, and sends
 * comments, likes and reports for the topic. Every request is built in the same order: reset the
 * static ParameterUtils parameters, put this call's fields, take the map, then pass the
 * authorization code, the map's sign and its timestamp entry with the same fields to
 * TopicDetailsModel. Each resulting subscription is registered through addSubscription. A success
 * consumer routes each response to one view callback by its isSuccess flag, and a separate
 * consumer handles thrown errors. The user id is read from preferences once in the constructor and
 * reused by every call that sends it.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.TopicDetailsContract;
import com.talrivel.dasheng.entity.LikeTopicEntity;
import com.talrivel.dasheng.entity.TopicCommentEntity;
import com.talrivel.dasheng.entity.TopicDetailsEntity;
import com.talrivel.dasheng.entity.TopicEntity;
import com.talrivel.dasheng.model.TopicDetailsModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class TopicDetailsPresenter extends BasePresenter<TopicDetailsContract.View> implements TopicDetailsContract.Presenter {

    private TopicDetailsModel model;
    private Context mContext;
    private String userId;
    /**
     * True when the server reports more comment pages after the one just loaded.
     * getTopicDetailsComment sets it on each response and leaves it as it was when the request
     * throws.
     */
    public boolean isMore;

    public TopicDetailsPresenter(Context context) {
        this.mContext = context;
        model = new TopicDetailsModel();
        // The stored int id is turned into a string once, so every request from this presenter
        // uses the id present at construction.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    /**
     * 获取动态评论列表
     *
     * @param classId     未使用
     * @param topicId     动态Id
     * @param currentPage 当前页
     */
    @Override
    public void getTopicDetailsComment(String classId, String topicId, final int currentPage) {
        // Parameters live in static ParameterUtils state, so the reset comes first and getSign is
        // called only after the last put. Here only topicId and currentPage are signed and sent;
        // classId is neither.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("topicId", topicId);
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getTopicDetailsComment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), topicId, currentPage).subscribe(new Consumer<TopicDetailsEntity>() {
            @Override
            public void accept(TopicDetailsEntity topicDetailsEntity) throws Exception {

                // Pages beyond the current one mean more can be loaded: with getPages() 3, page 2
                // sets isMore true and page 3 sets it false. A null entity also gives false.
                if (null != topicDetailsEntity.getEntity() && topicDetailsEntity.getEntity().getPages() > currentPage) {
                    isMore = true;
                } else {
                    isMore = false;
                }
                // A successful response with a non-empty list hands the whole entity to the view.
                if (topicDetailsEntity.isSuccess() && null != topicDetailsEntity.getEntity() && null != topicDetailsEntity.getEntity().getList() &&
                        topicDetailsEntity.getEntity().getList().size() != 0) {
                    mView.showDataSuccess(topicDetailsEntity);
                    mView.showContentView();
                    mView.applyResult();
                } else if (topicDetailsEntity.isSuccess() && (null == topicDetailsEntity.getEntity() || null == topicDetailsEntity.getEntity().getList() || topicDetailsEntity.getEntity().getList().size() == 0) && currentPage != 1) {
                    mView.applyResult();
                    mView.showContentView();
                    isMore = false;
                } else if (topicDetailsEntity.isSuccess() && (null == topicDetailsEntity.getEntity() || null == topicDetailsEntity.getEntity().getList() ||
                        topicDetailsEntity.getEntity().getList().size() == 0) && currentPage == 1) {
                    // Success with no items on page 1 means the topic has no comments at all,
                    // shown as the empty state.
                    mView.onEmpty();
                    mView.showContentView();
                    mView.applyResult();
                } else {
                    // Reached only when isSuccess is false, since the three branches above cover
                    // every successful response; the server message is shown.
                    mView.showContentView();
                    mView.showDataError(topicDetailsEntity.getMessage());
                    mView.applyResult();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A thrown error ends the load the same way as a failed response, but shows the
                // throwable's message after a fixed prefix.
                mView.showDataError("数据异常:" + throwable.getMessage());
                mView.applyResult();
                mView.showContentView();
                Log.e("zqerror", "获取话题详情评论列表异常:" + throwable.getMessage());
            }
        }));
    }

    /**
     * 获取话题详情
     */
    @Override
    public void getTopicDetails(String topicId) {
        ParameterUtils.resetParams();
        // Unlike the comment list, this request signs and sends the stored userId alongside
        // topicId.
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getTopicDetails(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, topicId).subscribe(new Consumer<TopicEntity>() {
            @Override
            public void accept(TopicEntity topicDetailsEntity) throws Exception {
                // On success the entity goes to onDetailsSuccess; only the error consumer also
                // calls showContentView.
                if (topicDetailsEntity.isSuccess()) {
                    mView.onDetailsSuccess(topicDetailsEntity);
                } else {
                    mView.showDataError(topicDetailsEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("数据异常:" + throwable.getMessage());
                mView.showContentView();
                Log.e("zqerror", "获取话题详情异常:" + throwable.getMessage());
            }
        }));
    }

    /**
     * 话题评论
     *
     * @param topicId  当前话题的id
     * @param targetId 父评论id
     * @param content  评论内容
     * @param rootId   最顶级的父级id
     */
    @Override
    public void commentTopic(String topicId, long targetId, String content, long rootId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        // The long ids are signed as their decimal strings but passed to the model as longs;
        // targetId and rootId are sent as given, with no check here.
        ParameterUtils.putParams("targetId", String.valueOf(targetId));
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("rootId", String.valueOf(rootId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.commentTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, topicId, targetId, content, rootId).subscribe(new Consumer<TopicCommentEntity>() {

            @Override
            public void accept(TopicCommentEntity topicCommentEntity) throws Exception {
                if (topicCommentEntity.isSuccess()) {
                    // On success only the server message reaches the view, not the comment entity.
                    mView.onCommentSuccess(topicCommentEntity.getMessage());
                } else {
                    mView.showDataError(topicCommentEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("话题评论异常:" + throwable.getMessage());
                mView.showContentView();
                Log.e("zqerror", "话题评论异常:" + throwable.getMessage());
            }
        }));
    }

    /**
     * 话题点赞
     */
    @Override
    public void likeTopic(String topicId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.likeTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, topicId).subscribe(new Consumer<LikeTopicEntity>() {
            @Override
            public void accept(LikeTopicEntity topicDetailsEntity) throws Exception {
                if (topicDetailsEntity.isSuccess()) {
                    // The whole like response entity is passed to onLikeSuccess.
                    mView.onLikeSuccess(topicDetailsEntity);
                } else {
                    mView.showDataError(topicDetailsEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("话题点赞异常:" + throwable.getMessage());
                mView.showContentView();
                Log.e("zqerror", "话题点赞异常:" + throwable.getMessage());
            }
        }));
    }

    /**
     * Reports a topic with free text and a type string. All four fields, including the stored
     * userId, are signed and sent, and on success the server message goes to onReportSuccess.
     */
    @Override
    public void topicReport(String content, String topicId, String type) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("topicId", topicId);
        ParameterUtils.putParams("type", type);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.topicReport(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, content, topicId, type).subscribe(new Consumer<TopicCommentEntity>() {

            @Override
            public void accept(TopicCommentEntity topicCommentEntity) throws Exception {
                if (topicCommentEntity.isSuccess()) {
                    mView.onReportSuccess(topicCommentEntity.getMessage());
                } else {
                    mView.showDataError(topicCommentEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("话题举报异常:" + throwable.getMessage());
                mView.showContentView();
                Log.e("zqerror", "话题举报异常:" + throwable.getMessage());
            }
        }));
    }
}
