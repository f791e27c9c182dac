/*
 * Shows a list of subject names in a RecyclerView, one text row each. refer swaps in a new list
 * and redraws every row; until then the adapter reports no rows. Tapping a row's text passes that
 * row's position to the listener given to setOnRecyclerViewItemClickListener, which must be set
 * before any tap.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LiveCourBean;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter <CourseAdapter.Course>{

    private List<LiveCourBean.EntityBean.ChildSubjectCourseBean> courseBeanList;
    private Context context;
    @Override
    public Course onCreateViewHolder(ViewGroup viewGroup, int i) {
        //实例化 view
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_course, null, false);
        context = viewGroup.getContext();
        return new Course(view);
    }
    //点击事件
    private OnItemClickListener onRecyclerViewItemClickListener;
    public void setOnRecyclerViewItemClickListener(OnItemClickListener onItemClickListener) {
        onRecyclerViewItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onClicke(int poition);
    }

    @Override
    public void onBindViewHolder(Course course, final int i) {
        //赋值
        course.course_text.setText(courseBeanList.get(i).getSubjectName());
        course.course_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is the one from binding; refer rebinds every row, so it
                // stays in step with the list.
                onRecyclerViewItemClickListener.onClicke(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        //判断集合是否为空
       return courseBeanList == null ? 0 : courseBeanList.size();
    }

    /**
     * The list is stored by reference, so later outside changes to it reach the screen only after
     * another notify call.
     */
    public void refer(List<LiveCourBean.EntityBean.ChildSubjectCourseBean> listbean) {
        this.courseBeanList = listbean;
        notifyDataSetChanged();
    }

    /**
     * Holds the text view looked up once per inflated row, so binding does not search the view
     * tree again.
     */
    public class Course extends RecyclerView.ViewHolder {

        TextView course_text;
        public Course(View itemView) {
            super(itemView);
            course_text = itemView.findViewById(R.id.course_text);
        }
    }
}
