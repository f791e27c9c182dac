/*
 * Its start flag is fixed in the constructor and has no setter.
 */
package com.talrivel.dasheng.entity;

// 直播开始/结束，用于直播时长统计
public class LiveResultEvent {
    private boolean start;

    public LiveResultEvent(boolean start) {
        this.start = start;
    }

    public boolean isStart() {
        return start;
    }
}
