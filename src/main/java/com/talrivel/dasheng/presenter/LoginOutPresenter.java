/*
 * Sends a cancellation request for the given account and password and keeps a loading view up
 * while it runs. Every outcome first restores the content view. A successful reply then calls
 * showResult, a failed reply shows its message, and a stream error shows a fixed message.
 */
package com.talrivel.dasheng.presenter;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.contract.LoginOutContract;
import com.talrivel.dasheng.model.LoginOutModel;

//注销账号
public class LoginOutPresenter extends BasePresenter<LoginOutContract.View> implements LoginOutContract.Presenter {

    private LoginOutModel model;

    public LoginOutPresenter() {
        this.model = new LoginOutModel();
    }

    @Override
    public void cancellation(String account, String userPassword) {
        mView.showLoadingView();
        addSubscription(model.cancellation(account, userPassword).subscribe(bean -> {
            mView.showContentView();
            if (bean.isSuccess()) {
                mView.showResult();
            } else {
                mView.showDataError(bean.getMessage());
            }
        }, throwable -> {
            mView.showContentView();
            mView.showDataError("注销失败");
        }));
    }
}
