/*
 * Backs a quick adapter of course list items with a caller-given layout. It keeps a user id, read
 * from preferences under Constant.USERIDKEY when constructed and replaceable through setUserId.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.List;

public class ExperCourseListAdapter extends BaseQuickAdapter<CourseListEntity.EntityBean.ListBean, BaseViewHolder> {
    private int userId;

    public ExperCourseListAdapter(int layoutResId, List<CourseListEntity.EntityBean.ListBean> data, Context mContext) {
        super(layoutResId, data);
        // The id is read only once here, so the adapter sees later preference changes only through
        // setUserId.
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseListEntity.EntityBean.ListBean item) {


    }


    public void setUserId(int id) {
        this.userId = id;
    }
}
