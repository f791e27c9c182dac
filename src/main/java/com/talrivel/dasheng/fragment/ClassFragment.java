/*
 * Shows a three-tab class screen: a sliding tab strip over a ViewPager holding the all-classes,
 * my-classes and hot-classes fragments. A search row opens the course search screen with a flag
 * that selects class search. initView records the page count as "5"; initData wires the search row
 * and builds the tabs. Outside callers switch tabs with setPosition.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.SearchCourseActivity;
import com.talrivel.dasheng.adapter.StudyTabFragmentAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.community.fragment.ClassAllListFragment;
import com.talrivel.dasheng.community.fragment.ClassHotFragment;
import com.talrivel.dasheng.community.fragment.ClassMyFragment;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RecordStudyTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 学习班级页面
 *
 */
public class ClassFragment extends BaseFragment {


    SlidingTabLayout studyTablayout;
    ViewPager studyViewpager;
    private List<Fragment> fmList;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;
    LinearLayout searchClass;

    public ClassFragment() {
    }

    @Override
    protected int injectTarget() {
        // Returns 0 rather than a view id.
        return 0;
    }

    /**
     * Returns a new instance on every call, so no state is shared between calls.
     */
    public static ClassFragment getInstance() {
        return new ClassFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_banji_home;
    }

    @Override
    protected void initView() {
        RecordStudyTools.getInstance().savePageCount("5");
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
        roundingParams.setRoundAsCircle(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        searchClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The IS_SERCH_CLASS flag set to true is what makes the shared search screen
                // search classes.
                bundle.putBoolean(Constant.IS_SERCH_CLASS, true);
                startActivity(SearchCourseActivity.class, bundle);
            }
        });
        initTablayout();
    }

    @Override
    public void setAdapter() {

    }

    private void initTablayout() {
        // Titles are matched to fragments by index, so the array's order must match the order of
        // fmList below.
        String[] tabsTitles = getActivity().getResources().getStringArray(R.array.classString);

        fmList = new ArrayList<>();
        // Tab order is 0 ClassAllListFragment, 1 ClassMyFragment, 2 ClassHotFragment; setPosition
        // uses these indices.
        fmList.add(new ClassAllListFragment());
        fmList.add(new ClassMyFragment());
        fmList.add(new ClassHotFragment());

        // The adapter is built only once, so a second call keeps the adapter that holds the first
        // fmList, and the new list goes unused.
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getChildFragmentManager(), fmList,
                    Arrays.asList(tabsTitles));
        }
        studyViewpager.setAdapter(studyTabFragmentAdapter);
        // A limit of 3 for three pages keeps every tab alive once it has loaded, rather than
        // rebuilding it when the user swipes away.
        studyViewpager.setOffscreenPageLimit(fmList.size());
        // The tab strip is linked after the pager has its adapter, because the tab titles come
        // from that adapter.
        studyTablayout.setViewPager(studyViewpager);
    }

    /**
     * 切换选中
     *
     * @param position
     */
    public void setPosition(int position) {
        // ViewPager clamps the index to the valid range, so values outside 0 to 2 select the first
        // or last tab.
        studyViewpager.setCurrentItem(position);
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void showFragment() {

    }
}
