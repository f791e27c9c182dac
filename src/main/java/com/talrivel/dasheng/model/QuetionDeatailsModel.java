/*
 * Likes a question for a user and reports the outcome through a callback instead of returning an
 * Observable. addLiked builds the signed parameter map, calls the like endpoint, and sends both a
 * server-reported failure and a request error to onFailure.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.QuetionDeatailsContract;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.RetrofitUtil;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuetionDeatailsModel implements QuetionDeatailsContract.Model {
    /**
     * onFailure gets a null exception when the server answered but reported failure, and a wrapped
     * exception when the request itself failed.
     */
    public interface AddLikedCallback {
        void onSuccess(String message);

        void onFailure(String message, Exception e);
    }

    // The presenter passes the question id first, then the user id.
    @Override
    public void addLiked(int questionId, int userId, AddLikedCallback callback) {
        // Resetting comes first so the map signed below holds only this request's userId and
        // questionId besides the timestamp.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        ParameterUtils.putParams("questionId", String.valueOf(questionId));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The timestamp sent is read from the same map the sign was computed from, so the two
        // agree.
        RetrofitUtil.getDemoApi().questionLike(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), String.valueOf(userId), String.valueOf(questionId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        callback.onSuccess(entity.getMessage());
                    } else {
                        callback.onFailure(entity.getMessage(), null);
                    }
                }, throwable -> callback.onFailure(throwable.getMessage(), new Exception(throwable)));
    }
}
