/*
 * Lists live courses in a pull-to-refresh list and opens the details screen for a tapped course.
 * Refresh and the empty-state text both reset paging to page 1 and clear the list; load-more only
 * moves to the next page number. A tapped row's course id is passed to LiveDetailsActivity as
 * "courseId".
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
import com.talrivel.dasheng.live.adapter.MyIsLiveAdapter;
import com.talrivel.dasheng.live.entity.EntityCourse;

import java.util.ArrayList;
import java.util.List;

public class MyIsLiveFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener {


    private View inflate;
    private XListView live_list;
    private List<EntityCourse> listLive;
    private TextView null_text;
    private AsyncHttpClient httpClient;
    private int userId;
    private MyIsLiveAdapter adapter;
    /**
     * 1-based page number: it is reset to 1 on refresh and increased by 1 on each load-more.
     */
    private int page = 1;
    private int status = 2;

    @Override
    public void initView() {
        // getView() needs the fragment's layout to be created already, or the lookups below fail.
        inflate = getView();
        userId = getActivity().getSharedPreferences("userId", getActivity().MODE_PRIVATE).getInt("userId", 0);
        httpClient = new AsyncHttpClient();
        live_list = (XListView) inflate.findViewById(R.id.live_list);
        live_list.setPullLoadEnable(true);
        live_list.setXListViewListener(this);
        listLive = new ArrayList<EntityCourse>();
        null_text = (TextView) inflate.findViewById(R.id.null_text);
        null_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty-state text does the same reset as onRefresh.
                page = 1;
                listLive.clear();
                live_list.setPullLoadEnable(true);
            }
        });
        live_list.setOnItemClickListener(this);
    }


    @Override
    public void applyResult() {

    }



    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_is_live;
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void onRefresh() {
        // Paging restarts at page 1, and load-more is enabled again so the next pages can be
        // fetched.
        page = 1;
        listLive.clear();
        live_list.setPullLoadEnable(true);
    }

    @Override
    public void onLoadMore() {
        // Only the counter moves; for example, from page 1 two load-mores give page 3.
        page++;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LiveDetailsActivity.class);
        // position - 1 skips the list's leading row, so tapping position 1 opens listLive index 0.
        intent.putExtra("courseId", listLive.get(position - 1).getId());
        getActivity().startActivity(intent);
    }
}
