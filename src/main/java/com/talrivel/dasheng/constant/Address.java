package com.talrivel.dasheng.constant;

/**
 * Hosts and keys. Every address comes from the one setting, the system property "dasheng.host";
 * without it they point at the backend stand-in on this machine.
 */
public class Address {
    public static String HOST = System.getProperty("dasheng.host", "http://127.0.0.1:8080");
    // API hosts that RetrofitUtil picks by the "268xue" header: OLScool, social, img
    public static String SCHOOL_HOST = HOST;
    public static String COMMUNITY_HOST = HOST;
    public static String IMG_HOST = HOST;
    // privateKey sent with every request (placeholder)
    public static String AUTHORIZATION_CODE = "dasheng-private-key";
    // photo cache under external storage, joined without a separator
    public static String PICCACHE = "/dasheng/picCache";
    // cookie domain of the H5 pages
    public static String H5URL = HOST;
    public static String IMAGE_NET = IMG_HOST + "/";
    public static String STUDY_CENTER_URL = HOST + "/mobile/uc/study";
    public static String ADDRESS_URL = HOST + "/mobile/uc/address";
    public static String ACCOUNT_URL = HOST + "/mobile/uc/account";
    public static String SHARE_KEY = HOST + "/mobile/share?shareKey=";
    // 直播详情
    public static String LIVE_INFO = SCHOOL_HOST + "/api/course/liveInfo";
}
