/*
 * A chat message whose sender-id getter and setter read and write the inherited sendUserId field
 * directly.
 */
package com.talrivel.dasheng.live.rtlive.manager;

public class SysMessage extends ChatMessage {

	@Override
	public long getSendUserId() {
		return sendUserId;
	}

	@Override
	public void setSendUserId(long sendUserId) {
		this.sendUserId = sendUserId;
	}

}
