/*
 * Loads the user's play history page by page and records whether more pages remain. The user id is
 * read from preferences once at construction. Each call signs userId and currentPage through
 * ParameterUtils and sends them, with the authorization code, sign and timestamp, to
 * MyPlayHistoryModel. The subscription is registered with addSubscription. The public isLoad flag
 * is set from each successful response before the data reaches the view.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.MyPlayHistoryContract;
import com.talrivel.dasheng.entity.MyPlayHistoryEntity;
import com.talrivel.dasheng.model.MyPlayHistoryModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 学习记录Presenter
 */

public class MyPlayHistoryPresenter extends BasePresenter<MyPlayHistoryContract.View> implements MyPlayHistoryContract.Presenter {

    private final MyPlayHistoryModel changeUserInfoModel;
    private final String userId;
    private final Context mContext;

    /**
     * True when the server reports more pages than the page just loaded; unsuccessful responses
     * and failed requests leave it unchanged.
     */
    public boolean isLoad;

    public MyPlayHistoryPresenter(Context context) {
        this.changeUserInfoModel = new MyPlayHistoryModel();
        mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }


    @Override
    public void getDataList(String page) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", page);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        String timeStamp = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(changeUserInfoModel.getDataList(
                Address.AUTHORIZATION_CODE,
                sign,
                timeStamp,
                userId,
                page
        )
                .subscribe(new Consumer<MyPlayHistoryEntity>() {
                    @Override
                    public void accept(MyPlayHistoryEntity myPlayHistoryEntity) throws Exception {
                        if (myPlayHistoryEntity.isSuccess()) {
                            // Compares the total page count with the requested page, which is
                            // parsed only here inside the callback. Example: 4 pages with page "2"
                            // sets isLoad true, while page "4" sets it false.
                            if (myPlayHistoryEntity.getEntity().getPages() > Integer.parseInt(page)) {
                                isLoad = true;
                            } else {
                                isLoad = false;
                            }
                            mView.showContentView();
                            mView.showDataSuccess(myPlayHistoryEntity);
                        } else {
                            // An unsuccessful response shows the empty view with the server's
                            // message rather than an error.
                            mView.showEmptyView(myPlayHistoryEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When offline, only the error message is shown; otherwise the content
                        // view is also restored and the cause logged.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("学习记录异常:" + throwable.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "学习记录异常:" + throwable.getMessage());
                        }
                    }
                })

        );
    }
}
