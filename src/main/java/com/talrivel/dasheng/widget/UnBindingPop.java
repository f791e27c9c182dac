/*
 * Shows a password-entry popup on top of BasePopupWindow. The cancel and confirm labels of the
 * inflated layout both send clicks to onClick. That method reads the trimmed password and, on
 * confirm, passes it to the registered OnUnBindClickListener before dismissing.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description:(解绑Pop)
 */
public class UnBindingPop extends BasePopupWindow implements View.OnClickListener {

    /**
     * Root of the inflated layout, assigned in onCreatePopupView; getClickToDismissView and
     * initAnimaView search it for their child views, so they depend on that inflation having run
     * first.
     */
    private View view;
    private EditText pwdEd;

    public UnBindingPop(Context context) {
        super(context);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return view.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_unbinding, null, false);
        TextView cancel = (TextView) view.findViewById(R.id.enter_cancel);
        TextView enter = (TextView) view.findViewById(R.id.enter);
        // Kept as a field because onClick reads its text on every click, for either button.
        pwdEd = (EditText) view.findViewById(R.id.input_code);
        cancel.setOnClickListener(this);
        enter.setOnClickListener(this);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.report_pop_card_view);
    }

    private OnUnBindClickListener onUnBindClickListener;

    public void setOnUnBindClickListener(OnUnBindClickListener listener) {
        this.onUnBindClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        String s = pwdEd.getText().toString().trim();
        switch (v.getId()) {
            case R.id.enter:
                // Whitespace-only input trims to empty, so it is rejected here with a toast and
                // the popup stays open.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showShort("请输入密码");
                    return;
                }
                // With no registered listener, a confirm click neither delivers the password nor
                // dismisses the popup.
                if (onUnBindClickListener != null) {
                    onUnBindClickListener.onUnBind(s);
                    this.dismiss();
                }
                break;

            // 点击取消，直接关闭
            case R.id.enter_cancel:
                this.dismiss();
                break;
        }
    }

    public interface OnUnBindClickListener {
        void onUnBind(String pwd);
    }
}
