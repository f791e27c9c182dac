/*
 * Binds one order row. The status string decides which payment markers and cancel button show, and
 * sets the state label and its color. The row also shows the order number and total. It then fills
 * a nested, non-scrolling list with a MyOrderChildAdapter for the order's detail lines. This
 * class's own context field, set from the activity, supplies the colors, the layout manager and
 * the child adapter.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.MyOrderActivity;
import com.talrivel.dasheng.entity.MyOrderEntity;

import java.util.List;

/**
 * 我的订单列表adapter
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderEntity.EntityBean.ListBean, BaseViewHolder> {
    /**
     * This field hides the base adapter's mContext of the same name, and every use in this class
     * reads this one.
     */
    private Context mContext;

    public MyOrderAdapter(int layoutId, List<MyOrderEntity.EntityBean.ListBean> datas, MyOrderActivity myOrderActivity) {
        super(layoutId, datas);
        this.mContext = myOrderActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderEntity.EntityBean.ListBean item) {
        String orderStatus = item.getOrderStatus();
        // A null status throws a NullPointerException that is not caught here. A status outside
        // these four cases leaves the markers, cancel button and label as the reused holder last
        // had them.
        switch (orderStatus) {
            case "SUCCESS":
                // Only a successful order shows the paid marker, and only an unpaid one shows the
                // unpaid marker and the cancel button.
                helper.setGone(R.id.order_pay_ed, true);
                helper.setGone(R.id.order_pay_not, false);
                // The cancel button is made invisible rather than gone, so it keeps its space in
                // the row.
                helper.setVisible(R.id.order_cancel, false);
                helper.setText(R.id.order_pay_state, "查看详情 >");
                helper.setTextColor(R.id.order_pay_state, mContext.getResources().getColor(R.color.col_3e83e5));
                break;
            case "INIT":
                helper.setGone(R.id.order_pay_ed, false);
                helper.setGone(R.id.order_pay_not, true);
                helper.setVisible(R.id.order_cancel, true);
                helper.setText(R.id.order_pay_state, "去支付 >");
                helper.setTextColor(R.id.order_pay_state, mContext.getResources().getColor(R.color.col_f40002));
                break;
            case "CANCEL":
                helper.setGone(R.id.order_pay_ed, false);
                helper.setGone(R.id.order_pay_not, false);
                helper.setVisible(R.id.order_cancel, false);
                helper.setText(R.id.order_pay_state, "已取消");
                helper.setTextColor(R.id.order_pay_state, mContext.getResources().getColor(R.color.col_71777d));
                break;
            case "REFUND":
                helper.setGone(R.id.order_pay_ed, false);
                helper.setGone(R.id.order_pay_not, false);
                helper.setVisible(R.id.order_cancel, false);
                helper.setText(R.id.order_pay_state, "已退费");
                helper.setTextColor(R.id.order_pay_state, mContext.getResources().getColor(R.color.col_71777d));
                break;
        }
        // The cancel click listener is registered on every row whatever the status; clicks are
        // reported through the adapter's child-click listener.
        helper.addOnClickListener(R.id.order_cancel);

        helper.setText(R.id.my_order_num, item.getOrderNo());
        helper.setText(R.id.order_total_price, (String.valueOf(item.getRealPrice())));
        RecyclerView orderChildRecyclerView = helper.getView(R.id.order_child_recyclerView);

        // A new layout manager is created on every bind, with vertical scrolling turned off so the
        // inner list does not scroll inside the outer one.
        orderChildRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // A new child adapter is created on every bind from the order's detail list, with the
        // order number, a false flag and this class's context.
        MyOrderChildAdapter childAdapter = new MyOrderChildAdapter(R.layout.item_my_order_child_list, item.getOrderDetailsList(), false, item.getOrderNo(), mContext);
        // Item clicks on the detail rows are turned off.
        childAdapter.setOnItemClickListener(null);//保证不点击方法
        orderChildRecyclerView.setAdapter(childAdapter);


    }


}
