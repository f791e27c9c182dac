/*
 * Shows a two-level subject list whose first-level rows can report clicks. Tapping a first-level
 * row's add_child_subject area calls OnStudyListener with that subject's id. Second-level rows
 * show their name followed by ";". setOnStudyListener must be called before the first such tap.
 */
package com.talrivel.dasheng.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LearningEntity;

import java.util.List;

public class LearningHorSubTestAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Read at click time rather than at bind time, so setting it after binding still takes effect.
     */
    private OnStudyListener onStudyListener;
    //科目类型,一级科目
    public static final int TYPE_SUBJECTONE = 0;
    //科目类型,二级科目
    public static final int TYPE_SUBJECTWO = 1;


    public LearningHorSubTestAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_SUBJECTONE, R.layout.item_learning_layout);
        addItemType(TYPE_SUBJECTWO, R.layout.item_learning_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Assigned once per call, which lets the anonymous click listener capture it.
        LearningEntity.EntityBean.SubjectListBean oneItem;
        LearningEntity.EntityBean.SubjectListBean.ChildSubjectListBean twoItem;

        switch (helper.getItemViewType()) {
            case TYPE_SUBJECTONE:
                //改变object的引用类型
                oneItem = (LearningEntity.EntityBean.SubjectListBean) item;
                helper.setText(R.id.sub_name, oneItem.getSubjectName());
                LinearLayout linearLayout = helper.getView(R.id.add_child_subject);
                // Rebound on every bind, so a reused row reports the id of the item it currently
                // shows.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no listener has been set, this call throws NullPointerException.
                        onStudyListener.onStudyListener(oneItem.getId());
                    }
                });
                break;
            case TYPE_SUBJECTWO:
                //改变object的引用类型
                twoItem = (LearningEntity.EntityBean.SubjectListBean.ChildSubjectListBean) item;
                // The ";" separates adjacent child names.
                helper.setText(R.id.sub_child_name, twoItem.getSubjectName() +";");
                break;
        }
    }


    public interface OnStudyListener {
        void onStudyListener(int id);
    }

    public void setOnStudyListener(OnStudyListener onStudyListener) {
        this.onStudyListener = onStudyListener;
    }
}
