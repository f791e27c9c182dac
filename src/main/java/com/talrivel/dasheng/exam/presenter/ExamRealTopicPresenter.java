/*
 * Drives the real-exam list screen: it loads category data for a subject, pages through exam
 * lists, starts an exam and places a free enrollment order, reporting each result to the attached
 * view. Each request follows the same order on the shared static ParameterUtils: reset, put the
 * request's values, take the map, then pass its signature and the timestamp read from that map to
 * the model along with the raw values. The user id is read from preferences once, in the
 * constructor, and reused by every request. Results arrive through subscriptions registered with
 * addSubscription, and each handler chooses which view methods to call.
 */
package com.talrivel.dasheng.exam.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.exam.contract.ExamRealTopicContract;
import com.talrivel.dasheng.exam.model.ExamRealTopicModel;
import com.talrivel.dasheng.model.CLClassificationFragmentModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamRealTopicPresenter extends BasePresenter<ExamRealTopicContract.View> implements ExamRealTopicContract.Presenter {
    private final ExamRealTopicModel examRealTopicModel;
    /**
     * Read once at construction, falling back to Constant.USERDEFAULTID when no id is stored; a
     * later change to the stored id is not seen by this presenter.
     */
    private final String userId;
    private final Context mContext;
    private final CLClassificationFragmentModel clClassificationFragmentModel;

    public ExamRealTopicPresenter(Context context) {
        this.mContext = context;
        this.examRealTopicModel = new ExamRealTopicModel();
        this.clClassificationFragmentModel = new CLClassificationFragmentModel();
        this.userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getVocationData(String subjectId) {
        // Clears the values left by the previous request, because ParameterUtils holds them
        // statically and all presenters here build their requests on it.
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        ParameterUtils.putParams("subjectId", String.valueOf(subjectId));
        // The signature is computed over this map and the timestamp is read back from it, so both
        // describe the same set of values.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(clClassificationFragmentModel.getVocationData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                subjectId).subscribe(vocationalEntity -> {
            // A null entity is the only refusal checked here; unlike the other requests, no
            // isSuccess test is made.
            if (vocationalEntity != null) {
                mView.showVocationData(vocationalEntity);
            } else {
                mView.showDataError("获取分类数据失败");
            }
        }, throwable -> {
            Log.e("zqerror", "获取真题列表---分类数据异常:" + throwable.getMessage());
            // A thrown error reaches the view only when the device is offline; with a connection
            // the view just returns to its content, and the error appears only in the log.
            if (!NetWorkUtils.isNetConnected(mContext)) {
                mView.showDataError("没有网络连接,请检查网络!");
            } else {
                mView.showContentView();
            }
        }));
    }

    @Override
    public void getExamListData(String currentPage, String order, String subjectId, String year) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsed after the parameters are started, so a null or non-numeric page throws
        // NumberFormatException here and no request is sent.
        int pageNo = Integer.parseInt(currentPage);
        // Null filters are left out of the signed map, yet the same null values are still passed
        // to the model call below.
        if (order != null) {
            ParameterUtils.putParams("order", order);
        }
        if (subjectId != null) {
            ParameterUtils.putParams("subjectIds", subjectId);
        }
        if (year != null) {
            ParameterUtils.putParams("year", year);
        }
        ParameterUtils.putParams("userId", userId);
        // The map is a TreeMap, so its keys come out sorted whatever order they were put in.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examRealTopicModel.getExamListData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), currentPage, order,
                subjectId, year, userId).subscribe(examListEntity -> {
            // A successful call has three outcomes. A non-empty list is shown. An empty later page
            // calls applyResult. An empty first page shows the empty view. A null entity or list counts
            // as empty.
            if (examListEntity.isSuccess() && examListEntity.getEntity() != null && examListEntity.getEntity().getList() != null && examListEntity.getEntity().getList().size() != 0) {
                mView.showContentView();
                mView.showDataSuccess(examListEntity);
            } else if (examListEntity.isSuccess() && (examListEntity.getEntity() == null || examListEntity.getEntity().getList() == null || examListEntity.getEntity().getList().size() == 0) && pageNo != 1) {
                mView.applyResult();
                mView.showContentView();
            } else if (examListEntity.isSuccess() && (examListEntity.getEntity() == null || examListEntity.getEntity().getList() == null || examListEntity.getEntity().getList().size() == 0) && pageNo == 1) {
                mView.showEmptyView("真题尚未上传,请稍后");
            } else {
                mView.showDataError(examListEntity.getMessage());
            }
        }, throwable -> {
            Log.e("zqerror", "获取真题列表异常:" + throwable.getMessage());
            // Offline, the full network error view replaces the list; online, the content stays
            // and the throwable's text is shown as an error.
            if (!NetWorkUtils.isNetConnected(mContext)) {
                mView.showNetErrorView();
            } else {
                mView.showContentView();
                mView.showDataError("获取真题列表异常:" + throwable.getMessage());
            }
        }));
    }

    @Override
    public void startTrueExam(String examId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examId", examId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examRealTopicModel.startTrueExam(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, examId)
                .subscribe(examPracticeEntity -> {
                    // No loading view is shown for this request; on success the whole entity goes
                    // to showTrueExam.
                    if (examPracticeEntity.isSuccess()) {
                        mView.showTrueExam(examPracticeEntity);
                    } else {
                        mView.showDataError(examPracticeEntity.getMessage());
                    }
                }, (Throwable throwable) -> {
                    mView.showDataError(throwable.getMessage());
                }));
    }

    @Override
    public void createFreeOrder(String examId, String payType, String shopData, String orderForm) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("payType", payType);
        ParameterUtils.putParams("shopData", shopData);
        ParameterUtils.putParams("orderForm", orderForm);
        // The signed values and the model arguments are the same four: user id, pay type, shop
        // data and order form.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examRealTopicModel.createFreeOrder(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, payType, shopData, orderForm)
                .subscribe(publicEntity -> {
                    if (publicEntity.isSuccess()) {
                        // Success shows a fixed message; the server's own message is not used.
                        mView.freeJoinSuccess("报名成功！");
                    } else {
                        mView.showDataError(publicEntity.getMessage());
                    }
                }, (Throwable throwable) -> {
                    mView.showDataError(throwable.getMessage());
                }));
    }

}
