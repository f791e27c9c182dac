/*
 * Shows the launch screen and, when needed, a three-page guide, then hands off to MainActivity.
 * initView builds the guide pages and wires the last page's button. initData then picks one of
 * three paths from the MOVE_TO_SPLASH extra and the first-install preference: replay the guide,
 * ask for policy consent on a first install, or show the launch image for three seconds. The
 * once_show flag is set in initView and read by the button handler, initData and onKeyDown, so a
 * replayed guide just closes instead of opening MainActivity or going to AppExit.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.SplashViewPagerAdapter;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.AppManager;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.UserPolicyAndPrivacyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动界面<br/>
 * 判断是否首次安装，当首次安装显示引导页，否则进入首页<br/>
 */
public class SplashActivity extends BaseActivity {
    /**
     * Guide pages in swipe order, filled in initView and handed to the pager adapter in initData.
     */
    private List<View> viewsList;
    private View splash_pager_end;
    private SimpleDraweeView splash_img_start, splash_img_center;
    @BindView(R.id.splash_viewPager)
    ViewPager splashViewPager;
    @BindView(R.id.splash_welcome_simg)
    SimpleDraweeView splashWelcomeSimg;

    /**
     * True only when the intent carried MOVE_TO_SPLASH as true; a missing extra gives false, the
     * normal startup flow.
     */
    private boolean once_show;//是否一次性显示

    @Override
    public void initView() {
        //---------------下面代码是防止第二次启动进入此Activity----------------
        if (!isTaskRoot()) {
            // If this activity is not the task root but was started with the launcher's MAIN
            // action and LAUNCHER category, the task already holds other activities, so finishing
            // here shows that task again instead of rerunning the splash flow.
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        Log.i("zqlife", "SplashActivity创建");
        // From Lollipop on, content is laid out under a transparent status bar so the launch image
        // fills the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        hideBottomUIMenu();
        once_show = getIntent().getBooleanExtra(Constant.MOVE_TO_SPLASH, false);
        // Local drawables are turned into URIs because SimpleDraweeView is given its images by
        // URI.
        Uri guidanceResOneUri = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.guidance_one);
        Uri guidanceResTwoUri = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.guidance_two);
        Uri guidanceResThreeUri = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.guidance_three);
        Uri launchResUri = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.launch);
        viewsList = new ArrayList<>();
        splash_img_start = new SimpleDraweeView(this);
        splash_img_start.setImageURI(guidanceResOneUri);
        splash_img_center = new SimpleDraweeView(this);
        splash_img_center.setImageURI(guidanceResTwoUri);
        // The last page is inflated from a layout so it can hold the go button as well as an
        // image; with a null parent it takes no layout params from a container.
        splash_pager_end = LayoutInflater.from(this).inflate(R.layout.splash_pager_end, null);
        SimpleDraweeView splash_img_end = splash_pager_end.findViewById(R.id.splash_img_end);
        LinearLayout split_btn_go = splash_pager_end.findViewById(R.id.splash_btn_go);
        split_btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A replayed guide returns to whatever screen started it; in the normal flow the
                // button opens MainActivity.
                if (once_show) {
                    finish();
                } else {
                    toNextActivity();
                }
            }
        });
        splashWelcomeSimg.setImageURI(launchResUri);
        splash_img_end.setImageURI(guidanceResThreeUri);
        viewsList.add(splash_img_start);
        viewsList.add(splash_img_center);
        viewsList.add(splash_pager_end);
    }

    @Override
    protected void initData() {
        if (once_show) {
            splashWelcomeSimg.setVisibility(View.GONE);
            splashViewPager.setVisibility(View.VISIBLE);
            splashViewPager.setAdapter(new SplashViewPagerAdapter(viewsList));
        } else {
            // The flag defaults to true, so a missing preference counts as a fresh install.
            boolean isFirst = PreferencesUtils.getBoolean(this, Constant.FIRSTINSTALL, true);
            if (isFirst) {
                UserPolicyAndPrivacyDialog userPolicyAndPrivacyDialog = new UserPolicyAndPrivacyDialog();
                userPolicyAndPrivacyDialog.show(getSupportFragmentManager(), "UserPolicyAndPrivacyDialog");
                // On consent the flag is cleared so later launches take the three-second path, a
                // default project id and name are stored, initAPP runs, and after 1000 ms the
                // launch image gives way to the guide; on refusal AppExit is called.
                userPolicyAndPrivacyDialog.setOnAgreeListener(isAgree -> {
                    if (isAgree) {
                        PreferencesUtils.putBoolean(this, Constant.FIRSTINSTALL, false);
                        PreferencesUtils.putInt(this, Constant.PROJECTID, 29939);
                        PreferencesUtils.putString(this, Constant.PROJECTNAME, "考研");
                        new Handler().postDelayed(() -> {
                            splashWelcomeSimg.setVisibility(View.GONE);
                            splashViewPager.setAdapter(new SplashViewPagerAdapter(viewsList));
                        }, 1000);
                        DemoApplication.getInstance().initAPP();
                    }else {
                        AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);
                    }
                });
            } else {
                // Returning user: only the launch image shows, and MainActivity opens after 3 *
                // 1000 = 3000 ms.
                splashViewPager.setVisibility(View.GONE);
                splashWelcomeSimg.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> toNextActivity(), 3 * 1000);
            }
        }
    }

    /**
     * Finishing after the start means back cannot return to the splash screen.
     */
    private void toNextActivity() {
        startActivity(MainActivity.class);
        finish();
    }

    //----------------------处理回退事件----------------------------------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside replay mode the first back press (repeat count 0) goes to AppExit and is marked
        // consumed; in replay mode back falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && !once_show) {
            AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //销毁
    @Override
    public void unRegisterSomething() {
        Log.i("zqlife", "SplashActivity销毁");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void setAdapter() {
    }


    @Override
    public void showDataSuccess(Object datas) {
    }

    @Override
    public void showDataError(String errorMessage) {
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    protected void initToolbar() {
    }

    /**
     * Hides the navigation bar and goes fullscreen: on API 12 to 18 with the plain flags, on 19
     * and later also with IMMERSIVE_STICKY so a swipe shows the bars only for a while; API 11 and
     * below are left as they are.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
