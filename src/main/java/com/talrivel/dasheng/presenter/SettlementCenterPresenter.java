/*
 * Pages through an agent's settlement period list. It signs agentId and currentPage through the
 * shared ParameterUtils set and sends them with the signature and timestamp to
 * SettlementCenterModel. The response handler picks data, end of paging, the empty view or an
 * error. A thrown error shows a message and restores the content view.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.SettlementCenterContract;
import com.talrivel.dasheng.entity.SettlementListEntity;
import com.talrivel.dasheng.model.SettlementCenterModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SettlementCenterPresenter extends BasePresenter<SettlementCenterContract.View> implements SettlementCenterContract.Presenter {
    private final SettlementCenterModel settlementCenterModel;
    private final Context mContext;

    public SettlementCenterPresenter(Context context) {
        this.mContext = context;
        this.settlementCenterModel = new SettlementCenterModel();
    }


    @Override
    public void querySettlementList(String agentId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("agentId", agentId);
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsed before the request so the handler can compare against page 1; non-numeric text
        // throws NumberFormatException before anything is sent.
        int page = Integer.parseInt(currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(settlementCenterModel.querySettlementList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), agentId, currentPage).subscribe(new Consumer<SettlementListEntity>() {
            @Override
            public void accept(SettlementListEntity settlementListEntity) throws Exception {
                // Cases: a non-empty list shows data; a null list on a later page calls
                // applyResult; a null or empty list on page 1 shows the empty view; anything else
                // goes to showDataError with the server's message, such as an empty non-null list
                // on page 2 or a failure flag.
                if (settlementListEntity.isSuccess() && settlementListEntity.getEntity().getSettlementList() != null && settlementListEntity.getEntity().getSettlementList().size() != 0) {
                    mView.showContentView();
                    mView.showDataSuccess(settlementListEntity);
                } else if (settlementListEntity.isSuccess() && settlementListEntity.getEntity().getSettlementList() == null && page != 1) {
                    mView.applyResult();
                } else if (settlementListEntity.isSuccess() && (settlementListEntity.getEntity().getSettlementList() == null || settlementListEntity.getEntity().getSettlementList().size() == 0) && page == 1) {
                    //没有数据
                    mView.showEmptyView("没有累计结算的明细");
                } else {
                    mView.showDataError(settlementListEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error text goes to the user and to the log, then the content view is
                // restored.
                mView.showDataError("查询累计结算周期列表异常:" + throwable.getMessage());
                Log.e("zqerror", "查询累计结算周期列表异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
