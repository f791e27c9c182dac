/*
 * Tries providers in the order set by SiLoOption: GPS then network when gpsFirst is true,
 * otherwise network then GPS. The first enabled provider that has a cached position wins. Failing
 * that, the first enabled provider is asked for a single update delivered on the main looper. If
 * no provider is enabled, or the location permission is missing, onFail is posted with a message.
 */
package com.talrivel.dasheng.location.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.talrivel.dasheng.location.bean.Latlng;
import com.talrivel.dasheng.location.util.LogUtil;

/**
 * 用系统 LocationManager 定位一次：先取最近一次已知位置，没有则请求一次更新。结果总在主线程稍后回调
 */
public class GoogleGeocoding implements IGeocoding {
    private final Context context;
    private final SiLoOption option;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GoogleGeocoding(Context context, SiLoOption option) {
        this.context = context.getApplicationContext();
        // A null option means defaults, so gpsFirst is false and network is tried first.
        this.option = option == null ? new SiLoOption() : option;
    }

    @Override
    public void start(ISiLoResponseListener listener) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = option.gpsFirst
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        try {
            for (String provider : providers) {
                Location last = lm.isProviderEnabled(provider) ? lm.getLastKnownLocation(provider) : null;
                if (last != null) {
                    handler.post(() -> listener.onSuccess(new Latlng(last.getLatitude(), last.getLongitude())));
                    return;
                }
            }
            for (String provider : providers) {
                if (lm.isProviderEnabled(provider)) {
                    LogUtil.d("requestSingleUpdate " + provider);
                    // start returns at once, and the listener is called when that provider
                    // delivers its first fix.
                    lm.requestSingleUpdate(provider,
                            location -> listener.onSuccess(new Latlng(location.getLatitude(), location.getLongitude())),
                            Looper.getMainLooper());
                    return;
                }
            }
            handler.post(() -> listener.onFail("no location provider enabled"));
        } catch (SecurityException e) {
            handler.post(() -> listener.onFail("no location permission"));
        }
    }

    public static class SiLoOption {
        boolean gpsFirst;

        /**
         * Returns this so calls can be chained.
         */
        public SiLoOption setGpsFirst(boolean gpsFirst) {
            this.gpsFirst = gpsFirst;
            return this;
        }
    }
}
