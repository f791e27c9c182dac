/*
 * Lets a user delete their account after typing account and password and confirming in a dialog.
 * onViewClicked rejects empty fields with a toast, then shows LogoutAccountDialog, whose confirm
 * listener calls mPresenter.cancellation with the field values. The presenter answers with
 * showResult, which toasts, calls logout and finishes, or with showDataError, which only toasts.
 */
package com.talrivel.dasheng.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.LoginOutContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.LoginOutPresenter;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.LogoutAccountDialog;

public class LoginOutActivity extends BaseActivity<LoginOutPresenter, PublicEntity> implements LoginOutContract.View {

    EditText etAccount;
    EditText etPwd;

    /**
     * Convenience launcher: starts this screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginOutActivity.class);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_out;
    }

    @Override
    public LoginOutPresenter getPresenter() {
        // Returns a fresh presenter on each call and keeps no reference of its own.
        return new LoginOutPresenter();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_login);
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.login_title_back) {
            finish();
        } else if (id == R.id.tv_login_out) {
            // The text is not trimmed, so a value of spaces passes the TextUtils.isEmpty checks
            // below.
            String account = etAccount.getText().toString();
            String pwd = etPwd.getText().toString();
            if (TextUtils.isEmpty(account)) {
                showDataError("账号不能为空");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                showDataError("密码不能为空");
                return;
            }
            LogoutAccountDialog dialog = new LogoutAccountDialog();
            // The fields are read again on confirm, so edits made while the dialog is open are
            // what gets sent.
            dialog.setOnConfirmListener(() -> {
                String accountt = etAccount.getText().toString();
                String pwdd = etPwd.getText().toString();
                mPresenter.cancellation(accountt,pwdd);
            });
            dialog.show(getSupportFragmentManager(), "LogoutAccountDialog");
        }
    }

    @Override
    public void showDataError(String errorMessage) {
        ToastUtil.showShort(errorMessage);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showResult() {
        ToastUtil.showShort("注销成功");
        // logout runs before finish, once the success toast has been shown.
        logout();
        finish();
    }
}
