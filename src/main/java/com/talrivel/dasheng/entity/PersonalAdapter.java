/*
 * Shows a list of course entries as RecyclerView rows. refer stores the list and asks for a full
 * rebind, getItemCount reports its size, and onBindViewHolder fills each row with title, lesson
 * count, label, price, course-type badge and a nested horizontal list of teachers. The holder
 * records the badge's layout colours and background when it is created, and each bind restores
 * them before styling. Tapping a row opens LiveDetailsActivity when the key is LIVE and
 * CourseDetailActivity otherwise. refer has to run before the RecyclerView asks for the count,
 * because the list field starts as null.
 */
package com.talrivel.dasheng.entity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
import com.talrivel.dasheng.util.Constant;

import java.util.List;

public class PersonalAdapter extends RecyclerView.Adapter<PersonalAdapter.personal> {
    private BusinessAdapter businessAdapter;

    /**
     * Looks up each row view once, so later binds reuse the references instead of searching the
     * view tree again.
     */
    public class personal extends RecyclerView.ViewHolder {
        TextView person_title;
        TextView person_hour;
        TextView person_num;
        RecyclerView person_recycler;
        TextView person_text;
        LinearLayout personal_linear;
        LinearLayout person_linear;
        TextView person_teacher;         //没有老师显示
        TextView headline_text;
        ColorStateList person_text_colors;
        Drawable person_linear_background;

        public personal(View itemView) {
            super(itemView);
            person_title =  itemView.findViewById(R.id.person_title);
            person_hour =  itemView.findViewById(R.id.person_hour);
            person_num =  itemView.findViewById(R.id.person_num);
            person_recycler =  itemView.findViewById(R.id.person_recycler);
            person_text =  itemView.findViewById(R.id.person_text);
            personal_linear = itemView.findViewById(R.id.personal_linear);
            person_linear = itemView.findViewById(R.id.person_linear);
            person_teacher = itemView.findViewById(R.id.person_teacher);
            headline_text = itemView.findViewById(R.id.headline_text);
            // Taken in the constructor, before any bind has styled the badge, so these are the
            // values the layout itself gave the row.
            person_text_colors = person_text.getTextColors();
            person_linear_background = person_linear.getBackground();


        }
    }

    /**
     * Set in onCreateViewHolder and used by every bind for the layout manager, the green drawable
     * and starting activities, so a row can only be bound after one has been created.
     */
    private Context context;
    private List<LiveCourBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean> selectCourseListBeanList;
    /**
     * Overwritten by each bind of a row that has teachers; it only carries that list into the
     * row's new BusinessAdapter.
     */
    private List<LiveCourBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean.TeacherListBeanX> teacherListBeanXList;

    @NonNull
    @Override
    public personal onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the layout_ attributes on the root of
        // adapter_personal apply to the inflated view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_personal, parent, false);
        // Each new holder puts a new BusinessAdapter in this field, and every bind replaces it
        // with one for its own row.
        businessAdapter = new BusinessAdapter();
        context = parent.getContext();
        return new personal(view);
    }

    @Override
    public void onBindViewHolder(@NonNull personal holder, final int position) {

        holder.person_title.setText(selectCourseListBeanList.get(position).getCourseName());
        holder.person_hour.setText("课时数" + selectCourseListBeanList.get(position).getNodeNum());

        // When the label is null the text is cleared, so a recycled row does not keep the label
        // from its earlier bind.
        if (selectCourseListBeanList.get(position).getSysSubjectLabel() != null) {
            holder.headline_text.setText(selectCourseListBeanList.get(position).getSysSubjectLabel().getLabelName());
        } else {
            holder.headline_text.setText("");
        }

        // The free-or-paid choice reads getOrPrice, but the amount shown comes from getRealPrice.
        // An orPrice of 0 shows 免费 whatever the real price is; an orPrice of 50 with a realPrice
        // of 30 shows ￥30.
        if (selectCourseListBeanList.get(position).getOrPrice() == 0) {
            holder.person_num.setText("免费");
        } else {
            holder.person_num.setText("￥" + selectCourseListBeanList.get(position).getRealPrice());
        }

        // A new horizontal manager replaces the one a recycled row already had.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.person_recycler.setLayoutManager(manager);

        //为空时候显示，否则隐藏
        if (selectCourseListBeanList.get(position).getTeacherList() != null) {
            teacherListBeanXList = selectCourseListBeanList.get(position).getTeacherList();
            businessAdapter = new BusinessAdapter();
            businessAdapter.refer(teacherListBeanXList);
            holder.person_recycler.setAdapter(businessAdapter);
            // A non-null but empty teacher list also takes this branch, so the row shows an empty
            // strip and hides the no-teacher text.
            holder.person_teacher.setVisibility(View.GONE);
        } else {
            // Removing the adapter stops a recycled row from showing the teachers of the course it
            // held before.
            holder.person_recycler.setAdapter(null);
            holder.person_teacher.setVisibility(View.VISIBLE);
        }
        // Every row starts from the layout's colour and background, and only VIDEO turns them
        // green. LIVE sets the text only, and any other key clears the text of person_text. A
        // null key throws here.
        holder.person_text.setTextColor(holder.person_text_colors);
        holder.person_linear.setBackgroundDrawable(holder.person_linear_background);
        if (selectCourseListBeanList.get(position).getCourseTypeKey().equals("VIDEO")) {
            holder.person_text.setText("录播");
            holder.person_text.setTextColor(Color.parseColor("#47D9C0"));
            // The drawable is loaded from the application's resources on every VIDEO bind.
            Drawable drawable = context.getApplicationContext().getResources().getDrawable(R.drawable.round_green);
            holder.person_linear.setBackgroundDrawable(drawable);
        } else if (selectCourseListBeanList.get(position).getCourseTypeKey().equals("LIVE")) {
            holder.person_text.setText("直播");
        } else {
            holder.person_text.setText("");
        }

        // A new listener is set on each bind and captures the bound position, so a tap reads
        // whatever entry is at that index of the list at tap time.
        holder.personal_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only LIVE sends the course id alone; VIDEO, an empty key and any other key go to
                // the course detail screen with more extras.
                if ((selectCourseListBeanList.get(position)).getCourseTypeKey().equals("LIVE")) {
                    Intent intent = new Intent(context, LiveDetailsActivity.class);
                    intent.putExtra(Constant.COURSEID, (selectCourseListBeanList.get(position)).getId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra(Constant.COURSEID, (selectCourseListBeanList.get(position)).getId());
                    intent.putExtra(Constant.COURSE_TYPE_KEY, (selectCourseListBeanList.get(position)).getCourseTypeKey());
                    // Follows getImageMap and then getMobileUrlMap; if either returns null, the
                    // tap throws before the activity starts.
                    intent.putExtra(Constant.COURSE_IMG_KEY, (selectCourseListBeanList.get(position)).getImageMap().getMobileUrlMap().getLarge());
                    intent.putExtra(Constant.COURSE_NAME, (selectCourseListBeanList.get(position)).getCourseName());
                    // The status is sent as a string, so a status of 1 arrives as "1".
                    intent.putExtra("is_sold_out", "" + (selectCourseListBeanList.get(position)).getStatus());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list that refer stored, so calling this before refer throws.
        return selectCourseListBeanList.size();
    }

    /**
     * Stores the caller's list itself rather than a copy. Later edits to that list are shown only
     * after another notify call.
     */
    public void refer(List<LiveCourBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean> selectCourseListBeanList) {
        this.selectCourseListBeanList = selectCourseListBeanList;
        notifyDataSetChanged();
    }
}
