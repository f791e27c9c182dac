/*
 * Serves a caller-supplied fragment list to a view pager. Page n is the list's n-th fragment and
 * the page count is the list's size, so list order sets page order.
 */
package com.talrivel.dasheng.exam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 答题/解析页：每道题一个 Fragment
 */
public class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public QuestionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
