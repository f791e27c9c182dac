/*
 * Sends a course comment with its rating, token and course type, all as strings. The View adds
 * nothing beyond its PublicEntity type.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;

public interface FeedBackContract {
    interface View extends BaseViewI<PublicEntity> {}

    interface Presenter {
        void commentCourse(String userId, String courseId, String content, String rating, String accessToken, String coursesType);
    }
}
