/*
 * Binds each subordinate promoter into a row, using a caller-given layout, that shows the name,
 * customer count, creation time and a plus-prefixed income total.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.AgentUserListBean;

import java.util.List;

/**
 * 下级推广人
 */
public class SubordinatePromoterAdapter extends BaseQuickAdapter<AgentUserListBean.AgentUserBean, BaseViewHolder> {

    public SubordinatePromoterAdapter(int layoutResId, List<AgentUserListBean.AgentUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentUserListBean.AgentUserBean item) {
        // The customer count goes through String.valueOf so it is shown as text. If it is an int,
        // passing it directly would select the setText overload that takes a string resource id.
        // The income total gets a plus prefix, so 88 shows as +88.
        helper
                .setText(R.id.agent_name, item.getAgentUserName())
                .setText(R.id.agent_num, String.valueOf(item.getCustomerNum()))
                .setText(R.id.income_date, item.getCreateTime())
                .setText(R.id.income_price, "+" + item.getAgentIncome().getIncomeSumPrice())
        ;


    }
}
