/*
 * Shows the first lesson-choosing fragment of a guide flow and decides where the close button and
 * the back key lead. initView reads the caller's origin code and third-party login type from the
 * intent, registers with EventBus, and places a GuideChooseLessonOne in the container unless one
 * is already there. On close, origin code 1 opens MainActivity, while 2 posts a sticky user-info
 * update and finishes. postToLogin broadcasts a ThirdLoginEvent carrying the stored login type.
 */
package com.talrivel.dasheng.activity;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.entity.ThirdLoginEvent;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.fragment.GuideChooseLessonOne;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideChooseLessonActivity extends BaseActivity {

    @BindView(R.id.guide_choose_lesson_close)
    ImageView guideChooseLessonClose;
    @BindView(R.id.guide_choose_lesson_fragment)
    FrameLayout guideChooseLessonFragment;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment guideChooseLessonFragmentOne;
    private List<VocationNewEntity.chilllBean> childSubjectList;
    /**
     * Origin code from the intent. It is -1 when the extra is missing, and then finshToWhere does
     * nothing.
     */
    private int fromWhere;
    /**
     * Login type read from the thirdType extra; it is null when the caller sent none and goes
     * unchanged into ThirdLoginEvent.
     */
    public String appType;

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_choose_lesson;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fromWhere = getIntent().getIntExtra(Constant.TO_LOGIN_TYPE, -1);
        appType = getIntent().getStringExtra("thirdType");
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // The manager may already hold a fragment in this container, for example after recreation,
        // so a new one is built and added only when this lookup returns null.
        guideChooseLessonFragmentOne = supportFragmentManager.findFragmentById(R.id.guide_choose_lesson_fragment);
        if (guideChooseLessonFragmentOne == null) {
            guideChooseLessonFragmentOne = new GuideChooseLessonOne();
            // The arguments set the fragment's LEARNING_FLAG to REGISTER_FLAG.
            guideChooseLessonFragmentOne.setArguments(BundleFactory.builder().putData(Constant.LEARNING_FLAG, Constant.REGISTER_FLAG).end());
            fragmentTransaction.add(R.id.guide_choose_lesson_fragment, guideChooseLessonFragmentOne).commit();
        }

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
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething(this);
    }

    @OnClick(R.id.guide_choose_lesson_close)
    public void onViewClicked() {
        finshToWhere();
    }

    private void finshToWhere() {
        // Origin codes other than 1 and 2, including the missing-extra value of -1, leave the
        // screen as it is.
        switch (fromWhere) {
            case 1:
                startActivity(MainActivity.class);
                break;
            case 2:
                // Posting it sticky keeps the message, so a subscriber that registers after this
                // post still receives it.
                Message message = new Message();
                message.what = Constant.UPDATE_USERINFO;
                EventBus.getDefault().postSticky(message);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same routing as the close button. The superclass then still handles the
        // key, so the platform's default back behaviour follows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finshToWhere();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onKeyDown(keyCode, event);
    }


    public void postToLogin(){
        // A plain post reaches only subscribers registered at this moment, unlike the sticky
        // message in finshToWhere.
        EventBus.getDefault().post(new ThirdLoginEvent(appType));
    }
}
