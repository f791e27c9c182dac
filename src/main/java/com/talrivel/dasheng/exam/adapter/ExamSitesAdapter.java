/*
 * Shows knowledge points as a two-level expandable list, with top-level points in one layout and
 * child points in another. A click on a top-level row toggles it open or closed through the base
 * adapter's expand and collapse. The go-to-exam button in either row type passes that point's id,
 * as a string, to the listener set by setOnLoreIdClickListener.
 */
package com.talrivel.dasheng.exam.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.entity.ExamSitesEntity;

import java.util.List;

/**
 * 专项练习的知识点：一级知识点可展开/收起，一级和二级都能直接开始练习
 */
public class ExamSitesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These must match the item types the data reports, since the constructor maps each one to a
     * layout.
     */
    public static final int TYPE_LORE = 0;
    public static final int TYPE_SON_LORE = 1;
    private OnLoreIdClickListener onLoreIdClickListener;

    public ExamSitesAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LORE, R.layout.item_exam_sites_lore);
        addItemType(TYPE_SON_LORE, R.layout.item_exam_sites_son_lore);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        final int id;
        if (helper.getItemViewType() == TYPE_LORE) {
            // The cast assumes every top-level row holds an EntityBean and every child row holds a
            // SonLoresetPointBean.
            final ExamSitesEntity.EntityBean lore = (ExamSitesEntity.EntityBean) item;
            id = lore.getId();
            helper.setText(R.id.sites_one_name, lore.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time: opening or closing other rows moves this one.
                    int pos = helper.getAdapterPosition();
                    if (lore.isExpanded()) collapse(pos);
                    else expand(pos);
                }
            });
        } else {
            ExamSitesEntity.EntityBean.SonLoresetPointBean son = (ExamSitesEntity.EntityBean.SonLoresetPointBean) item;
            id = son.getId();
            helper.setText(R.id.sites_two_name, son.getName());
        }
        // Each row type has its own button id, so the id is picked by view type.
        helper.getView(helper.getItemViewType() == TYPE_LORE ? R.id.sites_goto_exam : R.id.sites_goto_exam_child)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no listener is set, the click does nothing.
                        if (onLoreIdClickListener != null) onLoreIdClickListener.onLoreIdClick(String.valueOf(id));
                    }
                });
    }

    public void setOnLoreIdClickListener(OnLoreIdClickListener onLoreIdClickListener) {
        this.onLoreIdClickListener = onLoreIdClickListener;
    }

    public interface OnLoreIdClickListener {
        void onLoreIdClick(String loreId);
    }
}
