/*
 * Keeps every chat message of the process in one list, in the order addMsg is called. A writer
 * takes the write lock and excludes everyone else, while any number of readers can copy the list
 * at the same time under the read lock.
 */
package com.talrivel.dasheng.live.rtlive.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 直播间的聊天消息，全局一份
 */
public class ChatManager {
    private static ChatManager chatManager;
    private final List<ChatMessage> msgList = new ArrayList<ChatMessage>();
    private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();

    /**
     * The method is synchronized, so two threads calling it first never create two instances.
     */
    public static synchronized ChatManager getIns() {
        if (chatManager == null) chatManager = new ChatManager();
        return chatManager;
    }

    private ChatManager() {
    }

    public void addMsg(ChatMessage msg) {
        mLock.writeLock().lock();
        // Unlocking in finally means a failing add cannot leave the lock held.
        try {
            msgList.add(msg);
        } finally {
            mLock.writeLock().unlock();
        }
    }

    // A copy taken under the read lock, so it can be read while messages keep arriving.
    public List<ChatMessage> getMsgList() {
        mLock.readLock().lock();
        try {
            return new ArrayList<ChatMessage>(msgList);
        } finally {
            mLock.readLock().unlock();
        }
    }
}
