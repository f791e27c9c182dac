/*
 * Immutable holder for a list of question items; the final field keeps the given list reference
 * without copying it, so later changes to that list show through getData.
 */
package com.talrivel.dasheng.exam.entity;

import java.util.List;

// 粘性事件：把全部试题交给解析页面
public class DataEvent {
    private final List<ExamQuestionEntity.EntityBean.ListBean> data;

    public DataEvent(List<ExamQuestionEntity.EntityBean.ListBean> data) {
        this.data = data;
    }

    public List<ExamQuestionEntity.EntityBean.ListBean> getData() { return data; }
}
