/*
 * Runs the account top-up screen: the amount from the starting intent is encoded as an order
 * string and sent to SubmitOrderPresenter, whose callbacks fill in the price labels, the coupon
 * count and, after a coupon is picked, the discounted totals. The user can change the amount
 * through RechargePop, pick a coupon in OrderCouponActivity, and choose WeChat or Alipay. Paying
 * creates an order whose number, price and pay type are handed to SureOrderActivity while this
 * screen closes. shopData is the state every presenter call uses, and it is rebuilt whenever the
 * amount changes.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.SubmitOrderContract;
import com.talrivel.dasheng.entity.CreatOrderEntity;
import com.talrivel.dasheng.entity.GoToPayEntity;
import com.talrivel.dasheng.entity.PayAgainEnity;
import com.talrivel.dasheng.entity.PaySuccessEntity;
import com.talrivel.dasheng.entity.QueryPayTypeEntity;
import com.talrivel.dasheng.entity.RefreshPriceEntity;
import com.talrivel.dasheng.entity.SubmitOrderEntity;
import com.talrivel.dasheng.presenter.SubmitOrderPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.widget.RechargePop;

import java.io.Serializable;
import java.util.List;

public class RechargeActivity extends BaseActivity<SubmitOrderPresenter, SubmitOrderEntity> implements SubmitOrderContract.View, RechargePop.OnRechargeItemClickLister {


    /**
     * Package-visible so RechargeActivity_ViewBinding can assign them. They are null until that
     * binding runs, and null again after unbind.
     */
    TextView commodityName;
    TextView commodityPrice;
    TextView commodityPrice1;
    TextView tv2;
    TextView tv1;
    TextView commodityPrice2;
    CheckBox payAlipayCkb;
    CheckBox payWechatCkb;
    TextView commodityPrice3;
    TextView hasCoupon;
    View line;
    RelativeLayout payCouponBtn;

    //  购买商品所需数据
    private String shopData;
    private SubmitOrderPresenter submitOrderPresenter;
    //  商品总价
    private double price;
    //  优惠券码
    private String couponCode;
    //  优惠券名称
    private String couponName;
    //  订单可用优惠券列表
    private List<SubmitOrderEntity.EntityBean.CouponCodeListBean> couponCodeList;
    //  充值弹框
    private RechargePop rechargePop;
    //  申请获取优惠券的回调码
    private int REQUESTCODE = 701;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.order_stateView);
    }

    @Override
    public SubmitOrderPresenter getPresenter() {
        // initView calls submitOrderPresenter, which is assigned only here, so this must run
        // before initView.
        submitOrderPresenter = new SubmitOrderPresenter(this);
        return submitOrderPresenter;
    }

    @Override
    protected void initView() {
        submitOrderPresenter.attachView(this,this);
        //  先隐藏优惠信息
        tv2.setVisibility(View.GONE);
        commodityPrice1.setVisibility(View.GONE);
        tv1.setText("无优惠");
        rechargePop = new RechargePop(this);
        rechargePop.setOnRechargeItemClickLister(this);
        // Alipay starts selected, so an order created without touching the pay rows uses
        // ALIPAY_TYPE.
        payAlipayCkb.setChecked(true);
    }

    @Override
    protected void initData() {
        // getExtras() must not be null, and a missing amount falls back to 0. For 50.0 the order
        // string becomes "0-ACCOUNT-50.0", the same format onRechargeItemClick builds.
        double rechangePrice = getIntent().getExtras().getDouble(Constant.RECHARGE_PRICE, 0);
        shopData = "0-ACCOUNT-" + rechangePrice;
        // The reply arrives in showDataSuccess or showDataError.
        submitOrderPresenter.getOrderData(shopData);
    }

    @Override
    public void setAdapter() {}

    //  商品信息
    @Override
    public void showDataSuccess(SubmitOrderEntity datas) {
        // The same real price goes to all four labels. commodityPrice1 stays hidden until a coupon
        // is applied.
        price=datas.getEntity().getOrderPrice().getRealPrice();
        commodityPrice.setText(String.valueOf(price));
        commodityPrice1.setText(String.valueOf(price));
        commodityPrice2.setText(String.valueOf(price));
        commodityPrice3.setText(String.valueOf(price));
        couponCodeList = datas.getEntity().getCouponCodeList();
        // With a null or empty list the label keeps its previous text, and pay_coupon_btn ignores
        // taps.
        if (couponCodeList != null && couponCodeList.size() != 0) hasCoupon.setText("有" + couponCodeList.size() + "张可用");
    }

    @Override
    public void applyResult() {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so a 702 result must carry an Intent with the coupon
        // extras.
        if (resultCode == 702) {
            if (requestCode == REQUESTCODE) {
                couponCode = data.getStringExtra(Constant.COUPON_CODE);
                couponName = data.getStringExtra(Constant.COUPON_NAME);
                // Sending the coupon code with shopData asks for a recalculated price. The answer
                // comes back in showRefreshPriceData.
                submitOrderPresenter.getCommodityPrice(shopData, null, couponCode);
            }
        }
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    //  刷新价格
    @Override
    public void showRefreshPriceData(RefreshPriceEntity data) {
        // Reveals the discount row hidden in initView. commodityPrice keeps the undiscounted price
        // from showDataSuccess while the other labels take the server's sums.
        tv2.setVisibility(View.VISIBLE);
        commodityPrice1.setVisibility(View.VISIBLE);
        tv1.setText("已优惠: ");
        commodityPrice1.setText(String.valueOf(data.getEntity().getSumDiscountPrice()));
        commodityPrice2.setText(String.valueOf(data.getEntity().getSumRealPrice()));
        commodityPrice3.setText(String.valueOf(data.getEntity().getSumRealPrice()));
        hasCoupon.setText(couponName);
    }

    //  创建订单成功
    @Override
    public void showCreatOrderData(CreatOrderEntity creatOrderEntity) {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.ORDER_NUM_KEY, creatOrderEntity.getEntity().getOrderNo());
        // WeChat is checked first. If neither box is checked, the bundle carries an empty pay
        // type.
        String payType = "";
        if (payWechatCkb.isChecked())
            payType = Constant.WEIXIN_TYPE;
        else if (payAlipayCkb.isChecked()) {
            payType = Constant.ALIPAY_TYPE;
        }
        bundle.putString(Constant.PAY_TYPE, payType);
        bundle.putString(Constant.SHOP_DATA, shopData);
        // The price handed on is the created order's real price from the server, not the value
        // shown in the labels.
        bundle.putDouble(Constant.ORDER_PRICE_KEY, creatOrderEntity.getEntity().getRealPrice());
        bundle.putString(Constant.ORDER_TYPE_KEY,Constant.ORDER_ACCOUNT_TYPE);
        startActivity(SureOrderActivity.class, bundle);
        // Finishing removes this screen, so going back from SureOrderActivity does not return
        // here.
        finish();
    }

    @Override
    public void showPaySuccess(PaySuccessEntity paySuccessEntity) {}

    @Override
    public void showPayType(QueryPayTypeEntity queryPayTypeEntity) {}

    @Override
    public void showPayAgain(PayAgainEnity payAgainEnity) {}

    @Override
    public void showPayResult(GoToPayEntity goToPayEntity) {}

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.pay_coupon_btn:
                // Without usable coupons the tap does nothing.
                if (couponCodeList == null || couponCodeList.size() == 0) break;
                Bundle bundle = new Bundle();
                // The cast succeeds only if the list's runtime class is Serializable.
                bundle.putSerializable(Constant.ORDER_TO_COUPON_DATA, (Serializable) couponCodeList);
                startActivityForResult(OrderCouponActivity.class, bundle, REQUESTCODE);
                break;
            //  更改充值金额
            case R.id.recharge_change_price:
                rechargePop.showPopupWindow(line);
                break;
            case R.id.pay_alipay_btn:
                // The two pay rows act as a radio pair: selecting one clears the other.
                payAlipayCkb.setChecked(true);
                payWechatCkb.setChecked(false);
                break;
            case R.id.pay_wechat_btn:
                payWechatCkb.setChecked(true);
                payAlipayCkb.setChecked(false);
                break;
            //  立即充值
            case R.id.pay_now_btn:
                // Only the pay type differs between the two calls, and the result is handled in
                // showCreatOrderData. Nothing is sent if neither box is checked.
                if (payWechatCkb.isChecked()) {
                    submitOrderPresenter.createAppOrder(Constant.WEIXIN_TYPE, shopData, "0", null);
                } else if (payAlipayCkb.isChecked()) {
                    submitOrderPresenter.createAppOrder(Constant.ALIPAY_TYPE, shopData, "0", null);
                }
                break;
        }
    }

    //  更改充值金额 回调
    @Override
    public void onRechargeItemClick(double price) {
        // The parameter shadows the price field. That field changes only once showDataSuccess
        // reports the total for the new order string.
        shopData = "0-ACCOUNT-" + price;
        submitOrderPresenter.getOrderData(shopData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void reloadActivity() {}
}
