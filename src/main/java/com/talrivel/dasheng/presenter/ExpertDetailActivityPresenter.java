/*
 * Loads an expert's detail screen through ExpertDetailActivityModel: a paged list of the expert's
 * questions, the expert's info, and a paged course list. Each method clears the static
 * ParameterUtils store, puts its own parameters and signs the map. It then passes the sign and the
 * map's timestamp, with the same values as arguments, to the model and registers the subscription
 * with addSubscription. A successful response with a non-null entity switches the view to its
 * content state before delivering data. Otherwise the server message, or a prefixed thrown-error
 * message, goes to showDataError.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ExpertDetailActivityContract;
import com.talrivel.dasheng.model.ExpertDetailActivityModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExpertDetailActivityPresenter extends BasePresenter<ExpertDetailActivityContract.View>
        implements ExpertDetailActivityContract.Presenter {

    private final ExpertDetailActivityModel expertDetailActivityModel;
    private final Context mContext;
    /**
     * Read once in the constructor, so a user id stored after this presenter is built is not seen
     * by it.
     */
    private final int userId;

    public ExpertDetailActivityPresenter(Context mContext) {
        this.mContext = mContext;
        expertDetailActivityModel = new ExpertDetailActivityModel();
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
    }

    @Override
    public void getExperDetailData(String teacherId, final String curentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId", teacherId);
        ParameterUtils.putParams("userId", String.valueOf(userId));
        ParameterUtils.putParams("currentPage", curentPage);
        final TreeMap<String, String> parms = ParameterUtils.getParamsMap();
        // The user id travels as text, so a stored 42 becomes "42" both in the signed map and in
        // the request argument.
        addSubscription(expertDetailActivityModel.getExperQuestionByTeacherId(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parms), parms.get(Constant.TIME_STAMP), teacherId, String.valueOf(userId),
                curentPage).subscribe(entity -> {
            // A non-numeric page makes parseInt throw inside this consumer, which RxJava passes on
            // to the error consumer below.
            final int curPage = Integer.parseInt(curentPage);
            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.showContentView();
                // A null or empty list means different things by page: on page "1" it shows the
                // no-questions state, while on a later page such as "3" it calls applyResult
                // instead.
                if (curPage == 1) {
                    if (entity.getEntity().getList() != null && !entity.getEntity().getList().isEmpty()) {//有数据
                        mView.showDataSuccess(entity);
                    } else {
                        mView.showExperAmmountEmpty();
                    }
                } else {
                    if (entity.getEntity().getList() != null && !entity.getEntity().getList().isEmpty()) {//有数据
                        mView.showDataSuccess(entity);
                    } else {
                        mView.applyResult();
                    }
                }

            } else {
                mView.showDataError(entity.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.showDataError("获取讲师详情异常:" + throwable.getMessage());
                Log.e("zqerror", "获取讲师问题列表异常:" + throwable.getMessage());
                Log.e("zqerror", "获取讲师详情异常:" + throwable.getMessage());
            }
        }));

    }

    @Override
    public void getExperInfoData(String teacherId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId", teacherId);
        final TreeMap<String, String> parms = ParameterUtils.getParamsMap();
        addSubscription(expertDetailActivityModel.getTeacherInfoData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parms), parms.get(Constant.TIME_STAMP), teacherId).subscribe(entity -> {
            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.showContentView();
                mView.showTeacherInfoSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.showDataError("获取讲师详情数据异常:" + throwable.getMessage());
                Log.e("zqerror", "获取讲师详情数据异常:" + throwable.getMessage());

            }
        }));

    }

    @Override
    public void getTeacherCourseListData(String teacherId, String currentPage) {
        ParameterUtils.resetParams();
        // The key is the plural teacherIds and isNotTypeKey is fixed to "false"; the same literal
        // is passed to the model, so the sent value matches the signed one.
        ParameterUtils.putParams("teacherIds", teacherId);
        ParameterUtils.putParams("isNotTypeKey", "false");
        ParameterUtils.putParams("currentPage", currentPage);
        final TreeMap<String, String> parms = ParameterUtils.getParamsMap();
        addSubscription(expertDetailActivityModel.getCourseListData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parms), parms.get(Constant.TIME_STAMP), teacherId, "false",
                currentPage).subscribe(entity -> {

            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.showContentView();
                mView.showTeacherCourseListSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.showDataError("获取讲师课程列表数据异常:" + throwable.getMessage());
                Log.e("zqerror", "获取讲师课程列表数据异常:" + throwable.getMessage());

            }
        }));

    }
}
