/*
 * aliPay hands orderInfo to the SDK's PayTask on a new thread and posts the outcome to
 * OnRequestListener through a main-looper Handler.
 */
package com.talrivel.dasheng.alipay.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：payV2 会一直等到收银台结束，所以在子线程调起，结果回到主线程
 */
public class AliPayTools {
    // 支付成功
    private static final String RESULT_SUCCESS = "9000";

    public static void aliPay(Activity activity, String orderInfo, OnRequestListener listener) {
        // Bound to the main looper explicitly, so the callback lands on the main thread whichever
        // thread calls aliPay.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            main.post(() -> {
                if (RESULT_SUCCESS.equals(status)) {
                    listener.onAlipaySuccess(result.get("result"));
                } else {
                    // Any status other than "9000", including a missing (null) one, reaches
                    // onAlipayError as the raw status.
                    listener.onAlipayError(status);
                }
            });
        }).start();
    }

    public interface OnRequestListener {
        void onAlipaySuccess(String result);

        void onAlipayError(String result);
    }
}
