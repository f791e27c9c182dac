/*
 * Carries one appType string, fixed by the constructor with no setter.
 */
package com.talrivel.dasheng.entity;

public class ThirdLoginEvent {

    public ThirdLoginEvent(String appType) {
        this.appType = appType;
    }

    private String appType;

    public String getAppType() {
        return appType;
    }
}
