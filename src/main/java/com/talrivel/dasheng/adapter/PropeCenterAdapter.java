/*
 * Binds promoted course entries for a BaseQuickAdapter list, filling image, title, first teacher,
 * buy count and price from each item. The library calls convert once per bound row. A tap on the
 * row's button is routed back through the adapter's child-click listener rather than handled here.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.ExtensionEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class PropeCenterAdapter extends BaseQuickAdapter<ExtensionEntity.Entity.EntityBean, BaseViewHolder> {

    public PropeCenterAdapter(int layoutResId, List<ExtensionEntity.Entity.EntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionEntity.Entity.EntityBean item) {
        SimpleDraweeView view_item_btn = helper.getView(R.id.course_popularize_item_simg);
        view_item_btn.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImageMap().getMobileUrlMap().getLarge()));

        // A null or empty teacher list shows an empty author line; otherwise only the first
        // teacher's name appears. Registering course_popularize_btn makes taps on that button
        // reach the host's item child click listener.
        helper.setText(R.id.course_recommend_item_courseName_tv,item.getCourseName())
                .setText(R.id.course_recommend_item_author_tv, item.getTeacherList() == null||item.getTeacherList().isEmpty()?"":
                        item.getTeacherList().get(0).getTeacherName())
                .setText(R.id.course_recommend_item_buyNum_tv,String.valueOf(item.getBuyCount()))
                .setText(R.id.course_recommend_item_new_price_tv, String.valueOf(item.getRealPrice()))
                .addOnClickListener(R.id.course_popularize_btn);

    }
}
