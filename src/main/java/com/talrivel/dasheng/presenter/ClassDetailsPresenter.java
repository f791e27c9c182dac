/*
 * Drives the class detail screen: it loads a class's details, pages through the class's topics,
 * joins the user to the class and fetches course info. Each request method builds a parameter set
 * through the static ParameterUtils calls and passes the authorization code, signature, timestamp
 * and the same values to ClassDetailsModel. It registers the resulting subscription with
 * addSubscription. The callbacks turn each response into calls on mView, and most paths end with
 * applyResult. All requests except the topic list send the user id, which is read once in the
 * constructor.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ClassDetailsContract;
import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassDetailEntity;
import com.talrivel.dasheng.entity.ClassTopicListEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.model.ClassDetailsModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ClassDetailsPresenter extends BasePresenter<ClassDetailsContract.View> implements ClassDetailsContract.Presenter {
    /**
     * Set by getClassTopicList after each page arrives. It is true while the server reports more
     * pages than the one just loaded, and forced false when a later page comes back empty.
     */
    public boolean isMore;
    private ClassDetailsModel model;
    private String userId;
    private Context mContext;

    public ClassDetailsPresenter(Context context) {
        this.mContext = context;
        model = new ClassDetailsModel();
        // The stored id is turned into text only here. If the id in preferences changes later,
        // this presenter keeps sending the old one until a new presenter is created.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getClassDetails(String classId) {
        // The order must stay reset, put, getParamsMap, getSign. Starting a fresh parameter set
        // keeps keys from an earlier request out of this map and out of its signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("classId", classId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp is read back from the same map that was signed, so the timestamp sent
        // matches the one the signature covers.
        addSubscription(model.getClassDetails(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, classId).subscribe(new Consumer<ClassDetailEntity>() {
            @Override
            public void accept(ClassDetailEntity classDetailsEntity) throws Exception {
                // Both branches call applyResult, so the view is told the request has finished
                // either way. An unsuccessful response also shows the retry view and the server
                // message.
                if (classDetailsEntity.isSuccess()) {
                    mView.showDataSuccess(classDetailsEntity);
                    mView.showContentView();
                    mView.applyResult();
                } else {
                    mView.showRetryView();
                    mView.showDataError(classDetailsEntity.getMessage());
                    mView.applyResult();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors thrown by the request show the retry view with no message; the cause is
                // only logged.
                mView.showRetryView();
                mView.applyResult();
                Log.e("zqerror", "获取班级详情异常:" + throwable.getMessage());
            }
        }));
    }

    /**
     * 获取班级话题列表(分页)
     *
     * @param classId:班级id
     * @param currentPage:当前页码
     *
     */
    @Override
    public void getClassTopicList(String classId, final int currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("classId", classId);
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getClassTopicList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                classId, currentPage).subscribe(new Consumer<ClassTopicListEntity>() {
            @Override
            public void accept(ClassTopicListEntity entity) throws Exception {
                // Example: with pages = 3, currentPage 1 or 2 gives isMore true and currentPage 3
                // gives false. A missing entity also gives false.
                if (entity.getEntity() != null && entity.getEntity().getPages() > currentPage) {
                    isMore = true;
                } else {
                    isMore = false;
                }
                // There are four outcomes. A non-empty page goes to the view. An empty later page
                // only calls applyResult and clears isMore. An empty first page shows the empty
                // state. Any unsuccessful response shows the server message.
                if (entity.isSuccess() && entity.getEntity() != null && entity.getEntity().getList() != null && entity.getEntity().getList().size() != 0) {
                    mView.onTopicListResult(entity);
                    mView.showContentView();
                    mView.applyResult();
                } else if (entity.isSuccess() && (entity.getEntity() == null || entity.getEntity().getList() == null || entity.getEntity().getList().size() == 0) && currentPage != 1) {
                    mView.applyResult();
                    isMore = false;
                } else if (entity.isSuccess() && (entity.getEntity() == null || entity.getEntity().getList() == null || entity.getEntity().getList().size() == 0) && currentPage == 1) {
                    mView.showContentView();
                    mView.onEmpty();
                } else {
                    // An unsuccessful response keeps the content view instead of switching to
                    // retry, then shows the message.
                    mView.showContentView();
                    mView.showDataError(entity.getMessage());
                    mView.applyResult();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors here also keep the content view and only log the cause; no retry view is
                // shown.
                mView.showContentView();
                mView.applyResult();
                Log.e("zqerror", "获取班级详情话题列表异常:" + throwable.getMessage());
            }
        }));
    }

    /**
     * 加入班级
     *
     * @param classId:加入班级的id
     * @param classesType
     */
    @Override
    public void addClass(String classId, final int classesType) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("classId", classId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.addClass(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, classId).subscribe(new Consumer<AddClassEntity>() {
            @Override
            public void accept(AddClassEntity topicCommentEntity) throws Exception {
                // The content view is shown before the result is checked, for every outcome.
                mView.showContentView();
                if (topicCommentEntity.isSuccess()) {
                    mView.onAddClassSuccess(topicCommentEntity);
                } else if (topicCommentEntity.getMessage().equals("满班班级，无法再加入学员")) {
                    ToastUtil.showShort(topicCommentEntity.getMessage());
                } else if (topicCommentEntity.getMessage().equals("已加入同课程其他班级")) {
                    ToastUtil.showShort(topicCommentEntity.getMessage());
                } else {
                    mView.onAddClassFailed();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A join error only restores the content view and logs the cause; the view gets no
                // failure callback.
                mView.showContentView();
                Log.e("zqerror", "加入班级异常:" + throwable.getMessage());
            }
        }));
    }

    @Override
    public void getCourseInfo(String courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", courseId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The model emits CourseDetailEntity.DetailEntity directly, and its own isSuccess chooses
        // between onCourseInfoSuccess and showDataError.
        addSubscription(model.getCourseDetail(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, courseId).subscribe(new Consumer<CourseDetailEntity.DetailEntity>() {
            @Override
            public void accept(CourseDetailEntity.DetailEntity topicCommentEntity) throws Exception {
                mView.showContentView();
                if (topicCommentEntity.isSuccess()) {
                    mView.onCourseInfoSuccess(topicCommentEntity);
                } else {
                    mView.showDataError(topicCommentEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showContentView();
                Log.e("zqerror", "获取课程详情的方法异常:" + throwable.getMessage());
            }
        }));
    }
}
