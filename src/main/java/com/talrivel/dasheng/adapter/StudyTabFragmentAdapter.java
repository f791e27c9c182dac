/*
 * Pages a caller-supplied list of fragments in a view pager and takes tab titles from a parallel
 * list. Titles and fragments are matched by index, so both lists need the same order and the title
 * list must be at least as long as the fragment list.
 */
package com.talrivel.dasheng.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class StudyTabFragmentAdapter extends FragmentStatePagerAdapter {
    List<String> titileList;
    List<Fragment> fmList;

    public StudyTabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titileList) {
        super(fm);
        this.titileList = titileList;
        this.fmList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the caller's existing instance instead of creating one, so the same fragment
        // object is returned whenever this position is requested again.
        return fmList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        if (fmList == null) return 0;
        return fmList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titileList.get(position);
    }

    //不保存页面状态
    @Override
    public Parcelable saveState() {
        return null;
    }
}
