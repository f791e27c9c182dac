/*
 * Loads the catalog tree of a downloaded course for display. getCourseDirectory first asks for the
 * course's package list. A course whose type key is "PACKAGE" then gets one directory request per
 * child course, run together and merged by position; any other course goes through getCatalogList
 * as a single course. Both paths wrap the result in one DirectoryEntity, run workingData to number
 * catalogs and sub-catalogs, and pass it to the view. Each request resets the shared static
 * ParameterUtils before filling it.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.DownloadedNewContract;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.model.CourseDirPlayModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 新版的已下载课程目录
 */

public class DownloadedNewPresenter extends BasePresenter<DownloadedNewContract.View> implements DownloadedNewContract.Presenter {

    /**
     * Used only in the constructor, to read the user id.
     */
    private final Context mContext;
    private final CourseDirPlayModel courseDirPlayModel;

    /**
     * Read once at construction and sent with every request this presenter makes.
     */
    private final String userId;

    public DownloadedNewPresenter(Context context) {
        mContext = context;
        courseDirPlayModel = new CourseDirPlayModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getCourseDirectory(String mCourseId, String orderNo) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", mCourseId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getPackageCourseLit(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap)
                , paramsMap.get(Constant.TIME_STAMP), mCourseId, userId).subscribe(directoryNewCourseEntity -> {
            if (directoryNewCourseEntity.isSuccess()) {
                // Only the exact key "PACKAGE" takes the multi-request path; any other value,
                // including null, is treated as a single course.
                if ("PACKAGE".equals(directoryNewCourseEntity.getEntity().getCourseTypeKey())) {
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean> packageCourseList = directoryNewCourseEntity.getEntity().getPackageCourseList();
                    List<Observable<CourseDetailEntity.DirectoryNewCatalogEntity>> courseDirectoryList = new ArrayList<>();
                    List<CourseDetailEntity.DirectoryEntity.EntityBean> packageChildCourseList = new ArrayList<>();
                    // Each iteration adds one request and one placeholder bean at the same
                    // position, so reply m later belongs to packageChildCourseList.get(m).
                    for (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBean : packageCourseList) {
                        String childCourseId = String.valueOf(courseBean.getCourse().getId());
                        // Reset per child so the previous child's courseId does not leak in. The
                        // sign and timestamp are computed when this call's arguments are
                        // evaluated, before the next iteration resets the set again.
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("courseId", childCourseId);
                        // buyCourseId carries the package's own id, so each child is requested as
                        // part of the purchased package.
                        ParameterUtils.putParams("buyCourseId", mCourseId);
                        ParameterUtils.putParams("userId", userId);
                        TreeMap<String, String> paramsTreeMap = ParameterUtils.getParamsMap();
                        courseDirectoryList.add(courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsTreeMap)
                                , paramsTreeMap.get(Constant.TIME_STAMP), childCourseId, mCourseId, userId));
                        CourseDetailEntity.DirectoryEntity.EntityBean entityBean = new CourseDetailEntity.DirectoryEntity.EntityBean();
                        entityBean.setId(courseBean.getCourse().getId());
                        entityBean.setCourse(courseBean.getCourse());
                        packageChildCourseList.add(entityBean);
                    }
                    // concatEager subscribes to all child requests together and emits replies in
                    // request order, filter drops unsuccessful replies, and toList emits a single
                    // list once every request has completed.
                    addSubscription(Observable.concatEager(courseDirectoryList).filter(CourseDetailEntity.DirectoryNewCatalogEntity::isSuccess).toList().subscribe(directoryNewCatalogEntities -> {
                        // The filter removes failed replies, so one failed child makes the count
                        // smaller than the placeholder count and the whole load is reported as
                        // failed: with 3 children and 1 failure, 2 != 3. An empty package list
                        // gives 0 == 0 and leads to the empty view instead.
                        if (directoryNewCatalogEntities != null && directoryNewCatalogEntities.size() == packageChildCourseList.size()) {
                            if (!directoryNewCatalogEntities.isEmpty()) {
                                CourseDetailEntity.DirectoryEntity directoryEntity = new CourseDetailEntity.DirectoryEntity();
                                directoryEntity.setSuccess(true);
                                for (int m = 0; m < packageChildCourseList.size(); m++) {
                                    // Pairs replies with placeholders by index; this relies on
                                    // concatEager keeping request order.
                                    packageChildCourseList.get(m).getCourse().setCatalogList(directoryNewCatalogEntities.get(m).getEntity());
                                }
                                directoryEntity.setEntity(packageChildCourseList);
                                workingData(directoryEntity);
                                mView.showDataSuccess(directoryEntity);
                                mView.showContentView();
                            } else {
                                mView.showCommentEmptyView();
                            }
                        } else {
                            mView.showDataError("获取目录失败");
                            mView.showContentView();
                        }
                    }, throwable -> {
                        mView.showDataError("获取课程详情目录异常:" + throwable.getMessage());
                        mView.showContentView();
                    }));
                } else {
                    // Here the entity from the first reply is used directly as the course whose
                    // catalog is loaded.
                    getCatalogList(directoryNewCourseEntity.getEntity(), mCourseId);
                }
            } else {
                mView.showDataError(directoryNewCourseEntity.getMessage());
                mView.showContentView();
            }
        }, throwable -> {
            mView.showDataError("获取课程详情目录异常:" + throwable.getMessage());
            mView.showContentView();
        }));
    }

    /**
     * Loads the catalog of a single course and wraps it in a one-element list, so the view gets
     * the same shape as a package with one child course.
     */
    private void getCatalogList(CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBean, String mCourseId) {
        final String childCourseId = String.valueOf(courseBean.getId());
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", childCourseId);
        ParameterUtils.putParams("buyCourseId", mCourseId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsTreeMap = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsTreeMap)
                , paramsTreeMap.get(Constant.TIME_STAMP), childCourseId, mCourseId, userId).subscribe(directoryNewCatalogEntity -> {
            if (directoryNewCatalogEntity.isSuccess()) {
                // A successful reply without catalog data counts as empty, not as an error.
                if (directoryNewCatalogEntity.getEntity() != null) {
                    CourseDetailEntity.DirectoryEntity directoryEntity = new CourseDetailEntity.DirectoryEntity();
                    directoryEntity.setSuccess(directoryNewCatalogEntity.isSuccess());
                    directoryEntity.setMessage(directoryNewCatalogEntity.getMessage());
                    List<CourseDetailEntity.DirectoryEntity.EntityBean> entityBeanList = new ArrayList<>();
                    entityBeanList.add(new CourseDetailEntity.DirectoryEntity.EntityBean());
                    entityBeanList.get(0).setCourse(courseBean);
                    entityBeanList.get(0).setId(courseBean.getId());
                    entityBeanList.get(0).getCourse().setCatalogList(directoryNewCatalogEntity.getEntity());
                    directoryEntity.setEntity(entityBeanList);
                    workingData(directoryEntity);
                    mView.showDataSuccess(directoryEntity);
                    mView.showContentView();
                } else {
                    mView.showCommentEmptyView();
                }
            } else {
                mView.showDataError(directoryNewCatalogEntity.getMessage());
                mView.showContentView();
            }
        }, throwable -> {
            // Unlike the package path, errors here are both logged and shown to the user.
            Log.e("zqerror", "获取课程详情目录异常:" + throwable.getMessage());
            mView.showDataError("获取课程详情目录异常:" + throwable.getMessage());
            mView.showContentView();
        }));
    }

    /**
     * 为目录及子目录设置索引
     */
    private void workingData(CourseDetailEntity.DirectoryEntity directoryEntity) {
        // Numbers catalogs and sub-catalogs in place, restarting at 0 for each course; each
        // sub-catalog also records its parent's index. For catalogs A and B, where B has subs x
        // and y: A=0, B=1, x=0 and y=1, both with parent 1. Courses or catalog lists that are null
        // are skipped, and an empty list sets no indexes.
        if (directoryEntity.getEntity() != null) {
            for (CourseDetailEntity.DirectoryEntity.EntityBean entity : directoryEntity.getEntity()) {
                if (entity.getCourse() != null) {
                    if (entity.getCourse().getCatalogList() != null) {
                        List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogBean = entity.getCourse().getCatalogList();
                        for (int i = 0; i < catalogBean.size(); i++) {
                            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalogListBean = catalogBean.get(i);
                            catalogListBean.setCatalogIndex(i);
                            List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean> subCatalogListBean = catalogListBean.getSubCatalogList();
                            if (subCatalogListBean != null) {
                                for (int j = 0; j < subCatalogListBean.size(); j++) {
                                    subCatalogListBean.get(j).setCatalogIndex(j);
                                    subCatalogListBean.get(j).setParentCatalogIndex(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
