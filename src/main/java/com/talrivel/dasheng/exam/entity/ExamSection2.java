/*
 * Adapts SubTrunkListBean to SectionEntity so that one list can show header rows built from a
 * string and body rows that each wrap one sub-trunk.
 */
package com.talrivel.dasheng.exam.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

// 子题解析分组：题干为头部，其后是该子题
public class ExamSection2 extends SectionEntity<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean> {

    public ExamSection2(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamSection2(ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean t) {
        super(t);
    }
}
