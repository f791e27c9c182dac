/*
 * Subclasses supply the layout and may override cancelable(), onOk and onCancel. The base reads
 * cancelable() once while it is being constructed and again when asked for the click-to-dismiss
 * view, so back-key closing and outside-tap closing follow the same answer. onOptions maps tagged
 * option rows to callbacks, and the static helpers fill and read year RadioGroups.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talrivel.dasheng.R;

import java.util.Calendar;

import razerdp.basepopup.BasePopupWindow;

/**
 * 本包弹窗的共同部分：铺满窗口的半透明底上放一张卡片(pop_card)，点卡片外面关闭。
 * 布局里有 pop_ok 就交给 onOk()，pop_cancel 交给 onCancel()。
 */
abstract class SimplePop extends BasePopupWindow {

    SimplePop(Context context) {
        super(context);
        setBackPressEnable(cancelable());
        // Either button may be absent, and then it gets no listener. The default onOk does
        // nothing, so a popup that keeps pop_ok has to close itself there.
        View ok = findViewById(R.id.pop_ok);
        View cancel = findViewById(R.id.pop_cancel);
        if (ok != null) ok.setOnClickListener(v -> onOk());
        if (cancel != null) cancel.setOnClickListener(v -> onCancel());
    }

    /** 点外面、按返回键能否关闭；基类构造里就会读它，所以不能依赖子类字段 */
    boolean cancelable() {
        return true;
    }

    void onOk() {
    }

    void onCancel() {
        dismiss();
    }

    void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /** pop_options 里的每一项点击后关闭弹窗，并把它的 tag(数字) 和文字交给 listener */
    void onOptions(OptionListener listener) {
        ViewGroup options = findViewById(R.id.pop_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Each child must be a TextView whose tag parses as an int. For example, a child
            // tagged "3" that shows "B" closes the popup and then calls onOption(3, "B").
            options.getChildAt(i).setOnClickListener(v -> {
                dismiss();
                listener.onOption(Integer.parseInt(v.getTag().toString()), ((TextView) v).getText().toString());
            });
        }
    }

    interface OptionListener {
        void onOption(int value, String text);
    }

    /** 年份单选：“全部”(默认选中)加上今年往前的五年 */
    static void addYears(RadioGroup group) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // i = -1 adds 全部, then i = 0..4 add the years Y down to Y-4, which makes six buttons in
        // all.
        for (int i = -1; i < 5; i++) {
            RadioButton button = new RadioButton(group.getContext());
            button.setText(i < 0 ? group.getContext().getString(R.string.all_course) : String.valueOf(year - i));
            group.addView(button);
            // The check comes after addView because RadioGroup gives a child added without an id a
            // generated one.
            if (i < 0) group.check(button.getId());
        }
    }

    /** 选中项的文字，没有选中时为空串 */
    static String checkedText(RadioGroup group) {
        RadioButton button = group.findViewById(group.getCheckedRadioButtonId());
        return button == null ? "" : button.getText().toString();
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        // Returning null here keeps outside taps from closing a popup that is not cancelable.
        return cancelable() ? getPopupWindowView() : null;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.pop_card);
    }
}
