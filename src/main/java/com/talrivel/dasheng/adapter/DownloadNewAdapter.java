/*
 * Shows downloaded courses as an expandable two-level list of parent entries and their child
 * entries, binding a layout by view type. Each row mirrors flags on its entity: isShowDel puts a
 * checkbox in place of the play button, isDel sets that checkbox, and isClick colors the name.
 * Parents also show one or two media-type icons when they have a download id. Taps go to
 * OnDownloadedClickListener: a row tap reports onDirDownloadedClick and a long press reports
 * onDeleteDownloadedClick. The checkbox button toggles isDel, then calls checkEvent and, for
 * parents, addBrother or removeBrother with a string from DownloadModel.setAllType.
 */
package com.talrivel.dasheng.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.DownloadedChildEntity;
import com.talrivel.dasheng.entity.DownloadedParentEntity;
import com.talrivel.dasheng.model.DownloadModel;

import java.util.List;

/**
 * 目录列表
 */
public class DownloadNewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {



    /**
     * Values each item's getItemType must return; by this type, parents are cast to
     * DownloadedParentEntity and children to DownloadedChildEntity.
     */
    public static final int TYPE_DOWNLOADED_PARENT = 0;
    public static final int TYPE_DOWNLOADED_CHILD = 1;
    public DownloadNewAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_DOWNLOADED_PARENT, R.layout.item_downloaded_parent);
        addItemType(TYPE_DOWNLOADED_CHILD, R.layout.item_downloaded_child);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()){
            case TYPE_DOWNLOADED_PARENT:
                final DownloadedParentEntity lv0 = (DownloadedParentEntity) item;
                helper.setText(R.id.downloaded_courseName, lv0.getCatalogName());
                // A parent without a download id gets no type icon, checkbox or play button; only
                // its name, expand arrow and name color are bound.
                if (lv0.getDownloadId()!=null) {
                    // In this library setGone(id, true) makes the view visible and setGone(id,
                    // false) makes it GONE.
                    helper.setGone(R.id.downloaded_type, true);
                    // When DownloadModel.getIsAllType accepts the URL, both the video and audio
                    // icons show; otherwise a single icon is chosen by isVideo.
                    if (DownloadModel.getIsAllType(lv0.getUrl())) {
                        helper.setGone(R.id.downloaded_type2, true)
                                .setBackgroundRes(R.id.downloaded_type, R.drawable.small_video)
                                .setBackgroundRes(R.id.downloaded_type2, R.drawable.small_audio);
                    } else {
                        helper.setGone(R.id.downloaded_type2, false);
                        if (lv0.isVideo()) {
                            helper.setBackgroundRes(R.id.downloaded_type, R.drawable.small_video);
                        } else {
                            helper.setBackgroundRes(R.id.downloaded_type, R.drawable.small_audio);
                        }
                    }

                    // isShowDel swaps the play button for the checkbox, and isDel sets its check
                    // state; both branches write, so a recycled row always reflects the entity.
                    if (lv0.isShowDel()) {
                        helper.setGone(R.id.item_downloaded_ckb, true).setGone(R.id.item_downloaded_play, false);
                    } else {
                        helper.setGone(R.id.item_downloaded_ckb, false).setGone(R.id.item_downloaded_play, true);
                    }
                    if (lv0.isDel()) {
                        helper.setChecked(R.id.item_downloaded_ckb, true);
                    } else {
                        helper.setChecked(R.id.item_downloaded_ckb, false);
                    }
                }else{
                    helper.setGone(R.id.downloaded_type, false)
                            .setGone(R.id.downloaded_type2, false)
                            .setGone(R.id.item_downloaded_ckb, false)
                            .setGone(R.id.item_downloaded_play, false)
                            .setChecked(R.id.item_downloaded_ckb, false);

                }
                // The arrow drawable follows isExpanded: folded while expanded, unfolded while
                // collapsed.
                if (lv0.isExpanded()) {
                    helper.setBackgroundRes(R.id.downloader_unfolded, R.drawable.folded);
                } else {
                    helper.setBackgroundRes(R.id.downloader_unfolded, R.drawable.unfolded);
                }

                // isClick selects the highlight color for the name; the else branch restores the
                // default so a recycled row does not keep the highlight.
                if (lv0.isClick()) {
                    helper.setTextColor(R.id.downloaded_courseName, mContext.getResources().getColor(R.color.col_3e83e5));
                } else {
                    helper.setTextColor(R.id.downloaded_courseName, mContext.getResources().getColor(R.color.col_2b333b));
                }
                
                helper.getView(R.id.downloader_unfolded_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at tap time, not bind time, because expanding or collapsing earlier
                        // parents shifts this row's position; expand and collapse insert or remove
                        // the parent's child rows below it.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                final CheckBox parentBox = helper.getView(R.id.item_downloaded_ckb);
                helper.getView(R.id.downloader_play_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both stay empty unless the entry is all-type; in that case
                        // DownloadModel.setAllType is called with the new mark and its return
                        // value fills one of them.
                        String isDel = "";
                        String notDel = "";
                        Log.i("DownloadNew", "章节点击事件" + lv0.isDel());

                        // The toggle reads the checkbox view, which convert keeps equal to isDel,
                        // and updates both together so they stay in step.
                        if (parentBox.isChecked()) {//选中的
                            if(DownloadModel.getIsAllType(lv0.getUrl()))
                                notDel = DownloadModel.setAllType(lv0, false);
                            lv0.setDel(false);
                            parentBox.setChecked(false);//取消
                            Log.i("DownloadNew", "章节取消选中" + lv0.isDel());
                        } else {
                            if(DownloadModel.getIsAllType(lv0.getUrl()))
                                isDel = DownloadModel.setAllType(lv0, true);
                            lv0.setDel(true);
                            parentBox.setChecked(true);//选中
                            Log.i("DownloadNew", "章节选中" + lv0.isDel());

                        }

                        Log.i("DownloadNew", "章节选中点击" + isDel + "---" + notDel);

                        // checkEvent runs on every tap, before the add or remove call.
                        listener.checkEvent();
                        // A check always leaves notDel empty and calls addBrother with isDel. An
                        // uncheck calls removeBrother only when setAllType returned a non-empty
                        // string. Any other uncheck calls addBrother with an empty isDel.
                        if (TextUtils.isEmpty(notDel)) {
                            Log.i("DownloadNew", "章节选中添加附属"+isDel);
                            listener.addBrother(isDel);
                        }else{
                            Log.i("DownloadNew", "章节选中移除附属"+notDel);
                            listener.removeBrother(notDel);
                        }
                    }
                });


                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without a download id ignore taps; the last argument equals
                        // DownloadModel.getIsAllType(url), and the index passed is the parent
                        // index.
                        if (lv0.getDownloadId()!=null) {
                            if (DownloadModel.getIsAllType(lv0.getUrl())) {
                                listener.onDirDownloadedClick(lv0.isCatalog(), lv0.isVideo(), lv0.getParentIndex(), lv0.getCatalogName(), lv0.getDownloadId(), lv0.getUrl(), lv0.getImageUrl(),true);

                            } else {
                                listener.onDirDownloadedClick(lv0.isCatalog(), lv0.isVideo(), lv0.getParentIndex(), lv0.getCatalogName(), lv0.getDownloadId(), lv0.getUrl(), lv0.getImageUrl(), false);
                            }
                        }
                    }
                });

                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press reports the parent index and returns true, consuming the
                        // event so no click follows.
                        listener.onDeleteDownloadedClick(lv0.getParentIndex());
                        return true;
                    }
                });
                break;
            case TYPE_DOWNLOADED_CHILD:
                final DownloadedChildEntity lv1 = (DownloadedChildEntity) item;

                helper.setText(R.id.child_downloaded_courseName, lv1.getCatalogName());
                // Child rows always show one type icon, chosen by isVideo, and skip the
                // download-id check that parents make.
                if (lv1.isVideo()) {
                    helper.setBackgroundRes(R.id.child_downloaded_type, R.drawable.small_video);
                }else{
                    helper.setBackgroundRes(R.id.child_downloaded_type, R.drawable.small_audio);
                }
                if (lv1.isShowDel()) {
                    helper.setGone(R.id.item_child_downloaded_ckb, true)
                            .setGone(R.id.item_child_downloaded_play, false);
                } else {
                    helper.setGone(R.id.item_child_downloaded_ckb, false).
                            setGone(R.id.item_child_downloaded_play, true);
                }
                if (lv1.isDel()) {
                    helper.setChecked(R.id.item_child_downloaded_ckb, true);
                }else{
                    helper.setChecked(R.id.item_child_downloaded_ckb, false);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Children pass their child index and always false as the last argument.
                        listener.onDirDownloadedClick(lv1.isCatalog(),lv1.isVideo(), lv1.getChildIndex(), lv1.getCatalogName(),lv1.getDownloadId(),lv1.getUrl(),lv1.getImageUrl(),false);
                    }
                });
                if (lv1.isClick()) {
                    helper.setTextColor(R.id.child_downloaded_courseName, mContext.getResources().getColor(R.color.col_3e83e5));
                } else {
                    helper.setTextColor(R.id.child_downloaded_courseName, mContext.getResources().getColor(R.color.col_2b333b));
                }

                final CheckBox childBox = helper.getView(R.id.item_child_downloaded_ckb);
                helper.getView(R.id.downloader_child_play_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Log.i("DownloadNew", "小节点击事件" + lv1.isDel());

                        // Same checkbox toggle as the parent, but with no DownloadModel call and
                        // no addBrother or removeBrother, only checkEvent.
                        if (childBox.isChecked()){//选中的
                            childBox.setChecked(false);//取消
                            lv1.setDel(false);
                            Log.i("DownloadNew", "小节取消选中"+lv1.isDel());
                        }else{
                            childBox.setChecked(true);//选中
                            lv1.setDel(true);//选中
                            Log.i("DownloadNew", "小节选中"+lv1.isDel());
                        }
                        listener.checkEvent();
                    }
                });
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Reports getParentIndex() rather than getChildIndex().
                        listener.onDeleteDownloadedClick(lv1.getParentIndex());
                        return true;
                    }
                });
                break;
        }
    }

    /**
     * Used by every handler without a null check, so it must be set before any row is tapped.
     */
    private DownloadNewAdapter.OnDownloadedClickListener listener;

    public void setOnDownloadedClickListener(DownloadNewAdapter.OnDownloadedClickListener listener){
        this.listener=listener;
    }
    public interface OnDownloadedClickListener {
        /**
         * The last argument is true only for a parent whose URL passes DownloadModel.getIsAllType;
         * index is the parent index for parents and the child index for children.
         */
        void onDirDownloadedClick(boolean isCatalog,boolean isVideo ,int index, String catalogName,String downloadKey,String url,String imgUrl,boolean isClean);

        void onDeleteDownloadedClick(int cId);

        void checkEvent();

        /**
         * Receives the string from DownloadModel.setAllType after a parent is checked, or an empty
         * string when none was produced.
         */
        void addBrother(String brotherUrl);

        /**
         * Receives the non-empty string from setAllType(lv0, false) after an all-type parent is
         * unchecked.
         */
        void removeBrother(String brotherUrl);
    }

}
