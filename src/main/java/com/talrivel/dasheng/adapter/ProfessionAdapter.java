/*
 * Shows subject directory entries as an image with a caption and starts a new screen when an image
 * is tapped. refer replaces the list and redraws everything. The Context kept from
 * onCreateViewHolder is the one later used to start the activity, and the tapped position decides
 * which activity opens.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.PrimarySchoolActivity;
import com.talrivel.dasheng.activity.SecondaryActivity;
import com.talrivel.dasheng.entity.DirectoryBean;

import java.util.List;

public class ProfessionAdapter extends RecyclerView.Adapter<ProfessionAdapter.Profession> {
    private List<DirectoryBean.EntityBean> list;

    /**
     * Taken from the parent in onCreateViewHolder. Only the click handlers use it, to launch
     * activities, and a view holder always exists before any of its rows can be tapped.
     */
    private Context context;


    @Override
    public Profession onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_profession, null, false);
        context = viewGroup.getContext();
        return new Profession(view);
    }

    @Override
    public void onBindViewHolder(final Profession profession, final int i) {
        // getImageMap() must be non-null for every entry, since both log calls dereference it
        // before the caption is set.
        Log.e("ggggg6", list.get(i).getImageMap().getUrl());
        Log.e("ggggg7", list.get(i).getImageMap().getCreateTime());

        profession.profession_text.setText(list.get(i).getSubjectName());

        profession.profession_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the last item opens the primary school page, all others the secondary page
                if (i == list.size() - 1) {
                    // Example: with five entries, position 4 opens PrimarySchoolActivity and
                    // positions 0 to 3 open SecondaryActivity. list.size() is read at tap time, so
                    // after refer swaps the list the last row is judged against the new size.
                    Intent intent = new Intent(context, PrimarySchoolActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SecondaryActivity.class);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Profession extends RecyclerView.ViewHolder {
        ImageView profession_image;
        TextView profession_text;

        public Profession(View itemView) {

            super(itemView);
            profession_image = (ImageView) itemView.findViewById(R.id.profession_image);
            profession_text = (TextView) itemView.findViewById(R.id.profession_text);
        }
    }

    public void refer(List<DirectoryBean.EntityBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }




}
