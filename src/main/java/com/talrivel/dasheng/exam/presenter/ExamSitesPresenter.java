/*
 * Loads the subject options available for a subject id and saves the user's chosen set. setSubject
 * sends a comma-joined list headed by the parent id stored in preferences. Both requests show the
 * loading view first, return to content on any server reply, and fall back to the retry view with
 * a fixed message on a thrown error. Requests are built on the shared static ParameterUtils and
 * signed in the same way as in the other exam presenters.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.exam.contract.ExamSitesContract;
import com.talrivel.dasheng.exam.model.ExamSitesModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamSitesPresenter extends BasePresenter<ExamSitesContract.View> implements ExamSitesContract.Presenter {
    private final Context mContext;
    private final ExamSitesModel examSitesModel;
    private final String userId;
    /**
     * Read once at construction, defaulting to 0 when none is stored; it always heads the list
     * that setSubject sends.
     */
    private final int parentId;

    public ExamSitesPresenter(Context context) {
        this.mContext = context;
        this.examSitesModel = new ExamSitesModel();
        this.userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
        this.parentId = PreferencesUtils.getInt(context, Constant.PARENTID, 0);
    }

    @Override
    public void getExamSubject(int subjectIds) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // The id is signed as text, while the model below receives the original int.
        ParameterUtils.putParams("subjectId", String.valueOf(subjectIds));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examSitesModel.getExamSubject(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), subjectIds).subscribe(
                examSelectSubject -> {
                    if (examSelectSubject.isSuccess()) {
                        mView.showDataSuccess(examSelectSubject);
                        mView.showContentView();
                    } else {
                        mView.showDataError(examSelectSubject.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    mView.showDataError("服务器开小差了~~~");
                    Log.e("zqerror", "获取用户考试可以使用的专业数据列表接口:" + throwable.getMessage());
                    // The fixed message is shown first, and the retry view then replaces the
                    // loading view.
                    mView.showRetryView();
                }));
    }


    /**
     * 考试-设置专业
     */
    @Override
    public void setSubject(String subjectId, String ids) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // Example: parentId 5, subjectId "12" and ids "30,31" give "5,12,30,31"; ids may itself
        // hold several comma-separated values.
        ParameterUtils.putParams("subjectIds", parentId + "," + subjectId + "," + ids);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examSitesModel.setSubject(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),  userId, parentId + "," + subjectId + "," + ids).subscribe(
                examSelectSubject -> {
                    if (examSelectSubject.isSuccess()) {
                        mView.showContentView();
                        // The joined string is rebuilt identically for the model call and for the
                        // view, so the view receives exactly the list that was signed and sent.
                        mView.showSetSubjectSuccess(true, examSelectSubject.getMessage(), parentId + "," + subjectId + "," + ids);
                    } else {
                        mView.showDataError(examSelectSubject.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    mView.showDataError("服务器开小差了~~~");
                    Log.e("zqerror", "获取用户考试可以使用的专业数据列表接口:" + throwable.getMessage());
                    // As in getExamSubject, a thrown error leaves the view on the retry view
                    // rather than on its content.
                    mView.showRetryView();
                }));

    }
}
