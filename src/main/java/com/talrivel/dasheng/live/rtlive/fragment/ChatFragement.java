/*
 * Shows the live-class public chat as a list backed by ChatAdapter, with an edit box and a send
 * button. Outgoing text becomes a ChatMsg handed to rtSdk.chatWithPublic; the button path also
 * records a ChatMessage copy in the shared ChatManager.getIns() store. Incoming SDK chat callbacks
 * are converted into ChatMessage the same way. Each path that changes the store, and each task
 * result, posts an empty message to mHandler, which reloads the adapter on the looper of the
 * thread that created the fragment. isSilent, set by onChatEnable, gates both send paths, and
 * rtSdk must come from the one-argument constructor before anything is sent.
 */
package com.talrivel.dasheng.live.rtlive.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.gensee.callback.IChatCallBack;
import com.gensee.entity.ChatMsg;
import com.gensee.room.RtSdk;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.ChatEditText;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.live.rtlive.adapter.ChatAdapter;
import com.talrivel.dasheng.live.rtlive.manager.ChatManager;
import com.talrivel.dasheng.live.rtlive.manager.ChatMessage;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class ChatFragement extends Fragment implements IChatCallBack, OnTaskRet {
	private String userId;
	private ListView mChatListView;
	private ChatEditText mChatEditText;
	private Button mChatSendMsg;
	private boolean isSilent;
	private ChatAdapter mAdapter;
	private RtSdk rtSdk;
	
	/**
	 * Every message reloads the list whatever its what value. mAdapter is assigned only in
	 * onCreateView, so nothing may be posted here before the view exists.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mAdapter.init();
		}
	};

	public ChatFragement() {
	}

	public ChatFragement(RtSdk rtSdk) {
		this.rtSdk = rtSdk;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_chat, null);
		mChatListView = (ListView) rootView.findViewById(R.id.chat_list_view);
		mAdapter = new ChatAdapter(getActivity(), mChatListView);
		// The adapter is created fresh here, so the selection is based on whatever count
		// ChatAdapter reports at construction.
		mChatListView.setSelection(mAdapter.getCount() - 1);
		mChatListView.setAdapter(mAdapter);
		mChatEditText = (ChatEditText) rootView.findViewById(R.id.chat_edittext);
		mChatSendMsg = (Button) rootView.findViewById(R.id.chat_sendmsg);
        mChatSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The muted check comes before the empty check, so a muted user sees the muted
                // toast even with an empty box.
                if (isSilent) {
                    Toast.makeText(getActivity(),"你已经被禁言", Toast.LENGTH_SHORT).show();
                } else {
					if (TextUtils.isEmpty(mChatEditText.getText().toString())) {
						Toast.makeText(getActivity(),"聊天信息不能为空", Toast.LENGTH_SHORT).show();
					} else {
						String chatMsg = mChatEditText.getChatText();
						String rich = mChatEditText.getRichText();
						// One random UUID is shared by the SDK message and the local ChatMessage,
						// so both copies carry the same id.
						String chatId = UUID.randomUUID().toString();
						final ChatMsg publicChatMsg = new ChatMsg(chatMsg, rich, 0, chatId);
						//获取用户Id和name
						int chatId1 =PreferencesUtils.getInt(getContext(), Constant.USERIDKEY);
						String userName = PreferencesUtils.getString(getContext(),Constant.USER_NAME_KEY);
						publicChatMsg.setSender(userName);
						publicChatMsg.setSenderId(chatId1);
						// The SDK message carries sender role 1, while the local copy below
						// records role 0.
						publicChatMsg.setSenderRole(1);
						rtSdk.chatWithPublic(publicChatMsg, null);
						ChatMessage data = new ChatMessage();
						data.setId(chatId);
						data.setSendUserPosition("STUDENT");
						data.setSenderId(chatId1);
						data.setSenderName(userName);
						data.setSendUserName(userName);
						data.setTime(Calendar.getInstance().getTimeInMillis());
						data.setSenderRole(0);
						data.setText(chatMsg);
						data.setRich(rich);
						data.setChatId(chatId1);
						// The local copy is stored at once and the list refreshed, without waiting
						// for any SDK result (the callback argument above is null).
						ChatManager.getIns().addMsg(data);
						mHandler.sendEmptyMessage(0);
						Toast.makeText(getActivity(),"消息发送成功", Toast.LENGTH_SHORT).show();
						// The box is cleared only after the message has been handed to the SDK and
						// stored.
						mChatEditText.setText("");
					}
				}
			}
		});
		mChatEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the edit box makes the host activity's control_layout visible.
				getActivity().findViewById(R.id.control_layout).setVisibility(View.VISIBLE);
			}
		});
		mChatEditText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back clicks the activity's chat_layout and restores the controls. Returning
				// false leaves the key event unconsumed, so normal back handling still runs.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					getActivity().findViewById(R.id.chat_layout).performClick();
					getActivity().findViewById(R.id.control_layout).setVisibility(View.VISIBLE);
				}
				return false;
			}
		});

		mChatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				arg1.getTag();
			}
		});

		return rootView;
	}
	@Override
	public void onChatMessage(ChatMsg chatMsg) {
		ChatMessage data = new ChatMessage();
		data.setId(chatMsg.getId());
		data.setSendUserPosition("STUDENT");
		data.setSenderId(chatMsg.getSenderId());
		data.setSenderName(chatMsg.getSender());
		data.setSenderRole(chatMsg.getSenderRole());
		data.setText(chatMsg.getContent());
		data.setRich(chatMsg.getRichText());
		data.setSendUserName(chatMsg.getSender());
		data.setTime(Calendar.getInstance().getTimeInMillis());
		data.setChatId(chatMsg.getChatId());
		ChatManager.getIns().addMsg(data);
		mHandler.sendEmptyMessage(0);
	}
	/**
	 * Derives a position label from userInfo: host gives TEACHER. Otherwise the attendee check
	 * runs after the panelist check and overrides it, so a user who is both gets STUDENT, and a
	 * user who is neither keeps the empty string. The message is stored locally with its private
	 * flag only; nothing is sent through rtSdk.
	 */
	private void sendMessage(UserInfo userInfo, String chatMsg, final String rich,
			Boolean friendOrGroupMsg) {
		String userPosition = "";
		if (userInfo.IsHost()) {
			userPosition = "TEACHER";
		} else {
			if (userInfo.IsPanelist()) {
				userPosition = "PANELIST";
			}
			if (userInfo.IsAttendee() || userInfo.IsAttendeeWeb()) {
				userPosition = "STUDENT";
			}
		}
		ChatMessage data = new ChatMessage();
		data.setText(chatMsg);
		data.setRich(rich);
		data.setSendUserName(userInfo.getName());
		data.setSendUserPosition(userPosition);
		data.setTime(Calendar.getInstance().getTimeInMillis());
		data.setSendUserId(userInfo.getId());
		data.setPri(friendOrGroupMsg);
		ChatManager.getIns().addMsg(data);
		mHandler.sendEmptyMessage(0);
	}

	@Override
	public void onChatCensor(long userId, String chatId) {
	}

	@Override
	public void onChatEnable(boolean enable) {
		// The flag is stored inverted; false blocks both send paths.
		isSilent = !enable;
	}

	@Override
	public void onChatJoinConfirm(boolean confirm) {
	}

	@Override
	public void onTaskRet(boolean ret, int serial, String desc) {
		mHandler.sendEmptyMessage(0);
	}
	/**
	 * Same muted and empty checks as the send button, but the text comes from the caller and
	 * TextUtils.isEmpty rejects both null and "". Unlike the button path, it neither adds a local
	 * ChatMessage nor posts to mHandler.
	 */
	public void profomClickSend(String text,String richText) {
		if (isSilent) {
			Toast.makeText(getActivity(),"您已经被禁言", Toast.LENGTH_SHORT).show();
		} else {
			if (TextUtils.isEmpty(text)) {
				Toast.makeText(getActivity(),"聊天信息不能为空", Toast.LENGTH_SHORT).show();
			} else {
				String chatMsg = text;
				String rich =richText;
                int userId = PreferencesUtils.getInt(getContext(), Constant.USERIDKEY);
                String userName = PreferencesUtils.getString(getContext(),Constant.USER_NAME_KEY);
				String chatId = UUID.randomUUID().toString();
				final ChatMsg publicChatMsg = new ChatMsg(chatMsg, rich, 0, chatId);
                publicChatMsg.setSender(userName);
                publicChatMsg.setSenderId(userId);
                publicChatMsg.setSenderRole(1);
				rtSdk.chatWithPublic(publicChatMsg, null);
				Toast.makeText(getActivity(),"消息发送成功", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Records a message from senderId with empty rich text, position HOST and the current time,
	 * then refreshes the list.
	 */
	public void onPublicMsg(long senderId, String content) {
		ChatMessage data = new ChatMessage();
		data.setText(content);
		data.setRich("");
		data.setSendUserPosition("HOST");
		data.setTime(new Date().getTime());
		data.setSendUserId(senderId);
		ChatManager.getIns().addMsg(data);
		mHandler.sendEmptyMessage(0);
	}

}
