/*
 * Adapter that fills each time-limited course row with the course name and the real price as text.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.RecommendEntity;

import java.util.List;

/**
 * 限时推荐课程：课程名和现价
 */
public class RecommendTimeLimitAdapter extends BaseQuickAdapter<RecommendEntity.EntityBean.CourseMapListBean, BaseViewHolder> {

    public RecommendTimeLimitAdapter(List<RecommendEntity.EntityBean.CourseMapListBean> data) {
        // The layout id is fixed here; the data list goes to BaseQuickAdapter, which calls convert
        // for each row.
        super(R.layout.item_recommend_time_limit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendEntity.EntityBean.CourseMapListBean item) {
        helper.setText(R.id.course_recommend_item_courseName_tv, item.getCourseName())
                .setText(R.id.course_recommend_item_new_price_tv, String.valueOf(item.getRealPrice()));
    }
}
