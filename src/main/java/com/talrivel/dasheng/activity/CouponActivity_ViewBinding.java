/*
 * Binds the back icon, tab strip and pager onto CouponActivity, and routes clicks on the back icon
 * and the take-coupon view to onViewClicked. Only the clickable views are kept, so that unbind can
 * remove their listeners. unbind nulls the fields, removes the listeners and drops the target, and
 * a repeat call throws.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
    protected T target;

    private View myCouponBackView;
    private View myTakeCouponView;

    @UiThread
    public CouponActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.my_coupon_back, "field 'myCouponBack' and method 'onViewClicked'");
        target.myCouponBack = Utils.castView(view, R.id.my_coupon_back, "field 'myCouponBack'", ImageView.class);
        myCouponBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.couponTablayout = Utils.findRequiredViewAsType(source, R.id.coupon_tablayout, "field 'couponTablayout'", SlidingTabLayout.class);
        target.couponViewpager = Utils.findRequiredViewAsType(source, R.id.coupon_viewpager, "field 'couponViewpager'", ViewPager.class);
        // The take-coupon view has no field, so it is only looked up to get a click listener.
        view = Utils.findRequiredView(source, R.id.my_take_coupon, "method 'onViewClicked'");
        myTakeCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared, and continuing would hit the nulled
        // view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myCouponBack = null;
        target.couponTablayout = null;
        target.couponViewpager = null;

        myCouponBackView.setOnClickListener(null);
        myCouponBackView = null;
        myTakeCouponView.setOnClickListener(null);
        myTakeCouponView = null;

        this.target = null;
    }
}
