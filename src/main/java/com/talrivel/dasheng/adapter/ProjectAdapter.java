/*
 * Shows label entries in a RecyclerView and forwards taps and long presses to one host listener.
 * refer swaps in new labels together with a number and a name that travel with every tap. Each
 * click reports the tapped label's subject id plus those two shared values, while a long press
 * reports the label's own id instead. thisPosition is only stored and returned for the host; this
 * class never reads it.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.TabulatedBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.Project> {


    /**
     * Starts empty so getItemCount returns 0 before the first refer.
     */
    private List<TabulatedBean.EntityBean.LabelListBean> list = new ArrayList<>();

    private Context context;
    private OnItemClickListener onRecyclerViewItemClickListener;

    /**
     * num and name are set only by refer and are the same for every row; they are passed unchanged
     * in each click callback.
     */
    private int num;

    private String name;

    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public void setOnRecyclerViewItemClickListener(ProjectAdapter.OnItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public Project onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_project, null, false);
        return new Project(view);
    }

    @Override
    public void onBindViewHolder(Project project, final int i) {
        project.project_text.setText(list.get(i).getLabelName());
        project.project_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is the label's subject id and the second the num from refer,
                // following the call order rather than the parameter names in OnItemClickListener.
                onRecyclerViewItemClickListener.onClicke(list.get(i).getSubjectId(), num, name);
            }
        });

        project.project_linear.setOnLongClickListener(v -> {
            onRecyclerViewItemClickListener.onLongClick(list.get(i).getId());
            // Returning false leaves the long press unconsumed, so Android also delivers the
            // normal click on release and onClicke runs after onLongClick.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refer(List<TabulatedBean.EntityBean.LabelListBean> data, int num, String name) {
        this.list = data;
        this.num = num;
        this.name = name;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClicke(int num, int id, String name);
        void onLongClick(int id);
    }

    public class Project extends RecyclerView.ViewHolder {
        TextView project_text;
        LinearLayout project_linear;

        public Project(View itemView) {
            super(itemView);
            project_text = (TextView) itemView.findViewById(R.id.project_text);
            project_linear = (LinearLayout) itemView.findViewById(R.id.project_linear);
        }
    }

}
