/*
 * Wires a FeedBackActivity's views into its fields with ButterKnife and later undoes that wiring.
 * The constructor looks up each view by id in the given source view and casts it to the field's
 * type. It also attaches debounced click listeners to the back icon and the submit text, and both
 * listeners call the target's onViewClicked(View). unbind may run only once afterwards, clearing
 * the fields and detaching the listeners.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
    protected T target;
    /**
     * Keeps the back icon's view so unbind can remove the click listener set on it.
     */
    private View view2131298813;
    /**
     * Keeps the submit view so unbind can remove its listener in the same way.
     */
    private View view2131298816;

    public FeedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source layout; the quoted text only
        // shapes that error message.
        view = Utils.findRequiredView(source, R.id.replay_course_back, "field 'replayCourseBack' and method 'onViewClicked'");
        target.replayCourseBack = Utils.castView(view, R.id.replay_course_back, "field 'replayCourseBack'", ImageView.class);
        view2131298813 = view;
        // The debouncing listener drops a repeat click that lands before it resets, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.qualitySeekBar = Utils.findRequiredViewAsType(source, R.id.quality_seekBar, "field 'qualitySeekBar'",
                SeekBar.class);
        target.teacherTalkSeekBar = Utils.findRequiredViewAsType(source, R.id.teacher_talk_seekBar, "field 'teacherTalkSeekBar'",
                SeekBar.class);
        target.complexSeekBar = Utils.findRequiredViewAsType(source, R.id.complex_seekBar, "field 'complexSeekBar'",
                SeekBar.class);
        target.replayEdit = Utils.findRequiredViewAsType(source, R.id.replay_edit, "field 'replayEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.replay_put_btn, "field 'replayPutBtn' and method 'onViewClicked'");
        target.replayPutBtn = Utils.castView(view, R.id.replay_put_btn, "field 'replayPutBtn'", TextView.class);
        view2131298816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.replayCourseBack = null;
        target.qualitySeekBar = null;
        target.teacherTalkSeekBar = null;
        target.complexSeekBar = null;
        target.replayEdit = null;
        target.replayPutBtn = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable after unbind.
        view2131298813.setOnClickListener(null);
        view2131298813 = null;
        view2131298816.setOnClickListener(null);
        view2131298816 = null;

        this.target = null;
    }
}
