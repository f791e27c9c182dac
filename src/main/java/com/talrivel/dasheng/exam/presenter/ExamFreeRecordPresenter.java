/*
 * Runs the free-form paper screen's three server calls through ExamFreeRecordModel: past
 * paper-building records, the subjects that can be customised, and starting a custom exam. Each
 * method resets ParameterUtils, adds its keys, signs the resulting map and passes the signature,
 * that map's timestamp and the same values to the model. Every subscription goes to
 * addSubscription, and results or errors are reported to mView. The user id is read once, when the
 * presenter is built.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.exam.contract.ExamFreeRecordContract;
import com.talrivel.dasheng.exam.entity.GroupExamRecordEntity;
import com.talrivel.dasheng.exam.model.ExamFreeRecordModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 自由组卷记录
 */

public class ExamFreeRecordPresenter extends BasePresenter<ExamFreeRecordContract.View> implements ExamFreeRecordContract.Presenter  {

    private final Context mContext;
    private final ExamFreeRecordModel examFreeRecordModel;
    private final String userId;

    public ExamFreeRecordPresenter(Context mContext) {
        this.mContext = mContext;
        examFreeRecordModel = new ExamFreeRecordModel();
        // The stored int id becomes a string here, or Constant.USERDEFAULTID if none is stored; a
        // later change of user is not seen by this presenter.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getGroupExamRecord() {

        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        // The timestamp sent below is read from this same signed map, so signature and timestamp
        // come from one build of the parameters.
        TreeMap<String, String> params = ParameterUtils.getParamsMap();

        addSubscription(examFreeRecordModel.getGroupExamRecord(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),userId)
                .subscribe(new Consumer<GroupExamRecordEntity>() {
                    @Override
                    public void accept(GroupExamRecordEntity groupExamRecordEntity) throws Exception {
                        // A response that is not successful is dropped with no view change, while
                        // the other two methods show its message.
                        if(groupExamRecordEntity.isSuccess()){
                            mView.showDataSuccess(groupExamRecordEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror","获取组卷规则记录异常: "+throwable.getMessage());
                        // A thrown error only returns the view to its content state; no message is
                        // shown.
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void getExamFreeCustomSubject(int subjectId) {
        // Only subjectId is signed here; the user id is not part of this request.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("subjectId",String.valueOf(subjectId));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(examFreeRecordModel.getExamSubject(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), subjectId)
                .subscribe(freeCustomSubjectEntity -> {
                            if(freeCustomSubjectEntity.isSuccess()){
                                mView.showUserCustomSubject(freeCustomSubjectEntity);
                            }else {
                                mView.showDataError(freeCustomSubjectEntity.getMessage());
                            }
                        }, throwable -> {
                            Log.e("zqerror","获取组卷定制专业科目异常: "+throwable.getMessage());
                            mView.showContentView();
                        }));
    }

    @Override
    public void startExamFreeCustom(String strArray) {
        // Each outcome below calls showContentView before anything else, so the loading state is
        // always cleared.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // strArray is sent unchanged under the key custom, both in the signed map and as a model
        // argument, so the two values stay identical.
        ParameterUtils.putParams("custom",strArray);
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(examFreeRecordModel.startExamFreeCustom(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId,strArray)
                .subscribe(examPracticeEntity -> {
                    if(examPracticeEntity.isSuccess()){
                        mView.showContentView();
                        mView.showExam(examPracticeEntity);
                    }else {
                        mView.showContentView();
                        mView.showDataError(examPracticeEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showContentView();
                    mView.showDataError(throwable.getMessage());
                }));
    }

}
