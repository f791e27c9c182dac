package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.InComeListEntity;

import java.util.List;

/**
 * 代理人收益列表：课程名、时间、收益金额
 */
public class TotalIncomeCenterAdapter extends BaseQuickAdapter<InComeListEntity.EntityBean, BaseViewHolder> {

    // Rows always use their own item layout; the id passed in is not used.
    public TotalIncomeCenterAdapter(int layoutResId, List<InComeListEntity.EntityBean> data) {
        super(R.layout.item_total_income_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InComeListEntity.EntityBean item) {
        // An income of 12.5 shows as "+12.5".
        helper.setText(R.id.course_name, item.getCourseName())
                .setText(R.id.income_date, item.getCreateTime())
                .setText(R.id.income_price, "+" + item.getIncomePrice());
    }
}
