/*
 * Shows a paged course list that the user narrows by search text, subject, sort entry, type and
 * year filters, and teacher, and opens a course's detail screen on tap. Every query goes through
 * getList, which reads the filter fields held on the activity, so each handler first updates those
 * fields, usually resets currentPage to 1, and then reloads. The presenter answers through the
 * View callbacks: showFiltrate and showClassify build the sort and classification popups,
 * showDataSuccess replaces or appends rows by page, and showDataError and applyResult close the
 * refresh indicators. currentClick records which header popup was opened, so the shared dismiss
 * listener restores the right arrow and label.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.CourseListAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.CourseListContract;
import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.entity.ClassifyBean;
import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.entity.FiltrateBean;
import com.talrivel.dasheng.entity.TeacherList;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
import com.talrivel.dasheng.presenter.CourseListPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.ClassificationPop;
import com.talrivel.dasheng.widget.FilterPop;
import com.talrivel.dasheng.widget.SortPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CourseListActivity extends BaseActivity<CourseListPresenter, CourseListEntity> implements CourseListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, FilterPop.OnFilterOKClickListener, SortPop.OnItemClickListener, ClassificationPop.OnSubjectItemClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.courseList_title_back)
    ImageView courseListTitleBack;
    @BindView(R.id.courseList_recyclerView)
    RecyclerView courseListRecyclerView;
    @BindView(R.id.courseList_refresh)
    BGARefreshLayout courseListRefresh;
    /**
     * Set only by getPresenter; initView and every load use it, so it must exist before initView
     * runs.
     */
    private CourseListPresenter courseListPresenter;
    @BindView(R.id.classification_text)
    TextView classificationText;
    @BindView(R.id.classification_image)
    ImageView classificationImage;
    @BindView(R.id.classification_layout)
    LinearLayout classificationLayout;
    @BindView(R.id.sort_text)
    TextView sortText;
    @BindView(R.id.sort_image)
    ImageView sortImage;
    @BindView(R.id.filter_text)
    TextView filterText;
    @BindView(R.id.filter_image)
    ImageView filterImage;
    @BindView(R.id.sort_layout)
    LinearLayout sortLayout;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.classification_title)
    LinearLayout classificationTitle;
    @BindView(R.id.courseList_title_bottom_line)
    TextView courseListTitleBottomLine;
    private RotateAnimation showArrowAnima;
    private RotateAnimation dismissArrowAnima;
    /**
     * Which header popup was last opened: 0 none, 1 classification, 2 sort, 3 filter; read by
     * onDismissListener.
     */
    private int currentClick = 0;
    /**
     * courseId comes from the intent and feeds the filter and vocation requests, while subjectId
     * is the value getList sends and is changed by a subject pick.
     */
    private int courseId;
    private int subjectId;
    private String subjectName;
    private String courseTypeKey;
    private String currentYear;
    private String orderType;
    private List<FiltrateBean.EntityBean> entityBeanList;
    private List<ClassifyBean.EntityBean> beanList = new ArrayList<>();
    private FilterPop filterPop;
    private SortPop sortPop;
    private CourseListAdapter courseListAdapter;
    private ClassificationPop classificationPop;
    /**
     * Set by applyResult to stop further load-more requests; cleared only by a search or a
     * pull-to-refresh.
     */
    private boolean isLoadMore;
    private Bundle bundle;
    @BindView(R.id.courseList_subjectName)
    TextView courseTitleName;
    private View footView;
    @BindView(R.id.search_course)
    EditText searchCourse;
    private String searchName;
    private int currentPage = 1;//当前分页页面

    /**
     * 0 means no teacher filter; a nonzero id from onActivityResult switches getList to the
     * teacher query.
     */
    private int teacherId;
    private int position;
    private int sortPosition;
    @Override
    protected View injectTarget() {
        return findViewById(R.id.course_list_stateView);
    }

    @Override
    protected void reloadActivity() {
        getList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    public void getList() {
        // A nonzero teacherId picks the teacher query, which also carries the teacher id and sends
        // sort 0 as an empty string; the plain query sends the sort as a number. An empty search
        // becomes null. For example page 2, sort 0 and teacher 5 give "2" first and "", "5" last.
        if (teacherId != 0) {
            courseListPresenter.getCourseListDataTeacher("" + currentPage, orderType, TextUtils.isEmpty(searchName) ? null : searchName, String.valueOf(subjectId), currentYear, courseTypeKey, sortPosition == 0 ? "" : "" + sortPosition, teacherId + "");
            return;
        }
        courseListPresenter.getCourseListData("" + currentPage, orderType, TextUtils.isEmpty(searchName) ? null : searchName, String.valueOf(subjectId), currentYear, courseTypeKey,"" + sortPosition);

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public CourseListPresenter getPresenter() {
        // Creates the presenter and keeps it in courseListPresenter for initView and getList.
        return courseListPresenter = new CourseListPresenter(this);
    }

    @Override
    protected void initView() {
        // Needs courseListPresenter from getPresenter, the only place that field is assigned.
        courseListPresenter.attachView(this, this);
        showLoadingView();
        buildShowArrowAnima();
        buildDismissArrowAnima();
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(refreshViewHolder);
        courseListRefresh.setDelegate(this);
        courseListRecyclerView.setHasFixedSize(true);
        courseListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchCourse.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key triggers a load; returning false leaves the event unconsumed for
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchName = searchCourse.getText().toString().trim();
                // A new search starts at page 1 and re-enables load-more, so showDataSuccess
                // replaces the rows.
                currentPage = 1;
                isLoadMore = false;
                // Loads through getList, so this query matches the one load-more sends.
                getList();
            }
            return false;
        });

    }

    @Override
    protected void initData() {
        bundle = new Bundle();
        // Both ids default to 0 when the extras are absent; the first load below sends the subject
        // id.
        courseId = getIntent().getIntExtra(Constant.COURSEID, 0);
        subjectId = getIntent().getIntExtra("SUBJECT", 0);
        courseListPresenter.getFiltrate(courseId);
        subjectName = getIntent().getStringExtra(Constant.COURSE_NAME);
        courseTitleName.setText("课程列表");
        getList();
        // Without a vocation map the presenter is asked for vocation data; otherwise the
        // classification popup is built now from beanList.
        if (datasVoactionkey == null) {
            courseListPresenter.getVocationData(courseId);
        } else {
            classificationPop = new ClassificationPop(CourseListActivity.this, beanList, "course");
            classificationPop.setOnDismissListener(onDismissListener);
            classificationPop.setOnSubjectItemClickListener(this);
        }
        filterPop = new FilterPop(this);
        filterPop.setOnDismissListener(onDismissListener);
        filterPop.setOnFilterOKClickListener(this);
        courseListAdapter = new CourseListAdapter(this, R.layout.item_recommend_course);
        courseListAdapter.setOnItemClickListener(this);
        courseListAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        courseListAdapter.isFirstOnly(true);
        courseListRecyclerView.setAdapter(courseListAdapter);
    }

    private HashMap<String, List<VocationNewEntity.chilllBean>> datasVoactionkey;

    @Override
    public void showVocationData(VocationNewEntity vocationalEntity) {
    }

    @Override
    public void showClassify(ClassifyBean classifyBean) {
        // Each arrival replaces beanList and rebuilds the popup with the same dismiss and pick
        // listeners.
        beanList = classifyBean.getEntity();
        classificationPop = new ClassificationPop(CourseListActivity.this, beanList, "course");
        classificationPop.setOnDismissListener(onDismissListener);
        classificationPop.setOnSubjectItemClickListener(this);
    }

    @Override
    public void showFiltrate(FiltrateBean typeBean) {
        entityBeanList = typeBean.getEntity();
        // An entry meaning all items is put first, so real sort entries start at index 1; a null
        // list is handed to SortPop as it is.
        if (entityBeanList != null) {
            entityBeanList.add(0, new FiltrateBean.EntityBean(0, 0, "", "", 0, "全部", 0));
        }
        sortPop = new SortPop(CourseListActivity.this, entityBeanList);
        sortPop.setOnRecyclerViewItemClickListener(this);
        sortPop.setOnDismissListener(onDismissListener);
    }

    @Override
    public void showClassListData(ClassAllEntity classAllEntity) {

    }

    @Override
    public void showDataSuccess(CourseListEntity data) {
        List<CourseListEntity.EntityBean.ListBean> listBeans = data.getEntity().getList();
        // Page 1 replaces the rows and later pages append; both refresh indicators are closed
        // either way.
        if (currentPage == 1) {
            courseListAdapter.setNewData(listBeans);
        } else {
            courseListAdapter.addData(listBeans);
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();

    }

    @Override
    public void applyResult() {
        // Blocks later load-more calls until a search or pull-to-refresh clears the flag.
        isLoadMore = true;
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    private View getFooterView() {
        footView = getLayoutInflater().inflate(R.layout.footview, (ViewGroup) courseListRecyclerView.getParent(), false);
        return footView;
    }

    @Override
    public void showDataError(String errorMessage) {
        // Steps back a failed later page so the next load-more asks for it again: page 3 fails,
        // currentPage becomes 2, and the next load-more raises it to 3.
        if (currentPage > 1) {
            currentPage--;
        }
        ToastUtil.showShort(errorMessage);
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh drops the search text and reloads page 1, keeping the other filters.
        searchName = "";
        searchCourse.setText("");
        getCourseAgain();
        // Re-enables load-more in case applyResult had blocked it.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false without a request while applyResult has blocked paging; otherwise asks for
        // the next page and returns true.
        if (isLoadMore) {
            return false;
        }
        currentPage++;
        getList();
        return true;
    }


    private void buildShowArrowAnima() {
        if (showArrowAnima == null) {
            // Turns the arrow from 0 to 180 degrees about its centre over 450 ms; fill-after keeps
            // it turned when the animation ends. Built once and shared by all three headers.
            showArrowAnima = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            showArrowAnima.setDuration(450);
            showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
            showArrowAnima.setFillAfter(true);
        }

    }

    private void buildDismissArrowAnima() {
        if (dismissArrowAnima == null) {
            // Mirror of the show animation, turning the arrow from 180 back to 0 degrees.
            dismissArrowAnima = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            dismissArrowAnima.setDuration(450);
            dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
            dismissArrowAnima.setFillAfter(true);
        }
    }

    private void startShowArrowAnima(ImageView imageView, TextView textView) {
        if (imageView == null) {
            return;
        }
        // Clears any running rotation so a repeat opening starts from the rest pose. Only the
        // image is null-checked, so textView must be non-null; the label takes the highlight
        // colour and the arrow its alternate drawable.
        imageView.clearAnimation();
        imageView.startAnimation(showArrowAnima);
        textView.setTextColor(getResources().getColor(R.color.col_3e83e5));
        imageView.setBackgroundResource(R.drawable.down_arrow_bule);
    }


    private void startDismissArrowAnima(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.clearAnimation();
        imageView.startAnimation(dismissArrowAnima);

    }

    /**
     * Shared by all three popups, with currentClick choosing the header: onBeforeDismiss turns its
     * arrow back, onDismiss resets its label colour and arrow drawable. With currentClick 0
     * neither step changes anything.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            if (currentClick == 1) {
                startDismissArrowAnima(classificationImage);
            } else if (currentClick == 2) {
                startDismissArrowAnima(sortImage);
            } else if (currentClick == 3) {
                startDismissArrowAnima(filterImage);
            }
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            if (currentClick == 1) {
                classificationText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                classificationImage.setBackgroundResource(R.drawable.down_arrow);
            } else if (currentClick == 2) {
                sortText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                sortImage.setBackgroundResource(R.drawable.down_arrow);
            } else if (currentClick == 3) {
                filterText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                filterImage.setBackgroundResource(R.drawable.down_arrow);
            }
        }
    };


    @OnClick({R.id.courseList_title_back, R.id.classification_layout, R.id.sort_layout, R.id.filter_layout,R.id.teacher_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.courseList_title_back:
                finish();
                break;
            case R.id.classification_layout:
                // The popup only exists once the classification data has arrived
                if (beanList != null && classificationPop != null) {
                    currentClick = 1;
                    // The arrow turns only when the popup is not already showing, so a second tap
                    // does not rotate it again.
                    if (!classificationPop.isShowing()) {
                        startShowArrowAnima(classificationImage, classificationText);
                    }
                    classificationPop.showPopupWindow(courseListTitleBottomLine);
                } else {
                    showShortToast("请检查网络并重试");
                }
                break;
            case R.id.sort_layout:
                // sortPop exists only after showFiltrate has run.
                if (sortPop == null) {
                    showShortToast("请检查网络并重试");
                    break;
                }
                currentClick = 2;
                if (!sortPop.isShowing()) {
                    startShowArrowAnima(sortImage, sortText);
                }
                sortPop.showPopupWindow(courseListTitleBottomLine);
                break;
            case R.id.filter_layout:
                // filterPop is created in initData, unlike the other two popups, which wait for
                // presenter data.
                currentClick = 3;
                if (!filterPop.isShowing()) {
                    startShowArrowAnima(filterImage, filterText);
                }
                filterPop.showPopupWindow(courseListTitleBottomLine);
                break;
            case R.id.teacher_list:
                // Opens the teacher picker with request code 7 and the last returned position; the
                // choice comes back through onActivityResult.
                Intent intent=new Intent(this, TeacherMainActivity.class);
                intent.putExtra("position",position);
                startActivityForResult(intent,7);
                break;
        }


    }

    @Override
    public void unRegisterSomething() {
        // Resets currentClick so a later dismissal restores no header.
        currentClick = 0;
    }


    @Override
    public void onFilterOKClick(String selectType, String selectYear) {
        Log.i("zq", "selectType" + selectType + "-----" + selectYear);
        // Both arguments must be non-null. The all_course label or an empty value clears that
        // filter to null, any other value is kept, and the list then reloads from page 1.
        if (selectType.equals(getResources().getString(R.string.all_course))) {
            courseTypeKey = null;
        } else {
            courseTypeKey = TextUtils.isEmpty(selectType) ? null : selectType;
        }
        if (selectYear.equals(getResources().getString(R.string.all_course))) {
            currentYear = null;
        } else {
            currentYear = TextUtils.isEmpty(selectYear) ? null : selectYear;
        }
        getCourseAgain();
    }

    @Override
    public void onSubjectItemClick(int courseId, String subjectName) {
        // The picked id also replaces courseId, the value the filter and vocation requests were
        // made with.
        this.courseId = courseId;
        // getList sends subjectId, so the chosen subject goes there too
        subjectId = courseId;
        currentPage = 1;
        getList();
    }


    private void getCourseAgain() {
        // Page 1 makes showDataSuccess replace the rows rather than append them.
        currentPage = 1;
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CourseListEntity.EntityBean.ListBean> data = adapter.getData();
        // Live courses open the live screen with only the id under "courseId"; every other type
        // opens the course detail screen with the id, the contain-node type as text, the course
        // type key under COURSE_IMG_KEY, the name and the agreement flag.
        if (data.get(position).getCourseTypeKey().equals("LIVE")){
            Bundle bundle=new Bundle();
            bundle.putInt("courseId", data.get(position).getId());
            startActivity(LiveDetailsActivity.class,bundle);
        }else {
            Bundle bundle=new Bundle();
            bundle.putInt(Constant.COURSEID, data.get(position).getId());
            bundle.putString(Constant.COURSE_TYPE_KEY, data.get(position).getContainNodeType() + "");
            bundle.putString(Constant.COURSE_IMG_KEY, data.get(position).getCourseTypeKey());
            bundle.putString(Constant.COURSE_NAME, data.get(position).getCourseName());
            bundle.putInt(Constant.PROTOCOL_SIGNING,data.get(position).getAddAgreement());
            startActivity(CourseDetailActivity.class, bundle);
        }

    }

    @Override
    public void onAddClassSuccess(AddClassEntity data) {

    }

    @Override
    public void onTeacher(TeacherList teacherList) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 14 is handled, whatever the request code. A teacherId of 0 clears the
        // teacher filter, any other id is kept for every later load. Both branches keep the
        // returned position for the next visit and reload from page 1.
        if (resultCode==14){
            teacherId=data.getIntExtra("teacherId",0);
            if (teacherId==0){
                position=data.getIntExtra("position",0);
                getCourseAgain();

            }else {
                position=data.getIntExtra("position",0);
                getCourseAgain();

            }

        }

    }

    @Override
    public void onClick(int position) {
        // The chosen position is kept and sent by getList as the last query argument, and the
        // list reloads from page 1.
        sortPosition = position;
        getCourseAgain();

    }



}
