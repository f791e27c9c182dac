/*
 * Carries a download's url and display name plus whether it came from the audio page; all three
 * are set once in the constructor and only read afterwards.
 */
package com.talrivel.dasheng.entity;

// 目录里点了资料下载
public class CheckDownloadEvent {
    private String url;
    private String name;
    private boolean audio; // 发出事件的页面是否为音频页

    public CheckDownloadEvent(String url, String name, boolean audio) {
        this.url = url;
        this.name = name;
        this.audio = audio;
    }

    public String getUrl() { return url; }
    public String getName() { return name; }
    public boolean isAudio() { return audio; }
}
