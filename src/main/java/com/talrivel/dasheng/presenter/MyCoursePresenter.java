/*
 * Loads the user's own course list page by page, and separately a recommended course list. Both
 * requests build their parameters through the static ParameterUtils sequence: reset, put, take the
 * map, then sign it and read the timestamp from it before calling MyCourseModel. An empty first
 * page of the user's courses is reported as Constant.REQ_RECOMMEND instead of as data. Stream
 * errors in both methods choose the next view by checking connectivity when the failure arrives.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.MyCourseContract;
import com.talrivel.dasheng.model.MyCourseModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

public class MyCoursePresenter extends BasePresenter<MyCourseContract.View> implements MyCourseContract.Presenter {
    private final MyCourseModel myCourseModel;
    private final Context mContext;

    public MyCoursePresenter(Context context) {
        this.mContext = context;
        this.myCourseModel = new MyCourseModel();
    }

    @Override
    public void getMyCourseList(String currentPage) {
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // currentPage must be a decimal integer string. parseInt throws NumberFormatException
        // here, before any request is made, for input such as "" or "1.0".
        int page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myCourseModel.getMyCourseList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, currentPage).subscribe(myCourseEntity -> {
            // Branches are checked in order. A non-empty list shows the data. A null entity or empty
            // list on a later page ends paging. A null entity or empty list on page 1 reports
            // Constant.REQ_RECOMMEND. Everything else is logged and ends the pending load.
            if (myCourseEntity.isSuccess() == true && myCourseEntity.getEntity() != null && myCourseEntity.getEntity().getList().size() != 0) {
                mView.showDataSuccess(myCourseEntity);
                mView.showContentView();
            } else if (myCourseEntity.isSuccess() == true && (myCourseEntity.getEntity() == null || myCourseEntity.getEntity().getList().size() == 0) && page != 1) {
                mView.applyResult();
                mView.showContentView();
            } else if (myCourseEntity.isSuccess() == true && (myCourseEntity.getEntity() == null || myCourseEntity.getEntity().getList().size() == 0) && page == 1) {
                mView.showDataError(Constant.REQ_RECOMMEND);
            } else {
                Log.e("zqerror", "我的课程异常:" + myCourseEntity.getMessage());
                mView.applyResult();
            }
        }, throwable -> {
            Log.e("zqerror", "获取我的课程列表异常:" + throwable.getMessage());
            // When offline this shows the net error view, otherwise the retry view.
            if (!NetWorkUtils.isNetConnected(mContext)) {
                mView.showNetErrorView();
            } else {
                mView.showRetryView();
            }
        }));
    }

    @Override
    public void getRecommendCourseList() {
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // A stored id of -1 is sent as "0". The replacement happens before the id goes into the
        // signed parameters, so the signature and the request argument agree.
        if (userId.equals("-1")) {
            userId = "0";
        }
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myCourseModel.getRecommendList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId).subscribe(recommendCourseEntity -> {
            if (recommendCourseEntity.isSuccess() && recommendCourseEntity.getEntity() != null) {
                // courseMapList takes priority. When only groomCourseList exists, it is copied
                // into courseMapList and isCustom is set false, so courseMapList holds the list in
                // both cases and isCustom records its source.
                if (recommendCourseEntity.getEntity().getCourseMapList() != null) {
                    recommendCourseEntity.getEntity().setIsCustom(true);
                    mView.recommendCourseEntity(recommendCourseEntity);
                    mView.showContentView();
                } else if (recommendCourseEntity.getEntity().getGroomCourseList() != null) {
                    recommendCourseEntity.getEntity().setIsCustom(false);
                    recommendCourseEntity.getEntity().setCourseMapList(recommendCourseEntity.getEntity().getGroomCourseList());
                    mView.recommendCourseEntity(recommendCourseEntity);
                    mView.showContentView();
                } else {
                    // With neither list present, the empty view is shown and the content view is
                    // not.
                    mView.showEmptyView("还没有购买任何课程,快去选购吧");
                }
            } else {
                // A failed result or a null entity is still handed to the view, followed by the
                // content view.
                mView.recommendCourseEntity(recommendCourseEntity);
                mView.showContentView();
            }
        }, throwable -> {
            Log.e("zqerror", "获取推荐课程列表异常:" + throwable.getMessage());
            if (!NetWorkUtils.isNetConnected(mContext)) {
                mView.showNetErrorView();
            } else {
                // Unlike getMyCourseList, a failure while connected shows the content view rather
                // than the retry view.
                mView.showContentView();
            }
        }));
    }
}
