package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;

public interface DownloadSelectContract {
    interface View extends BaseViewI<CourseDetailEntity> {
        void onCodeSuccess(PlayCodeInfoEntity playCode, boolean isVideo);
    }
    interface Presenter {
        /**
         * The four ids, accountId, videoId, userId and token, are strings. isVideo comes back with
         * the reply to this request.
         */
        void getResDownloadCode(String accountId,String videoId,String userId, String token, boolean isVideo);
    }
}
