/*
 * Runs the checkout screen for buying a single item or paying again for an existing order. The
 * presenter answers every query through the View callbacks, and those callbacks fill the labels
 * and update the shared fields price, balance, shopData, orderNo, activityId and couponCode. A new
 * purchase builds shopData from the intent, loads coupons and activities, then asks for a
 * refreshed price. The pay button either creates an order and hands off to SureOrderActivity or
 * PaySuccessActivity, or, for a repeat payment, calls gotoPay so that showPayResult can launch
 * WeChat, Alipay or the account path. Success from any route ends in ToSuccessActivity.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.SubmitChildOrderAdapter;
import com.talrivel.dasheng.alipay.tools.AliPayTools;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.SubmitOrderContract;
import com.talrivel.dasheng.entity.CreatOrderEntity;
import com.talrivel.dasheng.entity.GoToPayEntity;
import com.talrivel.dasheng.entity.MyOrderEntity;
import com.talrivel.dasheng.entity.PayAgainEnity;
import com.talrivel.dasheng.entity.PaySuccessEntity;
import com.talrivel.dasheng.entity.QueryPayTypeEntity;
import com.talrivel.dasheng.entity.RefreshPriceEntity;
import com.talrivel.dasheng.entity.SubmitOrderEntity;
import com.talrivel.dasheng.presenter.SubmitOrderPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.MathUtils;
import com.talrivel.dasheng.widget.RechargePop;
import com.talrivel.dasheng.wxapi.WechatPay;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides being the presenter's view, the activity receives clicks from the recharge popup and
 * result callbacks from the Alipay and WeChat payment helpers.
 */
public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter, SubmitOrderEntity>
        implements SubmitOrderContract.View, RechargePop.OnRechargeItemClickLister, AliPayTools.OnRequestListener, WechatPay.WXPayResultCallBack {

    @BindView(R.id.contract_relate)
    RelativeLayout contract_relate;

    /**
     * These labels are filled by showDataSuccess, showRefreshPriceData, showPayAgain and
     * onActivityResult: item name, coupon and activity hints, unit and total prices, account
     * balance, screen title and member discount.
     */
    TextView hasCoupon, hasActivity, commodityName, commodityPrice, commodityPrice2, commodityPrice3, payAccountBanlance, submitOrderTitle, memberPrice;

    /**
     * The recharge row is shown only while price exceeds balance. The Alipay and WeChat rows are
     * made visible by showPayType when the server reports them "on", and hidden again by
     * showDataError on ONLY_ACCOUNT.
     */
    LinearLayout payAccountRechargeBtn, payAlipayBtn, payWechatBtn;
    @BindView(R.id.member_layout)
    LinearLayout memberLayout;
    @BindView(R.id.pay_account_ckb)
    CheckBox payAccountCkb;
    @BindView(R.id.pay_alipay_ckb)
    CheckBox payAlipayCkb;
    @BindView(R.id.pay_wechat_ckb)
    CheckBox payWechatCkb;
    @BindView(R.id.pay_coupon_btn)
    RelativeLayout payCouponBtn;
    @BindView(R.id.pay_activity_btn)
    RelativeLayout payActivityBtn;
    @BindView(R.id.activity_submit_order)
    LinearLayout activitySubmitOrder;
    @BindView(R.id.order_toolbar)
    Toolbar orderToolbar;
    @BindView(R.id.single_rl)
    RelativeLayout singleRl;
    @BindView(R.id.again_pay_recycler_view)
    RecyclerView againPayRecyclerView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.commodityPrice1)
    TextView commodityPrice1;
    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * Order items in the form id-type-count, joined by commas for several items; passed unchanged
     * to every presenter price, order and pay request.
     */
    private String shopData;
    private String classId;
    /**
     * 活动id
     */
    private long activityId;
    /**
     * couponCode stays null until a coupon is picked, and is then sent with every later price
     * refresh and order creation.
     */
    private String couponCode, orderType, couponName, orderName, payType, courseType, orderNo;
    private String activityName;
    private SubmitOrderPresenter submitOrderPresenter;
    /**
     * Set just before opening the coupon or activity picker and cleared at the end of
     * showRefreshPriceData, so that onRestart does not reload the order and wipe the user's
     * choice.
     */
    private boolean isToCoupon, isToActivity;
    private List<SubmitOrderEntity.EntityBean.CouponCodeListBean> couponCodeList;
    private List<SubmitOrderEntity.EntityBean.ActivityBean> activityList;
    private boolean isPayAgain;
    private List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> childOrderData;
    /**
     * Last known account balance; it keeps its old value when a response carries no user account.
     */
    private double balance;
    /**
     * Payable total: real price plus freight, rounded to two decimals in showRefreshPriceData and
     * plainly added in showPayAgain; compared against balance to pick the payment path.
     */
    private double price;
    private double realPrice;
    private int useNum, courseId, examId, memberId, questionId, attendId, courseNum;
    /**
     * protocol defaults to true when the intent omits it; only false adds money to the displayed
     * and forwarded price and shows the contract row.
     */
    private boolean canAlipay, canWechat, protocol;
    private RechargePop rechargePop;
    /**
     * Request codes for the coupon picker (701) and the activity picker (601), matched in
     * onActivityResult.
     */
    private int REQUESTCODE = 701;
    private int ACREQUESTCODE = 601;
    private double freightPrice;
    /**
     * Extra amount from the intent, added to the shown and forwarded price only when protocol is
     * false; 0.0 if absent.
     */
    private double money;

    @Override
    public void setAdapter() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.order_stateView);
    }

    @Override
    public SubmitOrderPresenter getPresenter() {
        // The presenter is built here and kept in a field; every later query goes through this
        // same instance.
        submitOrderPresenter = new SubmitOrderPresenter(this);
        return submitOrderPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initView() {
        // Attaches this activity as the presenter's view so that its responses reach the show*
        // callbacks.
        submitOrderPresenter.attachView(this, this);
        tv2.setVisibility(View.GONE);
        commodityPrice1.setVisibility(View.GONE);
        // Default discount label until a price response reports a positive discount.
        tv1.setText("无优惠");
        // One popup instance is reused; its item clicks come back through onRechargeItemClick.
        rechargePop = new RechargePop(this);
        rechargePop.setOnRechargeItemClickLister(this);

    }

    @Override
    protected void initData() {
        isPayAgain = getIntent().getBooleanExtra(Constant.IS_PAY_AGAIN, false);
        classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
        // Missing extra counts as true, so the contract row stays hidden unless the caller passes
        // false explicitly.
        protocol = getIntent().getBooleanExtra(Constant.CLASS_PROTOCOL,true);
        money = getIntent().getDoubleExtra(Constant.CLASS_MONEY,0.0d);
        if (protocol == false) {
          contract_relate.setVisibility(View.VISIBLE);
        } else {
           contract_relate.setVisibility(View.GONE);
        }
        // The answer sets canAlipay and canWechat, which the price handlers read to preselect a
        // method. If prices arrive first, both flags are still false, and the account box is
        // checked when the balance is short.
        submitOrderPresenter.queryPayTypeList();
        showLoadingView();
        // A repeat payment shows the list of child orders and hides the coupon and activity rows,
        // since discounts are already fixed on the existing order.
        if (isPayAgain) {
            singleRl.setVisibility(View.GONE);
            againPayRecyclerView.setVisibility(View.VISIBLE);
            submitOrderTitle.setText("重新支付订单");
            // Vertical scrolling is disabled so the list lays out fully inside the screen's own
            // scrolling content.
            againPayRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            orderNo = getIntent().getStringExtra(Constant.ORDER_NUM_KEY);
            // The intent extra is cast unchecked; a wrong type would fail only when the adapter
            // reads its elements.
            childOrderData = (List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean>)
                    getIntent().getSerializableExtra(Constant.ORDER_CHILD_DATA_KEY);

            payCouponBtn.setVisibility(View.GONE);
            payActivityBtn.setVisibility(View.GONE);

            commodityName.setText(orderName);
            SubmitChildOrderAdapter adapter = new SubmitChildOrderAdapter(R.layout.item_submit_child_order, childOrderData);
            againPayRecyclerView.setAdapter(adapter);
            submitOrderPresenter.queryOrderData(orderNo);
        } else {
            singleRl.setVisibility(View.VISIBLE);
            againPayRecyclerView.setVisibility(View.GONE);
            // For a new purchase, the single-item string is built from the order type and its id
            // extra before the first order-data request.
            shopData = handleData(getIntent().getStringExtra(Constant.ORDER_TYPE_KEY));
            submitOrderPresenter.getOrderData(shopData);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen, for example RechargeActivity after a top-up, reloads the
        // order so the new balance is used. The boxes are cleared so the preselection in the price
        // callback starts fresh. Returns from the coupon or activity pickers are skipped so the
        // selection is kept.
        if (!isToCoupon && !isToActivity) {
            payAccountCkb.setChecked(false);
            payAlipayCkb.setChecked(false);
            payWechatCkb.setChecked(false);
            submitOrderPresenter.getOrderData(shopData);
        }
    }

    /**
     * Maps the order type to its id extra and builds "id-type-1". For example, a course with
     * COURSEID 12 gives "12-" + ORDER_COURSE + "-1", and a missing id gives -1 in place of 12.
     * Course orders also keep courseType, courseNum and useNum for the success screens. An
     * unmatched type yields an empty string.
     */
    private String handleData(String data) {
        StringBuilder builder = new StringBuilder();

        if (data.equals(Constant.ORDER_COURSE)) {
            courseId = getIntent().getIntExtra(Constant.COURSEID, -1);
            builder.append(courseId).append("-").append(data).append("-").append("1");
            courseType = getIntent().getStringExtra(Constant.COURSE_TYPE_KEY);
            courseNum = getIntent().getIntExtra(Constant.COURSE_NUM, -1);
            useNum = getIntent().getIntExtra(Constant.USE_NUM, -1);
        } else if (data.equals(Constant.ORDER_EXAM)) {
            examId = getIntent().getIntExtra(Constant.EXAM_TRUE_ID, -1);
            builder.append(examId).append("-").append(data).append("-").append("1");
        } else if (data.equals(Constant.ORDER_MEMBER)) {
            memberId = getIntent().getIntExtra(Constant.MEMBER_ID_KEY, -1);
            builder.append(memberId).append("-").append(data).append("-").append("1");
        } else if (data.equals(Constant.ORDER_QA)) {
            questionId = getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1);
            builder.append(questionId).append("-").append(data).append("-").append("1");
        } else if (data.equals(Constant.ORDER_ATTEND)) {
            attendId = getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1);
            builder.append(attendId).append("-").append(data).append("-").append("1");
        }
        return builder.toString();
    }

    /**
     * 显示数据
     */
    @Override
    public void showDataSuccess(SubmitOrderEntity data) {
        // Only the first shop entry names the item; an empty shop list would throw here.
        String class_name = data.getEntity().getShopVoList().get(0).getShopName();
        commodityName.setText(class_name);
        //判断优惠券
        if (data.getEntity().getCouponCodeList() != null) {
            couponCodeList = data.getEntity().getCouponCodeList();
            // An empty coupon list leaves the hint text and colour unchanged.
            if (couponCodeList.size() != 0) {
                hasCoupon.setText("有" + couponCodeList.size() + "张可用");

                hasCoupon.setTextColor(getResources().getColor(R.color.col_f40002));
            }
        }
        //判断活动
        if (data.getEntity().getActivityList() != null) {
            activityList = data.getEntity().getActivityList();
            if (activityList.size() != 0) {
                hasActivity.setText("选择优惠活动");
                hasActivity.setTextColor(getResources().getColor(R.color.col_3e83e5));
            }
        }
        // The member discount row appears only when the server reports a non-zero member
        // reduction, shown as a negative amount.
        if (data.getEntity().getOrderPrice().getMemberSubPrice() != 0) {
            memberLayout.setVisibility(View.VISIBLE);
            memberPrice.setText(String.format("-¥%s", data.getEntity().getOrderPrice().getMemberSubPrice()));
        }
        if (data.getEntity().getUserAccount() != null) {
            balance = data.getEntity().getUserAccount().getBalance();
        }
        // First price request, made with no activity and no coupon; its result arrives in
        // showRefreshPriceData.
        submitOrderPresenter.getCommodityPrice(shopData, null, null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A coupon was chosen. The price is recomputed with the new code, and the activity is
        // passed along only if one was set; an activityId of 0 means none and is sent as null.
        if (resultCode == 702) {
            if (requestCode == REQUESTCODE) {
                couponCode = data.getStringExtra(Constant.COUPON_CODE);
                couponName = data.getStringExtra(Constant.COUPON_NAME);
                hasCoupon.setText(couponName);
                submitOrderPresenter.getCommodityPrice(shopData, activityId == 0 ? null : String.valueOf(activityId), couponCode);
            }
        }
        // An activity was chosen. Its id replaces activityId, defaulting to -1 if the extra is
        // absent, and the price is recomputed together with any coupon already picked.
        if (resultCode == 602) {
            if (requestCode == ACREQUESTCODE) {
                activityName = data.getStringExtra(Constant.ACTIVITY_NAME);
                hasActivity.setText(activityName);
                activityId = data.getLongExtra(Constant.ACTIVITY_ID, -1);
                submitOrderPresenter.getCommodityPrice(shopData, String.valueOf(activityId), couponCode);
            }
        }
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showDataError(String error) {
        // The logout message is matched against the app's string resource, and on a match the
        // logout dialog is shown instead of a toast.
        if (getResources().getString(R.string.logout).equals(error)) {
            showLogoutDialog();
        } else if (error.equals(Constant.ONLY_ACCOUNT)) {
            payAlipayBtn.setVisibility(View.GONE);
            payWechatBtn.setVisibility(View.GONE);
        } else {
            showShortToast(error);
        }
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @OnClick({R.id.order_back, R.id.pay_now_btn, R.id.pay_account_recharge_btn, R.id.pay_account_btn, R.id.pay_alipay_btn, R.id.pay_wechat_btn, R.id.pay_coupon_btn, R.id.pay_activity_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.pay_now_btn:
                // A repeat payment reuses the existing orderNo through gotoPay; a new purchase
                // first creates the order with createAppOrder.
                if (isPayAgain) {
                    // The boxes are checked in order: account, then WeChat, then Alipay. Account
                    // with too little balance opens the recharge popup instead of paying; for
                    // example, price 120 and balance 100 show the popup. If no box is checked,
                    // nothing happens.
                    if (price > balance && payAccountCkb.isChecked()) {
                        rechargePop.showPopupWindow(line);
                    } else if (price <= balance && payAccountCkb.isChecked()) {
                        payType = Constant.ACCOUNT_TYPE;
                        submitOrderPresenter.gotoPay(shopData, null, orderNo, orderType, payType);
                    } else if (payWechatCkb.isChecked()) {
                        payType = Constant.WEIXIN_TYPE;
                        submitOrderPresenter.gotoPay(shopData, null, orderNo, orderType, payType);

                    } else if (payAlipayCkb.isChecked()) {
                        payType = Constant.ALIPAY_TYPE;
                        submitOrderPresenter.gotoPay(shopData, null, orderNo, orderType, payType);

                    }
                } else {
                    if (price > balance && payAccountCkb.isChecked()) {
                        rechargePop.showPopupWindow(line);
                    } else if (price <= balance && payAccountCkb.isChecked()) {
                        submitOrderPresenter.createAppOrder(Constant.ACCOUNT_TYPE, shopData, String.valueOf(activityId), couponCode);
                        // payType is remembered so that showCreatOrderData and ToSuccessActivity
                        // can forward the chosen method.
                        payType = Constant.ACCOUNT_TYPE;
                    } else if (payWechatCkb.isChecked()) {
                        submitOrderPresenter.createAppOrder(Constant.WEIXIN_TYPE, shopData, String.valueOf(activityId), couponCode);
                        payType = Constant.WEIXIN_TYPE;
                    } else if (payAlipayCkb.isChecked()) {
                        submitOrderPresenter.createAppOrder(Constant.ALIPAY_TYPE, shopData, String.valueOf(activityId), couponCode);
                        payType = Constant.ALIPAY_TYPE;
                    }
                }
                break;
            case R.id.pay_account_recharge_btn:
                rechargePop.showPopupWindow(line);
                break;
            case R.id.pay_account_btn:
                // The three check boxes act as one radio group: each row checks its own box and
                // clears the other two.
                payAccountCkb.setChecked(true);
                payWechatCkb.setChecked(false);
                payAlipayCkb.setChecked(false);
                break;
            case R.id.pay_alipay_btn:
                payAlipayCkb.setChecked(true);
                payWechatCkb.setChecked(false);
                payAccountCkb.setChecked(false);
                break;
            case R.id.pay_wechat_btn:
                payWechatCkb.setChecked(true);
                payAccountCkb.setChecked(false);
                payAlipayCkb.setChecked(false);
                break;
            case R.id.pay_coupon_btn:
                // The picker opens only when coupons exist; the flag keeps onRestart from
                // reloading and undoing the selection.
                if (couponCodeList != null && couponCodeList.size() != 0) {
                    isToCoupon = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constant.ORDER_TO_COUPON_DATA, (Serializable) couponCodeList);
                    startActivityForResult(OrderCouponActivity.class, bundle, REQUESTCODE);
                }
                break;
            case R.id.pay_activity_btn:
                if (activityList != null && activityList.size() != 0) {
                    isToActivity = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constant.ORDER_TO_ACTIVITY_DATA, (Serializable) activityList);
                    startActivityForResult(ACActivity.class, bundle, ACREQUESTCODE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showRefreshPriceData(RefreshPriceEntity entity) {
        // Price comes from the first shop entry. For example, a realPrice of 99.5 and freight of
        // 10 give a price of 109.5; with protocol false and money 200, the totals show 309.5.
        realPrice = entity.getEntity().getShopVoList().get(0).getRealPrice();
        freightPrice = entity.getEntity().getOrderPrice().getFreightPrice();
        price = MathUtils.add(realPrice, freightPrice, 2);
        double yhprice = entity.getEntity().getOrderPrice().getYhPrice();
        // The discount row and amount are shown only for a positive discount; otherwise the label
        // reverts to the no-discount text.
        if (yhprice > 0) {
            tv2.setVisibility(View.VISIBLE);
            commodityPrice1.setVisibility(View.VISIBLE);
            tv1.setText("已优惠");
            commodityPrice1.setText(String.valueOf(yhprice));

        } else {
            tv2.setVisibility(View.GONE);
            commodityPrice1.setVisibility(View.GONE);
            tv1.setText("无优惠");

        }
        commodityPrice.setText(String.valueOf(realPrice));
        if (protocol == false) {
            commodityPrice2.setText(String.valueOf(price+money));
            commodityPrice3.setText(String.valueOf(price+money));
        } else{
            commodityPrice2.setText(String.valueOf(price));
            commodityPrice3.setText(String.valueOf(price));
        }

        payAccountBanlance.setText(String.valueOf(balance));


        // When price exceeds balance, Alipay is preselected if enabled, otherwise WeChat,
        // otherwise the account box. With enough balance, the account is preselected and the
        // recharge row is hidden.
        if (price > balance) {
            payAccountRechargeBtn.setVisibility(View.VISIBLE);
            if (canAlipay && canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (canAlipay && !canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (!canAlipay & canWechat) {
                payWechatCkb.setChecked(true);
            } else {
                payAccountCkb.setChecked(true);
            }
        } else {
            payAccountRechargeBtn.setVisibility(View.GONE);
            payAccountCkb.setChecked(true);
        }
        // Clearing the flags here lets the next onRestart reload normally once the picker's price
        // refresh has arrived.
        isToCoupon = false;
        isToActivity = false;
    }

    @Override
    public void showCreatOrderData(CreatOrderEntity creatOrderEntity) {
        // A "SUCCESS" status skips confirmation and opens PaySuccessActivity with the new order
        // number. Any other status forwards the order to SureOrderActivity, and both branches
        // close this screen.
        if ("SUCCESS".equals(creatOrderEntity.getEntity().getOrderStatus())) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.ORDER_NUM_KEY, creatOrderEntity.getEntity().getOrderNo());
            bundle.putString(Constant.PAY_TYPE, payType);
            bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
            bundle.putInt(Constant.COURSE_NUM, courseNum);
            bundle.putInt(Constant.USE_NUM, useNum);
            bundle.putString(Constant.CLASS_ID_KEY, classId);
            bundle.putString(Constant.ORDER_TYPE_KEY, orderType);
            startActivity(PaySuccessActivity.class, bundle);
            finish();
        } else {
            orderNo = creatOrderEntity.getEntity().getOrderNo();
            Log.i("zq", "初始化获取订单号" + orderNo);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.ACCOUNT_BANLANCE, payAccountBanlance.getText().toString());
            bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
            bundle.putString(Constant.SHOP_DATA, shopData);
            // This local payType shadows the field and is derived again from the check boxes:
            // WeChat first, then account, then Alipay, and empty if none is checked.
            String payType = "";
            if (payWechatCkb.isChecked()) {
                payType = Constant.WEIXIN_TYPE;
            } else if (payAccountCkb.isChecked()) {
                payType = Constant.ACCOUNT_TYPE;
            } else if (payAlipayCkb.isChecked()) {
                payType = Constant.ALIPAY_TYPE;
            }
            bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
            bundle.putInt(Constant.COURSE_NUM, courseNum);
            bundle.putString(Constant.CLASS_ID_KEY, classId);
            bundle.putInt(Constant.USE_NUM, useNum);
            bundle.putString(Constant.PAY_TYPE, payType);
            bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_COMMON_TYPE);
            // The forwarded price matches the total shown on screen, including money when protocol
            // is false.
            if (protocol == false) {
                bundle.putDouble(Constant.ORDER_PRICE_KEY, (price + money));
            } else {
                bundle.putDouble(Constant.ORDER_PRICE_KEY, price );
            }

            startActivity(SureOrderActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void showPayAgain(PayAgainEnity payAgainEnity) {
        // Rebuilds shopData, orderNo and orderType from the stored order so that the pay button
        // and a later onRestart reload work on this order's items.
        shopData = handlePayAgainData(payAgainEnity.getEntity().getOrder().getOrderDetailsList());
        orderNo = payAgainEnity.getEntity().getOrder().getOrderNo();
        orderType = payAgainEnity.getEntity().getOrder().getOrderType();

        balance = payAgainEnity.getEntity().getUserAccount().getBalance();
        payAccountBanlance.setText(String.valueOf(balance));
        double realPrice = payAgainEnity.getEntity().getOrder().getRealPrice();
        // Here the total is a plain double sum of freight and real price without the two-decimal
        // rounding used in showRefreshPriceData; a local realPrice shadows the field.
        price = payAgainEnity.getEntity().getOrder().getFreightPrice() + realPrice;
        // Same preselection rule as showRefreshPriceData: a third-party method when the balance is
        // short, the account otherwise.
        if (price > balance) {
            payAccountRechargeBtn.setVisibility(View.VISIBLE);
            if (canAlipay && canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (canAlipay && !canWechat) {
                payAlipayCkb.setChecked(true);
            } else if (!canAlipay & canWechat) {
                payWechatCkb.setChecked(true);
            } else {
                payAccountCkb.setChecked(true);
            }
        } else {
            payAccountRechargeBtn.setVisibility(View.GONE);
            payAccountCkb.setChecked(true);
        }
        if (payAgainEnity.getEntity().getOrder().getYhPrice() > 0) {
            tv2.setVisibility(View.VISIBLE);
            commodityPrice1.setVisibility(View.VISIBLE);
            tv1.setText("已优惠");
            commodityPrice1.setText("" + payAgainEnity.getEntity().getOrder().getYhPrice());

        } else {
            tv2.setVisibility(View.GONE);
            commodityPrice1.setVisibility(View.GONE);
            tv1.setText("无优惠");

        }
        commodityPrice.setText(String.valueOf(realPrice));
        if (protocol == false) {
            commodityPrice2.setText(String.valueOf(price + money));
            commodityPrice3.setText(String.valueOf(price + money));
        } else {
            commodityPrice2.setText(String.valueOf(price));
            commodityPrice3.setText(String.valueOf(price));
        }
        payAccountBanlance.setText(String.valueOf(balance));
    }

    /**
     * Joins each item as shopId-shopType-buyNum with commas and then drops the trailing comma; for
     * example, two items give "3-A-1,7-B-2". An empty list makes deleteCharAt(-1) throw.
     */
    private String handlePayAgainData(List<PayAgainEnity.EntityBean.OrderBean.OrderDetailsListBean> entityData) {
        StringBuilder builder = new StringBuilder();
        for (PayAgainEnity.EntityBean.OrderBean.OrderDetailsListBean entityDatum : entityData) {
            builder.append(entityDatum.getShopId()).append("-").append(entityDatum.getShopType()).append("-").append(entityDatum.getBuyNum()).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    @Override
    public void showPaySuccess(PaySuccessEntity paySuccessEntity) {
        ToSuccessActivity();
    }

    /**
     * Collects the fields known at this point and opens PaySuccessActivity, always with the common
     * order type, then closes this screen. orderNo and payType must already be set by the order or
     * pay flow.
     */
    private void ToSuccessActivity() {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.ORDER_NUM_KEY, orderNo);
        bundle.putString(Constant.PAY_TYPE, payType);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        bundle.putInt(Constant.COURSE_NUM, courseNum);
        bundle.putInt(Constant.USE_NUM, useNum);
        bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_COMMON_TYPE);
        startActivity(PaySuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void showPayType(QueryPayTypeEntity payTypeEntity) {
        // Each method is enabled only by the exact string "on"; any other value, or null, leaves
        // its row and flag unchanged.
        if (TextUtils.equals("on", payTypeEntity.getEntity().getAlipayStatus())) {
            canAlipay = true;
            payAlipayBtn.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("on", payTypeEntity.getEntity().getWeixinStatus())) {
            canWechat = true;
            payWechatBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPayResult(GoToPayEntity entity) {
        // The prepared payment is dispatched by whichever box is checked. The account path treats
        // the server answer as completion and goes straight to success; Alipay and WeChat hand the
        // server data to their SDK helpers.
        if (payWechatCkb.isChecked()) {
            payType = Constant.WEIXIN_TYPE;
            LinkedHashMap<String, String> sortedParams = entity.getWeixinInfo();
            // The WeChat helper is initialised with this activity and the app id on every payment
            // before doPay. Success is handled by wechatPayEvent, not by the direct callbacks
            // below.
            WechatPay.init(SubmitOrderActivity.this, "YOUR_WECHAT_APP_ID");
            WechatPay.getInstance().doPay(sortedParams, this);
        } else if (payAccountCkb.isChecked()) {
            payType = Constant.ACCOUNT_TYPE;
            ToSuccessActivity();
        } else if (payAlipayCkb.isChecked()) {
            payType = Constant.ALIPAY_TYPE;
            AliPayTools.aliPay(this, entity.getOrderInfo(), this);
        }
    }

    /**
     * The amount picked in the popup is passed to RechargeActivity. Coming back triggers
     * onRestart, which reloads the order with the new balance.
     */
    @Override
    public void onRechargeItemClick(double price) {
        Bundle bundle = new Bundle();
        bundle.putDouble(Constant.RECHARGE_PRICE, price);
        startActivity(RechargeActivity.class, bundle);
    }

    @Override
    public void onAlipaySuccess(String info) {
        // Alipay success goes to the same success screen as the other methods.
        ToSuccessActivity();
    }

    @Override
    public void onAlipayError(String error) {

    }

    // WECHAT_SUCCESS: WeChat payment succeeded
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void wechatPayEvent(Message message) {
        // Only a message whose what equals WECHAT_SUCCESS leads to the success screen; other
        // messages are ignored. The subscription is sticky and runs on the main thread, so a
        // success posted while this screen was not yet subscribed is still delivered.
        if (message.what == Constant.WECHAT_SUCCESS) {
            ToSuccessActivity();
        }
    }

    @Override
    public void onWechatPaySuccess() {
        // The direct WeChat callbacks only log; navigation after a WeChat payment depends on the
        // event message handled in wechatPayEvent.
        Log.i("wechat","支付成功!---");
    }

    @Override
    public void onWechatPayError(int error_code) {
        Log.i("wechat","支付失败!---"+error_code);
    }

    @Override
    public void onWechatPayCancel() {
        Log.i("wechat","支付取消!---");
    }
}
