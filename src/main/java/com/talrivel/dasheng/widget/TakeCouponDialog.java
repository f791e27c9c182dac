/*
 * Dialog fragment that lists coupons in a RecyclerView and lets the user claim one or all of them.
 * setCouponData fills a DataAdapter, creating it if needed, and initComponent attaches that
 * adapter and wires the buttons. Tapping a row reports that coupon's id, the take-all button
 * reports every listed id joined by commas, and not_need cancels the dialog. The claim itself is
 * left to the OnTakeCouponListener, while DataAdapter renders each coupon's minimum amount,
 * validity, type, value and claimed state.
 */
package com.talrivel.dasheng.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseDialogFragment;
import com.talrivel.dasheng.entity.CouponActivityEntity;

import java.util.List;

public class TakeCouponDialog extends BaseDialogFragment {
    private DataAdapter dataAdapter;
    private OnTakeCouponListener onTakeCouponListenter;

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_dialog_take_coupon;
    }

    @Override
    protected void initComponent(View contenView, Bundle savedInstanceState) {
        RecyclerView takeCouponListView = contenView.findViewById(R.id.take_coupon_list_view);
        takeCouponListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        takeCouponListView.setHasFixedSize(true);
        // dataAdapter is normally created in setCouponData. If the dialog was re-created without
        // that call, an empty adapter is created here.
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter();
        }
        takeCouponListView.setAdapter(dataAdapter);
        contenView.findViewById(R.id.not_need).setOnClickListener(v -> cancel());
        // Ids are joined in list order with commas and no trailing separator: ids 7, 9 and 12 give
        // "7,9,12", and an empty list gives an empty string. Nothing happens when no listener is
        // set.
        contenView.findViewById(R.id.take_all).setOnClickListener(v -> {
            if (onTakeCouponListenter != null) {
                StringBuilder couponIds = new StringBuilder();
                for (CouponActivityEntity.EntityBean data : dataAdapter.getData()) {
                    // An empty builder means no id has been written yet, so no comma goes before
                    // this one.
                    if (TextUtils.isEmpty(couponIds)) {
                        couponIds.append(data.getId());
                    } else {
                        couponIds.append(",").append(data.getId());
                    }
                }
                onTakeCouponListenter.onTakeAllCoupon(couponIds.toString());
            }
        });
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The null check covers getItem returning no item for this position.
            CouponActivityEntity.EntityBean item = dataAdapter.getItem(position);
            if (item != null && onTakeCouponListenter != null) {
                onTakeCouponListenter.onTakeCoupon(item.getId());
            }
        });

    }

    /**
     * Can be called before the dialog is shown; the adapter created here is the one initComponent
     * later attaches, and calling it again replaces the listed data.
     */
    public void setCouponData(List<CouponActivityEntity.EntityBean> data) {
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter();
        }
        dataAdapter.setNewData(data);
    }

    public void setOnTakeCouponListener(OnTakeCouponListener onTakeCouponListenter) {
        this.onTakeCouponListenter = onTakeCouponListenter;
    }

    public interface OnTakeCouponListener {

        void onTakeCoupon(String couponId);

        void onTakeAllCoupon(String couponIds);
    }

    private static class DataAdapter extends BaseQuickAdapter<CouponActivityEntity.EntityBean, BaseViewHolder> {
        public DataAdapter() {
            super(R.layout.item_course_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponActivityEntity.EntityBean item) {
            // The last four characters, 元时可用, get the col_222222 color: minAmount 100 gives
            // 100元时可用, with only 元时可用 colored and 100 left in the layout's own color.
            SpannableStringBuilder rangeBuilder = new SpannableStringBuilder(item.getMinAmount() + "元时可用");
            rangeBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.col_222222))
                    , rangeBuilder.length() - 4, rangeBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_coupon_range, rangeBuilder);
            /* 有效期执行类型;1.有效期内，其他为永久  */
            if (item.getTimeType() == 1) {
                // The end time is shown as the entity returns it, without formatting.
                helper.setText(R.id.tv_coupon_time, "有效期：" + item.getEndTime());
            } else {
                helper.setText(R.id.tv_coupon_time, "有效期：永久");
            }
            // Type 1 is a discount shown as a rate (limitAtion 8 gives 8折); any other type is a
            // cash voucher shown as ¥8.
            if (item.getType() == 1) {
                helper.setText(R.id.tv_coupon_type, "折扣券");
                helper.setText(R.id.tv_coupon_price, item.getLimitAtion() + "折");
            } else {
                helper.setText(R.id.tv_coupon_type, "代金券");
                helper.setText(R.id.tv_coupon_price, "¥" + item.getLimitAtion());
            }
            // Claimed coupons switch the button to 领取成功 with col_aaaaaa text on the f0f0f0
            // background; unclaimed ones show 立即领取 in white on the f55a5a background.
            if (item.isReceive()) {
                helper.setText(R.id.tv_take_coupon, "领取成功");
                helper.setTextColor(R.id.tv_take_coupon, mContext.getResources().getColor(R.color.col_aaaaaa));
                helper.setBackgroundRes(R.id.tv_take_coupon, R.drawable.solid_round_f0f0f0);
            } else {
                helper.setText(R.id.tv_take_coupon, "立即领取");
                helper.setTextColor(R.id.tv_take_coupon, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.tv_take_coupon, R.drawable.solid_round_f55a5a);
            }
        }
    }
}
