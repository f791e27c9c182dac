/*
 * Binds a two-level course catalog, chapters and their sections, into a list where each row offers
 * audio and/or video download buttons depending on its material type key. The constructor maps
 * each view type to its layout, and convert casts the item to the chapter or section bean chosen
 * by that view type, so every item must report a matching type. Button clicks are forwarded to the
 * single OnDownloadClickListener set through setOnDownloadClickListener; with none set, clicks do
 * nothing. Chapter clicks pass -1 as the section index, while section clicks pass both the parent
 * and their own catalog index.
 */
package com.talrivel.dasheng.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.util.Constant;

import java.util.List;

/**
 * @Purpose: 下载选择Adapter
 */

public class DownloadSelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type ids registered in the constructor; the items' getItemType must return 0 for
     * chapters and 1 for sections, since convert casts by this value.
     */
    private final static int TYPE_CHAPTER = 0;
    private final static int TYPE_SECTION = 1;
    private OnDownloadClickListener onDownloadClickListener;

    public DownloadSelectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_download_select_group);
        addItemType(TYPE_SECTION, R.layout.item_downlaod_select_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean chapterItem =
                        (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean) item;
                helper.setText(R.id.item_group_title, chapterItem.getCatalogName());
                String chapterMaterialTypeKey = chapterItem.getMaterialTypeKey();
                // Visibility rule shared with the section branch: an empty key hides both buttons,
                // the video key shows both audio and video, the audio key shows only audio, and
                // any other key hides both. setGone(id, true) makes a view visible and false makes
                // it gone.
                if (TextUtils.isEmpty(chapterMaterialTypeKey)) {
                    helper.setGone(R.id.item_group_audio_layout, false);
                    helper.setGone(R.id.item_group_video_layout, false);
                } else {
                    //视频
                    if (chapterMaterialTypeKey.equals(Constant.VIDEO)) {
                        helper.setGone(R.id.item_group_audio_layout, true);
                        helper.setGone(R.id.item_group_video_layout, true);
                    } else if (chapterMaterialTypeKey.equals(Constant.AUDIO)) {
                        //音频
                        helper.setGone(R.id.item_group_audio_layout, true);
                        helper.setGone(R.id.item_group_video_layout, false);
                    } else {
                        //其他
                        helper.setGone(R.id.item_group_audio_layout, false);
                        helper.setGone(R.id.item_group_video_layout, false);
                    }
                }
                // Listeners are reattached on every bind so a recycled view always reports the
                // chapter it currently shows. The audio button sends isChapter true and isHd
                // false, and the chapter name fills both the name and parent name arguments.
                helper.getView(R.id.item_group_audio_layout).setOnClickListener(v -> {
                    if (onDownloadClickListener != null) {
                        onDownloadClickListener.onDirDownloadClick(
                                true,
                                false,
                                chapterItem.getCatalogIndex(),
                                -1,
                                chapterItem.getId(),
                                chapterItem.getCatalogName(),
                                chapterItem.getCatalogName()
                        );
                    }
                });
                // Same call as the audio button except that isHd is true, which is how the
                // listener tells the video button from the audio one.
                helper.getView(R.id.item_group_video_layout).setOnClickListener(v -> {
                    if (onDownloadClickListener != null) {
                        onDownloadClickListener.onDirDownloadClick(
                                true,
                                true,
                                chapterItem.getCatalogIndex(),
                                -1,
                                chapterItem.getId(),
                                chapterItem.getCatalogName(),
                                chapterItem.getCatalogName()
                        );
                    }
                });
                break;
            case TYPE_SECTION:
                // Section rows cast to the nested sub-catalog bean and apply the same
                // key-to-button rule as chapters to their own audio and video views.
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean sectionItem =
                        (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean) item;
                helper.setText(R.id.item_child_title, sectionItem.getCatalogName());
                String sectionMaterialTypeKey = sectionItem.getMaterialTypeKey();
                if (TextUtils.isEmpty(sectionMaterialTypeKey)) {
                    helper.setGone(R.id.item_child_audio_layout, false);
                    helper.setGone(R.id.item_child_video_layout, false);
                } else {
                    //视频
                    if (sectionMaterialTypeKey.equals(Constant.VIDEO)) {
                        helper.setGone(R.id.item_child_audio_layout, true);
                        helper.setGone(R.id.item_child_video_layout, true);
                    } else if (sectionMaterialTypeKey.equals(Constant.AUDIO)) {
                        //音频
                        helper.setGone(R.id.item_child_audio_layout, true);
                        helper.setGone(R.id.item_child_video_layout, false);
                    } else {
                        //其他
                        helper.setGone(R.id.item_child_audio_layout, false);
                        helper.setGone(R.id.item_child_video_layout, false);
                    }
                }
                // Section clicks send isChapter false, the parent's catalog index as pCatId, the
                // section's own index as catId, and the parent's name as parentName.
                helper.getView(R.id.item_child_audio_layout).setOnClickListener(v -> {
                    if (onDownloadClickListener != null) {
                        onDownloadClickListener.onDirDownloadClick(
                                false,
                                false,
                                sectionItem.getParentCatalogIndex(),
                                sectionItem.getCatalogIndex(),
                                sectionItem.getId(),
                                sectionItem.getCatalogName(),
                                sectionItem.getParentName()
                        );
                    }
                });
                helper.getView(R.id.item_child_video_layout).setOnClickListener(v -> {
                    if (onDownloadClickListener != null) {
                        onDownloadClickListener.onDirDownloadClick(
                                false,
                                true,
                                sectionItem.getParentCatalogIndex(),
                                sectionItem.getCatalogIndex(),
                                sectionItem.getId(),
                                sectionItem.getCatalogName(),
                                sectionItem.getParentName()
                        );
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any previous listener; passing null turns all download clicks into no-ops.
     */
    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    public interface OnDownloadClickListener {
        /**
         * isChapter tells a chapter row from a section row, isHd is true for the video button, and
         * catId is -1 for chapters.
         */
        void onDirDownloadClick(boolean isChapter, boolean isHd, int pCatId, int catId, int courseId, String catName, String parentName);
    }
}
