/*
 * Serves a live course's catalog fragment by loading the catalog, the live details and the signed
 * play parameters for a catalog entry. Each request clears the shared ParameterUtils parameters,
 * puts its own values, signs the map and sends the sign with that map's timestamp through
 * LiveDetailNewCatalogFrgModel. Replies whose isSuccess is true reach a per-request view callback,
 * and other replies reach showDataError with their message. Stream errors in all three requests
 * are only logged, so the view is never told about a failed connection.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.LiveDetailNewCatalogFrgContract;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.model.LiveDetailNewCatalogFrgModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LiveDetailNewCatalogFrgPresenter extends BasePresenter<LiveDetailNewCatalogFrgContract.View> implements LiveDetailNewCatalogFrgContract.Presenter {

    /**
     * Read only for the stored user id in getVideoPlayCode.
     */
    private Context mContext;
    private LiveDetailNewCatalogFrgModel frgModel;

    public LiveDetailNewCatalogFrgPresenter(Context context) {
        this.mContext = context;
        frgModel = new LiveDetailNewCatalogFrgModel();
    }

    @Override
    public void getLiveCourseCatalog(int userId, int courseId) {
        // Clearing first keeps parameters from an earlier request, made by this presenter or any
        // other that uses ParameterUtils, out of this sign.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", "" + userId);
        ParameterUtils.putParams("courseId", "" + courseId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp comes from the map the sign was built from. The ids go into the map as
        // strings and to the model as ints.
        addSubscription(frgModel.getLiveDetailCatalogData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, courseId).subscribe(new Consumer<LiveCourseDetailCatalogEntity>() {
                    @Override
                    public void accept(LiveCourseDetailCatalogEntity liveCourseDetailCatalogEntity) throws Exception {
                        if (liveCourseDetailCatalogEntity.isSuccess()) {
                            // The catalog goes to showDataSuccess here, while
                            // LiveCourseDetailPresenter routes the same entity type to
                            // onPlayCodeSuccesslist.
                            mView.showDataSuccess(liveCourseDetailCatalogEntity);
                        } else {
                            mView.showDataError(liveCourseDetailCatalogEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("qqqqq", "获取直播详情目录错误" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getVideoPlayCode(String courseId, String catalogId, String buyCourseId, String prevCatalogId) {
        ParameterUtils.resetParams();
        // The user id is read from preferences twice, once for the signed map and once for the
        // request, and both reads must return the same value for the sign to match.
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("prevCatalogId", prevCatalogId);

        final TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();

        addSubscription(frgModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(treeMap), treeMap.get(Constant.TIME_STAMP), courseId,
                catalogId, String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)), buyCourseId,
                prevCatalogId).subscribe(new Consumer<ParamBean>() {
                    @Override
                    public void accept(ParamBean paramBean) {
                        if (paramBean.isSuccess()) {
                            // A successful ParamBean goes to onPlayCode, the same callback
                            // LiveCourseDetailPresenter uses for this request.
                            mView.onPlayCode(paramBean);
                        } else {
                            mView.showDataError(paramBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A stream error is logged only, and the view gets no callback.
                        Log.i("qqqqq", "ssssssssssss" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getLiveDetails(int userId, int courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", "" + userId);
        ParameterUtils.putParams("courseId", "" + courseId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(frgModel.getLiveDetails(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, courseId).subscribe(new Consumer<LiveforDetailsBean>() {
            @Override
            public void accept(LiveforDetailsBean liveCourseDetailEntity) throws Exception {
                if (liveCourseDetailEntity.isSuccess()) {
                    // A successful bean goes to onLiveDetails, matching the detail presenter's
                    // handling of this request.
                    mView.onLiveDetails(liveCourseDetailEntity);
                } else {
                    mView.showDataError(liveCourseDetailEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("qqqqq", "获取直播详情错误" + throwable.getMessage());
            }
        }));

    }
}
