/*
 * Runs course video and audio downloads through the SDK's DownloadManager and mirrors each one
 * into a greenDAO OwnDownloadInfo table. Clients bind and call DownloadBinder, whose methods each
 * forward to one private method here. SDK status changes arrive in onDownloadStatusChanged, which
 * copies status, progress, size and speed into the local row with the same download id and posts a
 * sticky EventBus DownloadMessage whose type names the event. New and queued downloads start only
 * while fewer than MAX_DOWNLOAD entries have status 3, and a finish or an error triggers a look
 * for the next waiting row.
 */
package com.talrivel.dasheng.course96k.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.course96k.Message.Cons;
import com.talrivel.dasheng.course96k.Message.DownloadMessage;
import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.dasheng.course96k.download.greendao.GreenDaoManager;
import com.talrivel.dasheng.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.dasheng.service.ImplDownloadService;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;

public class MyDownLoadService extends Service implements DownloadManager.OnDownloadStatusChangedListener {
    private String TAG = "zqdown";
    /**
     * Cap on entries with status 3; startSDKDownload counts them in the SDK list,
     * findWaitingDownLoadInfo counts them in the local rows. With 1, a second download is added
     * but not started.
     */
    public static final int MAX_DOWNLOAD = 1;
    /**
     * Taken from the session opened in onCreate; several methods also open a new session just to
     * loadAll.
     */
    private OwnDownloadInfoDao downloadInfoDao;
    /**
     * Id returned by the most recent DownloadManager.add in startDownload.
     */
    private String downId;
    private Query query;
    /**
     * One instance is reused for every post, so each post overwrites type, and downloadInfo stays
     * set after the first delete event.
     */
    private DownloadMessage downloadMessage;

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "返回binder对象");
        // A new binder per bind; it holds no state and only forwards to the service.
        return new DownloadBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android calls onCreate before onBind and onStartCommand, so the dao and message exist
        // before any binder call.
        downloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        query = null;
        downloadMessage = new DownloadMessage();
        Log.i(TAG, "创建服务");
    }

    /**
     * Each method passes its arguments unchanged to the matching private method of the enclosing
     * service.
     */
    private class DownloadBinder extends Binder implements ImplDownloadService {
        @Override
        public void callPauseDownload(String downloadId, String videoCode, boolean isVideo) {
            pauseDownload(downloadId, videoCode, isVideo);
        }

        @Override
        public void callGoOnDownload(String downloadId, String videoCode, boolean isVideo) {
            goOnDownload(downloadId, videoCode, isVideo);
        }


        @Override
        public void calldeleteDownloadInfo(List<String> downloadIds) {
            deleteDownload(downloadIds);
        }


        @Override
        public void callUpdateLocalDb(boolean isCheck, String downloadId) {
            updateLoaclDb(isCheck, downloadId);
        }

        @Override
        public void callSaveDownload() {
            saveDownload();
        }

        @Override
        public void gotoDownload(String videoCode, boolean isCatalog, boolean isVideo, int parentCatalogIndex, int catalogIndex, int courseId, String small, String courseName, String catalogName, String parentName, int courseIndex) {
            startDownload(videoCode, isCatalog, isVideo, parentCatalogIndex, catalogIndex, courseId, small, courseName, catalogName, parentName, courseIndex);

        }


    }

    /**
     * Creates a local row and an SDK entry for one course item unless a row with the derived id
     * already exists.
     */
    private void startDownload(String videoCode, boolean isCatalog, boolean isVideo, int parentCatalogIndex, int catalogIndex, int courseId, String small, String courseName, String catalogName, String parentName, int courseIndex) {

        // The id is videoCode plus the type code and 10 that are later passed to
        // DownloadManager.add, e.g. "abc" as video gives "abc.2.10", as audio "abc.3.10".
        if (isVideo) {
            query = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(videoCode + ".2.10")).build();
        } else {
            query = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(videoCode + ".3.10")).build();
        }
        OwnDownloadInfo localInfo = (OwnDownloadInfo) query.unique();
        // A duplicate only posts HASDOWNLOAD; nothing is added to the SDK or the table.
        if (localInfo != null) {
            downloadMessage.type = Cons.HASDOWNLOAD;
            EventBus.getDefault().postSticky(downloadMessage);
        } else {
            OwnDownloadInfo newInfo = new OwnDownloadInfo();
            newInfo.setCourseName(courseName);
            newInfo.setImageUrl(small);
            newInfo.setCourseId(String.valueOf(courseId));
            newInfo.setUrl(videoCode);
            newInfo.setIsCatalog(isCatalog);
            newInfo.setIsVideo(isVideo);
            newInfo.setCatalogName(catalogName);
            newInfo.setParentCatalogIndex(parentCatalogIndex);
            newInfo.setCatalogIndex(catalogIndex);
            newInfo.setParentName(parentName);
            newInfo.setCourseIndex(courseIndex);
            // The row is tagged with the user id stored in preferences under Constant.USERIDKEY.
            newInfo.setUserId(PreferencesUtils.getInt(DemoApplication.getAppContext().getApplicationContext(), Constant.USERIDKEY));

            Log.i("wtf", "videoCode:" + videoCode);
            Log.i("wtf", "videoCode:" + videoCode);
            Log.i("wtf", "videoOrAudio:" + videoCode);
            Log.i("wtf", "Speed:10");


            // Type 2 is passed for video and 3 for audio, each with 10.
            downId = DownloadManager.add(videoCode, isVideo ? 2 : 3, 10);
            DownloadInfo sdkInfo = DownloadManager.getDownloadInfo(downId);
            Log.i(TAG, "服务中sdk开始调用下载----id:" + downId);


            // The start may be skipped when a slot is taken; the entry then keeps whatever status
            // add gave it.
            startSDKDownload(downId);
            downloadMessage.type = Cons.ADD_DOWNLOAD_SUCCESS;
            EventBus.getDefault().postSticky(downloadMessage);

            // Status, progress and size are read from sdkInfo, which was fetched before
            // startSDKDownload ran.
            newInfo.setDownloadId(downId);
            newInfo.setStatus(sdkInfo.getStatus());
            newInfo.setProgress(sdkInfo.getProgress());
            newInfo.setSize(sdkInfo.getSize());
            // greenDAO leaves the primary key for the database to assign.
            downloadInfoDao.insertWithoutSettingPk(newInfo);
            DownloadManager.setOnDownloadStatusChangedListener(this);
        }
    }

    /**
     * Starts id only if the SDK list has fewer than MAX_DOWNLOAD entries with status 3; e.g. one
     * running entry gives 1 < 1, false, so nothing starts.
     */
    private void startSDKDownload(String id) {
        Log.i("wtf", "downId:" + id);
        List<DownloadInfo> sdkInfos = DownloadManager.listDownloadInfo();
        int downLoading = 0;
        for (DownloadInfo d : sdkInfos) {
            if (d.getStatus() == 3) {
                downLoading++;
            }
        }
        if (downLoading < MAX_DOWNLOAD) {
            DownloadManager.start(id);
        }
    }

    /**
     * Called after a finish or an error to run the next waiting download, if any, and record it
     * locally.
     */
    private void startDownLoadNext() {
        DownloadInfo waitingInfo = findWaitingDownLoadInfo();
        if (waitingInfo != null) {
            DownloadManager.start(waitingInfo.getId());
            updateLocalSql(waitingInfo);
            // Clears the flag that pauseDownload sets, since a download is running again.
            PreferencesUtils.putBoolean(this, Constant.SERVICE_STOP_SELF, false);
            DownloadManager.setOnDownloadStatusChangedListener(this);
        }

    }

    /**
     * Picks the first local row with status 2, in loadAll order, provided fewer than MAX_DOWNLOAD
     * rows have status 3; otherwise returns null.
     */
    private DownloadInfo findWaitingDownLoadInfo() {
        List<OwnDownloadInfo> localList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        int downLoading = 0;
        for (OwnDownloadInfo info : localList) {
            // The finished or failed row was already updated by updateLocalSql, so it is not
            // counted here.
            if (info.getStatus() == 3) {
                downLoading++;
            }
        }
        for (OwnDownloadInfo waitingInfo : localList) {
            if (waitingInfo.getStatus() == 2 && downLoading < MAX_DOWNLOAD) {

                // Re-adds the entry from the stored url and isVideo flag, then looks the SDK info
                // up by the stored download id.
                DownloadManager.add(waitingInfo.getUrl(), waitingInfo.getIsVideo() ? 2 : 3, 10);
                return DownloadManager.getDownloadInfo(waitingInfo.getDownloadId());
            }
        }
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "开启服务");
        // START_STICKY asks Android to recreate the service after killing it, passing a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onDownloadStatusChanged(DownloadInfo downloadInfo) {
        // Every handled status first copies SDK data into the local row; status values without a
        // case are ignored.
        switch (downloadInfo.getStatus()) {
            case 2:
                Log.i(TAG, "下载监听等待中------" + downloadInfo.getId());
                updateLocalSql(downloadInfo);
                downloadMessage.type = Cons.WAIT_DOWNLOAD;
                EventBus.getDefault().postSticky(downloadMessage);
                break;
            case 3:
                Log.i("mydownloading", "下载监听下载中------" + downloadInfo.getId());
                updateLocalSql(downloadInfo);
                downloadMessage.type = Cons.UPDATE_DOWNLOAD_PROGRESS;
                EventBus.getDefault().postSticky(downloadMessage);
                break;
            case 4:
                Log.i(TAG, "下载监听完成------" + downloadInfo.getId());
                updateLocalSql(downloadInfo);
                downloadMessage.type = Cons.DOWNLOAD_FINISH;
                EventBus.getDefault().postSticky(downloadMessage);
                // A finished download frees its slot, so the next waiting row is tried.
                startDownLoadNext();
                break;
            case 6:
            // Status 8 is also what saveDownload writes locally for paused rows.
            case 8:
                Log.i(TAG, "下载监听停止------" + downloadInfo.getId());
                updateLocalSql(downloadInfo);
                downloadMessage.type = Cons.PAUSE_DOWNLOAD;
                EventBus.getDefault().postSticky(downloadMessage);
                break;
            case 5:
                Log.i(TAG, "下载监听出错------" + downloadInfo.getId());
                updateLocalSql(downloadInfo);
                downloadMessage.type = Cons.DOWNLOAD_ERROR;
                EventBus.getDefault().postSticky(downloadMessage);
                // An error frees the slot just as a finish does.
                startDownLoadNext();
                break;
            case 7:
                Log.i(TAG, "下载监听删除------" + downloadInfo.getId());
                updateLocalSql(downloadInfo);
                // The local row is kept with status 7 while the SDK entry is removed.
                DownloadManager.delete(downloadInfo.getId());
                downloadMessage.type = Cons.DOWNLOAD_DELETE;
                // Subscribers receive the SDK info of the deleted entry.
                downloadMessage.downloadInfo = downloadInfo;
                EventBus.getDefault().postSticky(downloadMessage);
                break;
        }
    }

    /**
     * Stores only the isCheck flag on the row for downloadId; no row means no change.
     */
    private void updateLoaclDb(boolean isCheck, String downloadId) {
        OwnDownloadInfo localInfo = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).build().unique();
        if (localInfo != null) {
            Log.i(TAG, "更新本地数据库下载中数据----当前是否选中" + isCheck);
            localInfo.setIsCheck(isCheck);
            downloadInfoDao.update(localInfo);
        }
    }

    /**
     * Copies status, progress, size and speed from the SDK info onto the row with the same id; an
     * id without a row is ignored.
     */
    private void updateLocalSql(DownloadInfo downloadInfo) {
        OwnDownloadInfo localInfo = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadInfo.getId())).build().unique();
        if (localInfo != null) {
            localInfo.setStatus(downloadInfo.getStatus());
            Log.i(TAG, "更新本地数据库----当前进度" + downloadInfo.getProgress() + "当前下载总量" + downloadInfo.getSize() + "当前条目下载状态" + downloadInfo.getStatus());
            localInfo.setProgress(downloadInfo.getProgress());
            localInfo.setSize(downloadInfo.getSize());
            localInfo.setSpeed(downloadInfo.getSpeed());
            downloadInfoDao.update(localInfo);
        }
    }

    /**
     * For each id, removes the SDK entry and then the local row if present; an empty list does
     * nothing.
     */
    private void deleteDownload(List<String> downloadIds) {
        for (String s : downloadIds) {
            DownloadManager.delete(s);
            OwnDownloadInfo localInfo = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(s)).build().unique();
            if (localInfo != null) {
                downloadInfoDao.delete(localInfo);
            }
        }
    }

    /**
     * Resumes downloadId after stopping a running download, keeping a single running slot.
     */
    private void goOnDownload(String downloadId, String videoCode, boolean isVideo) {
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        OwnDownloadInfo info = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).build().unique();
        List<OwnDownloadInfo> localList = ownDownloadInfoDao.loadAll();
        // Starts at 1 and drops to 0 after the first stop, so later rows with status 3 are
        // skipped.
        int downLoading = 1;
        // Stop only the first running download before resuming this one
        for (OwnDownloadInfo runningInfo : localList) {
            if (runningInfo.getStatus() == 3 && downLoading == 1) {
                String runningId = runningInfo.getDownloadId();
                DownloadManager.stop(runningId);
                updateLocalSql(DownloadManager.getDownloadInfo(runningId));
                downLoading--;
            }
        }
        // The target row's status is read after the stop above has been written back.
        int status = info.getStatus();
        // Statuses 2, 8, 5 and 6 are the waiting, paused and error states the listener handles; a
        // running or finished row is left alone.
        if (status == 2 || status == 8 || status == 5 || status == 6) {
            // Resumes only when add returns the same id that was asked for.
            if (downloadId.equals(DownloadManager.add(videoCode, isVideo ? 2 : 3, 10))) {
                DownloadManager.start(downloadId);
                updateLocalSql(DownloadManager.getDownloadInfo(downloadId));
                PreferencesUtils.putBoolean(this, Constant.SERVICE_STOP_SELF, false);
            }
        }
        // Registered even when nothing was resumed, so the stop above still reports to the
        // listener.
        DownloadManager.setOnDownloadStatusChangedListener(this);
    }

    /**
     * Stops downloadId only when its row has status 3; other statuses do nothing.
     */
    private void pauseDownload(String downloadId, String videoCode, boolean isVideo) {
        GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        OwnDownloadInfo info = downloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).build().unique();
        int status = info.getStatus();
        if (status == 3) {
            // Stops the id returned by add for the same videoCode and type, then refreshes the row
            // by downloadId.
            DownloadManager.stop(DownloadManager.add(videoCode, isVideo ? 2 : 3, 10));
            updateLocalSql(DownloadManager.getDownloadInfo(downloadId));
            // Records in preferences that the service was stopped on purpose and which download it
            // was.
            PreferencesUtils.putBoolean(this, Constant.SERVICE_STOP_SELF, true);
            PreferencesUtils.putString(this, Constant.SERVICE_DOWNLOAD_ID, downloadId);
        }
    }

    /**
     * Stops every row with status 3 in the SDK and marks it 8 locally; an empty table returns at
     * once.
     */
    private void saveDownload() {
        List<OwnDownloadInfo> localList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        if (localList == null || localList.size() == 0) {
            return;
        }
        for (OwnDownloadInfo localInfo : localList) {
            if (localInfo.getStatus() == 3) {
                DownloadManager.stop(localInfo.getDownloadId());
                // Written directly instead of read back from the SDK, so the row shows paused
                // right after this runs.
                localInfo.setStatus(8);
                downloadInfoDao.update(localInfo);
                Log.i(TAG, "已经暂停该状态" + localInfo.getDownloadId() + "--------" + localInfo.getStatus());
            }
        }
    }


    /**
     * This is Context.unbindService, run only when the service itself unbinds a connection, not
     * when a client unbinds from it.
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        Log.i(TAG, "服务解绑");
    }

    /**
     * Only logs; downloads and the SDK listener are not touched here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "服务销毁");
    }
}
