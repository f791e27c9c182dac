/*
 * Passes the sections to ExamCardPop with the flag set to true; all display rules live in that
 * parent class.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;

import com.talrivel.dasheng.exam.entity.ExamCardSection;

import java.util.List;

/**
 * Description:(解析页的答题卡：答对的题号高亮，答错的标红)
 */
public class ExamAnalysisCardPop extends ExamCardPop {

    public ExamAnalysisCardPop(Context context, List<ExamCardSection> cards) {
        super(context, cards, true);
    }
}
