/*
 * Serves a course download picker: it loads the list of downloadable items and starts downloading
 * a chosen one. For a chosen item, download first asks the server whether it may be downloaded. If
 * so, it looks up the local greenDAO table for an existing video or audio download keyed on the
 * file URL. If no matching record stops it, it initializes the SDK DownloadManager with a
 * listener. On init completion, that listener starts MyDownLoadService with the item's details as
 * intent extras. All outcomes are reported to the view as short status messages.
 */
package com.talrivel.dasheng.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.koo96.sdk.DownloadManager;
import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.contract.CourseDownloadSelectContract;
import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.dasheng.course96k.download.greendao.GreenDaoManager;
import com.talrivel.dasheng.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.dasheng.course96k.service.MyDownLoadService;
import com.talrivel.dasheng.course96k.video.Const96k;
import com.talrivel.dasheng.entity.CourserDownListEntity;
import com.talrivel.dasheng.entity.DownloadInfo;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.model.CourseDownloadSelectModel;

import io.reactivex.functions.Consumer;

/**
 * 功能: 下载课程清单
 */


public class CourseDownloadSelectPresenter extends BasePresenter<CourseDownloadSelectContract.View>
        implements CourseDownloadSelectContract.Presenter {
    private PublicEntity testEntity;
    /**
     * Extra keys placed on the service intent in onComplete.
     */
    private String FILETYPE = "fileType";
    private String VIDEOURL = "videoUrl";
    private String COURSENAME = "courseName";
    private String COURSEIMG = "courseImg";
    private CourseDownloadSelectModel courseDownloadSelectModel = new CourseDownloadSelectModel();

    @Override
    public void findDownloadCourse(int courseId, int userId, int currentCourseId) {
        // The loading view is replaced by content only on success; on error, only the error is
        // shown.
        mView.showLoadingView();
        addSubscription(courseDownloadSelectModel.findDownloadCourse(courseId, userId, currentCourseId)
                .subscribe(new Consumer<CourserDownListEntity>() {
                    @Override
                    public void accept(CourserDownListEntity entity) throws Exception {
                        mView.showContentView();
                        mView.showDataSuccess(entity);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void download(final int userId, int kpoinId, final boolean isok, final String kpointName,
                         final String courseName, String selectType,
                         final String courseImg) {
        // Each failure case below reports a message and stops, so DownloadManager.init is reached
        // only for an allowed item with a non-empty URL that has no existing local record.
        addSubscription(courseDownloadSelectModel.downloadCheck(userId, kpoinId)
                .subscribe(new Consumer<DownloadInfo>() {
                    @Override
                    public void accept(DownloadInfo downloadInfo) throws Exception {
                        if (downloadInfo.isSuccess()) {
                            DownloadInfo.DownLoadInfoEntity data = downloadInfo.getEntity();
                            final String videoUrl = data.getVideoUrl();//下载链接
                            final String fileType = data.getFileType();
                            // An empty or null URL stops here, before any database lookup or SDK
                            // call.
                            if (TextUtils.isEmpty(videoUrl)) {
                                mView.showDownloadStatuesInfo("无视频路径");
                                return;
                            }
                            if ("VIDEO".equals(fileType)) {//视频
                                // The local record is found by a download id made of the URL plus
                                // a fixed suffix. Video and audio use different suffixes, so the
                                // same URL is checked separately per type. unique() yields null
                                // when no row matches.
                                OwnDownloadInfo videoDown = GreenDaoManager
                                        .getInstance()
                                        .getNewSession()
                                        .getOwnDownloadInfoDao()
                                        .queryBuilder()
                                        .where(OwnDownloadInfoDao.Properties.DownloadId.eq(videoUrl + ".2.10"))
                                        .build().unique();

                                if (null != videoDown) {
                                    mView.showDownloadStatuesInfo("该视频已下载");
                                    return;
                                } else {
                                    mView.showDownloadStatuesInfo("查询是否下载");
                                }
                            }
                            // Audio that is not yet downloaded falls through silently. A fileType
                            // that is neither VIDEO nor AUDIO skips both checks and still goes on
                            // to init.
                            if ("AUDIO".equals(fileType)) {//音频
                                OwnDownloadInfo audioDown = GreenDaoManager
                                        .getInstance()
                                        .getNewSession()
                                        .getOwnDownloadInfoDao()
                                        .queryBuilder()
                                        .where(OwnDownloadInfoDao.Properties.DownloadId.eq(videoUrl + ".3.10"))
                                        .build().unique();
                                if (null != audioDown) {
                                    mView.showDownloadStatuesInfo("该音频已下载");
                                    return;
                                }
                            }
                            // The service is started only from the listener's onComplete, so an
                            // init error ends the attempt with a message.
                            DownloadManager.init(Const96k.DOWNLOAD_PATH,
                                    new MyOnDownloaderInitCompleteListener(fileType, videoUrl, kpointName, courseName, courseImg));
                        } else {
                            // The failure message depends on the flags. If isok is true, the item
                            // cannot be downloaded. Otherwise a userId of 0 asks the user to log
                            // in and buy, and any other id asks them to buy.
                            if (isok) {
                                mView.showDownloadStatuesInfo("该视频无法下载");
                            } else {
                                if (userId == 0) {
                                    mView.showDownloadStatuesInfo("请登录购买后下载");
                                } else {
                                    mView.showDownloadStatuesInfo("请购买后下载");
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDownloadStatuesInfo("onError" + throwable.toString());
                    }
                }));
    }

    /**
     * Holds the item's details from the check response, because the service is started later, from
     * the init callback.
     */
    private class MyOnDownloaderInitCompleteListener implements DownloadManager.OnDownloaderInitCompleteListener {
        private String fileType;
        private String videoUrl;
        private String kpointName;
        private String courseName;
        private String courseImg;

        public MyOnDownloaderInitCompleteListener(String fileType, String videoUrl,
                                                  String kpointName,
                                                  String courseName,
                                                  String courseImg) {
            this.videoUrl = videoUrl;
            this.kpointName = kpointName;
            this.fileType = fileType;
            this.courseImg = courseImg;
            this.courseName = courseName;
        }

        @Override
        public void onComplete() {
            // The course and point names are joined with "&", for example "Java&Intro", and sent
            // under the courseName key.
            String name = courseName + "&" + kpointName;
            Intent intent = new Intent(context, MyDownLoadService.class);
            intent.putExtra(FILETYPE, fileType);
            intent.putExtra(VIDEOURL, videoUrl);
            intent.putExtra(COURSENAME, name);
            intent.putExtra(COURSEIMG, courseImg);
            context.startService(intent);
            mView.showDownloadStatuesInfo("加入下载成功");
        }

        @Override
        public void onError(Exception e) {
            mView.showDownloadStatuesInfo("onError" + e.toString());
        }
    }
}
