/*
 * Process-wide holder created when the class loads. getIns always returns that one instance.
 * initParam is null until it is set, and afterwards holds the last value set.
 */
package com.talrivel.dasheng.live.gensee.config;

import com.gensee.entity.InitParam;

/**
 * 全局保存一份直播参数
 */
public class ConfigApp {
    private static final ConfigApp ins = new ConfigApp();
    private InitParam initParam;

    public static ConfigApp getIns() {
        return ins;
    }

    public InitParam getInitParam() {
        return initParam;
    }

    public void setInitParam(InitParam initParam) {
        this.initParam = initParam;
    }
}
