/*
 * Fills each membership option row with its name and price. The row background is chosen by the
 * item's checked flag, so the selected option is drawn with the orange outline and the rest with
 * the gray one.
 */
package com.talrivel.dasheng.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.UserMemberListEntity;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<UserMemberListEntity.EntityBean, BaseViewHolder> {

    public MemberListAdapter(int layoutResId, @Nullable List<UserMemberListEntity.EntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserMemberListEntity.EntityBean item) {
        helper.setText(R.id.member_title, item.getMemberName())
                .setText(R.id.member_price, String.valueOf(item.getPrice()));
        // Both branches set a background, so a recycled row always matches its current item's
        // checked state.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.member_layout, R.drawable.btn_shape_orange_null);
        } else {
            helper.setBackgroundRes(R.id.member_layout, R.drawable.btn_shape_gray_small);
        }
    }


}
