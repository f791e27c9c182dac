/*
 * Drives the practice test screen through ExamPracticeModel: getExamPractice loads the knowledge
 * points for the chosen subject ids, and startPointExam starts a practice exam on one point. Each
 * call shows loading, builds and signs a fresh ParameterUtils map and sends the signature and the
 * map's timestamp with the values. The user id is read from preferences at each startPointExam
 * call instead of being kept from construction.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.exam.contract.ExamPracticeContract;
import com.talrivel.dasheng.exam.model.ExamPracticeModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 模拟测试
 */

public class ExamPracticePresenter extends BasePresenter<ExamPracticeContract.View> implements ExamPracticeContract.Presenter{
    
    private String userId;
    private final Context mContext;
    private final ExamPracticeModel examPracticeModel;
    
    public ExamPracticePresenter(Context mContext){
        this.mContext = mContext;
        this.examPracticeModel = new ExamPracticeModel();
    }
    
    @Override
    public void getExamPractice(String subjectIds) {
        
        //根据所选科目的id获取科目专业下的知识点数据
        mView.showLoadingView();
        // subjectIds is passed through as one string, both in the signed map and to the model.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("subjectIds",subjectIds);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();

        addSubscription(examPracticeModel.getExamSites(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),subjectIds)
                .subscribe(examSitesEntity -> {
                    if (examSitesEntity.isSuccess()){
                        mView.showContentView();
                        mView.showDataSuccess(examSitesEntity);
                    }else{
                        // Here the error is shown before the content view, the reverse of
                        // startPointExam, and a thrown error leaves the retry view instead of
                        // content.
                        mView.showDataError(examSitesEntity.getMessage());
                        mView.showContentView();
                    }
                },throwable -> {
                    mView.showRetryView();
                    Log.e("qqqqqq","获取科目专业下的知识点错误"+throwable.getMessage());
                }));

    }

    @Override
    public void startPointExam(String pointId,String subjectIds) {
        // Reading the id on each call picks up the currently stored user, falling back to
        // Constant.USERDEFAULTID when none is stored.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("pointId",pointId);
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("subjectIds",subjectIds);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        Log.i("wtf","subjectIds:"+subjectIds);
        addSubscription(examPracticeModel.startPointExam(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                userId,pointId,subjectIds)
                .subscribe(examPracticeEntity -> {
                    // Content is restored before the exam is passed on, so showPointExam runs with
                    // loading already cleared.
                    if (examPracticeEntity.isSuccess()){
                        mView.showContentView();
                        mView.showPointExam(examPracticeEntity);
                    }else {
                        mView.showContentView();
                        mView.showDataError(examPracticeEntity.getMessage());
                    }
                },throwable -> {
                    // A thrown error shows its raw message after clearing loading.
                    mView.showContentView();
                    mView.showDataError(throwable.getMessage());
                }));
    }
}
