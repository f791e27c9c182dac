/*
 * Lists free live sessions as FreeLiveEntity and handles reservations. A reservation result comes
 * back to the View as PublicEntity.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.FreeLiveEntity;
import com.talrivel.dasheng.entity.PublicEntity;

public interface FreeLiveContract {

    interface View extends BaseViewI<FreeLiveEntity> {
        void showReservationSuccess(PublicEntity publicEntity);
    }

    interface Presenter {
        void getFreeLiveList(String accountId, String type, String id, String typeId);
        /**
         * Unlike the reservation in HistoryLiveListContract, this one also passes userId.
         */
        void reservation(String liveId, String userId);
    }
}
