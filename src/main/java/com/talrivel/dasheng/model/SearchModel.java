/*
 * Searches courses by name and hands the first page back as a JSON string through a callback.
 * findCourse signs only currentPage and courseName, calls the course list endpoint with every
 * other filter null, and turns the response entity into JSON with Gson before calling succes;
 * server failures and request errors both go to fault.
 */
package com.talrivel.dasheng.model;

import com.google.gson.Gson;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.SearchContract;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.RetrofitUtil;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchModel implements SearchContract.Model {
    public interface SearchCallback {
        void succes(String json);

        void fault(String message);
    }

    // 按课程名查第一页课程，结果转成 JSON 交给回调。
    @Override
    public void findCourse(String keyword, SearchCallback callback) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", "1");
        ParameterUtils.putParams("courseName", keyword);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The literal "1" here must match the signed currentPage; searching "java" signs
        // currentPage=1 and courseName=java plus the timestamp, and sends null for the four other
        // filters.
        RetrofitUtil.getDemoApi().getCourseListDataAus(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), "1", null, keyword, null, null, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        callback.succes(new Gson().toJson(entity));
                    } else {
                        callback.fault(entity.getMessage());
                    }
                }, throwable -> callback.fault(throwable.getMessage()));
    }
}
