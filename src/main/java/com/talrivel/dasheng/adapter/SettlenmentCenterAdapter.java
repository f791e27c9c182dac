/*
 * Binds each agent settlement record into a quick-adapter row using a layout id given by the
 * caller. The row shows a review marker toggled by status, a cycle label, the creation time and a
 * signed balance.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.SettlementListEntity;

import java.util.List;

/**
 * 代理人结款管理
 */
public class SettlenmentCenterAdapter extends BaseQuickAdapter<SettlementListEntity.EntityBean.SettlementListBean, BaseViewHolder> {
    public SettlenmentCenterAdapter(int layoutResId, List<SettlementListEntity.EntityBean.SettlementListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementListEntity.EntityBean.SettlementListBean item) {
        // The under-review view is shown only while the status is 1.
        if (item.getStatus() == 1) {
            helper.setGone(R.id.under_review,true);
        } else {
            helper.setGone(R.id.under_review,false);
        }
        // The cycle number is wrapped into a label, so cycle 3 gives 第3期. The creation time is
        // shown as received. The balance gets a leading plus sign, so 120.5 shows as +120.5.
        helper
                .setText(R.id.agent_name,"第"+item.getCycleNum()+"期")
                .setText(R.id.income_date,item.getCreateTime())
                .setText(R.id.income_price,"+"+item.getBalancePrice())
        ;
    }
}
