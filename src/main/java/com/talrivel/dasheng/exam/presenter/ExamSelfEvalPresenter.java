/*
 * Submits self-evaluation work for an exam: single question scores, a completion submission, and
 * loading of the answer card. Each request rebuilds the shared static ParameterUtils map, signs it
 * and sends the signature, the map's timestamp and the raw values through ExamSelfEvalModel. Score
 * submissions report only failures to the view, while the completion and card requests also
 * restore the content view. The user id is read from preferences once, when the presenter is
 * built.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.exam.contract.ExamSelfEvalContract;
import com.talrivel.dasheng.exam.model.ExamSelfEvalModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamSelfEvalPresenter extends BasePresenter<ExamSelfEvalContract.View> implements ExamSelfEvalContract.Presenter{

    private final ExamSelfEvalModel examSelfEvalModel;
    private final Context mContext;
    /**
     * Read from preferences in the constructor with Constant.USERDEFAULTID as the fallback; it is
     * the same for every request this presenter sends.
     */
    private final String userId;

    public ExamSelfEvalPresenter(Context context) {
        this.mContext = context;
        this.examSelfEvalModel = new ExamSelfEvalModel();
        this.userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void examMark(String examRecordId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examSelfEvalModel.examMark(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId,examRecordId).subscribe(
                publicEntity -> {
                    // Every outcome, success, refusal or thrown error, ends on the content view,
                    // after the entity or the message has been delivered.
                    if (publicEntity.isSuccess()) {
                        mView.showDataSuccess(publicEntity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(publicEntity.getMessage());
                        mView.showContentView();
                    }
                }, (Throwable throwable) -> {
                    // A thrown error is both logged and shown, unlike getExamCard, where it is
                    // only logged.
                    Log.e("zqerror", "自评完成提交异常:" + throwable.getMessage());
                    mView.showDataError(throwable.getMessage());
                    mView.showContentView();
                }));
    }


    /*	自评时对题目的评分方法 type 标识不同题型  score 记录对应试题的分值 index 为试题的索引*/


    @Override
    public void examMarkScore(String id,String type,String index,String score) {
        // The score is sent with its question id, type and index. Refusals and thrown errors are
        // logged and their message is passed to the view.
        ParameterUtils.resetParams();
        // All four values are strings taken as given; none is parsed or checked here, so an empty
        // or malformed score is sent unchanged.
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("id", id);
        ParameterUtils.putParams("type", type);
        ParameterUtils.putParams("index", index);
        ParameterUtils.putParams("score", score);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examSelfEvalModel.examMarkScore(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),  userId, id, type, index, score).subscribe(
                        publicEntity -> {
                            if (publicEntity.isSuccess()) {
                                // Success changes nothing on screen; it is only logged, so the
                                // view gets no callback for a saved score.
                                Log.e("zqerror","自评完成提交成功");
                            } else {
                                Log.e("zqerror","自评完成提交失败:" + publicEntity.getMessage());
                                mView.showDataError(publicEntity.getMessage());
                            }
                        }, (Throwable throwable) -> {
                            Log.e("zqerror","自评提交异常:" + throwable.getMessage());
                            mView.showDataError(throwable.getMessage());
                        }));
    }



    @Override
    public void getExamCard(int examRecordId) {
        // The answer card request first shows the loading view. The content view comes back on
        // every outcome.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The record id is converted with String.valueOf both here and in the model call, so the
        // signed and the sent values match.
        ParameterUtils.putParams("examRecordId", String.valueOf(examRecordId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examSelfEvalModel.getExamCard(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),  userId, String.valueOf(examRecordId)).subscribe(questionContentEntity -> {
                    if (questionContentEntity.isSuccess()) {
                        mView.setExamCard(questionContentEntity);
                        mView.showContentView();
                    } else {
                        // A refusal restores the content before showing the message, the reverse
                        // of the order used in getExamQuestion.
                        mView.showContentView();
                        mView.showDataError(questionContentEntity.getMessage());
                    }
                }, throwable -> {
                    // A thrown error is only logged; unlike a refusal, the view gets no message.
                    mView.showContentView();
                    Log.i("zqerror", "获取解析答题卡异：" + throwable.getMessage());
                }));
    }





}
