/*
 * Lets an agent bind a WeChat or Alipay account together with a mobile number. initView reads the
 * account type from the intent and sets the labels and hint to match it. Tapping OK sends the
 * trimmed mobile number, the type as a string and the trimmed account number to the presenter. On
 * success applyResult shows a toast and closes the screen; on failure the error message is shown
 * as a toast and the form stays open.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.WeChatBindingContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.WeChatBindingPresenter;
import com.talrivel.dasheng.util.Constant;

public class WeChatBindingActivity extends BaseActivity<WeChatBindingPresenter, PublicEntity> implements WeChatBindingContract.View {

    TextView accountTypeName;
    TextView bindingTitle;
    EditText bindingOtherNum;
    EditText bindingMobileNum;

    private WeChatBindingPresenter weChatBindingPresenter;
    private int agentId;
    private int accountType;

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(PublicEntity datas) {

    }

    @Override
    public void applyResult() {
        showShortToast("绑定成功");
        finish();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_binding;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.binding_stateView);
    }

    @Override
    public WeChatBindingPresenter getPresenter() {
        // Stored in a field because initView and the click handler call it directly.
        weChatBindingPresenter = new WeChatBindingPresenter(this);
        return weChatBindingPresenter;
    }

    @Override
    protected void initView() {
        weChatBindingPresenter.attachView(this, this);
        agentId = getIntent().getIntExtra(Constant.AGENTID, -1);
        // 1 means Alipay and 2 means WeChat; the value is -1 when the extra is absent.
        accountType = getIntent().getIntExtra(Constant.ACCOUNT_TYPE, -1); //1: 支付宝  2: 微信

        if (accountType == 2) { //微信
            accountTypeName.setText(getResources().getString(R.string.wechat));
            bindingTitle.setText(getResources().getString(R.string.binding_wechat));
            bindingOtherNum.setHint(getResources().getString(R.string.please_input_wechat_num));
        } else if (accountType == 1) { //支付宝
            accountTypeName.setText(getResources().getString(R.string.alipay));
            bindingTitle.setText(getResources().getString(R.string.binding_alipay));
            bindingOtherNum.setHint(getResources().getString(R.string.please_input_alipay_num));
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.binding_ok: //保存或更新账号
                // For example, accountType 2 is sent as "2"; empty fields are sent as empty
                // strings, with no check here.
                weChatBindingPresenter.saveOrUpdateAccount(bindingMobileNum.getText().toString().trim(),
                        String.valueOf(accountType),
                        bindingOtherNum.getText().toString().trim());
                break;
            case R.id.binding_back:
                finish();
                break;
        }
    }
}
