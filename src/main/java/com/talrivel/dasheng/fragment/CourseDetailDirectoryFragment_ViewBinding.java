/*
 * Binds views found under a source view to fields of a CourseDetailDirectoryFragment, and sends
 * clicks on nine of those views to the target's single onViewClicked(View). The constructor looks
 * up each view by id with the butterknife Utils helpers and casts it when a typed field receives
 * it. For each clickable view it keeps the view in a private field and installs a
 * DebouncingOnClickListener that forwards the click to the target. unbind reverses this exactly
 * once: it nulls the target's view fields, removes each stored listener and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.talrivel.dasheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

/**
 * The type parameter lets the same binding serve CourseDetailDirectoryFragment or any subclass,
 * whose fields and onViewClicked are written through target.
 */
public class CourseDetailDirectoryFragment_ViewBinding<T extends CourseDetailDirectoryFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null value as "already cleared" and
     * throws.
     */
    protected T target;

    /**
     * Each of these nine fields keeps a clicked view only so that unbind can remove its listener
     * later; the name is used as it stands.
     */
    private View view2131296798;

    private View view2131296799;

    private View view2131296813;

    private View view2131296815;

    private View view2131296908;

    private View view2131296909;

    private View view2131296910;

    private View view2131296911;

    private View view2131296793;

    /**
     * Every lookup here is required: if an id is missing under source, or a view cannot be cast to
     * the field's type, Utils throws, and the description string names the field or method
     * involved.
     */
    public CourseDetailDirectoryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.courseDetailDirectoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_detail_directory_recyclerView, "field 'courseDetailDirectoryRecyclerView'", RecyclerView.class);
        // One findRequiredView result serves two purposes here: it is cast into the RadioButton
        // field and it is also kept untyped for listener removal.
        View view = Utils.findRequiredView(source, R.id.course_detail_directory_download_rbt, "field 'courseDetailDirectoryDownloadRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryDownloadRbt = Utils.castView(view, R.id.course_detail_directory_download_rbt, "field 'courseDetailDirectoryDownloadRbt'", RadioButton.class);
        view2131296798 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
        // once; the anonymous class holds target until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_feedback_rbt, "field 'courseDetailDirectoryFeedbackRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryFeedbackRbt = Utils.castView(view, R.id.course_detail_directory_feedback_rbt, "field 'courseDetailDirectoryFeedbackRbt'", RadioButton.class);
        view2131296799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_question_rbt, "field 'course_detail_directory_question_rbt' and method 'onViewClicked'");
        target.course_detail_directory_question_rbt = Utils.castView(view, R.id.course_detail_directory_question_rbt, "field 'course_detail_directory_question_rbt'", RadioButton.class);
        view2131296813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_share_rbt, "field 'courseDetailDirectoryShareRbt' and method 'onViewClicked'");
        target.courseDetailDirectoryShareRbt = Utils.castView(view, R.id.course_detail_directory_share_rbt, "field 'courseDetailDirectoryShareRbt'", RadioButton.class);
        view2131296815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        // These two views are only stored as fields and get no click listener, so unbind has
        // nothing to detach for them.
        target.dirCourseName = Utils.findRequiredViewAsType(source, R.id.dir_courseName, "field 'dirCourseName'", TextView.class);
        target.directoryTitle = Utils.findRequiredViewAsType(source, R.id.directory_title, "field 'directoryTitle'", RelativeLayout.class);
        // The four dir_title views and the advisory view below get no field on the target; they
        // are found only so they can route clicks, which is why they exist only in this class's
        // private fields.
        view = Utils.findRequiredView(source, R.id.dir_title_last, "method 'onViewClicked'");
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.dir_title_last_tv, "method 'onViewClicked'");
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.dir_title_next, "method 'onViewClicked'");
        view2131296910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.dir_title_next_tv, "method 'onViewClicked'");
        view2131296911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_detail_directory_advisory, "method 'onViewClicked'");
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local before the check, so the rest of the method works on that
        // one reference.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target's fields are nulled before the listeners are removed; none of these steps
        // depends on the others, but all of them must happen before target is cleared at the end.
        target.courseDetailDirectoryRecyclerView = null;
        target.courseDetailDirectoryDownloadRbt = null;
        target.courseDetailDirectoryFeedbackRbt = null;
        target.course_detail_directory_question_rbt = null;
        target.courseDetailDirectoryShareRbt = null;
        target.dirCourseName = null;
        target.directoryTitle = null;
        // Removing each listener breaks the path from the view back to the target through the
        // anonymous class; the field is then nulled so the binding also drops the view.
        view2131296798.setOnClickListener(null);
        view2131296798 = null;
        view2131296799.setOnClickListener(null);
        view2131296799 = null;
        view2131296813.setOnClickListener(null);
        view2131296813 = null;
        view2131296815.setOnClickListener(null);
        view2131296815 = null;
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131296910.setOnClickListener(null);
        view2131296910 = null;
        view2131296911.setOnClickListener(null);
        view2131296911 = null;
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}
