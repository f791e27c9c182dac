/*
 * Fetches the recommended courses for the stored user and the banner for the stored subject, each
 * as one signed request through the shared ParameterUtils parameters. The course response is
 * rewritten so that on success the view reads from courseMapList. That list is the server's own
 * list when present, or the groomed list copied into it, and isCustom tells which one it is.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ChooseLessonRecommendContract;
import com.talrivel.dasheng.model.ChooseLessonRecommendModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * 选课-推荐：推荐课程和顶部轮播图。
 */
public class ChooseLessonRecommendPresenter extends BasePresenter<ChooseLessonRecommendContract.View> implements ChooseLessonRecommendContract.Presenter {
    private final ChooseLessonRecommendModel model = new ChooseLessonRecommendModel();

    public ChooseLessonRecommendPresenter(Context context) {
        this.context = context;
    }

    // As in MyCoursePresenter: courseMapList is the user's own choice (isCustom), otherwise the
    // groomed list is shown in its place.
    @Override
    public void getRecommendData() {
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // A stored id of "-1" is signed and sent as "0"; any other id is sent as stored.
        if (userId.equals("-1")) {
            userId = "0";
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getRecommendList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId).subscribe(entity -> {
            mView.showContentView();
            // A failed flag and a missing entity both go to showDataError. This check comes before
            // the later branches call getEntity() and use its result.
            if (!entity.isSuccess() || entity.getEntity() == null) {
                mView.showDataError(entity.getMessage());
            } else if (entity.getEntity().getCourseMapList() != null) {
                entity.getEntity().setIsCustom(true);
                mView.showDataSuccess(entity);
            } else if (entity.getEntity().getGroomCourseList() != null) {
                entity.getEntity().setIsCustom(false);
                entity.getEntity().setCourseMapList(entity.getEntity().getGroomCourseList());
                mView.showDataSuccess(entity);
            } else {
                mView.showEmptyView("暂无推荐课程");
            }
        }, throwable -> mView.showRetryView()));
    }

    // 当前专业的一级轮播图
    @Override
    public void getBnnerData() {
        String subjectId = String.valueOf(PreferencesUtils.getInt(context, Constant.PROJECTID));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("subjectId", subjectId);
        // jumpLevel "1" is put into the signature and passed again as the literal "1" to
        // getBanner, so the two values must stay equal.
        ParameterUtils.putParams("jumpLevel", "1");
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.getBanner(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), subjectId, "1").subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showBannerSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> mView.showDataError("获取轮播图异常:" + throwable.getMessage())));
    }
}
