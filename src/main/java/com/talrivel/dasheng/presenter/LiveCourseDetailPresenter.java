/*
 * Loads the data behind a live course's detail screen and the steps for playing one of its videos,
 * then passes each reply to the view. Each request follows one pattern: clear the shared
 * ParameterUtils parameters, put this request's values, take the map, sign it, and send the sign
 * with the timestamp read back from that same map. Replies whose isSuccess is true go to a view
 * callback specific to that request. Other replies and stream errors go to showDataError with
 * their message, except in the catalog request, whose stream errors are only logged.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.LiveCourseDetailContract;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.model.CourseDetailModel;
import com.talrivel.dasheng.model.LiveCourseDetailModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LiveCourseDetailPresenter extends BasePresenter<LiveCourseDetailContract.View> implements LiveCourseDetailContract.Presenter {


    /**
     * Read only for the stored user id, in createFreeOrder and getVideoPlayCode.
     */
    private Context mContext;
    private LiveCourseDetailModel detailModel;
    /**
     * Used only by createFreeOrder; every other request goes through detailModel.
     */
    private final CourseDetailModel courseDetailModel;

    public LiveCourseDetailPresenter(Context context) {
        this.mContext = context;
        detailModel = new LiveCourseDetailModel();
        courseDetailModel = new CourseDetailModel();

    }


    @Override
    public void getLiveDetailData(int userId, int courseId) {
        // ParameterUtils is called statically, so its parameters are shared state. Clearing them
        // first keeps keys from any earlier request out of this sign, and the map must be taken
        // after the last put for the sign to cover every field.
        ParameterUtils.resetParams();
        // The int ids go into the signed map as decimal strings, so userId 12 becomes "12", while
        // the model call below gets the raw ints.
        ParameterUtils.putParams("userId", "" + userId);
        ParameterUtils.putParams("courseId", "" + courseId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp passed here is read from the same map the sign was computed over, so the
        // two belong to one request. The subscription is handed to the base presenter's
        // addSubscription.
        addSubscription(detailModel.getLiveDetailData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, courseId).subscribe(new Consumer<LiveCourseDetailEntity>() {
                    @Override
                    public void accept(LiveCourseDetailEntity liveCourseDetailEntity) throws Exception {
                        // A reply can arrive without a stream error and still report failure, so
                        // isSuccess chooses between the data callback and showDataError with the
                        // server's message.
                        if (liveCourseDetailEntity.isSuccess()) {
                            mView.showDataSuccess(liveCourseDetailEntity);
                        } else {
                            mView.showDataError(liveCourseDetailEntity.getMessage());
                        }
                    }
                }, throwable -> mView.showDataError(throwable.getMessage())));


    }

    /**
     * Sends the same signed userId and courseId as getLiveDetailData but calls a different model
     * method, and it delivers a LiveforDetailsBean to onLiveDetails instead of showDataSuccess.
     */
    @Override
    public void getLiveDetails(int userId, int courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", "" + userId);
        ParameterUtils.putParams("courseId", "" + courseId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(detailModel.getLiveDetails(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, courseId).subscribe(new Consumer<LiveforDetailsBean>() {
            @Override
            public void accept(LiveforDetailsBean liveCourseDetailEntity) throws Exception {
                if (liveCourseDetailEntity.isSuccess()) {
                    mView.onLiveDetails(liveCourseDetailEntity);

                } else {
                    mView.showDataError(liveCourseDetailEntity.getMessage());
                }
            }
        }, throwable -> mView.showDataError(throwable.getMessage())));


    }

    @Override
    public void createFreeOrder(String payType, String shopData, String orderForm) {
        ParameterUtils.resetParams();
        // The user id comes from preferences, not from a parameter. It is read here for the sign
        // and again below for the request, so both reads must return the same value for the sign
        // to match.
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        ParameterUtils.putParams("payType", payType);
        ParameterUtils.putParams("shopData", shopData);
        ParameterUtils.putParams("orderForm", orderForm);
        // This is a raw TreeMap, so the timestamp needs a String cast when it is read out.
        TreeMap paramsMap = ParameterUtils.getParamsMap();

        addSubscription(courseDetailModel.createFreeOrder(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), (String) paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)), payType, shopData, orderForm).subscribe(entity -> {

            if (entity.isSuccess()) {
                // Success passes no data to the view; it only reports that the order request
                // succeeded.
                mView.showBuyFeeResult();
            } else {

                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError(throwable.getMessage())));


    }

    @Override
    public void getVideoPlayCode(String courseId, String catalogId, String buyCourseId, String prevCatalogId) {
        ParameterUtils.resetParams();
        // All five fields go into the sign, including buyCourseId and prevCatalogId, so the model
        // call below must receive the same strings.
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("prevCatalogId", prevCatalogId);

        final TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();

        // The model's argument order (courseId, catalogId, then userId) differs from the put order
        // and has to follow the model method's signature.
        addSubscription(detailModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(treeMap), treeMap.get(Constant.TIME_STAMP), courseId,
                catalogId, String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)), buyCourseId,
                prevCatalogId).subscribe(new Consumer<ParamBean>() {
                    @Override
                    public void accept(ParamBean paramBean) {
                        if (paramBean.isSuccess()) {
                            mView.onPlayCode(paramBean);
                        } else {
                            mView.showDataError(paramBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request is logged and reported to the view.
                        Log.i("qqqqq", "ssssssssssss" + throwable.getMessage());
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Second step of a play: the sign from getVideoPlayCode's reply buys the play code, which goes
     * to onPlayCodeSuccess.
     */
    public void getPlayCode(String palySign) {
        ParameterUtils.resetParams();
        // Only palySign is put into the map; the user id is not part of this request.
        ParameterUtils.putParams("palySign", palySign);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(detailModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), palySign).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.onPlayCodeSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> {
            // Stream errors are logged before they are shown, whereas the reply-failure branch
            // above only shows the message.
            Log.i("qqqqq", "获取播放码错误" + throwable.getMessage());
            mView.showDataError(throwable.getMessage());
        }));
    }

    /**
     * Calls the classroom endpoint but reports through showDataSuccess, the same callback
     * getLiveDetailData uses, so the view gets either result in one place.
     */
    @Override
    public void getClassroomLiveDetail(int userId, int courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", "" + userId);
        ParameterUtils.putParams("courseId", "" + courseId);
        // This is a raw TreeMap, so the timestamp is cast to String when it is read.
        final TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(detailModel.getClassroomLiveDetail(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), (String) paramsMap.get(Constant.TIME_STAMP), userId, courseId)
                .subscribe(liveCourseDetailEntity -> {
                    if (liveCourseDetailEntity.isSuccess()) {
                        mView.showDataSuccess(liveCourseDetailEntity);
                    } else {
                        mView.showDataError(liveCourseDetailEntity.getMessage());
                    }

                }, new Consumer<Throwable>() {
                    // Failures are reported to the view.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError(throwable.getMessage());
                    }
                }));


    }

    /**
     * Loads the course catalog and delivers a successful reply to onPlayCodeSuccesslist.
     */
    @Override
    public void getLiveCourseCatalog(int userId, int courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", "" + userId);
        ParameterUtils.putParams("courseId", "" + courseId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(detailModel.getLiveDetailCatalogData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, courseId).subscribe(new Consumer<LiveCourseDetailCatalogEntity>() {
                    @Override
                    public void accept(LiveCourseDetailCatalogEntity liveCourseDetailCatalogEntity) throws Exception {
                        if (liveCourseDetailCatalogEntity.isSuccess()) {
                            mView.onPlayCodeSuccesslist(liveCourseDetailCatalogEntity);
                        } else {
                            mView.showDataError(liveCourseDetailCatalogEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A stream error is only written to the log here, and no view callback is
                        // made.
                        Log.i("qqqqq", "获取直播详情目录错误" + throwable.getMessage());
                    }
                }));


    }
}
