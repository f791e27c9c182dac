/*
 * Drives the course list screen: it loads paged course lists (optionally filtered by teacher),
 * subject classification, class-type filters, a paged class search, the teacher list, and it joins
 * a class. Each method resets the static ParameterUtils builder, puts its keys and reads back the
 * map for the sign and the timestamp. It then subscribes to one of three models and hands the
 * subscription to addSubscription from BasePresenter. Replies and errors are mapped onto view
 * calls. The paged methods tell the first page from later pages, so an empty first page shows an
 * empty view while an empty later page calls applyResult.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.CourseListContract;
import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.entity.ClassifyBean;
import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.entity.FiltrateBean;
import com.talrivel.dasheng.entity.TeacherList;
import com.talrivel.dasheng.model.CLClassificationFragmentModel;
import com.talrivel.dasheng.model.ClassAllListModel;
import com.talrivel.dasheng.model.CourseListModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 描    述：课列表Presenter类<br>
 */
public class CourseListPresenter extends BasePresenter<CourseListContract.View> implements CourseListContract.Presenter {

    private final CourseListModel courseListModel;
    private final CLClassificationFragmentModel clClassificationFragmentModel;
    private final ClassAllListModel classAllListModel;
    /**
     * Read once in the constructor and used only by addClass.
     */
    private final String userId;
    /**
     * Used only to test connectivity after a failure, so error handlers can choose between the
     * network error view and the retry view.
     */
    private final Context mContext;

    public CourseListPresenter(Context mContext) {
        courseListModel = new CourseListModel();
        this.clClassificationFragmentModel = new CLClassificationFragmentModel();
        this.classAllListModel=new ClassAllListModel();
        this.mContext = mContext;
        // Fixed at construction; a different saved user needs a new presenter.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    /**
     * 获取课程列表
     *
     * @param currentPage 当前页
     * @param orderType   排序ID
     * @param courseName  课程名称
     */
    @Override
    public void getCourseListData(String currentPage, String orderType,
                                  String courseName, String subjectId, String year, String key,String classtype) {
            // Resetting clears the shared static builder so filters from an earlier call do not
            // leak into this signature.
            ParameterUtils.resetParams();
            ParameterUtils.putParams("currentPage", currentPage);
            // Parsed after currentPage is already put; a null or non-numeric value throws
            // NumberFormatException here and no request is made. The parsed value is kept final
            // for the reply handler.
            final int page = Integer.parseInt(currentPage);
            // A null filter is left out of the signed map, while the model call below still
            // receives every argument, nulls included.
            if (orderType != null) {
                ParameterUtils.putParams("orderType", orderType);
            }
            if (courseName != null) {
                ParameterUtils.putParams("courseName", courseName);
            }
            if (subjectId != null) {
                // The subjectId argument is signed under the plural key subjectIds.
                ParameterUtils.putParams("subjectIds", subjectId);
            }
            if (year != null) {
                ParameterUtils.putParams("year", year);
            }
            if (key != null) {
                // The key argument is signed as courseTypeKey.
                ParameterUtils.putParams("courseTypeKey", key);
            }

            ParameterUtils.putParams("classType", classtype);

            // Read only after every put so the signature covers the full filter set; the timestamp
            // sent is taken from this same map.
            TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();


            addSubscription(courseListModel.getCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                    paramsMap.get(Constant.TIME_STAMP), currentPage, orderType, courseName,  subjectId,  year, key,classtype)
                    .subscribe(new Consumer<CourseListEntity>() {
                        @Override
                        public void accept(CourseListEntity courseListEntity) throws Exception {
                            // Any success with an entity first switches to the content view; a
                            // failed reply or a missing entity goes to showDataError with the
                            // reply message instead.
                            if (courseListEntity.isSuccess() && courseListEntity.getEntity() != null) {
                                mView.showContentView();
                                // Example: page 1 with a null or empty list shows the empty view
                                // with the "no courses" text, while page 3 with an empty list only
                                // calls applyResult.
                                if (page == 1){
                                    if (courseListEntity.getEntity().getList() != null && !courseListEntity.getEntity().getList().isEmpty()){
                                        mView.showDataSuccess(courseListEntity);
                                    } else {
                                        mView.showEmptyView("没有相应的课程,请稍后再来");
                                    }
                                } else {
                                    if (courseListEntity.getEntity().getList() != null && !courseListEntity.getEntity().getList().isEmpty()){
                                        mView.showDataSuccess(courseListEntity);
                                    } else {
                                        mView.applyResult();
                                    }
                                }
                            } else {
                                mView.showDataError(courseListEntity.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("zqerror", "获取课程列表---课程数据异常:" + throwable.getMessage());
                            // Connectivity is checked only after a failure: offline gives the
                            // network error view, otherwise the retry view.
                            if (!NetWorkUtils.isNetConnected(mContext)) {
                                mView.showNetErrorView();
                            } else {
                                mView.showRetryView();
                            }
                        }
                    }));

    }

    /**
     * Same flow and reply handling as getCourseListData, with teacherIds added to both the signed
     * map and the model call; the type key is signed under its own name here.
     */
    @Override
    public void getCourseListDataTeacher(String currentPage, String orderType, String courseName, String subjectId, String year, String courseTypeKey, String classType, String teacherIds) {

        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        // Same parse rule: a null or non-numeric page throws before any request is made.
        final int page = Integer.parseInt(currentPage);
        if (orderType != null) {
            ParameterUtils.putParams("orderType", orderType);
        }
        if (courseName != null) {
            ParameterUtils.putParams("courseName", courseName);
        }
        if (subjectId != null) {
            ParameterUtils.putParams("subjectIds", subjectId);
        }
        if (year != null) {
            ParameterUtils.putParams("year", year);
        }
        if (courseTypeKey != null) {
            ParameterUtils.putParams("courseTypeKey", courseTypeKey);
        }

        ParameterUtils.putParams("classType", classType);

        ParameterUtils.putParams("teacherIds", teacherIds);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();


        addSubscription(courseListModel.getCourseListDataTeacher(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), currentPage, orderType, courseName,  subjectId,  year, courseTypeKey,classType,teacherIds)
                .subscribe(new Consumer<CourseListEntity>() {
                    @Override
                    public void accept(CourseListEntity courseListEntity) throws Exception {
                        if (courseListEntity.isSuccess() && courseListEntity.getEntity() != null) {
                            mView.showContentView();
                            // Same first-page versus later-page split as in getCourseListData.
                            if (page == 1){
                                if (courseListEntity.getEntity().getList() != null && !courseListEntity.getEntity().getList().isEmpty()){
                                    mView.showDataSuccess(courseListEntity);
                                } else {
                                    mView.showEmptyView("没有相应的课程,请稍后再来");
                                }
                            } else {
                                if (courseListEntity.getEntity().getList() != null && !courseListEntity.getEntity().getList().isEmpty()){
                                    mView.showDataSuccess(courseListEntity);
                                } else {
                                    mView.applyResult();
                                }
                            }
                        } else {
                            mView.showDataError(courseListEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取课程列表---课程数据异常:" + throwable.getMessage());
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showNetErrorView();
                        } else {
                            mView.showRetryView();
                        }
                    }
                }));


    }

    /**
     * 获取分类数据
     */
    @Override
    public void getVocationData(final int subviewid) {
        // After noParams, the subject id is the only key this method puts; the int id is sent to
        // the model as a string.
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        ParameterUtils.putParams("subjectId", String.valueOf(subviewid));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(clClassificationFragmentModel.getClassifyDataText(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(subviewid))
                .subscribe(new Consumer<ClassifyBean>() {
                    @Override
                    public void accept(ClassifyBean vocationalEntity) throws Exception {

                        // A non-null classification reply is shown without any success check.
                        if (vocationalEntity != null) {
                            mView.showClassify(vocationalEntity);
                        } else {
                            mView.showDataError(vocationalEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取课程列表---分类数据异常:" + throwable.getMessage());
                        // Offline shows a message through showDataError; online, the error only
                        // brings back the content view.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showContentView();
                        }
                    }
                }));
    }

    /**
     * 获取班型筛选数据
     */
    @Override
    public void getFiltrate(final int id) {
        // Same signing steps as getVocationData, but the model receives the int id directly.
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        ParameterUtils.putParams("subjectId", String.valueOf(id));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(clClassificationFragmentModel.getFiltrate(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), id)
                .subscribe(new Consumer<FiltrateBean>() {
                    @Override
                    public void accept(FiltrateBean typeBean) throws Exception {
                        // A null reply is ignored and errors are only logged, so the view hears
                        // nothing when the filters fail to load.
                        if (typeBean != null) {
                            mView.showFiltrate(typeBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取班型数据" + throwable.getMessage());
                    }
                }));

    }

    /**
     * 获取查找班级列表
     *
     * @param currentPage 当前页
     * @param className   班级名称
     */
    @Override
    public void getClassAllList(String className, final int currentPage) {
        ParameterUtils.resetParams();
        // TextUtils.isEmpty treats null and empty text alike, so a blank name is left out of the
        // signature, though the model still receives className as given.
        if (!TextUtils.isEmpty(className)) {
            ParameterUtils.putParams("className", className);
        }

        // The page number is signed under the key page.currentPage.
        ParameterUtils.putParams("page.currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(classAllListModel.getClassAllList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), className, currentPage)
                .subscribe(new Consumer<ClassAllEntity>() {
                    @Override
                    public void accept(ClassAllEntity classAllEntity) throws Exception {
                        // The branches are tried in order: items present; page above 1 with no
                        // entity or no items (end of list); page 1 with no entity or no items
                        // (empty view); anything else reports the message.
                        if (classAllEntity.isSuccess() && classAllEntity.getEntity() != null
                                && classAllEntity.getEntity().getList() != null
                                && classAllEntity.getEntity().getList().size() != 0) {
                            mView.showClassListData(classAllEntity);
                            mView.showContentView();
                            mView.applyResult();
                        } else if (classAllEntity.isSuccess() && (classAllEntity.getEntity() == null || classAllEntity.getEntity().getList() == null || classAllEntity.getEntity().getList().size() == 0) && currentPage != 1) {
                            mView.applyResult();
                        } else if (classAllEntity.isSuccess() && (classAllEntity.getEntity() == null || classAllEntity.getEntity().getList() == null || classAllEntity.getEntity().getList().size() == 0) && currentPage == 1) {
                            mView.showEmptyView("没有找到对应的班级");
                            mView.applyResult();
                        } else {
                            // Only a failed reply reaches this branch, and it is the one path that
                            // does not call applyResult.
                            mView.showDataError(classAllEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both error paths call applyResult after choosing the network error view
                        // or the retry view; only the online case is logged.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showNetErrorView();
                            mView.applyResult();
                        } else {
                            Log.e("zqerror", "获取查找班级列表异常:" + throwable.getMessage());
                            mView.showRetryView();
                            mView.applyResult();
                        }

                    }
                }));
    }

    /**
     * 增加班级
     *
     * @param classId 班级ID
     */
    @Override
    public void addClass(String classId) {
        ParameterUtils.resetParams();
        // The joining user is the id fixed at construction.
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("classId", classId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(classAllListModel.addClass(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId, classId).subscribe(new Consumer<AddClassEntity>() {
            @Override
            public void accept(AddClassEntity topicCommentEntity) throws Exception {
                // A success hands the whole reply to onAddClassSuccess; a failure shows the reply
                // message.
                if (topicCommentEntity.isSuccess()) {
                    mView.onAddClassSuccess(topicCommentEntity);
                } else {
                    mView.showDataError(topicCommentEntity.getMessage());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A thrown error only brings back the content view and logs; no message is shown
                // to the user.
                mView.showContentView();
                Log.e("zqerror", "加入班级异常:" + throwable.getMessage());
            }
        }));
    }

    @Override
    public void getteacher() {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The signed map holds no keys put by this method itself.
        addSubscription(classAllListModel.getteacher(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP)).subscribe(new Consumer<TeacherList>() {
            @Override
            public void accept(TeacherList topicCommentEntity) throws Exception {
               // The reply is passed on without checking success or null.
               mView.onTeacher(topicCommentEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are logged only, and the view is not told.
                Log.e("zqerror", "老师列表异常:" + throwable.getMessage());
            }
        }));
    }


}
