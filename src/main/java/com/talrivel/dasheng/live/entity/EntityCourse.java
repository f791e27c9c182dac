/*
 * Read-only bean for one course. Every field has only a getter, so its values come in when the
 * object is built or deserialized and stay fixed. Being Serializable, it can travel in an Intent
 * or Bundle.
 */
package com.talrivel.dasheng.live.entity;

import java.io.Serializable;

// 我的直播列表中的一门直播课
public class EntityCourse implements Serializable {
    private int id;
    private String name;
    private String liveName;
    private String oneLiveName;
    private String startTime;
    private String teacherName;
    private String mobileLogo;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getLiveName() { return liveName; }
    public String getOneLiveName() { return oneLiveName; }
    public String getStartTime() { return startTime; }
    public String getTeacherName() { return teacherName; }
    public String getMobileLogo() { return mobileLogo; }
}
