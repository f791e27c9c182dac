/*
 * Shows coupons and gift cards as two tabs, with a ViewPager linked to a sliding tab strip, plus a
 * dialog for taking coupons. The take button shows loading and asks the presenter for the coupon
 * list of the user id stored in preferences. showCouponData then shows the dialog, or only updates
 * its data if it is already visible. Taking one coupon or all of them goes to takeCourseCoupon
 * with an isAll flag. After a single take, takeCouponSuccess asks for the list again, which goes
 * back through showCouponData and updates the open dialog. After taking all, it cancels the
 * dialog.
 */
package com.talrivel.dasheng.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.StudyTabFragmentAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.CouponActivityContract;
import com.talrivel.dasheng.entity.CouponActivityEntity;
import com.talrivel.dasheng.fragment.CouponFragment;
import com.talrivel.dasheng.fragment.GiftCardFragment;
import com.talrivel.dasheng.presenter.CouponActivityPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.widget.TakeCouponDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CouponActivity extends BaseActivity<CouponActivityPresenter, CouponActivityEntity> implements CouponActivityContract.View {

    @BindView(R.id.my_coupon_back)
    ImageView myCouponBack;

    @BindView(R.id.coupon_tablayout)
    SlidingTabLayout couponTablayout;
    @BindView(R.id.coupon_viewpager)
    ViewPager couponViewpager;

    /**
     * 标题
     */
    private ArrayList titleNameList;
    /**
     * fragment
     */
    private ArrayList fmList;

    /**
     * Created once, so a second call of initTablayout reuses the adapter built with the first
     * fragment lists.
     */
    private StudyTabFragmentAdapter studyTabFragmentAdapter;

    /**
     * A single dialog instance serves every take-coupon request, so its visibility decides between
     * showing it and updating it.
     */
    private TakeCouponDialog takeCouponDialog;

    @Override
    public CouponActivityPresenter getPresenter() {
        return new CouponActivityPresenter();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.coupon_viewpager);
    }

    @Override
    public void applyResult() {
        // Shows the content view, hiding the loading view that the take button started.
        showContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void setAdapter() {
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, this);
        takeCouponDialog = new TakeCouponDialog();
        initTablayout();
    }

    private void initTablayout() {
        // The coupons array needs at least two entries. Titles and fragments are paired by
        // position, with entry 0 for CouponFragment and entry 1 for GiftCardFragment.
        String[] coupons = getResources().getStringArray(R.array.coupons);
        titleNameList = new ArrayList<>();
        titleNameList.add(coupons[0]);
        titleNameList.add(coupons[1]);

        fmList = new ArrayList();
        fmList.add(new CouponFragment());
        fmList.add(new GiftCardFragment());

        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fmList, titleNameList);
        }
        couponViewpager.setAdapter(studyTabFragmentAdapter);
        // The tab strip takes its tabs from the pager's adapter, so the adapter must be set first.
        couponTablayout.setViewPager(couponViewpager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void showDataSuccess(CouponActivityEntity datas) {
    }

    @Override
    public void showDataError(String errorMessage) {
    }

    @Override
    public void showCouponData(List<CouponActivityEntity.EntityBean> couponList) {
        showContentView();
        // The listener is attached and show is called only when the dialog is hidden. A visible
        // dialog just gets the new list, as after a single take.
        if (!takeCouponDialog.isVisible()) {
            takeCouponDialog.setCouponData(couponList);
            takeCouponDialog.setOnTakeCouponListener(new TakeCouponDialog.OnTakeCouponListener() {
                @Override
                public void onTakeCoupon(String couponActiveId) {
                    // The stored int user id is sent as a string, with false marking a single
                    // coupon.
                    mPresenter.takeCourseCoupon(String.valueOf(PreferencesUtils.getInt(CouponActivity.this, Constant.USERIDKEY)), couponActiveId, false);
                    Log.i("wtf", "id：" + couponActiveId);
                }

                @Override
                public void onTakeAllCoupon(String couponActiveIds) {
                    // The ids are passed in whatever combined form the dialog supplies, with true
                    // marking a take-all request.
                    mPresenter.takeCourseCoupon(String.valueOf(PreferencesUtils.getInt(CouponActivity.this, Constant.USERIDKEY)), couponActiveIds, true);
                    Log.i("wtf", "ids：" + couponActiveIds);
                }
            });
            takeCouponDialog.show(getSupportFragmentManager(), "TakeCouponDialog");
        } else {
            takeCouponDialog.setCouponData(couponList);
        }
    }

    @Override
    public void takeCouponSuccess(boolean isAll) {
        if (!isAll) {
            // 刷新列表
            mPresenter.getCouponList(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
        } else {
            // 领取全部后直接关闭
            takeCouponDialog.cancel();
        }
    }

    @OnClick({R.id.my_coupon_back, R.id.my_take_coupon})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.my_coupon_back:
                finish();
                break;
            case R.id.my_take_coupon:
                // 保证数据为最新
                showLoadingView();
                // Reloading the list on each tap means the dialog opens with current data, and
                // showCouponData clears the loading view.
                mPresenter.getCouponList(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
                break;
        }

    }

}
