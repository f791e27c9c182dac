/*
 * Declares the self-evaluation view and presenter: examMark and examMarkScore work on a record's
 * marking, and getExamCard delivers an ExamCardEntity2 through setExamCard.
 */
package com.talrivel.dasheng.exam.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity2;

public interface ExamSelfEvalContract {
    interface View extends BaseViewI<PublicEntity> {
        void setExamCard(ExamCardEntity2 examCardEntity2);
    }

    interface Presenter {
        void examMark(String examRecordId);
        /**
         * Every argument is a String, the score included, so callers format numbers before
         * calling.
         */
        void examMarkScore(String id, String type, String index, String score);
        void getExamCard(int examRecordId);
    }
}
