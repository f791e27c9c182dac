/*
 * Popup that collects an account number and password for card activation and hands both to a
 * registered listener. onCreatePopupView inflates the layout into activationView, and every other
 * method reads its views from there. bindEvent wires the close and activate buttons only if that
 * view already exists. Pressing activate reads both fields, calls the listener, then closes the
 * popup.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.talrivel.dasheng.R;

import razerdp.basepopup.BasePopupWindow;

public class ActivationCardPop extends BasePopupWindow implements View.OnClickListener {
    private View activationView;
    private EditText accountEdit;
    private EditText pwdEdit;
    /**
     * Must be set before the activate button is pressed, because onClick calls it without a null
     * check.
     */
    private OnActivationClickListener onActivationClickListener;//回调

    public ActivationCardPop(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent() {
        // If the layout has not been inflated yet, nothing is wired and both edit fields stay
        // null.
        if (null != activationView) {
            View close = activationView.findViewById(R.id.dialog_close_btn);
            close.setOnClickListener(this);
            //账户
            accountEdit = (EditText) activationView.findViewById(R.id.edit_account_num);
            //密码
            pwdEdit = (EditText) activationView.findViewById(R.id.edit_account_pwd);

            View nowActivationBtn = activationView.findViewById(R.id.now_activation);
            nowActivationBtn.setOnClickListener(this);
            // Keeps the keyboard from opening automatically, even though getInputView names the
            // account field as the one that gets focus.
            setAutoShowInputMethod(false);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return activationView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public EditText getInputView() {//弹窗出现后获得焦点的输入框
        return accountEdit;
    }

    @Override
    public View onCreatePopupView() {
        activationView = LayoutInflater.from(getContext()).inflate(R.layout.popup_activation, null);
        return activationView;
    }

    @Override
    public View initAnimaView() {
        return activationView.findViewById(R.id.activation_pop_view);
    }

    public void setOnActivationClickListener(OnActivationClickListener onActivationClickListener) {
        this.onActivationClickListener = onActivationClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close_btn:
                dismiss();
                break;
            case R.id.now_activation:
                // Both values are trimmed, so input made only of spaces arrives as an empty
                // string. No other check is made before the listener gets the values.
                String account = accountEdit.getText().toString().trim();
                String pwd = pwdEdit.getText().toString().trim();
                onActivationClickListener.onActivationClick(account, pwd);
                dismiss();
                break;
        }
    }

    /**
     * 点击激活按钮的回调
     */
    public interface OnActivationClickListener {
        void onActivationClick(String account, String password);
    }
}
