/*
 * Wraps the subject-related requests of a learning screen: the user's academic record, the full
 * subject list, and child subjects for given parents. It also covers adding subjects and setting
 * the chosen parent and child subjects. Each method forwards its arguments unchanged, runs on the
 * IO scheduler and emits on the Android main thread, so a caller can list subjects, expand parents
 * and then save a choice.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.AllChildSubjectEntity;
import com.talrivel.dasheng.entity.AllSubjectEntity;
import com.talrivel.dasheng.entity.LearningEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LearningModel {
    public Observable<LearningEntity> myAcademic(String key, String sign, String timestamps, String userId){
        return RetrofitUtil.getDemoApi().myAcademic(key, sign, timestamps, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AllSubjectEntity> querySubjectList(String key, String sign, String timestamps, String userId){
        return RetrofitUtil.getDemoApi().querySubjectList(key, sign, timestamps, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * parentIds is a single string, so multiple parent ids must be joined by the caller before the
     * call.
     */
    public Observable<AllChildSubjectEntity> querySubjectByParentIds(String key, String sign, String timestamps, String userId, String parentIds){
        return RetrofitUtil.getDemoApi().querySubjectByParentIds(key, sign, timestamps, userId, parentIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Here subjectIds comes before userId, the reverse of setUserSubjectData below, so arguments
     * must be passed in this method's own order.
     */
    public Observable<PublicEntity> userAddSubject(String key, String sign, String timestamps, String subjectIds, String userId){
        return RetrofitUtil.getDemoApi().userAddSubject(key,sign,timestamps, subjectIds, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Sends the same request, with the same argument order, as
     * GuideChooseLessonModel.setUserSubjectData and LoginModel.setUserSubjectData.
     */
    public Observable<PublicEntity> setUserSubjectData(String key, String sign, String timestamps, String userId, String parentSubjectId, String subjectIds){
        return RetrofitUtil.getDemoApi().setUserSubjectData(key,sign,timestamps, userId, parentSubjectId, subjectIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
