/*
 * Shows a message dialog whose text, labels, colors and listeners are set through setters and
 * applied once, in initComponent, so the setters must run before that. Each button is made visible
 * only when its listener is set, and the middle and divider views depend on which listeners exist.
 * Either button runs its listener, if any, and then cancels the dialog.
 */
package com.talrivel.dasheng.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseDialogFragment;

/**
 * Description:(常用的 Dialog)
 */
public class UsualDialog extends BaseDialogFragment {

    private String message;
    private String positiveText;
    private String negativeText;
    private OnNegativeClickListener mOnNegativeClickListener;
    private OnPositiveClickListener mOnPositiveClickListener;
    /**
     * Color resource ids; 0 means keep the text color the layout gives.
     */
    private int negativeColorId;
    private int positiveColorId;

    @Override
    protected int setContentView() {
        return R.layout.layout_dialog_usual;
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        TextView messageView = view.findViewById(R.id.usual_dialog_message);
        TextView negativeView = view.findViewById(R.id.usual_dialog_negative);
        TextView positiveView = view.findViewById(R.id.usual_dialog_positive);
        View neutralView = view.findViewById(R.id.usual_dialog_neutral_view);
        View lineView = view.findViewById(R.id.usual_dialog_line_view);

        // Visibility is only ever raised to VISIBLE here, so a button without a listener keeps
        // whatever visibility the layout gives it.
        if (mOnPositiveClickListener != null) {
            positiveView.setVisibility(View.VISIBLE);
        }
        if (mOnNegativeClickListener != null) {
            negativeView.setVisibility(View.VISIBLE);
        }
        // The neutral view shows only when both buttons do: with a positive listener alone, the
        // positive button and the line show but the neutral view does not.
        if (mOnPositiveClickListener != null && mOnNegativeClickListener != null) {
            neutralView.setVisibility(View.VISIBLE);
        }

        // The line shows when at least one listener is set.
        if (mOnPositiveClickListener != null || mOnNegativeClickListener != null) {
            lineView.setVisibility(View.VISIBLE);
        }

        if (positiveColorId != 0) {
            positiveView.setTextColor(getResources().getColor(positiveColorId));
        }

        if (negativeColorId != 0) {
            negativeView.setTextColor(getResources().getColor(negativeColorId));
        }

        // An unset message or label is null, which TextView shows as empty text.
        messageView.setText(message);
        positiveView.setText(positiveText);
        negativeView.setText(negativeText);
        // The listener runs before cancel, while the dialog is still showing.
        positiveView.setOnClickListener(v -> {
            if (mOnPositiveClickListener != null) {
                mOnPositiveClickListener.onPositiveClick();
            }
            cancel();
        });

        negativeView.setOnClickListener(v -> {
            if (mOnNegativeClickListener != null) {
                mOnNegativeClickListener.onNegativeClick();
            }
            cancel();
        });
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveColor(int colorId) {
        this.positiveColorId = colorId;
    }

    public void setNegativeColor(int colorId) {
        this.negativeColorId = colorId;
    }

    /**
     * Sets the label and the listener together; with a null listener the button is not made
     * visible, and a click on it only cancels.
     */
    public void setOnPositiveClickListener(String positiveText, OnPositiveClickListener onDialogFragmentClickListener) {
        this.positiveText = positiveText;
        this.mOnPositiveClickListener = onDialogFragmentClickListener;
    }

    public void setOnNegativeClickListener(String negativeText, OnNegativeClickListener onDialogFragmentClickListener) {
        this.negativeText = negativeText;
        this.mOnNegativeClickListener = onDialogFragmentClickListener;
    }

    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    public interface OnNegativeClickListener {
        void onNegativeClick();
    }
}
