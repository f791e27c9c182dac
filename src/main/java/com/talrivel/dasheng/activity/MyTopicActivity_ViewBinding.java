/*
 * Fills MyTopicActivity's tab layout, ViewPager and back button fields from the source view. No
 * listeners are attached here, so unbind only clears these fields and drops the target. A second
 * unbind call throws IllegalStateException, and a missing id makes the constructor throw.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;

public class MyTopicActivity_ViewBinding<T extends MyTopicActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyTopicActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.myTopicTab = Utils.findRequiredViewAsType(source, R.id.my_topic_tab, "field 'myTopicTab'", SlidingTabLayout.class);
        target.myTopicViewPager = Utils.findRequiredViewAsType(source, R.id.my_topic_view_pager, "field 'myTopicViewPager'", ViewPager.class);
        target.myTopicBack = Utils.findRequiredViewAsType(source, R.id.my_topic_back, "field 'myTopicBack'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTopicTab = null;
        target.myTopicViewPager = null;
        target.myTopicBack = null;

        this.target = null;
    }
}
