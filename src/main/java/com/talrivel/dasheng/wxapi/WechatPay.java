package com.talrivel.dasheng.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

/**
 * 微信支付。微信 SDK 在此无法获得，微信不会被拉起：结果一律按用户取消（errCode -2）回调，订单保持未支付
 */
public class WechatPay {
    private static WechatPay instance;

    // appId 只用于向微信注册应用，这里没有可注册的对象
    public static void init(Context context, String appId) {
        if (instance == null) {
            instance = new WechatPay();
        }
    }

    public static WechatPay getInstance() {
        return instance;
    }

    /**
     * @param payParams 服务端下单返回的调起参数（appid、partnerid、prepayid、noncestr、timestamp、package、sign）
     */
    public void doPay(LinkedHashMap<String, String> payParams, WXPayResultCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(callBack::onWechatPayCancel);
    }

    public interface WXPayResultCallBack {
        void onWechatPaySuccess();

        void onWechatPayError(int errorCode);

        void onWechatPayCancel();
    }
}
