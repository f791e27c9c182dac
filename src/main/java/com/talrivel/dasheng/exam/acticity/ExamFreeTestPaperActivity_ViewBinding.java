/*
 * Looks up each view that ExamFreeTestPaperActivity reads by its id in the inflated layout and
 * stores it in the activity's fields. It also sends clicks on ten views to the activity's single
 * onViewClicked method, and unbind reverses all of this. The constructor must run once against a
 * view tree that contains every listed id, because a missing id or a view of the wrong type makes
 * the lookup throw. Then unbind may be called exactly once, since a second call throws because
 * target is already null.
 */
package com.talrivel.dasheng.exam.acticity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class ExamFreeTestPaperActivity_ViewBinding<T extends ExamFreeTestPaperActivity> implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, and that null value is what the guard
     * in unbind checks.
     */
    protected T target;

    /**
     * Every view that gets a click listener is kept here so unbind can detach its listener. Most
     * of them are row containers with no field in the activity, so the activity's fields cannot be
     * used for this.
     */
    private View freedomNextStepView;
    private View freedomBackView;
    private View fromErrorLlView;
    private View fromNeverDoLlView;
    private View fromNothingLlView;
    private View questionTypeUnlimitLlView;
    private View questionTypeRandomLlView;
    private View questionCustomLlView;
    private View userSubjectLlView;
    private View userProgramLlView;

    public ExamFreeTestPaperActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted text only labels the view in the exception thrown when the id is not found or
        // the view is not an EditText.
        target.freeExamName = Utils.findRequiredViewAsType(source, R.id.free_exam_name, "field 'freeExamName'", EditText.class);
        target.fromError = Utils.findRequiredViewAsType(source, R.id.from_error, "field 'fromError'", CheckBox.class);
        target.fromNeverDo = Utils.findRequiredViewAsType(source, R.id.from_never_do, "field 'fromNeverDo'", CheckBox.class);
        target.fromNothing = Utils.findRequiredViewAsType(source, R.id.from_nothing, "field 'fromNothing'", CheckBox.class);
        target.freeExamTime = Utils.findRequiredViewAsType(source, R.id.free_exam_time, "field 'freeExamTime'", EditText.class);
        target.questionTypeUnlimit = Utils.findRequiredViewAsType(source, R.id.question_type_unlimit, "field 'questionTypeUnlimit'", CheckBox.class);
        target.questionTypeRandom = Utils.findRequiredViewAsType(source, R.id.question_type_random, "field 'questionTypeRandom'", CheckBox.class);
        target.questionCustom = Utils.findRequiredViewAsType(source, R.id.question_custom, "field 'questionCustom'", CheckBox.class);
        View view;
        // This view is both a field and a click target, so it is looked up once as a plain View.
        // It is then cast to TextView for the field and kept as a View for unbind.
        view = Utils.findRequiredView(source, R.id.freedom_next_step, "field 'freedomNextStep' and method 'onViewClicked'");
        target.freedomNextStep = Utils.castView(view, R.id.freedom_next_step, "field 'freedomNextStep'", TextView.class);
        freedomNextStepView = view;
        // Debouncing listeners drop a second tap that arrives before the first one has been
        // handled, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view calls the same method and passes itself, so onViewClicked has
                // to tell the sources apart by their view id.
                target.onViewClicked(p0);
            }
        });
        target.userSubjectName = Utils.findRequiredViewAsType(source, R.id.user_subject_name, "field 'userSubjectName'", TextView.class);
        target.userProgramName = Utils.findRequiredViewAsType(source, R.id.user_program_name, "field 'userProgramName'", TextView.class);

        // The back view is only a click target and has no activity field, so only the method is
        // named in the lookup description.
        view = Utils.findRequiredView(source, R.id.freedom_back, "method 'onViewClicked'");
        freedomBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The from_* rows are made clickable as whole containers, separately from the CheckBox
        // fields found above. A tap anywhere on a row reaches onViewClicked with the row view, not
        // with the CheckBox.
        view = Utils.findRequiredView(source, R.id.from_error_ll, "method 'onViewClicked'");
        fromErrorLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.from_never_do_ll, "method 'onViewClicked'");
        fromNeverDoLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.from_nothing_ll, "method 'onViewClicked'");
        fromNothingLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The question-type rows follow the same pattern: each container is bound only for clicks,
        // and the CheckBox inside it is held in a separate field.
        view = Utils.findRequiredView(source, R.id.question_type_unlimit_ll, "method 'onViewClicked'");
        questionTypeUnlimitLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.question_type_random_ll, "method 'onViewClicked'");
        questionTypeRandomLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.question_custom_ll, "method 'onViewClicked'");
        questionCustomLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The subject and program rows are clickable containers, while their name TextViews were
        // bound as fields earlier.
        view = Utils.findRequiredView(source, R.id.user_subject_ll, "method 'onViewClicked'");
        userSubjectLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.user_program_ll, "method 'onViewClicked'");
        userProgramLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the guard and the field clearing below all work on the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity's view fields are nulled so it stops referring to the views once the
        // bindings are released.
        target.freeExamName = null;
        target.fromError = null;
        target.fromNeverDo = null;
        target.fromNothing = null;
        target.freeExamTime = null;
        target.questionTypeUnlimit = null;
        target.questionTypeRandom = null;
        target.questionCustom = null;
        target.freedomNextStep = null;
        target.userSubjectName = null;
        target.userProgramName = null;
        // Each listener is detached before the reference is dropped, so a late click cannot call
        // onViewClicked on a target that is already unbound.
        freedomNextStepView.setOnClickListener(null);
        freedomNextStepView = null;
        freedomBackView.setOnClickListener(null);
        freedomBackView = null;
        fromErrorLlView.setOnClickListener(null);
        fromErrorLlView = null;
        fromNeverDoLlView.setOnClickListener(null);
        fromNeverDoLlView = null;
        fromNothingLlView.setOnClickListener(null);
        fromNothingLlView = null;
        questionTypeUnlimitLlView.setOnClickListener(null);
        questionTypeUnlimitLlView = null;
        questionTypeRandomLlView.setOnClickListener(null);
        questionTypeRandomLlView = null;
        questionCustomLlView.setOnClickListener(null);
        questionCustomLlView = null;
        userSubjectLlView.setOnClickListener(null);
        userSubjectLlView = null;
        userProgramLlView.setOnClickListener(null);
        userProgramLlView = null;

        // Clearing target last makes any later unbind call fail the guard at the top.
        this.target = null;
    }
}
