/*
 * Shows the description tab of a live course. initView reads the LiveCourseDetailEntity passed
 * under "liveDetail" and fills in the course name, a row of teacher avatars with their names
 * joined by spaces, rich-text details, valid days, latest update, learner count, service, the
 * activities list and the consultation URL. initData attaches mPresenter and caches the host
 * LiveDetailNewAct. Tapping the coupon button asks the presenter for the coupon list, and
 * setCourseCoupon shows the coupon dialog or refreshes it. Taking coupons calls takeCourseCoupon,
 * and takeCouponSuccess reloads the list so the open dialog updates. isBuy swaps the purchase bar
 * for the top bar.
 */
package com.talrivel.dasheng.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.adapter.LiveCourseDetailTeacherAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.CourseDetailContract;
import com.talrivel.dasheng.entity.CourseCouponEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.entity.detailsBean;
import com.talrivel.dasheng.presenter.CourseDetailPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.widget.CourseCouponDialog;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailNewDescFrg extends BaseFragment<CourseDetailPresenter, CourseDetailEntity> implements CourseDetailContract.View {


    /**
     * None of these views is assigned in this class, yet initView dereferences several of them, so
     * they must be set before it runs.
     */
    TextView liveDetailName;
    RecyclerView liveDetailActivityListView;
    RecyclerView liveDetailTeacherListView;
    TextView liveDetailTeachers;
    TextView liveDetailContent;
    TextView liveDetailValidDay;
    TextView liveDetailUpdateTo;
    TextView liveDetailService;
    TextView tvApplyPrice;
    RadioGroup llTop;
    TextView liveAllStudyNum;
    LinearLayout llBelow;
    LiveCourseDetailTeacherAdapter teacherAdapter;
    /**
     * Set in initData; the feedback, share and apply branches of onViewClicked call through it.
     */
    LiveDetailNewAct activity;
    /**
     * One dialog instance, created in initView and reused by setCourseCoupon both to show it and
     * to refresh it.
     */
    private CourseCouponDialog courseCouponDialog;
    /**
     * Taken from the arguments in initView and sent as a string in both coupon-list requests.
     */
    private int courseId;
    /**
     * Consultation URL from the arguments; when empty, the rb_consult click shows a toast instead
     * of opening a browser.
     */
    private String webUrl;


    @Override
    public CourseDetailPresenter getPresenter() {
        // Returns a new presenter on every call rather than caching it; the rest of this class
        // works through the inherited mPresenter.
        return new CourseDetailPresenter(getActivity());
    }

    @Override
    protected void initView() {
        courseCouponDialog = new CourseCouponDialog();
        liveDetailActivityListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveDetailTeacherListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        liveDetailActivityListView.setHasFixedSize(true);
        // The arguments must hold a LiveCourseDetailEntity under "liveDetail" with a non-null
        // entity, because every line below reads from data.getEntity().
        LiveCourseDetailEntity data = (LiveCourseDetailEntity) getArguments().get("liveDetail");
        courseId = data.getEntity().getId();
        liveDetailName.setText(data.getEntity().getCourseName());
        if (data.getEntity().getTeacherList() != null) {
            // When the teacher list is null, no avatar adapter is set and only the fallback text
            // is shown.
            liveDetailTeacherListView.setAdapter(new TeacherHeaderAdapter(data.getEntity().getTeacherList()));
            StringBuilder stringBuilder = new StringBuilder();
            int length = data.getEntity().getTeacherList().size();
            for (int i = 0; i < length; i++) {
                // A space is added only once the builder already holds text, so names A, B and C
                // give "A B C". If the first name is empty, the builder stays empty and the next
                // name gets no leading space.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(" ");
                    stringBuilder.append(data.getEntity().getTeacherList().get(i).getTeacherName());
                } else {
                    stringBuilder.append(data.getEntity().getTeacherList().get(i).getTeacherName());
                }
            }
            liveDetailTeachers.setText(stringBuilder);
        } else {
            liveDetailTeachers.setText("暂无讲师");
        }
        if (!TextUtils.isEmpty(data.getEntity().getDetails())) {
            // RichText parses the details string and renders it into the TextView; an empty string
            // leaves the view with its layout text.
            RichText.from(data.getEntity().getDetails()).into(liveDetailContent);
        }
        liveDetailValidDay.setText(String.valueOf(data.getEntity().getValidDay()));

        if (!TextUtils.isEmpty(data.getEntity().getFreshCatalog())) {
            liveDetailUpdateTo.setText(data.getEntity().getFreshCatalog());

        } else {
            liveDetailUpdateTo.setText("暂无更新");
        }
        if (data.getEntity().getCourseProfile() != null) {
            // The count adds the initial seed number to the real purchase count, so an initBuyNum
            // of 100 and a buyCount of 25 show 125. Without a course profile, the line keeps its
            // layout text.
            liveAllStudyNum.setText("共有" + (data.getEntity().getInitBuyNum() + data.getEntity().getCourseProfile().getBuyCount()) + "人在学习此课程");

        }
        liveDetailService.setText("· " + data.getEntity().getCourseService());
        // A null or empty activity list is replaced by a single placeholder bean, so the list
        // always shows at least one row.
        if (data.getCourseInfoActivity() != null && !data.getCourseInfoActivity().isEmpty()) {
            liveDetailActivityListView.setAdapter(new ActivityAdapter(data.getCourseInfoActivity()));
        } else {
            LiveCourseDetailEntity.CourseInfoActivityBean bean = new LiveCourseDetailEntity.CourseInfoActivityBean();
            bean.setActivityName("暂无活动");
            List<LiveCourseDetailEntity.CourseInfoActivityBean> list = new ArrayList<>();
            list.add(bean);
            liveDetailActivityListView.setAdapter(new ActivityAdapter(list));

        }
        webUrl = data.getConsultationUrl();
        teacherAdapter = new LiveCourseDetailTeacherAdapter(R.layout.item_live_course_detail_teacher, data.getEntity().getTeacherList());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Casting requires the host to be LiveDetailNewAct; a different host throws
        // ClassCastException here.
        mPresenter.attachView(this, getActivity());
        activity = (LiveDetailNewAct) getActivity();
    }

    @Override
    protected void doRetry() {

    }


    @Override
    public void showDataSuccess(CourseDetailEntity data) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showBuyFeeResult(boolean isClass) {

    }


    @Override
    public void applyResult() {
        // Leaves the loading state and shows the content view.
        showContentView();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDetails(detailsBean data) {

    }

    @Override
    public void showCourseDetailData(CourseDetailEntity.DetailEntity data) {

    }

    @Override
    public void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity data) {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.frg_live_detail_new_desc;
    }

    @Override
    protected int injectTarget() {
        return R.id.live_detail_content_layout;
    }


    /**
     * Lays out teacher avatars in a horizontal row; every avatar except the last gets a negative
     * right margin.
     */
    private static class TeacherHeaderAdapter extends BaseQuickAdapter<LiveCourseDetailEntity.EntityBean.TeacherListBean, BaseViewHolder> {

        public TeacherHeaderAdapter(List<LiveCourseDetailEntity.EntityBean.TeacherListBean> data) {
            super(R.layout.layout_item_course_teacher_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveCourseDetailEntity.EntityBean.TeacherListBean item) {
            ImageView imageView = helper.getView(R.id.item_course_teacher_image);

            // Requires each teacher to have an image map with mobile URLs, since the large URL is
            // read through them without null checks.
            Glide.with(mContext).load(item.getImageMap().getMobileUrlMap().getLarge()).into(imageView);
            // Both branches set the margin explicitly because view holders are recycled: without
            // the reset, a holder that once showed a middle avatar would keep its -10 at the end.
            // With four teachers, positions 0 to 2 get -10 pixels and position 3 gets 0.
            if (helper.getLayoutPosition() == getData().size() - 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);

                imageView.setLayoutParams(layoutParams);

            } else {
                // Overlap the avatars slightly
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.setMargins(0, 0, -10, 0);
                imageView.setLayoutParams(layoutParams);

            }


        }
    }

    private static class ActivityAdapter extends BaseQuickAdapter<LiveCourseDetailEntity.CourseInfoActivityBean, BaseViewHolder> {

        public ActivityAdapter(List<LiveCourseDetailEntity.CourseInfoActivityBean> data) {
            super(R.layout.layout_item_course_activity_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveCourseDetailEntity.CourseInfoActivityBean item) {
            // Prefixes each activity name with a bullet and a space, matching the "· " style used
            // for the service line.
            helper.setText(R.id.item_course_activity_name, "·" + " " + item.getActivityName());
        }
    }

    @Override
    public void onPlayCodeSuccess(PlayInfoEntity playInfoEntity) {


    }


    @Override
    public void setCourseCoupon(List<CourseCouponEntity.EntityBean> data) {
        // Ends the loading view shown by the take_coupon click.
        showContentView();
        // The first response sets the data and listener and shows the dialog. Later responses,
        // such as the reload after takeCouponSuccess, only replace the data of the dialog that is
        // already visible.
        if (!courseCouponDialog.isVisible()) {
            courseCouponDialog.setCouponData(data);
            courseCouponDialog.setOnTakeCouponListener(couponIds -> {
                mPresenter.takeCourseCoupon(couponIds);
            });
            courseCouponDialog.show(getFragmentManager(), "CourseCouponDialog");
        } else {
            courseCouponDialog.setCouponData(data);
        }
    }

    @Override
    public void takeCouponSuccess() {
        // Reloads the coupon list after taking coupons; the result comes back through
        // setCourseCoupon, which updates the open dialog.
        mPresenter.getCourseCouponList(String.valueOf(courseId));
    }


    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rb_feedback:
                activity.feedback();

                break;
            case R.id.rb_share:
                activity.share();

                break;
            case R.id.rb_consult:
                if (!TextUtils.isEmpty(webUrl)) {
                    WebBrowserActivity.start(requireActivity(), webUrl, "在线咨询");
                } else {
                    showShortToast("暂时没有咨询");
                }

                break;
            case R.id.ll_consult:
                ((LiveDetailNewAct) getActivity()).openAdvisory();

                break;
            case R.id.ll_apply:
                // A stored user id below 1 counts as logged out, so the user is sent to
                // LoginActivity with TO_LOGIN_TYPE set to 2 instead of applying.
                if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1) {
                    // 未登录
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Constant.TO_LOGIN_TYPE, 2);
                    startActivity(intent);
                } else {
                    activity.applyCourse();

                }

                break;
            case R.id.take_coupon:
                if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) < 1) {
                    // 未登录
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Constant.TO_LOGIN_TYPE, 2);
                    startActivity(intent);
                } else {
                    // The loading view stays up until setCourseCoupon calls showContentView.
                    showLoadingView();
                    mPresenter.getCourseCouponList(String.valueOf(courseId));
                }
                break;
        }
    }

    /**
     * True shows llTop and hides llBelow, and false does the reverse. The null checks allow calls
     * before these views are assigned.
     */
    public void isBuy(boolean isBuy) {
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
}
