/*
 * Starts a wrong-question practice session: startErrorExam signs userId, subjectIds and mode
 * through the static ParameterUtils set, then asks ExamErrorTestModel for the session, sending
 * results to showErrorExam and failures to showDataError.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.exam.contract.ExamErrorTestContract;
import com.talrivel.dasheng.exam.model.ExamErrorTestModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamErrorTestPresenter extends BasePresenter<ExamErrorTestContract.View> implements ExamErrorTestContract.Presenter {

    private final Context mContext;
    private final ExamErrorTestModel examErrorTestModel;
    private final String userId;

    public ExamErrorTestPresenter(Context context) {
        this.mContext = context;
        examErrorTestModel = new ExamErrorTestModel();
        // The user id is read once with the USERDEFAULTID fallback and reused as text for every
        // call.
        userId = String.valueOf(PreferencesUtils.getInt(context , Constant.USERIDKEY ,  Constant.USERDEFAULTID));
    }

    @Override
    public void startErrorExam(String subjectIds, String mode) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId" , userId);
        ParameterUtils.putParams("subjectIds" , subjectIds);
        ParameterUtils.putParams("mode" , mode);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        // The model takes mode before subjectIds, the reverse of the order used with putParams; a
        // TreeMap orders its keys itself, so the model's parameter order is what must be matched
        // here.
        addSubscription(examErrorTestModel.startErrorExam(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP) ,userId , mode , subjectIds)
                .subscribe(entity -> {
                    // No loading view is shown or cleared here; a failed response and a thrown
                    // error both end in showDataError, the latter with the throwable's message.
                    if (entity.isSuccess()){
                        mView.showErrorExam(entity);
                    }else{
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> mView.showDataError(throwable.getMessage())));
    }
}
