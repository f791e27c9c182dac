/*
 * Holds one process-wide instance, created when the class loads. initParam is null until
 * setInitParam is called, and after that holds whatever was set last.
 */
package com.talrivel.dasheng.live;

import com.gensee.entity.InitParam;

/**
 * 保存进入直播/回放所用的参数，由直播页和回放页取用
 */
public class DemoConfig {
    private static final DemoConfig ins = new DemoConfig();
    private InitParam initParam;

    public static DemoConfig getIns() {
        return ins;
    }

    public InitParam getInitParam() {
        return initParam;
    }

    public void setInitParam(InitParam initParam) {
        this.initParam = initParam;
    }
}
