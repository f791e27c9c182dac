/*
 * Fills MyQuestionActivity's tab layout and ViewPager fields from the source view. It also
 * attaches debounced click listeners to the back button and the gains button. Both listeners pass
 * the tapped view to onViewClicked(View), which switches on its id. unbind clears both fields,
 * removes both listeners and drops the target, and throws if called a second time.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;

public class MyQuestionActivity_ViewBinding<T extends MyQuestionActivity> implements Unbinder {

    protected T target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131298331;
    private View view2131298725;

    @UiThread
    public MyQuestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.qaTablayout = Utils.findRequiredViewAsType(source, R.id.qa_tablayout, "field 'qaTablayout'", SlidingTabLayout.class);
        target.qaViewpager = Utils.findRequiredViewAsType(source, R.id.qa_viewpager, "field 'qaViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.my_qa_back, "method 'onViewClicked'");
        view2131298331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view so onViewClicked can match it by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qus_more_gains, "method 'onViewClicked'");
        view2131298725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.qaTablayout = null;
        target.qaViewpager = null;

        view2131298331.setOnClickListener(null);
        view2131298331 = null;
        view2131298725.setOnClickListener(null);
        view2131298725 = null;

        this.target = null;
    }
}
