/*
 * Renders a two-level course catalog in a RecyclerView: chapters use TYPE_CHAPTER rows, their
 * sub-entries use TYPE_PROGRAM rows, and each type has its own layout. For every row, convert sets
 * the name and highlights the entry whose id equals checkId. It then shows or hides the free-trial
 * badge, download icon, play and exam icons and type flags, based on the entry's audition value,
 * datum list, material type and question ids. Taps on the download and exam icons post EventBus
 * events carrying isAudio. Row taps either report the entry to the OnDirClickListener or expand
 * and collapse a chapter. The caller must set the listener before rows can be tapped and must
 * re-bind rows after changing checkId.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.CheckDownloadEvent;
import com.talrivel.dasheng.entity.CheckExamEvent;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.util.Constant;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程多级目录专用adapter
 */

public class CourseDetailDirectoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type values: every item handed to the adapter must report one of these as its item
     * type, and the constructors pair each one with its row layout.
     */
    public static final int TYPE_CHAPTER = 0;//外层(一级)目录
    public static final int TYPE_PROGRAM = 1;//子目录(二级)

    int catalogId;
    int materialId;
    String questionIds;

    /**
     * Id of the entry drawn in the highlight color; with the starting value of -1, nothing is
     * highlighted until setCheckId is called, unless an entry's own id is -1.
     */
    private int checkId = -1;//目前播放的节点

    /**
     * Only the one-argument constructor sets this to true; it is copied into every CheckExamEvent
     * and CheckDownloadEvent this adapter posts.
     */
    private boolean isAudio;

    private Context context;

    /**
     * Registers both row layouts against their view types and sets isAudio to true, which is what
     * sets this constructor apart from the two-argument one.
     */
    public CourseDetailDirectoryAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_course_detail_directory_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_course_detail_directory_program);
        isAudio = true;
    }

    /**
     * Same layout registration, but stores the given context and leaves isAudio false.
     */
    public CourseDetailDirectoryAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_course_detail_directory_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_course_detail_directory_program);
        this.context = context;
    }

    public int getCheckId() {
        return checkId;
    }

    /**
     * Only stores the id; rows already on screen keep their old colors until the adapter re-binds
     * them, for example after notifyDataSetChanged.
     */
    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // The view type decides the casts below, so a TYPE_CHAPTER item that is not a
        // CatalogListBean, or a TYPE_PROGRAM item that is not a SubCatalogListBean, fails with
        // ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_CHAPTER:
                final CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalog =
                        (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean) multiItemEntity;
                holder.setText(R.id.course_detail_directory_chapterName, catalog.getCatalogName());
                // 判断当前目录是否为正在播放的节点
                if (catalog.getId() == checkId) {
                    holder.setTextColor(R.id.course_detail_directory_chapterName, mContext.getResources().getColor(R.color.col_3e83e5));
                } else {
                    holder.setTextColor(R.id.course_detail_directory_chapterName, mContext.getResources().getColor(R.color.col_2b333b));
                }
                // 显示此目录是否可以试听或免费阅读
                int audition = catalog.getAudition();
                // setGone(id, true) shows a view and setGone(id, false) makes it GONE; audition 1
                // hides the free badge and 2 shows it, while any other value leaves whatever
                // visibility the reused row had.
                if (audition == 1) {
                    holder.setGone(R.id.course_detail_directory_free_audition_img, false);
                } else if (audition == 2) {
                    holder.setGone(R.id.course_detail_directory_free_audition_img, true);
                }
                String materialTypeKey = catalog.getMaterialTypeKey();
                String questionIds = catalog.getQuestionIds();
                // Only the first datum entry is used, so an empty list is treated like a missing
                // one.
                if (catalog.getDatumList() != null && !catalog.getDatumList().isEmpty()) {//显示当前目录下载的图标
                    Log.i("wtf", "PDF_URL:" + catalog.getDatumList().get(0).getUrl());
                    // Setting the click handler on every bind replaces the one left from the row's
                    // previous entry; when there is no datum the icon is hidden instead.
                    holder.setGone(R.id.course_detail_directory_chapter_check, true);
                    ImageView chapterImg = holder.getView(R.id.course_detail_directory_chapter_check);
                    chapterImg.setOnClickListener(v -> checkDownLoadEvent(catalog.getDatumList().get(0).getName(), catalog.getDatumList().get(0).getUrl()));
                } else {
                    holder.setGone(R.id.course_detail_directory_chapter_check, false);
                }
                // The exam handler is attached whether or not the exam icon ends up visible, and
                // it always passes false for both fromChapter and directly.
                holder.getView(R.id.course_detail_directory_chapter_edit).setOnClickListener(v -> checkExamEvent(catalog.getId(), catalog.getMaterialId(), catalog.getQuestionIds(), false, false));
                // A material type takes priority over question ids: play is shown and exam hidden
                // first, the type then picks the flags, and the exam icon is turned back on below
                // if question ids exist. A type matching none of the four constants leaves both
                // flags as the reused row had them.
                if (!TextUtils.isEmpty(materialTypeKey)) {
                    holder.setGone(R.id.course_detail_directory_chapter_play, true)
                            .setGone(R.id.course_detail_directory_chapter_edit, false);
                    // Video shows two flags (video and audio); the other types show one flag and
                    // hide the second.
                    if (materialTypeKey.equals(Constant.VIDEO)) {// 视频
                        holder.setGone(R.id.course_detail_directory_flag_1, true);
                        holder.setGone(R.id.course_detail_directory_flag_2, true);
                        holder.setBackgroundRes(R.id.course_detail_directory_flag_1, R.drawable.small_video);
                        holder.setBackgroundRes(R.id.course_detail_directory_flag_2, R.drawable.small_audio);
                    } else if (materialTypeKey.equals(Constant.AUDIO)) {
                        holder.setGone(R.id.course_detail_directory_flag_1, true);
                        holder.setGone(R.id.course_detail_directory_flag_2, false);
                        holder.setBackgroundRes(R.id.course_detail_directory_flag_1, R.drawable.small_audio);
                    } else if (materialTypeKey.equals(Constant.ARTICLE)) {
                        holder.setGone(R.id.course_detail_directory_flag_1, true);
                        holder.setGone(R.id.course_detail_directory_flag_2, false);
                        holder.setBackgroundRes(R.id.course_detail_directory_flag_1, R.drawable.dir_doc);
                        // Articles also swap the free badge image to the free-read drawable, while
                        // its visibility still comes from the audition check above.
                        holder.setBackgroundRes(R.id.course_detail_directory_free_audition_img, R.drawable.free_read);
                    } else if (materialTypeKey.equals(Constant.LIVE)) {
                        holder.setGone(R.id.course_detail_directory_flag_1, true);
                        holder.setGone(R.id.course_detail_directory_flag_2, false);
                        holder.setBackgroundRes(R.id.course_detail_directory_flag_1, R.drawable.course_dir_live_type);
                    }
                    //有material和试卷
                    if (!TextUtils.isEmpty(questionIds)) {//显示试卷
                        holder.setGone(R.id.course_detail_directory_chapter_edit, true);
                    } else {//不显示试卷
                        holder.setGone(R.id.course_detail_directory_chapter_edit, false);
                    }

                } else if (!TextUtils.isEmpty(questionIds)) {//显示试卷的图标
                    holder.setGone(R.id.course_detail_directory_chapter_play, false)
                            .setGone(R.id.course_detail_directory_chapter_edit, true)
                            .setGone(R.id.course_detail_directory_flag_1, false)
                            .setGone(R.id.course_detail_directory_flag_2, false);

                } else {
                    // With neither material nor questions every icon is hidden, including the free
                    // badge, overriding the audition choice made above.
                    holder.setGone(R.id.course_detail_directory_flag_1, false)
                            .setGone(R.id.course_detail_directory_flag_2, false)
                            .setGone(R.id.course_detail_directory_free_audition_img, false)
                            .setGone(R.id.course_detail_directory_chapter_play, false)
                            .setGone(R.id.course_detail_directory_chapter_edit, false);
                }
                // An expanded chapter shows the folded drawable and a collapsed one the unfolded
                // drawable.
                if (catalog.isExpanded()) {
                    holder.setBackgroundRes(R.id.course_detail_directory_folded, R.drawable.folded);
                } else {
                    holder.setBackgroundRes(R.id.course_detail_directory_folded, R.drawable.unfolded);
                }
                //折叠按钮
                holder.getView(R.id.course_detail_directory_folded).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than bind time, because
                        // expanding or collapsing other chapters shifts this row after it was
                        // bound.
                        int position = holder.getAdapterPosition();
                        if (catalog.isExpanded()) {
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    }
                });
                //章节目录的点击
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Node type 2 is reported to the listener as a chapter, with its own
                        // catalogIndex passed as parentIndex and -1 as catalogIndex. Node type 1
                        // only toggles its sub-entries, and any other node type does nothing on
                        // tap.
                        if (catalog.getNodeType() == 2) {
                            boolean teacherQuestion = false;
                            int teacherId = 0;
                            // Without a material, the teacher fields fall back to false and 0.
                            if (catalog.getMaterial() != null) {
                                teacherQuestion = catalog.getMaterial().isTeacherQuestion();
                                teacherId = catalog.getMaterial().getTeacherId();
                            }
                            listener.onDirClick(true, catalog.getCatalogIndex(), -1, catalog.getId(),
                                    catalog.getCatalogName(), catalog.getMaterialTypeKey(), catalog.getQuestionIds(), teacherQuestion, teacherId, catalog.getMaterialId());
                        } else if (catalog.getNodeType() == 1) {
                            Log.i("zqi", getParentPosition(catalog) + "章节位置");
                            int position = holder.getAdapterPosition();
                            if (catalog.isExpanded()) {//展开状态
                                collapse(position);
                            } else {//没有展开
                                expand(position);
                            }
                        }
                    }
                });
                break;
            case TYPE_PROGRAM:
                Log.i("yeyeye", "目录子条目设置");
                final CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean subCatalog =
                        (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean) multiItemEntity;
                holder.setText(R.id.course_detail_directory_programName, subCatalog.getCatalogName());
                // The duration is in seconds and convertMillis expects milliseconds; e.g. 3725
                // becomes 3725000 and shows as [1时2分5秒]. The int product stays in range only up to
                // 2147483 seconds.
                holder.setText(R.id.directory_text, "[" + convertMillis(subCatalog.getVideoDuration() * 1000) + "]");
                // The duration label is shown only for a positive duration, so 0 hides it.
                holder.setGone(R.id.directory_text, subCatalog.getVideoDuration() > 0 ? true : false);
                //判断当前目录是否为正在播放的节点
                if (subCatalog.getId() == checkId) {
                    holder.setTextColor(R.id.course_detail_directory_programName, mContext.getResources().getColor(R.color.col_3e83e5));
                } else {
                    holder.setTextColor(R.id.course_detail_directory_programName, mContext.getResources().getColor(R.color.col_2b333b));
                }
                int auditionProgram = subCatalog.getAudition();
                if (auditionProgram == 1) {
                    holder.setGone(R.id.course_detail_directory_program_free_audition_img, false);
                } else if (auditionProgram == 2) {
                    holder.setGone(R.id.course_detail_directory_program_free_audition_img, true);
                }
                if (subCatalog.getDatumList() != null && !subCatalog.getDatumList().isEmpty()) {//显示当前目录下载的图标
                    Log.i("wtf", "PDF_URL:" + subCatalog.getDatumList().get(0).getUrl());
                    holder.setGone(R.id.course_detail_directory_program_check, true);
                    ImageView programCheck = holder.getView(R.id.course_detail_directory_program_check);
                    programCheck.setOnClickListener(v -> checkDownLoadEvent(subCatalog.getDatumList().get(0).getName(), subCatalog.getDatumList().get(0).getUrl()));
                } else {
                    holder.setGone(R.id.course_detail_directory_program_check, false);
                }
                // As for chapters, the exam handler is bound even when the exam icon is hidden.
                holder.getView(R.id.course_detail_directory_program_edit).setOnClickListener(v -> checkExamEvent(subCatalog.getId(), subCatalog.getMaterialId(), subCatalog.getQuestionIds(), false, false));
                String materialTypeKey1 = subCatalog.getMaterialTypeKey();
                String questionIds1 = subCatalog.getQuestionIds();
                // A single space counts as no questions; TextUtils.isEmpty alone would treat it as
                // present and show the exam icon.
                if (" ".equals(questionIds1)) {
                    questionIds1 = "";
                }
                if (!TextUtils.isEmpty(materialTypeKey1)) {
                    holder.setGone(R.id.course_detail_directory_program_play, true)
                            .setGone(R.id.course_detail_directory_program_edit, false);

                    // In this pass video only marks flag_2 visible; flag_1's visibility for video
                    // is set in the second pass below.
                    if (materialTypeKey1.equals(Constant.VIDEO)) {// 视频
                        holder.setGone(R.id.course_detail_directory_program_flag_2, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, true)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.small_video)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_2, R.drawable.small_audio);
                    } else if (materialTypeKey1.equals(Constant.AUDIO)) {
                        holder.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.small_audio);
                    } else if (materialTypeKey1.equals(Constant.ARTICLE)) {
                        holder.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.dir_doc)
                                .setBackgroundRes(R.id.course_detail_directory_program_free_audition_img, R.drawable.free_read);
                    } else if (materialTypeKey1.equals(Constant.LIVE)) {
                        holder.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.course_dir_live_type);
                    }

                    //有material和试卷
                    if (!TextUtils.isEmpty(questionIds1)) {//显示试卷
                        holder.setGone(R.id.course_detail_directory_program_edit, true);
                    } else {//不显示试卷
                        holder.setGone(R.id.course_detail_directory_program_edit, false);
                    }

                } else if (!TextUtils.isEmpty(questionIds1)) {//显示试卷的图标
                    holder.setGone(R.id.course_detail_directory_program_play, false)
                            .setGone(R.id.course_detail_directory_program_edit, true)
                            .setGone(R.id.course_detail_directory_program_flag_1, false)
                            .setGone(R.id.course_detail_directory_program_flag_2, false);

                } else {
                    holder.setGone(R.id.course_detail_directory_program_flag_1, false)
                            .setGone(R.id.course_detail_directory_program_flag_2, false)
                            .setGone(R.id.course_detail_directory_program_free_audition_img, false)
                            .setGone(R.id.course_detail_directory_program_play, false)
                            .setGone(R.id.course_detail_directory_program_edit, false);
                }

                // This second pass runs after the first and sets the final state; it differs from
                // the first in two cases. Entries with questions but no material show flag_1 with
                // the test drawable, and video entries get flag_1 made visible; every other case
                // ends as the first pass left it.
                if (TextUtils.isEmpty(materialTypeKey1) && TextUtils.isEmpty(questionIds1)) {
                    holder.setGone(R.id.course_detail_directory_program_flag_1, false)
                            .setGone(R.id.course_detail_directory_program_flag_2, false)
                            .setGone(R.id.course_detail_directory_program_free_audition_img, false)
                            .setGone(R.id.course_detail_directory_program_play, false)
                            .setGone(R.id.course_detail_directory_program_edit, false);
                } else if (TextUtils.isEmpty(materialTypeKey1) && !TextUtils.isEmpty(questionIds1)) {//显示试卷的图标
                    holder.setGone(R.id.course_detail_directory_program_play, false)
                            .setGone(R.id.course_detail_directory_program_edit, true)
                            .setGone(R.id.course_detail_directory_program_flag_1, true)
                            .setGone(R.id.course_detail_directory_program_flag_2, false)
                            .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.dir_test);
                } else if (!TextUtils.isEmpty(materialTypeKey1)) {
                    holder.setGone(R.id.course_detail_directory_program_play, true)
                            .setGone(R.id.course_detail_directory_program_edit, false);
                    if (materialTypeKey1.equals(Constant.VIDEO)) {// 视频
                        holder.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, true)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.small_video)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_2, R.drawable.small_audio);
                    } else if (materialTypeKey1.equals(Constant.AUDIO)) {
                        holder.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.small_audio);
                    } else if (materialTypeKey1.equals(Constant.ARTICLE)) {
                        holder.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.dir_doc)
                                .setBackgroundRes(R.id.course_detail_directory_program_free_audition_img, R.drawable.free_read);
                    } else if (materialTypeKey1.equals(Constant.LIVE)) {
                        holder.setGone(R.id.course_detail_directory_program_flag_1, true)
                                .setGone(R.id.course_detail_directory_program_flag_2, false)
                                .setBackgroundRes(R.id.course_detail_directory_program_flag_1, R.drawable.course_dir_live_type);
                    }
                    //有material和试卷
                    if (!TextUtils.isEmpty(questionIds1)) {//显示试卷
                        holder.setGone(R.id.course_detail_directory_program_edit, true);
                    } else {//不显示试卷
                        holder.setGone(R.id.course_detail_directory_program_edit, false);
                    }
                }

                //对当前节点添加点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("zqi", "节点点击" + holder.getAdapterPosition());
                        boolean teacherQuestionP = false;
                        int teacherIdP = 0;
                        if (subCatalog.getMaterial() != null) {
                            teacherQuestionP = subCatalog.getMaterial().isTeacherQuestion();
                            teacherIdP = subCatalog.getMaterial().getTeacherId();
                        }
                        // Sub-entries are reported with isChapter false, the parent chapter's
                        // index as parentIndex and their own catalogIndex; unlike chapters, every
                        // tap on a sub-entry goes to the listener.
                        listener.onDirClick(false, subCatalog.getParentCatalogIndex(),
                                subCatalog.getCatalogIndex(), subCatalog.getId(), subCatalog.getCatalogName(),
                                subCatalog.getMaterialTypeKey(), subCatalog.getQuestionIds(), teacherQuestionP, teacherIdP, subCatalog.getMaterialId());
                        Log.i("zqi", getParentPosition(subCatalog) + "节节位置");
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * 目录点击事件
     */
    public interface OnDirClickListener {
        /**
         * Called on row taps. For chapters, isChapter is true, parentIndex is the chapter's
         * catalogIndex and catalogIndex is -1; for sub-entries, parentIndex is the parent's index
         * and catalogIndex is their own. type carries the material type key, and teacherQuestion
         * and teacherId are false and 0 when the entry has no material.
         */
        void onDirClick(boolean isChapter, int parentIndex, int catalogIndex, int id, String catalogName,
                        String type, String questionIds, boolean teacherQuestion, int teacherId, int materialId);
    }

    /**
     * Null until setOnDirClickListener is called; the row click handlers call it without a null
     * check, so it has to be set before any row can be tapped.
     */
    private OnDirClickListener listener;

    public void setOnDirClickListener(OnDirClickListener listener) {
        this.listener = listener;
    }

    /**
     * Posts to the default EventBus, adding isAudio and a fixed false to the caller's values.
     */
    private void checkExamEvent(int id, int materialId, String questionId, boolean fromChapter, boolean directly) {
        EventBus.getDefault().post(new CheckExamEvent(id, materialId, questionId, fromChapter, directly, isAudio, false));
    }

    /**
     * The event takes the url before the name, the reverse of this method's parameter order.
     */
    private void checkDownLoadEvent(String name, String url) {
        EventBus.getDefault().post(new CheckDownloadEvent(url, name, isAudio));
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and drops any leftover milliseconds:
     * 3725000 gives 3725 s, then 62 min 5 s, then 1 h 2 min, printed as 1时2分5秒. Below an hour the
     * hour part is left out, so 125000 gives 2分5秒 and 0 gives 0分0秒.
     */
    public String convertMillis(int mill) {
        int minute = 0;
        int hour = 0;
        int sec = mill / 1000;
        if (sec >= 60) {
            minute = sec / 60;
            sec = sec % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 0) {
            return hour + "时" + minute + "分" + sec + "秒";
        } else {
            return minute + "分" + sec + "秒";
        }
    }
}
