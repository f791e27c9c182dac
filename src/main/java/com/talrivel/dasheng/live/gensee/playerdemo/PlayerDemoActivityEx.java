package com.talrivel.dasheng.live.gensee.playerdemo;

import android.view.View;

import com.gensee.player.Player;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.live.gensee.fragement.DocFragment;

/**
 * Gensee 直播观看页：播放器的文档画面(入会参数已由直播简介页存进 ConfigApp)
 */
public class PlayerDemoActivityEx extends BaseActivity {
    private final Player mPlayer = new Player();

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_demo_ex;
    }

    @Override
    protected void initData() {
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        getFragmentManager().beginTransaction().add(R.id.ptt_layout, new DocFragment(mPlayer)).commit();
    }

    @Override
    protected View injectTarget() {
        return null;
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
