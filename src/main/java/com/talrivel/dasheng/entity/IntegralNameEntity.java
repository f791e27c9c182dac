/*
 * Holds the display name for points and notLive, which is a string flag rather than a boolean, so
 * its value is read as text such as "true".
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 积分的叫法，以及是否隐藏直播("true" 隐藏)
public class IntegralNameEntity extends BaseBean<IntegralNameEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private String name;
        private String notLive;

        public String getName() { return name; }
        public String getNotLive() { return notLive; }
    }
}
