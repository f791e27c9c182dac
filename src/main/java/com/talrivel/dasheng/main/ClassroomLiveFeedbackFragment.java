/*
 * Shows a paged list of course comments under a header with the total count, and sends clicks on
 * the bottom bar and top tabs to login, feedback, share, download, consult or question screens.
 * Every load goes through CourseDetailPresenter.getCourseComment with courseId, the current
 * chapter id and a page number. Results come back through showCourseFeedBackData, applyResult or
 * showDataError, and each of them stops the refresh layout's spinners. The shared state
 * currentPage, isLoadMore, catalogId and mDataList is reset to page 1 by pull-to-refresh,
 * RefreshCourseFeedBackEvent, a chapter Message and a repeat of initData. EventBus supplies
 * chapter, share, directory and question-permission data between the register in initView and the
 * unregister in unRegisterSomething.
 */
package com.talrivel.dasheng.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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

public class ClassroomLiveFeedbackFragment extends BaseFragment<CourseDetailPresenter, CourseDetailEntity> implements CourseDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {
    /**
     * Shared by getInstance; once created, the same object is returned for the rest of the
     * process.
     */
    private static ClassroomLiveFeedbackFragment instance;
    //视图
    //列表
    RecyclerView allFeedbackRecyclerView;
    /**
     * These three radio buttons are assigned by the view binding, which also routes their clicks
     * to onViewClicked.
     */
    RadioButton courseDetailDirectoryDownloadRbt;
    RadioButton courseDetailDirectoryFeedbackRbt;
    RadioButton courseDetailDirectoryShareRbt;
    //头部视图
    private View headView;
    //适配器
    private CourseDetailFeedBackAdapter courseDeailFeedbackAdapter;
    //刷新控件
    BGARefreshLayout courseDeailFeedbackRefresh;
    //底部导航
    LinearLayout llBelow;
    //数据请求类
    private CourseDetailPresenter courseDetailPresenter;
    //数据集合
    private ArrayList<CourseDetailEntity.FeedBackEntity.EntityBean.ListBean> mDataList;
    //课程主键
    private int courseId;
    //课程类型
    private String courseType;
    //章节主键
    private String catalogId;
    //当前页数
    private int currentPage = 1;
    //是否加载更多
    private boolean isLoadMore;
    //评论数量
    private TextView feedbackNum;
    /**
     * Hidden together with llBelow when the fragment is opened from ClassroomLiveDetailActivity.
     */
    RadioGroup radioGroup;
    /**
     * Set only when the "from" argument names ClassroomLiveDetailActivity; the rb_feedback and
     * rb_share clicks dereference it.
     */
    private ClassroomLiveDetailActivity activity;
    /**
     * 课程分享、目录等数据实体类
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    /**
     * Comes from the sticky DirectoryMessage and is handed to DownloadSelectActivity as
     * COURSE_DIR_DATA.
     */
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    /**
     * Chapter position taken from Message.arg1 in getDirCatalogId and passed on as
     * COURSE_DIR_INDEX.
     */
    private int index;
    /**
     * 0 means questions are closed. updateQus stores teacher id + 1, and getDirCatalogId copies
     * arg2 unchanged. The question click sends isQa - 1 as the teacher id, so a stored 8 sends
     * teacher 7.
     */
    private int isQa; //是否开放提问



    /**
     * Creates the instance lazily under the class lock and sets no arguments. The caller must give
     * it arguments before its view is built, because initView reads courseId and the course type
     * from them.
     */
    public static ClassroomLiveFeedbackFragment getInstance() {
        synchronized (ClassroomLiveFeedbackFragment.class) {
            if (instance == null) {
                instance = new ClassroomLiveFeedbackFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_live_detail_feedback;
    }

    @Override
    protected int injectTarget() {
        return R.id.rl_rcl;
    }

    @Override
    public CourseDetailPresenter getPresenter() {
        // Also stores the new presenter in courseDetailPresenter, which initData and every reload
        // use.
        return courseDetailPresenter = new CourseDetailPresenter(getActivity());
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void onPlayCodeSuccess(PlayInfoEntity playInfoEntity) {
    }

    /**
     * Setting isLoadMore makes onBGARefreshLayoutBeginLoadingMore refuse further pages until a
     * reload of page 1 (pull-to-refresh, refresh event, new chapter or new view) clears it.
     */
    @Override
    public void applyResult() {
        isLoadMore = true;
        // Both spinners are stopped because this result can end either a pull-to-refresh or a
        // load-more.
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }

    @Override
    public void showBuyFeeResult(boolean isClass) {

    }

    @Override
    public void showDetails(detailsBean detailData) {

    }

    @Override
    public void showDataSuccess(CourseDetailEntity datas) {

    }

    @Override
    public void setCourseCoupon(List<CourseCouponEntity.EntityBean> data) {
    }

    @Override
    public void takeCouponSuccess() {

    }

    @Override
    public void showCourseDetailData(CourseDetailEntity.DetailEntity detailData) {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login made in LoginActivity is seen when onViewClicked
        // compares the id with USERDEFAULTID.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    /**
     * Being sticky, this receives the last posted message even if it was posted before
     * registration. Only what == TO_OTHER_SHARE is kept.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage message) {
        if (message.what == Constant.TO_OTHER_SHARE) {
            this.courseDetailToOtherMessage = message;
        }
    }

    @Override
    protected void initView() {
        // The guard skips a second register when initView runs again for a new view, because
        // EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        courseId = getArguments().getInt(Constant.COURSEID);
        Log.i("wtf_feedback", "courseId：" + courseId);
        // Defaults to an empty string so that courseType.equals("PACKAGE") in the question click
        // never runs on null.
        courseType = getArguments().getString(Constant.COURSE_TYPE_KEY, "");
        // Opened from the live detail screen, the fragment keeps a typed reference to that
        // activity and hides its own bottom bar and top tabs.
        if ("ClassroomLiveDetailActivity".equals(getArguments().getString("from"))) {
            activity = (ClassroomLiveDetailActivity) getActivity();
            llBelow.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        }

        //列表刷新
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        // The delegate set next is this fragment, so pull and load-more gestures arrive at the two
        // BGARefreshLayout callbacks at the end.
        courseDeailFeedbackRefresh.setRefreshViewHolder(refreshViewHolder);
        //设置代理
        courseDeailFeedbackRefresh.setDelegate(this);
        //设置列表
        allFeedbackRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView
                .VERTICAL, false));
    }


    /**
     * 头部视图
     */
    private void initHead() {
        View headerView = getHeaderView();
        courseDeailFeedbackAdapter.addHeaderView(headerView);
    }

    /**
     * 获取头部视图
     *
     * @return
     */
    private View getHeaderView() {
        // The RecyclerView's parent is passed only for layout params (attach is false); the
        // adapter adds the header itself.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_allfeedback, (ViewGroup) allFeedbackRecyclerView.getParent(), false);
        // Kept so that each comment response can write the total count into the header.
        feedbackNum = headView.findViewById(R.id.feedbackNum);

        return headView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //绑定界面
        courseDetailPresenter.attachView(this, getActivity());
        //初始化数据集
        if (mDataList == null) {
            // Created once and kept across view recreation. The adapter holds this same list, so
            // clear and addAll show up after notifyDataSetChanged.
            mDataList = new ArrayList<>();
        }
        //设置适配器
        if (courseDeailFeedbackAdapter == null) {
            // First pass: build the adapter with its header and animation, then request page 1.
            // Later passes take the else branch and reload from page 1 instead.
            courseDeailFeedbackAdapter = new CourseDetailFeedBackAdapter(R.layout.item_feed_back, mDataList, getContext());
            courseDeailFeedbackAdapter.setOnItemClickListener(this);
            //头部视图
            initHead();
            //列表动画
            courseDeailFeedbackAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            courseDeailFeedbackAdapter.isFirstOnly(false);
            //不执行动画的item索引
            courseDeailFeedbackAdapter.setNotDoAnimationCount(3);
            //绑定列表
            allFeedbackRecyclerView.setAdapter(courseDeailFeedbackAdapter);
            //加载列表数据
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId==null?null:catalogId,
                    String.valueOf(currentPage));
        } else {
            //重新加载
            currentPage = 1;
            isLoadMore = false;
            mDataList.clear();
            courseDeailFeedbackAdapter.notifyDataSetChanged();
            //绑定列表
            allFeedbackRecyclerView.setAdapter(courseDeailFeedbackAdapter);
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId==null?null:catalogId,
                    String.valueOf(currentPage));
        }

    }

    @Override
    public void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity data) {

        // The page is added only if not every returned item, compared with equals, is already
        // listed. A page equal to the rows shown, or an empty page, leaves the list as it is and
        // only redraws it.
        if (!mDataList.containsAll(data.getEntity().getList())) {
            mDataList.addAll(data.getEntity().getList());
            courseDeailFeedbackAdapter.notifyDataSetChanged();
        } else {
            courseDeailFeedbackAdapter.notifyDataSetChanged();
        }

        // The header shows the server's total, for example "(12)", not the number of rows loaded.
        feedbackNum.setText("("+data.getEntity().getSize()+")");
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getParentActivityData(DirectoryMessage message) {
        // Sticky as well; only what == SEND_DIRECTORY updates the directory data used by download.
        if (message.what == Constant.SEND_DIRECTORY) {
            // Kept until the download button passes it on; no request is made here.
            directoryEntity = message.directoryEntity;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showDataError(String errorMsg) {
        ToastUtil.showShort(errorMsg);
        // Only a failed load-more rolls the page back. If page 3 fails, currentPage returns to 2,
        // so the next load-more asks for page 3 again.
        if (courseDeailFeedbackRefresh.isLoadingMore() && currentPage > 1) {
            currentPage--;
        }
        courseDeailFeedbackRefresh.endRefreshing();
        courseDeailFeedbackRefresh.endLoadingMore();
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshCourseFeedBackEvent event) {
        // Skipped until initData has built the adapter; otherwise it resets to page 1 and reloads.
        // The cleared list is redrawn when the response calls notifyDataSetChanged.
        if (courseDeailFeedbackAdapter != null) {
            currentPage = 1;
            isLoadMore = false;
            if (mDataList != null) {
                mDataList.clear();
            }
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId==null?null:catalogId,
                    String.valueOf(1));
        }
    }

    /**
     * Reached through the binding's debounced listeners; it branches on the id of the clicked
     * view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_detail_directory_feedback_rbt:
                // A user id equal to the default id means nobody is logged in, so the login screen
                // opens with bundleHere instead.
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    // A chapter must be chosen: catalogId is parsed as an int and has to be at
                    // least 1 before the host activity's feedback runs.
                    if (!TextUtils.isEmpty(catalogId) && Integer.parseInt(catalogId) >= 1) {
                        ((CourseDetailActivity) getActivity()).feedback();
                    } else {
                        showShortToast("请选择章节后再评价!");
                    }
                }
                break;
            case R.id.rb_feedback:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    // Needs activity, which is set only when the fragment was opened from
                    // ClassroomLiveDetailActivity.
                    activity.feedback();
                }
                break;
            case R.id.course_detail_directory_share_rbt:
                //分享课程
                if (courseDetailToOtherMessage != null) {
                    BottomDialog bottomDialog = new BottomDialog(courseDetailToOtherMessage.shareUrl,
                            courseDetailToOtherMessage.courseName,
                            courseDetailToOtherMessage.courseDes,
                            courseDetailToOtherMessage.courseImageUrl);
                    bottomDialog.show(getActivity(), ShareDialog.NORMAL); //课程分享
                }
                break;
            case R.id.rb_share:
                activity.share();
                break;
            case R.id.rb_consult:
                ((ClassroomLiveDetailActivity) getActivity()).openAdvisory();
                break;
            case R.id.course_detail_directory_advisory:
                // The consult page URL is read from the host CourseDetailActivity.
                WebBrowserActivity.start(requireActivity(), ((CourseDetailActivity) getActivity()).webUrl, "在线咨询");
                break;
            case R.id.course_detail_directory_download_rbt:
                //下载
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID, courseId);
                    bundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                    bundle.putInt(Constant.COURSE_DIR_INDEX, index);
                    // Without the sticky share message (what == TO_OTHER_SHARE) no order number or
                    // image is passed.
                    bundle.putString(Constant.ORDER_NUM_KEY, courseDetailToOtherMessage == null ? null : courseDetailToOtherMessage.orderNo);
                    bundle.putString("COURSE_IMAGE_URL", courseDetailToOtherMessage == null ? null : courseDetailToOtherMessage.courseImageUrl);
                    startActivity(DownloadSelectActivity.class, bundle);
                }
                break;
            case R.id.course_detail_directory_question_rbt:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    //提问
                    if (!TextUtils.isEmpty(catalogId) && Integer.parseInt(catalogId) >= 1) {
                        //是否开放了提问
                        if (isQa == 0) {
                            showShortToast("该章节不允许提问!");
                            return;
                        }
                        CourseDetailActivity courseDetailActivity = (CourseDetailActivity) getActivity();
                        Intent putQuestionIntent = new Intent();
                        putQuestionIntent.setClass(getActivity(), PutQuestionActivity.class);
                        // Undoes the +1 from updateQus to recover the teacher id.
                        putQuestionIntent.putExtra(Constant.TEACHERID_KEY, isQa - 1);
                        // For a package, the activity's packCourseId goes out as courseId and its
                        // courseId goes out as packageId.
                        if (courseType.equals("PACKAGE")) {
                            //课程包
                            putQuestionIntent.putExtra("courseId", courseDetailActivity.packCourseId);
                            putQuestionIntent.putExtra("packageId", courseDetailActivity.courseId);
                        } else {
                            putQuestionIntent.putExtra("courseId", courseDetailActivity.courseId);
                        }
                        putQuestionIntent.putExtra("catalogId", catalogId);
                        startActivity(putQuestionIntent);
                    } else {
                        showShortToast("请选择章节后再提问!");
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQus(UpdateQusEvent event) {
        if (event.isQa()) {
            // Adding 1 keeps a teacher id of 0 apart from "closed": teacher 0 is stored as 1.
            isQa = event.getTeacherId() + 1;
        } else {
            isQa = 0;
        }
        // This only stores the chapter; unlike getDirCatalogId, it does not reload the comments.
        catalogId = String.valueOf(event.getCatalogId());
    }

    /**
     * A plain android.os.Message sent through EventBus. Only SEND_CATALOGID is handled, and its
     * obj is unboxed as the int chapter id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDirCatalogId(Message message) {
        if (message.what == Constant.SEND_CATALOGID) {
            int catalogId = (int) message.obj;
            index = message.arg1;
            this.catalogId = String.valueOf(catalogId);
            // arg2 is stored as it is, in the same encoding the question click reads.
            isQa = message.arg2;
            currentPage = 1;
            isLoadMore = false;
            //清空数据集
            if (mDataList != null) {
                mDataList.clear();
            }
            //重新加载
            courseDetailPresenter.getCourseComment(String.valueOf(courseId), this.catalogId==null?null:this.catalogId, String.valueOf(currentPage));
        }
    }

    /**
     * Pull-to-refresh: clear the list at once, ask for page 1 and re-enable load-more.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        //清空数据集
        if (mDataList != null) {
            mDataList.clear();
            courseDeailFeedbackAdapter.notifyDataSetChanged();
        }
        //重新加载
        courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId==null?null:catalogId, String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to start loading more, which stops requests
        // once applyResult has set the flag.
        if (isLoadMore) {
            return false;
        } else {
            // The page counter moves forward before the request; showDataError moves it back if
            // the load fails.
            currentPage++;
        }
        //加载下一页
        courseDetailPresenter.getCourseComment(String.valueOf(courseId), catalogId==null?null:catalogId, String.valueOf(currentPage));
        return true;
    }
}
