/*
 * Loads the current user's classes one page at a time for the class list view. getMyClassList
 * signs userId and currentPage through ParameterUtils, calls ClassMyModel, and keeps the
 * subscription through addSubscription. The callback sets isLoadMore and picks a view call based
 * on the result. On failure, it chooses the error message by checking whether the device has a
 * network connection.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ClassMyContract;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.model.ClassMyModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ClassMyPresenter extends BasePresenter<ClassMyContract.View> implements ClassMyContract.Presenter {
    /**
     * True when the server's page count is above the page just requested. It is only updated when
     * the response carries an entity.
     */
    public boolean isLoadMore;
    private ClassMyModel model;
    private Context mContext;

    public ClassMyPresenter(Context context) {
        mContext = context;
        model = new ClassMyModel();
    }

    @Override
    public void getMyClassList(final int currentPage) {
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getMyClassList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, currentPage).
                subscribe(new Consumer<ClassAllEntity>() {
                    @Override
                    public void accept(ClassAllEntity classAllEntity) throws Exception {
                        if (classAllEntity.getEntity() != null) {
                            // Example: with pages = 2, currentPage 1 gives true and currentPage 2
                            // gives false.
                            if (classAllEntity.getEntity().getPages() > currentPage) {
                                isLoadMore = true;
                            } else {
                                isLoadMore = false;
                            }
                            if (classAllEntity.isSuccess() && classAllEntity.getEntity().getList() != null && classAllEntity.getEntity().getList().size() != 0) {
                                mView.showDataSuccess(classAllEntity);
                                mView.showContentView();
                            } else if (classAllEntity.isSuccess() && (classAllEntity.getEntity().getList() == null || classAllEntity.getEntity().getList().size() == 0) && currentPage != 1) {
                                mView.applyResult();
                            } else if (classAllEntity.isSuccess() && (classAllEntity.getEntity().getList() == null || classAllEntity.getEntity().getList().size() == 0)
                                    && currentPage == 1) {
                                //设置空数据
                                mView.showContentView();
                                // The empty state shows the stored user name. When the stored id
                                // equals Constant.USERDEFAULTID, it shows the generic word for
                                // user instead.
                                if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                                    mView.onDataEmpty(PreferencesUtils.getString(mContext, Constant.USER_NAME_KEY));
                                } else {
                                    mView.onDataEmpty("用户");
                                }
                            } else {
                                // An unsuccessful response only shows the message, with no
                                // content, retry or applyResult call.
                                mView.showDataError(classAllEntity.getMessage());
                            }
                        } else {
                            mView.showContentView();
                            // A response with no entity is passed whole to onDataNoEmpty after the
                            // content view is shown.
                            mView.onDataNoEmpty(classAllEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Offline errors get a no-network message and are not logged. Other errors
                        // get a generic data error, and their cause is logged. Neither path calls
                        // applyResult or changes the visible view.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("当前无网络!请检查连接!");
                        } else {
                            mView.showDataError("网络数据异常!请稍后重试");
                            Log.e("zqerror", "获取我的班级异常:" + throwable.getMessage());
                        }
                    }
                }));
    }
}
