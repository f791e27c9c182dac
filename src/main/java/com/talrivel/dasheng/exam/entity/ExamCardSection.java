/*
 * Lets one list adapter mix header and body rows: the first constructor builds a header from a
 * template name, the second wraps one ExamCardEntity as a body row.
 */
package com.talrivel.dasheng.exam.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

// 答题卡分组：题型名为头部，其后是该题型的题目卡片
public class ExamCardSection extends SectionEntity<ExamCardEntity> {

    public ExamCardSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamCardSection(ExamCardEntity t) {
        super(t);
    }
}
