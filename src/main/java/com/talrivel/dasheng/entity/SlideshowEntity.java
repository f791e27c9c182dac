/*
 * Turns an HTTP response into a SlideshowBean. The body is read once as text, parsed with Gson,
 * logged at info level and returned. Subclasses still supply the other Callback methods, and a
 * malformed body throws out of parseNetworkResponse.
 */
package com.talrivel.dasheng.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SlideshowEntity extends Callback<SlideshowBean> {
    @Override
    public SlideshowBean parseNetworkResponse(Response response, int id) throws Exception {

        String string = response.body().string();
        Gson gson = new Gson();
        SlideshowBean slideshowBean = gson.fromJson(string, SlideshowBean.class);
        Log.i("114444", "parserHomeCourse: " + string);
        return slideshowBean;
    }
}
