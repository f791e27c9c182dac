/*
 * Carries one int, isNeedBuy, fixed at construction with no setter.
 */
package com.talrivel.dasheng.entity;

public class AudioPayEvent {
    private int isNeedBuy;

    public AudioPayEvent(int isNeedBuy) {
        this.isNeedBuy = isNeedBuy;
    }

    public int getIsNeedBuy() {
        return isNeedBuy;
    }
}
