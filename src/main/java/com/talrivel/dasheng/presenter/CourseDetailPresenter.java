/*
 * Presenter for a course detail screen. It fetches course details and comments page by page, lists
 * the course's coupons, claims a coupon and creates a free order. Every user-specific request
 * reads USERIDKEY from preferences at call time, once for the signed map and again for the model
 * argument. Each call resets the shared ParameterUtils parameters, puts its fields, signs the
 * sorted map and sends the signature, timestamp and values through CourseDetailModel. The
 * signature therefore covers only the fields put before getParamsMap.
 */
package com.talrivel.dasheng.presenter;

import android.content.Context;

import com.talrivel.dasheng.base.BasePresenter;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.CourseDetailContract;
import com.talrivel.dasheng.model.CourseDetailModel;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ParameterUtils;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.TreeMap;

public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.View>
        implements CourseDetailContract.Presenter {
    private final CourseDetailModel courseDetailModel;
    /**
     * Used only for the preferences reads that supply the user id.
     */
    private final Context mContext;

    public CourseDetailPresenter(Context mContext) {
        this.courseDetailModel = new CourseDetailModel();
        this.mContext = mContext;
    }

    @Override
    public void getCourseDetail(String courseId) {
        // Both detail requests sign courseId and userId. On success the data reaches
        // showCourseDetailData before the content view is shown. A request error passes the
        // throwable's message to showDataError.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.getCourseDetail(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)), courseId)
                .subscribe(detailEntity -> {
                    if (detailEntity.isSuccess()) {
                        mView.showCourseDetailData(detailEntity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(detailEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError(throwable.getMessage());
                }));
    }

    @Override
    public void getDetails(String courseId) {
        // Same request shape as getCourseDetail, but it uses a different model call and view
        // callback. A request error makes no view call, so the current view state stays as it is.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.getDetails(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)), courseId)
                .subscribe(detailEntity -> {
                    if (detailEntity.isSuccess()) {
                        mView.showDetails(detailEntity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(detailEntity.getMessage());
                    }
                }, throwable -> {

                }));
    }

    @Override
    public void getCourseComment(String courseId, String catalogId, String currentPage) {
        // Parsed before any request, so a non-numeric page throws here. The value only separates
        // the first page from later ones.
        int Page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        // catalogId is put into the signed map only when it is non-null, while the model receives
        // it in every case, including null.
        if (catalogId != null) {
            ParameterUtils.putParams("catalogId", catalogId);
        }
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.getCourseComment(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), courseId, catalogId, currentPage)
                .subscribe(feedBackEntity -> {
                    // Example: page "2" with an empty or null list calls applyResult and then
                    // showContentView. Page "1" with the same result shows the comment-specific
                    // empty view. A failed response shows the server message, and a request error
                    // shows the retry view.
                    if (feedBackEntity.isSuccess() && feedBackEntity.getEntity().getList() != null
                            && feedBackEntity.getEntity().getList().size() != 0) {
                        mView.showContentView();
                        mView.showCourseFeedBackData(feedBackEntity);
                    } else if (feedBackEntity.isSuccess() && (feedBackEntity.getEntity().getList() == null
                            || feedBackEntity.getEntity().getList().size() == 0)
                            && Page != 1) {
                        mView.applyResult();
                        mView.showContentView();
                    } else if (feedBackEntity.isSuccess()
                            && (feedBackEntity.getEntity().getList() == null
                            || feedBackEntity.getEntity().getList().size() == 0)
                            && Page == 1) {
                        mView.showCommentEmptyView();
                    } else {
                        mView.showDataError(feedBackEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showRetryView();
                }));
    }

    @Override
    public void createFreeOrder(String payType, String shopData, String orderForm,
                                boolean isClass) {
        // payType, shopData and orderForm go into both the signed map and the request as given.
        // isClass is not sent; it only reaches showBuyFeeResult on success.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        ParameterUtils.putParams("payType", payType);
        ParameterUtils.putParams("shopData", shopData);
        ParameterUtils.putParams("orderForm", orderForm);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.createFreeOrder(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)), payType, shopData, orderForm)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showBuyFeeResult(isClass);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError(throwable.getMessage());
                }));
    }

    /**
     * 获取优惠券列表
     */
    @Override
    public void getCourseCouponList(String courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        ParameterUtils.putParams("courseId", courseId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.getCourseCouponList(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)), courseId).subscribe(publicEntity -> {
            // A successful response with no coupons is handled like a failure: applyResult runs
            // and a fixed no-coupon toast is shown instead of the server message. A request error
            // toasts the throwable's message.
            if(publicEntity.isSuccess()){
                if(publicEntity.getEntity() == null || publicEntity.getEntity().isEmpty()){
                    mView.applyResult();
                    ToastUtil.showShort("暂无优惠卷");
                }else {
                    mView.setCourseCoupon(publicEntity.getEntity());
                }
            }else {
                mView.applyResult();
                ToastUtil.showShort(publicEntity.getMessage());
            }
        },throwable -> {
            mView.applyResult();
            ToastUtil.showShort(throwable.getMessage());
        }));
    }

    /**
     * 领取优惠券
     */
    @Override
    public void takeCourseCoupon(String couponId) {
        // The single coupon id is sent under the key couponIds. The loading view is cleared on
        // every outcome, and the server message is toasted on both success and rejection.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        ParameterUtils.putParams("couponIds",couponId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.takeCourseCoupon(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)),couponId).subscribe(courseCouponEntity -> {
            mView.showContentView();
            if(courseCouponEntity.isSuccess()){
                mView.takeCouponSuccess();
                ToastUtil.showShort(courseCouponEntity.getMessage());
            }else {
                ToastUtil.showShort(courseCouponEntity.getMessage());
            }
        },throwable -> {
            mView.showContentView();
        }));
    }

}
