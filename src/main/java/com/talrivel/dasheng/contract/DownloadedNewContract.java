/*
 * Types a downloaded-course View directly on CourseDetailEntity.DirectoryEntity with no extra
 * callbacks; the one request takes course and user ids.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CourseDetailEntity;

public interface DownloadedNewContract {
    interface View extends BaseViewI<CourseDetailEntity.DirectoryEntity> {}

    interface Presenter {
        void getCourseDirectory(String courseId, String userId);
    }
}
