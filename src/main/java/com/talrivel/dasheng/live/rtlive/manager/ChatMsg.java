/*
 * Groups a chat message's sender id, sender string, timestamp and content.
 */
package com.talrivel.dasheng.live.rtlive.manager;

public class ChatMsg {

	private long senderId;
	private String sender;
	private long timeStamp;
	private String content;

}
