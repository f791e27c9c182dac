/*
 * Binds each coupon row in a BaseQuickAdapter list: the value text is built by coupon type, then
 * the status code picks the card styling and a status suffix, then a date-based expiry check on
 * non-long-term coupons can override both. The suffix is appended to the validity text, the scope
 * text comes from the coupon's setting status or the shop info, and the show_more child click is
 * registered so an outside handler can toggle the scope line through isShow.
 */
package com.talrivel.dasheng.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.CouponEntity;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity.EntityBean.ListBean, BaseViewHolder> {


    public CouponAdapter(int layoutResId, List<CouponEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity.EntityBean.ListBean item) {
        // Rows without a coupon are still bound from the entry itself, with the coupon-specific
        // text left empty.
        boolean hasCoupon = item.getCoupon()!=null;
        SpannableStringBuilder stringBuilder;
        if (item.getType() == 1) {
            String price = item.getLimitAtion()+"折";
            helper.setText(R.id.tv_coupon_type, "折扣券");
            stringBuilder = new SpannableStringBuilder(price);
            // The end index excludes the trailing unit character, so for "8.5折" only "8.5" is
            // drawn at double size.
            stringBuilder.setSpan(new RelativeSizeSpan(2f), 0, price.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            helper.setText(R.id.tv_coupon_type, "代金券");
            // The cast truncates any fractional part before the amount is shown.
            String price = "¥"+(int)item.getLimitAtion();
            stringBuilder = new SpannableStringBuilder(price);
            // The span starts after the currency sign, so in "¥50" only "50" is enlarged.
            stringBuilder.setSpan(new RelativeSizeSpan(2f), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView priceView = helper.getView(R.id.tv_coupon_price);
        priceView.setText(stringBuilder);
        helper.setText(R.id.tv_coupon_range, hasCoupon ? "消费满" + item.getCoupon().getMinAmount() + "元时可使用，不含优惠金额" : "");
        LinearLayout bg = helper.getView(R.id.ll_coupon_bg);
        String statusStr = "";

        // Both branches set the color and background because recycled row views keep whatever the
        // previous item set.
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.tv_coupon_range, mContext.getResources().getColor(R.color.col_ff575d));
            bg.setBackground(mContext.getResources().getDrawable(R.drawable.my_coupon_red));
        } else {
            helper.setTextColor(R.id.tv_coupon_range, mContext.getResources().getColor(R.color.col_bfbfbf));
            bg.setBackgroundResource(R.drawable.my_coupon_gray);
            // A status outside 2 to 5 still gets the gray card but no suffix.
            switch (item.getStatus()){
                case 2:
                    statusStr = "(已冻结)";
                    break;
                case 3:
                    statusStr = "(已删除)";
                    break;
                case 4:
                    statusStr = "(已作废)";
                    break;
                case 5:
                    statusStr = "(已使用)";
                    break;
            }
        }
        // Long-term coupons skip the expiry check below, so they never show the expired suffix.
        if (item.getTimeType()==2){
            helper.setText(R.id.tv_coupon_time, "长期有效" + statusStr);
        }else {
            // The day count must be an integer string. A value of zero or less turns even a status
            // 1 card gray and replaces any earlier status suffix with the expired one.
            if(hasCoupon&&item.getCoupon().getEndDayNum()!=null&&Integer.parseInt(item.getCoupon().getEndDayNum())<=0){
                helper.setTextColor(R.id.tv_coupon_range, mContext.getResources().getColor(R.color.col_bfbfbf));
                bg.setBackgroundResource(R.drawable.my_coupon_gray);
                statusStr = "(已过期)";
            }
            // The dates are shown only when both times are present. Otherwise only the status
            // suffix is shown.
            if(!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())){
                // Splitting on a space keeps only the text before the first space of each time,
                // which drops a time-of-day part.
                helper.setText(R.id.tv_coupon_time, item.getBeginTime().split(" ")[0]+" 至 "+ item.getEndTime().split(" ")[0] + statusStr);
            }else {
                helper.setText(R.id.tv_coupon_time, statusStr);
            }
        }

        // Setting status 2 means all courses; every other case, including a row with no coupon,
        // shows the shop info.
        if(hasCoupon&&item.getCoupon().getSettingStatus() == 2){
            helper.setText(R.id.more_tv,"适用于：所有课程");
        }else {
            helper.setText(R.id.more_tv,"适用于：" + item.getShopInfo());
        }
        helper.addOnClickListener(R.id.show_more);
        // Visibility is set in both branches so a recycled row does not keep another item's
        // expanded state.
        if(item.isShow()){
            helper.getView(R.id.more_tv).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.more_tv).setVisibility(View.GONE);
        }
    }
}
