/*
 * Requests one page of subordinate promoters for an agent and turns the response into one of four
 * view states. The chosen state depends on isSuccess, on whether the list is null or empty, and on
 * whether the page is the first one. The request is signed the same way as the other presenters:
 * reset the parameters, put agentId and currentPage, sign the map and pass its timestamp.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.SubordinatePromoterContract;
import com.talrivel.dasheng.model.SubordinatePromoterModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;

import java.util.TreeMap;

/**
 * 下级推广员Presenter
 */

public class SubordinatePromoterPresenter extends BasePresenter<SubordinatePromoterContract.View> implements SubordinatePromoterContract.Presenter {

    private final Context mContext;
    private final SubordinatePromoterModel subordinatePromoterModel;

    public SubordinatePromoterPresenter(Context context) {
        this.mContext = context;
        subordinatePromoterModel = new SubordinatePromoterModel();
    }

    @Override
    public void queryChildAgentUserList(String agentId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("agentId", agentId);
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsing happens before the request is built, so a non-numeric currentPage throws
        // NumberFormatException and nothing is sent. The parsed index matters only when the list
        // is empty. For example, page "3" with an empty list calls applyResult, while page "1"
        // with an empty list shows the empty view.
        int index = Integer.parseInt(currentPage);
        TreeMap<String,String> params = ParameterUtils.getParamsMap();
        addSubscription(subordinatePromoterModel.queryChildAgentUserList(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),params.get(Constant.TIME_STAMP),agentId,currentPage)
                .subscribe(subordinatePromoterEntity -> {
                    // A non-empty list is shown. A null or empty list after page 1 calls
                    // applyResult. A null or empty list on page 1 shows the empty view.
                    // Anything else reaches showDataError.
                    if (subordinatePromoterEntity.isSuccess()&&subordinatePromoterEntity.getEntity().getList() != null&&subordinatePromoterEntity.getEntity().getList().size() != 0){
                        mView.showContentView();
                        mView.showDataSuccess(subordinatePromoterEntity);
                    }else if (subordinatePromoterEntity.isSuccess() && (subordinatePromoterEntity.getEntity().getList() == null || subordinatePromoterEntity.getEntity().getList().size() == 0) && index != 1){
                        mView.applyResult();
                    }else if (subordinatePromoterEntity.isSuccess() && (subordinatePromoterEntity.getEntity().getList() == null || subordinatePromoterEntity.getEntity().getList().size() == 0) && index == 1) {
                        mView.showEmptyView("您还没有下级推广员呢,快去推广课程吧");
                    }else{
                        mView.showDataError(subordinatePromoterEntity.getMessage());
                    }
                },throwable -> {
                    // A network error only logs and moves to the retry view. No error text reaches
                    // the view on this path.
                    Log.e("zqerror","下级推广员列表数据获取异常:"+throwable.getMessage());
                    mView.showRetryView();
                }));
    }
}
