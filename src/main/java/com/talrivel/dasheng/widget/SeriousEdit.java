/*
 * An AppCompatEditText subclass with no added behaviour, offering only the constructor used when
 * inflating from layout XML.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 评论、回复弹框里的输入框
 */
public class SeriousEdit extends AppCompatEditText {

    public SeriousEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
