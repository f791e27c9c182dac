/*
 * Devices the account has logged in on. The payload is a list of rows with id, device name, last
 * login time, area and ip, all read-only strings apart from the id.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 登录过的设备
public class FacilityBean extends BaseBean<List<FacilityBean.EntityBean>> {
    public static class EntityBean implements Serializable {
        /**
         * Row id, an int.
         */
        private int id;
        private String equipment; // 设备名
        private String lastLoginTime;
        private String area;
        private String ip;

        public int getId() { return id; }
        public String getEquipment() { return equipment; }
        public String getLastLoginTime() { return lastLoginTime; }
        public String getArea() { return area; }
        public String getIp() { return ip; }
    }
}
