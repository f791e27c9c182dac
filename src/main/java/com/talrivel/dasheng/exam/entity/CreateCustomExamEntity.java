/*
 * Read-only start-exam response with getters only; getEntity is the record id as an int and reads
 * 0 when the field is absent.
 */
package com.talrivel.dasheng.exam.entity;

// 开始考试(真题、错题、自由组卷、知识点、重做)的返回，entity 为考试记录 id
public class CreateCustomExamEntity {
    private boolean success;
    private String message;
    private int entity;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public int getEntity() { return entity; }
}
