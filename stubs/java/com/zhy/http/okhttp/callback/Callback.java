// Stand-in for com.zhy:okhttputils (not served): the response callback over OkHttp 3. Only this type is
// used (by SlideshowEntity), no request is built through okhttputils anywhere.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
