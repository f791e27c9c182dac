/*
 * Popup that shows an update message and asks whether to update, then reports the choice through a
 * listener. The message passed to the constructor is written into the layout that
 * onCreatePopupView inflates, and setUpdateMsg can replace it later. Tapping outside does not
 * close it, because no dismiss view is given.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.dasheng.R;

import razerdp.basepopup.BasePopupWindow;

public class AppUpdatePop extends BasePopupWindow implements View.OnClickListener {
    private View appUpView;
    private OnUpdateClickListener onUpdateClickListener;//回调
    private TextView updateMsgTv;

    public AppUpdatePop(Context context, String updateMsg) {
        super(context);
        bindEvent(updateMsg);
    }

    /**
     * Wires the views only when appUpView was inflated before this runs. setUpdateMsg depends on
     * the updateMsgTv assigned here.
     */
    private void bindEvent(String updateMsg) {
        if (null != appUpView) {
            updateMsgTv = (TextView) appUpView.findViewById(R.id.app_update_msg);
            updateMsgTv.setText(updateMsg);
            View updateBtn = appUpView.findViewById(R.id.update_yes);
            updateBtn.setOnClickListener(this);
            View cancelBtn = appUpView.findViewById(R.id.update_no);
            cancelBtn.setOnClickListener(this);
            View closeBtn = appUpView.findViewById(R.id.update_close);
            closeBtn.setOnClickListener(this);
        }
    }

    public void setUpdateMsg(String updateMsg) {
        updateMsgTv.setText(updateMsg);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        appUpView = LayoutInflater.from(getContext()).inflate(R.layout.popup_app_update, null);
        return appUpView;
    }

    @Override
    public View initAnimaView() {
        return appUpView.findViewById(R.id.activation_pop_view);
    }

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close button dismisses without calling the listener. The listener hears only
            // from the two choice buttons: true for update_yes and false for update_no.
            case R.id.update_close:
                dismiss();
                break;
            case R.id.update_no:
                // The listener must be set before either choice button is pressed.
                onUpdateClickListener.onUpdateClick(false);
                dismiss();
                break;
            case R.id.update_yes:
                onUpdateClickListener.onUpdateClick(true);
                dismiss();
                break;
        }
    }

    public interface OnUpdateClickListener {
        /**
         * 更新按钮
         *
         * @param isUpdate 是否更新
         */
        void onUpdateClick(boolean isUpdate);
    }
}
