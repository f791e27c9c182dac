/*
 * Withdrawal reply whose payload holds a single read-only string.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 问答收益提取的返回，结果文字在 entity.message
public class GoCash extends BaseBean<GoCash.EntityBean> {
    public static class EntityBean implements Serializable {
        private String message;

        public String getMessage() { return message; }
    }
}
