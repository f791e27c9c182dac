// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.qa;

/** An answer to a live-room question; time in seconds. */
public class QaAnswer {
    private String strAnswerId, strAnswerContent, strAnswerOwnerName;
    private long dwAnswerTime;

    public String getStrAnswerId() {
        return strAnswerId;
    }

    public String getStrAnswerContent() {
        return strAnswerContent;
    }

    public String getStrAnswerOwnerName() {
        return strAnswerOwnerName;
    }

    public long getDwAnswerTime() {
        return dwAnswerTime;
    }
}
