/*
 * Mutable progress message: the audio service sets the total and current positions in
 * milliseconds, and receivers read both, e.g. 30000 of 120000 means 25% played.
 */
package com.talrivel.dasheng.entity;

// 音频服务发出的播放进度(毫秒)
public class CourseAudioMessage {
    private int allDuration;
    private int currentDuration;

    public int getAllDuration() { return allDuration; }
    public void setAllDuration(int allDuration) { this.allDuration = allDuration; }
    public int getCurrentDuration() { return currentDuration; }
    public void setCurrentDuration(int currentDuration) { this.currentDuration = currentDuration; }
}
