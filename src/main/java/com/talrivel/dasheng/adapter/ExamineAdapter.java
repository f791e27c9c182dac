/*
 * Shows a list of strings, one per row, in personage_adapter's text view. refer stores the list
 * and redraws. It has to run before the adapter is laid out, because getItemCount and
 * onBindViewHolder read the list directly.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.dasheng.R;

import java.util.List;

public class ExamineAdapter extends RecyclerView.Adapter<ExamineAdapter.Examine> {
    private List<String> list;
    private Context context;
    @Override
    public Examine onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personage_adapter, null, false);
        context = parent.getContext();
        return new Examine(view);
    }

    @Override
    public void onBindViewHolder(Examine examine, int position) {
        examine.personage_text.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps a reference to the caller's list, so a later change to it appears only after another
     * notify.
     */
    public void refer(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class Examine extends RecyclerView.ViewHolder {
        TextView personage_text;
        public Examine(View itemView) {
            super(itemView);
            personage_text = (TextView) itemView.findViewById(R.id.personage_text);
        }
    }
}
