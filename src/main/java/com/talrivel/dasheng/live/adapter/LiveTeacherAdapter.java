/*
 * A RecyclerView adapter that lists a live course's teachers, showing each teacher's name,
 * description and large portrait loaded with Glide. It starts with an empty list. refer replaces
 * the data and redraws every row.
 */
package com.talrivel.dasheng.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.live.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveTeacherAdapter extends RecyclerView.Adapter<LiveTeacherAdapter.LiveTeacher> {

    private Context context;
    private List<LiveforDetailsBean.EntityBean.TeacherListBean> teacherList=new ArrayList<>();

    @Override
    public LiveTeacher onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent's context is captured here and used later by Glide in onBindViewHolder.
        // Binding always follows creation, so it is set before first use.
        context = viewGroup.getContext();
        // With a null root, the layout_ attributes on the item's root view are not applied when it
        // is inflated.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_teacher, null, false);
        return new LiveTeacher(inflate);
    }

    @Override
    public void onBindViewHolder(LiveTeacher liveTeacher, int i) {
        liveTeacher.teacher_name.setText(teacherList.get(i).getTeacherName());
        liveTeacher.teacher_content.setText(teacherList.get(i).getDepict());
        // The portrait URL comes from the chain getImageMap().getPcUrlMap().getLarge().
        Glide.with(context).load(teacherList.get(i).getImageMap().getPcUrlMap().getLarge()).into(liveTeacher.head_image);
    }

    @Override
    public int getItemCount() {
        return teacherList.size();
    }

    public class LiveTeacher extends RecyclerView.ViewHolder {
        private CircleImageView head_image;
        private TextView teacher_name;
        private TextView teacher_content;
        public LiveTeacher(View itemView) {
            super(itemView);
             head_image = (CircleImageView) itemView.findViewById(R.id.head_image);
            teacher_name = (TextView) itemView.findViewById(R.id.teacher_name);
            teacher_content = (TextView) itemView.findViewById(R.id.teacher_content);
        }
    }
    /**
     * The passed list itself is stored, not a copy. notifyDataSetChanged then rebinds all visible
     * rows.
     */
    public void refer(List<LiveforDetailsBean.EntityBean.TeacherListBean> teacherList){
        this.teacherList=teacherList;
        notifyDataSetChanged();
    }
}
