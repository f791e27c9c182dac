/*
 * Response listing subjects as a two-level tree for an expandable list: each EntityBean is a
 * level-0 expandable row whose children are ChildSubjectListBean entries. Each level reports its
 * own item type constant from ExamSubjectAdapter, and toString on both levels returns subjectName
 * for display in pickers.
 */
package com.talrivel.dasheng.exam.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.exam.adapter.ExamSubjectAdapter;

import java.util.List;

// 考试可选的科目(一级)及专业(二级)
public class ExamSelectSubject {
    private boolean success;
    private String message;
    private List<EntityBean> entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public List<EntityBean> getEntity() { return entity; }

    /**
     * AbstractExpandableItem keeps its own sub-item list, separate from the deserialized
     * childSubjectList; this class does not link the two.
     */
    public static class EntityBean extends AbstractExpandableItem<EntityBean.ChildSubjectListBean> implements MultiItemEntity {
        private int id;
        private String subjectName;
        private List<ChildSubjectListBean> childSubjectList;

        public int getId() { return id; }
        public String getSubjectName() { return subjectName; }
        public List<ChildSubjectListBean> getChildSubjectList() { return childSubjectList; }

        /**
         * Level 0 marks the parent row; children have no level of their own because
         * ChildSubjectListBean only implements MultiItemEntity.
         */
        @Override
        public int getLevel() { return 0; }

        @Override
        public int getItemType() { return ExamSubjectAdapter.TYPE_EXAMCHAPTER; }

        // 选择器按 toString 显示科目名
        @Override
        public String toString() { return subjectName; }

        public static class ChildSubjectListBean implements MultiItemEntity {
            private int id;
            /**
             * parentId is stored beside id; nothing here checks that it matches the enclosing
             * EntityBean's id.
             */
            private int parentId;
            private String subjectName;

            public int getId() { return id; }
            public int getParentId() { return parentId; }
            public String getSubjectName() { return subjectName; }

            @Override
            public int getItemType() { return ExamSubjectAdapter.TYPE_EXAMPROGRAM; }

            /**
             * Same rule as the parent: returns subjectName, which is null when absent, so both
             * levels show their name in a picker.
             */
            @Override
            public String toString() { return subjectName; }
        }
    }
}
