/*
 * Shows subject groups, each row holding a title and a nested vertical RecyclerView of that
 * subject's courses. Every bind builds a fresh layout manager and FivationAdapter for the row, and
 * shows an empty-state view when the subject has no courses. Clicks flow outward through two host
 * callbacks: a tap on the row header sends the subject id to onClassify, and a tap inside the
 * nested list is relayed from FivationAdapter to onListener with all its course fields. refer
 * replaces the subject list and redraws every row.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.FivationAdapter;
import com.talrivel.dasheng.entity.TypeBean;

import java.util.List;

public class QualificationAdapter extends RecyclerView.Adapter<QualificationAdapter.Qualification> {


    private List<TypeBean.EntityBean.OtherSubjectCourseBean> otherSubjectCourseBeanList;

    /**
     * Overwritten on every bind, so it holds only the course list of the row bound most recently.
     * Per-row data lives in each row's own FivationAdapter.
     */
    private List<TypeBean.EntityBean.OtherSubjectCourseBean.SelectCourseListBean> selectCourseListBeanList;

    private Context context;

    /**
     * Like selectCourseListBeanList, this points at the most recently created nested adapter, not
     * at any particular row's adapter.
     */
    private FivationAdapter fivationAdapter;

    private onClassify listener;

    private onListener onlistener;

    public void setClassify(onClassify listener) {
        this.listener = listener;
    }

    public void setListener(onListener listener) {
        this.onlistener = listener;
    }


    @Override
    public Qualification onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the item root's XML layout params
        // from the parent without adding the view to it yet.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_fivation, viewGroup, false);
        context = viewGroup.getContext();

        fivationAdapter = new FivationAdapter();
        return new Qualification(view);
    }

    @Override
    public void onBindViewHolder(Qualification qualification, final int i) {
        //设置RecyclerView管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        qualification.fivation_recy.setLayoutManager(linearLayoutManager);
        selectCourseListBeanList = otherSubjectCourseBeanList.get(i).getSelectCourseList();
        // date_finvation acts as the empty-state view and is visible only when the subject has
        // zero courses.
        if (selectCourseListBeanList.size() != 0) {
            qualification.date_finvation.setVisibility(View.GONE);
        } else {
            qualification.date_finvation.setVisibility(View.VISIBLE);
        }
        // A new nested adapter per bind keeps a recycled row from showing the previous subject's
        // courses.
        fivationAdapter = new FivationAdapter();
        fivationAdapter.refer(selectCourseListBeanList);
        qualification.fivation_recy.setAdapter(fivationAdapter);

        fivationAdapter.setListener(new FivationAdapter.onListener() {
            @Override
            public void OnListener(int id, String course_type, String course_img_key, String courseName, String is_sold_out, String courseTypeKey, int addAgreement) {
                // Both relays read the host listener at tap time and skip it when null, so
                // setListener and setClassify may be called before or after binding.
                if (onlistener != null) {
                    onlistener.OnListener(id, course_type, course_img_key, courseName, is_sold_out, courseTypeKey,addAgreement);
                }
            }
        });
        qualification.fivation_text.setText(otherSubjectCourseBeanList.get(i).getSubjectName());
        qualification.fivation_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnListener(otherSubjectCourseBeanList.get(i).getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return otherSubjectCourseBeanList.size();
    }

    public class Qualification extends RecyclerView.ViewHolder {


        TextView fivation_text;

        RecyclerView fivation_recy;

        LinearLayout fivation_linear;

        LinearLayout date_finvation;


        public Qualification(View itemView) {
            super(itemView);
            fivation_text = (TextView) itemView.findViewById(R.id.fivation_text);
            fivation_recy = itemView.findViewById(R.id.fivation_recy);
            fivation_linear = itemView.findViewById(R.id.fivation_linear);
            date_finvation = itemView.findViewById(R.id.date_finvation);


        }
    }


    public void refer(List<TypeBean.EntityBean.OtherSubjectCourseBean> data) {
        this.otherSubjectCourseBeanList = data;
        notifyDataSetChanged();
    }

    public interface onClassify {
        void OnListener(int num);
    }

    public interface onListener {
        void OnListener(int id, String course_type, String course_img_key, String courseName, String is_sold_out, String courseTypeKey, int addAgreement);
    }


}
