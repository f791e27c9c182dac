/*
 * Models a live course's catalog as a list of chapters, each holding its sections, for a two-level
 * expandable multi-type list. Chapters report level 0 and item type 0, and sections report item
 * type 1; these literal numbers must match the types the adapter registers. MaterialBean and
 * DatumBean are shared by both levels. sort is the only field this code lets callers change after
 * the payload is built.
 */
package com.talrivel.dasheng.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

// 直播课目录：章(一级)与节(二级)
public class LiveCourseDetailCatalogEntity extends BaseBean<List<LiveCourseDetailCatalogEntity.EntityBean>> {
    /**
     * The BaseBean type argument is a List of these chapters, so no wrapper bean sits around them.
     */
    public static class EntityBean extends AbstractExpandableItem<EntityBean.ChildCourseCatalogListBean> implements MultiItemEntity, Serializable {
        private int id;
        private int courseId;
        private String catalogName;
        private String lessonStartTime;
        private String lessonEndTime;
        private int livePlayState; // 1 直播中 2 未开始 3 已结束 4 可提前进入
        private int replay; // 1 有回放
        private MaterialBean material;
        /**
         * The sections arrive here, and the shown code does not copy them into the expandable
         * sub-items.
         */
        private List<ChildCourseCatalogListBean> childCourseCatalogList;

        public int getId() { return id; }
        public int getCourseId() { return courseId; }
        public String getCatalogName() { return catalogName; }
        public String getLessonStartTime() { return lessonStartTime; }
        public String getLessonEndTime() { return lessonEndTime; }
        public int getLivePlayState() { return livePlayState; }
        public int getReplay() { return replay; }
        public MaterialBean getMaterial() { return material; }
        public List<ChildCourseCatalogListBean> getChildCourseCatalogList() { return childCourseCatalogList; }

        @Override
        public int getLevel() { return 0; }

        @Override
        public int getItemType() { return 0; }

        public static class ChildCourseCatalogListBean implements MultiItemEntity, Serializable {
            private int id;
            private int courseId;
            private String catalogName;
            private String lessonStartTime;
            private String lessonEndTime;
            /**
             * Mirrors the chapter's schedule and replay fields for a single section.
             */
            private int livePlayState;
            private int replay;
            private int sort; // 在所属章中的序号，本地设置
            private MaterialBean material;
            /**
             * Course materials for the section; each DatumBean holds only a url.
             */
            private List<DatumBean> datumList1;

            public int getId() { return id; }
            public int getCourseId() { return courseId; }
            public String getCatalogName() { return catalogName; }
            public String getLessonStartTime() { return lessonStartTime; }
            public String getLessonEndTime() { return lessonEndTime; }
            public int getLivePlayState() { return livePlayState; }
            public int getReplay() { return replay; }
            public int getSort() { return sort; }
            /**
             * This is the only setter in this file, so sort is the one value that can change after
             * the payload is read.
             */
            public void setSort(int sort) { this.sort = sort; }
            public MaterialBean getMaterial() { return material; }
            public List<DatumBean> getDatumList1() { return datumList1; }

            @Override
            public int getItemType() { return 1; }
        }
    }

    public static class MaterialBean implements Serializable {
        private int teacherId;
        /**
         * teacherId names the section's teacher by number, and teacherQuestion is a plain boolean
         * that defaults to false when absent.
         */
        private boolean teacherQuestion; // 讲师是否开放提问

        public int getTeacherId() { return teacherId; }
        public boolean isTeacherQuestion() { return teacherQuestion; }
    }

    // 课程资料
    public static class DatumBean implements Serializable {
        private String url;

        public String getUrl() { return url; }
    }
}
