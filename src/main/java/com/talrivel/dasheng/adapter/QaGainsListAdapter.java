/*
 * Binds earnings records for a BaseQuickAdapter list: user nickname, question text with a colored
 * suffix, creation time and an amount prefixed with a plus sign.
 */
package com.talrivel.dasheng.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.QaGainsEntity;

public class QaGainsListAdapter extends BaseQuickAdapter<QaGainsEntity.EntityBean.ListBean, BaseViewHolder> {

    public QaGainsListAdapter() {
        super(R.layout.layout_item_gains_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaGainsEntity.EntityBean.ListBean item) {
        helper.setText(R.id.item_gains_list_user, item.getUser().getNickname());
        // The question text gets a space and a two-character suffix, and the span covers only the
        // last two characters. Example: content "abc" gives a length of 6, so characters 4 and 5
        // are colored and the space at index 3 is not.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getQaQuestion().getContext() + " 问题");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.col_222222)),
                spannableStringBuilder.length() - 2,
                spannableStringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.item_gains_list_content, spannableStringBuilder);
        helper.setText(R.id.item_gains_list_time, item.getCreateTime());
        helper.setText(R.id.item_gains_list_money, "+" + item.getAmount());
    }
}
