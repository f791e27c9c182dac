/*
 * Response listing a subject's knowledge points as a two-level tree. Each EntityBean is a level-0
 * expandable row with sonLoresetPoint children, and each level returns its own ExamSitesAdapter
 * item type.
 */
package com.talrivel.dasheng.exam.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.exam.adapter.ExamSitesAdapter;

import java.util.List;

// 科目下的知识点(一级)及其子知识点(二级)
public class ExamSitesEntity {
    private boolean success;
    private String message;
    private List<EntityBean> entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public List<EntityBean> getEntity() { return entity; }

    /**
     * Same expandable pattern as the subject tree: sonLoresetPoint comes from the response and is
     * separate from the sub-item list that AbstractExpandableItem keeps.
     */
    public static class EntityBean extends AbstractExpandableItem<EntityBean.SonLoresetPointBean> implements MultiItemEntity {
        private int id;
        private String name;
        private List<SonLoresetPointBean> sonLoresetPoint;

        public int getId() { return id; }
        public String getName() { return name; }
        public List<SonLoresetPointBean> getSonLoresetPoint() { return sonLoresetPoint; }

        @Override
        public int getLevel() { return 0; }

        /**
         * Item types come from ExamSitesAdapter constants, so changing them there changes which
         * layout each row uses.
         */
        @Override
        public int getItemType() { return ExamSitesAdapter.TYPE_LORE; }

        /**
         * Unlike ExamSelectSubject, neither level overrides toString here, so these beans print as
         * default object strings.
         */
        public static class SonLoresetPointBean implements MultiItemEntity {
            private int id;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }

            @Override
            public int getItemType() { return ExamSitesAdapter.TYPE_SON_LORE; }
        }
    }
}
