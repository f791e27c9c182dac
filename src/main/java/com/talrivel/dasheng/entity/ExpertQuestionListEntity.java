/*
 * Questions put to one expert, as Page rows holding text, time, attend count and the asking user.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 向某位专家提的问题
public class ExpertQuestionListEntity extends BaseBean<ExpertQuestionListEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private String context;
            private String createTime;
            private int attendNum; // 围观人数
            /**
             * Asker details, read-only.
             */
            private UserBean user;

            public String getContext() { return context; }
            public String getCreateTime() { return createTime; }
            public int getAttendNum() { return attendNum; }
            public UserBean getUser() { return user; }
        }
    }
}
