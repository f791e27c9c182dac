/*
 * Holds membership validity: begin and end times as strings, plus the remaining days. The
 * sealSwitch flag sits on the outer bean beside the payload, not inside it.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;

// 我的会员：有效期
public class UserMemberEntity extends BaseBean<UserMemberEntity.EntityBean> {
    private String sealSwitch; // "1" 会员功能已关闭

    public String getSealSwitch() { return sealSwitch; }

    public static class EntityBean implements Serializable {
        private String beginTime;
        private String endTime;
        private int validDay; // 剩余天数

        public String getBeginTime() { return beginTime; }
        public String getEndTime() { return endTime; }
        public int getValidDay() { return validDay; }
    }
}
