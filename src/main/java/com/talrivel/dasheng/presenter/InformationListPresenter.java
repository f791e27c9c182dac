/*
 * Both calls rebuild and sign the shared ParameterUtils map and read the timestamp from it. Type
 * answers go to showTypeListSuccess or to an error. Article pages go to showDataListSuccess,
 * applyResult or an error.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.InformationListContract;
import com.talrivel.dasheng.model.InformationListModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;

import java.util.TreeMap;

/**
 * 资讯列表：资讯类型和按类型分页的文章。
 */
public class InformationListPresenter extends BasePresenter<InformationListContract.View> implements InformationListContract.Presenter {
    private final InformationListModel model = new InformationListModel();

    public InformationListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getTypeList(String subjectId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("subjectId", subjectId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getTypeList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), subjectId).subscribe(entity -> {
            // The content view is restored before branching, for success and for server errors
            // alike.
            mView.showContentView();
            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.showTypeListSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showRetryView()));
    }

    // Page 1 always reaches the screen, which shows its placeholder for an empty list; an empty
    // later page only ends load-more.
    @Override
    public void getDataList(String currentPage, String typeId, int page, String subjectId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("typeId", typeId);
        ParameterUtils.putParams("subjectId", subjectId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The int page is not sent; only currentPage, typeId and subjectId are signed and passed
        // on.
        addSubscription(model.getDataList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), currentPage, typeId, subjectId).subscribe(entity -> {
            // A missing list is an error even when the answer is marked successful; an empty list
            // is not.
            if (!entity.isSuccess() || entity.getEntity() == null || entity.getEntity().getList() == null) {
                mView.showDataError(entity.getMessage());
            } else if (page == 1 || !entity.getEntity().getList().isEmpty()) {
                // For example, page 1 with zero articles still reaches showDataListSuccess, while
                // page 2 with zero articles falls through to applyResult.
                mView.showDataListSuccess(entity);
            } else {
                mView.applyResult();
            }
        }, throwable -> mView.showDataError("获取资讯列表异常:" + throwable.getMessage())));
    }
}
