/*
 * Loads the question types available to the user and starts an exam from a custom string. Both
 * calls reset and fill the static ParameterUtils set, sign it, and pass the sign and the map's
 * timestamp together with the same values to ExamFreeNextModel. Each call shows the loading view
 * before its request and calls showContentView on every outcome, success, failed response or
 * thrown error.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.exam.contract.ExamFreeNextContract;
import com.talrivel.dasheng.exam.entity.QuestionType;
import com.talrivel.dasheng.exam.model.ExamFreeNextModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExamFreeNextPresenter extends BasePresenter<ExamFreeNextContract.View> implements ExamFreeNextContract.Presenter {

    private final Context mContext;
    private final ExamFreeNextModel examFreeNextModel;
    private final String userId;

    public ExamFreeNextPresenter(Context context) {
        this.mContext = context;
        examFreeNextModel = new ExamFreeNextModel();
        // The user id is read once with the USERDEFAULTID fallback, so later preference changes
        // are not seen by this instance.
        userId = String.valueOf(PreferencesUtils.getInt(context , Constant.USERIDKEY ,  Constant.USERDEFAULTID));
    }


    @Override
    public void getExamQuestionType() {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId" , userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);

        addSubscription(examFreeNextModel.getExamQuestionType(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP) ,userId)
                .subscribe(new Consumer<QuestionType>() {
            @Override
            public void accept(QuestionType examQuestionTypeEntity) throws Exception {
                // A failed response shows the server's message, while a thrown error below only
                // clears loading and logs, without any message.
                if (examQuestionTypeEntity.isSuccess()){
                    mView.showDataSuccess(examQuestionTypeEntity);
                    mView.showContentView();
                }else {
                    mView.showDataError(examQuestionTypeEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showContentView();
                Log.e("zqerror","获取组卷题型异常:"+throwable.getMessage());
            }
        }));


    }

    @Override
    public void startExamFreeCustom(String custom) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // custom is signed as one value alongside userId; this presenter passes it through without
        // inspecting it.
        ParameterUtils.putParams("custom" , custom);
        ParameterUtils.putParams("userId" , userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        addSubscription(examFreeNextModel.startExamFreeCustom(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP) , userId , custom)
                .subscribe(examPracticeEntity -> {
                    if (examPracticeEntity.isSuccess()){
                        // Content is restored before showExam, so the view receives the exam with
                        // the loading state already cleared.
                        mView.showContentView();
                        mView.showExam(examPracticeEntity);
                    }else{
                        mView.showContentView();
                        mView.showDataError(examPracticeEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showContentView();
                    // Thrown errors show the throwable's own message rather than a fixed text.
                    mView.showDataError(throwable.getMessage());
        }));
    }
}
