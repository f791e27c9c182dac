/*
 * Shows class-group topics, each with the author's avatar and nickname, post time, source class
 * name, title, HTML-stripped content and a grid of images. The class name is fixed per adapter at
 * construction and written to every row when non-empty. The image grid gets this adapter as its
 * delegate. A tap on any picture goes to the OnImageClickListener set by the caller, which
 * receives the whole grid rather than the tapped position.
 */
package com.talrivel.dasheng.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.ClassTopicListEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * ...我的  班群 -- 班群    班群列表
 */

public class ClassDetailsListAdapter extends BaseQuickAdapter<ClassTopicListEntity.EntityBean.ListBean, BaseViewHolder> implements BGANinePhotoLayout.Delegate {
    /**
     * Null until setOnImageClickListener is called; image taps are dropped while it is null.
     */
    private OnImageClickListener onImageClickListener;
    private String className;

    public ClassDetailsListAdapter(int layoutResId, List<ClassTopicListEntity.EntityBean.ListBean> data, String className) {
        super(layoutResId, data);
        this.className = className;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTopicListEntity.EntityBean.ListBean item) {
        SimpleDraweeView view_user_icon = helper.getView(R.id.topic_user_icon);
        // Avatar and nickname are written only when the topic carries a creator.
        if(item.getCreateUser()!=null){
            view_user_icon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getCreateUser().getAvatar()));
            helper.setText(R.id.topic_user_name, item.getCreateUser().getNickname());
        }

        helper.setText(R.id.topic_put_time, item.getCreateTime());
        if(!TextUtils.isEmpty(className)){
            helper.setText(R.id.topic_from, className);
        }
        helper.setText(R.id.topic_title, item.getTitle());
        helper.setText(R.id.topic_content, replaceHtml(item.getContent()));
        String pics = item.getTopicImages();
        // The image field is a comma-separated list of paths, so "a.jpg,b.jpg" gives two grid
        // cells.
        if (!TextUtils.isEmpty(pics)) {
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(pics.split(",")));
            BGANinePhotoLayout bgaNinePhotoLayout = helper.getView(R.id.topic_pic);
            bgaNinePhotoLayout.setDelegate(this);
            bgaNinePhotoLayout.setData(list);
        } else {
            // An empty list is set rather than skipping the grid, so a recycled row drops the
            // images of the topic it showed before.
            BGANinePhotoLayout bgaNinePhotoLayout = helper.getView(R.id.topic_pic);
            bgaNinePhotoLayout.setDelegate(this);
            bgaNinePhotoLayout.setData(new ArrayList<String>());
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (onImageClickListener != null) {
            onImageClickListener.onImageClick(ninePhotoLayout);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(BGANinePhotoLayout ninePhotoLayout);
    }

    public void setOnImageClickListener(OnImageClickListener itemChildClickListener) {
        this.onImageClickListener = itemChildClickListener;
    }

    /**
     * Formats epoch milliseconds as month-day hour:minute in the device's default time zone.
     */
    private String timeFormat(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(new Date(time));
    }

    /**
     * @param str
     * @return 删除Html 标签
     */
    public String replaceHtml(String str) {
        // Null or empty input returns "". Attributes with double-quoted values are dropped before
        // tags. Otherwise a ">" inside a value, as in <a title="a>b">, would end the tag early and
        // leave text behind. Example: "<p class=\"x\">Hi&nbsp;you</p>" becomes "Hiyou".
        if (!TextUtils.isEmpty(str)) {
            str = str.replaceAll("\\s\\w+=\"[^\"]+\"", "");
            // With attributes gone, this drops any opening or closing tag such as <p> or </p>.
            String regex = "</?[^>]+>";
            str = str.replaceAll(regex, "");
            str = str.replace("&nbsp;", "");
            // Line breaks and tabs are removed rather than turned into spaces, so words on two
            // lines run together.
            str = str.replaceAll("[\r\n\t]", "");
            return str.trim();
        }
        return "";
    }
}
