/*
 * Edits and reloads the signed-in user's profile: text fields, avatar upload, sending an avatar
 * URL, and fetching the profile. Each request reads the user id from preferences when it is
 * called, builds a signed parameter map through the static ParameterUtils and subscribes through
 * addSubscription. Results go to the view, which is switched between loading and content states.
 * ChangeUserInfoModel handles the text fields and PersonalCenterModel handles the rest. updateImg
 * uploads files as multipart parts and hands the returned ImgEntity to the view, while
 * updataUserAvatar separately sends an avatar URL string.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PersonalCenterContract;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.model.ChangeUserInfoModel;
import com.talrivel.dasheng.model.PersonalCenterModel;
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

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterContract.View> implements PersonalCenterContract.Presenter {
    private final PersonalCenterModel personalCenterModel;
    private final ChangeUserInfoModel changeUserInfoModel;
    private final Context mContext;

    public PersonalCenterPresenter(Context mContext) {
        personalCenterModel = new PersonalCenterModel();
        changeUserInfoModel = new ChangeUserInfoModel();
        this.mContext = mContext;
    }


    @Override
    public void updateUserInfo(String nickname, String gender, String birthday) {
        // Loading is shown first, and every outcome of the subscription below calls
        // showContentView to end it.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        // Only non-empty fields join the signed map, so a blank nickname leaves that key out of
        // the signature. The model call below still receives all three values as given, with null
        // in two further positions.
        if (!TextUtils.isEmpty(birthday)) {
            ParameterUtils.putParams("birthday", birthday);
        }
        if (!TextUtils.isEmpty(nickname)) {
            ParameterUtils.putParams("nickname", nickname);
        }
        if (!TextUtils.isEmpty(gender)) {
            ParameterUtils.putParams("gender", gender);
        }
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.updateUserInfo(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)), nickname, null, gender, birthday, null)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if (publicEntity.isSuccess()) {
                            mView.showContentView();
                            // applyResult follows the content view only on success; a
                            // server-reported failure shows its message instead.
                            mView.applyResult();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("修改个人信息异常,请稍后重试");
                        Log.e("zqerror", "修改个人信息异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));


    }

    @Override
    public void updateImg(final ArrayList<File> files) {
        // The list must hold at least one file, because files.get(0) is read here before any
        // request is built; an empty list throws before anything is sent. No loading view is shown
        // by this method.
        Log.e("wtf", "files:" + files.size());
        Log.e("wtf", "file path:" + files.get(0).getAbsolutePath());
        ParameterUtils.resetParams();
        // The signed map holds params and userId. privateKey, sign and timestamps are added as
        // form fields beside them, and the timestamp is read from the same map that was signed.
        ParameterUtils.putParams("params", "avatar");
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // MultipartBody is used only to assemble the parts; build().parts() turns it into the list
        // of form parts the model receives.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(params))
                .addFormDataPart("timestamps", params.get(Constant.TIME_STAMP))
                .addFormDataPart("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)))
                .addFormDataPart("params", "avatar");
        // Each file becomes its own part under the same field name, fileupload, with its file name
        // as the filename. For example, three files add three parts after the five text fields.
        for (int i = 0; i < files.size(); i++) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            builder.addFormDataPart("fileupload", files.get(i).getName(), imageBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscription(personalCenterModel.updateImg(parts)
                .subscribe(new Consumer<ImgEntity>() {
                    @Override
                    public void accept(ImgEntity imgEntity) throws Exception {
                        // On success the view gets the ImgEntity and then the content view. On
                        // failure only the server's message is shown, and showContentView is not
                        // called.
                        if (imgEntity.isSuccess()) {
                            mView.updateImg(imgEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(imgEntity.getMessage());
                        }
                        Log.e("wtf", "files:" + files.size());
                        Log.e("wtf", "file path:" + files.get(0).getAbsolutePath());
                        Log.e("wtf", "files:" + files.size());
                        Log.e("wtf", "file path:" + files.get(0).getAbsolutePath());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("头像上传错误,请重试");
                        Log.e("zqerror", "头像上传异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void updataUserAvatar(String avatarUrl) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        // Both the userId and the avatar string are signed, and the same two values are passed to
        // the model. Both success and failure restore the content view.
        ParameterUtils.putParams("avatar", avatarUrl);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(personalCenterModel.updateUserAvatar(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)), avatarUrl)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if (publicEntity.isSuccess()) {
                            // The whole PublicEntity goes to showDataSuccess, the same view method
                            // that getUserInfo uses for its result.
                            mView.showDataSuccess(publicEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("头像修改失败,请稍后重试");
                        Log.e("zqerror", "头像修改异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        // Falls back to Constant.USERDEFAULTID when no user id is stored. The id is read on each
        // call, not cached.
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(personalCenterModel.getPersonalData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), String.valueOf(userId))
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        // On success the view receives the data, the content view and applyResult,
                        // in that order. A server-reported failure only shows its message and
                        // leaves the loading view up, while a thrown error does restore the
                        // content view.
                        if (publicEntity.isSuccess()) {
                            mView.showDataSuccess(publicEntity);
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("更新个人数据异常,请稍后重试");
                        Log.e("zqerror", "更新个人数据异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

}
