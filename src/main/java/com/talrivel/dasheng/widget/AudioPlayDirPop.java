/*
 * Bottom popup that lists the chapters and sections of one course. For a package course, the prev
 * and next buttons step between the courses in the directory. showCourse is the only place that
 * changes courseIndex, and it ignores out-of-range indices, so the buttons do nothing at either
 * end. It writes each chapter's and section's position into the entities before handing them to
 * the adapter. The adapter's click callback forwards those positions, together with the current
 * courseIndex, to the listener. setUpDateUI takes a playback position, highlights the matching
 * item and switches course when needed.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.CourseDetailDirectoryAdapter;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.util.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线课程 音频播放页的目录(本地资源见 AudioLocalPlayDirPop)，套餐可切换课程
 */
public class AudioPlayDirPop extends SimplePop {
    private OnDirItemClickLister listener;
    private final CourseDetailEntity.DirectoryEntity directory;
    private final CourseDetailDirectoryAdapter adapter;
    private int courseIndex;

    public AudioPlayDirPop(Context context, String courseType, CourseDetailEntity.DirectoryEntity directory, Integer courseIndex) {
        super(context);
        this.directory = directory;
        // Prev and next are hidden for non-package types; their handlers are still attached below.
        if (!Constant.PACKAGE.equals(courseType)) {
            findViewById(R.id.pop_prev).setVisibility(View.GONE);
            findViewById(R.id.pop_next).setVisibility(View.GONE);
        }
        // The field is read at click time, so each press steps from the course currently shown,
        // not from the one passed to the constructor.
        findViewById(R.id.pop_prev).setOnClickListener(v -> showCourse(this.courseIndex - 1));
        findViewById(R.id.pop_next).setOnClickListener(v -> showCourse(this.courseIndex + 1));
        adapter = new CourseDetailDirectoryAdapter(new ArrayList<>());
        // 章：parentIndex 为章的位置，catalogIndex 为 -1；节：两者都有
        adapter.setOnDirClickListener((isChapter, parentIndex, catalogIndex, id, name, type, questionIds, teacherQuestion, teacherId, materialId) -> {
            // The listener is read on each click, so it may be set after construction; only the
            // course index is added here, and the adapter's extra arguments are dropped.
            if (listener != null) listener.onDirItemClick(isChapter, this.courseIndex, parentIndex, catalogIndex, id, name, type);
        });
        RecyclerView list = findViewById(R.id.pop_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A null or negative start falls back to the first course; an index past the end shows
        // nothing and leaves courseIndex at 0.
        showCourse(courseIndex == null || courseIndex < 0 ? 0 : courseIndex);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_audio_play_dir);
    }

    /** 从底部弹出，不跟随 anchor */
    @Override
    public void showPopupWindow(View anchor) {
        super.showPopupWindow((View) null);
    }

    /** 显示第 index 门课程的章节，并记下章、节在课程中的位置 */
    private void showCourse(int index) {
        List<CourseDetailEntity.DirectoryEntity.EntityBean> courses = directory == null ? null : directory.getEntity();
        // A null directory, a null list or a bad index returns without touching courseIndex or the
        // adapter.
        if (courses == null || index < 0 || index >= courses.size()) return;
        courseIndex = index;
        CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean course = courses.get(index).getCourse();
        setText(R.id.pop_title, course.getCourseName());
        List<MultiItemEntity> data = new ArrayList<>();
        List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> chapters = course.getCatalogList();
        for (int i = 0; chapters != null && i < chapters.size(); i++) {
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean chapter = chapters.get(i);
            // Positions are written into the shared entity objects, so a click on chapter i,
            // section j reports i and j within the course shown.
            chapter.setCatalogIndex(i);
            // Chapters are reset to collapsed before setNewData; expandAll then opens every
            // chapter, so sections always show under their chapter.
            chapter.setExpanded(false);
            chapter.setSubItems(chapter.getSubCatalogList());
            for (int j = 0; chapter.getSubCatalogList() != null && j < chapter.getSubCatalogList().size(); j++) {
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean section = chapter.getSubCatalogList().get(j);
                section.setCatalogIndex(j);
                section.setParentCatalogIndex(i);
                section.setParentName(chapter.getCatalogName());
            }
            data.add(chapter);
        }
        adapter.setNewData(data);
        adapter.expandAll();
    }

    /** 播放位置变化时高亮对应的章(ISCATALOG_YES)或节(ISCATALOG_NO)，必要时切到那门课程 */
    public void setUpDateUI(int isCatalog, int directionLevel1, int directionLevel2, int directionLevel3) {
        // The chain walks course level1, then chapter level2 and, for a section, entry level3; a
        // null or bad index anywhere throws, and the old highlight stays.
        try {
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean chapter =
                    directory.getEntity().get(directionLevel1).getCourse().getCatalogList().get(directionLevel2);
            if (isCatalog == Constant.ISCATALOG_NO) {
                adapter.setCheckId(chapter.getSubCatalogList().get(directionLevel3).getId());
            } else if (isCatalog == Constant.ISCATALOG_YES) {
                adapter.setCheckId(chapter.getId());
            }
        } catch (RuntimeException ignored) {
            // 位置不在目录里(如 -1)时不高亮
        }
        // This runs even if the lookup failed: a different course index goes through showCourse,
        // which ignores invalid ones, and otherwise the list is redrawn with the new check id.
        if (directionLevel1 != courseIndex) showCourse(directionLevel1);
        else adapter.notifyDataSetChanged();
    }

    public void setOnOnDirItemClickLister(OnDirItemClickLister listener) {
        this.listener = listener;
    }

    public interface OnDirItemClickLister {
        /**
         * clickDir1Index is the course shown when the click happened; clickDir2Index and
         * clickDir3Index are the adapter's parent and catalog indices.
         */
        void onDirItemClick(boolean isCatalog, int clickDir1Index, int clickDir2Index, int clickDir3Index, int selectCatalogId, String newAudioName, String mediaType);
    }
}
