/*
 * Each request takes the user id from preferences, rebuilds and signs the shared ParameterUtils
 * map, and sends sign, the map's timestamp and the same values through GiftCardModel. A list
 * answer becomes data, the empty view or the end of load-more. An activation answer is only
 * success or the server's message.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.GiftCardContract;
import com.talrivel.dasheng.model.GiftCardModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 我的礼品卡：分页列表和激活。
 */
public class GiftCardPresenter extends BasePresenter<GiftCardContract.View> implements GiftCardContract.Presenter {
    private final GiftCardModel model = new GiftCardModel();

    public GiftCardPresenter(Context context) {
        this.context = context;
    }

    /**
     * Read again on each call instead of being cached, so a later login is seen by the next
     * request.
     */
    private String userId() {
        return String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    @Override
    public void getGiftCardList(String currentPage) {
        String userId = userId();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getGiftCardDatas(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, currentPage).subscribe(entity -> {
            mView.showContentView();
            if (!entity.isSuccess()) {
                mView.showDataError(entity.getMessage());
            } else if (entity.getEntity() != null && entity.getEntity().getList() != null
                    && !entity.getEntity().getList().isEmpty()) {
                mView.showGiftCardData(entity);
            } else if ("1".equals(currentPage)) {
                // Only page "1" means there are no cards at all; an empty page "3" just tells the
                // list that load-more has ended.
                mView.showEmptyView("您还没有礼品卡");
            } else {
                mView.applyResult();
            }
        }, throwable -> mView.showRetryView()));
    }

    // id is "0" for a card typed into the popup, or the listed card's id.
    @Override
    public void activationCard(String id, String code, String codePwd) {
        String userId = userId();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("id", id);
        ParameterUtils.putParams("code", code);
        ParameterUtils.putParams("codePwd", codePwd);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // All four values are both signed and sent. A failed activation shows the server's
        // message, and a thrown error shows the prefixed exception text.
        addSubscription(model.activationCard(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, id, code, codePwd).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showDataSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("激活礼品卡异常:" + throwable.getMessage())));
    }
}
