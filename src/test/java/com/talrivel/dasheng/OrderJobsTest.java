/*
 * Drives the app's order, payment, top-up, coupon, gift-card and balance screens under Robolectric
 * against a Backend started once for the class, checking both what each screen shows and which
 * form requests it sends. Each test plants a user with login, builds an activity with open, acts
 * through tap or pullUp, then follows the next started intent with next. Backend records requests
 * in order: clearRequests empties that record before each test, and sent returns the last request
 * to a path with its form body URL-decoded. Tests that replace a server answer rely on reset, or
 * their own finally block, to hand it back, and reset also drops sticky EventBus events.
 */
package com.talrivel.dasheng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talrivel.dasheng.activity.CouponActivity;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.MyAccountActivity;
import com.talrivel.dasheng.activity.MyOrderActivity;
import com.talrivel.dasheng.activity.OrderCouponActivity;
import com.talrivel.dasheng.activity.OrderDetailActivity;
import com.talrivel.dasheng.activity.RechargeActivity;
import com.talrivel.dasheng.activity.RemoveBindingActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.activity.SureOrderActivity;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders, payment (nothing can be paid here: Alipay answers cancelled, WeChat is not installed), top-up, coupons, gift cards, balance. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    static {
        // Runs on class load, so Backend is up before any test builds an activity.
        Backend.start();
    }

    /**
     * The order number the screens are expected to show and the pay requests to carry; sureOrder
     * passes it as the order extra, and submitCourseOrder expects createOrder's result to hand it
     * on.
     */
    private static final String ORDER_NO = "20240601123456789";
    /**
     * Paths that tests give their own answers; reset hands each one null afterwards. They have no
     * leading slash, while recorded requests do, which is why sent and the startsWith checks add
     * one.
     */
    private static final String OFFERED = "api/op/findForUsersCouponList", CREATE = "api/order/createOrder",
            ACCOUNT = "api/account/myAccount", ORDERS = "api/order/queryUserOrderList";

    @Before
    public void clearRequests() {
        // Backend lives for the whole class, so without this the request counts and sent would
        // also see earlier tests' calls.
        Backend.requests().clear();
    }

    @After
    public void reset() {
        EventBus.getDefault().removeAllStickyEvents();
        // failedLoadRetriesAndNoOrdersIsEmpty shows that null brings the normal answer back, so
        // one test's override does not reach the next.
        for (String path : new String[]{OFFERED, CREATE, ACCOUNT, ORDERS}) Backend.answer(path, null);
    }

    // A course page's buy button → SubmitOrderActivity; the order is priced and created, then handed to SureOrderActivity.
    @Test
    public void submitCourseOrder() {
        login();
        // open has already run setup and Screens.run(1500), so the initOrder request and the
        // priced screen are in place before the asserts.
        try (ActivityController<SubmitOrderActivity> c = open(SubmitOrderActivity.class, courseOrder())) {
            SubmitOrderActivity a = c.get();
            // Passing the list as the first assert's message prints everything on screen if the
            // course name is missing.
            List<String> shown = Screens.texts(root(a));
            assertTrue(shown.toString(), shown.contains("考研政治全程班"));
            assertTrue(shown.contains("199.0"));
            assertTrue(shown.contains("50.0"));
            assertTrue(shown.contains("有1张可用"));
            // The course id 12 from courseOrder leads shopData, followed by COURSE and 1.
            assertTrue(sent("api/order/initOrder").contains("shopData=12-COURSE-1"));
            tap(a.findViewById(R.id.pay_alipay_btn));
            // Alipay is chosen first because createOrder's payType comes from the selected pay
            // button.
            tap(a.findViewById(R.id.pay_now_btn));
            Screens.run(1000);
            assertTrue(sent("api/order/createOrder").contains("payType=ALIPAY"));
            // next also checks that the started activity is SureOrderActivity before its extras
            // are read.
            Intent next = next(a, SureOrderActivity.class);
            assertEquals(ORDER_NO, next.getStringExtra(Constant.ORDER_NUM_KEY));
            assertEquals(Constant.ALIPAY_TYPE, next.getStringExtra(Constant.PAY_TYPE));
            assertEquals(Constant.ORDER_COMMON_TYPE, next.getStringExtra(Constant.ORDER_TYPE_KEY));
            // Doubles are compared within 0.001.
            assertEquals(199.0, next.getDoubleExtra(Constant.ORDER_PRICE_KEY, 0), 0.001);
        }
    }

    // Picking one of the order's coupons in OrderCouponActivity reprices the order with it.
    @Test
    public void pickCoupon() {
        login();
        try (ActivityController<SubmitOrderActivity> c = open(SubmitOrderActivity.class, courseOrder())) {
            SubmitOrderActivity a = c.get();
            tap(a.findViewById(R.id.pay_coupon_btn));
            // The picker's intent is kept so the result can be delivered back under the same
            // request.
            Intent pick = next(a, OrderCouponActivity.class);
            Intent chosen;
            try (ActivityController<OrderCouponActivity> p = open(pick)) {
                assertTrue(Screens.texts(root(p.get())).contains("消费满100.0元时可使用，不含优惠金额"));
                tap(row(p.get(), R.id.mycoupon_recycler, 0));
                // The row tap must set result 702 and put the chosen coupon in the result intent,
                // which is passed back below unchanged.
                assertEquals(702, shadowOf(p.get()).getResultCode());
                chosen = shadowOf(p.get()).getResultIntent();
            }
            // Nothing reaches SubmitOrderActivity's result handler unless the result is delivered
            // here; only then does it reprice with the coupon.
            shadowOf(a).receiveResult(pick, 702, chosen);
            Screens.run(1000);
            assertTrue(Screens.texts(root(a)).contains("新学员20元代金券"));
            // The reprice request names the coupon that was picked.
            assertTrue(sent("api/order/getOrderShopList").contains("couponCode=KY20240601"));
        }
    }

    // SureOrderActivity pays through Alipay; the stand-in answers cancelled, so no success screen, and leaving asks first.
    @Test
    public void confirmAndPayIsCancelled() {
        login();
        // sureOrder builds the extras SubmitOrderActivity would pass, with Alipay and a common
        // order.
        try (ActivityController<SureOrderActivity> c = open(SureOrderActivity.class, sureOrder(Constant.ALIPAY_TYPE, Constant.ORDER_COMMON_TYPE))) {
            SureOrderActivity a = c.get();
            List<String> shown = Screens.texts(root(a));
            assertTrue(shown.toString(), shown.contains(ORDER_NO));
            assertTrue(shown.contains("199.0"));
            tap(a.findViewById(R.id.order_pay_now));
            Screens.run(1000);
            String pay = sent("api/pay/gotoPay");
            // One assert with the whole body as its message, so a failure shows every field sent.
            assertTrue(pay, pay.contains("orderNo=" + ORDER_NO) && pay.contains("payType=ALIPAY") && pay.contains("orderType=COMMON"));
            // No activity started after the payment answer means no success screen.
            assertNull(shadowOf(a).getNextStartedActivity());
            assertFalse(a.isFinishing());
            // Back does not finish the screen at once; it shows a popup, and only its leave option
            // finishes it.
            tap(a.findViewById(R.id.my_order_back));
            tap(Screens.withText(popup(), "残忍离开"));
            assertTrue(a.isFinishing());
        }
    }

    // Top up from My account: pick an amount, RechargeActivity offers the order's coupons and creates the top-up order; WeChat is not installed, so WeChat Pay answers failed.
    @Test
    public void topUpBalance() {
        login();
        Intent recharge;
        // Null extras make open skip putExtras.
        try (ActivityController<MyAccountActivity> c = open(MyAccountActivity.class, null)) {
            tap(c.get().findViewById(R.id.recharge));
            tap(Screens.withText(popup(), "100元"));
            recharge = next(c.get(), RechargeActivity.class);
            // The tapped amount reaches RechargeActivity as a double extra.
            assertEquals(100.0, recharge.getDoubleExtra(Constant.RECHARGE_PRICE, 0), 0.001);
        }
        Intent sure;
        try (ActivityController<RechargeActivity> c = open(recharge)) {
            RechargeActivity a = c.get();
            // A top-up prices as 0, ACCOUNT and the amount, written as 100.0 because it travels as
            // a double.
            assertTrue(sent("api/order/initOrder").contains("shopData=0-ACCOUNT-100.0"));
            tap(a.findViewById(R.id.pay_coupon_btn));
            // Only the start of the coupon picker is checked; the picker itself is not opened.
            next(a, OrderCouponActivity.class);
            tap(a.findViewById(R.id.pay_wechat_btn));
            tap(a.findViewById(R.id.pay_now_btn));
            Screens.run(1000);
            assertTrue(sent("api/order/createOrder").contains("payType=WEIXIN"));
            sure = next(a, SureOrderActivity.class);
            // The order type marks a top-up, which is why gotoPay below sends orderType=ACCOUNT.
            assertEquals(Constant.ORDER_ACCOUNT_TYPE, sure.getStringExtra(Constant.ORDER_TYPE_KEY));
        }
        try (ActivityController<SureOrderActivity> c = open(sure)) {
            tap(c.get().findViewById(R.id.order_pay_now));
            Screens.run(1000);
            assertTrue(sent("api/pay/gotoPay").contains("orderType=ACCOUNT"));
            // WeChat Pay fails here, so the toast is the only outcome and no screen follows.
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(c.get()).getNextStartedActivity());
        }
    }

    // My orders: an unpaid order opens to be paid again (Alipay answers cancelled), or is cancelled.
    @Test
    public void myOrdersCancelAndPayAgain() {
        login();
        Intent again;
        try (ActivityController<MyOrderActivity> c = open(MyOrderActivity.class, null)) {
            MyOrderActivity a = c.get();
            List<String> shown = Screens.texts(root(a));
            assertTrue(shown.toString(), shown.contains(ORDER_NO));
            assertTrue(shown.contains("【课程】考研政治全程班"));
            assertTrue(shown.contains("去支付 >"));
            assertTrue(shown.contains("查看详情 >"));
            // Row 0 is the unpaid order; tapping it starts SubmitOrderActivity to pay again.
            tap(row(a, R.id.my_order_recyclerView, 0));
            again = next(a, SubmitOrderActivity.class);
            assertTrue(again.getBooleanExtra(Constant.IS_PAY_AGAIN, false));
            tap(Screens.withText(root(a), "取消订单"));
            // The confirm dialog is a DialogFragment found by its tag, and its buttons live in the
            // dialog's own window, not under root(a).
            DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("UsualDialog");
            tap(Screens.withText(dialog.getDialog().getWindow().getDecorView(), "确定"));
            Screens.run(1000);
            // The order id cancelled here is the same one the pay-again screen loads below.
            assertTrue(sent("api/order/cancelOrder").contains("orderId=31"));
            assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
            // The row's status text changes in place after the cancel succeeds.
            assertTrue(Screens.texts(root(a)).contains("已取消"));
        }
        // The intent captured before the list closed is opened now; open reads the class from its
        // component.
        try (ActivityController<SubmitOrderActivity> c = open(again)) {
            SubmitOrderActivity a = c.get();
            List<String> shown = Screens.texts(root(a));
            assertTrue(shown.toString(), shown.contains("重新支付订单"));
            assertTrue(shown.contains("考研政治全程班"));
            // A pay-again screen loads the existing order by id.
            assertTrue(sent("api/order/queryOrderData").contains("orderId=31"));
            tap(a.findViewById(R.id.pay_alipay_btn));
            tap(a.findViewById(R.id.pay_now_btn));
            Screens.run(1000);
            String pay = sent("api/pay/gotoPay");
            // Paying again sends the existing order number along with its shopData, and no screen
            // follows the cancelled Alipay answer.
            assertTrue(pay, pay.contains("orderNo=" + ORDER_NO) && pay.contains("shopData=12-COURSE-1") && pay.contains("payType=ALIPAY"));
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    // A paid order's details (with the coupon it gave), and the restudy request from its course row.
    @Test
    public void orderDetailsAndRestudy() {
        login();
        Intent detail;
        try (ActivityController<MyOrderActivity> c = open(MyOrderActivity.class, null)) {
            // Row 1 is the paid order, which opens its details.
            tap(row(c.get(), R.id.my_order_recyclerView, 1));
            detail = next(c.get(), OrderDetailActivity.class);
        }
        try (ActivityController<OrderDetailActivity> c = open(detail)) {
            OrderDetailActivity a = c.get();
            List<String> shown = Screens.texts(root(a));
            assertTrue(shown.toString(), shown.contains("20240520093000123"));
            assertTrue(shown.contains("2024-05-20 09:30:00"));
            assertTrue(shown.contains("新学员20元代金券"));
            assertTrue(shown.contains("【课程】考研英语词汇公开课"));
            assertTrue(sent("api/order/orderInfoActivity").contains("orderId=30"));
            // The label's parent view is tapped rather than the label itself.
            tap((View) Screens.withText(root(a), "申请重读").getParent());
            Intent restudy = next(a, RemoveBindingActivity.class);
            assertEquals("repetition", restudy.getStringExtra("name"));
            // The course id is read from the order's course row, not from any extra this test
            // sets.
            assertEquals(60, restudy.getIntExtra("courseId", 0));
            assertEquals("20240520093000123", restudy.getStringExtra("orderId"));
        }
    }

    // My coupons: the list, a coupon's courses, and claiming an offered coupon.
    @Test
    public void couponsAndClaim() {
        login();
        // One offered coupon, id 9, not yet received, with a minimum of 200, so the offer dialog
        // has something to claim.
        Backend.answer(OFFERED, "{\"success\":true,\"message\":\"\",\"entity\":[{\"id\":\"9\",\"type\":2,\"limitAtion\":\"30\","
                + "\"minAmount\":\"200\",\"timeType\":2,\"receive\":false}]}");
        try (ActivityController<CouponActivity> c = open(CouponActivity.class, null)) {
            CouponActivity a = c.get();
            List<String> shown = Screens.texts(root(a));
            // My coupons writes the minimum without a decimal, unlike the order picker in
            // pickCoupon.
            assertTrue(shown.toString(), shown.contains("消费满100元时可使用，不含优惠金额"));
            assertTrue(shown.contains("2024-06-01 至 2025-12-31"));
            assertTrue(shown.contains("长期有效(已使用)"));
            tap(Screens.withText(root(a), "适用范围"));
            Screens.run(1000);
            // Asking for a coupon's scope sends that coupon's id and shows the course names
            // returned.
            assertTrue(sent("api/op/showCouponShopData").contains("couponId=3"));
            assertTrue(Screens.texts(root(a)).contains("适用于：《考研政治全程班》,《考研英语全程班》"));
            tap(a.findViewById(R.id.my_take_coupon));
            Screens.run(1000);
            DialogFragment offered = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TakeCouponDialog");
            View dialog = offered.getDialog().getWindow().getDecorView();
            // The dialog shows the minimum from the overridden answer.
            assertTrue(Screens.texts(dialog).contains("200元时可用"));
            tap((View) Screens.withText(dialog, "立即领取").getParent());
            Screens.run(1000);
            // The claim sends the id from the overridden answer.
            assertTrue(sent("api/op/couponReceive").contains("couponIds=9"));
            assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        }
    }

    // Turning the phone while the offered coupons are shown keeps My coupons and the offer open.
    @Test
    public void offeredCouponsSurviveRotation() {
        login();
        Backend.answer(OFFERED, "{\"success\":true,\"message\":\"\",\"entity\":[{\"id\":\"9\",\"type\":2,\"limitAtion\":\"30\","
                + "\"minAmount\":\"200\",\"timeType\":2,\"receive\":false}]}");
        try (ActivityController<CouponActivity> c = open(CouponActivity.class, null)) {
            tap(c.get().findViewById(R.id.my_take_coupon));
            Screens.run(1000);
            // recreate destroys and rebuilds the activity as a configuration change would; the
            // asserts then look the dialog up again in the new activity's fragment manager.
            c.recreate();
            // A longer run than after the tap, so any reload the rebuilt activity starts has
            // answered.
            Screens.run(1500);
            assertFalse(c.get().isFinishing());
            DialogFragment offered = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("TakeCouponDialog");
            assertTrue(offered != null && offered.getDialog().isShowing());
        }
    }

    // Gift cards: the list, and activating a card typed into the popup.
    @Test
    public void giftCardActivate() {
        login();
        try (ActivityController<CouponActivity> c = open(CouponActivity.class, null)) {
            CouponActivity a = c.get();
            // The gift-card tab is picked by its label.
            tap(Screens.withText(root(a), "礼品卡"));
            List<String> shown = Screens.texts(root(a));
            assertTrue(shown.toString(), shown.contains("KC20240601"));
            assertTrue(shown.contains("考研政治全程班"));
            assertTrue(shown.contains("100.0"));
            tap(a.findViewById(R.id.gift_activation));
            ((EditText) popup().findViewById(R.id.edit_account_num)).setText("KC20240702");
            ((EditText) popup().findViewById(R.id.edit_account_pwd)).setText("503318");
            tap(popup().findViewById(R.id.now_activation));
            Screens.run(1500);
            String sentCard = sent("api/op/activateGiftCardCode");
            // The activation sends id=0 together with the typed code and password.
            assertTrue(sentCard, sentCard.contains("id=0") && sentCard.contains("code=KC20240702") && sentCard.contains("codePwd=503318"));
            // an activated card reloads the list
            List<String> all = Backend.requests();
            // The very last recorded request must be the list reload, so nothing else may be sent
            // after activation.
            assertTrue(all.get(all.size() - 1).startsWith("/api/op/giftCardList?"));
        }
    }

    // A course page's "领取优惠券" lists the course's coupons; tapping an unclaimed one claims it.
    @Test
    public void claimCouponOnCoursePage() {
        login();
        try (ActivityController<CourseDetailActivity> c = open(CourseDetailActivity.class, coursePage())) {
            CourseDetailActivity a = c.get();
            tap(Screens.withText(root(a), "领取优惠券"));
            Screens.run(1000);
            // The course id comes from coursePage.
            assertTrue(sent("api/op/getCourseCouponList").contains("courseId=12"));
            DialogFragment coupons = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CourseCouponDialog");
            View dialog = coupons.getDialog().getWindow().getDecorView();
            List<String> shown = Screens.texts(dialog);
            assertTrue(shown.toString(), shown.contains("满100元可用"));
            // The list holds one already claimed coupon beside the one tapped below.
            assertTrue(shown.contains("已领取"));
            tap((View) Screens.withText(dialog, "立即领取").getParent());
            Screens.run(1000);
            assertTrue(sent("api/op/couponReceive").contains("couponIds=5"));
            assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        }
    }

    // My account shows the balance and its history.
    @Test
    public void balanceAndHistory() {
        login();
        try (ActivityController<MyAccountActivity> c = open(MyAccountActivity.class, null)) {
            List<String> shown = Screens.texts(root(c.get()));
            assertTrue(shown.toString(), shown.contains("50.0"));
            assertTrue(shown.contains("现金充值"));
            assertTrue(shown.contains("30.0"));
            assertTrue(shown.contains("后台充值"));
            // Opening the account asks for the first page of history.
            assertTrue(sent("api/account/queryUserAccountHistories").contains("currentPage=1"));
        }
    }

    // Coming back to My account after loading a second page of history shows page 1 afresh, no row twice.
    @Test
    public void returningToAccountReloadsFirstPage() {
        login();
        String history = "api/account/queryUserAccountHistories";
        // Two rows and two pages, so the first load leaves room for a load-more.
        Backend.answer(history, "{\"success\":true,\"message\":\"\",\"entity\":{\"pages\":2,\"list\":["
                + "{\"actHistoryType\":\"CASHLOAD\",\"trxAmount\":30.0,\"createTime\":\"2024-05-18 20:15:00\"},"
                + "{\"actHistoryType\":\"ADMINLOAD\",\"trxAmount\":20.0,\"createTime\":\"2024-05-10 09:00:00\"}]}}");
        try (ActivityController<MyAccountActivity> c = open(MyAccountActivity.class, null)) {
            RecyclerView list = c.get().findViewById(R.id.my_account_recyclerView);
            // Set after open, so only the load-more gets this one-row page, growing the list from
            // 2 to 3 rows.
            Backend.answer(history, "{\"success\":true,\"message\":\"\",\"entity\":{\"pages\":2,\"list\":["
                    + "{\"actHistoryType\":\"SALES\",\"trxAmount\":12.5,\"createTime\":\"2024-04-01 10:00:00\"}]}}");
            pullUp(c.get().findViewById(R.id.my_account_refresh));
            assertTrue(sent(history).contains("currentPage=2"));
            assertEquals(3, list.getAdapter().getItemCount());
            // Handed back before returning, so the reload gets the normal answer.
            Backend.answer(history, null);
            // Leaving and coming back runs onPause, onStop, onRestart, onStart and onResume in
            // that order.
            c.pause().stop().restart().start().resume();
            Screens.run(1500);
            assertTrue(sent(history).contains("currentPage=1"));
            // A count of 2 instead of more than 3 means page 1 replaced the old rows instead of
            // being appended.
            assertEquals(2, list.getAdapter().getItemCount());
        } finally {
            // history is not in reset's list, so it is handed back here, and the finally block
            // does so even when an assert fails.
            Backend.answer(history, null);
        }
    }

    // ---- rules the jobs rest on ----

    // Paying by balance when it can't cover the price creates no order: it offers a top-up instead.
    @Test
    public void shortBalanceOffersTopUpInsteadOfOrder() {
        login();
        try (ActivityController<SubmitOrderActivity> c = open(SubmitOrderActivity.class, courseOrder())) {
            SubmitOrderActivity a = c.get();
            // Balance pay is chosen; submitCourseOrder shows a 50.0 balance against a 199.0 price,
            // so it cannot cover the order.
            tap(a.findViewById(R.id.pay_account_btn));
            tap(a.findViewById(R.id.pay_now_btn));
            // Paying now with too little balance shows a top-up amount popup instead of ordering.
            tap(Screens.withText(popup(), "200元"));
            assertEquals(200.0, next(a, RechargeActivity.class).getDoubleExtra(Constant.RECHARGE_PRICE, 0), 0.001);
            // Every request this test made is checked, so a createOrder at any point fails.
            for (String r : Backend.requests()) assertFalse(r, r.startsWith("/api/order/createOrder"));
        }
    }

    // A refused order shows the server's message and goes no further.
    @Test
    public void refusedOrderIsShown() {
        login();
        // A refused answer carries success false and the message the screen must show.
        Backend.answer(CREATE, "{\"success\":false,\"message\":\"该课程已下架\"}");
        try (ActivityController<SubmitOrderActivity> c = open(SubmitOrderActivity.class, courseOrder())) {
            SubmitOrderActivity a = c.get();
            tap(a.findViewById(R.id.pay_alipay_btn));
            tap(a.findViewById(R.id.pay_now_btn));
            Screens.run(1000);
            assertEquals("该课程已下架", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    // A failed load offers a retry, which loads the account again; no orders shows the empty view.
    @Test
    public void failedLoadRetriesAndNoOrdersIsEmpty() {
        login();
        // An empty body makes the account load fail, which puts up the retry text.
        Backend.answer(ACCOUNT, "");
        try (ActivityController<MyAccountActivity> c = open(MyAccountActivity.class, null)) {
            View retry = Screens.withText(root(c.get()), "加载失败，点击重试");
            assertNotNull(retry);
            // Handed back before the retry, so the retry gets the normal account answer.
            Backend.answer(ACCOUNT, null);
            tap(retry);
            Screens.run(1500);
            assertTrue(Screens.texts(root(c.get())).contains("现金充值"));
        }
        // Zero pages and an empty list is the answer that must show the empty view.
        Backend.answer(ORDERS, "{\"success\":true,\"message\":\"\",\"entity\":{\"pages\":0,\"list\":[]}}");
        try (ActivityController<MyOrderActivity> c = open(MyOrderActivity.class, null)) {
            assertTrue(Screens.texts(root(c.get())).contains("您还没有任何订单数据呢,快去选课吧!"));
        }
    }

    // Loading more orders past the last one ends the load-more, and the next pull-up asks for nothing.
    @Test
    public void noMoreOrdersEndsLoadMore() {
        login();
        try (ActivityController<MyOrderActivity> c = open(MyOrderActivity.class, null)) {
            MyOrderActivity a = c.get();
            // Set after the first load, so only the load-more gets page 1 of 1 with no rows, past
            // the last order.
            Backend.answer(ORDERS, "{\"success\":true,\"message\":\"\",\"entity\":{\"pages\":1,\"list\":[]}}");
            // Scrolling far down brings the list to its end, where a pull-up counts as loading
            // more.
            a.findViewById(R.id.my_order_recyclerView).scrollBy(0, 10000);
            pullUp(a.findViewById(R.id.my_order_refresh));
            assertTrue(sent(ORDERS).contains("currentPage=2"));
            // The loading footer is gone once the empty page answers.
            assertFalse(Screens.texts(root(a)).contains("加载中..."));
            int asked = Backend.requests().size();
            pullUp(a.findViewById(R.id.my_order_refresh));
            // The second pull-up must send no request at all once the end is reached.
            assertEquals(asked, Backend.requests().size());
        }
    }

    // A guest claiming a course coupon is sent to log in first.
    @Test
    public void guestClaimingCouponLogsInFirst() {
        // No login call here, so this test stores no user id before the tap.
        try (ActivityController<CourseDetailActivity> c = open(CourseDetailActivity.class, coursePage())) {
            tap(Screens.withText(root(c.get()), "领取优惠券"));
            next(c.get(), LoginActivity.class);
            // The coupon list must not be asked for before logging in.
            for (String r : Backend.requests()) assertFalse(r, r.startsWith("/api/op/getCourseCouponList"));
        }
    }

    // ---- helpers ----

    private static Context app() {
        // The Robolectric application serves as the Context for preferences and intents.
        return RuntimeEnvironment.getApplication();
    }

    /** A user past the privacy consent (SplashActivity's initAPP), with what LoginActivity stores after a login. */
    private static void login() {
        // initAPP runs before the keys are stored, as after the privacy consent; then user id 1
        // and a name are put in preferences.
        DemoApplication.getInstance().initAPP();
        PreferencesUtils.putInt(app(), Constant.USERIDKEY, 1);
        PreferencesUtils.putString(app(), Constant.USER_NAME_KEY, "学员");
    }

    /** The extras CourseDetailActivity gives SubmitOrderActivity for a course to buy. */
    private static Bundle courseOrder() {
        Bundle b = new Bundle();
        b.putInt(Constant.COURSEID, 12);
        b.putString(Constant.COURSE_TYPE_KEY, "VIDEO");
        b.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE);
        return b;
    }

    /** The extras CourseListActivity gives CourseDetailActivity for a course. */
    private static Bundle coursePage() {
        Bundle b = new Bundle();
        b.putInt(Constant.COURSEID, 12);
        b.putString(Constant.COURSE_TYPE_KEY, "VIDEO");
        b.putString(Constant.COURSE_NAME, "考研政治全程班");
        return b;
    }

    /** The extras SubmitOrderActivity gives SureOrderActivity for a created order. */
    private static Bundle sureOrder(String payType, String orderType) {
        Bundle b = new Bundle();
        // The balance travels as a String extra while the price is a double.
        b.putString(Constant.ACCOUNT_BANLANCE, "50.0");
        b.putString(Constant.ORDER_NUM_KEY, ORDER_NO);
        b.putString(Constant.SHOP_DATA, "12-COURSE-1");
        b.putString(Constant.PAY_TYPE, payType);
        b.putString(Constant.ORDER_TYPE_KEY, orderType);
        b.putDouble(Constant.ORDER_PRICE_KEY, 199.0);
        return b;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(app(), cls);
        // Null extras leave the intent without any.
        if (extras != null) intent.putExtras(extras);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            // The activity class is recovered by name from the intent's component, which is why
            // the unchecked cast is suppressed.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, post-create, resume and visible.
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            Screens.run(1500);
            return c;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion error.
            throw new AssertionError(e);
        }
    }

    /** A tap, then the frame after it (ButterKnife's click debouncer re-arms there). */
    private static void tap(View v) {
        // After the click, idling the main looper runs what the click posted, so a next tap is
        // taken as a new click.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown row of a list. */
    /** A finger drawn up over the view, as at a list's end to load more, and held still before it lifts (no fling). */
    private static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        // Down at y 600, then a move to y 200 within 50 ms: 400 px up.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        // A second move at the same y, 950 ms later, leaves no speed at the lift, so the release
        // is not a fling.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 200, 0));
        // Lets the load-more request answer and the list update before the caller checks.
        Screens.run(1500);
    }

    private static View row(Activity a, int list, int position) {
        // Only a laid-out row has a view holder; a position off screen gives null and reading
        // itemView throws.
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View root(Activity a) {
        // The decor view covers the activity's own window; popups and dialogs are separate
        // windows, which is why popup() and the dialogs' decor views are searched apart.
        return a.getWindow().getDecorView();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // getNextStartedActivity takes the intent off the queue, so a second call sees the next
        // start.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The content of the popup shown last. */
    private static View popup() {
        // Only the most recent popup is returned, so a test must act on a popup before another
        // opens.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("popup shown", p != null && p.isShowing());
        return p.getContentView();
    }

    /** The form body of the last request to the path, decoded. */
    private static String sent(String path) {
        String last = null;
        // The loop keeps the last match, and the '?' after the path stops a longer path sharing
        // the prefix from matching.
        for (String r : Backend.requests()) if (r.startsWith("/" + path + "?")) last = r;
        assertNotNull("no request to " + path, last);
        try {
            // Only the text after the first '?' is decoded; every matched request has one, since
            // the match requires it.
            return URLDecoder.decode(last.substring(last.indexOf('?') + 1), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
