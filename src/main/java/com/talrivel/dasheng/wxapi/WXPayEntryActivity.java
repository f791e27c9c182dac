/*
 * Receives the pay callback from WeChat, whether it arrives as the launch intent or as a later
 * one, and passes it through the WeChat API's handleIntent to onResp. onResp closes the activity
 * for every response type.
 */
package com.talrivel.dasheng.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.talrivel.dasheng.util.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结束后由微信拉起：把结果交回 WechatPay 的回调，支付成功时发出 what == WECHAT_SUCCESS 的消息
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // 应用进程被回收后没有发起中的支付可交回
        if (WechatPay.getInstance() == null || !WechatPay.getInstance().getWXApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // WechatPay.onResp clears its callback, so a repeated response reaches the paying
            // screen at most once. The EventBus message is posted on every success regardless of
            // that.
            WechatPay.getInstance().onResp(resp.errCode);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Message msg = Message.obtain();
                msg.what = Constant.WECHAT_SUCCESS;
                EventBus.getDefault().post(msg);
            }
        }
        finish();
    }
}
