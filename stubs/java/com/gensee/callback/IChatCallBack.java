// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.callback;

import com.gensee.entity.ChatMsg;

public interface IChatCallBack {
    void onChatMessage(ChatMsg msg);

    void onChatCensor(long userId, String chatId);

    void onChatEnable(boolean enable);

    void onChatJoinConfirm(boolean confirm);
}
