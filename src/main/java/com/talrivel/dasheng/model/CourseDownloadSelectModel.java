package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.CourserDownListEntity;
import com.talrivel.dasheng.entity.DownloadInfo;

import io.reactivex.Observable;

// DemoApi has no endpoint for the download list or the download check, so both end in an error
// that the presenter shows.
public class CourseDownloadSelectModel {
    public Observable<CourserDownListEntity> findDownloadCourse(int courseId, int userId, int currentCourseId) {
        return Observable.error(new UnsupportedOperationException("no download-list endpoint"));
    }

    public Observable<DownloadInfo> downloadCheck(int userId, int kpointId) {
        return Observable.error(new UnsupportedOperationException("no download-check endpoint"));
    }
}
