/*
 * Shows one order. Its number, time, price fields and item list come from the launching intent's
 * extras, while the course and coupon name lists are fetched by the presenter using the order id.
 * initData fills the static parts, shows the loading view and fires getOrderInfoActivity. The
 * presenter later calls setOrderCourse and setOrderCoupon, each of which reveals its own section
 * and the shared container. Click handlers lead back, to the course list or to the coupon list.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.MyOrderChildAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.OrderDetailContract;
import com.talrivel.dasheng.entity.MyOrderEntity;
import com.talrivel.dasheng.entity.OrderDetailEntity;
import com.talrivel.dasheng.presenter.OrderDetailPresenter;
import com.talrivel.dasheng.util.Constant;

import java.util.List;

/**
 * description : 订单详情类
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, OrderDetailEntity> implements OrderDetailContract.View {

    /**
     * These views are assigned by OrderDetailActivity_ViewBinding and set back to null on unbind.
     */
    RecyclerView orderDetailListView;
    RecyclerView orderCourseList;
    RecyclerView orderCouponList;
    TextView orderDetailNum;
    TextView orderDetailTime;
    TextView orderDetailRealPrice;
    TextView orderDetailYhPrice;
    TextView orderDetailAllPrice;
    LinearLayout orderCourseCoupon;
    LinearLayout orderCourse;
    LinearLayout orderCoupon;

    /**
     * All of these are read from the intent extras; if the intent has no extras they stay null.
     */
    private String time, allPrice, yhPrice, realPrice, orderId;
    private List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> orderData;
    private String orderNum;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.detail_content);
    }

    @Override
    public OrderDetailPresenter getPresenter() {
        // Returns a fresh presenter without keeping it; initData reaches it through mPresenter.
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // Attaches the view before the request below, so the presenter's callbacks have a view to
        // call.
        mPresenter.attachView(this, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            time = bundle.getString("time");
            allPrice = bundle.getString("allPrice");
            yhPrice = bundle.getString("yhPrice");
            realPrice = bundle.getString("realPrice");
            orderId = bundle.getString("orderId");
            orderNum = bundle.getString(Constant.ORDER_NUM_KEY);
            // The cast is unchecked, so the sender must put a serializable list of order detail
            // beans under ORDER_CHILD_DATA_KEY.
            orderData = (List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean>) bundle.getSerializable(Constant.ORDER_CHILD_DATA_KEY);
        }
        orderCourseList.setLayoutManager(new LinearLayoutManager(this));
        orderCourseList.setHasFixedSize(true);
        // Nested scrolling is turned off on the three lists so they do not take part in nested
        // scrolling with an enclosing scrolling parent.
        orderCourseList.setNestedScrollingEnabled(false);
        orderCouponList.setLayoutManager(new LinearLayoutManager(this));
        orderCouponList.setHasFixedSize(true);
        orderCouponList.setNestedScrollingEnabled(false);
        orderDetailNum.setText(orderNum);
        orderDetailTime.setText(time);
        // Prices are shown as passed, with a yuan sign in front, so "99.00" becomes "¥99.00". No
        // number parsing or rounding happens here.
        orderDetailRealPrice.setText(String.format("¥%s", realPrice));
        orderDetailYhPrice.setText(String.format("¥%s", yhPrice));
        orderDetailAllPrice.setText(String.format("¥%s", allPrice));
        orderDetailListView.setLayoutManager(new LinearLayoutManager(this));
        MyOrderChildAdapter myOrderChildAdapter = new MyOrderChildAdapter(R.layout.item_my_order_child_list, orderData, true, orderNum, this);
        orderDetailListView.setNestedScrollingEnabled(false);
        orderDetailListView.setAdapter(myOrderChildAdapter);
        // The loading view covers only the presenter request; the fields above are already filled.
        showLoadingView();
        mPresenter.getOrderInfoActivity(orderId);
    }

    @Override
    public void setOrderCourse(List<OrderDetailEntity.EntityBean.NameBean> nameBeans) {
        // The course and coupon sections share the orderCourseCoupon container, so either callback
        // makes it visible. A section whose callback never comes stays as the layout declares it.
        orderCourseCoupon.setVisibility(View.VISIBLE);
        orderCourse.setVisibility(View.VISIBLE);
        orderCourseList.setAdapter(new NameAdapter(nameBeans));

    }

    @Override
    public void setOrderCoupon(List<OrderDetailEntity.EntityBean.NameBean> nameBeans) {
        orderCourseCoupon.setVisibility(View.VISIBLE);
        orderCoupon.setVisibility(View.VISIBLE);
        orderCouponList.setAdapter(new NameAdapter(nameBeans));

    }

    @Override
    public void showDataSuccess(OrderDetailEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void setAdapter() {

    }

    /**
     * Static, so it holds no reference to the activity. It binds each name bean's text into
     * item_name of layout_item_name_list.
     */
    private static class NameAdapter extends BaseQuickAdapter<OrderDetailEntity.EntityBean.NameBean, BaseViewHolder> {

        public NameAdapter(List<OrderDetailEntity.EntityBean.NameBean> nameBeans) {
            super(R.layout.layout_item_name_list, nameBeans);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderDetailEntity.EntityBean.NameBean nameBean) {
            baseViewHolder.setText(R.id.item_name, nameBean.getName());
        }
    }

    /*通过viewbinding解决点击事件*/
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_back:
                finish();
                break;
            // The course and coupon rows open their list screens without passing any order data.
            case R.id.order_my_course:
                startActivity(MyCourseAct.class);
                break;
            case R.id.order_my_coupon:
                startActivity(CouponActivity.class);
                break;
        }
    }
}
