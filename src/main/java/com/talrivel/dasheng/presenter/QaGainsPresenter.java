/*
 * Loads the signed-in user's paged list of onlooker earnings and requests withdrawal of those
 * earnings, reporting results to the view. The user id is read once from preferences at
 * construction. Each request rebuilds the static parameter set, signs the sorted map, and passes
 * the same values to the model. It then branches on the response's success flag.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.QaGainsContract;
import com.talrivel.dasheng.model.QaGainsModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.TreeMap;

/**
 * 围观收益Presenter
 */
public class QaGainsPresenter extends BasePresenter<QaGainsContract.View> implements QaGainsContract.Presenter {
    private QaGainsModel qaGainsModel;
    /**
     * Set on each successful list response to whether more pages exist after the requested one;
     * callers read this public field directly to decide on load-more.
     */
    public boolean isLoadMore;
    private String userId;

    public QaGainsPresenter(Context mContext){
        this.userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        qaGainsModel = new QaGainsModel();
    }

    @Override
    public void getQaGainsList(int page) {
        //重置参数
        ParameterUtils.resetParams();
        //参数排序
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("currentPage",String.valueOf(page));
        TreeMap<String, String> params = ParameterUtils.getParamsMap();

        /**
         * 围观收益收益列表
         */
        addSubscription(qaGainsModel.getQaGainsList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId,page)
                .subscribe(qaGainsEntity -> {
                    // Example: pages 3 and page 2 give isLoadMore true, while page 3 gives false.
                    // A null or empty list shows the empty view and calls applyResult instead of
                    // handing the entity to the view.
                    if (qaGainsEntity.isSuccess()){
                        /**
                         * 控制加载更多
                         */
                        isLoadMore = qaGainsEntity.getEntity().getPages() > page;

                        if (qaGainsEntity.getEntity().getList() != null && !qaGainsEntity.getEntity().getList().isEmpty()) {
                            mView.setQaGainsList(qaGainsEntity.getEntity());
                        }else {
                            mView.showEmptyView("目前还没有收益哦");
                            mView.applyResult();
                        }
                    }else {
                        mView.showDataError(qaGainsEntity.getMessage());
                    }
            },
                    throwable -> {
                        // A thrown error shows its message as a data error and is also logged.
                        mView.showDataError(throwable.getMessage());
                        Log.i("wtf", "throwable："+throwable.getMessage());
                    }));
    }

    @Override
    public void getQaGains() {
        //重置参数
        ParameterUtils.resetParams();
        //参数排序
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();

        addSubscription(qaGainsModel.getQaGains(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId)
                .subscribe(qaGainsEntity -> {
                            if (qaGainsEntity.isSuccess()){
                                // Only a response whose entity message equals this fixed text
                                // reaches setQaGains. Any other message is only toasted, even on a
                                // successful response. Both failure paths call applyResult.
                                if (qaGainsEntity.getEntity().getMessage().equals("围观收益提取成功")){
                                    mView.setQaGains(qaGainsEntity.getEntity().getMessage());
                                }else {
                                    ToastUtil.showShort(qaGainsEntity.getEntity().getMessage());
                                }
                            }else {
                                mView.applyResult();
                                ToastUtil.showShort(qaGainsEntity.getMessage());
                            }
                        },
                        throwable -> mView.applyResult()));
    }
}
