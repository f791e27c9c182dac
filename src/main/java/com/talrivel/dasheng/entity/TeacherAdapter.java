/*
 * Shows one row per child subject, each row holding its own vertical nested RecyclerView of that
 * subject's selected courses. Data arrives through refer, which swaps in the whole list and
 * redraws every row. onBindViewHolder reads the row's course list, shows date_finvation only when
 * that list is empty, gives the list to a fresh PersonalAdapter and sets the subject name. A click
 * on the row's fivation_linear passes the subject's id to the listener registered with
 * setClassify.
 */
package com.talrivel.dasheng.entity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.Teacher> {

    /**
     * Row-click callback. OnListener receives the id of the clicked subject, not its position.
     */
    public interface onClassify {
        void OnListener(int id);
    }

    public void setClassify(onClassify listener) {
        this.listener = listener;
    }

    /**
     * Null until setClassify is called, and clicks do nothing in the meantime.
     */
    private onClassify listener;
    private Context context;
    /**
     * The source of the rows. It stays null until refer is called, and getItemCount reads its size
     * directly, so refer must run before the adapter is attached.
     */
    private List<LiveCourBean.EntityBean.ChildSubjectCourseBean> childSubjectCourseBeanList;
    /**
     * Overwritten on every bind with the list of the row being bound. After a bind it holds only
     * that last row's list.
     */
    private List<LiveCourBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean> selectCourseListBeanList;
    private PersonalAdapter personalAdapter;

    @Override
    public Teacher onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the root's layout_ attributes in
        // adapter_fivation apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fivation, parent, false);
        context = parent.getContext();
        // This field is replaced on every new holder and again on every bind, so each row gets
        // its own instance.
        personalAdapter = new PersonalAdapter();
        return new Teacher(view);
    }

    @Override
    public void onBindViewHolder(final Teacher teacher, final int position) {
        // Each bind sets a new vertical LinearLayoutManager on the nested list, replacing the one
        // from any earlier bind of that holder.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        teacher.fivation_recy.setLayoutManager(manager);
        selectCourseListBeanList = childSubjectCourseBeanList.get(position).getSelectCourseList();
        // Calls size() on the row's list, so getSelectCourseList must not return null. For
        // example, 0 courses shows date_finvation, and 3 courses hides it.
        if (selectCourseListBeanList.size() != 0) {
            teacher.date_finvation.setVisibility(View.GONE);
        } else {
            teacher.date_finvation.setVisibility(View.VISIBLE);
        }
        personalAdapter = new PersonalAdapter();
        personalAdapter.refer(selectCourseListBeanList);
        teacher.fivation_recy.setAdapter(personalAdapter);
        teacher.fivation_text.setText(childSubjectCourseBeanList.get(position).getSubjectName());

        teacher.fivation_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnListener(childSubjectCourseBeanList.get(position).getId());
                }
            }
        });
    }

    /**
     * Keeps the given list by reference and redraws every row. Later changes to that list appear
     * only after another notify call.
     */
    public void refer(List<LiveCourBean.EntityBean.ChildSubjectCourseBean> childSubjectCourseBeanList) {
        this.childSubjectCourseBeanList = childSubjectCourseBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return childSubjectCourseBeanList.size();
    }

    /**
     * Holds the four views of adapter_fivation, looked up once when the holder is built and reused
     * on each bind.
     */
    public class Teacher extends RecyclerView.ViewHolder {
        TextView fivation_text;
        RecyclerView fivation_recy;
        LinearLayout fivation_linear, date_finvation;

        public Teacher(View itemView) {
            super(itemView);
            fivation_text = (TextView) itemView.findViewById(R.id.fivation_text);
            fivation_recy = (RecyclerView) itemView.findViewById(R.id.fivation_recy);
            fivation_linear = (LinearLayout) itemView.findViewById(R.id.fivation_linear);
            date_finvation = (LinearLayout) itemView.findViewById(R.id.date_finvation);
        }
    }
}
