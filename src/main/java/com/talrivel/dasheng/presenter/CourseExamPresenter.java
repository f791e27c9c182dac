/*
 * Loads an in-class course exam and submits the finished exam for a user, then reports each
 * outcome to the contract view. Both requests build a signed parameter set through the static
 * ParameterUtils builder (reset, put, read the map, sign). Each then subscribes to the model's
 * observable and hands the subscription to addSubscription from BasePresenter. The user id is read
 * once from preferences at construction and reused by both calls.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.CourseExamContract;
import com.talrivel.dasheng.model.CourseExamModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 描    述：课程随堂考试的逻辑处理类<br>
 */
public class CourseExamPresenter extends BasePresenter<CourseExamContract.View> implements CourseExamContract.Presenter {

    private final CourseExamModel courseExamModel;
    private final String userId;
    private final Context mContext;

    public CourseExamPresenter(Context context) {
        this.mContext = context;
        this.courseExamModel = new CourseExamModel();
        // The stored int id becomes a string once, here; because the field is final, a later
        // change of the saved user is not seen by this presenter.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    /**
     * 获取课程随堂考试参数
     *
     * @param courseId    课程ID/考试ID
     * @param packCourseId 未使用
     * @param catalogId   目录ID
     */
    @Override
    public void getCourseExam(String courseId, String packCourseId, String catalogId) {
        // Clearing the shared static builder first keeps keys from an earlier request out of this
        // signature, and the map must be read only after every put.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId",courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp sent with the request is taken from the same map that was passed to
        // getSign.
        addSubscription(courseExamModel.getCourseExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                courseId, catalogId, userId).subscribe(courseExamEntity -> {
            // A successful reply with no entity is shown as the empty view rather than as an
            // error, and a failed reply shows its message and then the content view.
            if (courseExamEntity.isSuccess()) {
                if (courseExamEntity.getEntity() != null) {
                    mView.showDataSuccess(courseExamEntity);
                    mView.showContentView();
                } else {
                    mView.showCommentEmptyView();
                }
            } else {
                mView.showDataError(courseExamEntity.getMessage());
                mView.showContentView();
            }
        }, throwable -> {
            // Any thrown error ends in the network error view, whatever the connectivity state.
            Log.e("zqerror", "获取课程随堂目录异常:" + throwable.getMessage());
            mView.showNetErrorView();
        }));
    }

    @Override
    public void saveCourseExam(String courseId, String catalogId, String examRecordId) {
        // Same reset, put and sign order as getCourseExam, over the same three keys.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId",courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseExamModel.saveCourseExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                courseId, catalogId, userId, examRecordId).subscribe(publicEntity -> {
            // On success only showExamFinishData is called, and the content view is left as it
            // was.
            if (publicEntity.isSuccess()) {
                mView.showExamFinishData(publicEntity);
            } else {
                mView.showDataError(publicEntity.getMessage());
                mView.showContentView();
            }
        }, throwable -> {
            // A thrown error is logged and also shown to the user with the same text, then the
            // content view is restored.
            Log.e("zqerror", "随堂练习交卷异常:" + throwable.getMessage());
            mView.showDataError("随堂练习交卷异常:" + throwable.getMessage());
            mView.showContentView();
        }));
    }
}
