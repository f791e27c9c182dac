/*
 * Fetches an article by id through a signed request. A successful answer with an entity goes to
 * showDataSuccess, any other answer shows the server message, and a thrown error shows the retry
 * view.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.InformationListFragmentContract;
import com.talrivel.dasheng.model.InformationListFragmentModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;

import java.util.TreeMap;

/**
 * 资讯详情：按文章 id 取正文和推荐。
 */
public class InformationListFragmentPresenter extends BasePresenter<InformationListFragmentContract.View> implements InformationListFragmentContract.Presenter {
    private final InformationListFragmentModel model = new InformationListFragmentModel();

    public InformationListFragmentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getInformationList(String articleId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("articleId", articleId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The article id is both signed and sent, and the timestamp comes from the signed map.
        addSubscription(model.getInformationListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), articleId).subscribe(entity -> {
            mView.showContentView();
            // A success flag alone is not enough: a null entity is treated as an error, so
            // showDataSuccess always gets a body.
            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.showDataSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showRetryView()));
    }
}
