/*
 * Presenter that loads two texts, the protocol and the privacy text, with one pattern: show
 * loading, sign a parameter set with no request fields, call the model and switch the view on the
 * result. Both methods end on the retry view when the response is unsuccessful or the request
 * errors.
 */
package com.talrivel.dasheng.presenter;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ProtocolContract;
import com.talrivel.dasheng.model.ProtocolModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;

import java.util.TreeMap;

public class ProtocolPresenter extends BasePresenter<ProtocolContract.View> implements ProtocolContract.Presenter {

    private ProtocolModel model;

    public ProtocolPresenter(){
        model = new ProtocolModel();
    }

    @Override
    public void getProtocol() {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // No request fields are put, so only the sign and timestamp go with the authorization
        // code.
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(model.getProtocol(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP)
        )
                .subscribe(data -> {
                    // Content is shown before the success check, so a failed response ends with
                    // the content view followed by the retry view; the error path calls only
                    // showRetryView.
                    mView.showContentView();
                    if (data.isSuccess()){
                        mView.showDataSuccess(data);
                    }else {
                        mView.showRetryView();
                    }
                }, throwable -> mView.showRetryView())
        );
    }

    @Override
    public void getPrivacy() {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(model.getPrivacy(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP)
        )
                .subscribe(data -> {
                    // Same flow as getProtocol; only the model call differs.
                    mView.showContentView();
                    if (data.isSuccess()){
                        mView.showDataSuccess(data);
                    }else {
                        mView.showRetryView();
                    }
                }, throwable -> mView.showRetryView())
        );
    }
}
