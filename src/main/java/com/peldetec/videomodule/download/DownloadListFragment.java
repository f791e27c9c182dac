/*
 * Lists the download manager's tasks in one of two tabs, finished or not finished, picked first by
 * a creation argument and later by tapping a tab. update rebuilds the shared items list from the
 * manager and refreshes the adapter and the empty view. switchTab calls it after a tab change, and
 * a self-reposting runnable calls it every second from onResume to onPause, whichever tab is
 * shown.
 */
package com.peldetec.videomodule.download;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bokecc.sdk.mobile.download.DownloadConfig;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.peldetec.videomodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载列表：已下载(点击本地播放)和下载中两个页签，下载中的状态每秒刷新
 */
public class DownloadListFragment extends Fragment {
    private final List<DownloadConfig> items = new ArrayList<>();
    private final Handler handler = new Handler();
    /**
     * Reposts itself after each run, so once posted it keeps polling until onPause removes it.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            update();
            handler.postDelayed(this, 1000);
        }
    };
    private boolean showDownloading;
    private TextView finishedTab, downloadingTab, emptyView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * Stores the initial tab in the arguments bundle, which the fragment keeps when it is
     * recreated.
     */
    public static DownloadListFragment create(boolean showDownloadingTab) {
        DownloadListFragment fragment = new DownloadListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showDownloadingTab", showDownloadingTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_list, container, false);
        // Without arguments the finished tab is shown.
        showDownloading = getArguments() != null && getArguments().getBoolean("showDownloadingTab");
        finishedTab = view.findViewById(R.id.tv_1);
        downloadingTab = view.findViewById(R.id.tv_2);
        emptyView = view.findViewById(R.id.empty_tv);
        finishedTab.setOnClickListener(v -> switchTab(false));
        downloadingTab.setOnClickListener(v -> switchTab(true));
        RecyclerView list = view.findViewById(R.id.downloading_recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                DownloadConfig item = items.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getTitle());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(statusText(item));
                // Setting null for unfinished rows clears a listener that a recycled row may still
                // hold from a finished item. The last player argument is 2 when the format equals
                // ".mp3" and 1 otherwise.
                holder.itemView.setOnClickListener(item.getStatus() != VodDownloadManager.FINISH ? null
                        : v -> LocalPlayerActivity.start(getContext(), item.getTitle(), item.getFormat(),
                        item.getVideoCover(), ".mp3".equals(item.getFormat()) ? 2 : 1));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        // Applies the starting tab's colors and contents before the view is returned.
        switchTab(showDownloading);
        return view;
    }

    private static String statusText(DownloadConfig item) {
        switch (item.getStatus()) {
            case VodDownloadManager.FINISH:
                return "已下载，点击播放";
            case VodDownloadManager.DOWNLOADING:
                return "下载中";
            case VodDownloadManager.ERROR:
                return "下载失败";
            // Every other status reads as waiting.
            default:
                return "等待下载";
        }
    }

    private void switchTab(boolean downloading) {
        showDownloading = downloading;
        finishedTab.setTextColor(downloading ? Color.GRAY : Color.BLACK);
        downloadingTab.setTextColor(downloading ? Color.BLACK : Color.GRAY);
        update();
    }

    private void update() {
        items.clear();
        for (DownloadConfig c : VodDownloadManager.getInstance().getDownloadList()) {
            // Keeps an item when its finished state differs from the flag. On the downloading tab
            // (true) a finished item gives true != true and is skipped; on the finished tab only
            // finished items pass.
            if ((c.getStatus() == VodDownloadManager.FINISH) != showDownloading) items.add(c);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting at once refreshes the list on return instead of after a one-second wait.
        handler.post(refresh);
    }

    @Override
    public void onPause() {
        // Without removal the runnable would keep reposting and updating views while the fragment
        // is paused.
        handler.removeCallbacks(refresh);
        super.onPause();
    }
}
