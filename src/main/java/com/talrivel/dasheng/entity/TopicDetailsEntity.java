/*
 * Holds a page of topic comments, each with an id, HTML content, creation time, reply count,
 * author and list of replies. Comments and replies share one author type, nested inside the reply
 * class, so the same nickname and avatar fields serve both levels.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 话题评论(分页)，每条评论带其回复
public class TopicDetailsEntity extends BaseBean<TopicDetailsEntity.EntityBean> {
    public static class EntityBean extends Page<EntityBean.ListBean> {
        public static class ListBean implements Serializable {
            private long id;
            private String content; // html
            private String createTime;
            private int leafCount; // 回复数
            /**
             * Typed as the reply's author class, so code that handles a reply author also handles
             * a comment author.
             */
            private LeafListBean.UserBean user;
            private List<LeafListBean> leafList;

            public long getId() { return id; }
            public String getContent() { return content; }
            public String getCreateTime() { return createTime; }
            public int getLeafCount() { return leafCount; }
            public LeafListBean.UserBean getUser() { return user; }
            public List<LeafListBean> getLeafList() { return leafList; }

            // 回复
            public static class LeafListBean implements Serializable {
                private String content;
                private UserBean user;

                public String getContent() { return content; }
                public UserBean getUser() { return user; }
                /**
                 * Along with setNickname below, this is the only setter in the file, so code can
                 * swap or edit a reply's author after the bean is built.
                 */
                public void setUser(UserBean user) { this.user = user; }

                public static class UserBean implements Serializable {
                    private String nickname;
                    private String avatar;

                    public String getNickname() { return nickname; }
                    public void setNickname(String nickname) { this.nickname = nickname; }
                    public String getAvatar() { return avatar; }
                }
            }
        }
    }
}
