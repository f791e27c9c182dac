/*
 * Requests for the full class list: joining a class, paging through all classes filtered by name,
 * and loading the teacher list. Each call forwards key, sign and timestamps, works on the io
 * scheduler and emits on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.entity.TeacherList;
import com.talrivel.dasheng.util.RetrofitUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassAllListModel {
    /**
     * Makes the same DemoApi.addClass call as ClassDetailsModel.addClass.
     */
    public Observable<AddClassEntity> addClass(String key, String sign, String timestamps, String userId, String classId) {
        return RetrofitUtil.getDemoApi().addClass(key, sign, timestamps, userId, classId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassAllEntity> getClassAllList(String key, String sign, String timestamps, String className, int currentPage) {
        // Delegates to getAllClassList, and currentPage goes as an int, unlike the String pages
        // that some other models send.
        return RetrofitUtil.getDemoApi().getAllClassList(key, sign, timestamps, className, currentPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TeacherList> getteacher(String key, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getteacher(key, sign, timestamps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
