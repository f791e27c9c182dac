/*
 * Butter Knife view binding for LearningpageFragment: the constructor finds two required views in
 * source and writes them into the fragment's fields. unbind nulls both fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.talrivel.dasheng.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class LearningpageFragment_ViewBinding<T extends LearningpageFragment> implements Unbinder {
    protected T target;

    public LearningpageFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.h5RootView = Utils.findRequiredViewAsType(source, R.id.h5_root_view, "field 'h5RootView'", FrameLayout.class);
        target.h5DialogView = Utils.findRequiredView(source, R.id.h5_dialog_view, "field 'h5DialogView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.h5RootView = null;
        target.h5DialogView = null;

        this.target = null;
    }
}
