/*
 * Shows a two-level expandable list of exam subjects, with top-level subjects as type 0 and their
 * child subjects as type 1, each bound to its own layout. Tapping a top-level row expands or
 * collapses its children, while the go-to-exam buttons report ids through OnLoreIdClickListener,
 * which the host must set before rows can be tapped.
 */
package com.talrivel.dasheng.exam.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.entity.ExamSelectSubject;

import java.util.List;

public class ExamSubjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_EXAMCHAPTER = 0;
    public static final int TYPE_EXAMPROGRAM = 1;


    public ExamSubjectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_EXAMCHAPTER, R.layout.item_exam_sites_one);
        addItemType(TYPE_EXAMPROGRAM, R.layout.item_exam_sites_two);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        Log.i("ceshilala",helper.getAdapterPosition()+"-----------1");
        // The casts below rely on type 0 items being ExamSelectSubject.EntityBean and type 1 items
        // being ChildSubjectListBean.
        switch (helper.getItemViewType()) {
            case TYPE_EXAMCHAPTER:
                Log.i("ceshilala",helper.getAdapterPosition()+"-----------2");
                final ExamSelectSubject.EntityBean lvfather = (ExamSelectSubject.EntityBean) item;
                helper.setText(R.id.sites_one_name, lvfather.getSubjectName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing earlier groups shifts the rows.
                        int pos = helper.getAdapterPosition();
                        if (lvfather.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                helper.getView(R.id.sites_goto_exam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A top-level subject reports 0 as the first argument and its own id as
                        // the second.
                        onLoreIdClickListener.onLoreIdClick(0, lvfather.getId());
                    }
                });

                break;
            case TYPE_EXAMPROGRAM:
                final ExamSelectSubject.EntityBean.ChildSubjectListBean lv1 = (ExamSelectSubject.EntityBean.ChildSubjectListBean) item;
                helper.setText(R.id.sites_two_name, lv1.getSubjectName());
                helper.setVisible(R.id.sites_goto_exam_child, true);
                LinearLayout goExam = helper.getView(R.id.sites_goto_exam_child);
                goExam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A child subject reports its parent's id and its own id.
                        onLoreIdClickListener.onLoreIdClick(lv1.getParentId(), lv1.getId());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Called from the click handlers without a null check.
     */
    private OnLoreIdClickListener onLoreIdClickListener;

    public void setOnLoreIdClickListener(OnLoreIdClickListener onLoreIdClickListener) {
        this.onLoreIdClickListener = onLoreIdClickListener;
    }

    public interface OnLoreIdClickListener {
        void onLoreIdClick(int lore, int subjectId);
    }
}
