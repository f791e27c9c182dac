/*
 * Shows a single-choice list of subjects, each row a name and a checkbox, and keeps the chosen
 * position in mSelectedPos, where -1 means none. A tap checks the tapped row at once and asks the
 * previously chosen row to rebind with a payload. A payload rebind only recomputes the checkbox;
 * the full bind that sets the name runs only without a payload. getSelectedPos passes the choice
 * to the caller.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.VocationNewEntity;

import java.util.ArrayList;
import java.util.List;

public class GuideChooseLessonOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int mSelectedPos = -1;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<VocationNewEntity.chilllBean> mList;

    public GuideChooseLessonOneAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mList=new ArrayList<>();
    }
    
    /**
     * Replaces the list without notifying, so rows change only once the adapter is refreshed;
     * mSelectedPos keeps its old value.
     */
    public void setDataSource(List<VocationNewEntity.chilllBean> list){
        mList=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(mInflater.inflate(R.layout.item_guide_choose_lesson_list, parent, false));
    }

    /**
     * Left empty because the payload overload below does all the binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads){
        final ContactHolder contact=(ContactHolder) holder;
        // An empty payload list means a full bind; a payload, as posted for the old selection,
        // skips setting the name again.
        if(payloads.isEmpty()){
            String subjectName=mList.get(position).getSubjectName();
            contact.subjectName.setText(subjectName);

        }
        contact.checkBox.setChecked(mSelectedPos==position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen does nothing, so tapping it again does
                // not clear the choice.
                if(mSelectedPos != position) {
                    contact.checkBox.setChecked(true);
                    //刷新原先钩选的item位置
                    if (mSelectedPos != -1) {
                        // The rebind runs later, after mSelectedPos already holds the new
                        // position, so the old row then computes itself as unchecked.
                        notifyItemChanged(mSelectedPos,0);
                    }

                    //设置刷新当前钩选的item位置
                    mSelectedPos = position;

                }
            }
        });
    }
    public int getSelectedPos(){
        return mSelectedPos;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView subjectName;

        public ContactHolder(View itemView) {
            super(itemView);
            //在item的view中找出checkBox和subjectName

            checkBox = (CheckBox) itemView.findViewById(R.id.item_guide_choose_lesson_ckb);
            subjectName= (TextView) itemView.findViewById(R.id.item_guide_choose_lesson_subjectName);
        }
    }
}
