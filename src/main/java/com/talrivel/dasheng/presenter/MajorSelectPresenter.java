/*
 * The first request goes through MajorSelectModel, and the other two reuse LearningModel. Each one
 * builds and signs the shared ParameterUtils map first and reads the timestamp from it. Answers
 * restore the content view where a screen is being loaded, and the save only reports success or a
 * prefixed message.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.MajorSelectContract;
import com.talrivel.dasheng.model.LearningModel;
import com.talrivel.dasheng.model.MajorSelectModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 选择专业：全部行业专业、用户可加的专业，以及保存所选专业。
 */
public class MajorSelectPresenter extends BasePresenter<MajorSelectContract.View> implements MajorSelectContract.Presenter {
    private final MajorSelectModel model = new MajorSelectModel();
    /**
     * Used by querySubjectList and setUserSubjectData.
     */
    private final LearningModel learningModel = new LearningModel();

    public MajorSelectPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getVocationData() {
        ParameterUtils.resetParams();
        // There are no business keys, so the sign covers only what resetParams and noParams leave
        // in the map.
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getVocationDataNew(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP)).subscribe(entity -> {
            mView.showContentView();
            // getSuccess gives a Boolean here, and comparing with Boolean.TRUE treats null the
            // same as false instead of throwing on unboxing.
            if (Boolean.TRUE.equals(entity.getSuccess()) && entity.getEntity() != null) {
                mView.showDataSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showRetryView()));
    }

    @Override
    public void querySubjectList() {
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The user id read from preferences is both signed and sent.
        addSubscription(learningModel.querySubjectList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId).subscribe(entity -> {
            mView.showContentView();
            // A null entity counts as an error even when the answer is successful.
            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.showAllData(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showRetryView()));
    }

    // Saved against the stored session; childIds is the second argument, "" when there are none.
    @Override
    public void setUserSubjectData(String subjectId, String childIds) {
        // Read from preferences on each call, so the session stored by the latest login is the one
        // used.
        String sessionId = PreferencesUtils.getString(context, Constant.SESSIONID);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("sessionId", sessionId);
        // The subject id is signed and sent under the key parentId.
        ParameterUtils.putParams("parentId", subjectId);
        ParameterUtils.putParams("childIds", childIds);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(learningModel.setUserSubjectData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), sessionId, subjectId, childIds).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showDataSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("保存专业异常:" + throwable.getMessage())));
    }
}
