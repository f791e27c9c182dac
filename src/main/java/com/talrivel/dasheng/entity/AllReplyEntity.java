/*
 * Wraps one page of replies under a comment, paged like comments through Page's list and pages.
 * Each reply pairs its text and time with two shared UserBean values, the replier and the person
 * replied to.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 评论下的全部回复
public class AllReplyEntity extends BaseBean<AllReplyEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private String createTime;
            private String replyContext;
            private UserBean userMap; // 回复人
            private UserBean toUserMap; // 被回复人

            public String getCreateTime() { return createTime; }
            public String getReplyContext() { return replyContext; }
            public UserBean getUserMap() { return userMap; }
            public UserBean getToUserMap() { return toUserMap; }
        }
    }
}
