/*
 * Serves the profile screens: sending a modification, loading preference data and looking up
 * specialties and subjects. Each method forwards its arguments unchanged to an API method that may
 * carry a different name, subscribes on IO and observes on the Android main thread.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.InformBean;
import com.talrivel.dasheng.entity.PrefernBean;
import com.talrivel.dasheng.entity.SpeciaBean;
import com.talrivel.dasheng.entity.SubjectBean;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonModel {
    /**
     * Calls getModification, not a list endpoint; id is the only int argument and is sent between
     * subjectId and content.
     */
    public Observable<InformBean> getThelist(String key, String sign, String timestamps, String userId, String subjectId, int id, String content) {
        return RetrofitUtil.getDemoApi().getModification(key, sign, timestamps, userId, subjectId, id, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getMainNewList with userId and yields a PrefernBean.
     */
    public Observable<PrefernBean> getLiveCourseLive(String key, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getMainNewList(key, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Specialties are looked up by subjectId, whereas getSubject below takes childSubjectId.
     */
    public Observable<SpeciaBean> getSpecialty(String key, String sign, String timestamps, String subjectId) {
        return RetrofitUtil.getDemoApi().getSpecialty(key, sign, timestamps, subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * childSubjectId is forwarded unchanged as the only argument besides the signing values.
     */
    public Observable<SubjectBean> getSubject(String key, String sign, String timestamps, String childSubjectId) {
        return RetrofitUtil.getDemoApi().getSubject(key, sign, timestamps, childSubjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
