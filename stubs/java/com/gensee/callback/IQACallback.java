// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.callback;

import com.gensee.qa.QaQuestion;

public interface IQACallback {
    void onQaSettingUpdate(boolean showAnswer, boolean autoApprove, boolean qaEnable);

    /** @param action 0 and 2 add, 1 updates, 3 deletes */
    void onQaQuestion(QaQuestion question, int action);

    void onQaJoinConfirm(int ok);
}
