/*
 * Drives the course playback screen: it loads the course directory, fetches a play sign and a play
 * code, and posts viewing-time data. Every request follows the same steps on the static
 * ParameterUtils store: reset it, put the keys, take the sorted map, then pass its sign and
 * timestamp to the model together with the plain arguments. Each resulting subscription goes
 * through addSubscription, and results or errors are passed to mView. For a package course,
 * getCourseDirectory sends one directory request per sub-course and merges the catalogs by
 * position. For any other course it delegates to getCatalogList. Both paths number the catalog
 * tree with workingData before showing it.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.CourseDirPlayContract;
import com.talrivel.dasheng.entity.AcquisitEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.model.CourseDirPlayModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 功    能：课程目录播放
 */


public class CourseDirPlayPresenter extends BasePresenter<CourseDirPlayContract.View>
        implements CourseDirPlayContract.Presenter {
    /**
     * Used only to read the logged-in user id from preferences, which is sent as userId and as
     * part of the signed parameters.
     */
    private final Context mContext;
    private final CourseDirPlayModel courseDirPlayModel;

    public CourseDirPlayPresenter(Context context) {
        super();
        mContext = context;
        courseDirPlayModel = new CourseDirPlayModel();
    }

    /**
     * 获取课程目录
     *
     * @param courseId
     */
    @Override
    public void getCourseDirectory(final String courseId, final String orderNo) {
        // Reset first so the signed map holds only this request's keys. The same static store is
        // reset again for every nested request below, so the sign and timestamp must be read from
        // the map before the next reset.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        /*增加签名的验证*/
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The sign and the timestamp both come from the same map, so they match. The user id is
        // read from preferences again and passed as a plain argument as well as being signed.
        addSubscription(courseDirPlayModel.getPackageCourseLit(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), courseId,
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)))
                .subscribe(courseInfoBeen -> {
                                   if (courseInfoBeen.isSuccess()) {
                                       // A package response carries a list of sub-courses rather
                                       // than a catalog. Each sub-course needs its own signed
                                       // directory request, with the package's courseId sent as
                                       // buyCourseId.
                                       if ("PACKAGE".equals(courseInfoBeen.getEntity().getCourseTypeKey())) {
                                           List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean> packageCourseList = courseInfoBeen.getEntity().getPackageCourseList();
                                           List<Observable<CourseDetailEntity.DirectoryNewCatalogEntity>> observabl = new ArrayList<>();
                                           final List<CourseDetailEntity.DirectoryEntity.EntityBean> entityBeans = new ArrayList<>();
                                           // Each pass adds one request to observabl and one
                                           // placeholder EntityBean to entityBeans. The two lists
                                           // therefore stay index-aligned: entityBeans.get(i) is
                                           // the course whose catalog the i-th request returns.
                                           for (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean mbean : packageCourseList) {
                                               String id = String.valueOf(mbean.getCourse().getId());
                                               ParameterUtils.resetParams();
                                               ParameterUtils.putParams("courseId", id);
                                               ParameterUtils.putParams("buyCourseId", courseId);
                                               ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
                                               /*增加签名的验证*/
                                               TreeMap<String, String> map1 = ParameterUtils.getParamsMap();
                                               observabl.add(courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE,
                                                       (ParameterUtils.getSign(map1)), map1.get(Constant.TIME_STAMP), id, courseId,
                                                       String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY))));
                                               CourseDetailEntity.DirectoryEntity.EntityBean directoryEntityBean = new CourseDetailEntity.DirectoryEntity.EntityBean();
                                               directoryEntityBean.setId(mbean.getCourse().getId());
                                               directoryEntityBean.setCourse(mbean.getCourse());
                                               entityBeans.add(directoryEntityBean);
                                           }
                                           // concat runs the requests one after another and emits
                                           // their results in list order, and toList gathers them
                                           // into one list. The merge below relies on that order.
                                           // If any single request fails, the whole batch goes to
                                           // the error consumer instead. For example, three
                                           // sub-courses give three requests and one list of three
                                           // results.
                                           addSubscription(Observable.concat(observabl).toList().subscribe(new Consumer<List<CourseDetailEntity.DirectoryNewCatalogEntity>>() {
                                               @Override
                                               public void accept(List<CourseDetailEntity.DirectoryNewCatalogEntity> directoryModels) throws Exception {
                                                   // A result count that differs from the number of
                                                   // placeholders counts as a failure. An empty package
                                                   // list makes both sizes zero and reaches the
                                                   // empty-view branch, which shows the empty view
                                                   // without calling showContentView.
                                                   if (directoryModels == null || directoryModels.size() != entityBeans.size()) {
                                                       mView.showDataError("获取目录失败");
                                                       mView.showContentView();
                                                   } else if (directoryModels.isEmpty()) {
                                                       mView.showCommentEmptyView();
                                                   } else {
                                                       CourseDetailEntity.DirectoryEntity gzDirModel = new CourseDetailEntity.DirectoryEntity();
                                                       gzDirModel.setSuccess(true);
                                                       // Copies the i-th response's catalog list onto the
                                                       // i-th sub-course. This depends on the order kept by
                                                       // concat.
                                                       for (int i = 0; i < entityBeans.size(); i++) {
                                                           entityBeans.get(i).getCourse().setCatalogList(directoryModels.get(i).getEntity());
                                                       }
                                                       gzDirModel.setEntity(entityBeans);
                                                       // Must run before showCourseDirData so the view
                                                       // receives nodes that already carry their indexes.
                                                       workingData(gzDirModel);
                                                       mView.showCourseDirData(gzDirModel);
                                                       mView.showContentView();
                                                   }
                                               }
                                           }, new Consumer<Throwable>() {
                                               @Override
                                               public void accept(Throwable throwable) throws Exception {
                                                   mView.showDataError("获取课程详情目录异常:" + throwable.getMessage());
                                                   mView.showContentView();
                                               }
                                           }));
                                       } else {
                                           // Non-package path: the response entity is itself the
                                           // course. courseId is passed as the package id and
                                           // becomes buyCourseId in the catalog request.
                                           getCatalogList(courseInfoBeen.getEntity(), courseId);
                                       }
                                   } else {
                                       mView.showDataError(courseInfoBeen.getMessage());
                                       mView.showContentView();
                                   }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.showDataError("获取课程详情目录异常:" + throwable.getMessage());
                                   mView.showContentView();
                               }
                           }
                )
        );
    }

    /**
     * Loads one course's catalog and wraps it in a single-entry DirectoryEntity, the same shape
     * the package path builds, so showCourseDirData handles both the same way. The bean passed in
     * is modified: its catalog list is replaced.
     */
    private void getCatalogList(final CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean bean,
                                final String packageId) {
        String id = String.valueOf(bean.getId());
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", id);
        ParameterUtils.putParams("buyCourseId", packageId);
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        /*增加签名的验证*/
        TreeMap<String, String> map1 = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE,
                (ParameterUtils.getSign(map1)), map1.get(Constant.TIME_STAMP), id, packageId,
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)))
                .subscribe(new Consumer<CourseDetailEntity.DirectoryNewCatalogEntity>() {
                    @Override
                    public void accept(CourseDetailEntity.DirectoryNewCatalogEntity directoryModels) throws Exception {
                        if (directoryModels.isSuccess()) {
                            // A successful response with no entity is reported as
                            // showCourseDirData(null), not as an error.
                            if (directoryModels.getEntity() != null) {
                                CourseDetailEntity.DirectoryEntity gzDirModel = new CourseDetailEntity.DirectoryEntity();
                                gzDirModel.setSuccess(directoryModels.isSuccess());
                                gzDirModel.setMessage(directoryModels.getMessage());
                                List<CourseDetailEntity.DirectoryEntity.EntityBean> list = new ArrayList<>();
                                list.add(new CourseDetailEntity.DirectoryEntity.EntityBean());
                                list.get(0).setCourse(bean);
                                list.get(0).setId(bean.getId());
                                list.get(0).getCourse().setCatalogList(directoryModels.getEntity());
                                gzDirModel.setEntity(list);
                                workingData(gzDirModel);
                                mView.showCourseDirData(gzDirModel);
                                mView.showContentView();
                            } else {
                                mView.showCourseDirData(null);
                                mView.showContentView();
                            }
                        } else {
                            mView.showDataError(directoryModels.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取课程详情目录异常:" + throwable.getMessage());
                        mView.showDataError("获取课程详情目录异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }


    /**
     * Numbers the catalog tree in place. Each group gets its position in the course's list. Each
     * child gets its own position, its parent's position and its parent's name. Example: with
     * groups [A, B], where B has children [x, y], B gets index 1 and y gets index 1, parent index
     * 1 and parent name B. A null entity list, course, catalog list or child list is skipped.
     */
    private void workingData(CourseDetailEntity.DirectoryEntity courseDetail) {
        if (null != courseDetail.getEntity()) {
            for (CourseDetailEntity.DirectoryEntity.EntityBean course : courseDetail.getEntity()) {
                if (null != course.getCourse()
                        && null != course.getCourse().getCatalogList()) {
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> groups = course.getCourse().getCatalogList();
                    for (int i = 0; i < groups.size(); i++) {
                        groups.get(i).setCatalogIndex(i);
                        /*循环给子节点设置下标*/
                        if (null != groups.get(i).getSubCatalogList()) {
                            for (int j = 0; j < groups.get(i).getSubCatalogList().size(); j++) {
                                groups.get(i).getSubCatalogList().get(j).setCatalogIndex(j);
                                groups.get(i).getSubCatalogList().get(j).setParentName(groups.get(i).getCatalogName());
                                Log.i("zqin", "设置父类章节索引--setParentCatalogIndex" + i + "子节点索引---setCatalogIndex" + j);
                                groups.get(i).getSubCatalogList().get(j).setParentCatalogIndex(i);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 获取课程播放码
     *
     * @param palySign
     */
    @Override
    public void getVideoPlayCode(final String palySign) {
        // Only palySign goes into the signed map, so the sign covers that single value plus
        // whatever getParamsMap adds, such as the timestamp read below.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("palySign", palySign);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), palySign)
                .subscribe(new Consumer<PlayCodeInfoEntity>() {
                    @Override
                    public void accept(PlayCodeInfoEntity playInfoEntity) throws Exception {
                        if (playInfoEntity.isSuccess()) {
                            mView.onPlayCodeSuccess(playInfoEntity);
                        } else {
                            // A server-reported failure shows the message but does not call
                            // showContentView. A request error shows the error and restores the
                            // content view.
                            mView.showDataError(playInfoEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("wtf", "获取课程播放码异常:" + throwable.getMessage());
                        mView.showDataError("获取课程播放码异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    /**
     * 检查播放
     *
     * @param courseId
     * @param catalogId
     * @param buyCourseId
     */
    @Override
    public void checkPlay(final String courseId, final String catalogId, final String buyCourseId
            , final String prevCatalogId) {
        // All five values go into the signature, and the same values are passed again as plain
        // arguments. The user id comes from preferences, not from the caller.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("prevCatalogId", prevCatalogId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getVideoPlaySign(
                Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP),
                courseId, catalogId,
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)), buyCourseId, prevCatalogId)
                .subscribe(new Consumer<PlayInfoEntity>() {
                    @Override
                    public void accept(PlayInfoEntity playInfoEntity) throws Exception {
                        if (playInfoEntity.isSuccess()) {
                            // The view is told on success. A request error below shows the error
                            // and restores the content view.
                            mView.checkPlaySuccess(playInfoEntity);
                        } else {
                            mView.showDataError(playInfoEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("wtf", "检查播放异常");
                        mView.showDataError("检查播放异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    /**
     * 获取时间网络数据
     */
    @Override
    public void acquisition(final String catalogId, final String courseId) {
        // Signs userId, catalogId and courseId. The response is passed to the view without
        // checking a success flag. Errors are only logged; the view is not told.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("courseId", courseId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getAcquisition(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), catalogId, courseId,
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)))
                .subscribe(new Consumer<AcquisitEntity>() {
                    @Override
                    public void accept(AcquisitEntity typeBean) throws Exception {
                        mView.acquisitionsuccess(typeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取时间数据" + throwable.getMessage());
                    }
                }));
    }
}
