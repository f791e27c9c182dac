/*
 * Loads two paged lists for the hot-class screen: the current user's topics, filtered by a which
 * value, and the hot class list. Each method reads the user id from preferences and builds and
 * signs its parameters through ParameterUtils. It then calls ClassHotModel and registers the
 * subscription with addSubscription. Each callback maps the response to mView calls and updates
 * the public isMore flag.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ClassHotContract;
import com.talrivel.dasheng.entity.ClassTopicListEntity;
import com.talrivel.dasheng.model.ClassHotModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ClassHotPresenter extends BasePresenter<ClassHotContract.View> implements ClassHotContract.Presenter {
    /**
     * Shared by both lists. getHotClassList sets it from the page count, while getMyTopic only
     * ever clears it.
     */
    public boolean isMore;
    private Context mContext;
    private ClassHotModel model;

    public ClassHotPresenter(Context context) {
        mContext = context;
        model = new ClassHotModel();
    }

    /**
     * 获取我的话题
     *
     * @param which
     * @param currentPage 当前页
     */
    @Override
    public void getMyTopic(final int which, final int currentPage) {
        // Read from preferences on every call, so the next request picks up a change of stored
        // user.
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // which is both signed and sent as text, while currentPage is signed as text but passed to
        // the model as an int.
        ParameterUtils.putParams("which", String.valueOf(which));
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getMyTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId,
                String.valueOf(which), currentPage).subscribe(new Consumer<ClassTopicListEntity>() {
            @Override
            public void accept(ClassTopicListEntity classTopicListEntity) throws Exception {
                // The split matches the class topic list. A non-empty page is shown. An empty
                // later page calls applyResult and clears isMore. An empty first page shows the
                // empty view with its own text. Anything unsuccessful shows retry and the message.
                if (classTopicListEntity.isSuccess() && classTopicListEntity.getEntity() != null && classTopicListEntity.getEntity().getList() != null && classTopicListEntity.getEntity().getList().size() != 0) {
                    mView.showDataSuccess(classTopicListEntity);
                    mView.showContentView();
                    mView.applyResult();
                } else if (classTopicListEntity.isSuccess() && (classTopicListEntity.getEntity() == null || classTopicListEntity.getEntity().getList() == null || classTopicListEntity.getEntity().getList().size() == 0) && currentPage != 1) {
                    mView.applyResult();
                    isMore = false;
                } else if (classTopicListEntity.isSuccess() && (classTopicListEntity.getEntity() == null || classTopicListEntity.getEntity().getList() == null || classTopicListEntity.getEntity().getList().size() == 0) && currentPage == 1) {
                    mView.showContentView();
                    mView.showEmptyView("暂无参与的话题");
                    mView.applyResult();
                } else {
                    mView.showRetryView();
                    mView.showDataError(classTopicListEntity.getMessage());
                    mView.applyResult();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures show retry and call applyResult; the cause is only logged.
                mView.showRetryView();
                mView.applyResult();
                Log.e("zqerror", "获取我的话题异常" + throwable.getMessage());
            }
        }));
    }

    /**
     * 获取热点班级列表
     */
    @Override
    public void getHotClassList(final String currentPage) {
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // currentPage is already a String here, so String.valueOf returns the same text.
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getHotClassList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                currentPage, userId).subscribe(new Consumer<ClassTopicListEntity>() {
            @Override
            public void accept(ClassTopicListEntity classTopicListEntity) throws Exception {
                // A null entity goes to onDataEmpty whatever isSuccess says, and in that case
                // isMore keeps its previous value.
                if (classTopicListEntity.getEntity() != null) {
                    // Integer.valueOf parses the page text. Example: with pages = 5, page "4"
                    // gives isMore true and page "5" gives false.
                    if (classTopicListEntity.getEntity().getPages() > Integer.valueOf(currentPage)) {
                        isMore = true;
                    } else {
                        isMore = false;
                    }
                    if (classTopicListEntity.isSuccess()) {
                        mView.showDataSuccess(classTopicListEntity);
                        // The stored user name is pushed to the view only together with a
                        // successful list.
                        mView.setUserName(PreferencesUtils.getString(mContext, Constant.USER_NAME_KEY));
                        mView.showContentView();
                    } else {
                        // An unsuccessful response shows the message but keeps the content view
                        // and does not call applyResult.
                        mView.showDataError(classTopicListEntity.getMessage());
                        mView.showContentView();
                    }
                } else {
                    mView.showContentView();
                    mView.onDataEmpty(classTopicListEntity);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network errors show retry; the log text is the same one getMyTopic uses.
                mView.showRetryView();
                mView.applyResult();
                Log.e("zqerror", "获取我的话题异常" + throwable.getMessage());
            }
        }));
    }
}
