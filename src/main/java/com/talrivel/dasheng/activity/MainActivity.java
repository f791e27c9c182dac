/*
 * Hosts the app's bottom-tab screen. It swaps four fragments in one container, checks for a newer
 * app version and offers a download, and moves to a tab when a sticky EventBus Message or an
 * in-app broadcast asks for one. The fragments are created once in a map keyed by tab index, and
 * PAGE_ONE is added first. Each later tab is added on its first show and afterwards only hidden or
 * shown, so each fragment keeps its state. Every tab switch goes through changeFrgTab and the
 * shared currentTab field. Pressing back twice within two seconds exits the app.
 */
package com.talrivel.dasheng.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.AppManager;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.VersionCheckContract;
import com.talrivel.dasheng.entity.VersionCheckEntity;
import com.talrivel.dasheng.fragment.FangleFragment;
import com.talrivel.dasheng.fragment.LearningpageFragment;
import com.talrivel.dasheng.fragment.MeFragment;
import com.talrivel.dasheng.main.ExamMainNewFragment;
import com.talrivel.dasheng.presenter.VersionCheckPresenter;
import com.talrivel.dasheng.service.UpdateService;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.VersionUtils;
import com.talrivel.dasheng.widget.UpdateDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<VersionCheckPresenter, VersionCheckEntity>
        implements VersionCheckContract.View {

    /**
     * Tab indices, used both as keys of fragments and as values of currentTab; SelectColor maps
     * PAGE_FOUR onto the mainFive views.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    public static final int PAGE_THREE = 2;
    public static final int PAGE_FOUR = 3;

    /**
     * Package-private so MainActivity_ViewBinding can assign them; they stay null before binding
     * and again after unbind.
     */
    FrameLayout mainFragment;
    ImageView mainOneImg;
    TextView mainOneTv;
    LinearLayout mainOneLin;
    ImageView mainTwoImg;
    TextView mainTwoTv;
    LinearLayout mainTwoLin;
    ImageView mainThreeImg;
    TextView mainThreeTv;
    LinearLayout mainThreeLin;
    ImageView mainFiveImg;
    TextView mainFiveTv;
    LinearLayout mainFiveLin;

    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private int fragmentContentId = R.id.main_fragment;

    /**
     * Index of the fragment now shown; changeFrgTab reads it to pick the fragment to hide and to
     * ignore a switch to the same tab.
     */
    private int currentTab = PAGE_ONE;
    /**
     * Time of the last back press that showed the exit toast, 0 until the first one; see exit.
     */
    private long mExitTime;
    private VersionCheckPresenter versionCheckPresenter;
    /**
     * Download link from the last version check that found a newer version, read only when the
     * user accepts the update dialog.
     */
    private String updateUrl;
    private IntentFilter intentFilter;
    private MyBroadcastReceiver myBroadcastReceiver;
    private Dialog dialog;
    private boolean jurisdiction = false;
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 沉浸式状态栏
        setHalfTransparent();

        //初始化推送通道
        DemoApplication.getInstance().initPushSDK();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_main);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public VersionCheckPresenter getPresenter() {
        // The presenter stored here is used by initData and by the broadcast receiver, so this
        // field has to be set before either runs.
        return versionCheckPresenter = new VersionCheckPresenter(this);
    }

    @Override
    protected void initView() {
        // 注册广播
        intentFilter = new IntentFilter();
        intentFilter
                .addAction("com.example.administrator.myapplication.MY_BROADCAST");
        myBroadcastReceiver = new MyBroadcastReceiver();
        // On API 33 and later the receiver is registered as not exported, so only broadcasts sent
        // from inside this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myBroadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void initData() {
        // The view is attached before checkVersion so the result can reach showDataSuccess or
        // showDataError; the isRegistered check avoids the exception EventBus throws on a second
        // register.
        versionCheckPresenter.attachView(this, this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        versionCheckPresenter.checkVersion();
        // 清除浅色状态栏标志
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            int vis = decorView.getSystemUiVisibility();
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
        // 改变状态栏颜色
        getWindow().setStatusBarColor(getResources().getColor(R.color.col_b5b5b5));
        initBottomTab();

    }

    @Override
    protected void initToolbar() {

    }

    /**
     * 初始化首页所有的fragment
     **/
    private void initFragment() {
        // Keys PAGE_ONE to PAGE_FOUR (0 to 3) are the tab indices. Any other position passed to
        // changeFrgTab gets null from the map.
        fragments.put(PAGE_ONE, new FangleFragment());
        fragments.put(PAGE_TWO, new LearningpageFragment());
        fragments.put(PAGE_THREE, new ExamMainNewFragment());
        fragments.put(PAGE_FOUR, new MeFragment());
    }

    /**
     * 设置默认的第一个fragment的选中
     **/
    private void defaultFragment() {
        // Adds only PAGE_ONE. The other fragments are added the first time changeFrgTab shows them.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(fragmentContentId, fragments.get(PAGE_ONE));
        currentTab = PAGE_ONE;
        transaction.commit();
    }


    /**
     * 中间部分改变fragment的显示
     *
     * @param position fragment的标志的位置
     **/
    private void changeFrgTab(int position) {
        // A repeat tap on the shown tab, or an event or broadcast naming it, does nothing, so the
        // fragment is not hidden and reshown and the colours stay as they are.
        if (currentTab == position) {
            return;
        }

        // The isAdded call below needs a non-null fragment, so position has to be one of the four
        // tab keys.
        Fragment fragment = fragments.get(position);
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        // 判断当前fragment是否已添加
        if (!fragment.isAdded()) {
            // Example: going from PAGE_ONE to PAGE_THREE for the first time adds
            // ExamMainNewFragment, then hides FangleFragment and shows it; later visits only hide
            // and show.
            ft.add(fragmentContentId, fragment);
        }
        // 隐藏当前的fragment，显示点击需要显示的fragment
        ft.hide(fragments.get(currentTab)).show(
                fragments.get(position));
        currentTab = position;
        SelectColor(position);
        // commitAllowingStateLoss lets the switch commit even after the activity's state has been
        // saved; a finishing activity skips the commit.
        if (!isFinishing()) {
            ft.commitAllowingStateLoss();
        }

    }

    /**
     * Resets all four tabs to their default icon and text colour, then highlights only the one at
     * position; a position outside 0 to 3 leaves every tab unhighlighted.
     */
    private void SelectColor(int position) {
        SelectColorDef();
        if (position == PAGE_ONE) {
            mainOneImg.setBackgroundResource(R.drawable.homepage_two);
            mainOneTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (position == PAGE_TWO) {
            mainTwoImg.setBackgroundResource(R.drawable.study_two);
            mainTwoTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (position == PAGE_THREE) {
            mainThreeImg.setBackgroundResource(R.drawable.question_bank_two);
            mainThreeTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (position == PAGE_FOUR) {
            mainFiveImg.setBackgroundResource(R.drawable.mysettings_two);
            mainFiveTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        }
    }

    private void SelectColorDef() {
        mainOneImg.setBackgroundResource(R.drawable.homepage_one);
        mainOneTv.setTextColor(getResources().getColor(R.color.col_2A323A));

        mainTwoImg.setBackgroundResource(R.drawable.study_one);
        mainTwoTv.setTextColor(getResources().getColor(R.color.col_2A323A));

        mainThreeImg.setBackgroundResource(R.drawable.question_bank_one);
        mainThreeTv.setTextColor(getResources().getColor(R.color.col_2A323A));

        mainFiveImg.setBackgroundResource(R.drawable.mysettings_one);
        mainFiveTv.setTextColor(getResources().getColor(R.color.col_2A323A));
    }

    /**
     * Each fragment tab sets its status bar style before switching; the study tab opens another
     * activity instead of a fragment, so currentTab stays unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_one_lin://首页

                //改变状态栏颜色,变成透明
                setHalfTransparent();
                changeFrgTab(PAGE_ONE);

                break;
            case R.id.main_two_lin://学习中心
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
                }

                // A stored user id equal to Constant.USERDEFAULTID counts as not logged in and
                // leads to LoginActivity; any other id opens the study centre address in
                // H5Activity.
                if (PreferencesUtils.getInt(this, Constant.USERIDKEY) == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", Constant.PAGE_STUDY_CENTER);
                    bundle.putString("url", Address.STUDY_CENTER_URL);
                    startActivity(H5Activity.class, bundle);
                }

                break;
            case R.id.main_three_lin://题库
                //改变状态栏颜色
                setStatusBarNormal();
                changeFrgTab(PAGE_THREE);
                break;

            case R.id.main_five_lin://我的
                //改变状态栏颜色
                setStatusBarNormal();
                changeFrgTab(PAGE_FOUR);
                break;
            default:
                break;
        }

    }


    /**
     * 初始化底部Fragment的逻辑
     **/
    private void initBottomTab() {
        // initFragment has to run first, because defaultFragment reads PAGE_ONE from the map.
        initFragment();
        defaultFragment();
        changeFrgTab(currentTab);
    }

    @Override
    public void showDataSuccess(VersionCheckEntity datas) {
        // The dialog appears only when the server's Android version number is strictly greater
        // than the installed one; an equal or lower number leaves updateUrl unchanged and shows
        // nothing.
        if (VersionUtils.getVersionNum(datas.getEntity().getAnVersion()) > VersionUtils.getVersionNum(VersionUtils.getVersionName(this))) {
            String info = datas.getEntity().getAnDepict();
            updateUrl = datas.getEntity().getAnUrl();
            showDiaLog(info, datas.getEntity().getIsMust());
        }
    }

    @Override
    public void showUpdateDeviceTokenByUserId(Object o) {

    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    /**
     * sticky = true delivers the last posted Message as soon as initData registers, even if it was
     * posted earlier; delivery runs on the main thread because it changes fragments and views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShowPageEvent(Message eventBean) {
        //此处更改状态栏
        setStatusBarNormal();

        // TO_MY_EXAM opens PAGE_THREE, TO_MY_COURSE opens PAGE_ONE and TO_MY_CHOOSE opens
        // PAGE_TWO. Any other code only changes the status bar.
        if (eventBean.what == Constant.TO_MY_EXAM) {
            changeFrgTab(PAGE_THREE);
        } else if (eventBean.what == Constant.TO_MY_COURSE) {
            changeFrgTab(PAGE_ONE);
        } else if (eventBean.what == Constant.TO_MY_CHOOSE) {
            changeFrgTab(PAGE_TWO);
        }
    }

    @Override
    public void unRegisterSomething() {
        //反注册eventBus
        if (EventBus.getDefault().isRegistered(this)) {
            // All sticky events are removed, not only Message ones, before unregistering, so the
            // last tab request is not delivered again to the next registration.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void reloadActivity() {

    }

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the name "home" selects PAGE_ONE and sends the device token. Any other or
            // missing name selects PAGE_FOUR.
            if ("home".equals(intent.getStringExtra("name"))) {
                changeFrgTab(PAGE_ONE);
                // The stored user id falls back to 0 and is sent as text, together with the stored
                // push token, which falls back to an empty string.
                int id = PreferencesUtils.getInt(MainActivity.this, Constant.USERIDKEY, 0);
                String pushtoken = PreferencesUtils.getString(context, "pushtoken", "");
                versionCheckPresenter.updateDeviceTokenByUserId(id + "", pushtoken);
            } else {
                changeFrgTab(PAGE_FOUR);
            }

        }

    }

    /**
     * 退出的方法
     **/
    private void exit() {
        //判断是否再按一次退出
        if ((System.currentTimeMillis() - mExitTime) > 2000L) {
            showShortToast("再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            PreferencesUtils.putBoolean(this, Constant.REALMSGKEY, false);
            AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press goes to exit; repeats from a held key and all
        // other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Log.d("onKeyDown", "" + keyCode);
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 版本提示
     * @param content
     */
    public void showDiaLog(String content,String isMust) {
        UpdateDialog updateDialog = new UpdateDialog();

        Bundle bundle = new Bundle();
        bundle.putString("info", content);
        bundle.putString("isMust", isMust);
        updateDialog.setArguments(bundle);
        /** 显示对话框 **/
        updateDialog.show(getSupportFragmentManager(), "UpdateDialog");
        // The listener reads updateUrl when the user accepts, not when the dialog is built, and
        // passes it to UpdateService as downloadUrl.
        updateDialog.setOnUpdateListener(() -> {
            Intent intent = new Intent(MainActivity.this, UpdateService.class);
            intent.putExtra("downloadUrl", updateUrl);
            startService(intent);
        });
    }


}
