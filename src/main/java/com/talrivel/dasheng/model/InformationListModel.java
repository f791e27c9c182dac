/*
 * Wraps two requests for information lists: the types available for a subject, and a paged list of
 * items for a type and subject. Callers can use a typeId from the first result as input to the
 * second.
 */
package com.talrivel.dasheng.model;

import com.talrivel.dasheng.entity.InformationDataListEntity;
import com.talrivel.dasheng.entity.InformationTypeListEntity;
import com.talrivel.dasheng.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationListModel {
    public Observable<InformationTypeListEntity> getTypeList(String key, String sign, String timestamps,String subjectId){
        return RetrofitUtil.getDemoApi().getFindType(key, sign, timestamps,subjectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Arguments go out as currentPage, typeId, subjectId, which is not the order of getTypeList's
     * subjectId-only call.
     */
    public Observable<InformationDataListEntity> getDataList(String key, String sign, String timestamps, String currentPage, String typeId, String subjectId){
        return RetrofitUtil.getDemoApi().getDataList(key, sign, timestamps, currentPage, typeId, subjectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
