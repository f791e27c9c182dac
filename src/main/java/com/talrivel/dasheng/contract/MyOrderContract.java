/*
 * Lists orders by status and cancels them. cancelOrder takes an int position along with the id,
 * and cancelOrderSuccess receives an int position.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.MyOrderEntity;

public interface MyOrderContract {
    interface View extends BaseViewI<MyOrderEntity> {
        void cancelOrderSuccess(int position);
    }

    interface Presenter {
        void cancelOrder(int orderId, int position);
        void getMyOrderList(String oderStatus);
        void getProtocol(String type);
    }
}
