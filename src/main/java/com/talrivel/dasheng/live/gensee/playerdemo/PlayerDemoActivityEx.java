/*
 * Pass-through screen. On create it copies the join parameters from ConfigApp into DemoConfig,
 * starts GSLiveActivity with the "course" extra, and then finishes, so it does not stay on the
 * back stack.
 */
package com.talrivel.dasheng.live.gensee.playerdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrivel.dasheng.live.DemoConfig;
import com.talrivel.dasheng.live.gensee.config.ConfigApp;
import com.talrivel.dasheng.live.rtlive.GSLiveActivity;

/**
 * Gensee 直播间入口：直播简介页存进 ConfigApp 的入会参数交给 GSLiveActivity，由它入会并显示直播间
 */
public class PlayerDemoActivityEx extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DemoConfig.getIns().setInitParam(ConfigApp.getIns().getInitParam());
        startActivity(new Intent(this, GSLiveActivity.class).putExtra("course", "直播间"));
        finish();
    }
}
