/*
 * Result of signing in today: points earned as score and the consecutive-day count as day, both
 * ints.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 签到结果：得到的积分和连续签到天数
public class DateCheckSaveSingInEntity extends BaseBean<DateCheckSaveSingInEntity.EntityBean> {
    public static class EntityBean implements Serializable {
        private int score;
        private int day;

        public int getScore() { return score; }
        public int getDay() { return day; }
    }
}
