/*
 * Binds the real-exam topic screen's views from the inflated layout into fields of the target
 * activity, and routes clicks on the classification, sort, filter and back views to the activity's
 * single onViewClicked(View). The constructor does all lookups and listener wiring when it runs.
 * unbind() reverses that work: it clears the activity's fields and detaches the four listeners.
 * The class keeps its own references to the clickable views so that unbind can reach them after
 * the target's fields are cleared.
 */
package com.talrivel.dasheng.exam.acticity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class ExamRealTopicTestActivity_ViewBinding<T extends ExamRealTopicTestActivity> implements Unbinder {

    protected T target;

    /**
     * Kept so unbind can remove the listeners. The back view has no field on the target and is
     * reachable only through realTopicBackView.
     */
    private View realClassificationLayoutView;
    private View realSortLayoutView;
    private View realFilterLayoutView;
    private View realTopicBackView;

    public ExamRealTopicTestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted text names the field in that error message.
        target.realClassificationText = Utils.findRequiredViewAsType(source, R.id.real_classification_text, "field 'realClassificationText'", TextView.class);
        target.realClassificationImage = Utils.findRequiredViewAsType(source, R.id.real_classification_image, "field 'realClassificationImage'", ImageView.class);
        target.realSortText = Utils.findRequiredViewAsType(source, R.id.real_sort_text, "field 'realSortText'", TextView.class);
        target.realSortImage = Utils.findRequiredViewAsType(source, R.id.real_sort_image, "field 'realSortImage'", ImageView.class);
        target.realFilterText = Utils.findRequiredViewAsType(source, R.id.real_filter_text, "field 'realFilterText'", TextView.class);
        target.realFilterImage = Utils.findRequiredViewAsType(source, R.id.real_filter_image, "field 'realFilterImage'", ImageView.class);
        target.realTopicRecyclerView = Utils.findRequiredViewAsType(source, R.id.real_topic_recyclerView, "field 'realTopicRecyclerView'", RecyclerView.class);
        target.examListRefresh = Utils.findRequiredViewAsType(source, R.id.exam_list_refresh, "field 'examListRefresh'", BGARefreshLayout.class);
        // Only a plain View is needed here, so no cast is done.
        target.realExamTitleBottomLine = Utils.findRequiredView(source, R.id.real_exam_title_bottom_line, "field 'realExamTitleBottomLine'");


        View view;
        // The view is fetched as a plain View first so that one reference can both be cast for the
        // field and receive the click listener.
        view = Utils.findRequiredView(source, R.id.real_classification_layout, "field 'realClassificationLayout' and method 'onViewClicked'");
        target.realClassificationLayout = Utils.castView(view, R.id.real_classification_layout, "field 'realClassificationLayout'", LinearLayout.class);
        realClassificationLayoutView = view;
        // Butterknife's debouncing listener ignores further clicks until the main thread has
        // posted back after the current one. A quick double tap therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share one handler, so the activity must tell them apart by p0's
                // id.
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.real_sort_layout, "field 'realSortLayout' and method 'onViewClicked'");
        target.realSortLayout = Utils.castView(view, R.id.real_sort_layout, "field 'realSortLayout'", LinearLayout.class);
        realSortLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.real_filter_layout, "field 'realFilterLayout' and method 'onViewClicked'");
        target.realFilterLayout = Utils.castView(view, R.id.real_filter_layout, "field 'realFilterLayout'", LinearLayout.class);
        realFilterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // The back view is bound only for its click. Its description therefore mentions only the
        // method.
        view = Utils.findRequiredView(source, R.id.real_topic_back, "method 'onViewClicked'");
        realTopicBackView = view;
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
        // A second unbind fails here, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.realClassificationText = null;
        target.realClassificationImage = null;
        target.realSortText = null;
        target.realSortImage = null;
        target.realFilterText = null;
        target.realFilterImage = null;
        target.realTopicRecyclerView = null;
        target.examListRefresh = null;
        target.realExamTitleBottomLine = null;
        target.realClassificationLayout = null;
        target.realSortLayout = null;
        target.realFilterLayout = null;

        // The anonymous listeners capture the final target. Clearing them stops these views from
        // keeping the activity reachable.
        realClassificationLayoutView.setOnClickListener(null);
        realClassificationLayoutView = null;

        realSortLayoutView.setOnClickListener(null);
        realSortLayoutView = null;

        realFilterLayoutView.setOnClickListener(null);
        realFilterLayoutView = null;

        realTopicBackView.setOnClickListener(null);
        realTopicBackView = null;

        // This is done last, because it is also the marker checked at the top of unbind.
        this.target = null;
    }
}
