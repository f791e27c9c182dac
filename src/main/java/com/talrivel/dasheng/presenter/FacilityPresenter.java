/*
 * Handles device binding and file uploads for the view through FacilityModel. getFacilityBean and
 * getUnbundle clear the static ParameterUtils store, put their fields and sign the map, then pass
 * the sign and the map's timestamp to the model with the values as arguments. updateImg and
 * getTransaction sign only the text fields. They then build a multipart form carrying the
 * authorization code, sign, timestamp and those fields, add each file as a fileupload part, and
 * send the part list. Device responses go to showFacilityBean and upload responses to the view's
 * updateImg, with failures going to showDataError.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.FacilityContract;
import com.talrivel.dasheng.entity.FacilityBean;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.model.FacilityModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FacilityPresenter extends BasePresenter<FacilityContract.View> implements FacilityContract.Presenter {
    private Context context;
    /**
     * The FacilityModel behind all four requests.
     */
    private FacilityModel chooseLessonRecommendModel;

    public FacilityPresenter(Context mContext) {
        context = mContext;
        chooseLessonRecommendModel = new FacilityModel();
    }

    // 设备绑定
    @Override
    public void getFacilityBean() {
        String userId = String.valueOf(PreferencesUtils.getInt(this.context, Constant.USERIDKEY));
        // A stored id of -1 is sent as 0 in the request argument; the map entry is read from
        // preferences again and keeps the stored value.
        if (userId.equals("-1")) {
            userId = "0";
        }

        // The device is named by the same id that the login sends for it.
        String equipmentId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context,
                Constant.USERIDKEY)));
        // Appending an empty string turns a null ANDROID_ID into the text "null" instead of
        // passing null; the same expression builds the request argument.
        ParameterUtils.putParams("equipmentId", equipmentId + "");
        TreeMap<String, String> parms = ParameterUtils.getParamsMap();

        // The request receives the adjusted userId, while equipmentId is the same text that was
        // put into the map.
        addSubscription(chooseLessonRecommendModel.getFacility(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parms), parms.get(Constant.TIME_STAMP), userId, equipmentId + "").subscribe(new
                                                                                                                           Consumer<FacilityBean>() {

                    @Override
                    public void accept(FacilityBean submitOrderEntity) throws Exception {
                        // Success both delivers the bean and switches to content; failure only
                        // shows the error and leaves the current view state as it is.
                        if (submitOrderEntity.isSuccess()) {
                            mView.showFacilityBean(submitOrderEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(submitOrderEntity.getMessage());
                        }
                    }

                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) {
                        mView.showDataError("获取公告、专业数据异常" + throwable.getMessage());
                        Log.e("zqerror", "获取公告、专业数据异常" + throwable.getMessage());

                    }
                }));

    }

    @Override
    public void getUnbundle(ArrayList<File> multipartFile, String ip, String describe) {
        // Same -1 to 0 adjustment as getFacilityBean, applied only to the argument passed to the
        // model.
        String userId = String.valueOf(PreferencesUtils.getInt(this.context, Constant.USERIDKEY));
        if (userId.equals("-1")) {
            userId = "0";
        }

        ParameterUtils.resetParams();
        // The signed map holds the file list's toString text, its file paths in brackets such as
        // "[a.jpg, b.jpg]", while the model receives the file list itself.
        ParameterUtils.putParams("fileupload", multipartFile.toString());
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(this.context, Constant.USERIDKEY)));
        ParameterUtils.putParams("bindId", ip);
        ParameterUtils.putParams("describe", describe);

        TreeMap<String, String> parms = ParameterUtils.getParamsMap();
        addSubscription(chooseLessonRecommendModel.getUnbundle(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parms), parms.get(Constant.TIME_STAMP), multipartFile, userId, ip, describe)
                .subscribe(new Consumer<FacilityBean>() {
                    @Override
                    public void accept(FacilityBean submitOrderEntity) throws Exception {
                        if (submitOrderEntity.isSuccess()) {
                            // Unbinding reports through the same showFacilityBean callback as
                            // binding.
                            mView.showFacilityBean(submitOrderEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(submitOrderEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showDataError("获取解绑数据异常" + throwable.getMessage());
                        Log.e("zqerror", "获取解绑数据异常" + throwable.getMessage());
                    }
                }));

    }

    @Override
    public void updateImg(ArrayList<File> files, String id, String describe) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(this.context, Constant.USERIDKEY)));
        ParameterUtils.putParams("bindId", id);
        ParameterUtils.putParams("describe", describe);

        // Only the text fields are signed; the files play no part in the sign.
        TreeMap<String, String> parms = ParameterUtils.getParamsMap();

        // The authorization code, sign and timestamp travel as form parts named privateKey, sign
        // and timestamps, next to the same field values that were signed.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(parms))
                .addFormDataPart("timestamps", parms.get(Constant.TIME_STAMP))
                .addFormDataPart("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)))
                .addFormDataPart("bindId", id)
                .addFormDataPart("describe", describe);

        // 每个文件都作为 fileupload 部分上传
        for (int i = 0; i < files.size(); i++) {
            // Each file is sent with a multipart/form-data content type under its own file name;
            // an empty list produces a form with text parts only.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            builder.addFormDataPart("fileupload", files.get(i).getName(), body);
        }

        // The body is built only to extract its parts; the model receives the parts list rather
        // than the body.
        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscription(chooseLessonRecommendModel.updateImg(parts).subscribe(new Consumer<ImgEntity>() {
                    @Override
                    public void accept(ImgEntity imgEntity) throws Exception {
                        if (imgEntity.isSuccess()) {
                            mView.updateImg(imgEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(imgEntity.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The user sees a fixed message here; the throwable's message goes only to
                        // the log.
                        mView.showDataError("头像上传错误,请重试");
                        Log.e("zqerror", "头像上传异常:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getTransaction(ArrayList<File> multipartFile, String courseId, String orderId, String applyContent) {
        Log.e("xxxxxxx1",courseId);
        Log.e("xxxxxxx2",orderId);
        Log.e("xxxxxxx3",multipartFile.size()+"");
        Log.e("xxxxxxx4",String.valueOf(PreferencesUtils.getInt(context, Constant
                .USERIDKEY)));
        Log.e("xxxxxxx5","files:"+multipartFile.size());
        // An empty file list makes get(0) throw IndexOutOfBoundsException here, before any
        // parameter is signed or any request is sent.
        Log.e("xxxxxxx6","file path:"+multipartFile.get(0).getAbsolutePath());

        Log.e("xxxxxxx6",applyContent);

        // As in updateImg, only userId, courseId, orderId and applyContent go into the signed map.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("orderId", orderId);
        ParameterUtils.putParams("applyContent", applyContent);
        TreeMap<String, String> parms = ParameterUtils.getParamsMap();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(parms))
                .addFormDataPart("timestamps", parms.get(Constant.TIME_STAMP))
                .addFormDataPart("userId",
                        String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)))
                .addFormDataPart("courseId", courseId)
                .addFormDataPart("orderId", orderId)
                .addFormDataPart("applyContent", applyContent);
        // 每个文件都作为 fileupload 部分上传
        for (int i = 0; i < multipartFile.size(); i++) {
            RequestBody body = RequestBody.create(MediaType.
                    parse("multipart/form-data"), multipartFile.get(i));
            builder.addFormDataPart("fileupload", multipartFile.get(i).getName(), body);
        }

        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscription(chooseLessonRecommendModel.getTransaction(parts).subscribe(new Consumer<ImgEntity>() {
                    @Override
                    public void accept(ImgEntity imgEntity) throws Exception {
                        if (imgEntity.isSuccess()) {
                            // Success reuses the view's updateImg callback, the same one the image
                            // upload uses.
                            mView.updateImg(imgEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(imgEntity.getMessage());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取重读,请重试");
                        Log.e("zqerror", "获取重读异常:" + throwable.getMessage());
                    }
                }));
    }

}
