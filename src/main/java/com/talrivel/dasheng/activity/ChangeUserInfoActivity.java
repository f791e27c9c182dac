/*
 * Edits one user setting picked by an intent extra: real name, signature, password, or nickname
 * for any other value. initData shows either the single text box or the three password boxes and
 * sets the title and hint. save validates the input and sends only the chosen field to the
 * presenter. The presenter's success callback shows a toast, posts the new value on the event bus
 * for non-password edits, saves a new nickname in preferences, and closes the screen.
 */
package com.talrivel.dasheng.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.ChangeUserInfoContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.ChangeUserInfoPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改用户信息：CHANGE_USERINFO_KEY 决定修改昵称、真实姓名、个性签名还是密码；
 * 成功后把新值发给个人中心(what 14 昵称，15 真实姓名，19 签名)
 */
public class ChangeUserInfoActivity extends BaseActivity<ChangeUserInfoPresenter, PublicEntity> implements ChangeUserInfoContract.View {
    /**
     * Read in initData; save and showDataSuccess both branch on it.
     */
    private String type;
    private EditText input, nowPwd, newPwd, againPwd;
    /**
     * Holds the last text sent, so showDataSuccess posts the value actually submitted.
     */
    private String value;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    public ChangeUserInfoPresenter getPresenter() {
        return new ChangeUserInfoPresenter(this);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.change_userInfo_stateView);
    }

    @Override
    protected void initView() {
        // Attaching first lets presenter callbacks reach this view.
        mPresenter.attachView(this, this);
        input = findViewById(R.id.edit_input);
        nowPwd = findViewById(R.id.find_account_edt);
        newPwd = findViewById(R.id.find_account_once_edt);
        againPwd = findViewById(R.id.find_account_again_edt);
        findViewById(R.id.change_user_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.change_userInfo_btn).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra(Constant.CHANGE_USERINFO_KEY);
        // A missing extra is null, fails every equals test and falls to the nickname case.
        boolean isPwd = Constant.CHANGE_USERINFO_PWD.equals(type);
        input.setVisibility(isPwd ? View.GONE : View.VISIBLE);
        nowPwd.setVisibility(isPwd ? View.VISIBLE : View.GONE);
        newPwd.setVisibility(isPwd ? View.VISIBLE : View.GONE);
        againPwd.setVisibility(isPwd ? View.VISIBLE : View.GONE);
        String title, hint;
        if (isPwd) {
            title = "修改密码";
            hint = "";
        } else if (Constant.CHANGE_USERINFO_REALNAME.equals(type)) {
            title = "真实姓名";
            hint = "请输入真实姓名";
        } else if (Constant.CHANGE_USERINFO_SIGN.equals(type)) {
            title = "个性签名";
            hint = "请输入个性签名(30字以内)";
        } else {
            title = "修改昵称";
            hint = "请输入昵称";
        }
        ((TextView) findViewById(R.id.change_user_title_tv)).setText(title);
        input.setHint(hint);
    }

    private void save() {
        if (Constant.CHANGE_USERINFO_PWD.equals(type)) {
            // No check runs here; all three trimmed values go to the presenter.
            mPresenter.updateUserPwd(nowPwd.getText().toString().trim(), newPwd.getText().toString().trim(),
                    againPwd.getText().toString().trim());
            return;
        }
        value = input.getText().toString().trim();
        if (Constant.CHANGE_USERINFO_SIGN.equals(type)) {
            // Length comes from StringUtils.signTextLength, not String.length. This branch has no
            // empty check, so an empty signature is sent as is.
            if (StringUtils.signTextLength(value) > 30) {
                showShortToast("个性签名不能超过30字!");
                return;
            }
            // A signature sets only the third argument; real name sets the second and nickname the
            // first.
            mPresenter.updateUserInfo(null, null, value);
        } else if (TextUtils.isEmpty(value)) {
            showShortToast("内容不能为空!");
        } else if (Constant.CHANGE_USERINFO_REALNAME.equals(type)) {
            mPresenter.updateUserInfo(null, value, null);
        } else {
            mPresenter.updateUserInfo(value, null, null);
        }
    }

    @Override
    public void showDataSuccess(PublicEntity datas) {
        showShortToast("修改成功");
        // Password changes post nothing.
        if (!Constant.CHANGE_USERINFO_PWD.equals(type)) {
            Message msg = new Message();
            if (Constant.CHANGE_USERINFO_REALNAME.equals(type)) {
                msg.what = Constant.UPDATE_USERINFO_REALNAME;
            } else if (Constant.CHANGE_USERINFO_SIGN.equals(type)) {
                msg.what = Constant.UPDATE_USERINFO_SIGN;
            } else {
                msg.what = Constant.UPDATE_USERINFO_NICKNAME;
                // Only a nickname change is also stored in preferences under USER_NAME_KEY.
                PreferencesUtils.putString(this, Constant.USER_NAME_KEY, value);
            }
            msg.obj = value;
            // Subscribers receive a plain Message and tell the fields apart by what.
            EventBus.getDefault().post(msg);
        }
        finish();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void applyResult() {
    }
}
