/*
 * Shows the user's play history as a paged, pull-to-refresh list and opens the matching exam
 * report, course detail or live screen when a button inside a row is tapped. The presenter fetches
 * a page by its number, passed as a string, and reports back through showDataSuccess or
 * showDataError. The shared page field decides whether a result replaces or extends the adapter's
 * data. The refresh delegate resets page to 1 or advances it, and a failure steps it back.
 * initData needs the presenter from getPresenter and the view fields filled in by
 * MyPlayHisToryAct_ViewBinding before it runs, because it uses both at once.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.MyPlayHistoryAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.MyPlayHistoryContract;
import com.talrivel.dasheng.entity.MyPlayHistoryEntity;
import com.talrivel.dasheng.main.ClassroomLiveDetailActivity;
import com.talrivel.dasheng.main.LiveDetailNewAct;
import com.talrivel.dasheng.presenter.MyPlayHistoryPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;

/**
 * Implements the contract's View so the presenter can hand fetched pages and errors back to this
 * screen.
 */
public class MyPlayHisToryAct extends BaseActivity<MyPlayHistoryPresenter, MyPlayHistoryEntity> implements MyPlayHistoryContract.View {

    private MyPlayHistoryAdapter adapter;
    private MyPlayHistoryPresenter presenter;
    /**
     * One-based number of the last page requested. Reset to 1 on pull-to-refresh, raised by one on
     * load-more, and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Package-private so MyPlayHisToryAct_ViewBinding can assign these views directly.
     */
    ImageView toolbarPublicBack;
    TextView toolbarPublicTitle;
    RecyclerView recPlau;
    BGARefreshLayout courseListRefresh;
    RelativeLayout courseListStateView;
    LinearLayout llLiveListActivity;

    @Override
    public MyPlayHistoryPresenter getPresenter() {
        // Creates a new presenter on every call and keeps it in the field that initData and the
        // refresh delegate use.
        presenter = new MyPlayHistoryPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_paly_history;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.course_list_stateView);
    }

    @Override
    protected void initData() {
        // The view must be attached before the first getDataList call so results can reach
        // showDataSuccess and showDataError.
        presenter.attachView(this,this);
        toolbarPublicTitle.setText("学习记录");
        recPlau.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recPlau.setNestedScrollingEnabled(false);
        adapter = new MyPlayHistoryAdapter(R.layout.item_my_play_history);
        recPlau.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A position with no item gives null, and the row click is then ignored.
                MyPlayHistoryEntity.EntityBean.ListBean bean = (MyPlayHistoryEntity.EntityBean.ListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // A bundle is only created on the branches that go on to start another screen.
                Bundle bundle = null;
                switch (view.getId()) {
                    case R.id.goto_exam:
                        // A passed record opens the exam report with the practice id, time and
                        // score, or shows an error toast when it has no course or catalog. Any
                        // other record opens the course detail, or shows an error toast when it
                        // has no course.
                        if (bean.isPass()) {
                            if (bean.getBuyCourse() == null || bean.getCourseCatalog() == null) {
                                ToastUtil.show("记录数据异常", Toast.LENGTH_SHORT);
                                break;
                            }
                            bundle = new Bundle();
                            bundle.putString("examRecordId", bean.getPracticeId());
                            bundle.putString("examTime", bean.getUpdateTime());
                            bundle.putString("scorePercent", bean.getScorePercent());
                            bundle.putInt(Constant.COURSEID, bean.getBuyCourse().getId());
                            bundle.putString(Constant.COURSE_TYPE_KEY, bean.getBuyCourse().getCourseTypeKey());
                            bundle.putString(Constant.COURSE_IMG_KEY, bean.getBuyCourse().getImageMap().getMobileUrlMap().getLarge());
                            bundle.putString(Constant.COURSE_NAME, bean.getBuyCourse().getCourseName());
                            bundle.putInt("catalogId", bean.getCourseCatalog().getId());
                            if (bean.getDurationMap() != null) {
                                // The duration map holds hours, minutes and seconds as numeric
                                // strings, which are summed into milliseconds. For example, H "1",
                                // M "2", S "3" gives 3,600,000 + 120,000 + 3,000 = 3,723,000.
                                long hours = Long.parseLong(bean.getDurationMap().getH());
                                long mins = Long.parseLong(bean.getDurationMap().getM());
                                long secs = Long.parseLong(bean.getDurationMap().getS());
                                // hTimess is a field, not a local, so each click overwrites the
                                // value left by the previous click.
                                hTimess = hours * 60 * 60 * 1000 + mins * 60 * 1000 + secs * 1000;

                            } else {
                                hTimess = 0;
                            }
                            // With no duration map the screen receives 0 as the play-history time.
                            bundle.putLong(Constant.COURSE_PLAY_HISTORY_TIME, hTimess);
                            startActivity(CourseExamReportActivity.class, bundle);
                        } else {
                            // Unlike the passed branch, only the bought course is checked here
                            // before its catalog id is read.
                            if (bean.getBuyCourse() != null) {
                                bundle = new Bundle();
                                bundle.putInt(Constant.COURSEID, bean.getBuyCourse().getId());
                                bundle.putString(Constant.COURSE_TYPE_KEY, bean.getBuyCourse().getCourseTypeKey());
                                bundle.putString(Constant.COURSE_IMG_KEY, bean.getBuyCourse().getImageMap().getMobileUrlMap().getLarge());
                                bundle.putString(Constant.COURSE_NAME, bean.getBuyCourse().getCourseName());
                                bundle.putInt("catalogId", bean.getCourseCatalog().getId());
                                if (bean.getDurationMap() != null) {
                                    long hours = Long.parseLong(bean.getDurationMap().getH());
                                    long mins = Long.parseLong(bean.getDurationMap().getM());
                                    long secs = Long.parseLong(bean.getDurationMap().getS());
                                    hTimess = hours * 60 * 60 * 1000 + mins * 60 * 1000 + secs * 1000;

                                } else {
                                    hTimess = 0;
                                }
                                bundle.putLong(Constant.COURSE_PLAY_HISTORY_TIME, hTimess);
                                startActivity(CourseDetailActivity.class, bundle);
                            } else {
                                ToastUtil.show("记录数据异常", Toast.LENGTH_SHORT);
                            }
                        }
                        break;
                    case R.id.toStudy:
                        // The study button needs a bought course. It then picks the target screen
                        // from the course type key.
                        if (bean.getBuyCourse() != null) {
                            bundle = new Bundle();
                            bundle.putInt(Constant.COURSEID, bean.getBuyCourse().getId());
                            bundle.putString(Constant.COURSE_TYPE_KEY, bean.getBuyCourse().getCourseTypeKey());
                            bundle.putString(Constant.COURSE_IMG_KEY, bean.getBuyCourse().getImageMap().getMobileUrlMap().getLarge());
                            bundle.putString(Constant.COURSE_NAME, bean.getBuyCourse().getCourseName());
                            bundle.putInt("catalogId", bean.getCourseCatalog().getId());
                            if (bean.getDurationMap() != null) {
                                long hours = Long.parseLong(bean.getDurationMap().getH());
                                long mins = Long.parseLong(bean.getDurationMap().getM());
                                long secs = Long.parseLong(bean.getDurationMap().getS());
                                hTimess = hours * 60 * 60 * 1000 + mins * 60 * 1000 + secs * 1000;

                            } else {
                                hTimess = 0;
                            }
                            bundle.putLong(Constant.COURSE_PLAY_HISTORY_TIME, hTimess);
                            // A switch on a String compares with equals. Only "VIDEO", "LIVE" and
                            // "SMALL" start a screen, and any other key does nothing.
                            switch (bean.getBuyCourse().getCourseTypeKey()) {
                                case "VIDEO":
                                    startActivity(CourseDetailActivity.class, bundle);
                                    break;
                                case "LIVE":
                                    startActivity(LiveDetailNewAct.class, bundle);
                                    break;
                                case "SMALL":
                                    startActivity(ClassroomLiveDetailActivity.class, bundle);
                                    break;
                            }

                        } else {
                            ToastUtil.show("记录数据异常", Toast.LENGTH_SHORT);
                        }
                        break;
                }
            }
        });
        /**
         * 刷新
         */
        BGAMeiTuanRefreshViewHolder holder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(holder);
        courseListRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Going back to page 1 makes showDataSuccess replace the list instead of appending
                // to it.
                page = 1;
                presenter.getDataList(String.valueOf(page));
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The presenter's isLoad flag says whether another page may exist. Returning false
                // tells BGARefreshLayout not to start a load-more, so page stays unchanged.
                if (presenter.isLoad) {
                    page += 1;
                    presenter.getDataList(String.valueOf(page));
                } else {
                    // 加载完毕
                    return false;
                }
                // Returning true keeps the load-more footer showing until showDataSuccess or
                // showDataError calls endLoadingMore.
                return true;
            }
        });
        // First load of page 1 when the screen opens.
        presenter.getDataList(String.valueOf(page));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(MyPlayHistoryEntity datas) {
        // Page 1 replaces the adapter's data, and later pages are appended. After one load-more,
        // page is 2, so its list is added below the first.
        if (page == 1) {
            adapter.setNewData(datas.getEntity().getList());
        } else {
            adapter.addData(datas.getEntity().getList());
        }
        // Both end calls run on every result because this method cannot tell a refresh from a
        // load-more.
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        // Stepping back lets the next load-more ask for the same page again. Page 1 is never
        // lowered below 1.
        if (page > 1) {
            page -= 1;
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    /**
     * Last resume position computed in the click handler, in milliseconds.
     */
    private long hTimess;

    /**
     * Called by the binding's debounced listener on the toolbar back button.
     */
    public void onViewClicked() {
        finish();
    }
}
