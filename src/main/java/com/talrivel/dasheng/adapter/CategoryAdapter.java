/*
 * Shows subject categories as an icon with a title. refer swaps in the category list and redraws.
 * Each row loads the item's image URL into the icon with Glide and sets the subject name.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.DirectoryBean;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Category> {

    private Context context;
    private List<DirectoryBean.EntityBean.ChildSubjectListBean> childSubjectListBeans;


    @Override
    public Category onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_new_type, null, false);
        // onBindViewHolder hands this context to Glide; RecyclerView creates a holder before any
        // bind, so the field is set by then.
        context = viewGroup.getContext();
        return new Category(inflate);
    }

    @Override
    public void onBindViewHolder(Category category, int i) {

        // Glide.with(context) ties the load to that context's lifecycle, so requests stop when it
        // is destroyed.
        Glide.with(context).load(childSubjectListBeans.get(i).getImageMap().getUrl())
                .into(category.icon);

        category.course_title.setText(childSubjectListBeans.get(i).getSubjectName());

    }

    @Override
    public int getItemCount() {
        return childSubjectListBeans.size();
    }

    public class Category extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView course_title;


        public Category(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);     //图标
            course_title = itemView.findViewById(R.id.course_title);    //标题


        }
    }


    /**
     * Keeps the caller's list by reference, so later changes to it show after the next notify.
     */
    public void refer(List<DirectoryBean.EntityBean.ChildSubjectListBean> childSubjectListBeans) {
        this.childSubjectListBeans = childSubjectListBeans;
        this.notifyDataSetChanged();
    }


}
