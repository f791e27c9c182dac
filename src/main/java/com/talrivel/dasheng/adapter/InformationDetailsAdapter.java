/*
 * Binds recommended articles to rows showing a title, creation time, click count with a view
 * suffix, and a cover image from the large mobile URL. The headline view in the row layout is
 * hidden for every entry.
 */
package com.talrivel.dasheng.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.InformationListEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class InformationDetailsAdapter extends BaseQuickAdapter<InformationListEntity.EntityBean.RecommendListBean, BaseViewHolder> {

    public InformationDetailsAdapter(int layoutResId, List<InformationListEntity.EntityBean.RecommendListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListEntity.EntityBean.RecommendListBean item) {
        // The headline is hidden again on each bind, so no row in this list shows it.
        TextView headline = helper.getView(R.id.tv_headline);
        headline.setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_count, item.getClickNum() + "浏览");
        SimpleDraweeView draweeView = helper.getView(R.id.course_img);
        // The image map chain is read without null checks, so each entry needs an image map with a
        // large mobile URL.
        draweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
    }
}
