/*
 * Lists recorded chat messages held in the public chatList, recycling rows through a
 * ViewHolderChat stored in each row's tag. Callers fill chatList and notify the adapter. getView
 * formats each message's timestamp as elapsed hh:mm:ss and, after layout, stretches the row's
 * view1 to the row height.
 */
package com.talrivel.dasheng.live.rtlive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gensee.entity.ChatMsg;
import com.gensee.net.RtComp;
import com.gensee.room.RtSdk;
import com.gensee.view.MyTextViewEx;
import com.talrivel.dasheng.R;

import java.util.ArrayList;
import java.util.List;

public class LodChatAdapter extends BaseAdapter {
	// 上下文
	private Context context;
	private RtComp action;
	RtSdk rtSdk;

	// 消息
	public List<ChatMsg> chatList = new ArrayList<ChatMsg>();

	public LodChatAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return chatList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolderChat holderChat;
		final View itemView;
		// Only a newly inflated row looks up its widgets; a recycled row reuses the holder from
		// its tag.
		if (convertView == null) {
			holderChat = new ViewHolderChat();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lod_chat_list, null);

			holderChat.mViewContextText = (MyTextViewEx) convertView.findViewById(R.id.chat_content);
			holderChat.mTimetext = (TextView) convertView.findViewById(R.id.chat_time);
			holderChat.mSendNameText = (TextView) convertView.findViewById(R.id.chat_user_name);
			holderChat.mSendPositionImage = (ImageView) convertView.findViewById(R.id.chat_user_position);
			holderChat.view1 = (ImageView) convertView.findViewById(R.id.view1);
			convertView.setTag(holderChat);
		} else {
			holderChat = (ViewHolderChat) convertView.getTag();
		}
	
		itemView = convertView;
		// Registered on every call, including for recycled rows. Each listener removes itself
		// after its first layout pass.
		convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				View view1 = itemView.findViewById(R.id.view1);
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view1.getLayoutParams();
				layoutParams.height = itemView.getHeight();
				view1.setLayoutParams(layoutParams);
				itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
		if (chatList.size() > 0) {
			holderChat.mViewContextText.setRichText(chatList.get(position).getContent());
			// The timestamp is read as milliseconds and split without wrapping at 24 hours. For
			// 3,725,000 ms this gives 3725 s, so secret is 1, minute 2 and seci 5, shown as
			// 01:02:05.
			long secOfTime = chatList.get(position).getTimeStamp() / 1000;
			long secret = (secOfTime / 3600);
			long minute = ((secOfTime % 3600) / 60);
			long seci = ((secOfTime % 3600) % 60);
			holderChat.mTimetext.setText(String.format("%02d", secret) + ":" + String.format("%02d", minute) + ":"
					+ String.format("%02d", seci));
			// Replaces the content set above, so the rich text is what the row finally shows.
			holderChat.mViewContextText.setRichText(chatList.get(position).getRichText());
			holderChat.mSendNameText.setText(chatList.get(position).getSender());
		}
		return convertView;
	}

	class ViewHolderChat {

		// 时间
		private TextView mTimetext;
		// 图标
		private ImageView mSendPositionImage;
		// 名字
		private TextView mSendNameText;
		// 内容
		private MyTextViewEx mViewContextText;

		private ImageView	view1;

	}

}
