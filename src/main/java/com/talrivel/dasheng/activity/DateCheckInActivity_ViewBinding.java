/*
 * Binds the check-in activity's views for the Butter Knife library. The constructor looks up seven
 * required views in source by ID, casts them and assigns them to the activity's fields. Three of
 * them, back, check-in and no-scroll, also get click listeners that forward to onViewClicked, and
 * they are kept so unbind can detach the listeners. unbind clears the fields and listeners, and it
 * works only once per binding.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.talrivel.dasheng.R;

public class DateCheckInActivity_ViewBinding<T extends DateCheckInActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back view so unbind can remove its listener.
     */
    private View view2131296648;

    private View view2131296642;

    private View view2131296646;

    /**
     * Each required lookup throws if the ID is absent from source, and the description string
     * names the field and method in that error. The shared view variable lets each clickable view
     * be stored right after its cast.
     */
    public DateCheckInActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.checkInDaysTitleBack = Utils.castView(view = Utils.findRequiredView(source, R.id.checkIn_days_title_back, "field 'checkInDaysTitleBack' and method 'onViewClicked'"), R.id.checkIn_days_title_back, "field 'checkInDaysTitleBack'", LinearLayout.class);
        view2131296648 = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so a burst of clicks reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkInDaysCounts = Utils.findRequiredViewAsType(source, R.id.checkIn_days_counts, "field 'checkInDaysCounts'", TextView.class);
        target.checkInDaysAllRecord = Utils.findRequiredViewAsType(source, R.id.checkIn_days_all_record, "field 'checkInDaysAllRecord'", TextView.class);
        target.checkInDaysDate = Utils.findRequiredViewAsType(source, R.id.checkIn_days_date, "field 'checkInDaysDate'", TextView.class);
        target.checkInDaysCalendarView = Utils.findRequiredViewAsType(source, R.id.checkIn_days_calendar_view, "field 'checkInDaysCalendarView'", MonthPager.class);
        target.checkInDaysCheckIn = Utils.castView(view = Utils.findRequiredView(source, R.id.checkIn_days_checkIn, "field 'checkInDaysCheckIn' and method 'onViewClicked'"), R.id.checkIn_days_checkIn, "field 'checkInDaysCheckIn'", TextView.class);
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkInDaysNoScroll = Utils.castView(view = Utils.findRequiredView(source, R.id.checkIn_days_no_scroll, "field 'checkInDaysNoScroll' and method 'onViewClicked'"), R.id.checkIn_days_no_scroll, "field 'checkInDaysNoScroll'", TextView.class);
        view2131296646 = view;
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
        // A second call throws because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkInDaysTitleBack = null;
        target.checkInDaysCounts = null;
        target.checkInDaysAllRecord = null;
        target.checkInDaysDate = null;
        target.checkInDaysCalendarView = null;
        target.checkInDaysCheckIn = null;
        target.checkInDaysNoScroll = null;

        // Listeners are removed from the kept views so they no longer hold the activity.
        view2131296648.setOnClickListener(null);
        view2131296648 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
        view2131296646.setOnClickListener(null);
        view2131296646 = null;

        this.target = null;
    }
}
