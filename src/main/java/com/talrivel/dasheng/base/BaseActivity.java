/*
 * Template for the app's pages: onCreate registers the activity with AppManager, sets the layout,
 * binds views, builds the presenter and an optional StateViews over injectTarget, runs the init
 * hooks and finally subscribes to EventBus. onDestroy undoes this in reverse. Subclasses also get
 * state-view switching that does nothing without a target, login-change handling through
 * UPDATE_USERINFO messages, and helpers for starting activities, toasts and status-bar styling.
 */
package com.talrivel.dasheng.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：布局、ButterKnife 绑定、Presenter、状态视图，
 * 按 getPresenter → initToolbar → initView → initData → setAdapter 的顺序初始化
 */
public abstract class BaseActivity<P extends BasePresenter, E> extends AppCompatActivity implements BaseViewI<E> {
    /**
     * Null unless the subclass overrides getPresenter; onDestroy checks for that before detaching.
     */
    protected P mPresenter;
    protected Context mContext;
    /**
     * Same object as mContext; both are this activity.
     */
    protected Context context;
    /**
     * Read in onCreate and refreshed on each UPDATE_USERINFO message; logout sets it to
     * USERDEFAULTID.
     */
    protected int localUserId;
    protected Bundle bundleHere = new Bundle();
    private Unbinder unbinder;
    /**
     * Null when injectTarget returns null, which turns every show*View call into a no-op.
     */
    private StateViews stateViews;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else, so even a page that finishes in initView is tracked
        // until onDestroy removes it.
        AppManager.getAppManager().addActivity(this);
        mContext = context = this;
        localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks up views in the layout just set.
        unbinder = ButterKnife.bind(this);
        // Created before initView and initData, so both may use mPresenter.
        mPresenter = getPresenter();
        View target = injectTarget();
        if (target != null) {
            // Retry taps on the state view call reloadActivity.
            stateViews = new StateViews(target, this::reloadActivity);
        }
        initToolbar();
        initView();
        // A page that calls finish in initView skips initData, setAdapter and EventBus
        // registration.
        if (isFinishing()) {
            return;
        }
        initData();
        setAdapter();
        // Registration comes last; a Message posted sticky earlier is delivered to
        // updateUserInfoLoginAfater at this point.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract int getLayoutId();

    /** 状态视图所覆盖的视图，null 表示没有状态视图 */
    protected abstract View injectTarget();

    protected abstract void initData();

    public abstract void setAdapter();

    /** 点击重试 */
    protected abstract void reloadActivity();

    public P getPresenter() {
        return null;
    }

    protected void initView() {
    }

    protected void initToolbar() {
    }

    /** 销毁时注销广播、EventBus 等 */
    public void unRegisterSomething() {
    }

    public void unRegisterSomething(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** 返回键的处理，默认同系统返回 */
    public void onBackPressedEvent() {
        // super here is AppCompatActivity's onBackPressed, not the override below, so this does
        // not loop back into onBackPressedEvent.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through onBackPressedEvent, so subclasses override that instead of
        // onBackPressed.
        onBackPressedEvent();
    }

    /** 退出直播：恢复竖屏与状态栏 */
    public void exitLive() {
        // Clears FLAG_FULLSCREEN so the status bar shows again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are dropped first, then the presenter detaches, views unbind and
        // AppManager forgets the page, all before the framework's onDestroy.
        unRegisterSomething();
        unRegisterSomething(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /** 登录、退出登录后刷新用户 id */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(Message message) {
        // Any other Message is ignored.
        if (message.what == Constant.UPDATE_USERINFO) {
            localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateUserInfoLoginAfater(Message message) {
        // A plain post of a Message reaches both methods; the sticky flag only adds delivery of
        // the last sticky Message at registration.
        updateUserInfo(message);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingView() {
        if (stateViews != null) stateViews.loading();
    }

    @Override
    public void showContentView() {
        if (stateViews != null) stateViews.content();
    }

    @Override
    public void showRetryView() {
        if (stateViews != null) stateViews.retry();
    }

    @Override
    public void showEmptyView(String msg) {
        if (stateViews != null) stateViews.empty(msg);
    }

    @Override
    public void showNetErrorView() {
        if (stateViews != null) stateViews.netError();
    }

    @Override
    public void showCommentEmptyView() {
        if (stateViews != null) stateViews.empty("暂无评论");
    }

    public void showDiyView(int drawableRes, String msg) {
        if (stateViews != null) stateViews.diy(drawableRes, msg);
    }

    /** 登录失效：提示后退出登录 */
    public void showLogoutDialog() {
        // Not cancelable and with a single button, so the only way out is logout.
        new AlertDialog.Builder(this)
                .setMessage(getString(com.talrivel.dasheng.R.string.logout))
                .setCancelable(false)
                .setPositiveButton("重新登录", (dialog, which) -> logout())
                .show();
    }

    /** 清除登录信息并打开登录页 */
    public void logout() {
        // Clears the stored id and token and their in-memory copies before posting
        // UPDATE_USERINFO, so every registered page that rereads USERIDKEY sees the default id.
        // This page is not finished and stays under the login page.
        PreferencesUtils.putInt(this, Constant.USERIDKEY, Constant.USERDEFAULTID);
        PreferencesUtils.putString(this, Constant.USER_LOGIN_TOKEN, "");
        DemoApplication.userLoginToken = "";
        localUserId = Constant.USERDEFAULTID;
        Message message = new Message();
        message.what = Constant.UPDATE_USERINFO;
        EventBus.getDefault().post(message);
        startActivity(LoginActivity.class);
    }

    public void setStatusBarNormal() {
        // Below Lollipop these status-bar calls are skipped entirely, since setStatusBarColor
        // needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /** 半透明状态栏，内容延伸到状态栏下 */
    public void setHalfTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(0x33000000);
        }
    }

    /** 全透明状态栏 */
    public void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect while the window has
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension; returns 0 when that resource id is
        // not found.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
