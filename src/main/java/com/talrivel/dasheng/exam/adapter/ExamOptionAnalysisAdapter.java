package com.talrivel.dasheng.exam.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * 解析页的选项列表：选项字母和内容，用户选过的字母高亮
 */
public class ExamOptionAnalysisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final String userAnswer;

    /**
     * Items are the option texts (HTML) in order, keyed A, B, C... userAnswer holds the chosen keys,
     * e.g. "A" or "A,C". Rows always use their own item layout; the id passed in is not used.
     */
    public ExamOptionAnalysisAdapter(int layoutResId, List<String> data, Context context, String userAnswer, boolean isMulti) {
        super(R.layout.item_exam_option_analysis, data);
        this.userAnswer = userAnswer == null ? "" : userAnswer;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String key = String.valueOf((char) ('A' + helper.getAdapterPosition()));
        boolean chosen = userAnswer.contains(key);
        helper.setText(R.id.begin_tab_tv, key)
                .setBackgroundRes(R.id.begin_tab_tv, chosen ? R.drawable.oval_line_blue_select : R.drawable.oval_line_option_gray)
                .setTextColor(R.id.begin_tab_tv, mContext.getResources().getColor(chosen ? R.color.white : R.color.col_3e83e5));
        RichText.fromHtml(item).into((TextView) helper.getView(R.id.item_option_content));
    }
}
