/*
 * Loads the data behind a user's "me" screen (personal data, an agent-user check, coupons, unread
 * messages and the integral name) and lets the user claim coupons. Every request runs one sequence
 * on the static ParameterUtils helper: reset it, put the parameters, take the map, then derive the
 * signature and timestamp from that map. Those two values go with Address.AUTHORIZATION_CODE to
 * MeFragmentModel. Each resulting stream is registered through addSubscription, and its callbacks
 * report to mView. Because the helper holds shared static state, these steps must run in this
 * order for each request. Most methods read the user id from preferences under Constant.USERIDKEY,
 * while getCouponList and takeCourseCoupon take it as an argument.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.MeFragmentContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;
import com.talrivel.dasheng.model.MeFragmentModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class MeFragmentPresenter extends BasePresenter<MeFragmentContract.View> implements MeFragmentContract.Presenter {

    private final MeFragmentModel meFragmentModel;
    /**
     * The context is used only to read the stored user id from preferences.
     */
    private final Context mContext;

    public MeFragmentPresenter(Context context) {
        this.mContext = context;
        this.meFragmentModel = new MeFragmentModel();
    }

    @Override
    public void getUserInfo() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The user id is read again for the request argument, so it matches the signed userId
        // parameter. On success the data is shown before the content view; on a failed result the
        // content view is shown first, then the message.
        addSubscription(meFragmentModel.getPersonalData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY))).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess() == true) {
                    mView.showDataSuccess(publicEntity);
                    mView.showContentView();
                } else {
                    mView.showContentView();
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error path only logs and makes no view call.
                Log.e("zqerror", "获取个人数据异常:" + throwable.getMessage());
            }
        }));
    }

    @Override
    public void checkAgentUser() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // No loading view is shown here. A failed result only reports the message, while a stream
        // error also logs and then shows the content view.
        addSubscription(meFragmentModel.checkAgentUser(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)))
                .subscribe(publicEntity -> {
                    if (publicEntity.isSuccess() == true) {
                        mView.showCheckAgentSuccess(publicEntity);
                    } else {
                        mView.showDataError(publicEntity.getMessage());
                    }
                }, throwable -> {
                    Log.e("zqerror", "校验推广员状态异常:" + throwable.getMessage());
                    mView.showDataError("校验推广员状态异常:" + throwable.getMessage());
                    mView.showContentView();
                }));
    }

    @Override
    public void getCouponList(String userID) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userID);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // This uses the caller's userID rather than the stored one. Only a non-empty entity
        // reaches showCouponData. Every path that shows no coupons ends in applyResult: a failed
        // result, a null or empty entity, and a stream error.
        addSubscription(meFragmentModel.getUsersCouponList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userID)
                .subscribe(publicEntity -> {
                    if (publicEntity.isSuccess() == true) {
                        if (publicEntity.getEntity() == null || publicEntity.getEntity().isEmpty()) {
                            mView.applyResult();
                        } else {
                            mView.showCouponData(publicEntity.getEntity());
                        }
                    } else {
                        mView.applyResult();
                    }
                }, throwable -> {
                    mView.applyResult();
                }));
    }

    @Override
    public void takeCourseCoupon(String userID, String couponId, boolean isAll) {
        // The loading view shown here is cleared by showContentView on every outcome: success,
        // failed result and stream error.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userID);
        // couponId goes in unchanged under the key couponIds, both in the signed map and as the
        // request argument.
        ParameterUtils.putParams("couponIds", couponId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(meFragmentModel.takeCourseCoupon(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userID, couponId)
                .subscribe(courseCouponEntity -> {
                    mView.showContentView();
                    // The server message is toasted whether or not the claim succeeded, and isAll
                    // is passed back to the view only on success. A stream error shows no toast.
                    if (courseCouponEntity.isSuccess()) {
                        mView.takeCouponSuccess(isAll);
                        ToastUtil.showShort(courseCouponEntity.getMessage());
                    } else {
                        ToastUtil.showShort(courseCouponEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showContentView();
                }));

    }

    @Override
    public void getUserUnReadMsg() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // A failed result or a stream error gives the view an error message and nothing else.
        addSubscription(meFragmentModel.getUserUnreadMsg(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY))).subscribe(new Consumer<UserUnreadMsgEntity>() {
            @Override
            public void accept(UserUnreadMsgEntity userUnreadMsgEntity) throws Exception {
                if (userUnreadMsgEntity.isSuccess() == true) {
                    mView.showUserUnReadMsg(userUnreadMsgEntity);
                } else {
                    mView.showDataError(userUnreadMsgEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取用户未读消息异常" + throwable.getMessage());
                mView.showDataError("获取用户未读消息异常" + throwable.getMessage());
            }
        }));
    }

    @Override
    public void getIntegralName() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // Only a successful result reaches the view; failed results and stream errors are ignored.
        // The second argument is true only when getNotLive() equals exactly "true", so null or
        // "TRUE" give false.
        addSubscription(meFragmentModel.getIntegralName(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY))).subscribe(userUnreadMsgEntity -> {
            if (userUnreadMsgEntity.isSuccess() == true) {
                mView.showIntegralName(userUnreadMsgEntity.getEntity().getName(), "true".equals(userUnreadMsgEntity.getEntity().getNotLive()));
            }
        }, throwable -> {
        }));
    }
}
