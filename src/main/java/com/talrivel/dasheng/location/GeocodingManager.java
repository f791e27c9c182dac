/*
 * Entry point for one-shot positioning. The constructor wraps a GoogleGeocoding built from the
 * GeoOption, and start passes the listener straight to it. Only the SiLoOption set through
 * setOption has an effect.
 */
package com.talrivel.dasheng.location;

import android.content.Context;

import com.talrivel.dasheng.location.location.GoogleGeocoding;
import com.talrivel.dasheng.location.location.IGeocoding;

/**
 * 定位入口
 */
public class GeocodingManager {
    private final IGeocoding geocoding;

    public GeocodingManager(Context context, GeoOption option) {
        // option must not be null. Its inner option may be null, in which case GoogleGeocoding
        // uses its defaults.
        geocoding = new GoogleGeocoding(context, option.option);
    }

    public void start(IGeocoding.ISiLoResponseListener listener) {
        geocoding.start(listener);
    }

    public static class GeoOption {
        GoogleGeocoding.SiLoOption option;

        // 定位方式只保留系统定位一种，类型不再区分
        public GeoOption setGeoType(int geoType) {
            return this;
        }

        public GeoOption setOption(GoogleGeocoding.SiLoOption option) {
            this.option = option;
            return this;
        }
    }
}
