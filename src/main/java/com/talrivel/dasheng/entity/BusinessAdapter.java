/*
 * Binds a list of teachers to RecyclerView rows, showing each teacher's name and large mobile
 * image. The caller passes the list through refer, which stores it and redraws every row.
 * onBindViewHolder and getItemCount read that same list.
 */
package com.talrivel.dasheng.entity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class BusinessAdapter  extends RecyclerView.Adapter<BusinessAdapter.Business>{
    private List<LiveCourBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean.TeacherListBeanX> teacherListBeanXList;
    private Context context;

    @Override
    public Business onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null root means the layout parameters on the root of adapter_business
        // are not applied.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_business,null,false);
        context = viewGroup.getContext();
        return new Business(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Business business, int i) {
        business.business_name.setText(teacherListBeanXList.get(i).getTeacherName()+"");
        if (teacherListBeanXList.get(i).getImageMap() != null){
            // Only imageMap is null-checked, so getMobileUrlMap() must be non-null whenever
            // imageMap is present.
            business.business_img.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,teacherListBeanXList.get(i).getImageMap().getMobileUrlMap().getLarge()));
        } else {
            // Clearing the image stops a recycled row from showing the previous teacher's picture.
            business.business_img.setImageURI((android.net.Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        // The list starts null, so refer must run before the RecyclerView asks for a count.
        return teacherListBeanXList.size();
    }

    public void refer(List<LiveCourBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean.TeacherListBeanX> teacherListBeanXList){
        this.teacherListBeanXList = teacherListBeanXList;
        notifyDataSetChanged();
    }

    public class Business extends RecyclerView.ViewHolder{
        SimpleDraweeView business_img;
        TextView business_name;
        public Business(@NonNull View itemView) {
            super(itemView);
            business_img = itemView.findViewById(R.id.business_img);
            business_name = itemView.findViewById(R.id.business_name);
        }
    }
}
