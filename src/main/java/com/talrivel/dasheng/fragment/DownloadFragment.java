/*
 * Shows the list of finished course downloads and, while any downloads are still running, a row
 * with their count that opens the in-progress screen. initView builds the vertical list and its
 * adapter, and initList then refreshes the count row and hands the adapter a fresh snapshot of
 * DownloadModel's finished entries. initList runs from initData, on every onResume, and when a
 * DOWNLOAD_FINISH message is delivered on the main thread. It uses the adapter and bound views
 * that initView sets up, so it must not run before initView. Tapping a finished item opens the
 * downloaded-course screen with that course's id, name and directory index.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.DownloadedNewActivity;
import com.talrivel.dasheng.activity.DownloadingActivity;
import com.talrivel.dasheng.adapter.DownloadedAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.course96k.Message.Cons;
import com.talrivel.dasheng.course96k.Message.DownloadMessage;
import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.dasheng.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.dasheng.entity.DownloadedEntity;
import com.talrivel.dasheng.model.DownloadModel;
import com.talrivel.dasheng.util.Constant;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private OwnDownloadInfoDao downloadInfoDao;
    private List<OwnDownloadInfo> ownDownloadInfos;
    @BindView(R.id.my_downloading)
    LinearLayout myDownloading;
    @BindView(R.id.downloading_num)
    TextView downloadingNum;
    @BindView(R.id.download_view)
    View downloadView;
    @BindView(R.id.downloaded_recyclerView)
    RecyclerView downloadedRecyclerView;

    private DownloadedAdapter downloadedAdapter;
    /**
     * Replaced by a new list on each handleData call, and initList passes each new list to the
     * adapter.
     */
    private ArrayList<DownloadedEntity> downloadedListData;
    private ArrayList<String> downloadedIds;
    private ArrayList<OwnDownloadInfo> ownDownloadList;

    public static DownloadFragment getInstance() {
        return new DownloadFragment();
    }



    @Override
    public void applyResult() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_download;
    }

    @Override
    public void onResume() {
        super.onResume();
        initList();
    }

    @Override
    protected void initView() {


        // Vertical, not reversed: the first entry is drawn at the top.
        downloadedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Reuses the existing list when the view is rebuilt on the same fragment instance, so
        // stale rows are dropped before the adapter is attached.
        if (downloadedListData == null) {
            downloadedListData = new ArrayList<>();
        }else {
            downloadedListData.clear();
        }
        downloadedAdapter = new DownloadedAdapter(R.layout.item_downloaded_course,downloadedListData);
        // The empty layout appears in place of rows whenever the adapter's data is empty, for
        // example when no download has finished.
        downloadedAdapter.setEmptyView(R.layout.download_empty_layout, downloadedRecyclerView);
        // Item taps come back to onItemClick below.
        downloadedAdapter.setOnItemClickListener(this);
        downloadedRecyclerView.setAdapter(downloadedAdapter);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initList();

    }


    @Override
    protected void doRetry() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }


    /**
     * Sticky delivery means the last DownloadMessage posted before this subscriber registered is
     * handed over at registration. Only DOWNLOAD_FINISH triggers a refresh; every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getDownloadServiceEvent(DownloadMessage msg) {
        if (msg.type == Cons.DOWNLOAD_FINISH) {
            initList();
        }
    }


    @OnClick(R.id.my_downloading)
    public void onViewClicked() {
        startActivity(DownloadingActivity.class);
    }


    /**
     * A count of 0 hides both the downloading row and the download_view divider. Any other count
     * shows them and writes the number, so 3 running downloads display "3". The finished list is
     * then rebuilt and swapped into the adapter.
     */
    public void initList() {
        int downloadingNum1 = DownloadModel.getDownloadingNum();

        if (downloadingNum1 == 0) {
            myDownloading.setVisibility(View.GONE);
            downloadView.setVisibility(View.GONE);
        }else {
            myDownloading.setVisibility(View.VISIBLE);
            downloadView.setVisibility(View.VISIBLE);
            downloadingNum.setText( String.valueOf(downloadingNum1));
        }
        handleData();
        downloadedAdapter.setNewData(downloadedListData);
    }
    private void handleData() {
        // Copies the values of the map returned by getDownloadedData, so rows appear in that map's
        // iteration order and later changes to the map do not reach this list.
        downloadedListData = new ArrayList<>(DownloadModel.getDownloadedData().values());
        Log.i("zqdown", downloadedListData.size() + "已完成的集合数据");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item at the tapped position is cast to DownloadedEntity. Its id, name and index
        // travel under the Constant keys that the opened activity reads.
        DownloadedEntity downloadedEntity = (DownloadedEntity) adapter.getItem(position);
        String courseName = downloadedEntity.getCourseName();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.COURSEID,downloadedEntity.getCourseId());
        bundle.putString(Constant.COURSE_NAME,downloadedEntity.getCourseName());
        bundle.putInt(Constant.COURSE_DIR_INDEX,downloadedEntity.getCourseIndex());
        startActivity(DownloadedNewActivity.class,bundle);
    }
}
