// Stand-in for SuperCalendar (not served): endless month pages around MonthPager.CURRENT_DAY_INDEX
// (= this month), served by three reused Calendar views (position % 3); a view that already shows
// another page stays when its old page is destroyed.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final int[] shown = new int[3];

    /**
     * type is ignored, so pages are always months; the library's adapter can also switch to week
     * pages.
     */
    public CalendarViewAdapter(Context context, OnSelectDateListener listener, CalendarAttr.CalendayType type, IDayRenderer renderer) {
        for (int i = 0; i < 3; i++) calendars.add(new Calendar(context, listener, renderer.copy()));
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar c = calendars.get(position % 3);
        shown[position % 3] = position;
        CalendarDate today = new CalendarDate();
        int months = today.getYear() * 12 + today.getMonth() - 1 + position - MonthPager.CURRENT_DAY_INDEX;
        c.showDate(new CalendarDate(months / 12, months % 12 + 1, 1));
        if (c.getParent() != null) ((ViewGroup) c.getParent()).removeView(c);
        container.addView(c);
        return c;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (shown[position % 3] == position) container.removeView((View) object);
        else ((View) object).requestLayout(); // it shows another page now: laid out again for that one
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (Calendar c : calendars) c.invalidate();
    }
}
