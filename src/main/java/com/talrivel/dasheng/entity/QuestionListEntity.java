/*
 * A page of comments on a question, two levels deep: each top-level comment holds its own replies,
 * and each reply names both its author and the user it answers. Paging here is only a hasNextPage
 * flag plus the list, not the Page base the other lists use.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 问题的评论列表(分页)，每条评论带其回复
public class QuestionListEntity extends BaseBean<QuestionListEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        /**
         * The only signal for loading more; it is also false when the data leaves it out.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() { return hasNextPage; }
        public List<ListBean> getList() { return list; }

        public static class ListBean implements Serializable {
            private int id;
            private String replyContext;
            private String createTime;
            private UserMapBean userMap;
            private List<ChildListBean> childList;

            public int getId() { return id; }
            public String getReplyContext() { return replyContext; }
            public String getCreateTime() { return createTime; }
            public UserMapBean getUserMap() { return userMap; }
            public List<ChildListBean> getChildList() { return childList; }

            // 回复：userMap 回复者，toUserMap 被回复者
            public static class ChildListBean implements Serializable {
                private String replyContext;
                private UserMapBean userMap;
                private UserMapBean toUserMap;

                public String getReplyContext() { return replyContext; }
                public UserMapBean getUserMap() { return userMap; }
                public UserMapBean getToUserMap() { return toUserMap; }
            }

            /**
             * Empty subclass of UserBean, so comment and reply users share UserBean's fields under
             * a local name.
             */
            public static class UserMapBean extends UserBean {
            }
        }
    }
}
