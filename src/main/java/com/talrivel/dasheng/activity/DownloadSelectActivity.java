/*
 * Lets a user pick chapters or lessons of a course for offline download. initData reads the
 * directory tree and a course index from the intent extras. generateDatas flattens each course's
 * catalogs into one list per course, with sub-catalogs attached as children, and the adapter shows
 * the chosen course's list fully expanded. A tapped row passes a storage-permission request into
 * onDirDownloadClick, which records its position in changeDirUIMap; startCourse turns that
 * position into ids and asks the presenter for a play code, and onCodeSuccess queues the file with
 * VodDownloadManager. The caching-count and free-space labels are refreshed on view setup, on
 * restart and after each new queue entry.
 */
package com.talrivel.dasheng.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bokecc.sdk.mobile.download.DownloadConfig;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.DownloadSelectAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.DownloadSelectContract;
import com.talrivel.dasheng.course96k.Message.Cons;
import com.talrivel.dasheng.course96k.Message.DownloadMessage;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.presenter.DownloadSelectPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.StorageUtils;
import com.talrivel.dasheng.widget.UsualDialog;
import com.peldetec.videomodule.download.utils.DataSet;
import com.peldetec.videomodule.download.utils.DownloadListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the presenter's view and the adapter's click listener, so one instance carries a
 * tap from the list through to the download queue.
 */
public class DownloadSelectActivity extends BaseActivity<DownloadSelectPresenter, CourseDetailEntity> implements DownloadSelectContract.View
        , DownloadSelectAdapter.OnDownloadClickListener {
    @BindView(R.id.download_select_title_back)
    ImageView titleBack;
    @BindView(R.id.caching_num)
    TextView cachingNum;
    @BindView(R.id.usable_space)
    TextView usableSpace;
    @BindView(R.id.download_select_list)
    RecyclerView downloadList;
    @BindView(R.id.to_downloading_btn)
    LinearLayout toDownloadingBtn;
    String TAG = "zqdown";
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    private ArrayList<ArrayList<MultiItemEntity>> dirsDatas;
    private DownloadSelectAdapter downloadSelectAdapter;
    /**
     * Selects which course's list from generateDatas is shown. It comes from the COURSE_DIR_INDEX
     * extra, defaulting to 0, and is also stored as the level-1 position of every tap.
     */
    private int index;
    // 课程对应的包Id
    private int packCourseId;
    // 课程的目录Id
    private int catalogId;
    // 上一个目录的Id
    private int prevCatalogId;
    // 课程Id
    private int courseId;
    //订单号
    private String orderNo;
    private String courseImageUrl = "";
    private boolean isCatalog;
    private boolean isVideo;
    private int parentCatalogIndex;
    private int catalogIndex;
    private DownloadSelectPresenter presenter;
    private String courseName;//文件名称
    private String parentName;
    @Override
    protected View injectTarget() {
        return findViewById(R.id.download_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_select;
    }


    @Override
    public DownloadSelectPresenter getPresenter() {
        // Kept in a field because initView attaches it and startCourse sends requests through it.
        presenter = new DownloadSelectPresenter(this);
        return presenter;
    }

    @Override
    public void showDataSuccess(CourseDetailEntity data) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 如果是使用流量, 则弹出dialog提醒
        if (NetWorkUtils.isMobileByType(this)
                && PreferencesUtils.getBoolean(this, Constant.ONLY_WIFI)) {
            UsualDialog dialog = new UsualDialog();
            dialog.setMessage("已设置为仅允许wifi环境下下载，是否继续？");
            dialog.setOnNegativeClickListener("继续下载", () -> {
            });
            dialog.setOnPositiveClickListener("前去设置", () -> {
                startActivity(SysSettingActivity.class);
            });
            dialog.setPositiveColor(R.color.main_color);
            dialog.show(getSupportFragmentManager(), "UsualDialog");
        }
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    protected void initView() {
        // The count adds active downloads to paused and waiting ones, so with 2 downloading and 3
        // paused or waiting the label reads 5.
        cachingNum.setText(String.valueOf(VodDownloadManager.getInstance().
                getDownloadingCount() + VodDownloadManager.getInstance().getPauseAndWaitCount()));
        usableSpace.setText(StorageUtils.convertFileSize(StorageUtils.checkStorage()));
        presenter.attachView(this, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the label refresh from initView so that coming back to this screen, for example
        // from the download list, shows the current counts and free space.
        cachingNum.setText(String.valueOf(VodDownloadManager.getInstance().
                getDownloadingCount() + VodDownloadManager.getInstance().getPauseAndWaitCount()));
        usableSpace.setText(StorageUtils.convertFileSize(StorageUtils.checkStorage()));
    }

    @Override
    protected void initData() {
        titleBack.setOnClickListener(view -> finish());
        toDownloadingBtn.setOnClickListener(view -> DownloadListActivity.start(this));
        // Read outside the extras check; later passed to every DownloadConfig this screen creates.
        courseImageUrl = getIntent().getStringExtra("COURSE_IMAGE_URL");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            directoryEntity = (CourseDetailEntity.DirectoryEntity)
                    extras.getSerializable(Constant.COURSE_DIR_DATA);
            index = extras.getInt(Constant.COURSE_DIR_INDEX, 0);
            courseId = extras.getInt(Constant.COURSEID, 0);
            orderNo = extras.getString(Constant.ORDER_NUM_KEY);
        }
        // Runs after the extras are read because generateDatas builds from directoryEntity; with
        // no extras it gets an empty list.
        initDirData();
    }


    private void initDirData() {
        ArrayList<ArrayList<MultiItemEntity>> arrayListArrayList = generateDatas();
        // With no directory data the adapter is never created and the list stays empty; otherwise
        // index picks one course's flattened list, e.g. index 1 shows the second course.
        if (!arrayListArrayList.isEmpty()) {
            downloadSelectAdapter = new DownloadSelectAdapter(arrayListArrayList.get(index));
            downloadSelectAdapter.setOnDownloadClickListener(this);
            downloadList.setAdapter(downloadSelectAdapter);
            downloadList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
            //全部展开三级目录
            downloadSelectAdapter.expandAll();
        }
    }

    /**
     * Carries the latest tap's position from onDirDownloadClick to startCourse: course index,
     * parent catalog index, child index and whether the row is a catalog, keyed by the Constant
     * level keys. Each tap overwrites all four entries.
     */
    private Map<String, Integer> changeDirUIMap = new HashMap<>();

    @Override
    public void onDirDownloadClick(boolean isCatalog, boolean isVideo, int parentIndex, int childIndex
            , int catalogId, String courseName, String parentName) {
        Log.i(TAG, "点击的是否是视频" + isVideo);
        // Read and write storage access is requested on each tap. Only when both are granted are
        // the row's values stored and the request started; otherwise a toast explains the need.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // These fields outlive this callback. isVideo also travels with the request,
                        // so a second tap before the first reply does not change how the first one
                        // is named and typed.
                        this.isCatalog = isCatalog;
                        this.isVideo = isVideo;
                        parentCatalogIndex = parentIndex;
                        catalogIndex = childIndex;
                        this.catalogId = catalogId;
                        this.courseName = courseName;
                        this.parentName = parentName;
                        // Level 1 is always the course list currently shown, not a value from the
                        // tapped row.
                        changeDirUIMap.put(Constant.DIR_LEVEL_1, index);
                        changeDirUIMap.put(Constant.DIR_LEVEL_2, parentIndex);
                        changeDirUIMap.put(Constant.DIR_LEVEL_3, childIndex);
                        // 向上取反将0,1对应互换
                        changeDirUIMap.put(Constant.DIR_LEVEL_ISCATALOG, !isCatalog ? Constant.ISCATALOG_NO : Constant.ISCATALOG_YES);
                        startCourse();
                    } else {
                        Toast.makeText(DownloadSelectActivity.this, "下载课程需要存储权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void startCourse() {
        // A -1 course index or catalog flag stops here with the same toast the catch below uses.
        if (changeDirUIMap.get(Constant.DIR_LEVEL_1) == -1
                || changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == -1) {
            showShortToast("没有有效的课程!");
            return;
        }
        // Any index outside a list, or a missing list along these lookups, throws; the catch logs
        // the message and shows the no-valid-course toast instead of sending a request.
        try {
            // 获取packCourseId
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean course
                    = directoryEntity.getEntity()
                    .get(changeDirUIMap.get(Constant.DIR_LEVEL_1)).getCourse();
            // packCourseId comes from the shown course, while courseId comes from the intent
            // extras; both are sent.
            packCourseId = course.getId();
            // 获取 catalogId
            // 获取prevCatalogId
            // 0代表是自定义目录 1 代表是课程
            if (changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG) == Constant.ISCATALOG_YES) {
                int parentIndex = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                catalogId = course.getCatalogList().get(parentIndex).getId();
                if (parentIndex == 0) {
                    prevCatalogId = 0;
                } else {
                    CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean
                            catalogListBean = course.getCatalogList().get(parentIndex - 1);
                    if (catalogListBean.getSubCatalogList() != null
                            && !catalogListBean.getSubCatalogList().isEmpty()) {
                        // An empty sub list falls back to the parent's own id below.
                        prevCatalogId = catalogListBean.getSubCatalogList()
                                .get(catalogListBean.getSubCatalogList().size() - 1).getId();
                    } else {
                        prevCatalogId = catalogListBean.getId();
                    }
                }
            } else {
                int parentIndex = changeDirUIMap.get(Constant.DIR_LEVEL_2);
                int childIndex = changeDirUIMap.get(Constant.DIR_LEVEL_3);
                // A sub-catalog row uses the child's id, and the previous id is its preceding
                // sibling. E.g. parentIndex 1, childIndex 3 gives sub-catalog 2 of catalog 1,
                // while childIndex 0 steps back to the end of the previous catalog, as in the
                // catalog branch.
                catalogId = course
                        .getCatalogList().get(parentIndex).getSubCatalogList().get(childIndex).getId();
                if (childIndex == 0) {
                    if (parentIndex == 0) {
                        prevCatalogId = 0;
                    } else {
                        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean
                                catalogListBean = course.getCatalogList().get(parentIndex - 1);
                        if (catalogListBean.getSubCatalogList() != null
                                && !catalogListBean.getSubCatalogList().isEmpty()) {
                            prevCatalogId = catalogListBean.getSubCatalogList()
                                    .get(catalogListBean.getSubCatalogList().size() - 1).getId();
                        } else {
                            prevCatalogId = catalogListBean.getId();
                        }
                    }
                } else {
                    prevCatalogId = course.getCatalogList().get(parentIndex)
                            .getSubCatalogList().get(childIndex - 1).getId();
                }
            }
            //请求下载地址
            presenter.getResDownloadCode(String.valueOf(packCourseId),
                    String.valueOf(catalogId), String.valueOf(courseId), String.valueOf(prevCatalogId), isVideo);
        } catch (Exception e) {
            Logger.i(e.getMessage());
            showShortToast("没有有效的课程!");
        }
    }

    //获取到下载地址后加入下载队列
    @Override
    public void onCodeSuccess(PlayCodeInfoEntity data, boolean isVideo) {
        String ccPlayUrl = data.getEntity().getMaterial().getCcPlayUrl();
        Log.i("wtf","videoCode:"+ccPlayUrl);
        // The file name is the catalog name plus an audio or video suffix, so the same catalog can
        // be queued once as audio and once as video, but not twice in either form.
        String videoName = "";
        if (!isVideo) {
            videoName= data.getEntity().getCatalogName() + "（音频）";
        }else{
            videoName= data.getEntity().getCatalogName() + "（视频）";
        }
        // Audio uses download type 2 and video type 1; the same flag also picks 0 or 20 for the
        // fifth DownloadConfig argument below.
        int downloadType;
        if(!isVideo){
            downloadType = 2;
        }else{
            downloadType = 1;
        }
        // A name already known to either VodDownloadManager or DataSet counts as a duplicate, and
        // nothing is inserted.
        if (VodDownloadManager.getInstance().isExistDownloadInfo(videoName) || DataSet.hasDownloadInfo(videoName)) {
            Toast.makeText(DownloadSelectActivity.this, "已在队列中", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadConfig downloadConfig ;
        if(!isVideo){
            downloadConfig = new DownloadConfig(ccPlayUrl, "", videoName, downloadType, 0, courseImageUrl,
                    0, "");
        }else{
            downloadConfig = new DownloadConfig(ccPlayUrl, "", videoName, downloadType, 20, courseImageUrl,
                    0, "");
        }

        VodDownloadManager.getInstance().insertDownload(downloadConfig);
        Toast.makeText(DownloadSelectActivity.this, "已加入下载队列", Toast.LENGTH_SHORT).show();
        // Refreshes the caching label right after the insert so the new entry is counted.
        cachingNum.setText(String.valueOf(VodDownloadManager.getInstance().
                getDownloadingCount() + VodDownloadManager.getInstance().getPauseAndWaitCount()));

    }

    //下载状态消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDownloadServiceEvent(DownloadMessage msg) {
        // Because it is sticky, this also receives the last DownloadMessage posted before the
        // subscriber was registered. It runs on the main thread so it can show toasts; types other
        // than these three are ignored.
        if (msg.type == Cons.HASDOWNLOAD) {
            showShortToast("该文件已在下载列表中!");
        } else if (msg.type == Cons.ADD_DOWNLOAD_SUCCESS) {
            showShortToast("添加至下载列表成功!");
        } else if (msg.type == Cons.DOWNLOAD_ERROR) {
            showShortToast("源文件错误,下载失败!");
        }
    }

    /**
     * 生产数据给RecyclerView解析
     */
    private ArrayList<ArrayList<MultiItemEntity>> generateDatas() {
        // dirsDatas is reused and cleared on each call, so the result is rebuilt as one inner list
        // per course, in entity order.
        if (dirsDatas == null) {
            dirsDatas = new ArrayList<>();
        } else {
            dirsDatas.clear();
        }
        List<CourseDetailEntity.DirectoryEntity.EntityBean> entity = directoryEntity == null ? null : directoryEntity.getEntity();
        // A null directory or entity list returns the empty result, which initDirData treats as
        // nothing to show.
        if (directoryEntity == null || entity == null) return dirsDatas;
        for (int i = 0; i < entity.size(); i++) {
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = entity
                    .get(i).getCourse().getCatalogList();
            // A course with no catalog list still adds an empty inner list, keeping positions
            // aligned with index.
            if (catalogList != null) {
                for (int j = 0; j < catalogList.size(); j++) {
                    //一级目录
                    list.add(catalogList.get(j));
                    //二级目录
                    if (catalogList.get(j).getSubCatalogList() != null && !catalogList.get(j).hasSubItem()) {
                        for (int k = 0; k < catalogList.get(j).getSubCatalogList().size(); k++) {
                            catalogList.get(j).addSubItem(catalogList.get(j).getSubCatalogList().get(k));
                        }
                    }

                }
            }
            dirsDatas.add(list);
        }
        return dirsDatas;
    }

}
