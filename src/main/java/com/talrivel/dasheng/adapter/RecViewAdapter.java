/*
 * Shows a list of subjects and marks as selected the one whose id equals thisPosition, giving it
 * the highlight text color on a white background; the rest get black text on a light background.
 * Despite its name, thisPosition holds a subject id, not a list index. refer replaces the list and
 * that id together and redraws every row. Clicks and long clicks report the list position and the
 * subject id to OnItemClickListener.
 */
package com.talrivel.dasheng.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.TabulatedBean;

import java.util.List;

/**
 * 描    述：学科
 */

public class RecViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Compared against each bean's getId() in onBindViewHolder. setThisPosition alone triggers no
     * redraw, so the change shows only after the caller notifies the adapter.
     */
    private int thisPosition;
    /**
     * Replaced whole by refer; getItemCount and onBindViewHolder read it directly.
     */
    private List<TabulatedBean.EntityBean> subjectListBeans;
    private OnItemClickListener onRecyclerViewItemClickListener;
    //刷新学科内容
    public void refer(List<TabulatedBean.EntityBean> subjectListBeans,int id) {
        thisPosition=id;
        this.subjectListBeans = subjectListBeans;
        notifyDataSetChanged();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
    }

    //接口回调item点击事件
    public void setOnRecyclerViewItemClickListener(OnItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_specialty, viewGroup, false);
        return new RecViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        RecViewViewHolder viewHolder1 = (RecViewViewHolder) viewHolder;
        if (viewHolder1 != null) {
            //渲染学科内容、加入学科背景颜色
            viewHolder1.titel.setText(subjectListBeans.get(position).getSubjectName());
            // Matching is by subject id, so the highlight follows the subject even if the list
            // order changes.
            if (subjectListBeans.get(position).getId() == getthisPosition()) {
                viewHolder1.titel.setTextColor(Color.parseColor("#15CFB7"));
                viewHolder1.specialty_linear.setBackgroundColor(Color.WHITE);
            } else {
                viewHolder1.titel.setTextColor(Color.BLACK);
                viewHolder1.specialty_linear.setBackgroundColor(Color.parseColor("#F8F9FB"));
            }
        }
        /**
         * item的点击监听
         */
        if (onRecyclerViewItemClickListener != null) {
            viewHolder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound, together with that
                    // subject's id and name.
                    onRecyclerViewItemClickListener.onClick(position,subjectListBeans.get(position).getId(),subjectListBeans.get(position).getSubjectName());
                }
            });
            viewHolder1.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                /**
                 * item的长按监听
                 */
                @Override
                public boolean onLongClick(View v) {
                    onRecyclerViewItemClickListener.onLongClick(position,subjectListBeans.get(position).getId());
                    // Returning false leaves the long press unconsumed, so the normal click can
                    // still fire on release.
                    return false;
                }
            });
        }

    }
    /**
     * 判断总数据的长度
     */
    @Override
    public int getItemCount() {
        return subjectListBeans.size();
    }
    class RecViewViewHolder extends RecyclerView.ViewHolder {
        private final TextView titel;
        private LinearLayout specialty_linear;
        public RecViewViewHolder(@NonNull View itemView) {
            super(itemView);
            titel = (TextView) itemView.findViewById(R.id.specialty_text);
            specialty_linear = (LinearLayout) itemView.findViewById(R.id.specialty_linear);
        }

    }
    public interface OnItemClickListener {
        void onClick(int position,int thisid,String subjectName);
        void onLongClick(int position,int thisid);
    }

}
