/*
 * Loads an exam report and the questions under an exam record, and restarts an exam from a record,
 * passing each result to the attached view. Each method rebuilds the shared static ParameterUtils
 * from scratch, signs the resulting map and hands the signature, the map's timestamp and the raw
 * values to ExamReportModel. startAgainExam and startNumAgainExam both end in showExam, so the
 * view handles either restart the same way; they differ in the parameter key and the model method.
 * The user id is read from preferences once, in the constructor.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.exam.contract.ExamReportContract;
import com.talrivel.dasheng.exam.model.ExamReportModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamReportPresenter extends BasePresenter<ExamReportContract.View> implements ExamReportContract.Presenter {
    private final ExamReportModel examReportModel;
    private final Context mContext;
    /**
     * Taken from preferences at construction with Constant.USERDEFAULTID as the fallback, and not
     * read again.
     */
    private final String userId;

    public ExamReportPresenter(Context context) {
        this.mContext = context;
        this.examReportModel = new ExamReportModel();
        this.userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getExamReport(String examRecordId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The model takes examRecordId before userId here, the reverse of the other calls in this
        // class, so arguments must follow each model method's own order.
        addSubscription(examReportModel.getExamReport(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), examRecordId, userId)
                .subscribe(questionContentEntity -> {
                    // A success or a refusal both end on the content view, with the data or the
                    // server's message delivered first.
                    if (questionContentEntity.isSuccess()) {
                        mView.showDataSuccess(questionContentEntity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(questionContentEntity.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    Log.e("zqerror", "获取练习报告异常" + throwable.getMessage());
                    // A thrown error shows the retry view instead of an error message; its details
                    // are only logged.
                    mView.showRetryView();
                }));
    }

    @Override
    public void startAgainExam(String examRecordId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The same two values are signed and sent, so the map and the model arguments must change
        // together.
        addSubscription(examReportModel.startAgainExam(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, examRecordId).subscribe(
                examPracticeEntity -> {
                    if (examPracticeEntity.isSuccess()) {
                        mView.showExam(examPracticeEntity);
                    } else {
                        mView.showDataError(examPracticeEntity.getMessage());
                    }
                }, (Throwable throwable) -> {
                    mView.showDataError(throwable.getMessage());
                }));
    }

    @Override
    public void startNumAgainExam(String id) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // This restart sends the id under the key recordId, not examRecordId as startAgainExam
        // does.
        ParameterUtils.putParams("recordId", id);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examReportModel.startNumAgainExam(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, id).subscribe(
                examPracticeEntity -> {
                    if (examPracticeEntity.isSuccess()) {
                        mView.showExam(examPracticeEntity);
                    } else {
                        mView.showDataError(examPracticeEntity.getMessage());
                    }
                }, (Throwable throwable) -> {
                    // A thrown error reaches the view only as a message; no loading or retry view
                    // is involved.
                    mView.showDataError(throwable.getMessage());
                }));

    }
    /**
     *查询试卷下的试题内容
     */
    @Override
    public void getExamQuestion(int type, int examRecordId, int currentPage) {
        // The loading view is shown before the request. It is replaced by content on success, on a
        // refusal or on a thrown error.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // Each int becomes text once for the signed map and again, by the same String.valueOf, for
        // the model call, so both carry identical values; type 2, record 15 and page 1 become "2",
        // "15" and "1".
        ParameterUtils.putParams("type", String.valueOf(type));
        ParameterUtils.putParams("examRecordId", String.valueOf(examRecordId));
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examReportModel.getExamQuestion(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, String.valueOf(type), String.valueOf(examRecordId),
                String.valueOf(currentPage)).subscribe(questionContentEntity -> {
                    if (questionContentEntity.isSuccess()) {
                        mView.setExamQuestion(questionContentEntity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(questionContentEntity.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    // A failed question load is logged and reported; the view returns to its content.
                    mView.showContentView();
                    mView.showDataError(throwable.getMessage());
                    // Logged at info level, after the view has already been updated.
                    Log.i("zqerror", "获取考试试题异常" + throwable.getMessage());
                }));
    }
}
