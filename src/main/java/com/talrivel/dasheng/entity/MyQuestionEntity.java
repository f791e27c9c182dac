/*
 * Holds one page of the user's questions: the payload is a page whose items carry id, free flag,
 * like count, text, creation time and asker. No method writes these fields, so any value absent
 * from the data stays 0 or null.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 我的提问(分页)
public class MyQuestionEntity extends BaseBean<MyQuestionEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private int isFree; // 1 免费提问
            private int thumbNum;
            private String context;
            private String createTime;
            private UserBean user;

            public int getId() { return id; }
            public int getIsFree() { return isFree; }
            public int getThumbNum() { return thumbNum; }
            public String getContext() { return context; }
            public String getCreateTime() { return createTime; }
            public UserBean getUser() { return user; }
        }
    }
}
