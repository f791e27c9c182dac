/*
 * Couples a presenter with two requests to a view typed on StudyNewMajorEntity, which adds one
 * callback taking a TakeBean and one taking a NoteBean.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.NoteBean;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;
import com.talrivel.dasheng.entity.TakeBean;

public interface NoteContract {
    interface View extends BaseViewI<StudyNewMajorEntity> {
        void showSuccessNote(TakeBean back);

        void showBannerSuccess(NoteBean back);
    }

    interface Presenter {
        void getNote(String courseId, String uid, String rows);
        /**
         * Unlike getNote, this request also carries an int page and a tocken string alongside
         * classId, uid and rows.
         */
        void getTake(String classId, String uid, String rows, int page, String tocken);
    }
}
