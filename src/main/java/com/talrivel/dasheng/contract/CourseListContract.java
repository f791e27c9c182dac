/*
 * Drives a course list screen with classification, filtering, vocation, class and teacher data.
 * The View is typed on CourseListEntity and adds one callback per extra entity type. The
 * Presenter's requests return void, so each result has to come back through a View callback.
 */
package com.talrivel.dasheng.contract;

import com.talrivel.dasheng.base.BaseViewI;
import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.entity.ClassifyBean;
import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.entity.FiltrateBean;
import com.talrivel.dasheng.entity.TeacherList;
import com.talrivel.dasheng.entity.VocationNewEntity;

public interface CourseListContract {
    interface View extends BaseViewI<CourseListEntity> {
        void showClassify(ClassifyBean classifyList);
        void showFiltrate(FiltrateBean classifyList);
        void showVocationData(VocationNewEntity vocationData);
        void showClassListData(ClassAllEntity classAllEntity);
        void onAddClassSuccess(AddClassEntity mAddClassEntity);
        void onTeacher(TeacherList mTeacherList);
    }

    interface Presenter {
        void getCourseListData(String userId, String typeId, String page,
                               String pageSize, String sort_status, String keyword, String orgId);
        /**
         * Same parameter list as getCourseListData with teacherId appended. Page, size and sort
         * values are strings here, so numeric checks are left to whoever builds them.
         */
        void getCourseListDataTeacher(String userId, String typeId, String page,
                               String pageSize, String sort_status, String keyword, String orgId,String teacherId);
        /**
         * subjectId is an int here and in getVocationData, while the course list requests take
         * their ids as strings.
         */
        void getFiltrate(int subjectId);
        void getVocationData(int subjectId);
        void getteacher();
        /**
         * type is an int and has no named constants in this contract.
         */
        void getClassAllList(String userId ,  int type);
         void addClass(String classId);
    }
}
