/*
 * Shows an update prompt whose text and mandatory flag arrive as the fragment arguments "info" and
 * "isMust". The view fields are filled by UpdateDialog_ViewBinding, whose click listeners call
 * onViewClicked. When the flag is MUST_ON, the first cancel press reveals a tip and relabels the
 * button to exit, and a second press closes the app. Confirming requests storage permissions and
 * only then notifies the OnUpdateListener and closes.
 */
package com.talrivel.dasheng.widget;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.AppManager;
import com.talrivel.dasheng.base.BaseDialogFragment;

public class UpdateDialog extends BaseDialogFragment {

    /**
     * Not private because UpdateDialog_ViewBinding assigns these directly; they are null until
     * binding runs.
     */
    TextView updateInfo;
    TextView updateCancel;
    TextView updateTip;

    public static final String MUST_ON = "on";
    public static final String MUST_OFF = "off";

    /**
     * Starts empty; a bundle that lacks "info" still replaces it with null in initComponent.
     */
    private String info = "";
    private String isMust;

    @Override
    protected int setContentView() {
        return R.layout.dialog_update_layout;
    }

    @Override
    protected int setStyle() {
        return R.style.UpdateDialogTheme;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            info = getArguments().getString("info");
            isMust = getArguments().getString("isMust");
        }
        updateInfo.setText(info);
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // TextUtils.equals is null-safe, so with no "isMust" argument this returns false, the same
        // as for MUST_ON.
        return TextUtils.equals(isMust, MUST_OFF);
    }

    @Override
    protected boolean onKeyBack() {
        return TextUtils.equals(isMust, MUST_OFF);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //暂不更新
            case R.id.update_cancel:
                // The button label doubles as state: "暂不更新" marks the first press, and any other
                // label (set to "退出" below) marks the second press, which exits the app.
                if (updateCancel.getText().equals("暂不更新")) {
                    // Only an exact MUST_ON forces the extra step; a missing flag cancels directly
                    // here, although the outside-touch and back hooks treat it like MUST_ON.
                    if (TextUtils.equals(isMust, MUST_ON)) {
                        updateTip.setVisibility(View.VISIBLE);
                        updateCancel.setText("退出");
                    } else {
                        cancel();
                    }
                } else {
                    cancel();
                    //关闭应用
                    AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);
                }
                break;
            //确认更新
            case R.id.update_confirm:
                // The callback's boolean is true only when both storage permissions are granted;
                // on denial the dialog stays open and shows a toast.
                new RxPermissions(requireActivity())
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                if (null != onUpdateListener) {
                                    onUpdateListener.onUpdate();
                                }
                                cancel();
                            } else {
                                Toast.makeText(requireActivity(), "更新应用需要存储权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
    }

    private OnUpdateListener onUpdateListener;

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onUpdate();
    }
}
