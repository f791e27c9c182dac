/*
 * Presents the user's orders: it loads them page by page, requests protocol data for a course, and
 * cancels an order. The user id is read from preferences once in the constructor and reused by
 * every request. Each call signs its parameters through the static ParameterUtils methods and
 * sends the same values, with the authorization code, sign and timestamp, to MyOrderModel. The
 * subscription is registered with addSubscription, and results go to mView. Cancelling also shows
 * a toast with the server message.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.MyOrderContract;
import com.talrivel.dasheng.entity.MyOrderEntity;
import com.talrivel.dasheng.entity.TypeBean;
import com.talrivel.dasheng.model.MyOrderModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * My order
 */

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter{
    private final MyOrderModel myOrderModel;

    private final Context mContext;
    /**
     * Fixed at construction, so a user id stored later is not seen by this presenter instance.
     */
    private final String userId;

    public MyOrderPresenter(Context mContext){
        this.mContext = mContext;
        myOrderModel = new MyOrderModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getMyOrderList(String currentPage) {
        // Throws NumberFormatException for a non-numeric page before any parameters are built.
        int page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("currentPage",currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        // Read from the signed map so the timestamp sent is the one the sign covers.
        String timeStamp = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(
                myOrderModel.getMyOrderList(
                        Address.AUTHORIZATION_CODE,
                        sign,
                        timeStamp,
                        userId,
                        currentPage
                )
                        .subscribe(new Consumer<MyOrderEntity>() {
                            @Override
                            public void accept(MyOrderEntity myOrderEntity) throws Exception {
                                // The entity and its list are both null-checked before the size is
                                // read. A successful response with a missing entity or list
                                // therefore reaches the later-page or page-1 branch instead of
                                // this one.
                                if(myOrderEntity.isSuccess() && myOrderEntity.getEntity() != null && myOrderEntity.getEntity().getList() != null && myOrderEntity.getEntity().getList().size() != 0){
                                    mView.showContentView();
                                    mView.showDataSuccess(myOrderEntity);
                                }else if(myOrderEntity.isSuccess() && (myOrderEntity.getEntity() == null || myOrderEntity.getEntity().getList() == null || myOrderEntity.getEntity().getList().size() == 0) && page != 1){
                                    // A successful response with nothing on a later page calls
                                    // applyResult, while page 1 shows the empty view below.
                                    mView.applyResult();
                                }else if(myOrderEntity.isSuccess() && (myOrderEntity.getEntity() == null || myOrderEntity.getEntity().getList() == null || myOrderEntity.getEntity().getList().size() == 0) && page == 1){
                                    mView.showEmptyView("您还没有任何订单数据呢,快去选课吧!");
                                }else{
                                    // An unsuccessful response is only logged, and the view is not
                                    // updated in this branch.
                                    Log.i("zq","我的订单异常:" + myOrderEntity.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e("zqerror","获取我的订单列表异常" + throwable.getMessage());
                                // A failed request reports the throwable's message to the view and
                                // then restores the content view.
                                mView.showDataError("获取我的订单列表异常" + throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }

    @Override
    public void getProtocol(String courseId) {
        ParameterUtils.resetParams();
        // The signed set holds courseId, an empty applyContent and userId, matching the arguments
        // passed to getProtocol below, so the empty applyContent is both signed and sent.
        ParameterUtils.noParams();
        ParameterUtils.putParams("courseId",courseId);
        ParameterUtils.putParams("applyContent","");
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        String timeStamp = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(myOrderModel.getProtocol(
                Address.AUTHORIZATION_CODE,
                sign,
                timeStamp,
                courseId,
                "",
                userId)
                .subscribe(new Consumer<TypeBean>() {
                    @Override
                    public void accept(TypeBean typeBean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror","获取重新签约数据" + throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void cancelOrder(int orderId, int position) {
        ParameterUtils.resetParams();
        // The order id is converted to a string once for signing and again for the request, giving
        // the same value both times.
        ParameterUtils.putParams("orderId", String.valueOf(orderId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myOrderModel.cancelOrder(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(orderId))
                .subscribe(publicEntity -> {
                    if (publicEntity.isSuccess()){
                        // position is not sent to the server; it is handed back unchanged to
                        // cancelOrderSuccess only when the cancel succeeds.
                        mView.cancelOrderSuccess(position);
                    }

                    // The toast shows the server message whether or not the cancel succeeded,
                    // while a failed request only logs and shows nothing.
                    ToastUtil.showShort(publicEntity.getMessage());
                }, throwable -> {
                    Log.i("wtf", "取消订单：" + throwable.getMessage());
                }));
    }

}
