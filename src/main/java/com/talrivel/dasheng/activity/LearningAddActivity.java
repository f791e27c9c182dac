/*
 * Hosts the subject picker. It reads LEARNING_FLAG from the launching intent and adds
 * GuideChooseLessonOne for a top-level subject, or GuideChooseLessonTwo for sub-subjects, into
 * guide_choose_lesson_fragment. The flag and, for sub-subjects, the SUBJECT_IDS string are passed
 * on as fragment arguments.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.fragment.GuideChooseLessonOne;
import com.talrivel.dasheng.fragment.GuideChooseLessonTwo;
import com.talrivel.dasheng.util.Constant;

/**
 * 选择专业
 */
public class LearningAddActivity extends BaseActivity {
    FrameLayout guideChooseLessonFragment;

    private GuideChooseLessonOne guideChooseLessonFragmentOne;
    private GuideChooseLessonTwo guideChooseLessonFragmentTwo;
    private FragmentManager supportFragmentManager;// 管理者
    private FragmentTransaction fragmentTransaction;// 开启者
    private int learningFlag;


    @Override
    protected void initData() {
        // A missing flag reads as 0. When the flag matches neither constant, no fragment is added
        // and the transaction is never committed, leaving the container empty.
        learningFlag = getIntent().getIntExtra(Constant.LEARNING_FLAG, 0);
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.LEARNING_FLAG, learningFlag);
        if (learningFlag == Constant.LEARNING_SUB) {
            //添加专业1级
            guideChooseLessonFragmentOne = new GuideChooseLessonOne();
            guideChooseLessonFragmentOne.setArguments(bundle);
            fragmentTransaction.add(R.id.guide_choose_lesson_fragment, guideChooseLessonFragmentOne).commit();
        } else if (learningFlag == Constant.LEARNING_SUB_CHILD) {
            //选择子专业
            String subId = getIntent().getStringExtra(Constant.SUBJECT_IDS);
            bundle.putString(Constant.SUBJECT_IDS, subId);
            guideChooseLessonFragmentTwo = new GuideChooseLessonTwo();
            guideChooseLessonFragmentTwo.setArguments(bundle);
            fragmentTransaction.add(R.id.guide_choose_lesson_fragment, guideChooseLessonFragmentTwo).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_add;
    }

    @Override
    protected View injectTarget() {
        // Returns null, unlike LearningActivity, which supplies a state view.
        return null;
    }

    @Override
    protected void reloadActivity() {
    }


    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {
    }

    /**
     * Closes the picker without setting a result.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String msg) {

    }
}
