/*
 * Loads the user's questions and answers one page at a time, filtered by a query type supplied by
 * the caller. The constructor reads the stored user id once. getMyQuestionData signs userId,
 * currentPage and queryType through ParameterUtils, sends the same values to MyQuestionModel, and
 * registers the subscription with addSubscription. Each response first updates the public isLoad
 * flag and then picks one of four view outcomes.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.MyQuestionContract;
import com.talrivel.dasheng.entity.MyQuestionEntity;
import com.talrivel.dasheng.model.MyQuestionModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 我的问答 presenter
 */

public class MyQuestionPresenter extends BasePresenter<MyQuestionContract.View> implements MyQuestionContract.Presenter{
    private final MyQuestionModel myQuestionModel;
    private final Context mContext;

    /**
     * Set on every response by comparing total pages with the requested page, before the success
     * flag is checked.
     */
    public boolean isLoad;

    private final String userId;

    public MyQuestionPresenter(Context context) {
        mContext = context;
        myQuestionModel = new MyQuestionModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getMyQuestionData(String currentPage, String type) {
        // Parsed up front, so a non-numeric page throws NumberFormatException before the request
        // is built. The callback parses the same string again for the isLoad comparison.
        int page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("currentPage",currentPage);
        ParameterUtils.putParams("queryType",type);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        String timeStamp = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(myQuestionModel.getMyQuestionList(
                Address.AUTHORIZATION_CODE,
                sign,
                timeStamp,
                userId,
                currentPage,
                type)
                .subscribe(new Consumer<MyQuestionEntity>() {
                    @Override
                    public void accept(MyQuestionEntity myQuestionEntity) throws Exception {
                        // Example: a response reporting 3 pages for currentPage "1" sets isLoad
                        // true, and for "3" it sets it false. getEntity() is read here before
                        // isSuccess is checked, so this relies on the entity being non-null on
                        // every response.
                        if (myQuestionEntity.getEntity().getPages() > Integer.parseInt(currentPage)) {
                            isLoad = true;
                        } else {
                            isLoad = false;
                        }
                        // A non-empty list shows data. A null or empty list on a later page calls
                        // applyResult. An empty or null list on page 1 shows the empty view.
                        // Anything else shows the server message.
                        if(myQuestionEntity.isSuccess() && myQuestionEntity.getEntity().getList() != null && myQuestionEntity.getEntity().getList().size() != 0){
                            mView.showContentView();
                            mView.showDataSuccess(myQuestionEntity);
                        }else if(myQuestionEntity.isSuccess() && (myQuestionEntity.getEntity().getList() == null || myQuestionEntity.getEntity().getList().size() == 0) && page != 1){
                            mView.applyResult();
                        }else if(myQuestionEntity.isSuccess() && (myQuestionEntity.getEntity().getList() == null || myQuestionEntity.getEntity().getList().size() == 0) && page == 1){
                            mView.showEmptyView("没有相应的问答数据");
                        }else{
                            mView.showDataError(myQuestionEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror","获取我的问答数据异常:" + throwable.getMessage());
                        // Any failed request shows the retry view, with no connectivity check.
                        mView.showRetryView();
                    }
                }));

    }
}
