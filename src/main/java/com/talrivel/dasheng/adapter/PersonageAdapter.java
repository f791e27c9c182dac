/*
 * Lists subjects and shows each subject's saved preference as a nested vertical list. The
 * preference is a comma-separated string, split into entries and handed to a fresh ExamineAdapter
 * on every bind. Rows with a preference label their button "修改"; the others get back the text
 * their layout was inflated with. A tap reports the subject name, the subject id and the
 * preference id to the listener, with 0 when there is no preference.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.PrefernBean;

import java.util.ArrayList;
import java.util.List;

public class PersonageAdapter extends RecyclerView.Adapter<PersonageAdapter.Personage> {
    private Context context;
    private List<PrefernBean.EntityBean> subjectListBeans;
    /**
     * Optional; taps are ignored while it is null.
     */
    private onListener listener;
    private ExamineAdapter examineAdapter;
    /**
     * One list instance is shared by every bind; each bind with a preference clears it before
     * filling it with that subject's entries.
     */
    private List<String> list = new ArrayList<>();
    private String[] split;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public Personage onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_personage, viewGroup, false);
        context = viewGroup.getContext();
        return new Personage(view);
    }

    @Override
    public void onBindViewHolder(Personage personage, int position) {
        personage.persinage_name.setText(subjectListBeans.get(position).getSubjectName());
        if (subjectListBeans.get(position).getPreference() != null) {
            list.clear();
            // A new layout manager and a new ExamineAdapter are created on every bind, so
            // scrolling rebuilds the nested list each time a row comes into view.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            personage.person_recycler.setLayoutManager(linearLayoutManager);
            examineAdapter = new ExamineAdapter();
            // For example "a,b,c" yields three entries, while "a,b," yields two, because
            // String.split drops trailing empty strings.
            split = subjectListBeans.get(position).getPreference().getContent().split(",");
            for (int i = 0; i <= split.length - 1; i++) {
                list.add(split[i]);
            }
            examineAdapter.refer(list);
            personage.person_recycler.setAdapter(examineAdapter);
            personage.personage_add.setText("修改");
        } else {
            // Removing the adapter clears nested entries left over from a recycled holder, and the
            // label goes back to its inflated default.
            personage.person_recycler.setAdapter(null);
            personage.personage_add.setText(personage.personage_add_default);
        }
        // The listener keeps the bind-time position and reads the item at tap time, so it follows
        // whatever list refer has installed by then.
        personage.personage_Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (subjectListBeans.get(position).getPreference() == null) {
                        listener.OnListener(subjectListBeans.get(position).getSubjectName(), subjectListBeans.get(position).getId(), 0);
                    } else {
                        listener.OnListener(subjectListBeans.get(position).getSubjectName(), subjectListBeans.get(position).getId(), subjectListBeans.get(position).getPreference().getId());
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return subjectListBeans.size();
    }

    /**
     * Holds the caller's list and rebinds all rows; getItemCount fails until this has been called
     * once.
     */
    public void refer(List<PrefernBean.EntityBean> subjectListBeans) {
        this.subjectListBeans = subjectListBeans;
        notifyDataSetChanged();
    }


    public class Personage extends RecyclerView.ViewHolder {
        TextView persinage_name, personage_add;
        /**
         * Captured once when the holder is created, before any bind replaces it with "修改", so it
         * can be restored for rows without a preference.
         */
        CharSequence personage_add_default;
        LinearLayout personage_Linear;
        RecyclerView person_recycler;

        public Personage(View itemView) {
            super(itemView);
            persinage_name = itemView.findViewById(R.id.persinage_name);
            personage_Linear = itemView.findViewById(R.id.personage_Linear);
            personage_add = itemView.findViewById(R.id.personage_add);
            personage_add_default = personage_add.getText();
            person_recycler = itemView.findViewById(R.id.person_recycler);
        }
    }

    /**
     * The third argument receives the preference id, or 0 when the subject has no preference.
     */
    public interface onListener {
        void OnListener(String persinage_name, int personage_Id, int patientId);
    }
}
