/*
 * Pairs a download-selection list, typed on CourserDownListEntity, with paging and download
 * requests; download status reaches the View as plain text.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CourserDownListEntity;

public interface CourseDownloadSelectContract {
    interface View extends BaseViewI<CourserDownListEntity> {
        void showDownloadStatuesInfo(String statuesInfo);
    }

    interface Presenter {
        void findDownloadCourse(int page, int rows, int openStatus);
        /**
         * The final modifiers on these parameters do not bind implementers, since final on an
         * interface parameter is not part of the signature.
         */
        void download(final int courseId, int chapterId, final boolean isDollar, final String account, final String token, String tag, final String code);
    }
}
