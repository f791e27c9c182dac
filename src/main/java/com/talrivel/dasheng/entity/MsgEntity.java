/*
 * Models a paged message list: the payload is a Page of ListBean rows, each a message with a type,
 * read status, html content and a time.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 我的消息列表
public class MsgEntity extends BaseBean<MsgEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private int userId;
            private int msgType; // 1 系统消息
            private int status; // 1 未读
            private String context; // html
            private String createTime;

            public int getId() { return id; }
            public int getUserId() { return userId; }
            public int getMsgType() { return msgType; }
            public int getStatus() { return status; }
            /**
             * This is the only setter, so a row's status can be changed in place, e.g. from 1
             * (unread) to another value once read.
             */
            public void setStatus(int status) { this.status = status; }
            public String getContext() { return context; }
            public String getCreateTime() { return createTime; }
        }
    }
}
