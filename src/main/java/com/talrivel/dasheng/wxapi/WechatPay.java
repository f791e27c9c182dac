/*
 * Keeps one process-wide WeChat API, registered with the app id of the first init call, together
 * with one pending payment callback. doPay stores the callback, builds a PayReq from the server's
 * order parameters and sends it. The result comes back through onResp: straight from doPay when
 * the request cannot go out, and otherwise from WXPayEntryActivity.
 */
package com.talrivel.dasheng.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;

/**
 * 微信支付：向微信注册应用，按服务端下单返回的参数拉起微信支付，结果由 WXPayEntryActivity 交回
 */
public class WechatPay {
    private static WechatPay instance;
    private final IWXAPI api;
    private WXPayResultCallBack callBack;

    private WechatPay(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        api.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        // Later calls, even with another app id, change nothing; getInstance returns null until
        // the first call.
        if (instance == null) {
            instance = new WechatPay(context, appId);
        }
    }

    public static WechatPay getInstance() {
        return instance;
    }

    public IWXAPI getWXApi() {
        return api;
    }

    /**
     * @param payParams 服务端下单返回的调起参数（appid、partnerid、prepayid、noncestr、timestamp、package、sign）
     */
    public void doPay(LinkedHashMap<String, String> payParams, WXPayResultCallBack callBack) {
        // Stored before the checks so that the early failures below still reach it; a second doPay
        // made before a result arrives replaces the first callback.
        this.callBack = callBack;
        // 未安装微信，或微信不受理请求时，不会有结果交回，在此回调失败
        if (!api.isWXAppInstalled()) {
            onResp(BaseResp.ErrCode.ERR_UNSUPPORT);
            return;
        }
        PayReq req = new PayReq();
        req.appId = payParams.get("appid");
        req.partnerId = payParams.get("partnerid");
        req.prepayId = payParams.get("prepayid");
        req.nonceStr = payParams.get("noncestr");
        req.timeStamp = payParams.get("timestamp");
        req.packageValue = payParams.get("package");
        req.sign = payParams.get("sign");
        if (!api.sendReq(req)) {
            onResp(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }

    /** 支付结果（errCode 同微信的 BaseResp）回调给发起支付的页面，每次支付一次 */
    public void onResp(int errCode) {
        WXPayResultCallBack answer = callBack;
        // The callback is cleared before dispatch, so each doPay is answered at most once and a
        // late duplicate is dropped. For example, ERR_SENT_FAILED reaches
        // onWechatPayError(ERR_SENT_FAILED).
        callBack = null;
        if (answer == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            answer.onWechatPaySuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            answer.onWechatPayCancel();
        } else {
            answer.onWechatPayError(errCode);
        }
    }

    public interface WXPayResultCallBack {
        void onWechatPaySuccess();

        void onWechatPayError(int errorCode);

        void onWechatPayCancel();
    }
}
