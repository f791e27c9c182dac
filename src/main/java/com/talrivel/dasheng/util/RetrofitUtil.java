/*
 * Lazily builds the single DemoApi instance on first call, under a class-level lock. Its OkHttp
 * client has an interceptor that sends a request to another host when it carries a "268xue"
 * header.
 */
package com.talrivel.dasheng.util;

import com.talrivel.dasheng.api.DemoApi;
import com.talrivel.dasheng.constant.Address;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    private static DemoApi demoApi;

    public static synchronized DemoApi getDemoApi() {
        // Because the method is synchronized, concurrent first calls still build the client and
        // Retrofit only once.
        if (demoApi == null) {
            // The "268xue" header names the host (OLScool, social, img); the path stays as DemoApi gives it.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String which = request.header("268xue");
                if (which != null) {
                    // Any value other than "img" or "social" falls through to SCHOOL_HOST.
                    HttpUrl host = HttpUrl.get("img".equals(which) ? Address.IMG_HOST
                            : "social".equals(which) ? Address.COMMUNITY_HOST : Address.SCHOOL_HOST);
                    // The routing header is removed so it never reaches the server; scheme and
                    // port are replaced along with the host, so differences in protocol or port
                    // between hosts are kept.
                    request = request.newBuilder().removeHeader("268xue")
                            .url(request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build())
                            .build();
                }
                return chain.proceed(request);
            }).build();
            // Requests without the header go to SCHOOL_HOST. Gson parses response bodies, and the
            // RxJava2 adapter lets DemoApi methods return reactive types.
            demoApi = new Retrofit.Builder()
                    .baseUrl(HttpUrl.get(Address.SCHOOL_HOST))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(DemoApi.class);
        }
        return demoApi;
    }
}
