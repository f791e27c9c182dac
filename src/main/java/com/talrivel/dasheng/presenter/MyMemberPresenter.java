/*
 * Reads the user's membership status, the member list and pages of membership purchase records.
 * Each request runs the static ParameterUtils sequence: reset, put the parameters, take the map,
 * then sign it and read the timestamp from it before calling MyMemberModel. The userId field is
 * set in the constructor and refreshed from preferences by userMemberBuyRecord, so queryMyMember
 * sends whichever value was read last. Results go to mView, and each stream is registered with
 * addSubscription.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.MyMemberContract;
import com.talrivel.dasheng.entity.UserMemberBuyRecord;
import com.talrivel.dasheng.entity.UserMemberEntity;
import com.talrivel.dasheng.entity.UserMemberListEntity;
import com.talrivel.dasheng.model.MyMemberModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class MyMemberPresenter extends BasePresenter<MyMemberContract.View> implements MyMemberContract.Presenter {
    private final MyMemberModel myMemberModel;
    private final Context mContext;
    /**
     * Not final because userMemberBuyRecord overwrites it; queryMyMember reads it.
     */
    private String userId;

    public MyMemberPresenter(Context context) {
        this.mContext = context;
        this.myMemberModel = new MyMemberModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    @Override
    public void queryMyMember() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myMemberModel.queryMyMember(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId).subscribe(new Consumer<UserMemberEntity>() {
            @Override
            public void accept(UserMemberEntity userMemberEntity) throws Exception {
                // The content view is shown only on success. A failed result reports the message
                // and leaves the view as it is, and a stream error only logs and shows the content
                // view.
                if (userMemberEntity.isSuccess() == true) {
                    mView.showContentView();
                    mView.showIsMember(userMemberEntity);
                } else {
                    mView.showDataError(userMemberEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "查询我的会员异常" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void queryUserMemberList() {
        ParameterUtils.resetParams();
        // No user id goes into this request. The signature and timestamp come from whatever
        // noParams leaves in the map, and the model call takes no user argument.
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myMemberModel.queryUserMemberList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP)).subscribe(new Consumer<UserMemberListEntity>() {
            @Override
            public void accept(UserMemberListEntity userMemberListEntity) throws Exception {
                // Success and failure both end with showContentView, in opposite orders: data then
                // content, or message then content.
                if (userMemberListEntity.isSuccess() == true) {
                    mView.showDataSuccess(userMemberListEntity);
                    mView.showContentView();
                } else {
                    mView.showDataError(userMemberListEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "查询我的会员列表异常" + throwable.getMessage());
                mView.showDataError("查询我的会员列表异常" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void userMemberBuyRecord(String currentPage) {
        // parseInt throws NumberFormatException for a non-integer string before any parameter is
        // built or any request is sent.
        int page = Integer.parseInt(currentPage);
        // The id is re-read here so this request follows the stored id. The new value also
        // replaces the field that queryMyMember uses.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myMemberModel.userMemberBuyRecord(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, currentPage).subscribe(new Consumer<UserMemberBuyRecord>() {
            @Override
            public void accept(UserMemberBuyRecord userMemberListEntity) throws Exception {
                if (userMemberListEntity.isSuccess() == true && userMemberListEntity.getEntity() != null) {
                    mView.showContentView();
                    // Page 1 always reaches userMemberBuyRecordResult, even with a null or empty
                    // list. A later page with a null or empty list calls applyResult instead; for
                    // example, an empty page 3 never reaches userMemberBuyRecordResult.
                    if (page == 1) {
                        mView.userMemberBuyRecordResult(userMemberListEntity);
                    } else if (userMemberListEntity.getEntity().getList() == null || userMemberListEntity.getEntity().getList().isEmpty()) {
                        mView.applyResult();
                    } else {
                        mView.userMemberBuyRecordResult(userMemberListEntity);
                    }
                } else {
                    // A failed result or a null entity only restores the content view, with no
                    // message.
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "查询我的会员列表异常" + throwable.getMessage());
                mView.showDataError("查询我的会员列表异常" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
