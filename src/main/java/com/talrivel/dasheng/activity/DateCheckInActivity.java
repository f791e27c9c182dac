/*
 * Shows a month calendar of the user's sign-ins, the sign-in counts and a button to sign in for
 * today. Data arrives through presenter callbacks in a fixed chain. getData asks for the current
 * month's records, and getSignInSuccess marks each record's date, rebuilds the calendar and then
 * requests the running total. getAccumulativeSuccess shows the total and requests today's status,
 * and getDataRecordSuccess sets the button label, asking for a silent sign-in when today is not
 * yet recorded. A sign-in reported through signIn shows a dialog and restarts the chain, while
 * markData and currentDate are shared between the callbacks and the calendar listeners.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.DateCheckInActivityContract;
import com.talrivel.dasheng.entity.DataCheckSignInEntity;
import com.talrivel.dasheng.entity.DateCheckIChectEntity;
import com.talrivel.dasheng.entity.DateCheckSaveSingInEntity;
import com.talrivel.dasheng.entity.DateCheckTotalEntity;
import com.talrivel.dasheng.presenter.DateCheckInActivityPresenter;
import com.talrivel.dasheng.util.TimeUtils;
import com.talrivel.dasheng.widget.CheckInCustomDayView;
import com.talrivel.dasheng.widget.CheckInDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class DateCheckInActivity extends BaseActivity<DateCheckInActivityPresenter, DataCheckSignInEntity> implements DateCheckInActivityContract.View {

    LinearLayout checkInDaysTitleBack;
    TextView checkInDaysCounts;
    TextView checkInDaysAllRecord;
    TextView checkInDaysDate;
    MonthPager checkInDaysCalendarView;
    TextView checkInDaysCheckIn;
    TextView checkInDaysNoScroll;

    /**
     * Created and stored by getPresenter; initView and every request use this field, so
     * getPresenter must have run before initView.
     */
    private DateCheckInActivityPresenter dateCheckInActivityPresenter;
    /**
     * Keys are dates from TimeUtils.getDataCheckInTime, each with the value "0"; the map is
     * cleared only in initData, so a reload after signing in adds to it and a repeated date
     * overwrites its own key.
     */
    private HashMap<String, String> markData;//标记数据
    private PopupWindow popupWindow;
    private CalendarDate currentDate;//当前日期
    // 每次滑动，viewpager中最新和最旧的两个itemview都会被destroy，因此总共会存在三个itemview，该类是一个存储类，
    // 这三个itemview的位置区别如下：0左边，1中间，2右边
    private ArrayList<Calendar> currentCalendars = new ArrayList<>(); //当前的itemview
    /**
     * Updated in onPageSelected; starts at the pager's current-month index.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;    // 当前页
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.checkIn_days_stateView);
    }

    @Override
    protected void initView() {
        dateCheckInActivityPresenter.attachView(this, this);

        // Back stays disabled until getSignInSuccess or showDataError re-enables it once the
        // month's records have loaded or failed to load.
        checkInDaysTitleBack.setEnabled(false);
    }

    @Override
    protected void initData() {
        getData();
        // Reuses the map if it already exists, so re-running initData starts with no marks.
        if (markData == null) {
            markData = new HashMap<>();
        } else {
            markData.clear();
        }
    }

    private void getData() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String year = String.valueOf(calendar.get(java.util.Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March (2) is sent as "3"; year and month go to the
        // presenter as plain decimal strings.
        String month = String.valueOf(calendar.get(java.util.Calendar.MONTH) + 1);
        dateCheckInActivityPresenter.getDataSignIn(year, month);
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public DateCheckInActivityPresenter getPresenter() {
        dateCheckInActivityPresenter = new DateCheckInActivityPresenter(this);
        return dateCheckInActivityPresenter;
    }

    @Override
    public void showDataSuccess(DataCheckSignInEntity datas) {

    }

    /**
     * 初始化选择控件
     */
    private void initCanlendar() {
        checkInDaysCalendarView.setViewheight(370);
        initCurrentDate();
        initCalendarView();
    }

    /**
     * 初始化calendarview
     */
    private void initCalendarView() {
        // The listener must exist before the adapter is built, because the adapter receives it in
        // its constructor.
        initCanlendarListener();
        // 控件的左右滑动事件，点击选择某一天事件均由onSelectDateListener接口回调事件出来
        CheckInCustomDayView dayView = new CheckInCustomDayView(this, R.layout.custom_day_check_in);
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendayType.MONTH,
                dayView
        );
        initMonthPager();

    }

    /**
     * 控件的左右滑动事件，点击选择某一天事件均由onSelectDateListener接口回调事件出来
     */
    private void initCanlendarListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上个月，1表示下个月
                checkInDaysCalendarView.selectOtherMonth(offset);
            }
        };
    }

    /**
     * 刷新MonthPager 操作日期方法
     *
     * @param date
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
    }

    private void initCurrentDate() {
        currentDate = new CalendarDate();
        checkInDaysDate.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
    }

    private void initMonthPager() {
        /**
         * viewpager首次加载的位置为当前月份item
         */
        checkInDaysCalendarView.setAdapter(calendarAdapter);
        checkInDaysCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Fades neighbouring months: alpha is the square root of one minus the distance from
        // centre, so position 0 gives 1, ±0.75 gives 0.5, and ±1 or farther gives 0.
        checkInDaysCalendarView.setPageTransformer(false, (page, position) -> {
            page.setAlpha((float) Math.sqrt(Math.max(0, 1 - Math.abs(position))));
        });
        checkInDaysCalendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                // Re-reads the adapter's pagers on every selection and takes the position modulo
                // their count, so with three pagers position 1000 maps to index 1.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                }
            }
        });
    }


    @Override
    public void showDataError(String errorMessage) {
        // Re-enables back so the user can leave after a failed load.
        checkInDaysTitleBack.setEnabled(true);
        showShortToast(errorMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_check_in;
    }

    public void onViewClicked(View view) {
        // Back finishes the activity, and the check-in view sends a request only while its label
        // is not "已签到". The no-scroll view is also routed here but matches no case, so its clicks
        // do nothing.
        switch (view.getId()) {
            case R.id.checkIn_days_title_back:
                finish();
                break;
            case R.id.checkIn_days_checkIn:
                if (!checkInDaysCheckIn.getText().toString().trim().equals("已签到")) {
                    dateCheckInActivityPresenter.checkIn();
                }
                break;
        }
    }

    @Override
    public void signIn(DateCheckSaveSingInEntity saveCheckInEntity) {
        // Labels the button first so a later tap in onViewClicked no longer sends a request.
        checkInDaysCheckIn.setText("已签到");
        CheckInDialog dialog = new CheckInDialog();
        dialog.setInfo(saveCheckInEntity.getEntity().getScore(), saveCheckInEntity.getEntity().getDay());
        // After the dialog is shown, getData restarts the whole load chain so the calendar and
        // totals are fetched again.
        dialog.show(getSupportFragmentManager(), "CheckInDialog");

        //重新获取当前月份数据
        getData();
    }

    @Override
    public void getSignInSuccess(DataCheckSignInEntity checkInRecordEntity) {
        /**
         * 获取该页面数据成功
         * 首先调用累计接口，成功后，再调用今天是否签到接口。
         */

        dateCheckInActivityPresenter.getDataAccumulative();

        // Back is re-enabled here although the total and today's status are still pending.
        checkInDaysTitleBack.setEnabled(true);
        if (checkInRecordEntity.getEntity() != null) {
            // The count is the number of records in the list, not of distinct dates; a null list
            // leaves both the count and the marks unchanged.
            checkInDaysCounts.setText(String.valueOf(checkInRecordEntity.getEntity().size()));
            for (int i = 0; i < checkInRecordEntity.getEntity().size(); i++) {

                String dataCheckInTime = TimeUtils.getDataCheckInTime(checkInRecordEntity.getEntity().get(i).getSignDate());
                markData.put(dataCheckInTime, "0");
            }
        }
        // The calendar and its adapter are rebuilt on every successful load, so the marks can only
        // be attached after initCanlendar has created the new adapter.
        initCanlendar();
        calendarAdapter.setMarkData(markData);
        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAccumulativeSuccess(DateCheckTotalEntity checkTotalEntity) {
        /**
         * 调用累计接口成功后，调用获取今天是否签到接口
         */
        if (checkTotalEntity.isSuccess()) {
            // Runs only on a successful response; otherwise the chain stops here and today's
            // status is never requested.
            checkInDaysAllRecord.setText("累计签到" + checkTotalEntity.getEntity() + "天");
            dateCheckInActivityPresenter.getDataRecord();
        }
    }

    @Override
    public void getDataRecordSuccess(DateCheckIChectEntity isCheckInEntity) {

        // A failed status response counts as not signed in: the button shows "签到" and the
        // presenter is asked to sign in silently.
        if (isCheckInEntity.isSuccess()) {
            checkInDaysCheckIn.setText("已签到");
        } else {
            //未签到，再调用一次签到接口签到
            checkInDaysCheckIn.setText("签到");
            dateCheckInActivityPresenter.checkInSilently();
        }
    }
}
