/*
 * Fills each question row with the asker's avatar, a display name, the date, the question text and
 * the like count, all read from the item and its user.
 */
package com.talrivel.dasheng.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.MyQuestionEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionEntity.EntityBean.ListBean, BaseViewHolder> {
    public MyQuestionAdapter(int layoutResId, List<MyQuestionEntity.EntityBean.ListBean> mData) {
        super(layoutResId, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionEntity.EntityBean.ListBean item) {

        SimpleDraweeView headimg = helper.getView(R.id.question_user_avatar);
        // Concatenating with "" turns a null avatar into the text "null" instead of passing null
        // to getUri.
        headimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, "" + item.getUser().getAvatar()));
        // The name falls back from nickname to mobile number; when both are empty the row shows an
        // empty name.
        String userName = "";
        if (!TextUtils.isEmpty(item.getUser().getNickname())) {
            userName = item.getUser().getNickname();
        } else if (TextUtils.isEmpty(item.getUser().getNickname()) && !TextUtils.isEmpty(item.getUser().getMobile())) {
            userName = item.getUser().getMobile();
        }
        helper.setText(R.id.question_userName, userName).
                setText(R.id.question_date, item.getCreateTime()).
                setText(R.id.question_content, item.getContext());
        // Both branches set the same text, so isFree has no effect on what the like counter shows.
        if (item.getIsFree() != 1) {
            helper.setText(R.id.question_like_num, String.valueOf(item.getThumbNum()));
        } else {
            helper.setText(R.id.question_like_num, String.valueOf(item.getThumbNum()));
        }
    }
}
