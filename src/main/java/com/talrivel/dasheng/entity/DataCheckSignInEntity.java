/*
 * Sign-in days of one month. The payload is a list with one EntityBean per signed day, holding its
 * date string.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 某月的签到记录
public class DataCheckSignInEntity extends BaseBean<List<DataCheckSignInEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private String signDate;

        public String getSignDate() { return signDate; }
    }
}
