/*
 * Single-choice list of subjects in which each row shows a name and a checkbox, and mSelectedPos
 * holds the one checked index. All binding runs in the payload overload: a full bind sets both
 * name and check state, while a partial bind only refreshes the checkbox. Clicking a new row
 * checks it at once and sends payload 0 to the previous row, so only that row's checkbox is
 * redrawn. getSelectedPos returns -1 when nothing has been chosen.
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
import com.talrivel.dasheng.entity.AllSubjectEntity;

import java.util.ArrayList;
import java.util.List;

public class LearningSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<AllSubjectEntity.EntityBean> mList;
    private LayoutInflater mInflater;
    /**
     * -1 means that no row is selected.
     */
    private int mSelectedPos = -1;

    public LearningSubAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }

    public void setDataSource(List<AllSubjectEntity.EntityBean> list) {
        // Swaps the list reference without notifying, so the caller must refresh the adapter
        // afterwards.
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new com.talrivel.dasheng.adapter.LearningSubAdapter.ContactHolder(mInflater.inflate(R.layout.item_guide_choose_lesson_list, parent, false));
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does not delegate
     * here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        final com.talrivel.dasheng.adapter.LearningSubAdapter.ContactHolder contact = (com.talrivel.dasheng.adapter.LearningSubAdapter.ContactHolder) holder;
        // An empty payload list means a full bind, and any payload means only the check state
        // changed.
        if (payloads.isEmpty()) {
            String subjectName = mList.get(position).getSubjectName();
            contact.subjectName.setText(subjectName);
            contact.checkBox.setChecked(mSelectedPos == position);
        } else {
            contact.checkBox.setChecked(mSelectedPos == position);
        }
        // The listener captures the position from bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: with row 2 selected, tapping row 5 checks row 5 and sets
                // mSelectedPos to 5. The queued rebind of row 2 then sees 2 != 5 and unchecks it.
                // Tapping the selected row again does nothing, so a choice cannot be cleared by
                // tapping.
                if (mSelectedPos != position) {
                    contact.checkBox.setChecked(true);
                    // With no previous selection there is no row to uncheck.
                    if (mSelectedPos != -1)
                        notifyItemChanged(mSelectedPos, 0);
                    mSelectedPos = position;
                }
            }
        });
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    /**
     * Caches the checkbox and name views once per holder.
     */
    public class ContactHolder extends RecyclerView.ViewHolder {
        public TextView subjectName;
        public CheckBox checkBox;

        public ContactHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.item_guide_choose_lesson_ckb);
            subjectName = (TextView) itemView.findViewById(R.id.item_guide_choose_lesson_subjectName);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
