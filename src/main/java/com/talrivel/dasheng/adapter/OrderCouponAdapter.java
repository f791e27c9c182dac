/*
 * Binds each coupon row on the order-submission page. The face value is drawn as enlarged text,
 * then the type label, the minimum spend, colors chosen by status, the validity text and the range
 * of subjects. Items without a coupon object are skipped entirely.
 */
package com.talrivel.dasheng.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.SubmitOrderEntity;

import java.util.List;

public class OrderCouponAdapter extends BaseQuickAdapter<SubmitOrderEntity.EntityBean.CouponCodeListBean, BaseViewHolder> {
    public OrderCouponAdapter(int layoutResId, List<SubmitOrderEntity.EntityBean.CouponCodeListBean> mData) {
        super(layoutResId, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderEntity.EntityBean.CouponCodeListBean item) {
        // The early return leaves a recycled holder showing the values from its previous binding.
        if (item.getCoupon() == null) {
            return;
        }
        SpannableStringBuilder spStr;
        if (item.getType() == 1) {//折扣券
            String value = item.getCoupon().getLimitAtion() + "折";
            helper.setText(R.id.tv_coupon_type, "折扣券");
            spStr = new SpannableStringBuilder(value);
            // The span covers every character but the last, so the number is drawn at twice the
            // size and the trailing "折" stays normal.
            spStr.setSpan(new RelativeSizeSpan(2f), 0, value.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置文字的大小
        } else {
            helper.setText(R.id.tv_coupon_type, "代金券");
            // The (int) cast drops any fraction of the amount. The span starts at index 1, so "¥"
            // stays normal size and only the digits are doubled.
            String value = "¥" + (int) item.getCoupon().getLimitAtion();
            spStr = new SpannableStringBuilder(value);
            spStr.setSpan(new RelativeSizeSpan(2f), 1, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置文字的大小
        }
        helper.setText(R.id.tv_coupon_condition, "消费满" + item.getCoupon().getMinAmount() + "元时可使用，不含优惠金额");

        LinearLayout ll_coupon_bg = helper.getView(R.id.ll_coupon_bg);
        // Status 1 gives the red text and background; every other status falls back to gray.
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.tv_coupon_condition, mContext.getResources().getColor(R.color.col_ff575d));
            ll_coupon_bg.setBackground(mContext.getResources().getDrawable(R.drawable.my_coupon_red));
        } else {
            helper.setTextColor(R.id.tv_coupon_condition, mContext.getResources().getColor(R.color.col_bfbfbf));
            ll_coupon_bg.setBackgroundResource(R.drawable.my_coupon_gray);
        }

        TextView tv_coupon_price = helper.getView(R.id.tv_coupon_price);
        tv_coupon_price.setText(spStr);
        //优惠券使用有效时间类型 //1 时间区间 2 长期有效
        switch (item.getCoupon().getTimeType()) {
            case 1:
                if (!TextUtils.isEmpty(item.getCoupon().getEndTime())) {
                    // Keeps only the text before the first space, so a "date time" string shows
                    // just the date part; an empty end time leaves the field unchanged.
                    helper.setText(R.id.tv_coupon_time, "有效期至 " + item.getCoupon().getEndTime().split(" ")[0]);
                }
                break;
            // Time types other than 1 and 2 match no case and leave the validity text from the
            // previous binding.
            case 2:
                helper.setText(R.id.tv_coupon_time, "长期有效");
                break;
        }

        //subjectMap优惠券绑定的专业 -- 无绑定全部
        StringBuilder sbRange = new StringBuilder();
        sbRange.append("适用于: ");
        // With a subject map the range reads "parent-child", using the nested child map's name;
        // without one it reads "全部课程".
        if (item.getCoupon().getSubjectMap() != null) {
            sbRange.append(item.getCoupon().getSubjectMap().getSubjectName() + "-" + item.getCoupon().getSubjectMap().getSubChildmap().getSubjectName());
        } else {
            sbRange.append("全部课程");
        }
        helper.setText(R.id.tv_coupon_range, sbRange.toString());
    }

}
