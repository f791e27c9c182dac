/*
 * Membership screen that shows whether the user holds a current membership and lists their
 * membership purchase records in a paged BGARefreshLayout. initData, reloadActivity and an
 * UPDATE_COURSE_DETAIL bus message each reset currentPage to 1. Each then requests both the status
 * (queryMyMember, answered in showIsMember) and the records (userMemberBuyRecord, answered in
 * userMemberBuyRecordResult); pull-down refresh requests only the records. isLoadMore gates
 * load-more, which is refused while it is true. applyResult and an empty first page set it, and
 * each reload and any records result other than an empty first page clear it.
 */
package com.talrivel.dasheng.activity;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.MyMemberAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.MyMemberContract;
import com.talrivel.dasheng.entity.UserMemberBuyRecord;
import com.talrivel.dasheng.entity.UserMemberEntity;
import com.talrivel.dasheng.entity.UserMemberListEntity;
import com.talrivel.dasheng.presenter.MyMemberPresenter;
import com.talrivel.dasheng.util.AppUtils;
import com.talrivel.dasheng.util.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMemberActivity extends BaseActivity<MyMemberPresenter, UserMemberListEntity> implements MyMemberContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    RelativeLayout noOpenLayout;
    ImageView meAvatorSimg;
    TextView memberUserName;
    TextView memberLastTime;
    LinearLayout yesOpenLayout;
    RecyclerView openMemberRecord;
    BGARefreshLayout stateMemberRefresh;
    TextView goonPayMember;
    TextView memberEnd;
    TextView tv1;
    TextView tv2;
    RelativeLayout noRecord;
    /**
     * Both are read from the launching intent in initView, and userName is shown in the member
     * header.
     */
    private String userName, userAvatarUrl;
    private MyMemberAdapter myMemberAdapter;
    /**
     * Page of purchase records last requested; 1 means the adapter's rows are replaced rather than
     * appended.
     */
    private int currentPage = 1;
    private boolean isLoadMore;
    private MyMemberPresenter myMemberPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_member;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.state_member_view);
    }

    @Override
    protected void reloadActivity() {
        currentPage = 1;
        myMemberPresenter.queryMyMember();
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        isLoadMore = false;
    }

    /**
     * 接收消息后更新会员信息
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAgain(Message msg) {
        // Only messages with what == UPDATE_COURSE_DETAIL trigger a reload, and every other
        // Message on the bus is ignored. The reload fetches status and records from page 1.
        if (msg.what == Constant.UPDATE_COURSE_DETAIL) {
            currentPage = 1;
            myMemberPresenter.queryMyMember();
            myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
            isLoadMore = false;
        }
    }

    @Override
    public MyMemberPresenter getPresenter() {
        // Stores the presenter in the field as well; initView attaches the view to it and every
        // request goes through it, so this must run first.
        myMemberPresenter = new MyMemberPresenter(this);
        return myMemberPresenter;
    }

    @Override
    protected void initView() {
        myMemberPresenter.attachView(this, MyMemberActivity.this);
        userName = getIntent().getStringExtra(Constant.USER_NAME_KEY);
        userAvatarUrl = getIntent().getStringExtra(Constant.USER_HEAD_URL);

        stateMemberRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        stateMemberRefresh.setDelegate(this);

        openMemberRecord.setHasFixedSize(true);
        openMemberRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        myMemberAdapter = new MyMemberAdapter(R.layout.item_my_member_layout);
        openMemberRecord.setAdapter(myMemberAdapter);
    }

    @Override
    public void showIsMember(UserMemberEntity userMemberEntity) {
        // A null entity means there is no membership record, so the not-opened panel shows with
        // the invitation texts.
        if (userMemberEntity.getEntity() != null) {
            UserMemberEntity.EntityBean entity = userMemberEntity.getEntity();
            //会员功能是否已关闭
            if (!userMemberEntity.getSealSwitch().equals("1")) {
                //当前时间在会员有效期内则显示会员信息
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The current time, formatted as "yyyy-MM-dd HH:mm:ss", is passed to
                // AppUtils.isInDate together with the entity's begin and end times.
                String currentDate = simpleDateFormat.format(new Date());
                if (AppUtils.isInDate(currentDate, entity.getBeginTime(), entity.getEndTime())) {
                    yesOpenLayout.setVisibility(View.VISIBLE);
                    noOpenLayout.setVisibility(View.GONE);
                    memberUserName.setText(userName);
                    memberLastTime.setText(userMemberEntity.getEntity().getEndTime());
                    // Inside the date range, a validDay of 0 or less still shows the expiry notice
                    // under the member details, and a positive count hides it.
                    if (userMemberEntity.getEntity().getValidDay() <= 0) {
                        memberEnd.setText("【会员已到期，续费可继续使用哦！】");
                        memberEnd.setVisibility(View.VISIBLE);
                    } else {
                        memberEnd.setVisibility(View.GONE);
                    }
                } else {
                    yesOpenLayout.setVisibility(View.GONE);
                    noOpenLayout.setVisibility(View.VISIBLE);
                    tv1.setText("您还未开通会员");
                    tv2.setText("开通会员可以免费观看会员权限的课程");
                }
            } else {
                yesOpenLayout.setVisibility(View.GONE);
                noOpenLayout.setVisibility(View.VISIBLE);
                tv1.setText("会员功能已关闭");
                tv2.setText("你好，会员功能已关闭，感谢关注，后续请期待");
            }
        } else {
            yesOpenLayout.setVisibility(View.GONE);
            noOpenLayout.setVisibility(View.VISIBLE);
            tv1.setText("您还未开通会员");
            tv2.setText("开通会员可以免费观看会员权限的课程");
        }
    }

    @Override
    public void userMemberBuyRecordResult(UserMemberBuyRecord userMemberListEntity) {
        stateMemberRefresh.endRefreshing();
        stateMemberRefresh.endLoadingMore();
        // Only an empty first page counts as "no records". It hides the list, shows noRecord,
        // turns off pull-down and sets isLoadMore so load-more stays off. An empty later page
        // takes the else branch and appends nothing.
        if (userMemberListEntity.getEntity().getList().isEmpty() && currentPage == 1) {
            stateMemberRefresh.setPullDownRefreshEnable(false);
            isLoadMore = true;
            showDiyView(R.drawable.diy_account_empty, "没有开通记录哦~~~");
            stateMemberRefresh.setVisibility(View.GONE);
            noRecord.setVisibility(View.VISIBLE);
        } else {
            stateMemberRefresh.setVisibility(View.VISIBLE);
            noRecord.setVisibility(View.GONE);
            stateMemberRefresh.setPullDownRefreshEnable(true);
            isLoadMore = false;
            // Page 1 replaces the adapter's rows and later pages append, so page 1 followed by a
            // load-more of page 2 shows both pages in order.
            if (currentPage == 1) {
                myMemberAdapter.setNewData(userMemberListEntity.getEntity().getList());
            } else {
                myMemberAdapter.addData(userMemberListEntity.getEntity().getList());
            }
        }
    }

    @Override
    protected void initData() {
        showLoadingView();
        currentPage = 1;
        myMemberPresenter.queryMyMember();
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public void applyResult() {
        // After applyResult, load-more is refused until a reload, a pull-down refresh or another
        // records result clears the flag.
        isLoadMore = true;
        stateMemberRefresh.endRefreshing();
        stateMemberRefresh.endLoadingMore();
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(UserMemberListEntity datas) {

    }

    @Override
    public void showEmptyView(String msg) {
        super.showEmptyView(msg);
    }

    @Override
    public void showDataError(String errorMessage) {
        // "record_null" is handled on its own: it shows the not-opened panel instead of a toast.
        if (errorMessage.equals("record_null")) {
            yesOpenLayout.setVisibility(View.GONE);
            noOpenLayout.setVisibility(View.VISIBLE);
        } else {
            showShortToast(errorMessage);
        }
        stateMemberRefresh.endRefreshing();
        stateMemberRefresh.endLoadingMore();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_list_back:
                finish();
                break;
            case R.id.open_now:
            // Both "open now" and "continue paying" lead to OpenMemberActivity.
            case R.id.goon_pay_member:
                startActivity(OpenMemberActivity.class);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        // Pull-down refresh reloads only the records, not the membership status.
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // currentPage rises only when a request is sent, so a refused load-more leaves it
        // unchanged.
        if (isLoadMore) {
            return false;
        }
        currentPage += 1;
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        return true;
    }
}
