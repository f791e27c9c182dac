/*
 * Lists the user's courses for the fixed status 3 in a pull-to-refresh XListView and opens
 * LiveDetailsActivity with the chosen course id. initView loads the stored user id, hooks up the
 * list and empty-text listeners, and calls getMyTo for page 1. Refresh and the empty-text tap
 * clear myTo and restart at page 1. Load-more moves the page forward without clearing, so results
 * pile up in myTo.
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
import com.talrivel.dasheng.live.adapter.MyToReviewAdapter;
import com.talrivel.dasheng.live.entity.EntityCourse;

import java.util.ArrayList;
import java.util.List;

public class MyToReviewFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener{

	/**
	 * Status value passed to getMyTo on every request; it never changes.
	 */
	private int status = 3;
	private AsyncHttpClient httpClient;
	private List<EntityCourse> myTo;
	private XListView listView;
	private MyToReviewAdapter adapter;
	private TextView null_text;
	/**
	 * Current page; onRefresh and the empty-text tap set it back to 1.
	 */
	private int page = 1;
	private int userId;
	private View inflate;
	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_my_to_review;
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
        // Falls back to 0 when no "userId" entry exists in the private preferences.
        userId = getActivity().getSharedPreferences("userId", getActivity().MODE_PRIVATE).getInt("userId", 0);
        httpClient = new AsyncHttpClient();
		myTo = new ArrayList<EntityCourse>();
		listView = (XListView) inflate.findViewById(R.id.live_list);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		null_text = (TextView) inflate.findViewById(R.id.null_text);
		getMyTo(status,page,userId);
		null_text.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Page, list and load-more flag are reset together, so the reload starts clean.
				page = 1;
				myTo.clear();
				listView.setPullLoadEnable(true);
				getMyTo(status, page, userId);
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent = new Intent();
		intent.setClass(getActivity(), LiveDetailsActivity.class);
		// Subtracting one turns the clicked list position into a myTo index, so position 3 opens
		// myTo.get(2).
		intent.putExtra("courseId",myTo.get(position-1).getId());

		getActivity().startActivity(intent);
	}

	@Override
	public void setAdapter() {

	}

	// 下拉刷新 listview
	@Override
	public void onRefresh() {
		page = 1;
		myTo.clear();
		listView.setPullLoadEnable(true);
		getMyTo(status,page,userId);
	}

	// 上拉加载 listview
	@Override
	public void onLoadMore() {
		// Raised before the call, so page 1 becomes 2 for the next request.
		page++;
		getMyTo(status,page,userId);
	}

	/**
	 * 得到我的直播
	 */
	private void getMyTo(int status, final int page, int userId) {
	}
}
