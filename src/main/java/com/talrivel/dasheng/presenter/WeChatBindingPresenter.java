/*
 * Validates binding input and sends two signed requests through WeChatBindingModel: one sends a
 * verification code to a mobile number, the other saves a settlement account for the stored user.
 * Each request clears the shared ParameterUtils parameters, puts its own fields, then reads the
 * map back to compute the sign and take the timestamp, so both come from the same parameters.
 * Results reach the view: a response whose isSuccess is true goes to a success callback and any
 * other response shows its own message. A thrown error shows a prefixed message, is logged and
 * restores the content view.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.WeChatBindingContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.model.WeChatBindingModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PhoneUtil;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class WeChatBindingPresenter extends BasePresenter<WeChatBindingContract.View> implements WeChatBindingContract.Presenter {
    private final Context mContext;
    private final WeChatBindingModel weChatBindingModel;
    /**
     * Taken once, when the class is loaded; the request methods below call getParamsMap() again on
     * each request.
     */
    public final static TreeMap<String, String> PARAMS_MAP = ParameterUtils.getParamsMap();

    /**
     * Keeps the context to read the stored user id in saveOrUpdateAccount and creates its own
     * model for the requests.
     */
    public WeChatBindingPresenter(Context context) {
        mContext = context;
        weChatBindingModel = new WeChatBindingModel();
    }

    @Override
    public void sendBindingMsg(String phone) {
        // TextUtils.isEmpty is true for both null and "", so a null phone stops here and never
        // reaches PhoneUtil.isMobile.
        if (TextUtils.isEmpty(phone)) {
            mView.showDataError("手机号不能为空!");
            return;
        }
         /*检测手机号码是否正确*/
        if (!PhoneUtil.isMobile(phone)) {
            mView.showDataError("手机号码不正确!");
            return;
        }
        //重置参数
        ParameterUtils.resetParams();
        //设置参数
        ParameterUtils.putParams("mobile", phone);
        // The map is read after mobile is put, so the sign covers it; the phone is also passed to
        // the model as its own argument.
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // On success the whole PublicEntity goes to showDataSuccess, while a failed response shows
        // the server's message unchanged.
        addSubscription(
                weChatBindingModel.sendBindingMsg(
                        Address.AUTHORIZATION_CODE,
                        ParameterUtils.getSign(params),
                        params.get(Constant.TIME_STAMP),
                        phone)
                        .subscribe(new Consumer<PublicEntity>() {
                            @Override
                            public void accept(PublicEntity entity) throws Exception {
                                if (entity.isSuccess()) {
                                    mView.showDataSuccess(entity);
                                } else {
                                    mView.showDataError(entity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("绑定结算账号发送验证码异常:" + throwable.getMessage());
                                Log.e("zqerror", "绑定结算账号发送验证码异常:" + throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }

    @Override
    public void saveOrUpdateAccount(String realName, String accountType, String accountCode) {
        // Checks run in order, real name first and then account code, and only the first failing
        // check is reported.
        if (TextUtils.isEmpty(realName)) {
            mView.showDataError("账户真实姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(accountCode)) {
            // accountType must parse as an int, or NumberFormatException is thrown. The value 2
            // (微信) picks the WeChat message; any other number picks the Alipay one.
            mView.showDataError(Integer.parseInt(accountType) == 2 ? "微信账号不能为空!" : "支付宝账号不能为空!");
            return;
        }
        // The user id is stored as an int under USERIDKEY, and Constant.USERDEFAULTID is used when
        // none is stored; it is sent as a decimal string, so 42 becomes "42".
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        // The parameters are reset before the four puts, so the sign is built from this request's
        // fields.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("accountType", accountType);
        ParameterUtils.putParams("account", accountCode);
        ParameterUtils.putParams("realName", realName);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The same four values also go to the model as separate arguments. On success only
        // applyResult is called, so the entity is not passed to the view.
        addSubscription(weChatBindingModel
                .saveOrUpdateAccount(
                        Address.AUTHORIZATION_CODE,
                        ParameterUtils.getSign(params),
                        params.get(Constant.TIME_STAMP),
                        userId,
                        accountCode,
                        accountType,
                        realName
                ).subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.applyResult();
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("绑定结算账号异常:" + throwable.getMessage());
                        Log.e("zqerror", "绑定结算账号异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }
}
