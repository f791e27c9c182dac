/*
 * About screen that shows the app version with a "v" prefix. Its back icon finishes the screen,
 * and its other button opens SplashActivity with MOVE_TO_SPLASH set to true. No presenter or data
 * loading is involved, so the view-contract callbacks are empty.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.VersionUtils;

/**
 * @Describe：关于
 */
public class SysAboutActivity extends BaseActivity {


    TextView aboutVersion;
    ImageView sysAboutBack;
    Button sysMoveSplash;

    @Override
    protected View injectTarget() {
        // No view is handed to the base class for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_about;
    }

    @Override
    protected void initData() {
        // For example, a version name of 2.3.1 is shown as "v2.3.1".
        aboutVersion.setText("v" + VersionUtils.getVersionName(this));
        // Listeners are set by hand because the binding for this screen only assigns fields.
        sysAboutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sysMoveSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(Constant.MOVE_TO_SPLASH,true);
                // This screen is not finished, so it stays under the splash screen in the back
                // stack.
                startActivity(SplashActivity.class,bundle);
            }
        });
    }



    @Override
    protected void reloadActivity() {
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
    public void applyResult() {
    }
}
