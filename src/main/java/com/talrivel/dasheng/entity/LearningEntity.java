/*
 * Models the learning page's chosen subjects as two parallel two-level trees, subjectList and
 * attachSubjectList, for an expandable multi-type list. Each top-level bean reports level 0 and an
 * item type, and each child reports a second item type, so the adapter can pick a row layout for
 * every item. The two trees have the same shape but take their type constants from different
 * adapters: LearningHorSubTestAdapter for subjectList and LearningHorSubChildAdapter for
 * attachSubjectList.
 */
package com.talrivel.dasheng.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.adapter.LearningHorSubChildAdapter;
import com.talrivel.dasheng.adapter.LearningHorSubTestAdapter;

import java.io.Serializable;
import java.util.List;

// 我的学业：已选专业(一级)与其子专业(二级)
public class LearningEntity extends BaseBean<LearningEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private List<SubjectListBean> subjectList;
        private List<AttachSubjectListBean> attachSubjectList;

        public List<SubjectListBean> getSubjectList() { return subjectList; }
        public List<AttachSubjectListBean> getAttachSubjectList() { return attachSubjectList; }

        /**
         * The children arrive in childSubjectList, and the shown code does not add them to the
         * expandable sub-items, so whatever expands a row has to link them itself.
         */
        public static class SubjectListBean extends AbstractExpandableItem<SubjectListBean.ChildSubjectListBean> implements MultiItemEntity, Serializable {
            private int id;
            private String subjectName;
            private List<ChildSubjectListBean> childSubjectList;

            public int getId() { return id; }
            public String getSubjectName() { return subjectName; }
            public List<ChildSubjectListBean> getChildSubjectList() { return childSubjectList; }

            /**
             * Level 0 marks this as a top-level, expandable row.
             */
            @Override
            public int getLevel() { return 0; }

            @Override
            public int getItemType() { return LearningHorSubTestAdapter.TYPE_SUBJECTONE; }

            public static class ChildSubjectListBean implements MultiItemEntity, Serializable {
                private String subjectName;

                public String getSubjectName() { return subjectName; }

                /**
                 * Children report TYPE_SUBJECTWO, so the same adapter lays them out apart from
                 * their parent.
                 */
                @Override
                public int getItemType() { return LearningHorSubTestAdapter.TYPE_SUBJECTWO; }
            }
        }

        public static class AttachSubjectListBean extends AbstractExpandableItem<AttachSubjectListBean.ChildSubjectListBean> implements MultiItemEntity, Serializable {
            private String subjectName;
            private List<ChildSubjectListBean> childSubjectList;

            public String getSubjectName() { return subjectName; }
            public List<ChildSubjectListBean> getChildSubjectList() { return childSubjectList; }

            @Override
            public int getLevel() { return 0; }

            @Override
            public int getItemType() { return LearningHorSubChildAdapter.TYPE_SUBJECTONE; }

            public static class ChildSubjectListBean implements MultiItemEntity, Serializable {
                private String subjectName;

                public String getSubjectName() { return subjectName; }

                @Override
                public int getItemType() { return LearningHorSubChildAdapter.TYPE_SUBJECTWO; }
            }
        }
    }
}
