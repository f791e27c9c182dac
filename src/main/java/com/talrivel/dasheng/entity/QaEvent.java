/*
 * Immutable message carrying the live catalog id, the teacher id and whether Q&A is on; all three
 * are set once in the constructor and have no setters.
 */
package com.talrivel.dasheng.entity;

// 直播目录切换时传递问答信息
public class QaEvent {
    private int liveCatalogId;
    private int liveTeacherId;
    private boolean liveQa;

    public QaEvent(int liveCatalogId, int liveTeacherId, boolean liveQa) {
        this.liveCatalogId = liveCatalogId;
        this.liveTeacherId = liveTeacherId;
        this.liveQa = liveQa;
    }

    public int getLiveCatalogId() {
        return liveCatalogId;
    }

    public int getLiveTeacherId() {
        return liveTeacherId;
    }

    public boolean isLiveQa() {
        return liveQa;
    }
}
