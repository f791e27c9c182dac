/*
 * Finds eleven views of the order detail layout and stores them in OrderDetailActivity's fields,
 * then wires the back, course and coupon rows to onViewClicked. The three clickable views are also
 * kept in private fields so unbind can remove their listeners. unbind then clears every field and
 * may be called only once.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back view, while view2131298423 holds the course row and view2131298422 the coupon
     * row. Each is kept only for unbind.
     */
    private View view2131298414;

    private View view2131298423;

    private View view2131298422;

    public OrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws when the id is missing or the view is of another class, and
        // names the field in the message. The layout and the field types must therefore stay in
        // step.
        target.orderDetailListView = Utils.findRequiredViewAsType(source, R.id.order_detail_list_view, "field 'orderDetailListView'", RecyclerView.class);
        target.orderCourseList = Utils.findRequiredViewAsType(source, R.id.order_course_list, "field 'orderCourseList'", RecyclerView.class);
        target.orderCouponList = Utils.findRequiredViewAsType(source, R.id.order_coupon_list, "field 'orderCouponList'", RecyclerView.class);
        target.orderDetailNum = Utils.findRequiredViewAsType(source, R.id.order_detail_num, "field 'orderDetailNum'", TextView.class);
        target.orderDetailTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'orderDetailTime'", TextView.class);
        target.orderDetailRealPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_realPrice, "field 'orderDetailRealPrice'", TextView.class);
        target.orderDetailYhPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_yhPrice, "field 'orderDetailYhPrice'", TextView.class);
        target.orderDetailAllPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_allPrice, "field 'orderDetailAllPrice'", TextView.class);
        target.orderCourseCoupon = Utils.findRequiredViewAsType(source, R.id.order_course_coupon, "field 'orderCourseCoupon'", LinearLayout.class);
        target.orderCourse = Utils.findRequiredViewAsType(source, R.id.order_course, "field 'orderCourse'", LinearLayout.class);
        target.orderCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'orderCoupon'", LinearLayout.class);
        // The three clickable views are not stored in the activity; onViewClicked tells them apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.order_detail_back, "method 'onViewClicked'");
        view2131298414 = view;
        // Debouncing drops rapid repeat taps, so a double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_my_course, "method 'onViewClicked'");
        view2131298423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_my_coupon, "method 'onViewClicked'");
        view2131298422 = view;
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
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderDetailListView = null;
        target.orderCourseList = null;
        target.orderCouponList = null;
        target.orderDetailNum = null;
        target.orderDetailTime = null;
        target.orderDetailRealPrice = null;
        target.orderDetailYhPrice = null;
        target.orderDetailAllPrice = null;
        target.orderCourseCoupon = null;
        target.orderCourse = null;
        target.orderCoupon = null;

        // Removing the listeners drops the anonymous listeners' reference to the target, so the
        // views no longer call into the activity.
        view2131298414.setOnClickListener(null);
        view2131298414 = null;
        view2131298423.setOnClickListener(null);
        view2131298423 = null;
        view2131298422.setOnClickListener(null);
        view2131298422 = null;

        // Clearing target last makes any later unbind hit the check above.
        this.target = null;
    }
}
