/*
 * A plain ScrollView subclass with no added behaviour and only the constructor that layout
 * inflation uses.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 首页(StudyNewFragment)的滚动容器
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
