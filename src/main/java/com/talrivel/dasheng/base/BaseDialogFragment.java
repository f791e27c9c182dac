/*
 * Base class for dialog fragments whose subclasses supply the layout, the view setup and whether
 * touching outside cancels the dialog, and may also supply a style and the back-key behaviour. In
 * onCreate a non-zero style is applied together with STYLE_NO_TITLE. onCreateView inflates the
 * layout against the dialog's decor view and binds it. It then sets the outside-touch and key
 * rules and hands the root to initComponent. onActivityCreated puts the inflated layout params
 * back on the view, and onDestroyView releases the bindings.
 */
package com.talrivel.dasheng.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 对话框基类：布局、样式、ButterKnife 绑定，点外部与返回键是否关闭由子类决定
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Context mContext;
    private Unbinder unbinder;
    /**
     * Params taken from the layout when it is inflated against the decor view, so that the
     * layout's own width and height can be put back onto the view in onActivityCreated.
     */
    private ViewGroup.LayoutParams layoutParams;

    /** 布局 id */
    protected abstract int setContentView();

    protected abstract void initComponent(View root, Bundle savedInstanceState);

    protected abstract boolean setCanceledOnTouchOutside();

    /** 对话框样式，0 为默认 */
    protected int setStyle() {
        return 0;
    }

    /** 返回键是否关闭对话框 */
    protected boolean onKeyBack() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (setStyle() != 0) {
            // setStyle() is evaluated twice here, so an override should return the same style id
            // each time.
            setStyle(DialogFragment.STYLE_NO_TITLE, setStyle());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // 以对话框为父布局加载，保留布局自己的宽高
        View root = inflater.inflate(setContentView(), dialog != null ? (ViewGroup) dialog.getWindow().getDecorView() : container, false);
        layoutParams = root.getLayoutParams();
        unbinder = ButterKnife.bind(this, root);
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(setCanceledOnTouchOutside());
            // The listener returns true, which consumes the event, only for the back key when
            // onKeyBack() is false. Every other case returns false and falls through to the
            // dialog's default handling, so back still closes the dialog when onKeyBack() is true.
            dialog.setOnKeyListener((d, keyCode, event) ->
                    keyCode == KeyEvent.KEYCODE_BACK && !onKeyBack());
        }
        initComponent(root, savedInstanceState);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getView() != null) {
            getView().setLayoutParams(layoutParams);
        }
    }

    /** 关闭对话框 */
    public void cancel() {
        // Dismisses without throwing even when the host's state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Stays null when onCreateView never ran, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
