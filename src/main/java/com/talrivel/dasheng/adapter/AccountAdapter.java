/*
 * Shows a list of teachers as rows, each with a name and an image, in a RecyclerView. The list is
 * handed in through refer, which swaps the reference and redraws every row. onCreateViewHolder
 * inflates the row layout and records the parent's context. onBindViewHolder fills a row from the
 * item at its position, and getItemCount reports the list size.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.DimensionalBean;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.Account> {

    private Context context;
    /**
     * Holds the list passed to refer; getItemCount and onBindViewHolder both read it, so refer
     * must be called before the RecyclerView asks for items.
     */
    private List<DimensionalBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean.TeacherListBeanX> teacherListBeanXList;


    @Override
    public Account onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_business, null, false);
        context = viewGroup.getContext();
        return new Account(inflate);
    }

    @Override
    public void onBindViewHolder(Account account, int i) {
        // Appending an empty string turns a null teacher name into the text "null" rather than
        // passing null to setText.
        account.business_name.setText(teacherListBeanXList.get(i).getTeacherName()+"");

        // Without an image map, the image view is cleared.
        if(teacherListBeanXList.get(i).getImageMap()!=null){

            //    图片
            account.business_img.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,teacherListBeanXList.get(i).getImageMap().getMobileUrlMap().getLarge()));
        }else {
            // The cast selects the Uri overload of setImageURI, since a bare null would match more
            // than one overload.
            account.business_img.setImageURI((android.net.Uri) null);
        }

    }



    @Override
    public int getItemCount() {
        return  teacherListBeanXList.size();
    }

    public class Account extends RecyclerView.ViewHolder{

        SimpleDraweeView business_img;      //图片

        TextView business_name;
        public Account(View itemView) {super(itemView);

            business_img = itemView.findViewById(R.id.business_img);    //图片

            business_name = itemView.findViewById(R.id.business_name);

        }
    }
    /**
     * Keeps the caller's list by reference instead of copying it, then notifyDataSetChanged
     * rebinds all rows.
     */
    public void refer(List<DimensionalBean.EntityBean.ChildSubjectCourseBean.SelectCourseListBean.TeacherListBeanX> teacherListBeanXList) {
        this.teacherListBeanXList = teacherListBeanXList;
        this.notifyDataSetChanged();
    }


}
