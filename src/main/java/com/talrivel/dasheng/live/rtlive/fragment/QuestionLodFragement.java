/*
 * Lists recorded Q&A messages on the replay screen, with pull-to-refresh and load-more. Both
 * gestures ask the host ReplayLiveActivity for a page through getQaHistory, and the results come
 * back through setChatlistData, which appends them to QAList and refreshes the adapter.
 */
package com.talrivel.dasheng.live.rtlive.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gensee.entity.QAMsg;
import com.gensee.vod.VodSite;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.live.OnLoadMoreListener;
import com.talrivel.dasheng.live.SwipeToLoadLayout;
import com.talrivel.dasheng.live.rtlive.AbsVodInfoIniter;
import com.talrivel.dasheng.live.rtlive.adapter.LodQuestionAdapter;
import com.talrivel.dasheng.live.rtlive.adapter.ReplayLiveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * qa的fragment , 在回放的界面显示
 */
public class QuestionLodFragement extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {


    String vodId;
    AbsVodInfoIniter infoIniter;
    private ListView chatlist;
    SwipeToLoadLayout swipeToLoadLayout;
    private LodQuestionAdapter lodChatAdapter;
    private int pageIndex;
    private Context context;
    /**
     * Backing list given to the adapter; it only grows, since setChatlistData appends and nothing
     * here clears it.
     */
    private List<QAMsg> QAList = new ArrayList<>();
    /**
     * Last page asked for by load-more; it starts at 1, so the first load-more asks for page 2.
     */
    private int page = 1;
    private VodSite vodSite;
    //构造函数
    public QuestionLodFragement() {
    }

    public QuestionLodFragement(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_vod, null);
        swipeToLoadLayout = (SwipeToLoadLayout)view.findViewById(R.id.swipeToLoadLayout);
        chatlist = (ListView) view.findViewById(R.id.chat_list_view);
        // Uses the context passed to the constructor when there is one, else the host activity.
        lodChatAdapter = new LodQuestionAdapter(context != null ? context : getActivity(), QAList);
        chatlist.setAdapter(lodChatAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // A transparent drawable hides the list's tap highlight.
        chatlist.setSelector(new ColorDrawable(0));

        return view;

    }

    @Override
    public void onLoadMore() {
        Log.i("dididi", "11111111111111111111111111");
        // The host activity must be a ReplayLiveActivity or the cast throws; both spinners stop
        // right after the request, not when data arrives.
        page++;
        ((ReplayLiveActivity) getActivity()).getQaHistory(page);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        Log.i("dididi", "11111111111111111111111111");
        ((ReplayLiveActivity) getActivity()).getQaHistory(1);
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    public void setChatlistData(List<QAMsg> qaMsg) {
        this.QAList.addAll(qaMsg);
        // Before onCreateView there is no adapter; the data waits in QAList, which is handed to
        // the adapter when onCreateView builds it.
        if (lodChatAdapter != null) {
            lodChatAdapter.notifyDataSetChanged();
        }
    }
}
