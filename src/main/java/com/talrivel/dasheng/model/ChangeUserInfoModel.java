/*
 * Sends a profile update to DemoApi with nickname, real name, gender, birthday and userInfo passed
 * through as strings in that order, on the io scheduler with the result on the Android main
 * thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeUserInfoModel {
    public Observable<PublicEntity> updateUserInfo(String key, String sign, String timestamps, String userId, String nickname, String realName, String gender, String birthday, String userInfo) {
        return RetrofitUtil.getDemoApi().updateUserInfo(key, sign, timestamps, userId, nickname, realName, gender, birthday, userInfo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
