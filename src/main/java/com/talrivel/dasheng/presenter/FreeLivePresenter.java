/*
 * Each request fills the shared static ParameterUtils map, signs it, reads the timestamp back out
 * of that same map, and sends sign, timestamp and plain values through FreeLiveModel. The
 * subscription is kept by addSubscription, and the result is routed to the view. The map is shared
 * and reset per request, so reset, puts, signing and the model call must run in that order.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.FreeLiveContract;
import com.talrivel.dasheng.model.FreeLiveModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 免费直播：按日期分页查公开课，以及预约。
 */
public class FreeLivePresenter extends BasePresenter<FreeLiveContract.View> implements FreeLiveContract.Presenter {
    private final FreeLiveModel model = new FreeLiveModel();

    public FreeLivePresenter(Context context) {
        this.context = context;
    }

    // An empty first page shows the empty view and tells the screen with FREE_EMPTY; an empty later
    // page ends load-more.
    @Override
    public void getFreeLiveList(String year, String month, String date, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("year", year);
        ParameterUtils.putParams("month", month);
        ParameterUtils.putParams("date", date);
        ParameterUtils.putParams("currentPage", currentPage);
        // The timestamp passed on comes from the map that was signed, so the sign and the
        // timestamp belong together.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getFreeLiveListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), year, month, date, currentPage).subscribe(entity -> {
            // Every server answer restores the content view; only a thrown error switches to the
            // retry view.
            mView.showContentView();
            if (!entity.isSuccess()) {
                mView.showDataError(entity.getMessage());
            } else if (entity.getEntity() != null && entity.getEntity().getList() != null
                    && !entity.getEntity().getList().isEmpty()) {
                mView.showDataSuccess(entity);
            } else if ("1".equals(currentPage)) {
                // Comparing against the literal keeps a null page from throwing. An empty or
                // missing list on page "1" lands here, while an empty page "2" goes to
                // applyResult.
                mView.showEmptyView("暂无直播");
                mView.showDataError(Constant.FREE_EMPTY);
            } else {
                mView.applyResult();
            }
        }, throwable -> mView.showRetryView()));
    }

    // The second argument is the screen's operation flag; only the live id and the user go out.
    @Override
    public void reservation(String liveId, String operation) {
        // Turned into a string once, so the signed user id and the sent user id are the same text.
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("openId", liveId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.saveCourseOpenBespeak(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), liveId, operation, userId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showReservationSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("预约异常:" + throwable.getMessage())));
    }
}
