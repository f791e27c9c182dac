/*
 * Shows a note's text and creation time in each row, from a list handed over through refer. The
 * list is held by reference, and every call to refer redraws all rows.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.NoteBean;

import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteView> {
/**
 * Stays null until refer runs; getItemCount calls size on it, so refer must be called before the
 * RecyclerView asks for items or a NullPointerException follows.
 */
private List<NoteBean.EntityBean.ListBean>entityBeanList;

    private Context context;
    @Override
    public NoteView onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent the root's layout_ attributes are ignored, so the row uses default
        // layout parameters.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_note,null,false);
        context=viewGroup.getContext();
        return new NoteAdapter.NoteView(view);
    }

    @Override
    public void onBindViewHolder(NoteView noteView, int position) {
        noteView.text_note.setText(entityBeanList.get(position).getNote());
        noteView.text_time.setText(entityBeanList.get(position).getCreateTime());

    }


    @Override
    public int getItemCount() {
        return entityBeanList.size();
    }
    /**
     * Replaces the reference, without copying the list, and rebinds every row; later changes to
     * the caller's list show only after another notify call.
     */
    public void refer(  List<NoteBean.EntityBean.ListBean> entityBeanList){
        this.entityBeanList=entityBeanList;
        notifyDataSetChanged();
    }

    public class NoteView extends RecyclerView.ViewHolder {
        TextView text_note,text_time;
        public NoteView(View itemView) {
            super(itemView);
            text_note=itemView.findViewById(R.id.text_note);
            text_time=itemView.findViewById(R.id.text_time);

        }
    }
}
