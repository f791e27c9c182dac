/*
 * Loads the teacher list one page at a time and sorts each response into success, server error,
 * empty view or end of load-more for the bound view. currentPage is signed and sent as the same
 * string.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ChooseLessonExperFragmentContract;
import com.talrivel.dasheng.model.ChooseLessonExperFragmentModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;

import java.util.TreeMap;

/**
 * 名师列表，分页加载。
 */
public class ChooseLessonExperFragmentPresenter extends BasePresenter<ChooseLessonExperFragmentContract.View> implements ChooseLessonExperFragmentContract.Presenter {
    private final ChooseLessonExperFragmentModel model = new ChooseLessonExperFragmentModel();

    public ChooseLessonExperFragmentPresenter(Context context) {
        this.context = context;
    }

    // A non-empty page is shown; an empty later page ends load-more, an empty first page shows the
    // empty view.
    @Override
    public void getExperListData(String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getExperListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), currentPage).subscribe(entity -> {
            // showContentView runs before every branch of a response, while a thrown error goes
            // straight to showRetryView.
            mView.showContentView();
            if (!entity.isSuccess()) {
                mView.showDataError(entity.getMessage());
            } else if (entity.getEntity() != null && entity.getEntity().getList() != null
                    && !entity.getEntity().getList().isEmpty()) {
                mView.showDataSuccess(entity);
            } else if ("1".equals(currentPage)) {
                mView.showEmptyView("暂无名师");
            } else {
                mView.applyResult();
            }
        }, throwable -> mView.showRetryView()));
    }
}
