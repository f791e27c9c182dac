/*
 * Lists past exam papers page by page and lets the user narrow them by category, sort order and
 * year, each chosen from a popup anchored under the title bar. Every change of condition resets
 * currentPage to 1, clears the rows and asks the presenter again. showDataSuccess appends each
 * response, so load-more just adds rows. currentClick records which popup was opened last, so one
 * shared dismiss listener restores the right arrow and label. Row buttons send a user to login,
 * open membership, start a paper, or order or join it. EventBus registration in initView is undone
 * in unRegisterSomething.
 */
package com.talrivel.dasheng.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.OpenMemberActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.entity.ClassifyBean;
import com.talrivel.dasheng.exam.adapter.ExamRealTestAdapter;
import com.talrivel.dasheng.exam.contract.ExamRealTopicContract;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamListEntity;
import com.talrivel.dasheng.exam.presenter.ExamRealTopicPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.widget.ClassificationPop;
import com.talrivel.dasheng.widget.ExamFilterPop;
import com.talrivel.dasheng.widget.ExamSortPop;
import com.talrivel.dasheng.widget.RealMsgPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 考试真题
 */

public class ExamRealTopicTestActivity extends BaseActivity<ExamRealTopicPresenter, ExamListEntity> implements ExamRealTopicContract.View, ClassificationPop.OnSubjectItemClickListener, ExamSortPop.OnSortClickListener, ExamFilterPop.OnFilterOKClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.real_classification_image)
    ImageView realClassificationImage;
    @BindView(R.id.real_classification_text)
    TextView realClassificationText;
    @BindView(R.id.real_classification_layout)
    LinearLayout realClassificationLayout;
    @BindView(R.id.real_sort_text)
    TextView realSortText;
    @BindView(R.id.real_sort_image)
    ImageView realSortImage;
    @BindView(R.id.real_sort_layout)
    LinearLayout realSortLayout;
    @BindView(R.id.real_filter_text)
    TextView realFilterText;
    @BindView(R.id.real_filter_image)
    ImageView realFilterImage;
    @BindView(R.id.real_filter_layout)
    LinearLayout realFilterLayout;
    @BindView(R.id.real_topic_recyclerView)
    RecyclerView realTopicRecyclerView;
    @BindView(R.id.exam_list_refresh)
    BGARefreshLayout examListRefresh;
    /**
     * All three popups are shown under this line.
     */
    @BindView(R.id.real_exam_title_bottom_line)
    View realExamTitleBottomLine;
    private ExamFilterPop filterPop;
    private Bundle bundle;
    private ClassificationPop classificationPop;
    private ExamSortPop sortPop;
    /**
     * 1 means category, 2 sort and 3 filter. It stays 0 until the first tap, and while it is 0 the
     * dismiss listener changes nothing.
     */
    private int currentClick = 0;
    /**
     * Shared by all three popups. Before dismissal it rotates the matching arrow back, and after
     * dismissal it resets that label's colour and the arrow drawable.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            if (currentClick == 1) {
                startDismissArrowAnima(realClassificationImage);
            } else if (currentClick == 2) {
                startDismissArrowAnima(realSortImage);
            } else if (currentClick == 3) {
                startDismissArrowAnima(realFilterImage);
            }
            // Keeps the base decision on whether the dismissal goes ahead; only the animation is
            // added.
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            if (currentClick == 1) {
                realClassificationText.setTextColor(getResources().getColor(R.color.col_2f2f2f));//#2f2f2f
                realClassificationImage.setBackgroundResource(R.drawable.down_arrow);
            } else if (currentClick == 2) {
                realSortText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                realSortImage.setBackgroundResource(R.drawable.down_arrow);
            } else if (currentClick == 3) {
                realFilterText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                realFilterImage.setBackgroundResource(R.drawable.down_arrow);
            }
        }

    };
    private ExamRealTestAdapter realTestAdapter;
    /**
     * The adapter is built over this same list, so clearing or appending here and then calling
     * notifyDataSetChanged updates the rows.
     */
    private ArrayList<ExamListEntity.EntityBean.ListBean> examListData;
    /**
     * Read from preferences with a default of 0, and sent as the parent for the category request.
     */
    private int parentId;
    private String subjectId;
    private ExamRealTopicPresenter examRealTopicPresenter;
    private RotateAnimation showArrowAnima;
    private RotateAnimation dismissArrowAnima;
    /**
     * Starts at 1, rises by one per load-more and goes back to 1 on every new condition or
     * refresh.
     */
    private int currentPage = 1;
    /**
     * null sends no order. currentYear uses null in the same way, meaning no year filter.
     */
    private String currentOrder;
    private String currentYear;
    // The paper whose 开始做题 was tapped; the exam screen orders it when it is not bought.
    private int paperId;
    /**
     * Set by applyResult and cleared whenever the list is rebuilt. While it is true, load-more is
     * refused.
     */
    private boolean isLoadMore;

    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, ExamRealTopicTestActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_list_stateView);
    }

    @Override
    public ExamRealTopicPresenter getPresenter() {
        examRealTopicPresenter = new ExamRealTopicPresenter(this);
        return examRealTopicPresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_real_topic;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        // parentId must be read before the category request below uses it.
        parentId = PreferencesUtils.getInt(mContext, Constant.PARENTID, 0);
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subjectId");
        // Attached before any presenter request in this method.
        examRealTopicPresenter.attachView(this, this);
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册到事件主线
            EventBus.getDefault().register(this);
        }
        //获取分类数据
        examRealTopicPresenter.getVocationData(String.valueOf(parentId));
        //初始化箭头动画
        buildShowArrowAnima();
        buildDismissArrowAnima();
        // Created here so that it already exists when initData's delayed runnable shows it.
        realMsgPop = new RealMsgPop(this);

        // Sort and filter popups are built up front. The category popup is built only in
        // showVocationData, once its data has arrived.
        sortPop = new ExamSortPop(this);
        sortPop.setOnDismissListener(onDismissListener);
        sortPop.setOnSortClickListener(this);
        filterPop = new ExamFilterPop(this);
        filterPop.setOnDismissListener(onDismissListener);
        filterPop.setOnFilterOKClickListener(this);
        //设置刷新的动画
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        examListRefresh.setRefreshViewHolder(refreshHolder);
        examListRefresh.setDelegate(this);
        realTopicRecyclerView.setHasFixedSize(true);
        realTopicRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        if (examListData == null) {
            examListData = new ArrayList<>();
        }
        if (examListData.size() > 0) {
            examListData.clear();
        }
        bundle = new Bundle();
        // The flag is written as soon as the popup is scheduled, so only a launch that finds it
        // unset schedules the popup, 2000 ms later.
        boolean realMsgKey = PreferencesUtils.getBoolean(this, Constant.REALMSGKEY);
        if (!realMsgKey) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    realMsgPop.showPopupWindow();
                }
            }, 2000);
            PreferencesUtils.putBoolean(this, Constant.REALMSGKEY, true);
        }
        realTestAdapter = new ExamRealTestAdapter(R.layout.item_exam_real, examListData);
        realTestAdapter.setOnItemClickListener(this);
        realTestAdapter.setOnItemChildClickListener(this);
        // Lets the item animation replay each time a row comes into view, not only the first time.
        realTestAdapter.isFirstOnly(false);
        realTopicRecyclerView.setAdapter(realTestAdapter);

        // The first request goes out for page 1 with the initial category and no order or year.
        showLoadingView();
        getListData();
    }

    @Override
    public void showDataSuccess(ExamListEntity datas) {
        // Every response overwrites the app-wide sealSwitch.
        DemoApplication.sealSwitch = datas.getSealSwitch();
        List<ExamListEntity.EntityBean.ListBean> realList = datas.getEntity().getList();
        // Appends the rows. On a reload the list was already emptied in getExamlistAgain, so
        // appending amounts to a replacement.
        examListData.addAll(realList);
        realTestAdapter.notifyDataSetChanged();
        // Both indicators are ended because either gesture may have started the request.
        examListRefresh.endRefreshing();
        examListRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Stops further load-more calls until a reload clears the flag.
        isLoadMore = true;
        examListRefresh.endRefreshing();
        examListRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
        // A failed load-more steps the page back, so the next load-more asks for it again.
        if (examListRefresh.isLoadingMore()) currentPage--;
        examListRefresh.endRefreshing();
        examListRefresh.endLoadingMore();
    }

    @OnClick({R.id.real_classification_layout, R.id.real_sort_layout, R.id.real_filter_layout, R.id.real_topic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.real_classification_layout:
                // Recorded even when the popup does not exist yet, so a later dismissal is matched
                // against category.
                currentClick = 1;
                // The pop exists only once the categories have arrived.
                if (classificationPop == null) break;
                // The arrow turns up only when the popup is not already open, which avoids a
                // second rotation of an arrow that is already up.
                if (!(classificationPop.isShowing())) {
                    startShowArrowAnima(realClassificationImage, realClassificationText);
                }
                classificationPop.showPopupWindow(realExamTitleBottomLine);
                break;
            case R.id.real_sort_layout:
                currentClick = 2;
                if (!(sortPop.isShowing())) {
                    startShowArrowAnima(realSortImage, realSortText);
                }
                sortPop.showPopupWindow(realExamTitleBottomLine);
                break;
            case R.id.real_filter_layout:
                currentClick = 3;
                if (!(filterPop.isShowing())) {
                    startShowArrowAnima(realFilterImage, realFilterText);
                }
                filterPop.showPopupWindow(realExamTitleBottomLine);
                break;
            case R.id.real_topic_back:
                finish();
                break;
        }
    }

    private RealMsgPop realMsgPop;

    /**
     * Built once and shared by all three arrows. It turns 0 to 180 degrees about the view's centre
     * over 450 ms, and fillAfter keeps it turned.
     */
    private void buildShowArrowAnima() {
        if (showArrowAnima != null)
            return;
        showArrowAnima = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(450);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null)
            return;
        // 1 is the value of Animation.RELATIVE_TO_SELF, so this pivots on the centre like the show
        // animation and turns 180 back to 0.
        dismissArrowAnima = new RotateAnimation(180, 0, 1, 0.5f, 1, 0.5f);
        dismissArrowAnima.setDuration(450);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    private void startShowArrowAnima(ImageView downArrow, TextView tv) {
        if (downArrow == null)
            return;
        // Clears any running rotation first so the new one starts from its own first frame.
        downArrow.clearAnimation();
        downArrow.startAnimation(showArrowAnima);
        // Blue label and blue arrow mark the open popup until onDismiss turns them back.
        tv.setTextColor(getResources().getColor(R.color.col_3e83e5));
        downArrow.setBackgroundResource(R.drawable.down_arrow_bule);
    }

    private void startDismissArrowAnima(ImageView downArrow) {
        if (downArrow == null)
            return;
        downArrow.clearAnimation();
        downArrow.startAnimation(dismissArrowAnima);
    }

    /**
     * 选择分类的回调
     */
    @Override
    public void onSubjectItemClick(int courseId, String subjectName) {
        // Only the sort label is reset; currentOrder and currentYear carry over into the new
        // request.
        subjectId = String.valueOf(courseId);
        realSortText.setText(getResources().getString(R.string.sort));
        currentPage = 1;
        getExamlistAgain();
    }

    /**
     * 排序条件的回调
     */
    @Override
    public void onSortClick(int sortState) {
        // Case 1 clears the order. A sortState outside 1 to 4 keeps the previous order but still
        // reloads from page 1.
        switch (sortState) {
            case 1:
                realSortText.setText(getResources().getString(R.string.sort1));
                currentOrder = null;
                break;
            case 2:
                realSortText.setText(getResources().getString(R.string.sort5));
                currentOrder = Constant.REALBYTIME_LOW;
                break;
            case 3:
                realSortText.setText(getResources().getString(R.string.sort4));
                currentOrder = Constant.REALBYPRICE_LOW;
                break;
            case 4:
                realSortText.setText(getResources().getString(R.string.sort3));
                currentOrder = Constant.REALBYPRICE;
                break;
        }
        currentPage = 1;
        getExamlistAgain();
    }

    /**
     * Delivered on the main thread because the reload touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(Message message) {
        switch (message.what) {
            // Any Message posted with what UPDATE_COURSE_DETAIL reloads the list from page 1 with
            // the current conditions.
            case Constant.UPDATE_COURSE_DETAIL:
                currentPage = 1;
                getExamlistAgain();
                break;
        }
    }

    /**
     * 根据条件重新获取列表数据
     */
    private void getExamlistAgain() {
        // Clearing before the request makes the response replace the rows instead of adding to
        // them. The new list may again load more pages than the one it replaces.
        if (examListData != null)
            examListData.clear();
        isLoadMore = false;
        getListData();
    }

    /**
     * 获取列表数据
     */
    public void getListData() {
        // The page goes as text. currentOrder and currentYear may be null, which means no order
        // and all years.
        examRealTopicPresenter.getExamListData(String.valueOf(currentPage), currentOrder, subjectId, currentYear);
    }

    /**
     * 选择年份的回调
     */
    @Override
    public void onFilterOKClick(String selectYear) {
        // The all-courses label and an empty string both clear the year filter. Anything else,
        // such as a chosen year, is sent as it is.
        if (selectYear.equals(getResources().getString(R.string.all_course))) {
            currentYear = null;
        } else if (TextUtils.isEmpty(selectYear)) {
            currentYear = null;
        } else {
            currentYear = selectYear;
        }
        currentPage = 1;
        getExamlistAgain();
    }

    @Override
    public void showVocationData(ClassifyBean vocationalEntity) {
        // A new popup replaces any earlier one each time categories arrive. The "examreal"
        // argument is passed to the popup as it is.
        classificationPop = new ClassificationPop(this, vocationalEntity.getEntity(), "examreal");
        classificationPop.setOnDismissListener(onDismissListener);
        classificationPop.setOnSubjectItemClickListener(this);
    }

    @Override
    public void showTrueExam(CreateCustomExamEntity entity) {
        // paperId was stored when 开始做题 was tapped and travels with the created exam.
        ExamBeginAcitivity.start(this, entity.getEntity(), paperId);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        getExamlistAgain();
        // Already false after getExamlistAgain, so this repeats the reset.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to start loading more. For example, with
        // page 3 shown a pull asks for page 4, and if that fails showDataError steps back to 3.
        if (isLoadMore)
            return false;
        currentPage++;
        getListData();
        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When localUserId equals Constant.USERDEFAULTID, any row button opens LoginActivity with
        // bundleHere instead of acting.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            // The row is fetched by position from the adapter's data, the same list as
            // examListData.
            ExamListEntity.EntityBean.ListBean listBean = (ExamListEntity.EntityBean.ListBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.open_member:
                    startActivity(OpenMemberActivity.class);
                    break;
                case R.id.exam_now_in:
                    paperId = listBean.getId();
                    mPresenter.startTrueExam(String.valueOf(listBean.getId()));
                    break;
                case R.id.buy_now:
                    // The choice depends on the button's visible text: 立即报名 goes to the order
                    // screen with the paper id and the exam order type, and any other text places
                    // a free order directly.
                    Button button = (Button) adapter.getViewByPosition(realTopicRecyclerView, position, R.id.buy_now);
                    if (button.getText().toString().equals("立即报名")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constant.EXAM_TRUE_ID, listBean.getId());
                        bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_EXAM);
                        startActivity(SubmitOrderActivity.class, bundle);
                    } else {
                        String payType = listBean.getExamBuyStatus().getPayType();
                        int id1 = listBean.getId();
                        String orderExam = Constant.ORDER_EXAM;
                        int classId = 1;
                        // The third argument is built as id, order type and class id joined by
                        // hyphens. For example, paper 42 gives 42-ORDER_EXAM-1 with ORDER_EXAM's
                        // value, and the last argument is always "APP".
                        mPresenter.createFreeOrder(String.valueOf(listBean.getExamBuyStatus().getRecordId()), payType, id1 + "-" + orderExam + "-" + classId, "APP");
                    }
                    break;
            }
        }
    }

    /**
     * 免费考试参加成功
     *
     * @param message
     */
    @Override
    public void freeJoinSuccess(String message) {
        showShortToast(message);
        // Reloads from page 1 so the joined paper shows its new status.
        currentPage = 1;
        getExamlistAgain();
        isLoadMore = false;
    }

    @Override
    public void unRegisterSomething() {
        // Unregisters only while registered, which mirrors the check in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
