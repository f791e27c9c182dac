/*
 * Drives a course and class search screen. Each request method clears the shared ParameterUtils
 * parameter set, fills it and signs it. It then passes the signature, the map's timestamp and the
 * same values to a model call, and registers the resulting subscription with the base presenter.
 * The result handlers send each response to one view state: content, data, empty, error, retry, or
 * applyResult to end a paging load. Parameters live in ParameterUtils rather than in the
 * presenter, so each method's reset, put and getSign calls belong together.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.CourseListContract;
import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.entity.ClassifyBean;
import com.talrivel.dasheng.entity.CourseListEntity;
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
 * 搜索课程
 */
public class SearchCoursePresenter extends BasePresenter<CourseListContract.View>
        implements CourseListContract.Presenter {
    /**
     * One model per endpoint group: course list, classification, and class listing and joining.
     */
    private final CourseListModel courseListModel;
    private final CLClassificationFragmentModel clClassificationFragmentModel;
    private final ClassAllListModel classAllListModel;
    private final Context mContext;
    /**
     * Holds the decimal text of the user id preference, read once at construction; addClass sends
     * it unchanged for the presenter's lifetime.
     */
    private final String userId;

    /**
     * Context is kept for the network checks in the error handlers.
     */
    public SearchCoursePresenter(Context context) {
        courseListModel = new CourseListModel();
        clClassificationFragmentModel = new CLClassificationFragmentModel();
        classAllListModel = new ClassAllListModel();
        this.mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }


    @Override
    public void getCourseListData(String currentPage, String orderType, String courseName,
                                  String subjectId, String year,String courseType, String classType) {
        // Clears parameters left over from an earlier request before this request's parameters are
        // added.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsed before the request so the handler can tell page 1 from later pages; non-numeric
        // text throws NumberFormatException here before anything is sent.
        int page = Integer.parseInt(currentPage);
        // Null filters are left out of the signed map, but they are still passed as they are to
        // the model call below.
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
        if (courseType !=null){
            ParameterUtils.putParams("courseTypeKey",courseType);
        }
        // The signature is computed from this key-ordered map, and its TIME_STAMP entry is passed
        // along with the signature.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);

        addSubscription(courseListModel.getCourseListDataAus(Address.AUTHORIZATION_CODE, sign, paramsMap.get(Constant.TIME_STAMP),currentPage, orderType, courseName, subjectId,year,courseType).subscribe(new Consumer<CourseListEntity>() {
            @Override
            public void accept(CourseListEntity courseListEntity) throws Exception {
                // A failure flag or a missing entity goes to showDataError with the server's
                // message.
                if (courseListEntity.isSuccess() && courseListEntity.getEntity() != null) {
                            mView.showContentView();
                            // With items, both branches show the data; with no items, page 1 shows
                            // the empty view, while page 3, for example, calls applyResult instead
                            // of replacing the screen with the empty message.
                            if (page == 1) {
                                if (courseListEntity.getEntity().getList() != null && !courseListEntity.getEntity().getList().isEmpty()) {
                                    mView.showDataSuccess(courseListEntity);
                                } else {
                                    mView.showEmptyView("没有相应的课程,请稍后再来");
                                }
                            } else {
                                if (courseListEntity.getEntity().getList() != null && !courseListEntity.getEntity().getList().isEmpty()) {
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
                        // Any thrown error offers a retry, without checking the network first.
                        Log.e("zqerror", "获取课程列表---课程数据异常:" + throwable.getMessage());
                        mView.showRetryView();
                    }
                })
        );
    }

    @Override
    public void getteacher() {

    }

    @Override
    public void getFiltrate(int subjectId) {

    }

    @Override
    public void getCourseListDataTeacher(String currentPage, String orderType, String courseName, String subjectId, String year, String courseType, String classType, String teacherIds) {

    }

    @Override
    public void getVocationData(int subjectId) {
        ParameterUtils.resetParams();
        // Unlike the other builders in this class, this one also calls noParams after the reset
        // and before adding subjectId.
        ParameterUtils.noParams();
        ParameterUtils.putParams("subjectId", String.valueOf(subjectId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(clClassificationFragmentModel.getClassifyDataText(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(subjectId)).subscribe(new Consumer<ClassifyBean>() {
                    @Override
                    public void accept(ClassifyBean vocationalEntity) throws Exception {
                        // A non-null bean is shown as classification data without checking a
                        // success flag.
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
                        // With no network the user sees an error message; otherwise the failure is
                        // only logged and the content view is restored.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showContentView();
                        }
                    }
                })
        );

    }

    @Override
    public void getClassAllList(String className, int currentPage) {
        ParameterUtils.resetParams();
        // className is signed and sent as given, and currentPage is signed as decimal text while
        // the model receives the int.
        ParameterUtils.putParams("className", className);
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(classAllListModel.getClassAllList(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                className,
                currentPage).subscribe(new Consumer<ClassAllEntity>() {
                    @Override
                    public void accept(ClassAllEntity classAllEntity) throws Exception {
                        // Four outcomes: a non-empty list shows data; success with no entity on a
                        // later page only ends the load; success with no items on page 1 shows the
                        // empty view; everything else, including page 2 with an entity but an
                        // empty list, goes to showDataError.
                        if (classAllEntity.isSuccess() && classAllEntity.getEntity() != null && classAllEntity.getEntity().getList() != null && classAllEntity.getEntity().getList().size() != 0) {
                            mView.showClassListData(classAllEntity);
                            mView.showContentView();
                            // applyResult follows each outcome except the error one, so the load
                            // ends on data, no more results or empty.
                            mView.applyResult();
                        } else if (classAllEntity.isSuccess() && classAllEntity.getEntity() == null && currentPage!=1) {
                            mView.applyResult();
                        } else if (classAllEntity.isSuccess() && (classAllEntity.getEntity() == null || classAllEntity.getEntity().getList() == null || classAllEntity.getEntity().getList().size() == 0)&&currentPage==1) {
                            //没有数据
                            mView.showEmptyView("没有找到对应的班级");
                            mView.applyResult();
                        }else {
                            mView.showDataError(classAllEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both error paths end with applyResult, so the list's load ends whatever
                        // caused the error.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showNetErrorView();
                            mView.applyResult();
                        } else {
                            Log.e("zqerror", "获取查找班级列表异常:" + throwable.getMessage());
                            mView.showRetryView();
                            mView.applyResult();
                        }
                    }
                })
        );
    }

    @Override
    public void addClass(String classId) {
        ParameterUtils.resetParams();
        // userId is the value captured at construction.
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("classId", classId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(classAllListModel.addClass(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                userId,
                classId).subscribe(new Consumer<AddClassEntity>() {
                    @Override
                    public void accept(AddClassEntity topicCommentEntity) throws Exception {
                        // Only the success flag is checked; the whole entity goes to
                        // onAddClassSuccess.
                        if (topicCommentEntity.isSuccess() ) {
                            mView.onAddClassSuccess(topicCommentEntity);
                        } else {
                            mView.showDataError(topicCommentEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On an error the content view is restored and the error is logged; no
                        // message is shown to the user.
                        mView.showContentView();
                        Log.e("zqerror", "加入班级异常:" + throwable.getMessage());
                    }
                })
        );
    }
}
