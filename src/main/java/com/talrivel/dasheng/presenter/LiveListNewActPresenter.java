/*
 * Loads pages of the live course list, filtered by subject ids, course name and an order type, and
 * also loads the category data used for filtering. Both requests are signed through the shared
 * ParameterUtils parameters. On a reply, the view state is chosen by the page number the server
 * returns. On a stream error, it is chosen by the page that was requested.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.LiveListNewActContract;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.model.LiveListNewActModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LiveListNewActPresenter extends BasePresenter<LiveListNewActContract.View> implements LiveListNewActContract.Presenter {

    /**
     * Used only to check connectivity when the category request fails.
     */
    private Context mContext;
    private LiveListNewActModel model;

    public LiveListNewActPresenter(Context context) {
        mContext = context;
        model = new LiveListNewActModel();
    }



    @Override
    public void getLiveCourseList(String subjectIds, String courseName, int orderType, int currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("subjectIds", subjectIds);
        ParameterUtils.putParams("courseName", courseName);
        // The ints are put as decimal strings, so orderType 2 becomes "2"; the model call receives
        // the raw ints.
        ParameterUtils.putParams("orderType", "" + orderType);
        ParameterUtils.putParams("currentPage", "" + currentPage);
        TreeMap paramsMap = ParameterUtils.getParamsMap();

        model.getLiveCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), (String) paramsMap.get(Constant.TIME_STAMP),
                currentPage, subjectIds, courseName, orderType);
        addSubscription(model.getLiveCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), (String) paramsMap.get(Constant.TIME_STAMP),
                currentPage, subjectIds, courseName, orderType).subscribe(entity -> {

            // A missing entity counts as failure, so the branches below never see a null entity.
            if (!entity.isSuccess() || entity.getEntity() == null) {
                mView.showDataError(entity.getMessage());
            } else if (entity.getEntity().getPageNum() == 1) {
                if (entity.getEntity().getList().isEmpty()) {
                    mView.showEmptyView("没有相应的课程,请稍后再来");
                } else {
                    mView.showContentView();
                    mView.showDataSuccess(entity);
                }
            } else {
                // On later pages an empty list means the end was reached. For example, pageNum 3
                // with no items reports that there are no more courses through showDataError and
                // still calls showContentView.
                if (entity.getEntity().getList().isEmpty()) {
                    mView.showDataError("没有更多课程");
                    mView.showContentView();
                } else {
                    mView.showContentView();
                    mView.showDataSuccess(entity);
                }
            }
        }, throwable -> {
            Log.e("qqqqqqqqq", "获取直播课程列表异常" + throwable.getMessage());
            // A failure of page 1 switches the screen to the retry view. Later pages keep their
            // list and only report the error.
            if (currentPage == 1) {
                mView.showRetryView();
            } else {
                mView.showDataError("获取直播课程列表异常" + throwable.getMessage());
            }
        }));

    }

    @Override
    public void getVocationData() {
        ParameterUtils.resetParams();
        // After the reset, noParams prepares a request that has no fields of its own to sign.
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getVocationData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<VocationNewEntity>() {
                    @Override
                    public void accept(VocationNewEntity vocationalEntity) throws Exception {
                        // This entity reports success through getSuccess rather than isSuccess.
                        if (vocationalEntity.getSuccess()) {
                            mView.showVocationData(vocationalEntity);
                        } else {
                            mView.showDataError(vocationalEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "直播列表获取课程列表---分类数据异常:" + throwable.getMessage());

                        // Without a network connection the user sees a message. With one, the
                        // error is not shown and the screen switches to its content view.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showContentView();
                        }
                    }
                }));

    }


}
