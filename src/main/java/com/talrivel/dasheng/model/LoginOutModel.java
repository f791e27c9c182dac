/*
 * Builds and sends an account cancellation request. It fills ParameterUtils' shared parameter
 * store with the account and password, gets a sign for the resulting map, and reads the timestamp
 * from that same map before the call.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class LoginOutModel {
    public Observable<PublicEntity> cancellation(String account, String userPassword) {
        // The store is static, so it is reset first to keep parameters from an earlier request out
        // of this map and its sign.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("account", account);
        ParameterUtils.putParams("userPassword", userPassword);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(map);
        // The timestamp is read from the map that was passed to getSign, not generated again.
        String timeStamp = map.get(Constant.TIME_STAMP);
        // The key argument is the fixed Address.AUTHORIZATION_CODE rather than a caller value, and
        // the plain account and password are also sent as fields.
        return RetrofitUtil.getDemoApi().cancellation(Address.AUTHORIZATION_CODE, sign, timeStamp, account, userPassword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
