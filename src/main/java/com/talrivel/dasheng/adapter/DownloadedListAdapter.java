/*
 * Shows downloaded items as a two-level list of folder rows and item rows, each marked with an
 * audio or video icon. An edit flag shows or hides the delete icon on every row, and a tap on any
 * row, in or out of edit mode, is forwarded to the OnDeleteClickListener; folder rows also pass
 * their sub item list. Items must be DownloadLv0ItemInfo for type 0 and DownloadLv1ItemInfo for
 * type 1, since convert casts by view type.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.course96k.download.entity.DownloadLv0ItemInfo;
import com.talrivel.dasheng.course96k.download.entity.DownloadLv1ItemInfo;
import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.dasheng.course96k.download.greendao.GreenDaoManager;
import com.talrivel.dasheng.course96k.download.greendao.OwnDownloadInfoDao;

import java.util.List;

/**
 * @Purpose: 已下载列表Adapter
 */

public class DownloadedListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;
    private OnDeleteClickListener onDeleteClickListener;
    /**
     * Edit mode flag read by convert; change it only through setEdit so the rows are rebound.
     */
    private boolean isEdit;

    public DownloadedListAdapter(List data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_downloaded_list_group);
        addItemType(TYPE_SECTION, R.layout.item_downlaoded_list_child);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinding every row is needed because the flag only takes effect in convert.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                DownloadLv0ItemInfo lv0ItemInfo = (DownloadLv0ItemInfo) item;
                helper.setText(R.id.item_group_title, lv0ItemInfo.getName());
                // Any type other than the exact string "audio" gets the video icon; a null type
                // would throw here.
                if (lv0ItemInfo.getType().equals("audio")) {
                    helper.setImageResource(R.id.item_group_type, R.drawable.download_detail_audio);
                } else {
                    helper.setImageResource(R.id.item_group_type, R.drawable.download_detail_video);
                }
                // In edit mode the delete icon is made visible; otherwise it is gone, so it takes
                // no layout space.
                if (isEdit) {
                    helper.setVisible(R.id.download_group_delete, true);
                } else {
                    helper.setGone(R.id.download_group_delete, false);
                }
                // The click is bound to the whole row, not to the delete icon, and the listener
                // decides what to do; the layout position is read at click time so it matches the
                // row's place after inserts or removals.
                helper.itemView.setOnClickListener(v -> {
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onFolderDeleteClick(
                                lv0ItemInfo.getId(),
                                lv0ItemInfo.getName(),
                                lv0ItemInfo.getSubItems(),
                                helper.getLayoutPosition()
                        );
                    }
                });
                break;
            case TYPE_SECTION:
                DownloadLv1ItemInfo lv1ItemInfo = (DownloadLv1ItemInfo) item;
                helper.setText(R.id.item_child_title, lv1ItemInfo.getName());
                if (lv1ItemInfo.getType().equals("audio")) {
                    helper.setImageResource(R.id.item_child_type, R.drawable.download_detail_audio);
                } else {
                    helper.setImageResource(R.id.item_child_type, R.drawable.download_detail_video);
                }
                if (isEdit) {
                    helper.setVisible(R.id.download_child_delete, true);
                } else {
                    helper.setGone(R.id.download_child_delete, false);
                }
                helper.itemView.setOnClickListener(v -> {
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onDeleteClick(
                                lv1ItemInfo.getId(),
                                lv1ItemInfo.getName(),
                                helper.getLayoutPosition()
                        );
                    }
                });
                break;
            default:
                break;
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String id, String name, int position);

        void onFolderDeleteClick(String id, String name, List<DownloadLv1ItemInfo> subItems, int position);
    }

    /**
     * Opens a new greenDAO session and lists every OwnDownloadInfo whose course name equals the
     * argument, or an empty list when none match.
     */
    private List<OwnDownloadInfo> getNameList(String courseName) {
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        return ownDownloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.CourseName.eq(courseName)).build().list();
    }
}
