/*
 * Confirm-order screen: it reads an order from the launching Intent, shows it, asks
 * SureOrderPresenter for payment data, and then pays by WeChat, Alipay or account balance.
 * orderType picks which Intent extras are read and which exit popup the back button and back key
 * show. payType picks the pay label and what showPayResult does with the presenter's reply.
 * ToPaySuccessActivity is reached from showDataSuccess, account payment, Alipay success, the
 * WeChat callback and the sticky EventBus message. initData relies on getPresenter having already
 * assigned sureOrderPresenter.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.alipay.tools.AliPayTools;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.SureOrderContract;
import com.talrivel.dasheng.entity.GoToPayEntity;
import com.talrivel.dasheng.entity.PaySuccessEntity;
import com.talrivel.dasheng.presenter.SureOrderPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.widget.ExitOrderPop;
import com.talrivel.dasheng.widget.ExitRechargePop;
import com.talrivel.dasheng.wxapi.WechatPay;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe : 确认订单
 */
public class SureOrderActivity extends BaseActivity<SureOrderPresenter, PaySuccessEntity>
        implements SureOrderContract.View, ExitOrderPop.OnOrderExitClickListener,
        AliPayTools.OnRequestListener, WechatPay.WXPayResultCallBack, ExitRechargePop.OnRechargeExitClickListener {

    /**
     * 数据初始化
     */
    private double realPrice;
    /**
     * Shown on screen, passed to every gotoPay call and forwarded to the success page.
     */
    private String orderNo;
    private String classId;
    private String orderType;
    private String courseType;
    /**
     * courseNum and useNum are read only for course orders (-1 when the extra is absent); a
     * recharge order leaves them at 0 in the success bundle.
     */
    private int courseNum;
    private int useNum;

    /**
     * Compared with WEIXIN_TYPE, ACCOUNT_TYPE and ALIPAY_TYPE; a value matching none leaves the
     * label unset and makes showPayResult do nothing.
     */
    private String payType;
    private ExitOrderPop exitOrderPop;
    private ExitRechargePop exitRechargePop;
    /**
     * Forwarded unchanged as the first gotoPay argument.
     */
    private String shopData;
    private String wechatInfo;
    /**
     * Alipay order string taken from the most recent showPayResult reply.
     */
    private String orderInfo;

    /**
     * Package-private so SureOrderActivity_ViewBinding can assign these views.
     */
    TextView sureOrderNum;
    TextView sureOrderPrice;
    TextView sureAccountPrice;
    TextView sureStillPrice;
    LinearLayout sureAccountLayout;
    TextView payTypeTv;
    private SureOrderPresenter sureOrderPresenter;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.order_pay_now);
    }

    @Override
    public SureOrderPresenter getPresenter() {
        // Builds a new presenter on each call and keeps it in the field that every other method
        // uses.
        sureOrderPresenter = new SureOrderPresenter(this);
        return sureOrderPresenter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    @Override
    protected void initData() {
        // Must run before any gotoPay call so the presenter has a view to report to.
        sureOrderPresenter.attachView(this, this);
        exitOrderPop = new ExitOrderPop(this);
        exitOrderPop.setOnExamExitClickListener(this);
        exitRechargePop = new ExitRechargePop(this);
        exitRechargePop.setOnExamExitClickListener(this);
        // Not shown on this screen; only forwarded to the success page.
        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);

        // The PAY_TYPE extra must be present, because equals is called on it directly.
        payType = getIntent().getStringExtra(Constant.PAY_TYPE);
        if (payType.equals(Constant.WEIXIN_TYPE)) {
            payTypeTv.setText(getString(R.string.pay_wechat));
        } else if (payType.equals(Constant.ACCOUNT_TYPE)) {
            payTypeTv.setText(getString(R.string.pay_account_way));
        } else if (payType.equals(Constant.ALIPAY_TYPE)) {
            payTypeTv.setText(getString(R.string.pay_alipay));
        }

        // The ORDER_TYPE_KEY extra must also be present; a type other than the two known ones
        // loads no order fields.
        orderType = getIntent().getStringExtra(Constant.ORDER_TYPE_KEY);
        if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
            commonOrderEvent();
        } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
            accountOrderEvent();
        }
    }

    /**
     * 账户充值的逻辑
     */
    private void accountOrderEvent() {
        //账户充值没有账户余额
        sureAccountLayout.setVisibility(View.GONE);
        shopData = getIntent().getStringExtra(Constant.SHOP_DATA);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        // Defaults to -1 when the extra is missing, which would display as "-1.0".
        realPrice = getIntent().getDoubleExtra(Constant.ORDER_PRICE_KEY, -1);
        sureOrderNum.setText(orderNo);
        // Total and amount still to pay both show the full price, since recharge has no balance to
        // subtract; for example, 50 shows as "50.0" in both.
        sureOrderPrice.setText(String.valueOf(realPrice));
        sureStillPrice.setText(String.valueOf(realPrice));
    }

    /**
     * 课程订单逻辑
     */
    private void commonOrderEvent() {
        // The balance arrives as a string and is shown exactly as passed.
        String accountBalance = getIntent().getStringExtra(Constant.ACCOUNT_BANLANCE);
        sureAccountPrice.setText(accountBalance);
        orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
        realPrice = getIntent().getDoubleExtra(Constant.ORDER_PRICE_KEY, -1);
        shopData = getIntent().getStringExtra(Constant.SHOP_DATA);
        sureOrderNum.setText(orderNo);
        sureOrderPrice.setText(String.valueOf(realPrice));
        // The amount still to pay equals the full price here as well; the balance is only
        // displayed, not deducted.
        sureStillPrice.setText(String.valueOf(realPrice));

        // These three values only feed the success-page bundle.
        courseType = getIntent().getStringExtra(Constant.COURSE_TYPE_KEY);
        courseNum = getIntent().getIntExtra(Constant.COURSE_NUM, -1);
        useNum = getIntent().getIntExtra(Constant.USE_NUM, -1);
    }


    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(PaySuccessEntity datas) {
        // A successful presenter reply goes straight to the success page.
        ToPaySuccessActivity();
    }

    /**
     * Packs every order field into a Bundle, opens PaySuccessActivity and finishes this screen so
     * back does not return to a paid order.
     */
    private void ToPaySuccessActivity() {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.ORDER_NUM_KEY,orderNo);
        bundle.putString(Constant.PAY_TYPE,payType);
        bundle.putString(Constant.COURSE_TYPE_KEY,courseType);
        bundle.putInt(Constant.COURSE_NUM,courseNum);
        bundle.putInt(Constant.USE_NUM,useNum);
        bundle.putString(Constant.CLASS_ID_KEY,classId);
        bundle.putString(Constant.ORDER_TYPE_KEY,orderType);
        startActivity(PaySuccessActivity.class, bundle);
        finish();
    }


    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }


    /**
     * Wired by the view binding for the back button and the pay button, and dispatches on the view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_order_back:
                if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
                    exitOrderPop.showPopupWindow();
                } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
                    exitRechargePop.showPopupWindow();
                }

                break;
            case R.id.order_pay_now:
                if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
                    // The second argument is always an empty string; the order type constant
                    // passed matches the screen's order type.
                    sureOrderPresenter.gotoPay(shopData, "", orderNo, Constant.ORDER_COMMON_TYPE, payType);
                } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
                    sureOrderPresenter.gotoPay(shopData, "", orderNo, Constant.ORDER_ACCOUNT_TYPE, payType);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void showPayResult(GoToPayEntity goToPayEntity) {
        // Called with the presenter's gotoPay reply; payType decides which payment channel
        // consumes it.
        if (payType.equals(Constant.WEIXIN_TYPE)) {
            LinkedHashMap<String, String> weixinInfo = goToPayEntity.getWeixinInfo();
            // Must be called before getInstance so the singleton is set up with this context and
            // app id.
            WechatPay.init(this, "YOUR_WECHAT_APP_ID");
            WechatPay.getInstance().doPay(weixinInfo, this);
        } else if (payType.equals(Constant.ACCOUNT_TYPE)) {
            // Account payment needs no third-party SDK, so the presenter's reply is treated as
            // completed payment.
            ToPaySuccessActivity();
        } else if (payType.equals(Constant.ALIPAY_TYPE)) {
            orderInfo = goToPayEntity.getOrderInfo();
            Log.i("alipay","点击支付!");
            // Result arrives later through onAlipaySuccess or onAlipayError.
            AliPayTools.aliPay(this,orderInfo,this);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit popup for the order type instead of leaving; super is not
        // called for any key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (orderType.equals(Constant.ORDER_COMMON_TYPE)) {
                exitOrderPop.showPopupWindow();
            } else if (orderType.equals(Constant.ORDER_ACCOUNT_TYPE)) {
                exitRechargePop.showPopupWindow();
            }
        }
        return false;
    }

    @Override
    public void onOrderExitClick(int state) {
        // State 1 leaves without paying; state 2 retries gotoPay as a course order with the same
        // data.
        switch (state) {
            case 1://离开支付
                finish();
                break;
            case 2://继续支付
                sureOrderPresenter.gotoPay(shopData, "", orderNo, Constant.ORDER_COMMON_TYPE, payType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRechargeExitClick(int state) {
        // Same choices for a recharge: 1 finishes and 2 retries gotoPay with ORDER_ACCOUNT_TYPE.
        switch (state) {
            case 1:
                finish();
                break;
            case 2:
                sureOrderPresenter.gotoPay(shopData, "", orderNo, Constant.ORDER_ACCOUNT_TYPE, payType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAlipaySuccess(String result) {
        Log.i("alipay","支付成功!---"+result);
        ToPaySuccessActivity();
    }

    @Override
    public void onAlipayError(String result) {
        // Only logs the failure, so the user stays on this screen and can press pay again.
        Log.i("alipay","支付失败!---"+result);
    }

    /**
     * Sticky, so a message posted before registration is still delivered once registered. Only
     * code WECHAT_SUCCESS opens the result page and every other code is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void wechatPayEvent(Message msg) {
        switch (msg.what) {
            case Constant.WECHAT_SUCCESS:
                ToPaySuccessActivity();
                break;
        }
    }

    @Override
    public void onWechatPaySuccess() {
        ToPaySuccessActivity();
        Log.i("wechat","支付成功!---");
    }

    @Override
    public void onWechatPayError(int error_code) {
        // Failure and cancel only show a toast, leaving the order open for another attempt.
        showShortToast("支付失败");
        Log.i("wechat","支付失败!---"+error_code);
    }

    @Override
    public void onWechatPayCancel() {
        showShortToast("取消支付");
        Log.i("wechat","支付取消!---");
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void onDestroy() {
        // Dismisses both popups so their windows do not outlive the destroyed activity.
        super.onDestroy();
        if (exitOrderPop!=null){
            exitOrderPop.dismiss();
        }
        if (exitRechargePop!=null){
            exitRechargePop.dismiss();
        }
    }
}
