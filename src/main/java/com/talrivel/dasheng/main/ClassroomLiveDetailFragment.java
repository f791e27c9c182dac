/*
 * Fills the description tab of a live course and handles its buttons. initView reads a
 * LiveCourseDetailEntity from the fragment arguments and writes its price, sale state, schedule,
 * teachers and activities into the bound views. It also saves courseId, status, isFull, the
 * audition code and the consultation URL in fields. onViewClicked later uses those fields to
 * decide between a toast, the login screen or a call on the host ClassroomLiveDetailActivity,
 * which initData stores in the activity field. Coupons go round through CourseDetailPresenter: a
 * take_coupon click requests the list, setCourseCoupon shows the dialog, taking a coupon calls
 * takeCourseCoupon, and takeCouponSuccess requests the list again.
 */
package com.talrivel.dasheng.main;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.ClassTeacherListAdapter;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.CourseDetailContract;
import com.talrivel.dasheng.course96k.LocalVideoPlayActivity;
import com.talrivel.dasheng.entity.CourseCouponEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.entity.detailsBean;
import com.talrivel.dasheng.presenter.CourseDetailPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.CourseCouponDialog;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ClassroomLiveDetailFragment extends BaseFragment<CourseDetailPresenter, CourseDetailEntity> implements CourseDetailContract.View {

    /**
     * ClassroomLiveDetailFragment_ViewBinding assigns these view fields and sets them back to null
     * in unbind, so they are package-private and can be null after unbinding.
     */
    RecyclerView liveDetailActivityListView;
    RecyclerView teacherListView;
    TextView tvApplyPrice;
    TextView tvRMBIcon;
    TextView tvApplyNow;
    TextView liveDetailName;
    TextView liveDetailValidDay;
    TextView liveDetailUpdateTo;
    TextView liveDetailService;
    TextView livePosition;
    TextView liveTime;
    TextView liveClassNum;
    TextView liveStopDay;
    TextView priceNow;
    TextView priceOld;
    TextView priceFree;
    TextView liveDetailContent;
    LinearLayout llBelow;
    RadioGroup llTop;
    LinearLayout teacherListLayout;
    
    /**
     * Set in initData. The enrol, feedback and share branches of onViewClicked call through it, so
     * those clicks depend on initData having run.
     */
    ClassroomLiveDetailActivity activity;
    /**
     * Entity id saved in initView and sent as a string with every coupon list request.
     */
    private int courseId;
    /**
     * Course status from the entity. Values 4 and 5 block enrolment both in the price bar texts
     * and in the ll_apply toasts.
     */
    private int status;
    /**
     * Set true only in initView when status is neither 4 nor 5 and the stock is empty or not
     * positive. It is never reset.
     */
    private boolean isFull;

    /**
     * One dialog instance is reused, so setCourseCoupon can refresh it while it is showing instead
     * of opening a second one.
     */
    private CourseCouponDialog courseCouponDialog;
    /**
     * Saved at the end of initView. class_play uses the first two and rb_consult uses webUrl.
     */
    private String tryVideo, tryVideoName, webUrl;

    @Override
    public CourseDetailPresenter getPresenter() {
        // Returns a new presenter on each call. It receives no view until attachView runs in
        // initData.
        return new CourseDetailPresenter(getActivity());
    }

    @Override
    protected void initView() {

        // Created here because setCourseCoupon dereferences it with no null check.
        courseCouponDialog = new CourseCouponDialog();

        liveDetailActivityListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveDetailActivityListView.setHasFixedSize(true);

        // Teachers are laid out in a horizontal strip.
        teacherListView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        Bundle bundle = getArguments();
        // The arguments must contain a LiveCourseDetailEntity under "liveDetail". If the bundle or
        // the key is missing, the getEntity calls below throw a NullPointerException.
        LiveCourseDetailEntity dataBean = (LiveCourseDetailEntity) bundle.get("liveDetail");

        ClassTeacherListAdapter classTeacherListAdapter = new ClassTeacherListAdapter();
        teacherListView.setAdapter(classTeacherListAdapter);

        this.status = dataBean.getEntity().getStatus();
        // The numeric price is written first. The sold-out, stopped or full texts below replace it
        // when they apply.
        tvApplyPrice.setText(String.valueOf(dataBean.getEntity().getRealPrice()));
        // A real price above zero shows the current price and the original price with a
        // strike-through. Zero or less hides both and shows the free label.
        if (dataBean.getEntity().getRealPrice() > 0) {
            priceNow.setText("¥" + dataBean.getEntity().getRealPrice());
            priceOld.setText("¥" + dataBean.getEntity().getOrPrice());
            priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            priceNow.setVisibility(View.GONE);
            priceOld.setVisibility(View.GONE);
            priceFree.setVisibility(View.VISIBLE);
        }
        // The checks run in order: status 4, then status 5, then stock. Only the stock branch sets
        // isFull, so a course with status 4 or 5 keeps isFull false.
        if (status == 4) {
            tvRMBIcon.setVisibility(View.GONE);
            tvApplyNow.setVisibility(View.GONE);
            tvApplyPrice.setText("课程已售罄");
        } else if (status == 5) {
            tvRMBIcon.setVisibility(View.GONE);
            tvApplyNow.setVisibility(View.GONE);
            tvApplyPrice.setText("课程已停售");
        } else {
            // An empty, zero or negative stock means full. The string must be empty or an integer, since
            // Integer.parseInt throws on anything else.
            if (TextUtils.isEmpty(dataBean.getEntity().getAvailableStock()) || Integer.parseInt(dataBean.getEntity().getAvailableStock()) <= 0) {
                tvRMBIcon.setVisibility(View.GONE);
                tvApplyNow.setVisibility(View.GONE);
                tvApplyPrice.setText("名额已满");
                isFull = true;
            }
        }
        courseId = dataBean.getEntity().getId();
        liveDetailName.setText(dataBean.getEntity().getCourseName());

        // Empty or null times become "" so the range shows blanks around " - " rather than the
        // text null.
        String liveOpenTime = TextUtils.isEmpty(dataBean.getEntity().getOpenTime()) ? "" : dataBean.getEntity().getOpenTime();
        String liveCloseTime = TextUtils.isEmpty(dataBean.getEntity().getEndTime()) ? "" : dataBean.getEntity().getEndTime();
        liveTime.setText(liveOpenTime + " - " + liveCloseTime);
        // For example, a node count of 12 gives "共12讲".
        liveClassNum.setText("共" + dataBean.getEntity().getNodeNum() + "讲");

        // LimitDay must be empty or an integer. For example, "3" gives "距离停售还有3天", while "0", a
        // negative value or an empty string shows the stopped-sale message.
        if (!TextUtils.isEmpty(dataBean.getEntity().getLimitDay())) {
            if (Integer.parseInt(dataBean.getEntity().getLimitDay()) > 0) {
                liveStopDay.setText("距离停售还有" + dataBean.getEntity().getLimitDay() + "天");
            } else {
                liveStopDay.setText("此课已停售，请关注其它");
            }
        } else {
            liveStopDay.setText("此课已停售，请关注其它");
        }
        // Builds one list for the adapter: teachers first, flagged true, then assistants, flagged
        // false. If both lists are null or empty, a single placeholder is added instead, so the
        // adapter always gets at least one item.
        List<LiveCourseDetailEntity.EntityBean.TeacherListBean> placeHolderData = new ArrayList<>();

        if ((dataBean.getEntity().getTeacherList() != null && !dataBean.getEntity().getTeacherList().isEmpty())
                || (dataBean.getEntity().getAssistantList() != null && !dataBean.getEntity().getAssistantList().isEmpty())) {

            // Either list can be null while the other is not, so each one is checked on its own.
            if(dataBean.getEntity().getTeacherList() != null) {
                for (LiveCourseDetailEntity.EntityBean.TeacherListBean bean : dataBean.getEntity().getTeacherList()) {
                    bean.setTeacher(true);
                    placeHolderData.add(bean);
                }
            }

            if(dataBean.getEntity().getAssistantList() != null) {
                for (LiveCourseDetailEntity.EntityBean.TeacherListBean bean : dataBean.getEntity().getAssistantList()) {
                    bean.setTeacher(false);
                    placeHolderData.add(bean);
                }
            }

        } else {
            LiveCourseDetailEntity.EntityBean.TeacherListBean teacherListBean = new LiveCourseDetailEntity.EntityBean.TeacherListBean();
            teacherListBean.setTeacherName("暂无讲师");
            teacherListBean.setTeacher(true);
            // The placeholder gets a full image map chain with an empty large URL. A read such as
            // TeacherHeaderAdapter.convert's getImageMap().getMobileUrlMap().getLarge() therefore
            // meets no null link.
            LiveCourseDetailEntity.EntityBean.TeacherListBean.ImageMapBeanX imageMapBeanX = new LiveCourseDetailEntity.EntityBean.TeacherListBean.ImageMapBeanX();
            LiveCourseDetailEntity.EntityBean.TeacherListBean.ImageMapBeanX.MobileUrlMapBeanX mobileUrlMapBeanX = new LiveCourseDetailEntity.EntityBean.TeacherListBean.ImageMapBeanX.MobileUrlMapBeanX();
            mobileUrlMapBeanX.setLarge("");
            imageMapBeanX.setMobileUrlMap(mobileUrlMapBeanX);
            teacherListBean.setImageMap(imageMapBeanX);
            placeHolderData.add(teacherListBean);
        }
        classTeacherListAdapter.setNewData(placeHolderData);

        // Applies the same stock rule as above to the places label. For example, "5" gives
        // "剩余5个名额", and empty, "0" or a negative value gives the full text.
        if (!TextUtils.isEmpty(dataBean.getEntity().getAvailableStock())) {
            if (Integer.parseInt(dataBean.getEntity().getAvailableStock()) > 0) {
                livePosition.setText("剩余" + dataBean.getEntity().getAvailableStock() + "个名额");
            } else {
                livePosition.setText("名额已满");
            }
        } else {
            livePosition.setText("名额已满");
        }
        // Details are rendered as rich text only when present. Otherwise the view keeps its layout
        // content.
        if (!TextUtils.isEmpty(dataBean.getEntity().getDetails())) {
            RichText.from(dataBean.getEntity().getDetails()).into(liveDetailContent);
        }
        liveDetailValidDay.setText(String.valueOf(dataBean.getEntity().getValidDay()));
        if(!TextUtils.isEmpty(dataBean.getEntity().getFreshCatalog())){
            liveDetailUpdateTo.setText(dataBean.getEntity().getFreshCatalog());
        }else{
            liveDetailUpdateTo.setText("暂无更新");
        }
        liveDetailService.setText("· " + dataBean.getEntity().getCourseService());
        // With no activities, a single bean named "暂无活动" is shown so the list still has a row.
        if (dataBean.getCourseInfoActivity() != null && !dataBean.getCourseInfoActivity().isEmpty()) {
            ActivityAdapter activityAdapter = new ActivityAdapter(dataBean.getCourseInfoActivity());
            liveDetailActivityListView.setAdapter(activityAdapter);
        } else {
            LiveCourseDetailEntity.CourseInfoActivityBean courseInfoActivityBean = new LiveCourseDetailEntity.CourseInfoActivityBean();
            courseInfoActivityBean.setActivityName("暂无活动");
            List<LiveCourseDetailEntity.CourseInfoActivityBean> list = new ArrayList<>();
            list.add(courseInfoActivityBean);
            ActivityAdapter activityAdapter = new ActivityAdapter(list);
            liveDetailActivityListView.setAdapter(activityAdapter);
        }
        // Kept for later clicks: class_play sends the audition code and name, and rb_consult opens
        // the consultation URL.
        tryVideo = dataBean.getEntity().getAudition();
        tryVideoName = dataBean.getEntity().getCourseName();
        webUrl = dataBean.getConsultationUrl();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Lets presenter callbacks such as setCourseCoupon, takeCouponSuccess and applyResult
        // reach this fragment. It must run before any take_coupon click.
        mPresenter.attachView(this, getActivity());
        // The cast assumes the host is a ClassroomLiveDetailActivity. Any other host throws a
        // ClassCastException here.
        activity = (ClassroomLiveDetailActivity) getActivity();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_live_detail_desc_layout;
    }

    @Override
    protected int injectTarget() {
        return R.id.live_detail_content_layout;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void applyResult() {
        showContentView();
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void onPlayCodeSuccess(PlayInfoEntity playInfoEntity) {

    }

    @Override
    public void showDetails(detailsBean detailData) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showDataSuccess(CourseDetailEntity datas) {

    }

    @Override
    public void showBuyFeeResult(boolean isClassId) {

    }

    @Override
    public void showCourseDetailData(CourseDetailEntity.DetailEntity detailData) {

    }

    @Override
    public void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity feedBackData) {

    }

    /**
     * Handles the coupon list from the presenter. showContentView ends the loading view that the
     * take_coupon click started.
     */
    @Override
    public void setCourseCoupon(List<CourseCouponEntity.EntityBean> couponList) {
        showContentView();

        // When a coupon taken from the open dialog triggers a refresh, only the data is replaced.
        // Returning here avoids calling show on a dialog that is already showing.
        if (courseCouponDialog.isVisible()) {
            courseCouponDialog.setCouponData(couponList);
            return;
        }

        courseCouponDialog.setCouponData(couponList);
        // Each coupon the user takes goes to the presenter. Its success leads to
        // takeCouponSuccess, which closes the loop.
        courseCouponDialog.setOnTakeCouponListener(couponId -> {
            mPresenter.takeCourseCoupon(couponId);
        });
        courseCouponDialog.show(getFragmentManager(), "CourseCouponDialog");
    }

    @Override
    public void takeCouponSuccess() {
        // Requests the list again, so setCourseCoupon refreshes the still-visible dialog with the
        // updated coupons.
        mPresenter.getCourseCouponList(String.valueOf(courseId));
    }


    /**
     * Handles clicks for the seven views that the binding class wires here, choosing the action by
     * view id. The bundle is used only by class_play.
     */
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_apply:
                // Checks run in the same order as in initView: status 4, status 5, full, then
                // login state.
                if (status == 4) {
                    ToastUtil.show("课程已售罄", Toast.LENGTH_SHORT);
                } else if (status == 5) {
                    ToastUtil.show("课程已停售", Toast.LENGTH_SHORT);
                } else if (isFull) {
                    ToastUtil.show("名额已满，请关注其它", Toast.LENGTH_SHORT);
                } else {
                    // A stored user id below 1 counts as logged out, so the login screen opens
                    // with type 2.
                    if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra(Constant.TO_LOGIN_TYPE, 2);
                        startActivity(intent);
                    } else {
                        activity.applyCourse();
                    }
                }
                break;
            case R.id.ll_consult:
                ((ClassroomLiveDetailActivity) getActivity()).openAdvisory();
                break;
            case R.id.rb_feedback:
                activity.feedback();
                break;
            case R.id.rb_share:
                activity.share();
                break;
            case R.id.rb_consult:
                // The URL comes from the consultation URL saved in initView. If it is empty, a
                // toast is shown instead.
                if (!TextUtils.isEmpty(webUrl)) {
                    WebBrowserActivity.start(requireActivity(), webUrl, "在线咨询");
                } else {
                    showShortToast("暂时没有咨询");
                }
                break;
            case R.id.class_play:
                // Passes the audition video code and course name to LocalVideoPlayActivity, with
                // isLiveBack set to true.
                bundle.putString(Constant.COURSE_NAME, tryVideoName);
                bundle.putString(Constant.DOWNLOAD_VIDEOCODE, tryVideo);
                bundle.putBoolean("isLiveBack", true);
                startActivity(LocalVideoPlayActivity.class, bundle);
                break;
            case R.id.take_coupon:
                if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Constant.TO_LOGIN_TYPE, 2);
                    startActivity(intent);
                } else {
                    // The loading view stays until setCourseCoupon calls showContentView.
                    showLoadingView();
                    mPresenter.getCourseCouponList(String.valueOf(courseId));
                }
                break;
        }
    }

    /**
     * 是否购买
     */
    public void isBuy(boolean isBuy) {
        // The fields are null-checked because the host may call this while the views are not
        // bound. true shows llTop and hides llBelow; false does the opposite.
        if (isBuy) {
            if (llTop != null) {
                llTop.setVisibility(View.VISIBLE);
            }
            if (llBelow != null) {
                llBelow.setVisibility(View.GONE);
            }
        } else {
            if (llTop != null) {
                llTop.setVisibility(View.GONE);
            }
            if (llBelow != null) {
                llBelow.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Shows one row per course activity, with the name prefixed by "· ".
     */
    private static class ActivityAdapter extends BaseQuickAdapter<LiveCourseDetailEntity.CourseInfoActivityBean, BaseViewHolder> {
        public ActivityAdapter(List<LiveCourseDetailEntity.CourseInfoActivityBean> activityBeans) {
            super(R.layout.layout_item_course_activity_list, activityBeans);

        }

        @Override
        protected void convert(BaseViewHolder helper, LiveCourseDetailEntity.CourseInfoActivityBean item) {
            helper.setText(R.id.item_course_activity_name, "· " + item.getActivityName());
        }
    }

    /**
     * Loads each teacher's large image with Glide and sets a right margin on the image view, which
     * must sit in a LinearLayout for the layout-params cast to work.
     */
    private static class TeacherHeaderAdapter extends BaseQuickAdapter<LiveCourseDetailEntity.EntityBean.TeacherListBean, BaseViewHolder> {

        public TeacherHeaderAdapter(List<LiveCourseDetailEntity.EntityBean.TeacherListBean> teacherListBeanList) {
            super(R.layout.layout_item_course_teacher_list, teacherListBeanList);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveCourseDetailEntity.EntityBean.TeacherListBean item) {
            ImageView imageView = helper.getView(R.id.item_course_teacher_image);
            Glide.with(mContext).load(item.getImageMap().getMobileUrlMap().getLarge()).into(imageView);

            // Every item except the last gets a -10 right margin so the images overlap. For
            // example, with 3 items, positions 0 and 1 get -10 and position 2 gets 0.
            if (helper.getLayoutPosition() == getData().size() - 1) {//最后一个的时候
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                imageView.setLayoutParams(lp);
            } else {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                lp.setMargins(0, 0, -10, 0);
                imageView.setLayoutParams(lp);
            }
        }
    }
}
