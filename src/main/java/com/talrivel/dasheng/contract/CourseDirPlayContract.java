/*
 * Connects a course directory and playback screen to its Presenter, with all four requests taking
 * string ids and returning void. Play data reaches the View in two different types:
 * checkPlaySuccess gets PlayInfoEntity and onPlayCodeSuccess gets PlayCodeInfoEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AcquisitEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.entity.PlayInfoEntity;

public interface CourseDirPlayContract {
    interface View extends BaseViewI<CourseDetailEntity> {
        void showCourseDirData(CourseDetailEntity.DirectoryEntity dirData);
        void checkPlaySuccess(PlayInfoEntity playInfoEntity);
        void onPlayCodeSuccess(PlayCodeInfoEntity playCode);
        void acquisitionsuccess(AcquisitEntity acquisitEntity);
    }

    interface Presenter {
        void getCourseDirectory(String courseId, String userId);
        /**
         * All four arguments are strings, so passing them in the wrong order still compiles; the
         * order is grade, chapter, user, token.
         */
        void checkPlay(String gradeId, String chapterId, String userId, String token);
        void getVideoPlayCode(String videoId);
        void acquisition(String chapterId, String courseId);
    }
}
