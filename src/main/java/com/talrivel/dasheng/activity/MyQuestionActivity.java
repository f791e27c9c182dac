/*
 * Shows four question tabs in a ViewPager linked to a SlidingTabLayout. Each tab is a
 * MyQuestionFreeFragment whose arguments carry question type 1 to 4, titled by the matching entry
 * of a string array. Setup runs from initView, while initData and the data callbacks do nothing.
 * onViewClicked, wired by MyQuestionActivity_ViewBinding, closes the screen or opens
 * QaGainsActivity.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.StudyTabFragmentAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.fragment.MyQuestionFreeFragment;
import com.talrivel.dasheng.util.Constant;

import java.util.ArrayList;

public class MyQuestionActivity extends BaseActivity {
    SlidingTabLayout qaTablayout;
    ViewPager qaViewpager;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;
    /**
     * Raw lists: fragments and tab titles, matched by index.
     */
    private ArrayList fmList;
    private ArrayList titleNameList;

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTablayout();
    }

    private void initTablayout() {
        // The array must hold at least four entries, or indexing it throws
        // ArrayIndexOutOfBoundsException.
        String[] stringArray = getResources().getStringArray(R.array.my_question_tab);
        titleNameList = new ArrayList();
        titleNameList.add(stringArray[0]);
        titleNameList.add(stringArray[1]);
        titleNameList.add(stringArray[2]);
        titleNameList.add(stringArray[3]);

        fmList = new ArrayList();
        // Tab at index i gets question type i + 1, so this order must stay aligned with the titles
        // above.
        fmList.add(handleFragment(1));
        fmList.add(handleFragment(2));
        fmList.add(handleFragment(3));
        fmList.add(handleFragment(4));

        // The adapter is built only when none exists yet, and is then reused.
        if(studyTabFragmentAdapter==null){
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fmList, titleNameList);
        }
        qaViewpager.setAdapter(studyTabFragmentAdapter);
        // The ViewPager needs its adapter before it is handed to the tab layout, which builds its
        // tabs from that adapter.
        qaTablayout.setViewPager(qaViewpager);
    }

    /**
     * Packs the question type into a new fragment's arguments bundle under Constant.QUESTION_TYPE.
     */
    private MyQuestionFreeFragment handleFragment(int anInt) {
        MyQuestionFreeFragment freeFragment = new MyQuestionFreeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.QUESTION_TYPE, anInt);
        freeFragment.setArguments(bundle);
        return freeFragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }


    /**
     * Both bound buttons call this method, so the view id tells them apart. Any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_qa_back:
                finish();
                break;
            case R.id.qus_more_gains:
                startActivity(QaGainsActivity.class);
                break;

        }
    }
}
