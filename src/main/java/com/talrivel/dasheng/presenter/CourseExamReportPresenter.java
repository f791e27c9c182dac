/*
 * Fetches the answer report for one exam record and passes it to the contract view. The request is
 * signed from a map built with the static ParameterUtils builder that holds the user id and the
 * record id. The subscription is handed to addSubscription from BasePresenter.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.CourseExamReportContract;
import com.talrivel.dasheng.model.CourseExamReportModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 描    述：试卷答案Presenter<br>
 */
public class CourseExamReportPresenter extends BasePresenter<CourseExamReportContract.View> implements CourseExamReportContract.Presenter {
    private CourseExamReportModel courseExamReportModel;
    private String userId;

    public CourseExamReportPresenter(Context context) {
        courseExamReportModel = new CourseExamReportModel();
        // Unlike the exam and course list presenters, a missing saved id falls back to
        // Constant.USERDEFAULTID.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    /**
     * 获取课程随堂考试报告参数
     *
     * @param recordId    考试记录ID
     */
    @Override
    public void getExamReport(String recordId) {
        // Resetting first keeps keys from any earlier request out of this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The record id is signed under the key examRecordId, although the parameter is named
        // recordId.
        ParameterUtils.putParams("examRecordId", recordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseExamReportModel.getExamReport(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                recordId, userId).subscribe(questionContentEntity -> {
                    // Success and failure both end on the content view, a failure only after its
                    // message is shown.
                    if (questionContentEntity.isSuccess()) {
                        mView.showDataSuccess(questionContentEntity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(questionContentEntity.getMessage());
                        mView.showContentView();
                    }
                },
                throwable -> mView.showRetryView()));
    }

}
