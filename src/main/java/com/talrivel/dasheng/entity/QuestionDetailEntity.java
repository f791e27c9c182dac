/*
 * Serves only as a namespace: the outer class and LookData hold no fields, and the nested
 * EntityBean carries just an avatar, reused by QuestionAttendEntity.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 问题详情页的围观数据
public class QuestionDetailEntity implements Serializable {

    public static class LookData implements Serializable {

        // 围观用户
        public static class EntityBean implements Serializable {
            private String avatar;

            public String getAvatar() { return avatar; }
        }
    }
}
