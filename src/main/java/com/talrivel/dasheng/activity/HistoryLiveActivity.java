/*
 * Shows a calendar and a paged list of live sessions for the selected day, loaded through
 * HistoryLiveListPresenter. The start date comes from the Year, Month and Day extras; picking a
 * day or reloading clears the list and requests page 1, while scrolling to the end requests the
 * next page. Results are appended in showDataSuccess, and applyResult ends load-more. Tapping an
 * item acts on its play status: enter the live room, reserve, or report that it has ended.
 */
package com.talrivel.dasheng.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.HistoryLiveAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.HistoryLiveListContract;
import com.talrivel.dasheng.entity.FreeLiveEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.HistoryLiveListPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

public class HistoryLiveActivity extends BaseActivity<HistoryLiveListPresenter, FreeLiveEntity> implements HistoryLiveListContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.history_recyclerview)
    RecyclerView historyRecyclerview;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    private HistoryLiveListPresenter presenter;
    private HistoryLiveAdapter adapter;
    /**
     * One-based page number: reset to 1 on a date change or reload and incremented on each
     * load-more.
     */
    private int currentPage = 1;
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    public HistoryLiveListPresenter getPresenter() {
        // Creates a new presenter on every call and keeps it in the field; initData attaches this
        // view to it.
        presenter = new HistoryLiveListPresenter(this);
        return presenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.history_state_view);

    }

    @Override
    protected void reloadActivity() {
        adapter.getData().clear();
        currentPage = 1;
        // The presenter takes its arguments in year, day, month, page order, so the day comes
        // before the month here and in every other call.
        presenter.getHistoryList(String.valueOf(mYear), String.valueOf(mDay), String.valueOf(mMonth), String.valueOf(currentPage));

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the layout extends under a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        presenter.attachView(this, this);
        adapter = new HistoryLiveAdapter(R.layout.item_history_live, null);
        historyRecyclerview.setHasFixedSize(true);
        historyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(() -> {
            currentPage++;
            presenter.getHistoryList(String.valueOf(mYear), String.valueOf(mDay), String.valueOf(mMonth), String.valueOf(currentPage));
        }, historyRecyclerview);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        adapter.setEmptyView(View.inflate(this, R.layout.base_empty, null));
        historyRecyclerview.setAdapter(adapter);

        // Missing extras default to 0, and the calendar scrolls to whatever date results.
        mYear = getIntent().getIntExtra("Year", 0);
        mDay = getIntent().getIntExtra("Day", 0);
        mMonth = getIntent().getIntExtra("Month", 0);

        calendarView.scrollToCalendar(mYear, mMonth, mDay);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                mYear = calendar.getYear();
                mMonth = calendar.getMonth();
                mDay = calendar.getDay();
                // Clears the old day's items first so the new day's results are not appended after
                // them.
                adapter.getData().clear();
                currentPage = 1;
                presenter.getHistoryList(String.valueOf(mYear), String.valueOf(mDay), String.valueOf(mMonth), String.valueOf(currentPage));
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(FreeLiveEntity data) {
        adapter.addData(data.getEntity().getList());
        // Load-more is marked complete only when one was in progress, so a first-page load leaves
        // the adapter's state alone.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void applyResult() {
        // Marks load-more ended when a request is in progress, so the adapter stops asking for
        // further pages.
        if (adapter.isLoading()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_live;
    }

    @Override
    public void showReservationSuccess(PublicEntity publicEntity) {
        showShortToast(publicEntity.getMessage());
        // Reloads the list from page 1 so the reserved item shows its new state.
        reloadActivity();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FreeLiveEntity.EntityBean.ListBean listBean = (FreeLiveEntity.EntityBean.ListBean) adapter.getItem(position);
        // Status 1 enters the room only for reserved users, status 2 reserves through the
        // presenter unless already reserved, status 3 shows "已结束" only when replay is 1; any other
        // status does nothing.
        switch (listBean.getPlayStatus()) {
            case 1:
                //直播中，判断是否预约
                if (listBean.isReservation()) {
                    String userName = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                    enterLiveRoom(listBean.getRoomId(), listBean.getStudentCode(), TextUtils.isEmpty(userName) ? "Android用户" : userName, listBean.getLiveAccount());
                } else {
                    ToastUtil.show("对不起，您没有预约无法观看", Toast.LENGTH_SHORT);
                }
                break;
            case 2:
                //预告，判断是否预约
                if (listBean.isReservation()) {
                    showShortToast("已报名，等待直播开始");
                } else {
                    presenter.reservation(String.valueOf(listBean.getId()));
                }
                break;
            case 3:
                //结束，判断是否有回放
                if (listBean.getReplay() == 1) {

                    showShortToast("已结束");
                }
        }
    }

    @OnClick(R.id.iv_close_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 进入直播间
     */
    private void enterLiveRoom(String token, String liveId, String nickName, String liveAccountId) {

        // Shows the loading view.
        showLoadingView();
    }
}
