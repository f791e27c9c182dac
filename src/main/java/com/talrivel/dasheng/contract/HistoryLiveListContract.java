/*
 * Pairs a live-history list View, typed on FreeLiveEntity, with history and reservation requests.
 * The filter parameters match FreeLiveContract's getFreeLiveList.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BasePresenterI;
import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.FreeLiveEntity;
import com.talrivel.dasheng.entity.PublicEntity;

/**
 * The outer interface extends BasePresenterI, but the nested Presenter does not; in Java, a nested
 * interface does not inherit the supertypes of its enclosing interface.
 */
public interface HistoryLiveListContract extends BasePresenterI {

    interface View extends BaseViewI<FreeLiveEntity> {
        void showReservationSuccess(PublicEntity publicEntity);//预约点击
    }

    interface Presenter {
        void getHistoryList(String accountId, String type, String id, String typeId);//历史记录
        void reservation(String liveId);//预约接口

    }
}
