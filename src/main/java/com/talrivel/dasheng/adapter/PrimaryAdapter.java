/*
 * Shows a list of child subject courses as clickable text rows in a RecyclerView and reports which
 * row was tapped. The host supplies data through refer, which replaces the list and redraws every
 * row, and registers a click listener. Each bound row's text click passes that row's position and
 * course id to the listener.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.DimensionalBean;

import java.util.List;

public class PrimaryAdapter extends RecyclerView.Adapter<PrimaryAdapter.Primary> {

    /**
     * Set only by refer. getItemCount reads it directly, so refer must run before the adapter is
     * laid out.
     */
    private List<DimensionalBean.EntityBean.ChildSubjectCourseBean> courseBeanList;

    private Context context;

    @Override
    public Primary onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_course, null, false);
        context = viewGroup.getContext();
        return new Primary(view);
    }

    public void setOnRecyclerViewItemClickListener(PrimaryAdapter.OnItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    private PrimaryAdapter.OnItemClickListener onRecyclerViewItemClickListener;

    @Override
    public void onBindViewHolder(Primary primary, final int i) {
        primary.course_text.setText(courseBeanList.get(i).getSubjectName());
        // The listener captures the bound position i, so a row rebound at another position gets a
        // new listener. onRecyclerViewItemClickListener must be set before any tap, since it is
        // called without a check.
        primary.course_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerViewItemClickListener.onClicke(i, courseBeanList.get(i).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseBeanList.size();
    }

    public class Primary extends RecyclerView.ViewHolder {

        TextView course_text;

        public Primary(View itemView) {
            super(itemView);
            course_text = (TextView) itemView.findViewById(R.id.course_text);
        }
    }


    public void refer(List<DimensionalBean.EntityBean.ChildSubjectCourseBean> data) {
        this.courseBeanList = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClicke(int num, int id);
    }
}
