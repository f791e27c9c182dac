/*
 * Sends two kinds of signed requests for a question-correction screen: a correction report with
 * optional text and images, and an image upload. Each is built through ParameterUtils, handed to
 * ErrorCorrectionModel, and its RxJava subscription is registered with addSubscription. Every
 * request resets the static parameter set, adds its fields, computes a sign over the resulting
 * TreeMap, and sends that sign with the timestamp read from the same map. Results reach the view
 * through success callbacks, showDataError for server or network failures, and showContentView to
 * leave the loading state.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.exam.contract.ErrorCorrectionContract;
import com.talrivel.dasheng.exam.model.ErrorCorrectionModel;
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

public class ErrorCorrectionPresenter extends BasePresenter<ErrorCorrectionContract.View> implements ErrorCorrectionContract.Presenter {

    private final Context mContext;
    private final ErrorCorrectionModel errorCorrectionModel;
    private final String userId;

    public ErrorCorrectionPresenter(Context context) {
        this.mContext = context;
        errorCorrectionModel = new ErrorCorrectionModel();
        // The user id is read once at construction and kept as text, so every request from this
        // instance signs and sends the same value even if the stored preference changes later.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    @Override
    public void errorCurrection(String questionId, String context, String images) {
        // Reset comes first because the parameter set lives in ParameterUtils rather than in this
        // method; without it, fields from an earlier request could enter this sign.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId" , userId);
        ParameterUtils.putParams("questionId" , questionId);

        if (context!=null){
            // A measured length above 200, such as 200.5 or 201, is rejected before any request is
            // made, and the method returns with an error shown; exactly 200 passes.
            double signTextLength = StringUtils.signTextLength(context);
            if (signTextLength>200){
                mView.showDataError("纠错内容不能超过200字!");
                mView.showContentView();
                return;
            }
            // content and images enter the sign only when non-null, yet the model call below still
            // receives both arguments, null included.
            ParameterUtils.putParams("content" , context);
        }
        if (images!=null){
            ParameterUtils.putParams("images" , images);
        }
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The sign covers exactly the map's current entries, and the timestamp passed to the model
        // is read back from that same map, so the timestamp sent is the one that was signed.
        String sign = ParameterUtils.getSign(paramsMap);
        addSubscription(errorCorrectionModel.errorCurrection(Address.AUTHORIZATION_CODE , sign , paramsMap.get(Constant.TIME_STAMP) , userId , questionId , context , images).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                // Each outcome ends with showContentView; success also calls applyResult, and a
                // failed response shows the server's message.
                if (publicEntity.isSuccess()){
                    mView.applyResult();
                    mView.showContentView();
                }else {
                    mView.showDataError(publicEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("题目纠错异常!");
                Log.e("zqerror", "题目纠错异常"+throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void updateImg(ArrayList<File> files) {
        // Loading is shown first, but the success branch below calls only updateImg and never
        // showContentView, while both failure branches do.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // params=imageStr and userId are signed here and repeated below as plain form fields,
        // together with privateKey, sign and timestamps.
        ParameterUtils.putParams("params" , "imageStr");
        ParameterUtils.putParams("userId" , userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("privateKey" , Address.AUTHORIZATION_CODE)
                    .addFormDataPart("sign" , sign)
                    .addFormDataPart("timestamps" , paramsMap.get(Constant.TIME_STAMP))
                    .addFormDataPart("userId" , userId)
                    .addFormDataPart("params" , "imageStr");

        // Each file becomes its own part under the same field name fileupload, with the file's
        // name as filename; an empty list sends only the text fields.
        for (int i = 0; i < files.size(); i++) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            builder.addFormDataPart("fileupload" ,files.get(i).getName(), fileBody);
        }
        MultipartBody requestBody = builder.build();
        // The body is built only to collect its parts, and the model receives the part list, not
        // the MultipartBody.
        List<MultipartBody.Part> parts = requestBody.parts();
        addSubscription(errorCorrectionModel.updateImg(parts).subscribe(new Consumer<ImgEntity>() {
            @Override
            public void accept(ImgEntity imgEntity) throws Exception {
                if(imgEntity.isSuccess()){
                    mView.updateImg(imgEntity);
                }else{
                    mView.showDataError(imgEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("图片上传错误,请重试");
                mView.showContentView();
                Log.e("zqerror","考试题目上传图片异常:"+throwable.getMessage());
            }
        }));
    }
}
