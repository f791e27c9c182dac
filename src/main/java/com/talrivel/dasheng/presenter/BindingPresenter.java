/*
 * Drives the account-binding screen by querying the stored user's third-party binding info,
 * starting QQ or WeChat authorization through ShareSDK, and unlinking accounts. Each network call
 * resets the shared ParameterUtils parameters, adds its own fields, signs the resulting map and
 * passes that signature and the map's timestamp to BindingModel, registering the subscription with
 * addSubscription. Authorization callbacks become messages on a main-looper Handler, and on
 * completion handleMessage passes the platform's unionid, name and avatar to loginBinding along
 * with the type that bindingWith recorded. Results reach the view as loading, content, retry or
 * error states.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.BindingContract;
import com.talrivel.dasheng.entity.BindingEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.model.BindingModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.TreeMap;

public class BindingPresenter extends BasePresenter<BindingContract.View> implements BindingContract.Presenter, Handler.Callback {
    private final Context mContext;
    /**
     * Set once in the constructor and sent with the query and unbind requests.
     */
    private String userId;
    /**
     * Written by bindingWith and read later in handleMessage, so the latest bindingWith call
     * decides the type used for a completed authorization.
     */
    private String type;
    private BindingModel bindingModel = new BindingModel();
    private Handler handler;
    /**
     * Message codes that tell handleMessage which authorization callback fired.
     */
    private static final int MSG_CANCEL = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_COMPLETE = 3;

    public BindingPresenter(Context mContext) {
        this.mContext = mContext;
        // The stored int id becomes a string, for example 42 becomes "42", because request
        // parameters are string pairs.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // Binding to the main looper makes handleMessage, and the view calls it triggers, run on
        // the main thread whatever thread the platform callbacks use.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void queryUserBundling() {
        mView.showLoadingView();
        // Clears parameters left by earlier calls so the signature covers only this request's
        // fields.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        // The timestamp is read from the same map that was signed, so the sent signature and
        // timestamp match.
        addSubscription(bindingModel.queryUserBundling(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(treeMap),
                treeMap.get(Constant.TIME_STAMP), userId).subscribe(new Consumer<BindingEntity>() {
            @Override
            public void accept(BindingEntity bindingEntity) throws Exception {
                // On success the data is shown before the content view and applyResult; a failed
                // response leaves only the error message.
                if (bindingEntity.isSuccess()) {
                    mView.showDataSuccess(bindingEntity);
                    mView.showContentView();
                    mView.applyResult();
                } else {
                    mView.showDataError(bindingEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", " 获取用户绑定信息异常:" + throwable.getMessage());
                // A transport failure offers a retry rather than an error message, unlike the
                // other two requests.
                mView.showRetryView();
            }
        }));
    }


    @Override
    public void bindingWith(String platform) {
        // Only the exact name "QQ" maps to "QQ"; any other platform name, such as "Wechat", is
        // recorded as "WEIXIN".
        if (TextUtils.equals(platform, "QQ")) {
            type = "QQ";
        } else {
            type = "WEIXIN";
        }
        Platform plat = ShareSDK.getPlatform(platform);
        plat.SSOSetting(false);
        // Each callback only posts a message carrying its platform or throwable, leaving the real
        // work to handleMessage.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = new Message();
                msg.what = MSG_COMPLETE;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = MSG_ERROR;
                msg.arg2 = i;
                msg.obj = throwable;
                handler.sendMessage(msg);
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = new Message();
                msg.what = MSG_CANCEL;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }
        });
        // Starts authorization; the outcome arrives later through the listener above.
        plat.authorize();
    }

    @Override
    public void unBinding(final String appType, String passWord) {
        mView.showLoadingView();
        // appType, passWord and userId all go into the signed map and are also sent as separate
        // request arguments.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("appType", appType);
        ParameterUtils.putParams("passWord", passWord);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        addSubscription(bindingModel.unBinding(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(treeMap),
                treeMap.get(Constant.TIME_STAMP), appType, passWord, userId).subscribe(new Consumer<BindingEntity>() {
            @Override
            public void accept(BindingEntity bindingEntity) throws Exception {
                // Content is shown before branching so the loading view ends on both success and
                // failure.
                mView.showContentView();
                if (bindingEntity.isSuccess()) {
                    // appType is returned so the view knows which binding was removed.
                    mView.onUnBindingSuccess(bindingEntity, appType);
                } else {
                    mView.showDataError(bindingEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", " 解绑信息异常:" + throwable.getMessage());
                mView.showContentView();
                mView.showDataError("解绑信息异常" + throwable.getMessage());
            }
        }));
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Cancellation is ignored and shows nothing.
            case MSG_CANCEL:
                break;
            case MSG_ERROR:
                Throwable obj = (Throwable) msg.obj;
                // The throwable's message is shown as a short toast on the main thread.
                ToastUtil.showShort("失败:" + obj.getMessage());
                obj.printStackTrace();
                break;
            case MSG_COMPLETE:
                Platform weixinPlatform = (Platform) msg.obj;
                Log.e("wtf", "MSG_COMPLETE");
                Log.e("wtf", "getUserId---" + weixinPlatform.getDb().getUserId());
                Log.e("wtf", "getUserName---" + weixinPlatform.getDb().getUserName());
                Log.e("wtf", "getUserIcon---" + weixinPlatform.getDb().getUserIcon());
                Log.e("wtf", "getUnionid---" + weixinPlatform.getDb().get("unionid"));
                Log.e("wtf", "getOpenId---" + weixinPlatform.getDb().get("openid"));
                // The platform's unionid is sent as appId, with the name and avatar from the
                // platform database.
                loginBinding("", type, weixinPlatform.getDb().get("unionid"), weixinPlatform.getDb().getUserName(), weixinPlatform.getDb().getUserIcon());
                break;
        }
        // Returning false lets the Handler continue dispatch, but the Handler was created without
        // overriding handleMessage, so that step does nothing.
        return false;
    }

    /**
     * Signs and sends the third-party account link with "from" fixed at "1". On success the
     * view shows the account's name on its row.
     */
    private void loginBinding(final String uuid, String type, String appId, String userName, String userIcon) {
        mView.showLoadingView();
        // As in the other requests, the shared parameters must be cleared before this call's
        // fields are added and signed.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("appType", type);
        ParameterUtils.putParams("appId", appId);
        ParameterUtils.putParams("cusName", userName);
        ParameterUtils.putParams("avatar", userIcon);
        ParameterUtils.putParams("from", "1");
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        addSubscription(bindingModel.loginBinding(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(treeMap),
                treeMap.get(Constant.TIME_STAMP), type, appId, userName, userIcon, "1")
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        mView.showContentView();
                        // The view receives the type and user name only on success; otherwise it
                        // gets the server's message.
                        if (!publicEntity.isSuccess()) {
                            mView.showDataError(publicEntity.getMessage());
                        } else {
                            mView.onBindingSuccess(type, userName);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error message is shown before the content view replaces the loading
                        // state.
                        mView.showDataError("第三方绑定异常" + throwable.getMessage());
                        Log.e("zqerror", " 第三方绑定异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
