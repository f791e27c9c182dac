/*
 * Binds one membership purchase record: the shop name, the creation time and the price. The
 * constructor passes only the layout, so the rows come from whatever data is later given to the
 * base adapter.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.UserMemberBuyRecord;

public class MyMemberAdapter extends BaseQuickAdapter<UserMemberBuyRecord.EntityBean.ListBean, BaseViewHolder> {
    public MyMemberAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMemberBuyRecord.EntityBean.ListBean item) {
        // The price is shown after a yen sign (U+00A5) by string concatenation.
        helper.setText(R.id.member_record_name, item.getShopName())
                .setText(R.id.member_record_date, item.getCreateTime())
                .setText(R.id.member_record_price, "\u00A5" + item.getPrice())
        ;
    }
}
