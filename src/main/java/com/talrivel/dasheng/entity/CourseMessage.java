/*
 * Locates a catalog pick by course, parent and sub index, plus id, name and question ids.
 */
package com.talrivel.dasheng.entity;

// 目录中选中了一节(flag SEND_CATALOGID)
public class CourseMessage {
    public int flag;
    public int id;
    public String courseName;
    public String qusIds;
    public int courseIndex;
    public int parentIndex;
    public int subIndex; // -1 表示选中的是章
    public boolean isCatalog;
}
