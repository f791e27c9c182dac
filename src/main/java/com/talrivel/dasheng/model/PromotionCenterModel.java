/*
 * Loads the promotion center by requesting its main data and one page of extension records
 * together and merging them into a PromotionDataEntity. getPromotionData signs each request
 * through the shared ParameterUtils state, resetting it between the two, then zips the results.
 * The two single-request methods also observe on the main thread, so results reach the zip there
 * before the final observeOn.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.entity.ExtensionEntity;
import com.talrivel.dasheng.entity.PromotionDataEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class PromotionCenterModel {

    public Observable<PublicEntity> getPopularizeMainData(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().popularizeMain(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ExtensionEntity> extension(String key, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().extension(key, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PromotionDataEntity> getPromotionData(String userId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // Sign and timestamp are taken from paramsMap now, so the later reset and new parameters
        // cannot change this request's arguments.
        Observable<PublicEntity> popularizeMainData = getPopularizeMainData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("userId", userId);
        paramsMap = ParameterUtils.getParamsMap();
        // currentPage must parse as an int; "2" becomes 2 in the merged entity, while a
        // non-numeric value throws NumberFormatException before either request is returned.
        int parseInt = Integer.parseInt(currentPage);
        Observable<ExtensionEntity> extension = extension(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, currentPage);

        // zip waits for both requests and pairs their first results; an error from either one
        // terminates the combined stream.
        return Observable.zip(popularizeMainData, extension, (publicEntity, extensionEntity) ->
                new PromotionDataEntity(publicEntity, extensionEntity, parseInt))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
