/*
 * Shows a paged list of course feedback under a count header and gives action buttons to download,
 * review, ask, share or consult, depending on the host screen. initView registers on EventBus and
 * reads the course id and type. initData attaches the presenter, builds the adapter around
 * mDataList and asks for page 1. EventBus messages set the chosen chapter (catalogId, index,
 * isQa), the share info and the directory, and a new chapter reloads from page 1. Pull-to-refresh
 * also starts over at page 1, while load-more moves to the next page until applyResult sets
 * isLoadMore. Replies arrive through showCourseFeedBackData, showDataError or applyResult, each of
 * which stops the refresh indicators.
 */
package com.talrivel.dasheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.DownloadSelectActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.PutQuestionActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.adapter.CourseDetailFeedBackAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.CourseDetailContract;
import com.talrivel.dasheng.entity.CourseCouponEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.CourseDetailToOtherMessage;
import com.talrivel.dasheng.entity.DirectoryMessage;
import com.talrivel.dasheng.entity.PlayInfoEntity;
import com.talrivel.dasheng.entity.RefreshCourseFeedBackEvent;
import com.talrivel.dasheng.entity.UpdateQusEvent;
import com.talrivel.dasheng.entity.detailsBean;
import com.talrivel.dasheng.main.LiveDetailNewAct;
import com.talrivel.dasheng.presenter.CourseDetailPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.BottomDialog;
import com.talrivel.dasheng.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：课程评价fragment
 */
public class CourseDetailFeedbackFragment extends BaseFragment<CourseDetailPresenter, CourseDetailEntity> implements CourseDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {
    /**
     * These view fields are not assigned in this class; initView and onViewClicked use them, so
     * they must be set before initView runs.
     */
    BGARefreshLayout courseDeailFeedbackRefresh;
    RecyclerView allFeedbackRecyclerView;
    LinearLayout llBelow;
    RadioGroup radioGroup;
    RadioButton courseDetailDirectoryDownloadRbt;
    RadioButton courseDetailDirectoryFeedbackRbt;
    RadioButton courseDetailDirectoryShareRbt;
    private int courseId;
    /**
     * Chapter index taken from arg1 of a SEND_CATALOGID message; it is only passed on to the
     * download screen.
     */
    private int index;
    /**
     * Null until a chapter is chosen; every getCourseComment call passes it through unchanged,
     * null included.
     */
    private String catalogId;
    /**
     * Zero means the chapter allows no questions; any other value is the teacher id plus one, as
     * updateQus sets it, so teacher id 4 is stored as 5.
     */
    private int isQa;
    /**
     * Pages are 1-based; refresh and a chapter change reset to 1, and load-more adds one before
     * each request.
     */
    private int currentPage = 1;
    /**
     * The adapter is built on this very list, so it is cleared and filled in place rather than
     * replaced, and notifyDataSetChanged then shows the change.
     */
    private ArrayList<CourseDetailEntity.FeedBackEntity.EntityBean.ListBean> mDataList;
    private CourseDetailFeedBackAdapter courseDeailFeedbackAdapter;
    private TextView feedbackNum;
    private String courseType;
    private CourseDetailPresenter courseDetailPresenter;
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    //分享的相关的信息
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    private View headView;
    /**
     * Set to true by applyResult; while it is true load-more is refused, and a refresh or
     * refreshEvent sets it back to false.
     */
    private boolean isLoadMore;
    /**
     * Set only when the from argument is "LiveDetailNewAct"; the rb_feedback and rb_share branches
     * call it.
     */
    private LiveDetailNewAct activity;

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a login finished on another screen is seen by the
        // USERDEFAULTID checks in onViewClicked.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    @Override
    public CourseDetailPresenter getPresenter() {
        // Each call makes a new presenter and stores it; initData and all page requests use
        // whichever instance was stored last.
        courseDetailPresenter = new CourseDetailPresenter(getActivity());
        return courseDetailPresenter;
    }

    //在这里接收
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailToOtherMessage) {
        // This is a sticky subscription, so it also gets a message posted before registration.
        // Only what == TO_OTHER_SHARE carries share info; other messages are ignored.
        if (courseDetailToOtherMessage.what == Constant.TO_OTHER_SHARE) {
            this.courseDetailToOtherMessage = courseDetailToOtherMessage;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coursedetail_feedback;
    }

    @Override
    protected int injectTarget() {
        return R.id.rl_rcl;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // initView calls harmless; registering also delivers any pending sticky events to the
        // sticky subscribers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments is expected to be present; courseType falls back to "" so the equals check
        // in the question branch never sees null.
        courseId = getArguments().getInt(Constant.COURSEID);
        courseType = getArguments().getString(Constant.COURSE_TYPE_KEY, "");
        String from = getArguments().getString("from");
        // Inside the live-detail host, the lower button bar is hidden and the radio group with
        // rb_feedback, rb_share and rb_consult is shown instead.
        if ("LiveDetailNewAct".equals(from)) {
            activity = (LiveDetailNewAct) getActivity();
            llBelow.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
        }
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseDeailFeedbackRefresh.setRefreshViewHolder(refreshViewHolder);
        courseDeailFeedbackRefresh.setDelegate(this);
        allFeedbackRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    /**
     * 添加head
     */
    private void initHead() {
        View headerView = getHeaderView();
        courseDeailFeedbackAdapter.addHeaderView(headerView);
    }

    /**
     * 获取head对象
     *
     * @return headView
     */
    private View getHeaderView() {
        // The header is inflated against the list's parent so it gets matching layout params, but
        // with attachToRoot false, because the adapter adds it as a header.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_allfeedback, (ViewGroup) allFeedbackRecyclerView.getParent(), false);
        feedbackNum = (TextView) headView.findViewById(R.id.feedbackNum);
        return headView;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This relies on getPresenter having already stored courseDetailPresenter.
        courseDetailPresenter.attachView(this, getActivity());
        // Both null checks make a repeated initData reuse the existing list and adapter, and skip
        // the page-1 request.
        if (mDataList == null) mDataList = new ArrayList<>();
        if (courseDeailFeedbackAdapter == null) {
            courseDeailFeedbackAdapter = new CourseDetailFeedBackAdapter(R.layout.item_feed_back, mDataList, getContext());
            courseDeailFeedbackAdapter.setOnItemClickListener(this);
            //添加头部
            initHead();
            courseDeailFeedbackAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            courseDeailFeedbackAdapter.isFirstOnly(false);
            // The first three items skip the load animation; isFirstOnly(false) makes items
            // animate again each time they are bound.
            courseDeailFeedbackAdapter.setNotDoAnimationCount(3);
            allFeedbackRecyclerView.setAdapter(courseDeailFeedbackAdapter);
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId == null ? null : catalogId, String.valueOf(currentPage));
        }
    }

    // 获取课程评价数据
    @Override
    public void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity feedBackData) {
        // If every incoming item is already in the list, which depends on ListBean equality,
        // nothing is appended and only a redraw happens. An empty page counts as contained, so it
        // adds nothing.
        boolean b = mDataList.containsAll(feedBackData.getEntity().getList());
        if (!b) {
            mDataList.addAll(feedBackData.getEntity().getList());
            courseDeailFeedbackAdapter.notifyDataSetChanged();
        } else {
            courseDeailFeedbackAdapter.notifyDataSetChanged();
        }
        // The header shows the size value from the reply in parentheses; a size of 12 is shown as
        // "(12)".
        feedbackNum.setText("(" + feedBackData.getEntity().getSize() + ")");
        // Both indicators are stopped because this callback serves refreshes and load-more
        // requests alike.
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }

    @Override
    public void setCourseCoupon(List<CourseCouponEntity.EntityBean> data) {

    }

    @Override
    public void takeCouponSuccess() {

    }

    @Override
    public void showDetails(detailsBean detailData) {

    }

    /**
     * Directory目录
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getParentActivityData(DirectoryMessage directoryMessage) {
        // Only SEND_DIRECTORY messages are kept; directoryEntity stays null until one arrives, and
        // the download branch then sends null.
        if (directoryMessage.what == Constant.SEND_DIRECTORY) {
            this.directoryEntity = directoryMessage.directoryEntity;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshCourseFeedBackEvent refreshCourseFeedBackEvent) {
        // Nothing is reloaded while the adapter is not yet built, for example when this sticky
        // event is delivered during registration in initView.
        if (courseDeailFeedbackAdapter != null) {
            if (mDataList != null)
                mDataList.clear();
            currentPage = 1;
            isLoadMore = false;
            // Asks for page 1 explicitly, matching the currentPage reset just above.
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId == null ? null : catalogId, String.valueOf(1));
        }
    }

    /**
     * All button clicks land here and are dispatched by view id. The download, feedback, question
     * and rb_feedback branches first send a signed-out user to LoginActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_detail_directory_download_rbt: //下载
                if (localUserId == Constant.USERDEFAULTID) {
                    //未登录则先登录
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    //跳到下载页面
                    Bundle mBundle = new Bundle();
                    mBundle.putInt(Constant.COURSEID, courseId);
                    // The directory, chapter index, order number and course image come from
                    // earlier EventBus messages; the last two are null when no share message has
                    // arrived.
                    mBundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                    mBundle.putInt(Constant.COURSE_DIR_INDEX, index);
                    mBundle.putString(Constant.ORDER_NUM_KEY, courseDetailToOtherMessage == null ? null : courseDetailToOtherMessage.orderNo);//课程的订单号码
                    mBundle.putString("COURSE_IMAGE_URL", courseDetailToOtherMessage == null ? null : courseDetailToOtherMessage.courseImageUrl);
                    startActivity(DownloadSelectActivity.class, mBundle);
                }
                break;
            case R.id.course_detail_directory_feedback_rbt: //评价
                if (localUserId == Constant.USERDEFAULTID) {
                    //未登录则先登录
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    // A review needs a chapter: catalogId must be non-empty and at least 1,
                    // otherwise a toast asks the user to pick a chapter first.
                    if (TextUtils.isEmpty(catalogId) || Integer.parseInt(catalogId) < 1) {
                        showShortToast("请选择章节后再评价!");
                    } else {
                        ((CourseDetailActivity) getActivity()).feedback();
                    }
                }
                break;
            case R.id.course_detail_directory_question_rbt: //提问
                if (localUserId == Constant.USERDEFAULTID) {
                    //未登录则先登录
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    if (TextUtils.isEmpty(catalogId) || Integer.parseInt(catalogId) < 1) {
                        showShortToast("请选择章节后再提问!");
                    } else if (isQa == 0) {
                        showShortToast("该章节不允许提问!");
                    } else {
                        CourseDetailActivity courseDetailActivity = (CourseDetailActivity) getActivity();
                        Intent mIntent = new Intent();
                        mIntent.setClass(getActivity(), PutQuestionActivity.class);
                        // Subtracting one undoes the offset from updateQus: an isQa of 5 sends
                        // teacher id 4.
                        mIntent.putExtra(Constant.TEACHERID_KEY, isQa - 1);
                        // For a PACKAGE course, courseId gets the host's packCourseId and
                        // packageId gets the host's courseId; for other types only courseId is
                        // sent.
                        if (courseType.equals("PACKAGE")) {
                            mIntent.putExtra("courseId", courseDetailActivity.packCourseId);
                            mIntent.putExtra("packageId", courseDetailActivity.courseId);
                        } else {
                            mIntent.putExtra("courseId", courseDetailActivity.courseId);
                        }
                        mIntent.putExtra("catalogId", catalogId);
                        startActivity(mIntent);
                    }
                }
                break;
            case R.id.course_detail_directory_share_rbt: //分享
                // Sharing does nothing until a TO_OTHER_SHARE message has supplied the share data.
                if (courseDetailToOtherMessage != null) {
                    BottomDialog dialog = new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl);
                    dialog.show(getActivity(), ShareDialog.NORMAL);
                }
                break;
            case R.id.course_detail_directory_advisory:
                //在线咨询
                WebBrowserActivity.start(requireActivity(), ((CourseDetailActivity) getActivity()).webUrl, "在线咨询");
                break;
            // The rb_ ids belong to the radio group shown only in the live-detail host, and these
            // branches call methods of that activity.
            case R.id.rb_feedback:
                if (localUserId == Constant.USERDEFAULTID) {
                    //未登录则先登录
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }
                activity.feedback();
                break;
            case R.id.rb_share:
                activity.share();
                break;
            case R.id.rb_consult:
                ((LiveDetailNewAct) getActivity()).openAdvisory();
                break;
        }


    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 接收dir点击发过来的事件,过滤章节信息
     *
     * @param updateQusEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQus(UpdateQusEvent updateQusEvent) {
        if (updateQusEvent.isQa()) {
            // The +1 keeps a teacher id of 0 apart from the 0 that means "not allowed": teacher id
            // 0 is stored as 1.
            isQa = updateQusEvent.getTeacherId() + 1;//避免0
        } else {
            isQa = 0;
        }
        // Unlike getDirCatalogId, this handler only records the chapter and does not reload the
        // list.
        catalogId = String.valueOf(updateQusEvent.getCatalogId());
    }

    /**
     * 获取当前点击dir的catalogId
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDirCatalogId(Message msg) {
        // A what == SEND_CATALOGID message carries the catalogId in obj (unboxed as an int), the
        // index in arg1 and isQa in arg2. arg2 is stored as is, without the +1 that updateQus
        // applies.
        if (msg.what == Constant.SEND_CATALOGID) {
            int catalogId1 = (int) msg.obj;
            index = msg.arg1;
            catalogId = String.valueOf(catalogId1);
            isQa = msg.arg2;
            // A new chapter starts over: the page goes back to 1 and the old items are cleared
            // before the request, so the reply is not appended to another chapter's list.
            currentPage = 1;
            if (mDataList != null) mDataList.clear();
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId == null ? null : catalogId, String.valueOf(currentPage));
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh clears the list before asking for page 1, so showCourseFeedBackData refills it
        // from empty; resetting isLoadMore lets load-more work again.
        currentPage = 1;
        if (mDataList != null) mDataList.clear();
        courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId == null ? null : catalogId, String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to start loading more once applyResult has
        // set isLoadMore.
        if (isLoadMore) {
            return false;
        }
        // The page is advanced before the request, so after page 1 the next call asks for page 2;
        // it is not rolled back if the request fails.
        currentPage++;
        courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId == null ? null : catalogId, String.valueOf(currentPage));
        return true;
    }

    @Override
    public void unRegisterSomething() {
        // Unregistering stops the subscriber methods from receiving events after teardown; the
        // check avoids unregistering a fragment that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPlayCodeSuccess(PlayInfoEntity playInfoEntity) {

    }

    @Override
    public void showDataSuccess(CourseDetailEntity datas) {

    }

    @Override
    public void showBuyFeeResult(boolean result) {

    }

    @Override
    public void showCourseDetailData(CourseDetailEntity.DetailEntity detailData) {

    }

    @Override
    public void showDataError(String errorMsg) {
        // On an error the message is shown and both indicators are stopped, but currentPage keeps
        // any increment made by load-more.
        ToastUtil.showShort(errorMsg);
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Marks the end of paging: after this, onBGARefreshLayoutBeginLoadingMore returns false
        // until a refresh resets the flag.
        isLoadMore = true;
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }
}
