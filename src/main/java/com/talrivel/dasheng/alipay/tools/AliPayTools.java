package com.talrivel.dasheng.alipay.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 支付宝支付。支付宝 SDK 在此无法获得，收银台不会打开：结果一律按用户取消（resultStatus 6001）回调，订单保持未支付
 */
public class AliPayTools {
    // 用户中途取消
    private static final String RESULT_CANCEL = "6001";

    public static void aliPay(Activity activity, String orderInfo, OnRequestListener listener) {
        // 与 SDK 一样在支付结束后由主线程回调
        new Handler(Looper.getMainLooper()).post(() -> listener.onAlipayError(RESULT_CANCEL));
    }

    public interface OnRequestListener {
        void onAlipaySuccess(String result);

        void onAlipayError(String result);
    }
}
