/*
 * Shows a course's detail page inside CourseDetailActivity and drives its main action button.
 * initView reads the course id, class id, course type, order number and agreement flag from the
 * arguments, then asks the presenter for the course detail and the agreement data. Results come
 * back through this view's callbacks: showCourseDetailData fills the views and sets the purchase,
 * free and member state. setPlayer and the agreement toggle read that state, so that callback must
 * have run before clicks act on it. Share data and purchase messages go out over EventBus, reload
 * requests come in over it, and coupons are fetched on demand into a reused dialog.
 */
package com.talrivel.dasheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.ActivationCourseActivity;
import com.talrivel.dasheng.activity.AgreementActivity;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.OpenMemberActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.CourseDetailContract;
import com.talrivel.dasheng.entity.CourseCouponEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.CourseDetailToOtherMessage;
import com.talrivel.dasheng.entity.CourseFrgToAcMessage;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.entity.detailsBean;
import com.talrivel.dasheng.presenter.CourseDetailPresenter;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.CourseCouponDialog;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 课程详情页面
 *
 */
public class CourseDetailFragment extends BaseFragment<CourseDetailPresenter, CourseDetailEntity> implements CourseDetailContract.View {

    @BindView(R.id.go_play)
    TextView goPlay;
    @BindView(R.id.course_detail_course_name)
    TextView courseDetailCourseName;
    @BindView(R.id.course_teacher_list_view)
    RecyclerView courseTeacherListView;
    @BindView(R.id.course_teachers)
    TextView courseTeachers;
    @BindView(R.id.course_content)
    TextView courseContent;
    @BindView(R.id.course_service)
    TextView courseService;
    @BindView(R.id.course_activity_list_view)
    RecyclerView courseActivityListView;
    @BindView(R.id.course_detail_is_free)
    TextView courseDetailIsFree;
    @BindView(R.id.course_detail_valid_day)
    TextView courseDetailValidDay;
    @BindView(R.id.course_detail_update_to)
    TextView courseDetailUpdateTo;
    @BindView(R.id.all_study_num)
    TextView allStudyNum;

    @BindView(R.id.course_detail_free_audition_rl)
    RelativeLayout courseDetailFreeAuditionRl;
    @BindView(R.id.member_msg)
    TextView memberMsg;
    @BindView(R.id.member_btn)
    LinearLayout memberBtn;
    @BindView(R.id.course_agreement)
    TextView course_agreement;
    @BindView(R.id.choose_coursed)
    LinearLayout choose_coursed;
    @BindView(R.id.not_choose)
    ImageView not_choose;
    @BindView(R.id.coursedetail_money)
    TextView coursedetail_money;
    @BindView(R.id.open_advisory)
    LinearLayout open_advisory;
    /**
     * True when a non-empty class id was passed in; it is forwarded to createFreeOrder so the
     * presenter can tell a class signup from a plain course signup.
     */
    private boolean isClass;
    private CourseDetailPresenter courseDetailPresenter;
    private CourseDetailEntity.DetailEntity detailEntity;
    /**
     * The last detail entity received, assigned first thing in showCourseDetailData, so it is the
     * same object as detailEntity once that method finishes; the agreement toggle reads prices and
     * switches from it.
     */
    private CourseDetailEntity.DetailEntity getCourseBuyStatus;
    private int courseId;
    private String classId;
    private boolean isbuy;
    private String courseType;
    private String orderNo;
    /**
     * Keeps the PROTOCOL_SIGNING argument; only the value 1 makes the agreement choice row
     * visible.
     */
    private int addAgreement;
    private int useNum;
    /**
     * Agreement price from showDetails; the toggle adds it to the real price, and it is forwarded
     * to SubmitOrderActivity.
     */
    private double money;
    private int courseNum;
    /**
     * True pairs with the not_choose icon and the plain price, false with the yes_choose icon and
     * price plus agreement money; it starts true and is forwarded as CLASS_PROTOCOL.
     */
    private boolean protocol = true;
    /**
     * Agreement file URL, empty until showDetails runs; it is handed to AgreementActivity as
     * "H5Url".
     */
    private String H5Url = "";
    /**
     * Reused Message posted by setPlayer for a bought free course; its what and obj are rewritten
     * before each post.
     */
    private Message message;
    /**
     * Reused share payload tagged TO_OTHER_SHARE; showCourseDetailData refills it and posts it
     * sticky on every detail load.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;


    /**
     * Re-reads the inherited localUserId on every resume, so a login finished in LoginActivity is
     * seen by the click handler when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    /**
     * Set to true whenever the label shows the member-course text, and never reset in this class;
     * once set, setPlayer takes the member branch.
     */
    private boolean memberFlag;
    /**
     * Created once in initView and reused, so setCourseCoupon can tell whether it is already
     * showing.
     */
    private CourseCouponDialog courseCouponDialog;
    private String consultationUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coursedetail;
    }

    /**
     * Returns an instance with no arguments; initView calls getArguments() without a null check,
     * so the caller must set arguments before the view is built.
     */
    public static CourseDetailFragment getInstance() {
        return new CourseDetailFragment();
    }

    /**
     * Builds the presenter and also keeps it in courseDetailPresenter, which the rest of this
     * class uses for requests.
     */
    @Override
    public CourseDetailPresenter getPresenter() {
        return courseDetailPresenter = new CourseDetailPresenter(getActivity());
    }

    @Override
    protected void doRetry() {
    }

    @Override
    protected int injectTarget() {
        return R.id.course_deail_stateView;
    }

    @Override
    protected void initView() {
        // Hidden by default; it is shown below only when the agreement flag is 1.
        choose_coursed.setVisibility(View.GONE);
        courseId = getArguments().getInt(Constant.COURSEID);

        classId = getArguments().getString(Constant.CLASS_ID_KEY);

        // An empty or missing class id both count as not a class.
        if (!TextUtils.isEmpty(classId)) {
            isClass = true;
        } else {
            isClass = false;
        }
        courseType = getArguments().getString(Constant.COURSE_TYPE_KEY);
        orderNo = getArguments().getString(Constant.ORDER_NUM_KEY);
        if ((addAgreement = getArguments().getInt(Constant.PROTOCOL_SIGNING, 0)) == 1) {
            choose_coursed.setVisibility(View.VISIBLE);
        }
        // Attaches this view before the first requests so their results have a view to return to;
        // initData attaches again and repeats the requests while detailEntity is still null.
        courseDetailPresenter.attachView(this, getActivity());
        courseDetailPresenter.getCourseDetail(String.valueOf(courseId));
        courseDetailPresenter.getDetails(String.valueOf(courseId));

        // Prepared once here and only mutated later, so the share fields accumulate across
        // reloads.
        message = new Message();
        message.what = Constant.COURSE_IS_FREE;
        courseDetailToOtherMessage = new CourseDetailToOtherMessage();
        courseDetailToOtherMessage.what = Constant.TO_OTHER_SHARE;

        // Teacher avatars scroll horizontally; the activity list has nested scrolling off so it
        // scrolls with the page rather than on its own.
        courseTeacherListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        courseActivityListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseActivityListView.setNestedScrollingEnabled(false);
        courseCouponDialog = new CourseCouponDialog();
    }

    /**
     * Registration is guarded because greenrobot EventBus throws when the same subscriber is
     * registered twice, and this method can run again for the same fragment.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        courseDetailPresenter.attachView(this, getActivity());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (detailEntity == null) {
            courseDetailPresenter.getCourseDetail(String.valueOf(courseId));
            courseDetailPresenter.getDetails(String.valueOf(courseId));
        }
    }


    /**
     * Any Message posted with what UPDATE_COURSE_DETAIL reloads both the detail and the agreement
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAgain(Message message) {
        // Other what values posted as Message are ignored here; that includes the COURSE_IS_FREE
        // and USER_IS_BUY messages this fragment posts itself.
        if (message.what == Constant.UPDATE_COURSE_DETAIL) {
            courseDetailPresenter.getCourseDetail(String.valueOf(courseId));
            courseDetailPresenter.getDetails(String.valueOf(courseId));

        }
    }

    /**
     * Every button, including consultation and coupons, first checks login: a user id equal to
     * USERDEFAULTID goes to LoginActivity with bundleHere instead of running the action.
     */
    @OnClick({R.id.go_play, R.id.course_detail_free_audition_rl, R.id.course_agreement, R.id.linear_choose, R.id.member_btn, R.id.open_advisory, R.id.take_coupon})
    public void onViewClicked(View view) {
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            switch (view.getId()) {
                case R.id.go_play:
                case R.id.course_detail_free_audition_rl:
                    setPlayer();
                    break;
                case R.id.member_btn:
                    startActivity(OpenMemberActivity.class);
                    break;
                case R.id.course_agreement:
                    Intent intent = new Intent(getContext(), AgreementActivity.class);
                    intent.putExtra("H5Url", H5Url);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                    break;
                case R.id.linear_choose:
                    // Toggles the agreement add-on on the price button. A free course just shows
                    // the free label, and a member course under seal switch 2 shows the member
                    // label. Otherwise each tap flips protocol and the icon: with realPrice 199
                    // and money 30, the first tap shows "¥229.0立即报名" (the sum is a double because
                    // money is), and the next tap goes back to the plain price.
                    if (getCourseBuyStatus.getEntity().getCourseBuyStatus() != null && detailEntity.getEntity().getCourseBuyStatus().isFree()) {
                        goPlay.setText("免费报名");
                    } else {
                        if (getCourseBuyStatus.getSealSwitch() == 2) {
                            if (getCourseBuyStatus.getEntity().getMemberCourse() == 1) {
                                goPlay.setText("会员课程\n立即开通学习");
                                memberFlag = true;
                            } else {
                                if (!protocol) {
                                    protocol = true;
                                    Glide.with(getContext()).load(R.drawable.not_choose).into(not_choose);
                                    goPlay.setText("¥" + getCourseBuyStatus.getEntity().getRealPrice() + "立即报名");
                                } else {
                                    if (protocol) {
                                        Glide.with(getContext()).load(R.drawable.yes_choose).into(not_choose);
                                        protocol = false;
                                        coursedetail_money.setText("￥" + money);
                                        goPlay.setText("¥" + (getCourseBuyStatus.getEntity().getRealPrice() + money) + "立即报名");
                                    }
                                }
                            }
                        } else {
                            if (!protocol) {
                                protocol = true;
                                Glide.with(getContext()).load(R.drawable.not_choose).into(not_choose);
                                goPlay.setText("¥" + getCourseBuyStatus.getEntity().getRealPrice() + "立即报名");
                            } else {
                                if (protocol) {
                                    Glide.with(getContext()).load(R.drawable.yes_choose).into(not_choose);
                                    protocol = false;
                                    coursedetail_money.setText("￥" + money);
                                    goPlay.setText("¥" + (getCourseBuyStatus.getEntity().getRealPrice() + money) + "立即报名");
                                }
                            }
                        }
                    }
                    break;
                // consultationUrl comes from the last detail load; before that, or when the server
                // sends none, the toast is shown instead.
                case R.id.open_advisory:
                    // 点击btn，拿到webUrl跳入到WebView界面中
                    if (!TextUtils.isEmpty(consultationUrl)) {
                        WebBrowserActivity.start(requireActivity(), consultationUrl, "在线咨询");
                    } else {
                        showShortToast("暂时没有咨询");
                    }
                    break;
                // The loading view stays up until setCourseCoupon calls showContentView with the
                // list.
                case R.id.take_coupon:
                    showLoadingView();
                    courseDetailPresenter.getCourseCouponList(String.valueOf(courseId));
                    break;
            }
        }
    }

    /**
     * The logout text is matched against a string resource, and the host is cast to
     * CourseDetailActivity to show its logout dialog; any other message becomes a toast.
     */
    @Override
    public void showDataError(String message) {
        if (getResources().getString(R.string.logout).equals(message)) {
            ((CourseDetailActivity) getActivity()).showLogoutDialog();
        } else {
            showShortToast(message);
        }
    }

    @Override
    public void applyResult() {
        showContentView();
    }

    /**
     * Unregisters only when registered, so it can be called more than once.
     */
    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showCourseDetailData(CourseDetailEntity.DetailEntity detailEntity) {

        // Stored before anything else so the agreement toggle and later clicks see the newest
        // entity.
        getCourseBuyStatus = detailEntity;
        CourseDetailActivity courseDetailActivity = (CourseDetailActivity) requireActivity();
        // The host must be CourseDetailActivity. The cover is set only when the entity has an
        // image map.
        if (detailEntity.getEntity().getImageMap() != null) {
            courseDetailActivity.setCover(detailEntity.getEntity().getImageMap().getMobileUrlMap().getLarge());
        }
        // A missing buy status counts as not bought.
        boolean isOnLine;
        CourseDetailEntity.DetailEntity.EntityBean.CourseBuyStatusBean courseBuyStatus = detailEntity.getEntity().getCourseBuyStatus();
        if (courseBuyStatus != null) {
            isOnLine = detailEntity.getEntity().getCourseBuyStatus().isBuy();
        } else {
            isOnLine = false;
        }
        // The page stays open when the course is online (status 1) or already bought; otherwise
        // the host is told to show its offline state, so buyers keep access to a course taken
        // offline.
        if (detailEntity.getEntity().getStatus() == 1 || isOnLine) {

        } else {
            // 当前系列课下架了

            courseDetailActivity.popOffLine();
        }


        String details = detailEntity.getEntity().getDetails();
        boolean isFree;
        if (detailEntity.getEntity().getCourseBuyStatus() != null) {
            isFree = detailEntity.getEntity().getCourseBuyStatus().isFree();
        } else {
            isFree = false;
        }
        // The host's isFreeStr field receives the literal "yes" or "no".
        if (isFree) {
            ((CourseDetailActivity) getActivity()).isFreeStr = "yes";
        } else {
            ((CourseDetailActivity) getActivity()).isFreeStr = "no";
        }
        consultationUrl = detailEntity.getConsultationUrl();
        if (getActivity() != null) {
            ((CourseDetailActivity) getActivity()).webUrl = consultationUrl;
        }
        // The HTML description is flattened to plain text for the share payload; an empty
        // description leaves the earlier value in place.
        if (!TextUtils.isEmpty(details)) {
            courseDetailToOtherMessage.courseDes = String.valueOf(Html.fromHtml(details));
        }
        if (detailEntity.getEntity().getImageMap() != null) {
            courseDetailToOtherMessage.courseImageUrl = detailEntity.getEntity().getImageMap().getMobileUrlMap().getSmall();
        }

        courseDetailToOtherMessage.courseName = detailEntity.getEntity().getCourseName();
        courseDetailToOtherMessage.shareUrl = detailEntity.getShareUrl();
        if (detailEntity.getEntity().getCourseBuyStatus() != null && detailEntity.getEntity().getCourseBuyStatus().getRecord() != null) {
            courseDetailToOtherMessage.orderNo = detailEntity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
        }
        // Posted sticky so a subscriber that registers later still receives the latest share data.
        EventBus.getDefault().postSticky(courseDetailToOtherMessage);

        this.detailEntity = detailEntity;

        // isbuy changes only when a buy status exists; without one it keeps its previous value.
        if (detailEntity.getEntity().getCourseBuyStatus() != null) {
            isbuy = detailEntity.getEntity().getCourseBuyStatus().isBuy();
        }

        // Picks the button label. Logged-out users never see the bought state: free shows the free
        // signup label, and a member course under seal switch 2 shows the member label. Any other
        // case shows the price, e.g. realPrice 199 gives "¥199立即报名".
        if (localUserId == Constant.USERDEFAULTID) {
            if (detailEntity.getEntity().getCourseBuyStatus() != null && detailEntity.getEntity().getCourseBuyStatus().isFree()) {
                goPlay.setText("免费报名");
            } else {
                if (detailEntity.getSealSwitch() == 2) {
                    if (detailEntity.getEntity().getMemberCourse() == 1) {
                        goPlay.setText("会员课程\n立即开通学习");
                        memberFlag = true;
                    } else {
                        goPlay.setText("¥" + detailEntity.getEntity().getRealPrice() + "立即报名");
                    }
                } else {
                    goPlay.setText("¥" + detailEntity.getEntity().getRealPrice() + "立即报名");
                }
            }
        } else {
            // For a bought course, a package whose record status is 0 needs activation first.
            // Otherwise the button turns green for study, and the host gets the order number plus
            // the question-answering teacher found by handleTeacherList.
            if (isbuy) {
                if (detailEntity.getEntity().isPackageX()) {
                    if (detailEntity.getEntity().getCourseBuyStatus() != null && detailEntity.getEntity().getCourseBuyStatus().getRecord().getStatus() == 0) { //status ==1 已激活          =0 未激活
                        goPlay.setText("立即激活");
                    } else {
                        goPlay.setText("立即学习");
                        goPlay.setBackgroundResource(R.color.col_3ec89f);
                        int teacherId = handleTeacherList(detailEntity.getEntity().getTeacherList());
                        CourseFrgToAcMessage courseFrgToAcMessage = new CourseFrgToAcMessage();
                        courseFrgToAcMessage.orderNo = detailEntity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
                        courseFrgToAcMessage.what = Constant.USER_IS_BUY;
                        courseFrgToAcMessage.teacherId = teacherId;
                        EventBus.getDefault().post(courseFrgToAcMessage);
                    }
                } else {
                    goPlay.setText("立即学习");
                    goPlay.setBackgroundResource(R.color.col_3ec89f);
                    int teacherId = handleTeacherList(detailEntity.getEntity().getTeacherList());
                    CourseFrgToAcMessage courseFrgToAcMessage = new CourseFrgToAcMessage();
                    courseFrgToAcMessage.orderNo = detailEntity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
                    courseFrgToAcMessage.what = Constant.USER_IS_BUY;
                    courseFrgToAcMessage.teacherId = teacherId;
                    EventBus.getDefault().post(courseFrgToAcMessage);
                }
            } else {
                if (detailEntity.getEntity().getCourseBuyStatus() != null && detailEntity.getEntity().getCourseBuyStatus().isFree()) {
                    goPlay.setText("免费报名");
                } else {
                    if (detailEntity.getSealSwitch() == 2) {
                        if (detailEntity.getEntity().getMemberCourse() == 1) {
                            goPlay.setText("会员课程\n立即开通学习");
                            memberFlag = true;
                        } else {
                            goPlay.setText("¥" + detailEntity.getEntity().getRealPrice() + "立即报名");
                        }
                    } else {
                        goPlay.setText("¥" + detailEntity.getEntity().getRealPrice() + "立即报名");
                    }
                }
            }
        }
        // Any seal switch other than 1 shows the member banner; its text depends on whether the
        // buy status has isMemberBut set.
        if (detailEntity.getSealSwitch() != 1) {
            memberBtn.setVisibility(View.VISIBLE);
            if (detailEntity.getEntity().getCourseBuyStatus() != null && detailEntity.getEntity().getCourseBuyStatus().isMemberBut()) {
                memberMsg.setText("开通会员,即可拥有该课程,点击立即开通!");
            } else {
                memberMsg.setText("会员可享受更多权益,点击续费会员!");
            }
        }
        courseDetailCourseName.setText(this.detailEntity.getEntity().getCourseName());
        if (this.detailEntity.getEntity().getTeacherList() != null) {
            courseTeacherListView.setAdapter(new TeacherHeaderAdapter(this.detailEntity.getEntity().getTeacherList()));
            //此处添加讲师信息
            StringBuilder builder = new StringBuilder();
            // Joins teacher names with a single space, e.g. ["A", "B"] gives "A B"; an empty but
            // non-null list leaves the text empty rather than showing the placeholder.
            for (int i = 0, size = this.detailEntity.getEntity().getTeacherList().size(); i < size; i++) {
                if (!TextUtils.isEmpty(builder)) {
                    builder.append(" ");
                    builder.append(this.detailEntity.getEntity().getTeacherList().get(i).getTeacherName());
                } else {
                    builder.append(this.detailEntity.getEntity().getTeacherList().get(i).getTeacherName());
                }
            }
            courseTeachers.setText(builder);
        } else {
            courseTeachers.setText("暂无讲师");
        }
        //此处添加课程简介
        String richDetails = this.detailEntity.getEntity().getDetails();
        if (!TextUtils.isEmpty(richDetails)) {
            RichText.from(richDetails).into(courseContent);
        }
        // Any exception while reading the counts is only printed, and courseNum and useNum keep
        // their previous values.
        try {
            courseNum = this.detailEntity.getEntity().getCourseNum();
            useNum = this.detailEntity.getEntity().getUseNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        courseService.setText("· " + this.detailEntity.getEntity().getCourseService());
        //此处添加课程活动
        if (this.detailEntity.getCourseInfoActivity() != null && !this.detailEntity.getCourseInfoActivity().isEmpty()) {
            courseActivityListView.setAdapter(new ActivityAdapter(this.detailEntity.getCourseInfoActivity()));
        } else {
            CourseDetailEntity.DetailEntity.CourseInfoActivityBean bean = new CourseDetailEntity.DetailEntity.CourseInfoActivityBean();
            bean.setActivityName("暂无活动");
            List<CourseDetailEntity.DetailEntity.CourseInfoActivityBean> list = new ArrayList<>();
            list.add(bean);
            courseActivityListView.setAdapter(new ActivityAdapter(list));
        }
        // Validity type 1 shows the day count and type 2 shows the valid time; any other type
        // leaves the text unchanged.
        if (this.detailEntity.getEntity().getValidType() == 1) {
            courseDetailValidDay.setText(this.detailEntity.getEntity().getValidDay() + "");
        } else if (this.detailEntity.getEntity().getValidType() == 2) {
            courseDetailValidDay.setText(this.detailEntity.getEntity().getValidTime() + "");
        }
        if (!TextUtils.isEmpty(this.detailEntity.getEntity().getFreshCatalog())) {
            courseDetailUpdateTo.setText(this.detailEntity.getEntity().getFreshCatalog());
        } else {
            courseDetailUpdateTo.setText("暂无更新");
        }
        if (detailEntity.getEntity().getCourseProfile() != null) {
            // The shown learner count is initBuyNum plus the profile's buyCount, e.g. 100 and 23
            // give "共有123人在学习此课程" when both are integers.
            allStudyNum.setText("共有" + (detailEntity.getEntity().getInitBuyNum() + detailEntity.getEntity().getCourseProfile().getBuyCount()) + "人在学习此课程");
        }

    }

    @Override
    public void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity feedBackData) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(CourseDetailEntity datas) {

    }

    /**
     * Supplies the agreement URL and price; the price appears at once and is what the toggle and
     * the order screen use later.
     */
    @Override
    public void showDetails(detailsBean data) {
        H5Url = data.getEntity().getCourseAgreement().getAgreementFileUrl();
        money = data.getEntity().getCourseAgreement().getAgreementPrice();

        coursedetail_money.setText("￥" + money);
    }

    /**
     * Returns the id of the first teacher whose isQuestion is 1, e.g. for flags [0, 1, 1] the
     * second teacher's id; it returns 0 for a null list or when none match.
     */
    private int handleTeacherList(List<CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX> teacherList) {
        int teacherId = 0;
        if (teacherList != null) {
            for (CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX teacher : teacherList) {
                if (teacher.getIsQuestion() == 1) {
                    teacherId = teacher.getId();
                    break;
                }
            }
        }
        return teacherId;
    }

    /**
     * When the dialog is not showing, it gets data and a take-coupon listener and is shown. When
     * it is already open, only its data is refreshed, so a refetch after takeCouponSuccess updates
     * the open dialog in place.
     */
    @Override
    public void setCourseCoupon(List<CourseCouponEntity.EntityBean> data) {
        showContentView();
        if (!courseCouponDialog.isVisible()) {
            courseCouponDialog.setCouponData(data);
            courseCouponDialog.setOnTakeCouponListener(couponId -> courseDetailPresenter.takeCourseCoupon(couponId));
            courseCouponDialog.show(getFragmentManager(), "CourseCouponDialog");
        } else {
            courseCouponDialog.setCouponData(data);
        }
    }

    /**
     * Refetches the coupon list so the open dialog reflects the coupon just taken.
     */
    @Override
    public void takeCouponSuccess() {
        courseDetailPresenter.getCourseCouponList(String.valueOf(courseId));
    }

    /**
     * Outside a class the detail and agreement data are reloaded so the button switches to its
     * bought state; for a class signup the user is told to join the class and the host activity is
     * finished.
     */
    @Override
    public void showBuyFeeResult(boolean isClassId) {
        if (!isClassId) {
            courseDetailPresenter.getCourseDetail(String.valueOf(courseId));
            courseDetailPresenter.getDetails(String.valueOf(courseId));
        } else {
            ToastUtil.showShort("报名成功，快去加入班级吧");
            getActivity().finish();
        }


    }

    /**
     * Not bought: builds an order key of courseId, ORDER_COURSE and "1" joined by "-", e.g.
     * courseId 42 gives "42-" + ORDER_COURSE + "-1". Member courses make a free MEMBER order for
     * members or open the membership screen. Free courses make a FREE order, and paid ones go to
     * SubmitOrderActivity with the agreement choice and price. Bought: an activated record (status
     * 1) posts a play message, and any other status opens ActivationCourseActivity with the record
     * id.
     */
    private void setPlayer() {
        if (!isbuy) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(courseId);
            stringBuilder.append("-");
            stringBuilder.append(Constant.ORDER_COURSE);
            stringBuilder.append("-");
            stringBuilder.append("1");
            if (memberFlag) {
                if (detailEntity.getEntity().getCourseBuyStatus().isMember()) {
                    mPresenter.createFreeOrder("MEMBER", stringBuilder.toString(), "APP", isClass);
                } else {
                    startActivity(OpenMemberActivity.class);
                }
            } else {
                //点击立即报名按钮，需判断签约 -报名在同一页面
                if (detailEntity.getEntity() != null) {
                    //免费课
                    if (detailEntity.getEntity().getCourseBuyStatus() != null && detailEntity.getEntity().getCourseBuyStatus().isFree()) {
                        mPresenter.createFreeOrder("FREE", stringBuilder.toString(), "APP", isClass);
                    } else {
                        startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                                .putData(Constant.COURSEID, courseId)
                                .putData(Constant.COURSE_TYPE_KEY, courseType)
                                .putData(Constant.COURSE_NUM, courseNum)
                                .putData(Constant.USE_NUM, useNum)
                                .putData(Constant.CLASS_ID_KEY, classId)
                                .putData(Constant.CLASS_PROTOCOL, protocol)
                                .putData(Constant.CLASS_MONEY, money)
                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                                .end());//加入类型
                    }
                }
            }

        } else {

            if (detailEntity.getEntity().getCourseBuyStatus().getRecord().getStatus() == 1) { //status ==1 已激活          =0 未激活
                if (detailEntity.getEntity().getCourseBuyStatus().isFree()) {
                    // For a free bought course the reused message carries isbuy, which is true on
                    // this branch.
                    message.what = Constant.COURSE_IS_FREE;
                    message.obj = isbuy;
                    EventBus.getDefault().post(message);
                } else {
                    // A paid course posts a fresh Message whose obj is the order number instead of
                    // the reused one.
                    Message msg = new Message();
                    msg.what = Constant.USER_IS_BUY;
                    msg.obj = detailEntity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
                    EventBus.getDefault().post(msg);
                }
            } else {
                Intent activateintent = new Intent();
                activateintent.putExtra(Constant.ORDER_NUM, detailEntity.getEntity().getCourseBuyStatus().getRecord().getId());
                activateintent.putExtra(Constant.COURSE_NAME, detailEntity.getEntity().getCourseName());//系列课名字
                activateintent.putExtra(Constant.COURSEID, courseId);
                activateintent.setClass(getActivity(), ActivationCourseActivity.class);
                startActivity(activateintent);
            }
        }
    }

    @Override
    public void onPlayCodeSuccess(PlayInfoEntity playCode) {

    }

    /**
     * Every bind sets the right margin explicitly because views are recycled: non-last avatars get
     * -10 so they overlap their neighbour, and the last gets 0; setting both keeps a recycled view
     * from carrying the other margin.
     */
    private static class TeacherHeaderAdapter extends BaseQuickAdapter<CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX, BaseViewHolder> {

        public TeacherHeaderAdapter(List<CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX> data) {
            super(R.layout.layout_item_course_teacher_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX item) {
            ImageView imageView = helper.getView(R.id.item_course_teacher_image);
            if (item.getImageMap() != null) {
                Glide.with(mContext).load(item.getImageMap().getMobileUrlMap().getLarge()).into(imageView);
            }
            //最后一个item的右边距
            if (helper.getLayoutPosition() == getData().size() - 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.setMargins(0, 0, -10, 0);
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Shows each activity name with a "· " prefix, matching the service text above.
     */
    private static class ActivityAdapter extends BaseQuickAdapter<CourseDetailEntity.DetailEntity.CourseInfoActivityBean, BaseViewHolder> {
        public ActivityAdapter(List<CourseDetailEntity.DetailEntity.CourseInfoActivityBean> data) {
            super(R.layout.layout_item_course_activity_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseDetailEntity.DetailEntity.CourseInfoActivityBean item) {
            helper.setText(R.id.item_course_activity_name, "· " + item.getActivityName());
        }
    }
}
