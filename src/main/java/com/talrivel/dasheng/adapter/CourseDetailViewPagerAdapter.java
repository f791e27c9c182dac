/*
 * Serves a fixed list of fragments to a ViewPager, taking each position's fragment and tab title
 * from the same index of the two lists.
 */
package com.talrivel.dasheng.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 课程详情页的fragment适配器
 */

public class CourseDetailViewPagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fmList;
    List<String> titileList;

    public CourseDetailViewPagerAdapter(FragmentManager fm, List<Fragment> fmList, List<String> titileList) {
        super(fm);
        this.titileList = titileList;
        this.fmList = fmList;
    }

    @Override
    public Fragment getItem(int position) {
        return fmList.get(position);
    }

    @Override
    public int getCount() {
        if (fmList == null) {
            return 0;
        }
        return fmList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list needs at least as many entries as the fragment list; getCount only guards
        // the fragment list against null.
        return titileList.get(position);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
