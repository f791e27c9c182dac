package com.talrivel.dasheng.exam.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.exam.entity.ExamListEntity;

import java.util.List;

/**
 * 真题列表：开始考试、报名、开通会员三个按钮交给 OnItemChildClickListener
 */
public class ExamRealTestAdapter extends BaseQuickAdapter<ExamListEntity.EntityBean.ListBean, BaseViewHolder> {

    // Rows always use their own item layout; the id passed in is not used.
    public ExamRealTestAdapter(int layoutResId, List<ExamListEntity.EntityBean.ListBean> data) {
        super(R.layout.item_exam_real_test, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListEntity.EntityBean.ListBean item) {
        String payType = item.getExamBuyStatus() == null ? null : item.getExamBuyStatus().getPayType();
        // A paper with a pay type is joined by a free order; without one, "立即报名" leads to the
        // order page. The membership button shows for any sealSwitch other than 1.
        helper.setText(R.id.item_name, item.getName())
                .setText(R.id.buy_now, TextUtils.isEmpty(payType) ? "立即报名" : "免费报名")
                .setGone(R.id.open_member, DemoApplication.sealSwitch != 1)
                .addOnClickListener(R.id.exam_now_in, R.id.buy_now, R.id.open_member);
    }
}
