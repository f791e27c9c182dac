/*
 * Loads one settlement period's summary data and its paged detail list for the current user. Both
 * methods clear and fill the shared ParameterUtils set with settlementId and the user id from
 * preferences, then sign it. They pass the same values, with the signature and timestamp, to
 * SettlementIntervalModel. The list handler treats an empty first page differently from an empty
 * later page. Both handlers turn thrown errors into a prefixed message and restore the content
 * view.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.SettlementIntervalContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.model.SettlementIntervalModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SettlementIntervalPresenter extends BasePresenter<SettlementIntervalContract.View> implements SettlementIntervalContract.Presenter {
    private final SettlementIntervalModel settlementIntervalModel;
    private final Context mContext;

    public SettlementIntervalPresenter(Context context) {
        this.mContext = context;
        this.settlementIntervalModel = new SettlementIntervalModel();
    }


    @Override
    public void settlementInfoList(String settlementId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("settlementId", settlementId);
        // The user id is read from preferences on each call, not stored; the model argument below
        // reads it a second time.
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsed before the request so the handler can test for page 1; non-numeric text throws
        // NumberFormatException.
        int page = Integer.parseInt(currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(settlementIntervalModel.settlementInfoList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), settlementId, currentPage, String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY))).subscribe(baseBean -> {
            // Success with an entity restores the content view first. Then items on any page are
            // shown, no items on page 1 shows the empty view, and no items on page 2 or later
            // calls applyResult. A failure flag or a null entity shows the server's message.
            if (baseBean.isSuccess() && baseBean.getEntity() != null) {
                mView.showContentView();
                if (page == 1) {
                    if (baseBean.getEntity().getList() != null && !baseBean.getEntity().getList().isEmpty()) {
                        mView.showSettlementListData(baseBean);
                    } else {
                        mView.showEmptyView("没有累计结算的明细");
                    }
                } else {
                    if (baseBean.getEntity().getList() != null && !baseBean.getEntity().getList().isEmpty()) {
                        mView.showSettlementListData(baseBean);
                    } else {
                        mView.applyResult();
                    }
                }
            } else {
                mView.showDataError(baseBean.getMessage());
            }
        }, throwable -> {
            // The error text goes to the user and to the log, then the content view is restored.
            mView.showDataError("获取结算周期下列表异常:" + throwable.getMessage());
            Log.e("zqerror", "获取结算周期下列表异常:" + throwable.getMessage());
            mView.showContentView();
        }));
    }

    @Override
    public void findSettlementById(String settlementId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("settlementId", settlementId);
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(settlementIntervalModel.findSettlementById(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), settlementId, String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY))).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                // Only the success flag is checked; the whole entity is passed to showDataSuccess.
                if (publicEntity.isSuccess()) {
                    mView.showDataSuccess(publicEntity);
                }else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("结算周期:上部数据获取异常:" + throwable.getMessage());
                Log.e("zqerror", "结算周期:上部数据获取异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
