/*
 * Fetches a play code for one catalog item in two chained requests. The first asks for a play sign
 * for the user, course, catalog, purchased course and previous catalog. The second is signed over
 * that sign alone and returns the play code itself. The user id is read from preferences once, in
 * the constructor, and reused for every call. The view receives the final reply together with the
 * isVideo flag the caller passed in.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.widget.Toast;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.DownloadSelectContract;
import com.talrivel.dasheng.model.CourseDirPlayModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.TreeMap;

public class DownloadSelectPresenter extends BasePresenter<DownloadSelectContract.View> implements DownloadSelectContract.Presenter {

    private CourseDirPlayModel courseDirPlayModel;
    /**
     * Read once at construction, so a user change afterwards is not picked up by this instance.
     */
    private String userId;

    private final Context context;

    public DownloadSelectPresenter(Context context) {
        this.context = context;
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        courseDirPlayModel = new CourseDirPlayModel();
    }


    @Override
    public void getResDownloadCode(String courseId, String catalogId, String buyCourseId, String prevCatalogId, boolean isVideo) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("prevCatalogId", prevCatalogId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(courseDirPlayModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), courseId, catalogId, userId, buyCourseId, prevCatalogId)
                .flatMap(playInfoEntity -> {
                    // A reply without an entity ends the chain. The message is toasted here, and
                    // the thrown exception goes to the error consumer below, which reports it
                    // again through showDataError with a prefix.
                    if (playInfoEntity.getEntity() == null) {
                        ToastUtil.show(playInfoEntity.getMessage(), Toast.LENGTH_SHORT);
                        throw new Exception(playInfoEntity.getMessage());
                    } else {
                        String palySign = playInfoEntity.getEntity().getSign();
                        // A missing sign is handled the same way as a missing entity: toast, then
                        // an exception into the error consumer.
                        if (palySign == null) {
                            ToastUtil.show(playInfoEntity.getMessage(), Toast.LENGTH_SHORT);
                            throw new Exception(playInfoEntity.getMessage());
                        }
                        // The shared parameter set is rebuilt for the second request; the first
                        // map was already used when the first request's arguments were evaluated,
                        // before this lambda runs.
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("palySign", palySign);
                        TreeMap<String, String> paramsMap1 = ParameterUtils.getParamsMap();
                        return courseDirPlayModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap1),
                                paramsMap1.get(Constant.TIME_STAMP), palySign);
                    }
                }).subscribe(playInfoEntity -> {
            // Neither branch restores the content view; only the error consumer below calls
            // showContentView.
            if (playInfoEntity.isSuccess()) {
                mView.onCodeSuccess(playInfoEntity, isVideo);
            } else {
                mView.showDataError(playInfoEntity.getMessage());
            }
        }, throwable -> {
            mView.showDataError("获取课程播放码异常:" + throwable.getMessage());
            mView.showContentView();
        }));
    }
}
