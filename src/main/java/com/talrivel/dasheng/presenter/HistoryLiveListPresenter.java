/*
 * Both requests are signed with the shared ParameterUtils map and the signed-in user's id. Unlike
 * the free-live list, an empty result on any page, the first included, only goes to applyResult. A
 * thrown error shows a message instead of the retry view, and a reservation reports success or the
 * server's message.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.HistoryLiveListContract;
import com.talrivel.dasheng.model.HistoryLiveModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 往期直播：按日期分页，以及预约。
 */
public class HistoryLiveListPresenter extends BasePresenter<HistoryLiveListContract.View> implements HistoryLiveListContract.Presenter {
    private final HistoryLiveModel model = new HistoryLiveModel();

    public HistoryLiveListPresenter(Context context) {
        this.context = context;
    }

    private String userId() {
        return String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    // Arguments come as year, date, month, page, the model's order.
    @Override
    public void getHistoryList(String year, String date, String month, String currentPage) {
        // Read once so the signed value and the argument are the same; in the model call it sits
        // between month and page.
        String userId = userId();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("year", year);
        ParameterUtils.putParams("date", date);
        ParameterUtils.putParams("month", month);
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getHistoryLiveList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), year, date, month, userId, currentPage).subscribe(entity -> {
            mView.showContentView();
            if (!entity.isSuccess()) {
                mView.showDataError(entity.getMessage());
            } else if (entity.getEntity() != null && entity.getEntity().getList() != null
                    && !entity.getEntity().getList().isEmpty()) {
                mView.showDataSuccess(entity);
            } else {
                // An empty or missing list on page 1 also ends here, so no empty view is shown for
                // a day without past sessions.
                mView.applyResult();
            }
        }, throwable -> mView.showDataError("获取往期直播异常:" + throwable.getMessage())));
    }

    @Override
    public void reservation(String liveId) {
        String userId = userId();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("openId", liveId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // Only openId and userId are signed and sent; unlike the free-live booking, no operation
        // flag is passed.
        addSubscription(model.saveCourseOpenBespeak(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), liveId, userId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showReservationSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("预约异常:" + throwable.getMessage())));
    }
}
