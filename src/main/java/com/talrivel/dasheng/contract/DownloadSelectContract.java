package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;

public interface DownloadSelectContract {
    interface View extends BaseViewI<CourseDetailEntity> {
        void onCodeSuccess(PlayCodeInfoEntity playCode);
    }
    interface Presenter {
        /**
         * All four arguments, accountId, videoId, userId and token, are strings.
         */
        void getResDownloadCode(String accountId,String videoId,String userId, String token);
    }
}
