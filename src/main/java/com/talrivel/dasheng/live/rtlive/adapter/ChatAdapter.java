/*
 * Shows live chat messages in a ListView, one freshly inflated row per position, using whatever
 * list ChatManager returns when init is called. getView builds a row and creates a ViewHolder,
 * whose constructor stores that row's widgets in the adapter's own fields; init then fills those
 * fields from the message at that position. Because the widgets are shared adapter state, each
 * holder must be filled right after it is built. After layout, a spacer view in each row is
 * stretched to the row's full height.
 */
package com.talrivel.dasheng.live.rtlive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gensee.room.RtSdk;
import com.gensee.view.MyTextViewEx;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.live.rtlive.manager.ChatManager;
import com.talrivel.dasheng.live.rtlive.manager.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 聊天Adapter
 */

public class ChatAdapter extends AbstractAdapter<ChatMessage> {

	private Context mContext;
	/**
	 * Starts empty, so getCount returns 0 until init swaps in the manager's list.
	 */
	private List<ChatMessage> mList = new ArrayList<ChatMessage>();
	// 内容
	private MyTextViewEx mViewContextText;
	private RtSdk rtSdk;
	private ImageView mSendPositionImage;
	private TextView mSendNameText;
	private TextView mTimetext;
	private View view1;
	private ListView listview;

	public ChatAdapter(Context context, ListView listview) {
		super(context);
		mList = new ArrayList<ChatMessage>();
		this.mContext = context;
		this.listview = listview;
		this.rtSdk = rtSdk;
	}

	/**
	 * Points the adapter at the list ChatManager returns and asks the ListView to rebuild its rows
	 * from it.
	 */
	public void init() {
		mList = ChatManager.getIns().getMsgList();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not used: every call inflates a new row, so the shared widget fields
		// always end up pointing at the row returned here.
		final View itemView = createView();
		AbstractViewHolder item = createViewHolder(itemView);
		itemView.setTag(item);
		item.init(position);
		// Overwrites the holder tag set just above, so the returned row carries the sender's user
		// id as a Long rather than the holder.
		itemView.setTag(Long.valueOf(mList.get(position).getSendUserId()));
		// Row height is only known after layout, so the listener waits for it, copies the height
		// to view1 and then removes itself so it runs once per row. The cast requires view1's
		// parent to be a FrameLayout.
		itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				View view1 = itemView.findViewById(R.id.view1);
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view1.getLayoutParams();
				layoutParams.height = itemView.getHeight();
				view1.setLayoutParams(layoutParams);
				itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}

		});
		return itemView;
	}

	/**
	 * 
	 * 内部类-视图
	 */
	protected class ViewHolder extends AbstractViewHolder {

		public ViewHolder(View currView) {

			// The widgets go into ChatAdapter's fields, not into the holder, so init reads
			// whichever row was constructed most recently.
			mViewContextText = (MyTextViewEx) currView.findViewById(R.id.chat_content);
			mTimetext = (TextView) currView.findViewById(R.id.chat_time);
			mSendNameText = (TextView) currView.findViewById(R.id.chat_user_name);
			mSendPositionImage = (ImageView) currView.findViewById(R.id.chat_user_position);

		}

		@Override
		public void init(final int position) {
			// Date takes milliseconds, and the pattern renders them as a 24-hour clock time in the
			// device's default time zone.
			Date date = new Date(mList.get(position).getTime());
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
			String time = format.format(date);
			Log.i("xuad", time + "聊天時間------------------");
			mTimetext.setText(time);
			// Rich content is set for every role; the HOST branch below replaces it with the
			// message's plain text.
			mViewContextText.setRichText(mList.get(position).getRich());

			// Each role check is independent. A value that matches none of them leaves the icon
			// and name text as the layout inflated them.
			String position2 = mList.get(position).getSendUserPosition();
			if ("HOST".equals(position2)) {
				mSendPositionImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sys_message_icon));
				mSendNameText.setTextColor(Color.parseColor("#FFFFFF"));
				mSendNameText.setText("(系统消息)");
				mViewContextText.setRichText(mList.get(position).getText());
			}
			if ("TEACHER".equals(position2)) {
				mSendPositionImage
						.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.teacher_icon));
				mSendNameText.setTextColor(Color.parseColor("#FFF85C"));
				// Private messages get the (私聊) prefix instead of the role label; the PANELIST
				// branch below follows the same rule.
				if (mList.get(position).getPri()) {
					mSendNameText.setText("(私聊)" + mList.get(position).getSendUserName());
				} else {
					mSendNameText.setText("(老師)" + mList.get(position).getSendUserName());
				}
				
			}
			if ("PANELIST".equals(position2)) {
				mSendPositionImage.setImageDrawable(
						mContext.getResources().getDrawable(R.mipmap.help_teacher_icon));
				mSendNameText.setTextColor(Color.parseColor("#01ACED"));
				if (mList.get(position).getPri()) {
					mSendNameText.setText("(私聊)" + mList.get(position).getSendUserName());
				} else {
					mSendNameText.setText("(助教)" + mList.get(position).getSendUserName());
				}
			}
			if ("STUDENT".equals(position2)) {
				mSendPositionImage.setImageDrawable(
						mContext.getResources().getDrawable(R.mipmap.student_icon));
				mSendNameText.setTextColor(Color.parseColor("#FFFFFF"));
				// In STUDENT rows the label depends on the sender role number: 7 shows (老师), 0
				// shows (我), and any other value shows (学生).
				if (mList.get(position).getSenderRole()==7) {
					mSendNameText.setText("(老师)" + mList.get(position).getSendUserName());
				}else if(mList.get(position).getSenderRole()==0) {
					mSendNameText.setText("(我)" + mList.get(position).getSendUserName());
				}else {
					mSendNameText.setText("(学生)" + mList.get(position).getSendUserName());
				}
				
			}
		}
	}

	@Override
	protected View createView() {
		return LayoutInflater.from(mContext).inflate(R.layout.item_chat_list, null);
	}

	@Override
	protected AbstractViewHolder createViewHolder(View convertView) {
		return new ViewHolder(convertView);
	}

}
