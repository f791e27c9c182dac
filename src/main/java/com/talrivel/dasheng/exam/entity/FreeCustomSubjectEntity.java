/*
 * Maps only success and message from the response; any other payload the endpoint returns is not
 * kept.
 */
package com.talrivel.dasheng.exam.entity;

// 组卷定制专业科目(api/user/myAcademic)
public class FreeCustomSubjectEntity {
    private boolean success;
    private String message;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
}
