/*
 * Lists membership plans in a vertical list, lets the user pick one, and starts order submission
 * for the picked plan. The presenter's queryUserMemberList result arrives in showDataSuccess,
 * which swaps the adapter's data or shows an empty state. Item taps mark a single plan as checked
 * and store its id in memberId, which the open_now click then reads. An EventBus message can also
 * close the screen from elsewhere.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.MemberListAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.MyMemberContract;
import com.talrivel.dasheng.entity.UserMemberBuyRecord;
import com.talrivel.dasheng.entity.UserMemberEntity;
import com.talrivel.dasheng.entity.UserMemberListEntity;
import com.talrivel.dasheng.presenter.MyMemberPresenter;
import com.talrivel.dasheng.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通会员
 */
public class OpenMemberActivity extends BaseActivity<MyMemberPresenter,UserMemberListEntity> implements MyMemberContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * These three views are assigned by OpenMemberActivity_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerView memberListRecyclerView;
    Button open_now;
    RelativeLayout no_record;
    private MemberListAdapter memberListAdapter;
    /**
     * Backing list for the adapter. It is replaced by the server list on success, so the
     * check-clearing loop in onItemClick walks the same items the adapter shows.
     */
    private List<UserMemberListEntity.EntityBean> mMemberDatas;
    private MyMemberPresenter myMemberPresenter;
    /**
     * Id of the chosen plan; 0 means nothing is chosen yet, which blocks the open_now action.
     */
    private int memberId;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.member_stateView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void reloadActivity() {
        // Re-queries the list without showing the loading view first, unlike initData.
        myMemberPresenter.queryUserMemberList();

    }

    @Override
    public MyMemberPresenter getPresenter() {
        // Stores the presenter as well as returning it, because initView, initData and
        // reloadActivity reach it through myMemberPresenter.
        return myMemberPresenter = new MyMemberPresenter(this);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initView() {
        // Relies on getPresenter having already filled myMemberPresenter; otherwise this throws
        // NullPointerException.
        myMemberPresenter.attachView(this,this);
        memberListRecyclerView.setLayoutManager(new LinearLayoutManager(OpenMemberActivity.this, LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list so the adapter is never given null before the first result
        // arrives.
        if (mMemberDatas == null) {
            mMemberDatas = new ArrayList<>();
        }
        memberListAdapter = new MemberListAdapter(R.layout.item_member_list, mMemberDatas);
        memberListAdapter.setOnItemClickListener(this);
        memberListRecyclerView.setAdapter(memberListAdapter);
    }


    /**
     * Any EventBus Message with what == UPDATE_COURSE_DETAIL closes this screen. Other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAgain(Message msg) {
        if (msg.what == Constant.UPDATE_COURSE_DETAIL) {
            finish();
        }
    }

    @Override
    protected void initData() {
        showLoadingView();
        myMemberPresenter.queryUserMemberList();

    }

    @Override
    public void showIsMember(UserMemberEntity userMemberEntity) {

    }

    @Override
    public void showDataSuccess(UserMemberListEntity datas) {
        // An empty result hides both the list and the open_now button, so no plan can be ordered,
        // and the no_record view shows instead.
        if (datas.getEntity().size() == 0) {
            no_record.setVisibility(View.VISIBLE);
            memberListRecyclerView.setVisibility(View.GONE);
            open_now.setVisibility(View.GONE);
        } else {
            no_record.setVisibility(View.GONE);
            memberListRecyclerView.setVisibility(View.VISIBLE);
            open_now.setVisibility(View.VISIBLE);
            // Keeps the field pointing at the same list that is handed to the adapter.
            mMemberDatas = datas.getEntity();
            memberListAdapter.setNewData(datas.getEntity());
        }
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void userMemberBuyRecordResult(UserMemberBuyRecord userMemberListEntity) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_list_back:
                finish();
                break;
            case R.id.open_now:
                // Tapping open_now before picking an item leaves memberId at 0 and only shows the
                // toast. After picking a plan with id 5, SubmitOrderActivity gets the member order
                // type and 5.
                if (memberId != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_MEMBER);
                    bundle.putInt(Constant.MEMBER_ID_KEY, memberId);
                    startActivity(SubmitOrderActivity.class, bundle);
                } else {
                    showShortToast("请选择要开通的会员");
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every flag first so that only one plan is shown as checked at a time.
        for (UserMemberListEntity.EntityBean memberData : mMemberDatas) {
            memberData.setCheck(false);
        }
        UserMemberListEntity.EntityBean item = (UserMemberListEntity.EntityBean) adapter.getItem(position);
        memberId = item.getId();
        item.setCheck(true);
        // A full refresh is needed because the previously checked row may be anywhere in the list.
        adapter.notifyDataSetChanged();
    }
}
