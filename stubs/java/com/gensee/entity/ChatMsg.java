// Stand-in for the Gensee live/VOD SDK (the real SDK is proprietary and can't be had here).
package com.gensee.entity;

public class ChatMsg {
    private final String content, richText, id;
    private final int chatId;
    private String sender;
    private long senderId;
    private int senderRole;
    /** ms from the start of a recording; 0 for live messages */
    private long timeStamp;

    public ChatMsg(String content, String richText, int chatId, String id) {
        this.content = content;
        this.richText = richText;
        this.chatId = chatId;
        this.id = id;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setSenderRole(int senderRole) {
        this.senderRole = senderRole;
    }

    public String getContent() {
        return content;
    }

    public String getRichText() {
        return richText;
    }

    public String getId() {
        return id;
    }

    public int getChatId() {
        return chatId;
    }

    public String getSender() {
        return sender;
    }

    public long getSenderId() {
        return senderId;
    }

    public int getSenderRole() {
        return senderRole;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
