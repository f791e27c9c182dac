/*
 * One row of a sectioned list. The header constructor makes a title row from a stem string, and
 * the other wraps one sub-question. SectionEntity, from the BaseRecyclerViewAdapterHelper library,
 * holds both shapes.
 */
package com.talrivel.dasheng.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

// 随堂练习小题列表的一行：小题题干(标题)或小题
public class CourseExamSection extends SectionEntity<CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean> {
    public CourseExamSection(boolean isHeader, String header) { super(isHeader, header); }

    public CourseExamSection(CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean subTrunk) { super(subTrunk); }
}
