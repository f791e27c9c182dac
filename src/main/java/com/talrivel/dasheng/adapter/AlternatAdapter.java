/*
 * Shows a list of subject names, each with a check box, where at most one row is checked at a
 * time. mSelectedPos holds the checked position, or -1 for none, and binding checks the box only
 * at that position. A row tap checks its own box, asks the old row to rebind so it clears, then
 * records the new position. The owner supplies names through refer and reads the choice with
 * getSelectedPos.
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

import java.util.ArrayList;
import java.util.List;

public class AlternatAdapter extends RecyclerView.Adapter<AlternatAdapter.Alternat> {

    private Context context;
    private List<String> list;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * -1 means nothing is picked. refer leaves this value untouched, so a position chosen in an
     * old list carries over to a new one.
     */
    private int mSelectedPos = -1;

    public AlternatAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    @Override
    public Alternat onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_alternat, null, false);
        context = viewGroup.getContext();
        return new Alternat(inflate);
    }

    @Override
    public void onBindViewHolder(final Alternat alternat, final int i) {

        String subjectName = list.get(i);         //绑定名字
        alternat.alternat_subjectName.setText(subjectName);

        if (list.isEmpty()){

            alternat.item_guide_alternat.setChecked(mSelectedPos == i);

        }else {

            alternat.item_guide_alternat.setChecked(mSelectedPos == i);

        }
        alternat.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so a choice cannot be
                // undone by tapping it again. Example: with row 2 selected, tapping row 5 checks
                // row 5, rebinds row 2 with payload 0 so its box clears, and sets mSelectedPos to
                // 5.
                if (mSelectedPos != i) {
                    alternat.item_guide_alternat.setChecked(true);
                    if (mSelectedPos != -1) {
                        notifyItemChanged(mSelectedPos, 0);
                    }
                    mSelectedPos = i;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Alternat extends RecyclerView.ViewHolder {

        TextView alternat_subjectName;
        CheckBox item_guide_alternat;

        public Alternat(View itemView) {
            super(itemView);

            alternat_subjectName = itemView.findViewById(R.id.alternat_subjectName);
            item_guide_alternat = itemView.findViewById(R.id.item_guide_alternat);

        }
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void refer(List<String> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

}
