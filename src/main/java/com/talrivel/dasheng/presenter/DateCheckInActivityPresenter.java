/*
 * Drives the daily check-in screen: each public method reads the stored user id, builds a signed
 * parameter set through the shared static ParameterUtils, starts one DateCheckInActivityModel
 * request and routes the reply to the view. ParameterUtils holds one shared parameter set, so
 * every method resets it, fills it, and takes the map, signature and timestamp before the request
 * starts. Subscriptions are registered through addSubscription from BasePresenter. Every reply and
 * error handler ends by restoring the content view, except a failed reply in checkInSilently,
 * which does nothing.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.DateCheckInActivityContract;
import com.talrivel.dasheng.entity.DataCheckSignInEntity;
import com.talrivel.dasheng.entity.DateCheckIChectEntity;
import com.talrivel.dasheng.entity.DateCheckSaveSingInEntity;
import com.talrivel.dasheng.entity.DateCheckTotalEntity;
import com.talrivel.dasheng.model.DateCheckInActivityModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 打卡相关 Presenter
 */
public class DateCheckInActivityPresenter extends BasePresenter<DateCheckInActivityContract.View> implements DateCheckInActivityContract.Presenter {

    /**
     * Used only to read the stored user id from preferences.
     */
    private final Context mContext;
    /**
     * Single model instance shared by all requests of this presenter.
     */
    private final DateCheckInActivityModel dateCheckInActivityModel;

    public DateCheckInActivityPresenter(Context context) {
        mContext = context;
        dateCheckInActivityModel = new DateCheckInActivityModel();
    }

    /**
     * 点击签到
     */
    @Override
    public void checkIn() {

        // Falls back to Constant.USERDEFAULTID when no id is stored, so the request is still sent,
        // with that default id.
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);

        // Reset first so values put for an earlier request do not end up in this map or its
        // signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        // The signature and the timestamp below are both taken from this one map, so they describe
        // the same parameter set; userId is also passed as its own request argument.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(dateCheckInActivityModel.checkIn(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , paramsMap.get(Constant.TIME_STAMP),String.valueOf(userId))
                .subscribe(new Consumer<DateCheckSaveSingInEntity>() {
                    @Override
                    public void accept(DateCheckSaveSingInEntity saveCheckInEntity) throws Exception {
                        // A successful reply goes to signIn and a failed one shows the server
                        // message; both branches then restore the content view.
                        if (saveCheckInEntity.isSuccess()) {
                            mView.signIn(saveCheckInEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(saveCheckInEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors are only logged here; the user sees no
                        // message, just the content view again.
                        Log.e("zqerror", "签到异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    /**
     * 签到，失败时不提示错误信息
     */
    public void checkInSilently(){
        // Builds the same signed request as checkIn; only the handling of a failed reply differs.
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);

        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(dateCheckInActivityModel.checkIn(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , paramsMap.get(Constant.TIME_STAMP),String.valueOf(userId))
                .subscribe(new Consumer<DateCheckSaveSingInEntity>() {
                    @Override
                    public void accept(DateCheckSaveSingInEntity saveCheckInEntity) throws Exception {
                        // Only a successful reply reaches the view; on a failed reply nothing is
                        // shown and showContentView is not called.
                        if (saveCheckInEntity.isSuccess()) {
                            mView.signIn(saveCheckInEntity);
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors behave as in checkIn: logged, then the content view is
                        // restored.
                        Log.e("zqerror", "签到异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    /**
     * 获取签到记录
     */
    @Override
    public void getDataRecord() {
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);

        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(dateCheckInActivityModel.getDataRecord(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , paramsMap.get(Constant.TIME_STAMP),String.valueOf(userId))
                .subscribe(new Consumer<DateCheckIChectEntity>() {
                    @Override
                    public void accept(DateCheckIChectEntity saveCheckInEntity) throws Exception {
                        // The reply is handed to the view without an isSuccess check, so replies
                        // that report failure also reach getDataRecordSuccess.
                        mView.getDataRecordSuccess(saveCheckInEntity);
                        mView.showContentView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "签到记录异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    /**
     * 获取累计签到总天数
     */
    @Override
    public void getDataAccumulative() {
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);

        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(dateCheckInActivityModel.getDataAccumulative(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , paramsMap.get(Constant.TIME_STAMP),String.valueOf(userId))
                .subscribe(new Consumer<DateCheckTotalEntity>() {
                    @Override
                    public void accept(DateCheckTotalEntity saveCheckInEntity) throws Exception {
                        // Same split as checkIn, but showContentView is called once, after either
                        // branch.
                        if (saveCheckInEntity.isSuccess()) {
                            mView.getAccumulativeSuccess(saveCheckInEntity);
                        } else {
                            mView.showDataError(saveCheckInEntity.getMessage());
                        }
                        mView.showContentView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "累计签到总天数异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    /**
     * 获取页面展示的数据(当天是否签到)
     */
    @Override
    public void getDataSignIn(String year,String month) {
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);

        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        // Year and month join the signed set, so the signature covers them, and they are also
        // passed as separate request arguments. Insertion order does not matter because the
        // TreeMap keeps its keys sorted.
        ParameterUtils.putParams("year", String.valueOf(year));
        ParameterUtils.putParams("month", String.valueOf(month));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(dateCheckInActivityModel.getDataSignIn(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , paramsMap.get(Constant.TIME_STAMP),String.valueOf(userId),year,month)
                .subscribe(new Consumer<DataCheckSignInEntity>() {
                    @Override
                    public void accept(DataCheckSignInEntity saveCheckInEntity) throws Exception {
                        if (saveCheckInEntity.isSuccess()) {
                            mView.getSignInSuccess(saveCheckInEntity);
                        } else {
                            mView.showDataError(saveCheckInEntity.getMessage());
                        }
                        mView.showContentView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the other methods, a transport error here is also shown to the
                        // user, with the exception message appended.
                        Log.e("zqerror", "获取页面展示的数据(当天是否签到)异常:" + throwable.getMessage());
                        mView.showDataError("获取签到数据异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
