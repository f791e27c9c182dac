/*
 * Fills each onlooker row with an avatar image, built by UriUtils from the user's avatar path, or
 * from a local default picture when that path is blank.
 */
package com.talrivel.dasheng.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.QuestionDetailEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

/**
 * 问题围观用户的头像
 */
public class UserAvatarsAdapter extends BaseQuickAdapter<QuestionDetailEntity.LookData.EntityBean, BaseViewHolder> {

    // Rows always use their own item layout; the id passed in is not used.
    public UserAvatarsAdapter(int layoutResId, List<QuestionDetailEntity.LookData.EntityBean> data) {
        super(R.layout.item_user_avatars, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailEntity.LookData.EntityBean item) {
        // TextUtils.isEmpty treats both null and "" as missing, so either falls back to
        // me_default_avatar under LOCALRESOURCE; any other value goes to UriUtils under ONLINEPIC.
        SimpleDraweeView avatar = helper.getView(R.id.user_avatar);
        // Users without an avatar get the default one.
        if (TextUtils.isEmpty(item.getAvatar())) {
            avatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        } else {
            avatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getAvatar()));
        }
    }
}
