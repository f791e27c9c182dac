/*
 * Hosts the replay chat list: it inflates fragment_chat_vod and attaches a LodChatAdapter. The
 * adapter is exposed through the public lodChatAdapter field, so other code fills the list through
 * that field once onCreateView has run.
 */
package com.talrivel.dasheng.live.rtlive.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gensee.vod.VodSite;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.live.SwipeToLoadLayout;
import com.talrivel.dasheng.live.rtlive.adapter.LodChatAdapter;

public class ChatLodFragement extends Fragment {
	private View view;
	private ListView chat_list_view;
	SwipeToLoadLayout swipeToLoadLayout;
	public LodChatAdapter lodChatAdapter;
	  private int pageIndex;//第几页
	    String vodId;
	    private VodSite vodSite;
	private Context context;
	public ChatLodFragement() {
	}

	public ChatLodFragement(Context context) {
		this.context=context;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_chat_vod, null);
		chat_list_view=(ListView) view.findViewById(R.id.chat_list_view);
		// A Context given to the constructor takes precedence; otherwise the hosting activity is
		// used.
		lodChatAdapter = new LodChatAdapter(context != null ? context : getActivity());
		chat_list_view.setAdapter(lodChatAdapter);
		// A fully transparent selector means tapped rows show no highlight.
		chat_list_view.setSelector(new ColorDrawable(0));
		return view;
	}

}
