/*
 * Presenter for publishing a topic. It loads the topic types for a class, uploads topic images as
 * a multipart form, and posts the topic itself. Each method builds a ParameterUtils map, signs it,
 * and sends the sign and the map's timestamp with the request; responses reach the view through
 * addSubscription callbacks. The user id is read once from preferences in the constructor and sent
 * with the upload and publish requests.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PublishTopicContract;
import com.talrivel.dasheng.entity.ImgEntity;
import com.talrivel.dasheng.entity.PublishTopicEntity;
import com.talrivel.dasheng.model.PublishTopicModel;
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

public class PublishTopicPresenter extends BasePresenter<PublishTopicContract.View> implements PublishTopicContract.Presenter{

   private final Context mContext;
   private PublishTopicModel model ;
   private String userId;

   public PublishTopicPresenter(Context context){
       mContext = context;
       this.model = new PublishTopicModel();
       // The int id from preferences becomes a String here and is reused by every request that
       // needs it.
       userId = String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY));
   }

    @Override
    public void publishTopic(String content, String title, String classId, String typeName, String replyPermission, String topicImages, String lookPermission) {
        //请求参数
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("content",content);
        ParameterUtils.putParams("title",title);
        ParameterUtils.putParams("classesId",classId);
        ParameterUtils.putParams("classify",typeName);
        ParameterUtils.putParams("replyPermission",replyPermission);
        // topicImages joins the signed map only when non-empty, yet it is still passed to the
        // model call as given, even when null or empty.
        if (!(TextUtils.isEmpty(topicImages))){
            ParameterUtils.putParams("topicImages",topicImages);
        }
        ParameterUtils.putParams("lookPermission",lookPermission);
        // The map is read after all puts, so its sign and timestamp cover every field added above.
        final TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        // Arguments follow the model's order: authorization code, sign, timestamp, then userId and
        // the topic fields; classId and typeName go in the signed map under the keys classesId and
        // classify.
        addSubscription(model.publishTopic(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP),userId,content,title,classId,typeName,replyPermission,topicImages,lookPermission).subscribe(new Consumer<PublishTopicEntity>() {
            @Override
            public void accept(PublishTopicEntity publishTopicEntity) throws Exception {
                if (publishTopicEntity.isSuccess()){
                    mView.showDataSuccess(publishTopicEntity);
                }else {
                    mView.showDataError(publishTopicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a thrown error the exception message is appended to the text shown to the
                // user, the error is logged, and content is shown last.
                mView.showDataError("发表话题异常,请稍后重试"+throwable.getMessage());
                Log.e("zqerror", "发表话题异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void updateImg(ArrayList<File> files) {
       //请求参数
        ParameterUtils.resetParams();
        // The signed keys params and userId are repeated below as plain form fields, so the form
        // carries the same values that were signed.
        ParameterUtils.putParams("params","topicImg");
        ParameterUtils.putParams("userId",userId);
        final TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(paramsMap))
                .addFormDataPart("timestamps", paramsMap.get(Constant.TIME_STAMP))
                .addFormDataPart("userId",userId)
                .addFormDataPart("params","topicImg");
                // Each file becomes its own part under the shared field name fileupload, labelled
                // with its file name; an empty list sends only the five text fields.
                for (int i = 0;i<files.size();i++){
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                    builder.addFormDataPart("fileupload",files.get(i).getName(),body);
                }
        // The built form body is split back into its parts, because the model's updateImg takes a
        // list of parts.
        List<MultipartBody.Part> list = builder.build().parts();
        addSubscription(model.updateImg(list).subscribe(new Consumer<ImgEntity>() {
            @Override
            public void accept(ImgEntity imgEntity) throws Exception {
                if (imgEntity.isSuccess()){
                    // Success hands the ImgEntity to the view; unlike the error path, no
                    // showContentView call follows here.
                    mView.updateImg(imgEntity);
                } else {
                    mView.showDataError(imgEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("发表话题上传图片异常,请稍后重试"+throwable.getMessage());
                Log.e("zqerror", "发表话题上传图片异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void getClassesTopicType(String classesId) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("classesId", classesId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(model.getClassesTopicType(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), classesId
         )
                .subscribe(topicTypeEntity -> {
                    mView.showContentView();
                    // setClassesTopicType is called only for a successful, non-null, non-empty
                    // entity; otherwise the content view replaces loading and nothing else is
                    // reported.
                    if (topicTypeEntity.isSuccess() && topicTypeEntity.getEntity() != null
                            && !topicTypeEntity.getEntity().isEmpty())
                        mView.setClassesTopicType(topicTypeEntity.getEntity());
                }, throwable -> {
                    // A request error is only logged at info level and the content view restored;
                    // the view gets no error message.
                    Log.i("wtf", "getClassesTopicType Throwable:" + throwable.getMessage());
                    mView.showContentView();
                })
        );
    }
}
