/*
 * Lists a subject's courses as cards. Each card shows the course name, a valid-days line, a price
 * that reads as free at 0.0, a type label, and a horizontal nested list of teachers fed by its own
 * AccountAdapter. A tap opens the live detail screen for LIVE courses and the course detail screen
 * for every other type. refer replaces the course list and redraws, and it must run before layout
 * because the count reads the list directly. The context saved at holder creation serves both the
 * nested layout manager and the clicks.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.entity.DimensionalBean;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
import com.talrivel.dasheng.util.Constant;

import java.util.List;

public class FicationAdapter extends RecyclerView.Adapter<FicationAdapter.Fication> {
    //带有老师
    private List<DimensionalBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean> selectCourseListBeanList;
    /**
     * Holds the teacher list of the most recently bound row only. Each bind passes it straight to
     * that row's nested adapter.
     */
    private List<DimensionalBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean.TeacherListBeanX> teacherListBeanXList;
    private AccountAdapter accountAdapter;
    private Context context;
    @Override
    public Fication onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_personal,null,false);
        // This field is replaced each time a holder is created. Each bind gives its nested list
        // its own instance.
        accountAdapter = new AccountAdapter();
        context = parent.getContext();
        return new Fication(view);
    }

    @Override
    public void onBindViewHolder(Fication fication, final int position) {
        fication.person_title.setText(selectCourseListBeanList.get(position).getCourseName());
        fication.person_hour.setText("课时数   "+selectCourseListBeanList.get(position).getValidDay());
        if (selectCourseListBeanList.get(position).getRealPrice()==0.0){
            fication.person_num.setText("免费");
        }else {
            fication.person_num.setText("￥"+selectCourseListBeanList.get(position).getRealPrice());
        }
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fication.person_recycler.setLayoutManager(manager);
        // A non-null teacher list hides the no-teacher text and gives the nested list a new
        // adapter, even when the list is empty. A null list shows the text instead.
        if (selectCourseListBeanList.get(position).getTeacherList()!=null){
            teacherListBeanXList=selectCourseListBeanList.get(position).getTeacherList();
            AccountAdapter accountAdapter = new AccountAdapter();
            accountAdapter.refer(teacherListBeanXList);
            fication.person_teacher.setVisibility(View.GONE);
            fication.person_recycler.setAdapter(accountAdapter);
        }else {
            fication.person_teacher.setVisibility(View.VISIBLE);
        }
        // Only VIDEO and LIVE set a type label. Other keys clear it.
        if (selectCourseListBeanList.get(position).getCourseTypeKey().equals("VIDEO")){
            fication.person_text.setText("录播");
        }else if (selectCourseListBeanList.get(position).getCourseTypeKey().equals("LIVE")){
            fication.person_text.setText("直播");
        }else {
            fication.person_text.setText("");
        }
        // The click reads the list at click time, using the position fixed at bind time.
        fication.personal_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LIVE courses pass only the course id. Every other key, including ones with no
                // label, goes to the course detail screen with the id, type key, large mobile
                // image URL, name and status text.
                if (selectCourseListBeanList.get(position).getCourseTypeKey().equals("LIVE")) {
                    //直播
                    Intent intent = new Intent(context, LiveDetailsActivity.class);
                    intent.putExtra(Constant.COURSEID, selectCourseListBeanList.get(position).getId());
                    context.startActivity(intent);
                }else {
                    //录播
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra(Constant.COURSEID,selectCourseListBeanList.get(position).getId());
                    intent.putExtra(Constant.COURSE_TYPE_KEY,selectCourseListBeanList.get(position).getCourseTypeKey());
                    intent.putExtra(Constant.COURSE_IMG_KEY,selectCourseListBeanList.get(position).getImageMap().getMobileUrlMap().getLarge());
                    intent.putExtra(Constant.COURSE_NAME,selectCourseListBeanList.get(position).getCourseName());
                    // The status is turned into a string with + "" and sent under "is_sold_out".
                    intent.putExtra("is_sold_out",selectCourseListBeanList.get(position).getStatus()+"");
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return selectCourseListBeanList.size();
    }

    /**
     * Keeps a reference to the caller's list, so a later change to it appears only after another
     * notify.
     */
    public void refer(List<DimensionalBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean>selectCourseListBeanList){
        this.selectCourseListBeanList=selectCourseListBeanList;
        notifyDataSetChanged();
    }
    /**
     * Caches the card's views so each bind sets them without looking them up again.
     */
    public class Fication extends RecyclerView.ViewHolder{

            TextView person_title;//课程名
            TextView person_hour;//课时数
            TextView person_num;//价格
            /**
             * Hosts the teacher row. Its layout manager is replaced on every bind, and its adapter
             * whenever the row has a teacher list.
             */
            RecyclerView person_recycler;
            LinearLayout personal_linear;
            TextView person_text;//课程类型
            TextView person_teacher;//没有老师的时候显示此文本内容
        public Fication(View itemView) {
                super(itemView);
                person_title=(TextView)itemView.findViewById(R.id.person_title);
                person_hour=(TextView)itemView.findViewById(R.id.person_hour);
                person_num=(TextView)itemView.findViewById(R.id.person_num);
                person_recycler=(RecyclerView)itemView.findViewById(R.id.person_recycler);
                personal_linear=(LinearLayout)itemView.findViewById(R.id.personal_linear);
                person_text=(TextView)itemView.findViewById(R.id.person_text);
                person_teacher=(TextView)itemView.findViewById(R.id.person_teacher);
            }
        }
}
