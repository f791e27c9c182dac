/*
 * Shows unfinished downloads as a sectioned list with a storage summary. A click on an item pauses
 * or resumes it, and an edit mode lets the user select items and delete them. initView registers
 * for sticky DownloadMessage events on the main thread and fetches the download service, and
 * initData builds the adapter over the list that DownloadModel returns. Later refreshes call
 * DownloadModel.getDownloadingSectionList again and then notify the adapter without handing it a
 * new list. The isShowDel flag and the cached downloadingCheckDatas carry edit-mode state across
 * the edit button, the select-all box, checkEvent and the delete button.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.DownloadingListAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.binder.DownloadBinder;
import com.talrivel.dasheng.course96k.Message.DownloadMessage;
import com.talrivel.dasheng.course96k.video.Const96k;
import com.talrivel.dasheng.entity.DownloadingNewEntity;
import com.talrivel.dasheng.entity.DownloadingSection;
import com.talrivel.dasheng.model.DownloadModel;
import com.talrivel.dasheng.service.ImplDownloadService;
import com.talrivel.dasheng.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, DownloadingListAdapter.OnDownloadingClickListener {
    RecyclerView downloadingRecyclerView;
    TextView cachingSpace;
    TextView usableSpace;
    TextView downloadingEditBtn;
    CheckBox downloadingAllCkb;
    Button downloadingDel;
    private ImplDownloadService downloadService;
    private DownloadingListAdapter downloadingListAdapter;
    /**
     * The list object given to the adapter in initData; later refreshes never reassign it.
     */
    private List<DownloadingSection> downloadingSectionList;
    /**
     * Selection the delete button acts on; it is null until a select-all click or a checkEvent
     * fills it.
     */
    private ArrayList<String> downloadingCheckDatas;
    /**
     * Passed to every getDownloadingSectionList call; it is true from entering edit mode or
     * touching select-all until edit mode is cancelled or a delete runs.
     */
    private boolean isShowDel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloading;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.downloading_stateView);
    }

    @Override
    protected void reloadActivity() {
    }


    @Override
    protected void initView() {
        // EventBus throws if a subscriber registers twice, so the check keeps a repeated initView
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clears DownloadModel's all-checked state on every setup so a select-all left from
        // earlier does not start the list fully checked.
        DownloadModel.setDownloadingListAllChecked(false);
        setBottomData();
        downloadService = DownloadBinder.getInstance(this).getDownloadService();
    }

    private void setBottomData() {
        // Cached space is the total size of the files under Const96k.DOWNLOAD_PATH, and usable
        // space comes from StorageUtils.checkStorage; StorageUtils.convertFileSize formats both.
        cachingSpace.setText(StorageUtils.convertFileSize(StorageUtils.getFolderSize(new File(Const96k.DOWNLOAD_PATH))));
        usableSpace.setText(StorageUtils.convertFileSize(StorageUtils.checkStorage()));
    }

    //接收DownloadMessage来更新
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getDownloadServiceEvent(DownloadMessage msg) {
        // Because the subscription is sticky, a message posted before registration is still
        // delivered once registered; each message refreshes the storage figures and re-queries the
        // list with the current edit flag.
        setBottomData();
        DownloadModel.getDownloadingSectionList(isShowDel);
        // The adapter is null when initData found no entries, so only the storage text updates
        // here and no list is created later.
        if (downloadingListAdapter == null) {
            return;
        }
        if (downloadingListAdapter.getData().size() == 0) {
            showEmptyView("没有未完成的下载数据");
        } else {
            downloadingListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // With no entries, the empty view shows and the edit button hides, and no adapter is
        // built, so event refreshes skip the list from then on.
        downloadingSectionList = DownloadModel.getDownloadingSectionList(isShowDel);
        if (downloadingSectionList.size() == 0) {
            showEmptyView("没有未完成的下载数据");
            downloadingEditBtn.setVisibility(View.GONE);
        } else {
            downloadingEditBtn.setVisibility(View.VISIBLE);
            downloadingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            downloadingListAdapter = new DownloadingListAdapter(R.layout.item_downloading, R.layout.item_downloading_title, downloadingSectionList);
            downloadingListAdapter.setOnItemClickListener(this);
            downloadingListAdapter.setOnDownloadingClickListener(this);
            downloadingRecyclerView.setAdapter(downloadingListAdapter);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadingSection downloadingSection = (DownloadingSection) adapter.getItem(position);
        DownloadingNewEntity newData = downloadingSection.t;
        // Statuses 2, 5, 6 and 8 resume the download, status 3 pauses it, and a click on any other
        // status does nothing.
        switch (newData.getStatus()) {
            case 2:
            case 5:
            case 6:
            case 8:
                downloadService.callGoOnDownload(newData.getDownloadId(), newData.getUrl(), newData.isVideo());
                break;
            case 3:
                downloadService.callPauseDownload(newData.getDownloadId(), newData.getUrl(), newData.isVideo());
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_coupon_back:
                finish();
                break;
            case R.id.downloading_edit_btn:
                // The edit button's label doubles as the mode flag: the first label enters edit
                // mode, and the second leaves it.
                if (downloadingEditBtn.getText().toString().equals("编辑")) {
                    isShowDel = true;
                    DownloadModel.getDownloadingSectionList(isShowDel);
                    // Dropping the cached selection makes delete a no-op until a checkbox changes.
                    downloadingCheckDatas = null;
                    downloadingListAdapter.notifyDataSetChanged();
                    downloadingAllCkb.setVisibility(View.VISIBLE);
                    downloadingDel.setVisibility(View.VISIBLE);
                    downloadingAllCkb.setChecked(false);
                    downloadingEditBtn.setText("取消");
                } else if (downloadingEditBtn.getText().toString().equals("取消")) {
                    isShowDel = false;
                    // Leaving edit mode clears the all-checked state so the next edit session
                    // starts unchecked.
                    DownloadModel.setDownloadingListAllChecked(false);
                    List<DownloadingSection> downloadingSectionLists = DownloadModel.getDownloadingSectionList(isShowDel);
                    if (downloadingSectionLists.size() != 0) {
                        downloadingListAdapter.notifyDataSetChanged();
                    }
                    downloadingAllCkb.setVisibility(View.GONE);
                    downloadingDel.setVisibility(View.GONE);
                    downloadingEditBtn.setText("编辑");
                }
                break;
            case R.id.downloading_all_ckb:
                // The CheckBox has already toggled itself when this runs; the branch copies that
                // state into DownloadModel's all-checked flag and rebuilds the list with delete
                // boxes shown.
                if (downloadingAllCkb.isChecked()) {
                    downloadingAllCkb.setChecked(true);
                    isShowDel = true;
                    DownloadModel.setDownloadingListAllChecked(true);
                    DownloadModel.getDownloadingSectionList(isShowDel);
                } else {
                    downloadingAllCkb.setChecked(false);
                    isShowDel = true;
                    DownloadModel.setDownloadingListAllChecked(false);
                    DownloadModel.getDownloadingSectionList(isShowDel);
                }
                // The delete button acts on this cached list. It is refreshed only here and in
                // checkEvent, and cleared when edit mode starts.
                downloadingCheckDatas = DownloadModel.getDownloadingCheckDatas();
                downloadingListAdapter.notifyDataSetChanged();

                break;
            case R.id.downloading_del:
                // With no cached selection, or an empty one, the click is ignored and edit mode
                // stays on.
                if (downloadingCheckDatas != null && !downloadingCheckDatas.isEmpty()) {
                    isShowDel = false;
                    // The service removes the selected entries, then the list is rebuilt without
                    // delete boxes and the edit controls hide.
                    downloadService.calldeleteDownloadInfo(downloadingCheckDatas);//移除已删除项
                    List<DownloadingSection> downloadingSections = DownloadModel.getDownloadingSectionList(isShowDel);
                    downloadingAllCkb.setVisibility(View.GONE);
                    downloadingDel.setVisibility(View.GONE);
                    // If entries remain, the label returns to edit; if none remain, the edit
                    // button hides instead.
                    if (downloadingSections.size() != 0) {
                        downloadingListAdapter.notifyDataSetChanged();
                        downloadingEditBtn.setText("编辑");
                    } else {
                        downloadingEditBtn.setVisibility(View.GONE);
                    }
                }
                break;


        }


    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销EventBus
            // This clears every sticky event on the default bus, not only DownloadMessage, so a
            // later registration does not replay an old message.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    //选中状态监听返回
    @Override
    public void checkEvent(boolean isCheck, String downloadId) {
        // The service records the new checked flag, and the selection is then read back from
        // DownloadModel; the select-all box is checked only when the counts match, so 3 selected
        // of 3 checks it and 2 of 3 unchecks it.
        downloadService.callUpdateLocalDb(isCheck, downloadId);
        downloadingCheckDatas = DownloadModel.getDownloadingCheckDatas();//更新选中数
        if (downloadingCheckDatas.size() == DownloadModel.getDownloadingNum()) {
            downloadingAllCkb.setChecked(true);
        } else {
            downloadingAllCkb.setChecked(false);
        }
    }


    private void initDownloadingData() {

    }


    @Override
    public void setAdapter() {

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
}
