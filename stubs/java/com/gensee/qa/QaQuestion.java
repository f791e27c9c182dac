// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.qa;

import java.util.ArrayList;
import java.util.List;

/** A live-room question; time in seconds. */
public class QaQuestion {
    private final String strQuestionId, strQuestionContent, strQuestionOwnerName;
    private final long dwQuestionTime;
    private final List<QaAnswer> qaAnswerList = new ArrayList<>();

    public QaQuestion(String id, String content, String ownerName, long time) {
        strQuestionId = id;
        strQuestionContent = content;
        strQuestionOwnerName = ownerName;
        dwQuestionTime = time;
    }

    public String getStrQuestionId() {
        return strQuestionId;
    }

    public String getStrQuestionContent() {
        return strQuestionContent;
    }

    public String getStrQuestionOwnerName() {
        return strQuestionOwnerName;
    }

    public long getDwQuestionTime() {
        return dwQuestionTime;
    }

    public List<QaAnswer> getQaAnswerList() {
        return qaAnswerList;
    }
}
