// Stand-in for com.othershe:NiceDialog (not served): a support DialogFragment showing a layout, full
// width, optionally at the bottom. The convert listener cannot be saved, so a dialog restored by the
// system closes itself.
package com.othershe.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseNiceDialog extends DialogFragment {
    private boolean showBottom;
    private boolean outCancel = true;

    abstract int intLayoutId();

    abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (intLayoutId() == 0) return null;
        View v = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(v), this);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(outCancel);
        Window w = getDialog() == null ? null : getDialog().getWindow();
        if (w == null) return;
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = w.getAttributes();
        // Dim is fixed at 0.5 here; the library lets setDimAmount change it and also offers
        // margins, width, height and animation styles.
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (showBottom) lp.gravity = Gravity.BOTTOM;
        w.setAttributes(lp);
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
