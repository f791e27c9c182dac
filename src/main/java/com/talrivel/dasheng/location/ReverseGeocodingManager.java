/*
 * Each reGeToAddress call takes a new id from requestCount and runs on its own thread. It writes
 * the first address's locality and sub-locality into the Latlng passed in, then posts one result.
 * Every registered listener gets onSuccess or onFail with that id. Because each request has its
 * own thread, the results for ids 1 and 2 can arrive in either order.
 */
package com.talrivel.dasheng.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.talrivel.dasheng.location.bean.Latlng;
import com.talrivel.dasheng.location.regelocation.IReGe;
import com.talrivel.dasheng.location.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 逆地址解析，用系统 Geocoder 在子线程查询，结果在主线程回调所有监听器
 */
public class ReverseGeocodingManager implements IReGe {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IReGeListener> listeners = new ArrayList<>();
    private int requestCount;

    public ReverseGeocodingManager(Context context, ReGeOption option) {
        this.context = context.getApplicationContext();
        // This sets a static LogUtil flag, so the last manager constructed decides logging for
        // every LogUtil user.
        LogUtil.DEBUG = option.isLog;
    }

    public void addReGeListener(IReGeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void reGeToAddress(Latlng latlng) {
        // The id is fixed before the thread starts, so the lambda reports this request's own
        // number.
        int requestId = ++requestCount;
        new Thread(() -> {
            String error = null;
            try {
                // Asks for at most one address. Without a Geocoder backend the list is null, and
                // the request fails with "no address found".
                List<Address> list = Geocoder.isPresent() ? new Geocoder(context, Locale.getDefault())
                        .getFromLocation(latlng.getLatitude(), latlng.getLongitude(), 1) : null;
                if (list == null || list.isEmpty()) {
                    error = "no address found";
                } else {
                    latlng.setCity(list.get(0).getLocality());
                    latlng.setSublocality(list.get(0).getSubLocality());
                }
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null", so a failure never
                // leaves error null and is never reported as success.
                error = String.valueOf(e.getMessage());
            }
            // Copied into an effectively final local so the posted lambda can read it.
            String result = error;
            LogUtil.d("reGe " + requestId + ": " + (result == null ? latlng.getCity() : result));
            handler.post(() -> {
                // The listener list is read when the post runs on the main thread, so a listener
                // added before then also gets this result.
                for (IReGeListener l : listeners) {
                    if (result == null) {
                        l.onSuccess(requestId, latlng);
                    } else {
                        l.onFail(requestId, result);
                    }
                }
            });
        }).start();
    }

    public static class ReGeOption {
        /**
         * The only option field that has an effect.
         */
        boolean isLog;

        // 解析方式只保留系统 Geocoder 一种，类型不再区分
        public ReGeOption setReGeType(int reGeType) {
            return this;
        }

        // sn 是地图网络服务返回参数的校验，Geocoder 没有这一项
        public ReGeOption setSn(boolean sn) {
            return this;
        }

        public ReGeOption setIslog(boolean isLog) {
            this.isLog = isLog;
            return this;
        }
    }
}
