/*
 * Binds each expert question to a row: the asker's avatar and display name, the creation time, the
 * question text, an attendee count, and a child click on the pay-to-look view. It also keeps a
 * user id from preferences, replaceable through setUserId.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.ExpertQuestionListEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class ExperQuestionListAdapter extends BaseQuickAdapter<ExpertQuestionListEntity.EntityBean.ListBean, BaseViewHolder> {
    private int userId;

    public ExperQuestionListAdapter(int layoutResId, List<ExpertQuestionListEntity.EntityBean.ListBean> data, Context mContext) {
        super(layoutResId, data);
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertQuestionListEntity.EntityBean.ListBean item) {
        SimpleDraweeView simg = helper.getView(R.id.question_list_avatar_simg);

        // A missing user or avatar shows the bundled default avatar. Otherwise the avatar value is
        // turned into an online picture URI.
        if (item.getUser() == null || item.getUser().getAvatar() == null) {
            simg.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        } else {
            simg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar() + ""));
        }
        if (item.getUser() != null) {
            String nickName = item.getUser().getNickname();
            String userMail = item.getUser().getEmail();
            String phone = item.getUser().getMobile();

            // The name falls back from nickname to mobile number to email, and the email is shown
            // even when it too is empty.
            if (!TextUtils.isEmpty(nickName)) {
                helper.setText(R.id.question_item_username, item.getUser().getNickname());
            } else {
                if (!TextUtils.isEmpty(phone)) {
                    helper.setText(R.id.question_item_username, phone);
                } else {
                    helper.setText(R.id.question_item_username, userMail);
                }
            }
        }
        helper.setText(R.id.question_item_comment_time, item.getCreateTime());
        helper.setText(R.id.question_list_content, item.getContext());
        // The count is turned into a string because an int passed to setText would be taken as a
        // string resource id.
        helper.setText(R.id.question_list_onlook_num, item.getAttendNum() + "");
        // Registers the view for the adapter's item-child click callback, so the adapter's owner
        // handles this tap.
        helper.addOnClickListener(R.id.question_list_payone_look);

    }

    public void setUserId(int id) {
        this.userId = id;
    }
}
