/*
 * Builds a result screen for a finished payment or account top-up, entirely from intent extras
 * read in initData. The order type sets the title and hides the study button for top-ups, and the
 * pay type picks the payment-method label. A non-empty class id turns the study button into a jump
 * to the class screen instead of the course list. Every navigation click closes this screen after
 * starting its target.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.community.ClassDetailsActivity;
import com.talrivel.dasheng.util.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功：显示订单号和支付方式，通知课程、会员、题库页刷新(what UPDATE_COURSE_DETAIL)，可去学习、进班级或查看订单
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        String payType = getIntent().getStringExtra(Constant.PAY_TYPE);
        String orderType = getIntent().getStringExtra(Constant.ORDER_TYPE_KEY);
        String classId = getIntent().getStringExtra(Constant.CLASS_ID_KEY);
        // A top-up is recognized by the order type alone, whatever method was used to pay.
        boolean recharge = Constant.ORDER_ACCOUNT_TYPE.equals(orderType);
        ((TextView) findViewById(R.id.tv_title)).setText(recharge ? "充值成功" : "支付成功");
        ((TextView) findViewById(R.id.sure_order_num)).setText("订单号：" + getIntent().getStringExtra(Constant.ORDER_NUM_KEY));
        // An unknown or missing pay type leaves the method label blank after its prefix.
        String payName = Constant.WEIXIN_TYPE.equals(payType) ? "微信支付"
                : Constant.ALIPAY_TYPE.equals(payType) ? "支付宝支付" : Constant.ACCOUNT_TYPE.equals(payType) ? "余额支付" : "";
        ((TextView) findViewById(R.id.pay_type_tv)).setText("支付方式：" + payName);
        TextView study = findViewById(R.id.order_my_course);
        // This is computed once here; the click lambda reads this value rather than reading the
        // intent again.
        boolean toClass = !TextUtils.isEmpty(classId);
        study.setVisibility(recharge ? View.GONE : View.VISIBLE);
        study.setText(toClass ? "进入班级" : "去学习");
        study.setOnClickListener(v -> {
            if (toClass) {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.CLASS_ID_KEY, classId);
                startActivity(ClassDetailsActivity.class, bundle);
            } else {
                startActivity(MyCourseAct.class);
            }
            finish();
        });
        findViewById(R.id.order_course).setOnClickListener(v -> {
            startActivity(MyOrderActivity.class);
            finish();
        });
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        // A plain post reaches only the subscribers registered right now; screens created later do
        // not see it.
        Message message = new Message();
        message.what = Constant.UPDATE_COURSE_DETAIL;
        EventBus.getDefault().post(message);
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataSuccess(Object datas) {
    }

    @Override
    public void showDataError(String errorMessage) {
    }

    @Override
    public void applyResult() {
    }
}
