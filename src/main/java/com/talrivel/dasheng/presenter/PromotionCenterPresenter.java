/*
 * Presenter for the promotion center screen. Each public method starts one model request,
 * registers it through addSubscription, and turns the response or error into calls on the attached
 * view. getPromotionCenterData handles a combined response that carries a public part and an
 * extension part. getPopularizeMainData and extension instead build a parameter map through
 * ParameterUtils and send its sign and timestamp along with the plain arguments. The user id is
 * read from preferences once, in the constructor, and reused by getPromotionCenterData.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.PromotionCenterContract;
import com.talrivel.dasheng.entity.ExtensionEntity;
import com.talrivel.dasheng.entity.PromotionDataEntity;
import com.talrivel.dasheng.model.PromotionCenterModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.TreeMap;

public class PromotionCenterPresenter extends BasePresenter<PromotionCenterContract.View> implements PromotionCenterContract.Presenter {
    private final Context mContext;
    private final PromotionCenterModel promotionCenterModel;
    private final String userId;
    private boolean isLoadMore;

    public PromotionCenterPresenter(Context context) {
        this.mContext = context;
        promotionCenterModel = new PromotionCenterModel();
        // The stored int id becomes a String once here; the field is final, so every later
        // getPromotionCenterData call uses the id saved at construction time.
        userId = String.valueOf(PreferencesUtils.getInt(context,Constant.USERIDKEY));
    }

    //请求数据
    @Override
    public void getPromotionCenterData(String currentPage) {
        // The page argument is only forwarded to the model; the branch logic below reads the page
        // number back from the response instead.
        addSubscription(promotionCenterModel.getPromotionData(userId, currentPage)
                .subscribe(new Consumer<PromotionDataEntity>() {
                    @Override
                    public void accept(PromotionDataEntity promotionDataEntity) throws Exception {
                        // dataSuccess is the AND of both parts' flags, so when it is false at
                        // least one flag is false and one of the five branches below always runs,
                        // with the public failure checked before the extension failure.
                        boolean dataSuccess = isDataSuccess(promotionDataEntity);
                        int currentPage = promotionDataEntity.getCurrentPage();
                        // listSize stays 0 when the extension entity or its list is null, so a
                        // missing list is treated like an empty one.
                        int listSize = 0;
                        if (promotionDataEntity.getExtensionEntity().getEntity() != null) {
                            List<ExtensionEntity.Entity.EntityBean> list = promotionDataEntity.getExtensionEntity().getEntity().getList();
                            if (list != null) {
                                listSize = list.size();
                            }
                        }
                        // Example: a successful response for page 2 with no items skips this
                        // branch because listSize is 0, takes the next one and calls applyResult;
                        // the same response for page 1 falls through to the empty view.
                        if (dataSuccess && listSize != 0) {
                            //刷新时有数据 加载更多也有数据时
                            mView.showContentView();
                            mView.showDataSuccess(promotionDataEntity);
                        } else if (dataSuccess && currentPage != 1) {
                            //加载更多时数据为空
                            mView.showDataSuccess(promotionDataEntity);
                            mView.applyResult();
                        } else if (dataSuccess) {
                           //刷新的时候数据为空
                            mView.showDataSuccess(promotionDataEntity);
                            mView.showEmptyView("没有相应的推广课程,请稍后再来");
                        } else if (!promotionDataEntity.getPublicEntity().isSuccess()) {
                            //公共请求参数错误
                            mView.showDataSuccess(promotionDataEntity);
                            // When the public part failed, the view still receives the entity
                            // before the error message, whereas an extension-only failure below
                            // reports just the message.
                            mView.showDataError(promotionDataEntity.getPublicEntity().getMessage());
                        } else if (!promotionDataEntity.getExtensionEntity().isSuccess()) {
                            //推广中心请求参数错误
                            mView.showDataError(promotionDataEntity.getExtensionEntity().getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showContentView();
                        mView.showDataError("获取推广中心数据异常,请稍后重试");
                        Log.e("zqerror", "获取推广中心数据异常:" + throwable.getMessage());
                    }
                })
        );
    }

    /**
     * Both the extension part and the public part must report success; either one failing makes
     * the whole response count as failed.
     */
    private boolean isDataSuccess(PromotionDataEntity promotionDataEntity){
         return promotionDataEntity.getExtensionEntity().isSuccess() && promotionDataEntity.getPublicEntity().isSuccess();
    }

    @Override
    public void getPopularizeMainData(String userId){
        // 请求参数
        ParameterUtils.resetParams();
        // The userId argument is used here for both the signed map and the request, not the field
        // read in the constructor.
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        // The timestamp sent is read from the same map the sign is computed over, so both describe
        // one parameter set.
        addSubscription(promotionCenterModel.getPopularizeMainData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP),userId
                )
                .subscribe(promotionDataEntity -> {
                    // Only this response's own success flag is checked; on success the whole
                    // entity goes to the view unchanged.
                    if (promotionDataEntity.isSuccess()){
                        mView.setPopularizeMainData(promotionDataEntity);
                    }else {
                        mView.showDataError(promotionDataEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError( "获取推广中心数据异常,请稍后重试");
                    Log.e("zqerror", "获取推广中心数据异常:" + throwable.getMessage());
                })
        );
    }


    @Override
    public void extension(String userId,String currentPage){
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage",currentPage);
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The signed map holds currentPage and userId, the same two values passed as plain
        // arguments after the sign and timestamp.
        addSubscription(promotionCenterModel.extension(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP),userId,currentPage
        )
                .subscribe(promotionDataEntity -> {
                    if (promotionDataEntity.isSuccess()){
                        // A non-empty list shows content and hands over the entity; an empty list
                        // never reaches setExtension.
                        if (promotionDataEntity.getEntity().getList().size()>0){
                            mView.showContentView();
                            mView.setExtension(promotionDataEntity);
                        }else {
                            // Only the exact string "1" counts as the first page. An empty first
                            // page shows the empty view, an empty later page keeps the content,
                            // and both then call applyResult.
                            if (currentPage.equals("1")){
                                mView.showEmptyView("没有相应的推广课程,请稍后再来");
                            } else {
                                mView.showContentView();
                            }
                            mView.applyResult();
                        }

                    }else {
                        // A server-side failure shows content, then the retry view, then the
                        // message; a thrown error below skips the retry view.
                        mView.showContentView();
                        mView.showRetryView();
                        mView.showExtensionError(promotionDataEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showContentView();
                    mView.showExtensionError( "获取推广中心数据异常,请稍后重试");
                    Log.e("zqerror", "获取推广中心数据异常:" + throwable.getMessage());
                })
        );
    }

}
