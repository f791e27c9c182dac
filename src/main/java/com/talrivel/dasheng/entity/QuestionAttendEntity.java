/*
 * List of users watching a question; it reuses the avatar-only bean nested in
 * QuestionDetailEntity.LookData instead of a type of its own.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 问题的围观用户
public class QuestionAttendEntity extends BaseBean<QuestionAttendEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private List<QuestionDetailEntity.LookData.EntityBean> attendList;

        public List<QuestionDetailEntity.LookData.EntityBean> getAttendList() { return attendList; }
    }
}
