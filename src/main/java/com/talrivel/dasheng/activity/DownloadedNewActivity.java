/*
 * Shows the finished downloads of one course, grouped in an expandable list, and lets the user
 * play, select and delete them. Course name, id and directory index come from the launching
 * intent. DownloadModel supplies the list and keeps the show-delete and checked flags, so every
 * change of mode is made by asking DownloadModel for a rebuilt list and handing it to the adapter,
 * then expanding all groups. The ids of the selected items are kept in downloadedCheckDatas, which
 * the select-all box, item check events and addBrother/removeBrother update. Sticky EventBus
 * messages refresh the list when a download finishes, and unRegisterSomething undoes the
 * subscription and the flags.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.DownloadNewAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.binder.DownloadBinder;
import com.talrivel.dasheng.contract.DownloadedNewContract;
import com.talrivel.dasheng.course96k.LocalVideoPlayActivity;
import com.talrivel.dasheng.course96k.Message.Cons;
import com.talrivel.dasheng.course96k.Message.DownloadMessage;
import com.talrivel.dasheng.course96k.video.Const96k;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.model.DownloadModel;
import com.talrivel.dasheng.presenter.DownloadedNewPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.StorageUtils;
import com.talrivel.dasheng.widget.ChoosePlayTypePop;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新的下载完成页面
 */

public class DownloadedNewActivity extends BaseActivity<DownloadedNewPresenter, CourseDetailEntity.DirectoryEntity> implements DownloadedNewContract.View, DownloadNewAdapter.OnDownloadedClickListener, ChoosePlayTypePop.OnChoosePlayClickListener {
    /**
     * The view fields have package visibility so that DownloadedNewActivity_ViewBinding, in the
     * same package, can assign and clear them.
     */
    TextView downloadEdTitle;
    TextView downloadEdEdit;
    RecyclerView downloadedRecyclerView;
    TextView cachingSpace;
    TextView usableSpace;
    CheckBox allCkb;
    Button downloadedDel;
    private DownloadedNewPresenter downloadedNewPresenter;
    private DownloadNewAdapter downloadNewAdapter;
    //下载列表
    private ArrayList<MultiItemEntity> downloadList;
    //选中的下载列表
    private ArrayList<String> downloadedCheckDatas;
    private String courseName;
    private String courseId;

    private ChoosePlayTypePop choosePlayTypePop;
    //传给选集页面的目录索引
    private int courseIndex;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.downloaded_stateView);
    }


    @Override
    public DownloadedNewPresenter getPresenter() {
        // A new presenter is created and stored on each call; initView uses the stored field, so
        // this must have run before initView.
        downloadedNewPresenter = new DownloadedNewPresenter(this);
        return downloadedNewPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloaded_new;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        downloadedNewPresenter.attachView(this, this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // Because the subscription is sticky, the last posted DownloadMessage is delivered right
        // after registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //显示已缓存大小和可用空间
        cachingSpace.setText(StorageUtils.convertFileSize(StorageUtils.getFolderSize(new File(Const96k.DOWNLOAD_PATH))));
        usableSpace.setText(StorageUtils.convertFileSize(StorageUtils.checkStorage()));
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        downloadEdTitle.setText(courseName);
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        courseIndex = getIntent().getIntExtra(Constant.COURSE_DIR_INDEX, -1);
        choosePlayTypePop = new ChoosePlayTypePop(this);
        choosePlayTypePop.setOnChoosePlayClickListener(this);

    }

    @Override
    protected void initData() {
        downloadList = DownloadModel.getDownloadList(courseName);
        //重置删除显示和选中状态
        DownloadModel.setShowDelete(courseName, false, false);
        // With an empty list no adapter is created and the edit button is hidden, so the
        // adapter-based edit, select-all and delete paths are not offered while downloadNewAdapter
        // is null.
        if (downloadList.size() == 0) {
            showEmptyView("当前课程下没有下载完成的数据,快去下载吧!");
            downloadEdEdit.setVisibility(View.GONE);
        } else {
            downloadNewAdapter = new DownloadNewAdapter(downloadList);
            downloadNewAdapter.setOnDownloadedClickListener(this);
            downloadedRecyclerView.setAdapter(downloadNewAdapter);
            downloadedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            //全部展开下载列表
            downloadNewAdapter.expandAll();

        }

    }

    @Override
    public void setAdapter() {
        //不需要实现
    }

    @Override
    public void applyResult() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getDownloadServiceEvent(DownloadMessage message) {
        if (message.type == Cons.DOWNLOAD_FINISH) {
            downloadList = DownloadModel.getDownloadList(courseName);
            if (downloadNewAdapter != null) {
                downloadNewAdapter.setNewData(downloadList);
                downloadNewAdapter.expandAll();
            }
        }
    }

    @Override
    public void showDataSuccess(CourseDetailEntity.DirectoryEntity datas) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.COURSE_DIR_DATA, datas);
        bundle.putInt(Constant.COURSE_DIR_INDEX, courseIndex);
        // courseId must hold a decimal integer; Integer.parseInt throws on null or non-numeric
        // text.
        bundle.putInt(Constant.COURSEID, Integer.parseInt(courseId));
        startActivity(DownloadSelectActivity.class, bundle);
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_ed_edit:
                //编辑按钮
                if (downloadEdEdit.getText().toString().equals("编辑")) {
                    //设置子项删除按钮显示控制
                    downloadList = DownloadModel.setShowDelete(courseName, true, false);
                    downloadedCheckDatas = null;
                    downloadNewAdapter.setNewData(downloadList);
                    //全部展开下载列表
                    downloadNewAdapter.expandAll();
                    allCkb.setVisibility(View.VISIBLE);
                    downloadedDel.setVisibility(View.VISIBLE);
                    allCkb.setChecked(false);
                    downloadEdEdit.setText("取消");

                } else if (downloadEdEdit.getText().toString().equals("取消")) {
                    downloadList = DownloadModel.setShowDelete(courseName, false, false);
                    downloadNewAdapter.setNewData(downloadList);
                    //全部展开下载列表
                    downloadNewAdapter.expandAll();
                    allCkb.setVisibility(View.GONE);
                    downloadedDel.setVisibility(View.GONE);
                    downloadEdEdit.setText("编辑");
                }
                break;
            case R.id.download_ed_title_back:
                finish();
                break;
            // By the time this runs the CheckBox has already toggled itself, so isChecked is the
            // new state. The list is rebuilt with every item checked or unchecked, then the
            // selected ids are read back from that list.
            case R.id.all_ckb:
                //全部选中状态
                Log.i("zq", "allCkb" + allCkb.isChecked());
                if (allCkb.isChecked()) {
                    allCkb.setChecked(true);
                    downloadList = DownloadModel.setShowDelete(courseName, true, true);
                    downloadNewAdapter.setNewData(downloadList);
                    //全部展开下载列表
                    downloadNewAdapter.expandAll();
                } else {
                    allCkb.setChecked(false);
                    downloadList = DownloadModel.setShowDelete(courseName, true, false);
                    downloadNewAdapter.setNewData(downloadList);
                    //全部展开下载列表
                    downloadNewAdapter.expandAll();
                }
                //获取选中的下载数据
                downloadedCheckDatas = DownloadModel.getDownloadedCheckDatas(downloadList);
                Log.i("zqdel", "点击获取选中的数据" + downloadedCheckDatas.toString());
                break;
            case R.id.downloaded_del:
                //删除数据
                if (downloadedCheckDatas == null || downloadedCheckDatas.isEmpty()) {
                    return;
                } else {
                    Log.i("zqdel", "删除点击的数据" + downloadedCheckDatas.toString());
                    DownloadBinder.getInstance(this).getDownloadService().calldeleteDownloadInfo(downloadedCheckDatas);
                    //数据删除后重新加载
                    downloadList = DownloadModel.setShowDelete(courseName, false, false);
                    if (downloadList.size() == 0) {
                        showEmptyView("当前课程下没有下载完成的数据,快去下载吧!");
                        downloadEdEdit.setVisibility(View.GONE);
                    } else {
                        downloadNewAdapter.setNewData(downloadList);
                        //全部展开下载列表
                        downloadNewAdapter.expandAll();
                        downloadEdEdit.setText("编辑");
                    }
                    allCkb.setVisibility(View.GONE);
                    downloadedDel.setVisibility(View.GONE);

                }
                break;
            case R.id.downloading_more:
                //进入选集页
                downloadedNewPresenter.getCourseDirectory(courseId, null);
                break;
        }
    }

    /**
     * 注销EventBus订阅者
     */
    @Override
    public void unRegisterSomething() {
        //取消订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //重置删除显示和选中状态
        DownloadModel.setShowDelete(courseName, false, false);

    }

    @Override
    public void onDirDownloadedClick(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String videoCode, String imageUrl, boolean isAllType) {
        // Items holding both media types do not play directly; the bottom popup keeps the item
        // data and reports the user's choice back through onChoosePlayClick.
        if (isAllType) {
            //混合类型弹窗
            Log.i("zq", "点击混合弹窗" + videoCode);
            //弹出底部弹窗
            choosePlayTypePop.setData(isCatalog, isVideo, index, catalogName, downloadId, videoCode, imageUrl);

            choosePlayTypePop.showPopupWindow();
            return;
        }
        if (isVideo) {
            Bundle bundle = new Bundle();
            // For video the catalog name is sent under the course-name key, while the audio path
            // sends course and catalog names separately.
            bundle.putString(Constant.COURSE_NAME, catalogName);
            bundle.putString(Constant.DOWNLOAD_VIDEOCODE, videoCode);
            bundle.putString(Constant.COURSEID, courseId);
            startActivity(LocalVideoPlayActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.COURSE_NAME, courseName);
            bundle.putString(Constant.CATALOG_NAME, catalogName);
            bundle.putString(Constant.COURSE_URL_KEY, videoCode);
            bundle.putInt(Constant.PARENT_INDEX, index);
            bundle.putString(Constant.COURSE_IMG_KEY, imageUrl);
            bundle.putString(Constant.COURSEID, courseId);
            startActivity(AudioLocalPlayActivity.class, bundle);
        }

    }

    @Override
    public void onDeleteDownloadedClick(int index) {

    }

    @Override
    public void checkEvent() {
        //获取选中的下载列表
        downloadedCheckDatas = DownloadModel.getDownloadedCheckDatas(downloadList);
        if (downloadedCheckDatas.size() == DownloadModel.getDownloadedNum(downloadList)) {
            allCkb.setChecked(true);
        } else {
            allCkb.setChecked(false);
        }
        Log.i("zqdel", "点击获取选中的数据" + downloadedCheckDatas.toString());
    }

    /**
     * 添加附属选项
     * @param downloadId 要加入选中列表的下载id
     */
    @Override
    public void addBrother(String downloadId) {
        Log.i("zeb", "Ac章节选中添加附属" + downloadId + "-----" + downloadedCheckDatas);
        if (downloadedCheckDatas != null) {
            // The contains check keeps each id at most once in the selection.
            if (!downloadedCheckDatas.contains(downloadId)) {
                downloadedCheckDatas.add(downloadId);
            }
        }
    }

    /**
     * 移除附属选项
     * @param downloadId 要从选中列表移除的下载id
     */
    @Override
    public void removeBrother(String downloadId) {
        Log.i("zeb", "Ac章节移除添加附属" + downloadId + "-----" + downloadedCheckDatas);
        if (downloadedCheckDatas != null) {
            if (downloadedCheckDatas.contains(downloadId)) {
                // remove(Object) takes out the first matching id; since addBrother avoids
                // duplicates, that is the only one.
                downloadedCheckDatas.remove(downloadId);
            }
        }
    }

    @Override
    public void onChoosePlayClick(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String videoCode, String imageUrl) {
        // Same routing as the direct path in onDirDownloadedClick, now driven by the type the user
        // picked in the popup.
        if (isVideo) {
            Log.i("zq", "弹窗选择视频" + videoCode);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.COURSE_NAME, catalogName);
            bundle.putString(Constant.DOWNLOAD_VIDEOCODE, videoCode);
            startActivity(LocalVideoPlayActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.COURSE_NAME, courseName);
            bundle.putString(Constant.CATALOG_NAME, catalogName);
            bundle.putString(Constant.COURSE_URL_KEY, videoCode);
            bundle.putInt(Constant.PARENT_INDEX, index);
            bundle.putString(Constant.COURSE_IMG_KEY, imageUrl);
            startActivity(AudioLocalPlayActivity.class, bundle);
        }
    }
}
