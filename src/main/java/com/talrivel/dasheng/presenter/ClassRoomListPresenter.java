/*
 * Loads the subject kind list and the paged live course list for the classroom list screen. Each
 * request's parameters are signed through ParameterUtils and passed to ClassRoomListModel.
 * Subscriptions are kept through addSubscription, and outcomes are reported to mView.
 */
package com.talrivel.dasheng.presenter;

import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ClassRoomListContract;
import com.talrivel.dasheng.model.ClassRoomListModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;

import java.util.TreeMap;

public class ClassRoomListPresenter extends BasePresenter<ClassRoomListContract.View> implements ClassRoomListContract.Presenter {

    private ClassRoomListModel model;

    public ClassRoomListPresenter () {
        model = new ClassRoomListModel();
    }

    @Override
    public void getKindList() {
        ParameterUtils.resetParams();
        // This request has no fields, so noParams is called instead of putParams before the map is
        // read and signed.
        ParameterUtils.noParams();
        TreeMap<String,String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getKindList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP))
                .subscribe(
                        data -> {
                            // An unsuccessful kind list is ignored and errors are only logged, so
                            // in both cases the view receives nothing.
                            if (data.isSuccess()) {
                                mView.setKindList(data.getEntity());
                            }
                        },
                        throwable -> {
                            Log.i("wtf","throwable："+throwable.getMessage());
                        }
                )
        );
    }

    @Override
    public void getLiveList(String subjectId, int sortType, int currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("subjectIds", subjectId);
        // The empty course name is both signed and sent, so the signed map and the request carry
        // the same values. sortType goes out under the key orderType.
        ParameterUtils.putParams("courseName", "");
        ParameterUtils.putParams("orderType", String.valueOf(sortType));
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String,String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getClassRoomLiveList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                currentPage, subjectId, "", sortType).subscribe(entity -> {
            // The content view is shown first for any response, successful or not.
            mView.showContentView();
            if (entity.isSuccess()) {
                mView.showDataSuccess(entity);
            }else {
                // Only a failure on the first page switches to the retry view. Every failure,
                // whether an unsuccessful flag or a thrown error, calls setLiveListError.
                if (currentPage == 1) {
                    mView.showRetryView();
                }
                mView.setLiveListError();
            }
        }, throwable -> {
            if (currentPage == 1) {
                mView.showRetryView();
            }
            mView.setLiveListError();
        }));
    }
}
