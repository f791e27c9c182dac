/*
 * Binds the user's own class groups to the same row layout as the full list, filling a large cover
 * image, a full marker, the name, summary, member count and topic count. The cover is read without
 * checking the image map, so every entry must carry one. The subtitle view is always hidden.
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

public class ClassMyListAdapter extends BaseQuickAdapter<ClassAllEntity.EntityBean.ListBean, BaseViewHolder> {

    public ClassMyListAdapter(int layoutResId, List<ClassAllEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAllEntity.EntityBean.ListBean item) {
        SimpleDraweeView view_icon = helper.getView(R.id.item_class_all_img);
        view_icon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImageMap().getMobileUrlMap().getLarge()));

        // A full value of 1 shows the marker; any other value makes it invisible but still laid
        // out.
        if (item.getFull() == 1) {
            helper.setVisible(R.id.item_class_all_full, true);
        } else {
            helper.setVisible(R.id.item_class_all_full, false);
        }
        helper.setGone(R.id.item_class_all_subName, false);
        helper.setText(R.id.item_class_all_name, item.getName());
        helper.setText(R.id.item_class_all_desc, item.getSummary());
        helper.setText(R.id.item_class_all_member, item.getStudentCount());
        helper.setText(R.id.item_class_all_topic, item.getTopicCount());
    }
}
