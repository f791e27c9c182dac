/*
 * Drives an exam screen through signed requests to ExamBeginModel: starting an exam record, paging
 * its questions, loading the answer card, saving each answer and the whole record, and loading and
 * submitting in-course practice. Each method resets the static ParameterUtils set, adds its
 * fields, signs the resulting TreeMap, and passes the sign with the map's timestamp. The same
 * values are also passed to the model as separate arguments, so the map entries and the model
 * arguments must stay in step. Responses go to view callbacks, and methods that show loading clear
 * it through showContentView on most outcomes. saveQuestionRecord reports only to the log.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.exam.contract.ExamBeginContract;
import com.talrivel.dasheng.exam.entity.ExamQusDetailsEntity;
import com.talrivel.dasheng.exam.model.ExamBeginModel;
import com.talrivel.dasheng.exam.model.ExamErrorTestModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExamBeginPresenter extends BasePresenter<ExamBeginContract.View> implements ExamBeginContract.Presenter {

    private final Context mContext;
    private final ExamBeginModel examBeginModel;
    private final String userId;
    private final ExamErrorTestModel examErrorTestModel;

    public ExamBeginPresenter(Context context) {
        this.mContext = context;
        examBeginModel = new ExamBeginModel();
        examErrorTestModel = new ExamErrorTestModel();
        // The user id is read once, falling back to USERDEFAULTID when none is stored, and every
        // call from this instance reuses that text.
        userId = String.valueOf(PreferencesUtils.getInt(context , Constant.USERIDKEY ,  Constant.USERDEFAULTID));
    }

    @Override
    public void startExam(String examRecordId) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId" , userId);
        ParameterUtils.putParams("examRecordId" , examRecordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        // The model receives userId and examRecordId as separate arguments, the same two values
        // that were signed.
        addSubscription(examBeginModel.startExam(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP) , userId , examRecordId)
                .subscribe(questionContentEntity -> {
                    if (questionContentEntity.isSuccess()){
                        mView.showDataSuccess(questionContentEntity);
                        mView.showContentView();
                    }else{
                        // A failed response shows the empty view and also hands the entity itself
                        // to showExamErrorData.
                        mView.showEmptyView("没有对应的课题数据,请稍后再来");
                        mView.showExamErrorData(questionContentEntity);
                    }
                }, throwable -> {
                    mView.showEmptyView("没有对应的课题数据,请稍后再来");
                    // A network error has no response entity, so one is built with a fixed
                    // message; the view then gets showExamErrorData the same way as for a failed
                    // response.
                    ExamQusDetailsEntity examQusDetailsEntity = new ExamQusDetailsEntity();
                    examQusDetailsEntity.setMessage("考试没有可用的试题");
                    mView.showExamErrorData(examQusDetailsEntity);
                    Log.i("zqerror", "获取考试数据异常"+throwable.getMessage());
        }));
    }

    /**
     * The int arguments are converted with String.valueOf once for the sign and again for the
     * request, so both carry the same text. An unsuccessful response reports an error and clears the
     * loading view.
     */
    @Override
    public void getExamQuestion(int type, int examRecordId, int currentPage) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId" , userId);
        ParameterUtils.putParams("type" , String.valueOf(type));
        ParameterUtils.putParams("examRecordId" , String.valueOf(examRecordId));
        ParameterUtils.putParams("currentPage" , String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);

        Log.e("dddddddddd1",type+"");
        Log.e("dddddddddd2",examRecordId+"");
        Log.e("dddddddddd3",userId+"");

        addSubscription(examBeginModel.getExamQuestion(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP),userId ,
                String.valueOf(type) , String.valueOf(examRecordId) , String.valueOf(currentPage))
                .subscribe(questionContentEntity -> {
                    if (questionContentEntity.isSuccess()){
                        mView.setExamQuestion(questionContentEntity);
                        mView.showContentView();
                    }else{
                        mView.showDataError("获取考试试题失败,请稍后重试");
                        mView.showContentView();
                    }
                }, throwable -> {
            // A thrown error only clears the loading view; unlike a failed response, no message is
            // shown to the user.
            mView.showContentView();
            Log.i("zqerror", "获取考试试题异常"+throwable.getMessage());
        }));

    }

    @Override
    public void getCourseExam(String courseId, String packCourseId, String catalogId) {
        // No loading view is shown here, and only courseId, catalogId and userId enter the sign
        // and the model call.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId" , courseId);
        ParameterUtils.putParams("catalogId" , catalogId);
        ParameterUtils.putParams("userId" , userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        addSubscription(examBeginModel.getNewCourseExam(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP),courseId , catalogId , userId)
                .subscribe(courseExamEntity -> {
                    if (courseExamEntity.isSuccess()){
                        // A successful response whose entity is null counts as no practice
                        // available and shows the comment empty view instead of content.
                        if (courseExamEntity.getEntity()!=null){
                            mView.showDataSuccess(courseExamEntity);
                            mView.showContentView();
                        }else{
                            mView.showCommentEmptyView();
                        }
                    }else{
                        mView.setCourseExamError(courseExamEntity.getMessage());
                        mView.showContentView();
                    }
                }, throwable -> {
                    Log.e("zqerror","获取随堂练习数据异常:"+throwable.getMessage());
                    // Network errors pass the throwable's message to setCourseExamError and,
                    // unlike the failed-response branch, do not call showContentView.
                    mView.setCourseExamError(throwable.getMessage());
        }));
    }

    @Override
    public void saveCourseExam(String courseId, String catalogId, String examRecordId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId" , courseId);
        ParameterUtils.putParams("catalogId" , catalogId);
        ParameterUtils.putParams("userId" , userId);
        ParameterUtils.putParams("examRecordId" , examRecordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        addSubscription(examBeginModel.saveCourseExam(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP),
                courseId , catalogId , userId , examRecordId).subscribe(publicEntity -> {
                    if (publicEntity.isSuccess()){
                        // Success hands the response to the view's saveCourseExam without calling
                        // showContentView; failures show the message and restore content.
                        mView.saveCourseExam(publicEntity);
                    }else{
                        mView.showDataError(publicEntity.getMessage());
                        mView.showContentView();
                    }
        }, throwable -> {
            Log.e("zqerror","随堂练习交卷异常:"+throwable.getMessage());
            mView.showDataError("随堂练习交卷异常:"+throwable.getMessage());
            mView.showContentView();
        }));
    }

    /**
     * Loads the answer card for an exam record. As with getExamQuestion, an unsuccessful response
     * reports an error and clears the loading view.
     */
    @Override
    public void getExamCard(int examRecordId) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId" , userId);
        ParameterUtils.putParams("examRecordId" , String.valueOf(examRecordId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        addSubscription(examBeginModel.getExamCard(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP),userId ,
                String.valueOf(examRecordId))
                .subscribe(questionContentEntity -> {
                    if (questionContentEntity.isSuccess()){
                        mView.setExamCard(questionContentEntity);
                        mView.showContentView();
                    }else{
                        mView.showDataError("获取答题卡失败,请稍后重试");
                        mView.showContentView();
                    }
                }, throwable -> {
                    // As in getExamQuestion, a thrown error only clears loading and logs, with no
                    // message for the user.
                    mView.showContentView();
                    Log.i("zqerror", "获取考试试题异常"+throwable.getMessage());
        }));
    }

    @Override
    public void saveQuestionRecord(String examRecordId, String questionRecordId, String userAnswer) {
        // One answer is saved without touching the view: no loading is shown, and success, failure
        // and errors reach only the log, so the user sees no feedback either way.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId" , userId);
        ParameterUtils.putParams("examRecordId" , examRecordId);
        ParameterUtils.putParams("questionRecordId" , questionRecordId);
        ParameterUtils.putParams("userAnswer" , userAnswer);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        // The model arguments follow the signed fields: userId, examRecordId, questionRecordId,
        // then userAnswer.
        addSubscription(examBeginModel.saveQuestionRecord(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP) , userId
        , examRecordId , questionRecordId , userAnswer).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()){
                    Log.e("zqerror","保存答案成功");
                }else {
                    Log.e("zqerror","保存答案失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror","保存答案异常"+throwable.getMessage());
            }
        }));
    }

    @Override
    public void saveExamRecord(String recordId, String examTime, String finish) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId" , userId);
        ParameterUtils.putParams("examRecordId" , recordId);
        ParameterUtils.putParams("examTime" , examTime);
        // The finish argument is signed under the key status, and the model receives it as its
        // last argument.
        ParameterUtils.putParams("status" , finish);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        addSubscription(examBeginModel.saveExamRecord(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP),
                userId , recordId  , examTime , finish).subscribe(publicEntity -> {
                    if (publicEntity.isSuccess()){
                        mView.saveExamRecordSuccess(publicEntity);
                    }else if (!publicEntity.isSuccess()){
                        mView.showDataError(publicEntity.getMessage());
                        mView.applyResult();
                    }
        }, throwable -> {
                    // A network error shows a fixed message, calls applyResult, and then also
                    // calls showContentView, which the failed-response branch does not.
                    mView.showDataError("服务器开小差了~~~,请稍后重试");
                    mView.applyResult();
                    mView.showContentView();
                    Log.e("zqerror","保存考试记录异常"+throwable.getMessage());
        }));
    }



}
