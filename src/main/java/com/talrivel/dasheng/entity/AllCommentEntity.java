/*
 * Wraps one page of a topic's comments: entity is a Page, so getList() yields the comments and
 * getPages() the page count. Each comment holds id, text, time and a shared UserBean author.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 话题的全部评论
public class AllCommentEntity extends BaseBean<AllCommentEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private long id;
            private String content;
            private String createTime;
            private UserBean user;

            public long getId() { return id; }
            public String getContent() { return content; }
            public String getCreateTime() { return createTime; }
            public UserBean getUser() { return user; }
        }
    }
}
