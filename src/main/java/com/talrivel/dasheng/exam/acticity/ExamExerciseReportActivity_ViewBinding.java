/*
 * Binds the exam report screen's views from a layout root into fields of an
 * ExamExerciseReportActivity, and sends clicks on four of them to its onViewClicked. The
 * constructor looks up every view with ButterKnife's required-view helpers, which throw if an id
 * is absent or has the wrong type. The four clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind clears the target's fields and the
 * listeners and may run only once per binding; a second call throws.
 */
package com.talrivel.dasheng.exam.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.view.CompletedView;

/**
 * Generic over the activity type so subclasses of ExamExerciseReportActivity can reuse this
 * binding; target is the object whose fields get filled and cleared.
 */
public class ExamExerciseReportActivity_ViewBinding<T extends ExamExerciseReportActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the view that received a listener so unbind can remove it later; the other three view
     * fields below do the same for their views.
     */
    private View view2131297096;

    private View view2131297092;

    private View view2131297090;

    private View view2131297094;

    public ExamExerciseReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tasksView = Utils.findRequiredViewAsType(source, R.id.tasks_view, "field 'tasksView'", CompletedView.class);
        target.examReportPercent = Utils.findRequiredViewAsType(source, R.id.exam_report_percent, "field 'examReportPercent'", TextView.class);
        target.examReportTime = Utils.findRequiredViewAsType(source, R.id.exam_report_time, "field 'examReportTime'", TextView.class);
        target.examReportRightCount = Utils.findRequiredViewAsType(source, R.id.exam_report_right_count, "field 'examReportRightCount'", TextView.class);
        target.examReportRecyclerView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'examReportRecyclerView'", RecyclerView.class);
        target.examReportSites = Utils.findRequiredViewAsType(source, R.id.exam_report_sites, "field 'examReportSites'", TextView.class);
        target.examReportAgainTv = Utils.findRequiredViewAsType(source, R.id.exam_report_again_tv, "field 'examReportAgainTv'", TextView.class);
        View view;
        // This view is both a field on the target and a click source, so it is looked up once as a
        // plain View, then cast for the field and also used for the listener.
        view = Utils.findRequiredView(source, R.id.exam_report_record, "field 'exam_report_record' and method 'onViewClicked'");
        target.exam_report_record = Utils.castView(view, R.id.exam_report_record, "field 'exam_report_record'", LinearLayout.class);
        view2131297096 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // re-enable post has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.examReportTitleName = Utils.findRequiredViewAsType(source, R.id.exam_report_titleName, "field 'examReportTitleName'", TextView.class);
        target.examExamFlag = Utils.findRequiredViewAsType(source, R.id.exam_exam_flag, "field 'examExamFlag'", TextView.class);
        target.examPercentFlag = Utils.findRequiredViewAsType(source, R.id.exam_percent_flag, "field 'examPercentFlag'", TextView.class);
        target.examReportUserScore = Utils.findRequiredViewAsType(source, R.id.exam_report_user_score, "field 'examReportUserScore'", TextView.class);
        target.examReportUserScoreLayout = Utils.findRequiredViewAsType(source, R.id.exam_report_user_score_layout, "field 'examReportUserScoreLayout'", LinearLayout.class);
        // The back view is bound only for its click, so it gets no field on the target, only the
        // local reference kept here.
        view = Utils.findRequiredView(source, R.id.exam_report_back, "method 'onViewClicked'");
        view2131297092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_report_again, "method 'onViewClicked'");
        view2131297090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_report_fifteen, "method 'onViewClicked'");
        view2131297094 = view;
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
        // A null target means unbind already ran, because the last step below sets it to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields drops its references to views of a layout it no longer uses.
        target.tasksView = null;
        target.examReportPercent = null;
        target.examReportTime = null;
        target.examReportRightCount = null;
        target.examReportRecyclerView = null;
        target.examReportSites = null;
        target.examReportAgainTv = null;
        target.exam_report_record = null;
        target.examReportTitleName = null;
        target.examExamFlag = null;
        target.examPercentFlag = null;
        target.examReportUserScore = null;
        target.examReportUserScoreLayout = null;

        // Removing each listener also drops the anonymous listener's reference to the target held
        // through the captured final parameter.
        view2131297096.setOnClickListener(null);
        view2131297096 = null;
        view2131297092.setOnClickListener(null);
        view2131297092 = null;
        view2131297090.setOnClickListener(null);
        view2131297090 = null;
        view2131297094.setOnClickListener(null);
        view2131297094 = null;

        this.target = null;
    }
}
