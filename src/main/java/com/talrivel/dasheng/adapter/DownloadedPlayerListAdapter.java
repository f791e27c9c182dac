/*
 * Shows downloaded items in the same two-level folder and item list as the delete list, but taps
 * start audio playback instead. Folder taps look up the stored download records with the folder's
 * name and check each one, while item taps check only the item's own type. Playback goes to
 * OnPlayClickListener with a path and a name, and when no audio fits a toast is shown instead.
 * Items must be DownloadLv0ItemInfo for type 0 and DownloadLv1ItemInfo for type 1.
 */
package com.talrivel.dasheng.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.course96k.download.entity.DownloadLv0ItemInfo;
import com.talrivel.dasheng.course96k.download.entity.DownloadLv1ItemInfo;
import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.dasheng.course96k.download.greendao.GreenDaoManager;
import com.talrivel.dasheng.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.List;

/**
 * @Purpose: 已下载列表Adapter
 */

public class DownloadedPlayerListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;
    private OnPlayClickListener onPlayClickListener;
    /**
     * Edit flag that only toggles the delete icon's visibility; taps always go to playback.
     */
    private boolean isEdit;

    public DownloadedPlayerListAdapter(List data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_downloaded_list_group);
        addItemType(TYPE_SECTION, R.layout.item_downlaoded_list_child);
    }

    /**
     * notifyDataSetChanged rebinds all rows so convert picks up the new flag.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                DownloadLv0ItemInfo lv0ItemInfo = (DownloadLv0ItemInfo) item;
                helper.setText(R.id.item_group_title, lv0ItemInfo.getName());
                if (lv0ItemInfo.getType().equals("audio")) {
                    helper.setImageResource(R.id.item_group_type, R.drawable.download_detail_audio);
                } else {
                    helper.setImageResource(R.id.item_group_type, R.drawable.download_detail_video);
                }
                if (isEdit) {
                    helper.setVisible(R.id.download_group_delete, true);
                } else {
                    helper.setGone(R.id.download_group_delete, false);
                }
                helper.itemView.setOnClickListener(v -> {
                    if (onPlayClickListener != null) {
                        // The database is queried at click time, not bind time, so records saved
                        // after binding are seen. For each record with this folder's name, audio
                        // type together with a folder status of 4 calls onPlayClick with the
                        // folder's own url, and any other record shows the no-audio toast. With
                        // two matching audio records the callback fires twice; with no records
                        // nothing happens at all.
                        for (int i = 0, size = getNameList(lv0ItemInfo.getName()).size(); i < size; i++) {
                            if (getNameList(lv0ItemInfo.getName()).get(i).getType().equals("audio")
                                    && lv0ItemInfo.getStatus() == 4) {
                                onPlayClickListener.onPlayClick(lv0ItemInfo.getUrl(),lv0ItemInfo.getName());
                                Log.e("wtf", helper.getLayoutPosition() + "---章节下标");
                            } else {
                                ToastUtil.showShort("该章节没有音频");
                            }

                        }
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
                    if (onPlayClickListener != null) {
                        // Items decide by their own type alone, with no status check, and pass
                        // their url and name to the listener.
                        if (lv1ItemInfo.getType().equals("audio")) {
                            onPlayClickListener.onPlayClick(
                                    lv1ItemInfo.getUrl(),
                                    lv1ItemInfo.getName()
                            );
                            Log.e("wtf", helper.getLayoutPosition() + "---小节下标");
                        } else {
                            ToastUtil.showShort("该章节没有音频");
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * With no listener set, row taps neither play nor show a toast.
     */
    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public interface OnPlayClickListener {
        /**
         * path is the item's url and courseName is its display name.
         */
        void onPlayClick(String path,String courseName);
    }

    /**
     * Opens a new greenDAO session on each call and lists every OwnDownloadInfo with the given
     * course name, or an empty list.
     */
    private List<OwnDownloadInfo> getNameList(String courseName) {
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        return ownDownloadInfoDao.queryBuilder().where(OwnDownloadInfoDao.Properties.CourseName.eq(courseName)).build().list();
    }
}
