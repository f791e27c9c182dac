/*
 * Binds each class-group entry to a row showing a small cover image, a full marker, the name,
 * summary, member count and topic count. The cover is set only when the entry carries an image
 * map, and the subtitle view is hidden on every row.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

/**
 * ...我的  班群全部列表
 */

public class ClassAllListAdapter extends BaseQuickAdapter<ClassAllEntity.EntityBean.ListBean, BaseViewHolder> {

    public ClassAllListAdapter(int layoutResId, List<ClassAllEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAllEntity.EntityBean.ListBean item) {
        SimpleDraweeView view_icon = helper.getView(R.id.item_class_all_img);
        if(item.getImageMap()!=null){
            view_icon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImageMap().getMobileUrlMap().getSmall()));
        }

        // Only a full value of 1 shows the marker; setVisible hides it while keeping its space in
        // the row.
        if (item.getFull() == 1) {
            helper.setVisible(R.id.item_class_all_full, true);
        } else {
            helper.setVisible(R.id.item_class_all_full, false);
        }
        helper.setText(R.id.item_class_all_name, item.getName());
        helper.setGone(R.id.item_class_all_subName, false);
        helper.setText(R.id.item_class_all_desc, item.getSummary());
        helper.setText(R.id.item_class_all_member, item.getStudentCount());
        helper.setText(R.id.item_class_all_topic, item.getTopicCount());

    }
}
