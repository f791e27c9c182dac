/*
 * Backs the exam history screen through ExamMyHistoryModel: paged record lists, a record's report,
 * retaking a recorded exam and paging through a record's questions. Each call resets the shared
 * ParameterUtils parameters, adds its own keys plus the user id, signs that map and sends the
 * signature and the map's timestamp along with the same values. Results go to mView; the list and
 * report calls also check connectivity on errors to choose between a network message and a retry
 * view. The user id is fixed when the presenter is built.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.exam.contract.ExamMyHistoryContract;
import com.talrivel.dasheng.exam.model.ExamMyHistoryModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 我的考试历史记录
 */

public class ExamMyHistoryPresenter extends BasePresenter<ExamMyHistoryContract.View> implements ExamMyHistoryContract.Presenter {

    private final Context mContext;
    private final ExamMyHistoryModel examMyHistoryModel;
    private final String userId;
    
    public ExamMyHistoryPresenter(Context mContext){
        this.mContext = mContext;
        examMyHistoryModel = new ExamMyHistoryModel();
        // If no id is stored, Constant.USERDEFAULTID is used; the value is then sent with every
        // request of this presenter.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getExamHistory(final String currentPage, int order, int type) {
        // Resetting first keeps keys from an earlier request out of the signed map.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("currentPage",currentPage);
        // currentPage must be a decimal integer string; otherwise parseInt throws here and no
        // request is made. The parsed value is captured for the page-one check in the callback.
        final int currentPage2int = Integer.parseInt(currentPage);
        ParameterUtils.putParams("order", String.valueOf(order));
        ParameterUtils.putParams("type", String.valueOf(type));
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(examMyHistoryModel.getExamHistory(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),params.get(Constant.TIME_STAMP),
                userId,currentPage,String.valueOf(order),String.valueOf(type))
                .subscribe(examMyHistoryEntity -> {
                            if (examMyHistoryEntity.isSuccess()) {
                                // On page 1, a null entity or an empty list means the user has no
                                // records at all, so the empty view replaces the list. On page 3
                                // with an empty list, for example, the branch below calls
                                // applyResult and keeps the rows already shown.
                                if (currentPage2int == 1) {
                                    if (examMyHistoryEntity.getEntity() == null || examMyHistoryEntity.getEntity().getList().isEmpty()) {
                                        mView.showEmptyView("没有考试记录,先去做几套题吧!");
                                    } else {
                                        mView.showContentView();
                                        mView.showDataSuccess(examMyHistoryEntity);
                                    }
                                } else {
                                    // A later page with nothing in it ends paging: applyResult is
                                    // called and the content view stays, with no empty view.
                                    if (examMyHistoryEntity.getEntity() == null || examMyHistoryEntity.getEntity().getList().isEmpty()) {
                                        mView.applyResult();
                                        mView.showContentView();
                                    } else {
                                        mView.showContentView();
                                        mView.showDataSuccess(examMyHistoryEntity);
                                    }
                                }
                            } else {
                                mView.showDataError(examMyHistoryEntity.getMessage());
                            }
                        },throwable -> {
                            Log.e("zqerror","获取历史考试记录列表异常:"+throwable.getMessage());
                            // Without a connection the user gets a network message; if connected,
                            // the failure is treated as retryable.
                            if (!NetWorkUtils.isNetConnected(mContext)) {
                                mView.showDataError("没有网络连接,请检查网络!");
                            } else {
                                mView.showRetryView();
                            }
                        }));
    }

    @Override
    public void getExamReport(String examRecordId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("examRecordId",examRecordId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // examRecordId is passed before userId here, unlike startAgainExam, so the model's
        // argument order must match.
        addSubscription(examMyHistoryModel.getExamReport(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                examRecordId,userId)
                .subscribe(questionContentEntity -> {
                            if (questionContentEntity.isSuccess()) {
                                mView.showExamAnalysisData(questionContentEntity);
                            } else {
                                mView.showDataError(questionContentEntity.getMessage());
                            }
                        },throwable -> {
                            Log.e("zqerror","获取历史考试记录查看报告异常:"+throwable.getMessage());
                            if (!NetWorkUtils.isNetConnected(mContext)) {
                                mView.showDataError("没有网络连接,请检查网络!");
                            } else {
                                mView.showRetryView();
                            }
                        }));
    }

    @Override
    public void startAgainExam(String examRecordId) {
        // No loading view is shown for a retake, so the success and failure paths change nothing
        // but the exam or error display.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("examRecordId",examRecordId);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(examMyHistoryModel.startAgainExam(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId,examRecordId)
                .subscribe(examPracticeEntity -> {
                            if (examPracticeEntity.isSuccess()) {
                                //              重新考试
                                mView.showExam(examPracticeEntity);

                            } else {
                                mView.showDataError(examPracticeEntity.getMessage());
                            }
                        },throwable -> {
                            // The raw throwable message is shown, with no connectivity check.
                            mView.showDataError(throwable.getMessage());
                        }));
    }

    @Override
    public void getExamQuestion(int type,int paperRecordId,int currentPage) {
        Log.i("wtf","examRecordId:"+paperRecordId);
        Log.i("wtf","type:"+type);
        // Loading is shown first. The content view returns on any result or on a thrown error.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // All four values, including the ints as strings, go into the signed map and are sent
        // again as separate arguments.
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("type",String.valueOf(type));
        ParameterUtils.putParams("examRecordId",String.valueOf(paperRecordId));
        ParameterUtils.putParams("currentPage",String.valueOf(currentPage));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(examMyHistoryModel.getExamQuestion(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                userId,String.valueOf(type),String.valueOf(paperRecordId),String.valueOf(currentPage))
                .subscribe(questionContentEntity -> {
                    if (questionContentEntity.isSuccess()) {
                        mView.setExamQuestion(questionContentEntity);
                        mView.showContentView();
                    } else {
                        mView.showContentView();
                        mView.showDataError(questionContentEntity.getMessage());
                    }
                },throwable -> {
                    // A thrown error clears loading but shows the user no message.
                    mView.showContentView();
                    Log.i("zqerror","获取试题解析异常" + throwable.getMessage());
                }));
    }
}
