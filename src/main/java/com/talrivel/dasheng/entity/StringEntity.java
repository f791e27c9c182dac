/*
 * Serializable holder of a title and a list of strings. The constructor takes only the list, so
 * title stays null until setTitle is called.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

public class StringEntity implements Serializable {
    private String title;  //title为当前item的标题
    private List<String> subCourseList;  //subCourseList为二级列表的列表

    public StringEntity(List<String> subCourseList) {
        this.subCourseList = subCourseList;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
