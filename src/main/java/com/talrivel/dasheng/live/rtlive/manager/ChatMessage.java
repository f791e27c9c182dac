/*
 * Mutable holder for one chat message, filled through setters and read through getters, with no
 * checking of values. It carries two separate groups of sender fields: senderId, senderName and
 * senderRole, and sendUserId, sendUserName and sendUserPosition. Each field is set on its own.
 */
package com.talrivel.dasheng.live.rtlive.manager;

/**
 * 聊天列表中的一条消息
 */
public class ChatMessage {
    private String id;
    private int chatId;
    private long senderId;
    private String senderName;
    private int senderRole;
    /**
     * Unlike the other fields it is protected, so subclasses and classes in this package can read
     * it directly.
     */
    protected long sendUserId;
    private String sendUserName;
    // HOST, TEACHER, PANELIST or STUDENT
    private String sendUserPosition;
    private String text;
    private String rich;
    // epoch milliseconds
    private long time;
    // private chat
    private boolean pri;

    public void setId(String id) {
        this.id = id;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getSenderRole() {
        return senderRole;
    }

    public void setSenderRole(int senderRole) {
        this.senderRole = senderRole;
    }

    public long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendUserPosition() {
        return sendUserPosition;
    }

    public void setSendUserPosition(String sendUserPosition) {
        this.sendUserPosition = sendUserPosition;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRich() {
        return rich;
    }

    public void setRich(String rich) {
        this.rich = rich;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns the primitive, so callers never get null.
     */
    public boolean getPri() {
        return pri;
    }

    // A null flag counts as a group message.
    public void setPri(Boolean pri) {
        // Testing for null before unboxing avoids a NullPointerException.
        this.pri = pri != null && pri;
    }
}
