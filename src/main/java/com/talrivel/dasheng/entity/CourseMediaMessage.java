/*
 * Public-field event naming the newly playing lesson by catalog id and course name.
 */
package com.talrivel.dasheng.entity;

// 音频服务切换到另一节时发给播放页
public class CourseMediaMessage {
    public int what;
    public String courseName;
    public int catalogId;
}
