/*
 * Loads the account page by sending the account summary request and one page of account history
 * together and merging their results into one MyAccountDataEntity. requestMyAccountData signs each
 * request separately through the shared ParameterUtils state, then zips the two Observables. The
 * two single-request methods set only the IO scheduler, so only the zipped result is switched to
 * the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.entity.MyAccountDataEntity;
import com.talrivel.dasheng.entity.MyAccountEntity;
import com.talrivel.dasheng.entity.MyAccountListEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class MyAccountModel {
    public Observable<MyAccountEntity> myAccount(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().myAccount(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io());
    }

    public Observable<MyAccountListEntity> queryUserAccountHistories(String key, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().queryUserAccountHistories(key, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io());
    }

    public Observable<MyAccountDataEntity> requestMyAccountData(String userId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // Sign and timestamp are read from paramsMap here, before the next resetParams, so this
        // request keeps values signed over userId alone.
        Observable<MyAccountEntity> myAccount = myAccount(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId);

        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        // currentPage must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException here, before any Observable is returned. For example "3" gives
        // page 3 in the merged entity.
        int page = Integer.parseInt(currentPage);
        paramsMap = ParameterUtils.getParamsMap();
        Observable<MyAccountListEntity> queryUserAccountHistories = queryUserAccountHistories(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, currentPage);
        // zip emits only after both requests have emitted, pairing their first results; an error
        // from either ends the stream with that error.
        return Observable.zip(myAccount, queryUserAccountHistories, new BiFunction<MyAccountEntity, MyAccountListEntity, MyAccountDataEntity>() {
            @Override
            public MyAccountDataEntity apply(MyAccountEntity entity, MyAccountListEntity entity1) throws Exception {
                return new MyAccountDataEntity(entity, entity1, page);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
