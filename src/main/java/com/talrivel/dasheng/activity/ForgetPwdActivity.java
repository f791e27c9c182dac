/*
 * Runs a three-step password reset screen by stacking three fragments in one container and showing
 * one at a time. initView must run first: it registers the activity on the default EventBus, finds
 * or creates each step fragment, adds any not yet added under its own tag, and shows step one.
 * After that, changeFragment reacts to Message events whose what field names a step and swaps
 * which fragment is visible without adding any again. unRegisterSomething drops the EventBus
 * registration, and onSaveInstanceState strips the fragments from the manager.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.fragment.ForgetPwdFragmentOne;
import com.talrivel.dasheng.fragment.ForgetPwdFragmentThree;
import com.talrivel.dasheng.fragment.ForgetPwdFragmentTwo;
import com.talrivel.dasheng.util.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.forget_pwd_title_back)
    ImageView forgetPwdTitleBack;
    @BindView(R.id.forget_pwd_fragment)
    FrameLayout forgetPwdFragment;
    /**
     * Set in initView. A FragmentTransaction can be committed only once, so each later change
     * begins a new one and stores it in this field.
     */
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Kept across steps so that show and hide act on the same instances initView added to the
     * container.
     */
    private Fragment forgetPwdFragmentOne, forgetPwdFragmentTwo, forgetPwdFragmentThree;
    /**
     * Each step has its own tag, so initView can find fragments the FragmentManager already holds
     * instead of adding duplicates.
     */
    private static final String TAG_STEP_ONE = "forget_pwd_step_one";
    private static final String TAG_STEP_TWO = "forget_pwd_step_two";
    private static final String TAG_STEP_THREE = "forget_pwd_step_three";

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initView() {
        // EventBus rejects registering the same subscriber twice, so this check guards a repeated
        // initView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // A fragment the manager already holds under this tag is reused, and a fresh step is built
        // only when none exists; steps two and three follow the same rule below.
        if (forgetPwdFragmentOne == null) {
            forgetPwdFragmentOne = supportFragmentManager.findFragmentByTag(TAG_STEP_ONE);
        }
        if (forgetPwdFragmentOne == null) {
            forgetPwdFragmentOne = new ForgetPwdFragmentOne();
        }
        if (forgetPwdFragmentTwo == null) {
            forgetPwdFragmentTwo = supportFragmentManager.findFragmentByTag(TAG_STEP_TWO);
        }
        if (forgetPwdFragmentTwo == null) {
            forgetPwdFragmentTwo = new ForgetPwdFragmentTwo();
        }
        if (forgetPwdFragmentThree == null) {
            forgetPwdFragmentThree = supportFragmentManager.findFragmentByTag(TAG_STEP_THREE);
        }
        if (forgetPwdFragmentThree == null) {
            forgetPwdFragmentThree = new ForgetPwdFragmentThree();
        }
        // Adding a fragment that is already added makes the transaction throw, so only missing
        // steps are added.
        if (!forgetPwdFragmentOne.isAdded()) {
            fragmentTransaction.add(R.id.forget_pwd_fragment, forgetPwdFragmentOne, TAG_STEP_ONE);
        }
        if (!forgetPwdFragmentTwo.isAdded()) {
            fragmentTransaction.add(R.id.forget_pwd_fragment, forgetPwdFragmentTwo, TAG_STEP_TWO);
        }
        if (!forgetPwdFragmentThree.isAdded()) {
            fragmentTransaction.add(R.id.forget_pwd_fragment, forgetPwdFragmentThree, TAG_STEP_THREE);
        }
        // With a null name, popping the back stack reverses this whole transaction and removes the
        // added steps together.
        fragmentTransaction.addToBackStack(null);
        // All three fragments stay attached; hiding two of them leaves step one as the only
        // visible page.
        fragmentTransaction.hide(forgetPwdFragmentTwo).hide(forgetPwdFragmentThree).show(forgetPwdFragmentOne).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String e) {

    }

    @Override
    public void onBackPressedEvent() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Removing all three before saving leaves the manager with no step fragments under these
        // tags. commitAllowingStateLoss lets the commit go through even after state saving has
        // begun.
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.remove(forgetPwdFragmentOne);
        fragmentTransaction.remove(forgetPwdFragmentTwo);
        fragmentTransaction.remove(forgetPwdFragmentThree);
        fragmentTransaction.commitAllowingStateLoss();
        super.onSaveInstanceState(outState);
    }

    /**
     * Delivered on the main thread, where fragment transactions have to run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(Message message) {
        // Only the three step constants act, and a message with any other what is ignored. Each
        // branch builds a fresh transaction that shows one step and hides the other two; for
        // example, FORGETPWD_FRAGMENT_TWO makes step two the only visible page.
        if (message.what == Constant.FORGETPWD_FRAGMENT_ONE) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(forgetPwdFragmentOne).hide(forgetPwdFragmentTwo).hide(forgetPwdFragmentThree).commit();
        } else if (message.what == Constant.FORGETPWD_FRAGMENT_TWO) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(forgetPwdFragmentTwo).hide(forgetPwdFragmentOne).hide(forgetPwdFragmentThree).commit();
        } else if (message.what == Constant.FORGETPWD_FRAGMENT_THREE) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(forgetPwdFragmentThree).hide(forgetPwdFragmentTwo).hide(forgetPwdFragmentOne).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void setAdapter() {

    }

    @OnClick(R.id.forget_pwd_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void unRegisterSomething() {
        // Checking first keeps this harmless when the activity was never registered or has already
        // been unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
