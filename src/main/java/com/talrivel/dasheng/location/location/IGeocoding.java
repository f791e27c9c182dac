/*
 * start runs a one-shot lookup, reporting a Latlng or an error string to its listener.
 */
package com.talrivel.dasheng.location.location;

import com.talrivel.dasheng.location.bean.Latlng;

// 单次定位
public interface IGeocoding {

    void start(ISiLoResponseListener listener);

    interface ISiLoResponseListener {
        void onSuccess(Latlng latlng);

        void onFail(String error);
    }
}
