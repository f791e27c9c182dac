/*
 * Binds four views of the compose-options screen into ExamFreeTestPaperNextActivity's fields, and
 * routes taps on the back and begin-exam views to its onViewClicked method. unbind clears those
 * fields, detaches the two listeners and may be called only once; a second call throws because
 * target is already null.
 */
package com.talrivel.dasheng.exam.acticity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class ExamFreeTestPaperNextActivity_ViewBinding<T extends ExamFreeTestPaperNextActivity> implements Unbinder {
    protected T target;

    /**
     * The two click targets have no fields in the activity, so they are kept here for unbind to
     * detach their listeners.
     */
    private View freedomBackView;
    private View freedomBeginExamView;

    public ExamFreeTestPaperNextActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The RecyclerView, label, seek bar and card must all be present in the layout with the
        // expected types, or the lookup throws.
        target.freeExamRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_exam_RecyclerView, "field 'freeExamRecyclerView'", RecyclerView.class);
        target.examTotalNum = Utils.findRequiredViewAsType(source, R.id.exam_totalNum, "field 'examTotalNum'", TextView.class);
        target.examTotalNumSeek = Utils.findRequiredViewAsType(source, R.id.exam_totalNum_seek, "field 'examTotalNumSeek'", SeekBar.class);
        target.freeCardView = Utils.findRequiredViewAsType(source, R.id.free_card_view, "field 'freeCardView'", CardView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.freedom_back, "method 'onViewClicked'");
        freedomBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The begin button and the back view share one handler, which onViewClicked splits by view
        // id.
        view = Utils.findRequiredView(source, R.id.freedom_begin_exam, "method 'onViewClicked'");
        freedomBeginExamView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.freeExamRecyclerView = null;
        target.examTotalNum = null;
        target.examTotalNumSeek = null;
        target.freeCardView = null;
        freedomBackView.setOnClickListener(null);
        freedomBackView = null;
        freedomBeginExamView.setOnClickListener(null);
        freedomBeginExamView = null;

        this.target = null;
    }
}
