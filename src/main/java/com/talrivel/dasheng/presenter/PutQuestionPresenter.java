/*
 * Presenter behind the question form. It loads the question categories for a teacher, uploads
 * question images as a multipart form, and submits the question. Each request signs a
 * ParameterUtils map and sends the sign plus the map's timestamp; results reach the view through
 * addSubscription callbacks, with showContentView ending the loading state. The user id is read
 * from preferences once at construction and added to the upload and question requests. putQuestion
 * checks the description length locally before any request is made.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PutQuestionContract;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PutQuestionEntity;
import com.talrivel.dasheng.entity.QuestionClassificationEntity;
import com.talrivel.dasheng.model.PutQuestionModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PutQuestionPresenter extends BasePresenter<PutQuestionContract.View> implements PutQuestionContract.Presenter {

    private final PutQuestionModel putQuestionModel;
    private final String userId;
    private final Context mContext;

    public PutQuestionPresenter(Context mContext){
        this.mContext = mContext;
        this.putQuestionModel =new PutQuestionModel();
        // Stored as a String once; the field is final, so every later request keeps this id.
        this.userId = String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY));
    }
    //获取提问分类
    @Override
    public void getQuestionClassification(String teacherId){
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId",teacherId);
        final TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        // The category request is signed over teacherId alone, which is also the only plain
        // argument after the sign and timestamp.
        addSubscription(putQuestionModel.getQuestionDetailData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP),teacherId)
                .subscribe(new Consumer<QuestionClassificationEntity>() {
                    @Override
                    public void accept(QuestionClassificationEntity questionClassificationEntity) throws Exception {
                        // Both outcomes end with showContentView, after the data or the error
                        // message has reached the view.
                        if (questionClassificationEntity.isSuccess()){
                            mView.showDataSuccess(questionClassificationEntity);
                            mView.showContentView();
                        }else {
                            mView.showDataError(questionClassificationEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取提问分类异常"+throwable.getMessage());
                        Log.e("zqerror", "获取提问分类异常" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

    @Override
    public void updateImg(ArrayList<File> files) {
        //请求参数
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // The same params and userId pairs are signed here and added as form fields below, so the
        // form matches what was signed.
        ParameterUtils.putParams("params","imageStr");
        ParameterUtils.putParams("userId",userId);
        final TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(paramsMap))
                .addFormDataPart("timestamps", paramsMap.get(Constant.TIME_STAMP))
                .addFormDataPart("userId",userId)
                .addFormDataPart("params","imageStr");
        // Every file is attached under the field name fileupload with its own file name; with an
        // empty list the form holds only its five text fields.
        for (int i = 0;i<files.size();i++){
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            builder.addFormDataPart("fileupload",files.get(i).getName(),body);
        }
        List<MultipartBody.Part> list = builder.build().parts();
        addSubscription(putQuestionModel.updateImg(list).subscribe(new Consumer<ImgEntity>() {
            @Override
            public void accept(ImgEntity imgEntity) throws Exception {
                // On success only the view's updateImg is called; showContentView runs here only
                // on failure or error.
                if (imgEntity.isSuccess()){
                    mView.updateImg(imgEntity);
                } else {
                    mView.showDataError(imgEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("提问图片上传异常:"+throwable.getMessage());
                Log.e("zqerror", "提问图片上传异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void putQuestion(String privacy, final String typeId, String teacherId, String context, String imageStr,
                            final String packageId, final String courseId, final String catalogId) {

        // 请求参数
        ParameterUtils.resetParams();
        ParameterUtils.putParams("privacy",privacy);
        ParameterUtils.putParams("typeId",typeId);
        ParameterUtils.putParams("teacherId",teacherId);
        // A null description skips both the length check and the map. A non-null one longer than
        // Constant.MAX_INPUT_COUNT, as measured by StringUtils.signTextLength, stops the method
        // before any request is sent.
        if (context!=null){
            if (StringUtils.signTextLength(context)>Constant.MAX_INPUT_COUNT){
                // privacy, typeId and teacherId are already in the map at this point, but nothing
                // is sent after the return.
                mView.showDataError("问题描述不能超过200字");
                mView.showContentView();
                return;
            }
            ParameterUtils.putParams("context",context);
        }
        // imageStr is checked only for null, so an empty string is still put, whereas the three
        // ids below are skipped when null or empty.
        if (imageStr!=null){
            ParameterUtils.putParams("imageStr",imageStr);
        }
        if (!(TextUtils.isEmpty(packageId))){
            ParameterUtils.putParams("packageId",packageId);
        }
        if (!(TextUtils.isEmpty(courseId))){
            ParameterUtils.putParams("courseId",courseId);
        }
        if (!(TextUtils.isEmpty(catalogId))){
            ParameterUtils.putParams("catalogId",catalogId);
        }
        // userId is put last, after the optional fields, and the map is read only once every field
        // is in place.
        ParameterUtils.putParams("userId",userId);
        final TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        // Every argument is still passed to the model as given, including those left out of the
        // signed map.
        addSubscription(putQuestionModel.putQuestion(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),privacy,typeId,teacherId,context,imageStr,userId,packageId,courseId,
                catalogId).subscribe(new Consumer<PutQuestionEntity>() {
            @Override
            public void accept(PutQuestionEntity putQuestionEntity) throws Exception {
                if (putQuestionEntity.isSuccess()){
                    // Success goes to showPutQuestionSuccess rather than showDataSuccess, and
                    // neither branch here calls showContentView.
                    mView.showPutQuestionSuccess(putQuestionEntity);
                } else {
                    mView.showDataError(putQuestionEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("提问异常:"+throwable.getMessage());
                Log.e("zqerror", "提问异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

}
