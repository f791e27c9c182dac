/*
 * Binds live interactive class entries into a fixed row layout, showing the name, the topic count
 * with a suffix, and a small mobile image loaded through Glide.
 */
package com.talrivel.dasheng.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LiveInteractiveEntity;

public class CourseClassAdapter extends BaseQuickAdapter<LiveInteractiveEntity.EntityBean, BaseViewHolder> {

    public CourseClassAdapter() {
        // The row layout is fixed here, so callers supply only the data.
        super(R.layout.layout_item_course_class_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInteractiveEntity.EntityBean item) {
        helper.setText(R.id.class_title, item.getName());
        helper.setText(R.id.class_topic, item.getTopicCount() + "个话题");
        // getImageMap must be non-null. With no mobile URL map, the recycled image is cleared.
        if (item.getImageMap().getMobileUrlMap() != null) {
            // Only the small variant of the mobile URL map is loaded into the row's image view.
            Glide.with(mContext)
                    .load(item.getImageMap().getMobileUrlMap().getSmall())
                    .into((ImageView) helper.getView(R.id.class_image));
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into((ImageView) helper.getView(R.id.class_image));
        }
    }
}
