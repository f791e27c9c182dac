/*
 * Bean for one section of a course schedule, filled by fastjson through the setters. The name and
 * the begin and end times stay unparsed strings. An int field reads 0 when its key is absent. For
 * livePlayStatu that matches none of the listed states, and for isLookBack it means the section
 * cannot be replayed.
 */
package com.talrivel.dasheng.live.entity;

import java.io.Serializable;

// 直播目录中的一节；livePlayStatu 1 直播中 2 未直播 3 往期回顾，isLookBack 1 可回看
// fastjson 解析，需有 setter
public class EntityLive implements Serializable {
    private String towLiveName;
    private String towLiveBeginTime;
    private String towLiveEndTime;
    private int livePlayStatu;
    private int isLookBack;
    private int minute;

    public String getTowLiveName() { return towLiveName; }
    public void setTowLiveName(String towLiveName) { this.towLiveName = towLiveName; }
    public String getTowLiveBeginTime() { return towLiveBeginTime; }
    public void setTowLiveBeginTime(String towLiveBeginTime) { this.towLiveBeginTime = towLiveBeginTime; }
    public String getTowLiveEndTime() { return towLiveEndTime; }
    public void setTowLiveEndTime(String towLiveEndTime) { this.towLiveEndTime = towLiveEndTime; }
    public int getLivePlayStatu() { return livePlayStatu; }
    public void setLivePlayStatu(int livePlayStatu) { this.livePlayStatu = livePlayStatu; }
    public int getIsLookBack() { return isLookBack; }
    public void setIsLookBack(int isLookBack) { this.isLookBack = isLookBack; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
}
