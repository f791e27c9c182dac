/*
 * Butterknife binding that wires the exam_goto_eval view's debounced click to
 * SelfEvaluationActivity.onViewClicked, and removes that listener on unbind.
 */
package com.talrivel.dasheng.exam.acticity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class SelfEvaluationActivity_ViewBinding<T extends SelfEvaluationActivity> implements Unbinder {

    protected T target;

    private View examGotoEvalView;

    public SelfEvaluationActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws if exam_goto_eval is not in source.
        view = Utils.findRequiredView(source, R.id.exam_goto_eval, "method 'onViewClicked'");
        examGotoEvalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The listener captures target, so it is detached before the reference is dropped.
        examGotoEvalView.setOnClickListener(null);
        examGotoEvalView = null;

        this.target = null;
    }
}
