/*
 * Dialog listing course coupons in its own BaseQuickAdapter; tapping a coupon not yet received
 * passes its id to the listener, which does the claiming. setCouponData replaces the whole list
 * and can be called again to show updated receive states. Both the cancel button and a tap outside
 * close the dialog.
 */
package com.talrivel.dasheng.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseDialogFragment;
import com.talrivel.dasheng.entity.CourseCouponEntity;

import java.util.List;

/**
 * Description:(课程详情里可领的优惠券，点未领取的券交给页面去领；领完后页面用新数据刷新)
 */
public class CourseCouponDialog extends BaseDialogFragment {
    /**
     * The adapter is created with the dialog, so setCouponData can hand it data whether or not
     * initComponent has run.
     */
    private final CouponAdapter adapter = new CouponAdapter();
    private OnTakeCouponListener listener;

    @Override
    protected int setContentView() {
        return R.layout.dialog_course_coupon;
    }

    @Override
    protected void initComponent(View root, Bundle savedInstanceState) {
        root.findViewById(R.id.pop_cancel).setOnClickListener(v -> cancel());
        adapter.setOnItemClickListener((a, view, position) -> {
            CourseCouponEntity.EntityBean coupon = adapter.getItem(position);
            // Received coupons, a null item and a missing listener are all ignored.
            if (coupon != null && !coupon.isReceive() && listener != null) listener.onTakeCoupon(coupon.getId());
        });
        RecyclerView list = root.findViewById(R.id.pop_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    public void setCouponData(List<CourseCouponEntity.EntityBean> data) {
        adapter.setNewData(data);
    }

    public void setOnTakeCouponListener(OnTakeCouponListener listener) {
        this.listener = listener;
    }

    public interface OnTakeCouponListener {
        void onTakeCoupon(String couponId);
    }

    private static class CouponAdapter extends BaseQuickAdapter<CourseCouponEntity.EntityBean, BaseViewHolder> {
        CouponAdapter() {
            super(R.layout.item_pop_course_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseCouponEntity.EntityBean item) {
            // type 1 为折扣券，其余为代金券；timeType 1 有截止日期，其余永久有效
            boolean discount = item.getType() == 1;
            // For example, type 1 with limitAtion 8 shows "8折", any other type with 50 shows
            // "¥50", and minAmount 100 shows "满100元可用".
            helper.setText(R.id.tv_coupon_price, discount ? item.getLimitAtion() + "折" : "¥" + item.getLimitAtion())
                    .setText(R.id.tv_coupon_type, discount ? "折扣券" : "代金券")
                    .setText(R.id.tv_coupon_range, "满" + item.getMinAmount() + "元可用")
                    .setText(R.id.tv_coupon_time, "有效期：" + (item.getTimeType() == 1 ? item.getEndTime() : "永久"))
                    .setText(R.id.tv_take_coupon, item.isReceive() ? "已领取" : "立即领取");
        }
    }
}
