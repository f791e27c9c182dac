/*
 * Holds topic details: a share URL, whether the current user has joined the topic's class, whether
 * they liked the topic, and the topic itself. The topic holds a title, rich-text content, images
 * as one comma-separated string, view, like and reply counts, a reply-permission code, its author
 * and the class it belongs to.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 话题详情
public class TopicEntity extends BaseBean<TopicEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private String shareUrl;
        private boolean joined; // 已加入班级
        private boolean liked; // 已点赞
        private TopicBean topic;

        public String getShareUrl() { return shareUrl; }
        public boolean isJoined() { return joined; }
        public boolean isLiked() { return liked; }
        public TopicBean getTopic() { return topic; }

        public static class TopicBean implements Serializable {
            private String title;
            private String content; // 富文本
            /**
             * One string, not a list, so callers must split on commas to get each image.
             */
            private String topicImages; // 图片，逗号分隔
            private String createTime;
            private int lookNum;
            /**
             * Unlike lookNum, the like and reply counts are strings, so they must be parsed before
             * any arithmetic.
             */
            private String likeNum;
            private String replyNum;
            private int replyPermission; // 回复权限
            private UserBean createUser;
            private ClassesBean classes;

            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getTopicImages() { return topicImages; }
            public String getCreateTime() { return createTime; }
            public int getLookNum() { return lookNum; }
            public String getLikeNum() { return likeNum; }
            public String getReplyNum() { return replyNum; }
            public int getReplyPermission() { return replyPermission; }
            public UserBean getCreateUser() { return createUser; }
            public ClassesBean getClasses() { return classes; }

            // 话题所属班级
            public static class ClassesBean implements Serializable {
                private int id;
                private String name;
                /**
                 * The class image; its type is declared outside this file.
                 */
                private ImageMapBean imageMap;

                public int getId() { return id; }
                public String getName() { return name; }
                public ImageMapBean getImageMap() { return imageMap; }
            }
        }
    }
}
