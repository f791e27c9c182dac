/*
 * Wraps one page of a class's topics through the shared Page list. Each topic has title, content,
 * time, images, a view permission flag and its creator as a UserBean.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 班级话题列表
public class ClassTopicListEntity extends BaseBean<ClassTopicListEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private int id;
            private String title;
            private String content;
            private String createTime;
            private String topicImages; // 逗号分隔
            private int lookPermission; // 1 仅班级成员可看
            private UserBean createUser;

            public int getId() { return id; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getCreateTime() { return createTime; }
            /**
             * Returns the raw string; split it on commas to get each image, e.g. "a.jpg,b.jpg"
             * gives two entries.
             */
            public String getTopicImages() { return topicImages; }
            public int getLookPermission() { return lookPermission; }
            public UserBean getCreateUser() { return createUser; }
        }
    }
}
