/*
 * Popup that lists subjects through CourseListClassificationAdapter and turns every pick,
 * including the fixed all entry, into a single callback carrying an id and a name.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.CourseListClassificationAdapter;
import com.talrivel.dasheng.entity.ClassifyBean;

import java.util.List;

/**
 * Description:(从标题下方展开的专业分类，点专业或其下的科目即按它筛选；“全部”回传 id 0)
 */
public class ClassificationPop extends SimplePop {
    private OnSubjectItemClickListener listener;

    /**
     * @param from 调用页面("course" 课程列表，"examreal" 真题列表)，两处展示相同
     */
    public ClassificationPop(Context context, List<ClassifyBean.EntityBean> subjects, String from) {
        super(context);
        // The all entry reports id 0, with the localized all_course string as its name.
        findViewById(R.id.pop_all).setOnClickListener(v -> choose(0, context.getString(R.string.all_course)));
        CourseListClassificationAdapter adapter = new CourseListClassificationAdapter(R.layout.item_pop_classification, subjects);
        // Adapter clicks go through choose too, so a subject pick and the all entry close the
        // popup and notify in the same way.
        adapter.setOnClassificationClickListener(this::choose);
        RecyclerView list = findViewById(R.id.pop_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    private void choose(int subjectId, String subjectName) {
        // The popup is dismissed before the listener runs; with no listener set, a pick only
        // closes it.
        dismiss();
        if (listener != null) listener.onSubjectItemClick(subjectId, subjectName);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_classification);
    }

    public void setOnSubjectItemClickListener(OnSubjectItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSubjectItemClickListener {
        void onSubjectItemClick(int subjectId, String subjectName);
    }
}
