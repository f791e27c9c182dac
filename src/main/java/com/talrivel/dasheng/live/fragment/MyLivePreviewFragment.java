/*
 * Shows the signed-in user's live courses for the fixed status 1 in a pull-to-refresh XListView,
 * and opens a course's details when a row is tapped. initView reads the user id, wires the list
 * and empty-text listeners, and asks getMyLive for page 1. Refresh and a tap on the empty text
 * both reset the page counter and the cached list before asking again. Load-more advances the page
 * and appends.
 */
package com.talrivel.dasheng.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.live.XListView;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
import com.talrivel.dasheng.live.adapter.MyLivePreviewAdapter;
import com.talrivel.dasheng.live.entity.EntityCourse;

import java.util.ArrayList;
import java.util.List;

public class MyLivePreviewFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener{

	/**
	 * Fixed status filter sent with every getMyLive call; the sibling review fragment sends 3.
	 */
	private int status = 1;
	private AsyncHttpClient httpClient;
	private List<EntityCourse> myPreview;
	private XListView listView;
	private MyLivePreviewAdapter adapter;
	private TextView null_text;
	/**
	 * One-based page cursor, reset to 1 on refresh and raised on load-more.
	 */
	private int page = 1;
	private int userId;
	private View inflate;
	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_my_live_preview;
	}

	@Override
	protected int injectTarget() {

		return 0;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void doRetry() {

	}

	@Override
	public void initView() {
        inflate = getView();
        // An id that was never stored comes back as 0, and 0 is passed on unchanged.
        userId = getActivity().getSharedPreferences("userId", getActivity().MODE_PRIVATE).getInt("userId", 0);
		httpClient = new AsyncHttpClient();
		myPreview = new ArrayList<EntityCourse>();
		listView = (XListView) inflate.findViewById(R.id.live_list);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		null_text = (TextView) inflate.findViewById(R.id.null_text);
		getMyLive(status,page,userId);
		null_text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Does the same reset as onRefresh, so a tap on the empty text acts as a manual
				// reload.
				page = 1;
				myPreview.clear();
				listView.setPullLoadEnable(true);
				getMyLive(status, page, userId);
			}
		});
		
		listView.setOnItemClickListener(this);
	}

	@Override
	public void showDataSuccess(Object datas) {

	}

	@Override
	public void showDataError(String errorMessage) {

	}

	@Override
	public void applyResult() {

	}

	@Override
	public void setAdapter() {

	}

	@Override
	public void onRefresh() {
		page = 1;
		myPreview.clear();
		listView.setPullLoadEnable(true);
		getMyLive(status,page,userId);
	}

	@Override
	public void onLoadMore() {
		// Increments before the request, so the first load-more asks for page 2.
		page++;
		getMyLive(status,page,userId);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), LiveDetailsActivity.class);
		// The list position runs one ahead of the data index, so row 1 maps to myPreview index 0.
		intent.putExtra("courseId",myPreview.get(position-1).getId());
		getActivity().startActivity(intent);
	}
	
	/**
	 * 得到我的直播
	 */
	private void getMyLive(int status, final int page, int userId) {
	}   

}
