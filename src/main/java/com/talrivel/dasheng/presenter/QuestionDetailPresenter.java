/*
 * Drives the question detail screen: it loads the question with its teacher data, the paged reply
 * list and the onlooker list, and it sends follow-up questions, replies and likes. Every request
 * follows the same order: reset the static parameter builder, put the fields, take the sorted map,
 * sign it, and call the model with the same fields plus the map's timestamp entry. Results reach
 * the view through mView. A failed response shows the server message, while a thrown error shows a
 * prefixed message, is logged, and restores the content view.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.QuestionDetailContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.QuestionAttendEntity;
import com.talrivel.dasheng.entity.QuestionListEntity;
import com.talrivel.dasheng.entity.QuestionTeacherDetailEntity;
import com.talrivel.dasheng.model.QuestionDetailModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 问题详情页面Presenter
 */
public class QuestionDetailPresenter extends BasePresenter<QuestionDetailContract.View> implements QuestionDetailContract.Presenter {

    /**
     * Reads the stored user id once, so later changes to the stored id are not seen by this
     * presenter.
     */
    public QuestionDetailPresenter(Context mContext) {
        this.mContext = mContext;
        questionDetailModel = new QuestionDetailModel();
        // The id falls back to Constant.USERDEFAULTID when none is stored, so requests still carry
        // a userId value.
        userId= String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    private final Context mContext;
    private final QuestionDetailModel questionDetailModel;
    /**
     * 用户id
     */
    private final String userId;

    @Override
    public void getQuestionDetailData(String questionId) {

        //重置参数
        ParameterUtils.resetParams();
        //参数排序
        ParameterUtils.putParams("userId", userId);
        // Only userId and questionId are put here. The signature covers exactly these keys plus
        // what ParameterUtils adds, so the model must receive the same values.
        ParameterUtils.putParams("questionId", questionId);

        //获取排序好的参数
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        //获取问题详情数据
        addSubscription(
                questionDetailModel
                        .getQuestionDetailData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, questionId)
                        .subscribe(new Consumer<QuestionTeacherDetailEntity>() {
                            @Override
                            public void accept(QuestionTeacherDetailEntity questionTeacherDetailEntity) throws Exception {
                                // On success the teacher data is shown before the content view. On
                                // failure only the error is shown and the content view is left as
                                // it is.
                                if (questionTeacherDetailEntity.isSuccess()) {
                                    mView.showQuestionTeacherData(questionTeacherDetailEntity);
                                    mView.showContentView();
                                } else {
                                    mView.showDataError(questionTeacherDetailEntity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Unlike failed responses, thrown errors also log and call
                                // showContentView, so the screen leaves its loading state either
                                // way.
                                mView.showDataError("获取问题详情异常:"+throwable.getMessage());
                                Log.e("zqerror", "获取问题详情异常:"+throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }


    @Override
    public void getCommentListByQuestionId(int currentPage, String questionId) {
        //重置参数
        ParameterUtils.resetParams();
        //参数排序
        ParameterUtils.putParams("questionId", questionId);
        // The page number is signed as a string, while the model receives it as an int.
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        //获取排序好的参数
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        //获取问题详情回复列表
        addSubscription(
                questionDetailModel
                        .getCommentListByQuestionId(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), questionId, currentPage)
                        .subscribe(new Consumer<QuestionListEntity>() {
                            @Override
                            public void accept(QuestionListEntity bean) throws Exception {
                                // A failed response or a null entity reports the error and
                                // restores the content view.
                                if (bean.isSuccess() && bean.getEntity() != null) {
                                    // Here the content view is shown before the list is handed
                                    // over, unlike the other requests, which show data first.
                                    mView.showContentView();
                                    //问题详情回复列表
                                    mView.showQuestionListData(bean);

                                    // When the server reports no next page, the view gets
                                    // applyResult after the current page has been shown; on the
                                    // last page both showQuestionListData and applyResult run.
                                    if (!bean.getEntity().isHasNextPage()){
                                        mView.applyResult();
                                    }
                                } else {
                                    mView.showDataError(bean.getMessage());
                                    mView.showContentView();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("获取问题详情回复列表异常:"+throwable.getMessage());
                                Log.e("zqerror", "获取问题详情回复列表异常:"+throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );

    }


    /**
     * The onlooker list is keyed only by questionId, so no userId enters the signed map.
     */
    @Override
    public void getLookListByQuestionId(String questionId) {
        //重置参数
        ParameterUtils.resetParams();
        //参数排序
        ParameterUtils.putParams("questionId", questionId);
        //获取排序好的参数
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        //获取围观列表数据
        addSubscription(
                questionDetailModel
                        .getLookListByQuestionId(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), questionId)
                        .subscribe(new Consumer<QuestionAttendEntity>() {
                            @Override
                            public void accept(QuestionAttendEntity questionAttendEntity) throws Exception {
                                // Same success order as the detail request: data first, then the
                                // content view.
                                if (questionAttendEntity.isSuccess()) {
                                    mView.showAttendData(questionAttendEntity);
                                    mView.showContentView();
                                } else {
                                    mView.showDataError(questionAttendEntity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("获取围观列表数据异常:"+throwable.getMessage());
                                Log.e("zqerror", "获取围观列表数据异常:"+throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }

    @Override
    public void againAsk(String questionId, String addContext) {
        //重置参数
        ParameterUtils.resetParams();
        //参数排序
        ParameterUtils.putParams("userId", userId);
        // userId and questionId are put before addContext is validated, so the builder already
        // holds them if the method returns early.
        ParameterUtils.putParams("questionId", questionId);
        // A null follow-up returns before any request is made, showing only an error.
        if (addContext == null) {
            mView.showDataError("提问内容不能为空");
            return;
        }
        // Length is measured by StringUtils.signTextLength against Constant.MAX_INPUT_COUNT. Over
        // the limit, the error is shown, the content view is restored, and no request is sent.
        if (StringUtils.signTextLength(addContext) > Constant.MAX_INPUT_COUNT) {
            mView.showDataError("提问内容不能超过200个字符哦~~~");
            mView.showContentView();
            return;
        }
        // addContext joins the signed map only after both checks pass.
        ParameterUtils.putParams("addContext", addContext);
        //获取排序好的参数
        TreeMap<String, String> params = ParameterUtils.getParamsMap();

        //追问数据
        addSubscription(
                questionDetailModel
                        .againAsk(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, questionId, addContext)
                        .subscribe(new Consumer<PublicEntity>() {
                            @Override
                            public void accept(PublicEntity publicEntity) throws Exception {
                                if (publicEntity.isSuccess()) {
                                    mView.showAgainAskSuccess(publicEntity);
                                    mView.showContentView();
                                } else {
                                    // On a failed response the content view is not restored here,
                                    // unlike the thrown-error path.
                                    mView.showDataError(publicEntity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("提问异常:"+throwable.getMessage());
                                Log.e("zqerror", "提问异常:"+throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );

    }

    @Override
    public void comment(String questionId, String context,String parentId, String toUserId) {
        // Validation runs before the builder is reset, so a rejected reply leaves the parameter
        // set untouched.
        if (context == null) {
            mView.showDataError("提问内容不能为空");
            return;
        }
        // Uses the same length measure and limit as againAsk.
        if (StringUtils.signTextLength(context) > Constant.MAX_INPUT_COUNT) {
            mView.showDataError("提问内容不能超过300个字符哦~~~");
            mView.showContentView();
            return;
        }
        //重置参数
        ParameterUtils.resetParams();
        //参数排序
        ParameterUtils.putParams("userId", userId);
        // The reply text is signed under the key replyContext, while the model parameter is named
        // context.
        ParameterUtils.putParams("questionId", questionId);
        ParameterUtils.putParams("replyContext", context);
        // parentId and toUserId are signed only when non-null, which lets a top-level reply omit
        // them. The model still receives both arguments, null or not.
        if (parentId != null){
            ParameterUtils.putParams("parentId", parentId);
        }
        if (toUserId != null){
            ParameterUtils.putParams("toUserId", toUserId);
        }
        //获取排序好的参数
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        //评论接口
        addSubscription(questionDetailModel
                        .comment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, questionId, context,parentId, toUserId)
                        .subscribe(new Consumer<PublicEntity>() {
                            @Override
                            public void accept(PublicEntity bean) throws Exception {
                                if (bean.isSuccess()) {
                                    mView.showCommentSuccess(bean);
                                    mView.showContentView();
                                } else {
                                    mView.showDataError(bean.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("评论异常:"+throwable.getMessage());
                                Log.e("zqerror", "评论异常:"+throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }

    /**
     * The userId argument shadows the field, so the like is signed and sent for whichever user the
     * caller passes, not necessarily the stored one.
     */
    @Override
    public void questionLike(String userId, String questionId) {

        //重置参数
        ParameterUtils.resetParams();
        //参数排序
        ParameterUtils.putParams("questionId", questionId);
        // Put order does not affect the signed map, because TreeMap sorts its keys; putting
        // questionId before userId gives the same map as the reverse.
        ParameterUtils.putParams("userId", userId);
        //获取排序好的参数
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        //问题点赞
        addSubscription(questionDetailModel
                .questionLike(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),userId, questionId)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if (publicEntity.isSuccess()) {
                            mView.showLikeSuccess(publicEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("问题点赞异常:"+throwable.getMessage());
                        Log.e("zqerror", "问题点赞异常:"+throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );

    }
}
