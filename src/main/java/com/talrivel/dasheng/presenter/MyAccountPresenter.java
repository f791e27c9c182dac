/*
 * Loads one page of the user's account records and records whether more pages follow. Unlike the
 * signed requests elsewhere, it passes only the user id and page straight to MyAccountModel. The
 * user id is read once in the constructor, so this instance does not pick up a later change to the
 * stored id. The public isLoad flag holds the paging result of the last successful response.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.contract.MyAccountContract;
import com.talrivel.dasheng.entity.MyAccountDataEntity;
import com.talrivel.dasheng.model.MyAccountModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

public class MyAccountPresenter extends BasePresenter<MyAccountContract.View> implements MyAccountContract.Presenter {
    private final MyAccountModel myAccountModel;
    private final Context mContext;
    private final String userId;
    /**
     * This is set only on a successful response. It is true when the total page count exceeds the
     * current page, so pages 3 with page 2 gives true and pages 2 with page 2 gives false; other
     * outcomes leave it unchanged.
     */
    public boolean isLoad;

    public MyAccountPresenter(Context context) {
        this.mContext = context;
        this.myAccountModel = new MyAccountModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    @Override
    public void requestMyAccountData(String currentPage) {
        mView.showLoadingView();
        addSubscription(myAccountModel.requestMyAccountData(userId, currentPage).subscribe(new Consumer<MyAccountDataEntity>() {
            @Override
            public void accept(MyAccountDataEntity myAccountDataEntity) throws Exception {
                mView.showContentView();
                int size = myAccountDataEntity.getMyAccountListEntity().getEntity().getList().size();
                // The page number comes from the response, not from the currentPage argument.
                int currentPageNum = myAccountDataEntity.getCurrentPage();
                if (myAccountDataEntity.getMyAccountListEntity().isSuccess()) {
                    if (myAccountDataEntity.getMyAccountListEntity().getEntity().getPages() > currentPageNum) {
                        isLoad = true;
                    } else {
                        isLoad = false;
                    }
                    // Only an empty first page counts as empty; an empty later page still goes to
                    // showDataSuccess.
                    if (currentPageNum == 1 && size == 0) {
                        mView.applyResult();
                        mView.showEmptyView("暂无余额变动记录");
                    } else {
                        mView.showDataSuccess(myAccountDataEntity);
                    }
                } else {
                    mView.showRetryView();
                    mView.applyResult();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取我的账户异常:" + throwable.getMessage());
                // Errors show the content view before the retry view and leave isLoad untouched.
                mView.showContentView();
                mView.showRetryView();
            }
        }));
    }
}
