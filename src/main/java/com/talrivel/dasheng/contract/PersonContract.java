/*
 * Declares the presenter requests and view callbacks for a base view typed on PrefernBean. On top
 * of the base callbacks, the view receives PrefernBean, SpeciaBean, SubjectBean and InformBean
 * results.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.InformBean;
import com.talrivel.dasheng.entity.PrefernBean;
import com.talrivel.dasheng.entity.SpeciaBean;
import com.talrivel.dasheng.entity.SubjectBean;

public interface PersonContract {
    interface View extends BaseViewI<PrefernBean> {
        void showLiveCourseListSuccess(PrefernBean tabulated);
        void showSpecialty(SpeciaBean spe);
        void showSubject(SubjectBean subject);
        void showTypeSuccess(InformBean type);
    }

    interface Presenter {
        void getLiveCourseListData();
        /**
         * Takes an int start and a tocken string along with classId, unlike the argument-free
         * getLiveCourseListData.
         */
        void getLiveListData(String classId, int start, String tocken);
        void getSpecialty(String id);
        void getSubject(String id);
    }
}
