/*
 * Binds each sub-order detail of an order into a row, using a caller-given layout, that shows the
 * item's price and shop name.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.MyOrderEntity;

import java.util.List;

/**
 * 提交界面的子订单列表
 */
public class SubmitChildOrderAdapter extends BaseQuickAdapter<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean, BaseViewHolder> {

    public SubmitChildOrderAdapter(int layoutResId, List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean item) {
        // The price is turned into its plain Java string form, so 9.9 shows as 9.9, with no
        // currency symbol or fixed decimals added here.
        helper.setText(R.id.commodity_price,String.valueOf(item.getPrice()));
        item.getShopType();
        helper.setText(R.id.commodity_name,item.getShopName());


    }
}
