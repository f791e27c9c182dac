/*
 * Multi-line input that asks its parent not to intercept touches only while the text can scroll up
 * or down, and drops that request on UP or CANCEL so the parent can intercept the next gesture.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在 ScrollView 里的多行输入框：内容能滚动时由它自己滚，不让外层抢走滑动
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the content fits, nothing is requested, so the outer scroll view keeps handling
        // drags.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            int action = event.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
