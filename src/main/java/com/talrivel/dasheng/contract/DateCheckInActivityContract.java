/*
 * Connects the daily check-in screen, typed on DataCheckSignInEntity, to requests for the total,
 * the record, the sign-in data and the check-in itself. Each request returns void, and each
 * outcome type has its own View callback.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.DataCheckSignInEntity;
import com.talrivel.dasheng.entity.DateCheckIChectEntity;
import com.talrivel.dasheng.entity.DateCheckSaveSingInEntity;
import com.talrivel.dasheng.entity.DateCheckTotalEntity;

public interface DateCheckInActivityContract {
    interface View extends BaseViewI<DataCheckSignInEntity> {
        void getAccumulativeSuccess(DateCheckTotalEntity dateCheckTotalEntity);
        void getDataRecordSuccess(DateCheckIChectEntity dateCheckIChectEntity);
        void getSignInSuccess(DataCheckSignInEntity signInEntity);
        /**
         * Despite its verb-like name, this is a View callback that receives
         * DateCheckSaveSingInEntity; the Presenter's checkIn takes no arguments.
         */
        void signIn(DateCheckSaveSingInEntity dateCheckSaveSingInEntity);
    }

    interface Presenter {
        void getDataAccumulative();//累计签到
        void getDataRecord();//获取签到记录
        /**
         * Only this request takes arguments, and it needs both the course id and the course name.
         */
        void getDataSignIn(String courseId, String courseName);//获取签到
        void checkIn();//签到
    }
}
