/*
 * Binds one comment per row: the author's avatar, nickname, creation time and content. The reply
 * button is registered as a child click, so taps on it go to the item-child click listener that
 * the owner sets on the adapter.
 */
package com.talrivel.dasheng.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.AllCommentEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

public class AllCommentAdapter extends BaseQuickAdapter<AllCommentEntity.EntityBean.ListBean, BaseViewHolder> {

    public AllCommentAdapter() {
        super(R.layout.item_all_comment_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCommentEntity.EntityBean.ListBean item) {
        //头像
        ((SimpleDraweeView) helper.getView(R.id.item_user_icon))
                .setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar()));

        helper.setText(R.id.item_user_name, item.getUser().getNickname())
                .setText(R.id.item_comment_date, item.getCreateTime())
                .setText(R.id.item_comment_content, Html.fromHtml(item.getContent()))
                .addOnClickListener(R.id.item_reply_comment);
    }
}
