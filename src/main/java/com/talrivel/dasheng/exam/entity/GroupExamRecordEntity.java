/*
 * entity is a boolean here, not an object; it reads false when absent, the same as having no
 * record.
 */
package com.talrivel.dasheng.exam.entity;

// 是否有自由组卷记录
public class GroupExamRecordEntity {
    private boolean success;
    private boolean entity;

    public boolean isSuccess() { return success; }
    public boolean isEntity() { return entity; }
}
