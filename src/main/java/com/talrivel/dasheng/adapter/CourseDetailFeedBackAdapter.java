/*
 * Binds each course review into a row: the reviewer's avatar, loaded from a URI that
 * UriUtils.getUri builds from Constant.ONLINEPIC and the avatar value, plus the nickname, creation
 * time, comment text and a star rating taken from the review's multiple.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 评论列表的适配器
 */
public class CourseDetailFeedBackAdapter extends BaseQuickAdapter<CourseDetailEntity.FeedBackEntity.EntityBean.ListBean, BaseViewHolder> {

    public CourseDetailFeedBackAdapter(int layoutResId, List<CourseDetailEntity.FeedBackEntity.EntityBean.ListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailEntity.FeedBackEntity.EntityBean.ListBean item) {
        SimpleDraweeView userPic = helper.getView(R.id.feedback_userpic_simg);
        // A null or empty avatar is skipped.
        if (item.getUser() != null && item.getUser().getAvatar() != null && !TextUtils.isEmpty(""+item.getUser().getAvatar())) {
            // Without a usable avatar the reused view's image is cleared.
            userPic.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar() + ""));
        } else {
            userPic.setImageURI((Uri) null);
        }
        // With no user, the nickname text is left as the reused row had it, unlike the avatar,
        // which is cleared.
        if (item.getUser() != null) {
            helper.setText(R.id.feedback_userName_tv, item.getUser().getNickname());
        }
        // Date and comment are shown exactly as the entity gives them, with no formatting here.
        helper.setText(R.id.feedback_comment_date, item.getCreateTime())
                .setText(R.id.feedback_content_tv, item.getComment());
        //显示多少星星
        MaterialRatingBar ratingBar = helper.getView(R.id.feedback_rating_bar);
        // The multiple is a float, so a fractional multiple can show a partial star.
        ratingBar.setRating(item.getMultiple());
    }
}
