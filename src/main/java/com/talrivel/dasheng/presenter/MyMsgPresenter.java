/*
 * Drives the message screen: it loads a page of the signed-in user's messages, marks one message's
 * status, and deletes selected messages. Each method builds a signed parameter set through the
 * static ParameterUtils calls. It then passes the authorization code, sign and timestamp with the
 * same values to MyMsgModel and registers the subscription with addSubscription from
 * BasePresenter. Responses go to the view in mView, and some outcomes reach the view as fixed
 * strings through showDataError rather than as errors. mContext serves both the stored user id
 * lookup and the connectivity checks in the error handlers.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.MyMsgContract;
import com.talrivel.dasheng.entity.MsgEntity;
import com.talrivel.dasheng.model.MyMsgModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NetWorkUtils;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 我的消息
 */

public class MyMsgPresenter extends BasePresenter<MyMsgContract.View> implements MyMsgContract.Presenter {
    private final MyMsgModel myMsgModel;
    /**
     * Used to read the stored user id from preferences and to check connectivity when a request
     * fails.
     */
    private final Context mContext;

    public MyMsgPresenter(Context context) {
        this.mContext = context;
        myMsgModel = new MyMsgModel();
    }

    @Override
    public void getMsgList(String currentPage) {
        // The user id is read on every call, so a change in the stored id is picked up on the next
        // load.
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // Parsed before any request is built, so a non-numeric page string throws
        // NumberFormatException here and nothing is sent.
        int page = Integer.parseInt(currentPage);
        // Starts from a reset parameter set so that keys from an earlier request through the
        // shared static builder are not signed into this one. The keys put here carry the same
        // values passed to the model below, since the sign is computed over them.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        // The timestamp is read back from the same map that was signed, so the timestamp sent is
        // the one the sign covers.
        String timeStamp = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(myMsgModel.getMsgList(
                Address.AUTHORIZATION_CODE,
                sign,
                timeStamp,
                userId,
                currentPage)
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity datumEntity) throws Exception {
                        // First branch: a successful response with a non-empty list shows the
                        // content and hands the whole entity to the view.
                        if (datumEntity.isSuccess() &&
                                datumEntity.getEntity() != null &&
                                datumEntity.getEntity().getList().size() != 0) {
                            mView.showContentView();
                            mView.showDataSuccess(datumEntity);
                        } else if (datumEntity.isSuccess() &&
                                datumEntity.getEntity() == null &&
                                page != 1) {
                            // Reached by a successful response with a null entity on a later page.
                            // A successful, non-null but empty list on a later page matches none
                            // of the first three branches and ends in the final one with the
                            // server message.
                            mView.applyResult();
                        } else if (datumEntity.isSuccess() &&
                                (datumEntity.getEntity() == null || datumEntity.getEntity().getList().size() == 0) &&
                                page == 1) {
                            // Page 1 with a null entity or an empty list shows the empty view, and
                            // the fixed marker "no_msg" is also sent through showDataError for the
                            // view to recognise. Example: currentPage "1" with a list of size 0
                            // lands here.
                            mView.showEmptyView("系统没有给您发过任何消息哦~~~");
                            mView.showDataError("no_msg");
                        } else {
                            mView.showDataError(datumEntity.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取我的消息列表异常:" + throwable.getMessage());
                        // Tells a device with no connection (network error view) apart from a
                        // failure while connected (retry view).
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showNetErrorView();
                        }else {
                            mView.showRetryView();
                        }
                    }
                }));
    }

    @Override
    public void changeMsgStatus(String id, String userId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("id", id);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        String timeStamp = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(myMsgModel.changeMsgStatus(
                Address.AUTHORIZATION_CODE,
                sign,
                timeStamp,
                id,
                userId)
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity datumEntity) throws Exception {
                        if (datumEntity.isSuccess()) {
                            try {
                                // On success, the string "update_list" goes through showDataError
                                // as a signal to the view, followed by the content view. Any
                                // exception thrown by these view calls is caught and logged, so it
                                // is not propagated out of this consumer.
                                mView.showDataError("update_list");
                                mView.showContentView();
                            } catch (Exception e) {
                                Log.i("yeyeye", e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            mView.showDataError(datumEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "改变消息状态异常:" + throwable.getMessage());
                        // When offline, a fixed message is shown; any other failure only restores
                        // the content view, with the cause left in the log.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        }else {
                            mView.showContentView();
                        }
                    }
                }));
    }

    @Override
    public void removeMsg(String ids) {
        // An empty or null id string is rejected before any parameters are built or any request is
        // sent.
        if (TextUtils.isEmpty(ids)) {
            mView.showDataError("您还没有选择任何消息!");
            return;
        }
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // Only the id string, exactly as given by the caller, is signed and sent.
        ParameterUtils.putParams("id", ids);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        String timeStamp = paramsMap.get(Constant.TIME_STAMP);
        addSubscription(myMsgModel.removeMsg(
                Address.AUTHORIZATION_CODE,
                sign,
                timeStamp,
                ids)
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity datumEntity) throws Exception {
                        if (datumEntity.isSuccess()) {
                            try {
                                // After a successful delete, applyResult runs before the content
                                // view is restored, and view exceptions are caught and logged as
                                // in changeMsgStatus.
                                mView.applyResult();
                                mView.showContentView();
                            } catch (Exception e) {
                                Log.i("yeyeye", e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            mView.showDataError(datumEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取我的消息列表异常:" + throwable.getMessage());
                        // Failures end in an error message either way: a fixed no-network text
                        // when offline, otherwise a fixed retry prompt.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        }else {
                            mView.showDataError("删除失败,请重试");
                        }
                    }
                }));
    }


}
