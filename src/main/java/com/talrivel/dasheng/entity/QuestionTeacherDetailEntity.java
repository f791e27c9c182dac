/*
 * Full detail of one question: the asker's text and images, the teacher's answer, counters, the
 * viewing user's like and watch flags, and follow-up questions each paired with its answer. The
 * asker comes as a nested user and the teacher as teacherMap; userId gives the asker as a plain
 * int next to that nested user.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 问题详情：提问内容、讲师回答与追问
public class QuestionTeacherDetailEntity extends BaseBean<QuestionTeacherDetailEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private int userId; // 提问者
        private String context;
        private String imageStr; // 图片，逗号分隔
        private String createTime;
        private int isFree;
        private double price; // 围观价格
        private int completeStatus; // 讲师是否已回答
        private String replyContext; // 讲师回答(富文本)
        private String replyTime;
        /**
         * Counters are plain ints, so a missing counter reads as 0, not as unknown.
         */
        private int replyNum;
        private int attendNum; // 围观人数
        private int thumbNum;
        /**
         * Both flags depend on who is viewing, so the same question yields different values for
         * different users; a missing flag reads as false.
         */
        private boolean thumber; // 当前用户已点赞
        private boolean attender; // 当前用户已围观
        private UserBean user;
        private TeacherBean teacherMap;
        private List<QaAddListBean> qaAddList; // 追问

        public int getUserId() { return userId; }
        public String getContext() { return context; }
        public String getImageStr() { return imageStr; }
        public String getCreateTime() { return createTime; }
        public int getIsFree() { return isFree; }
        public double getPrice() { return price; }
        public int getCompleteStatus() { return completeStatus; }
        public String getReplyContext() { return replyContext; }
        public String getReplyTime() { return replyTime; }
        public int getReplyNum() { return replyNum; }
        public int getAttendNum() { return attendNum; }
        public int getThumbNum() { return thumbNum; }
        public boolean isThumber() { return thumber; }
        public boolean isAttender() { return attender; }
        public UserBean getUser() { return user; }
        public TeacherBean getTeacherMap() { return teacherMap; }
        public List<QaAddListBean> getQaAddList() { return qaAddList; }

        // 追问与讲师的追答
        public static class QaAddListBean implements Serializable {
            private String addContext;
            private String addAnswer;

            public String getAddContext() { return addContext; }
            public String getAddAnswer() { return addAnswer; }
        }
    }
}
