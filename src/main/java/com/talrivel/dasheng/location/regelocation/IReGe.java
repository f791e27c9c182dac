/*
 * reGeToAddress takes a Latlng; IReGeListener callbacks carry an int request id beside the Latlng
 * or error text.
 */
package com.talrivel.dasheng.location.regelocation;

import com.talrivel.dasheng.location.bean.Latlng;

// 逆地址解析：经纬度 → 城市、区
public interface IReGe {

    void reGeToAddress(Latlng latlng);

    interface IReGeListener {
        void onSuccess(int requestId, Latlng latlng);

        void onFail(int requestId, String error);
    }
}
