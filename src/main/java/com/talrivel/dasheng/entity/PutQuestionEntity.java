/*
 * Result of posting a question: the question id plus an int status the caller branches on.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 提问结果：status 0 需下单支付，1 提问成功
public class PutQuestionEntity extends BaseBean<PutQuestionEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private int id; // 问题id
        private int status;

        public int getId() { return id; }
        public int getStatus() { return status; }
    }
}
