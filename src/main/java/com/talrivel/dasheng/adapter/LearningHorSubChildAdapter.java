/*
 * Shows a two-level subject list in one RecyclerView. Each entry's item type picks both its layout
 * and the bean class it is cast to. First-level entries use item_learning_layout, get the
 * add_major_icon background and have their add control hidden. Second-level entries use
 * item_learning_child_layout and show their name followed by ";". The data list must therefore
 * pair every type value with the matching bean.
 */
package com.talrivel.dasheng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LearningEntity;

import java.util.List;

public class LearningHorSubChildAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Typed with the listener interface nested in LearningHorSubTestAdapter, not the one declared
     * below, so callers pass that type to the setter.
     */
    private com.talrivel.dasheng.adapter.LearningHorSubTestAdapter.OnStudyListener onStudyListener;
    //科目类型,一级科目
    public static final int TYPE_SUBJECTONE = 0;
    //科目类型,二级科目
    public static final int TYPE_SUBJECTWO = 1;


    public LearningHorSubChildAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type-to-layout mappings must be registered before any row is bound, which is why they
        // are set in the constructor.
        addItemType(TYPE_SUBJECTONE, R.layout.item_learning_layout);
        addItemType(TYPE_SUBJECTWO, R.layout.item_learning_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        LearningEntity.EntityBean.AttachSubjectListBean oneItem = null;
        LearningEntity.EntityBean.AttachSubjectListBean.ChildSubjectListBean twoItem = null;

        // The case chosen here decides the cast below, so an entry whose type does not match its
        // class throws ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_SUBJECTONE:
                //改变object的引用类型
                oneItem = (LearningEntity.EntityBean.AttachSubjectListBean) item;
                helper.setText(R.id.sub_name, oneItem.getSubjectName());
                ((ImageView) helper.getView(R.id.icon)).setBackgroundResource(R.drawable.add_major_icon);
                // First-level rows in this list never show the add control.
                helper.getView(R.id.add_child_subject).setVisibility(View.GONE);
                break;
            case TYPE_SUBJECTWO:
                //改变object的引用类型
                twoItem = (LearningEntity.EntityBean.AttachSubjectListBean.ChildSubjectListBean) item;
                // The trailing ";" separates child names that appear next to each other.
                helper.setText(R.id.sub_child_name, twoItem.getSubjectName() +";");
                break;
        }
    }

    /**
     * Declared here, but the field and setter use the LearningHorSubTestAdapter version instead.
     */
    public interface OnStudyListener {
        void onStudyListener(int id);
    }

    public void setOnStudyListener(com.talrivel.dasheng.adapter.LearningHorSubTestAdapter.OnStudyListener onStudyListener) {
        this.onStudyListener = onStudyListener;
    }
}
