/*
 * Builds request parameters and their signature. putParams and noParams fill one shared static
 * TreeMap, adding the private-key entry if it is absent and setting a fresh timestamp on every
 * call; getParamsMap returns that same map object, and resetParams empties it without replacing
 * it. getSign adds the login token when there is one, joins the sorted entries as key|value pairs
 * and returns the MD5 of that string.
 */
package com.talrivel.dasheng.util;

import android.text.TextUtils;

import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.constant.Address;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * @discription 参数工具类，用例：页面请求参数
 */

public class ParameterUtils {

    private static TreeMap<String, String> paramsMap;

    //    body 类型的参数有排序，签名的情况
    public static String getSign(TreeMap<String, String> paramsMapRaw) {
        String sign;
        if (!TextUtils.isEmpty(DemoApplication.userLoginToken)) {
            // The token is put into the caller's own map, so it is signed along with the other
            // entries and stays in that map afterwards; TreeMap places it in key order.
            paramsMapRaw.put("token", DemoApplication.userLoginToken);
        }

        /*
            参数排序拼接
        */
        Iterator<String> it = paramsMapRaw.keySet().iterator();//获取所有的key
        StringBuilder stringBuilder = new StringBuilder();//拼接map筛出的参数
        
        while (it.hasNext()) {
            String key = it.next().trim();
            
            //拼接
            stringBuilder.append(key).append("|").append(paramsMapRaw.get(key)).append("|");
        }

        // This drops the trailing separator. For example, {a=1, b=2} becomes "a|1|b|2|" and then
        // "a|1|b|2" before hashing.
        String params = stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString();

        //拼接完后进行 md5 加密
        sign = MD5Utils.encrypt(params);

        return sign;
    }

    public static void resetParams() {
        if (paramsMap != null) {
            paramsMap.clear();
        }
    }
    
    public static void putParams(String key, String value) {
        if (paramsMap == null) {
            paramsMap = new TreeMap<>();
        }
        paramsMap.put(key, value);

        if (!paramsMap.containsKey(Constant.PRIVATEKEY)) {
            paramsMap.put(Constant.PRIVATEKEY, Address.AUTHORIZATION_CODE);
        }

        //时间戳
        if (paramsMap.containsKey(Constant.TIME_STAMP)) {
            // The timestamp is replaced on every call, so the map always carries the time of the
            // most recent putParams or noParams call.
            paramsMap.remove(Constant.TIME_STAMP);
            paramsMap.put(Constant.TIME_STAMP, TimeUtils.getCurrentTimeString());
        } else {
            paramsMap.put(Constant.TIME_STAMP, TimeUtils.getCurrentTimeString());
        }
    }

    public static void noParams() {
        if (paramsMap == null) {
            paramsMap = new TreeMap<>();
        }

        if (!paramsMap.containsKey(Constant.PRIVATEKEY)) {
            paramsMap.put(Constant.PRIVATEKEY, Address.AUTHORIZATION_CODE);
        }

        //时间戳
        if (paramsMap.containsKey(Constant.TIME_STAMP)) {
            paramsMap.remove(Constant.TIME_STAMP);
            paramsMap.put(Constant.TIME_STAMP, TimeUtils.getCurrentTimeString());
        } else {
            paramsMap.put(Constant.TIME_STAMP, TimeUtils.getCurrentTimeString());
        }
    }

    public static TreeMap<String, String> getParamsMap() {
        return paramsMap;
    }

    /**
     * 当前时间戳的 MD5 值
     */
    public static String getThirdParmas() {
        return MD5Utils.encrypt(String.valueOf(TimeUtils.getCurrentTimeInLong()));
    }

}
