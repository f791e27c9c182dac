/*
 * Shows a paged, pull-to-refresh list of messages with an edit mode for selecting and deleting
 * them. The presenter fetches pages by number, sent as a string, and answers through
 * showDataSuccess, showDataError or applyResult. currentPage is shared state that refresh,
 * load-more and those callbacks all read and change. Page 1 replaces the adapter's data and later
 * pages are appended. Tapping an unread item marks it read locally before the presenter is asked
 * to change its status, and the edit bar picks the checked items that DeletePop confirms for
 * removal.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.MyMsgAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.MyMsgContract;
import com.talrivel.dasheng.entity.MsgEntity;
import com.talrivel.dasheng.presenter.MyMsgPresenter;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.widget.DeletePop;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的信息
 */

public class MyMsgActivity extends BaseActivity<MyMsgPresenter, MsgEntity> implements MyMsgContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These are assigned by the generated view binding from the layout, so they stay
     * package-visible and are null again after unbind.
     */
    ImageView registerTitleBack;
    TextView msgEditBtn;
    RecyclerView msgRecyclerView;
    BGARefreshLayout msgRefresh;
    CheckBox msgCkb;
    RelativeLayout msgAllBtn;
    RelativeLayout msgDel;
    LinearLayout msgBotoom;
    private MyMsgPresenter myMsgPresenter;
    /**
     * Page number last requested; load-more raises it before the request and a failed load-more
     * lowers it back.
     */
    private int currentPage = 1;
    private MyMsgAdapter myMsgAdapter;
    private ArrayList<MsgEntity.EntityBean.ListBean> mMsgDatas;
    /**
     * When true, load-more is refused until a pull-down refresh sets it back to false.
     */
    private boolean isLoadMore;
    private BGAMeiTuanRefreshViewHolder refreshHolder;

    @Override
    public MyMsgPresenter getPresenter() {
        // The field is set only here, so initView, initData and reloadActivity rely on this having
        // run first.
        myMsgPresenter = new MyMsgPresenter(this);
        return myMsgPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.msg_state_view);
    }

    /**
     * Refetches whatever page currentPage holds, not necessarily page 1.
     */
    @Override
    protected void reloadActivity() {
        //重新加载
        myMsgPresenter.getMsgList(currentPage + "");
    }

    @Override
    protected void initView() {
        myMsgPresenter.attachView(this, this);
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        msgRefresh.setRefreshViewHolder(refreshHolder);
        msgRefresh.setDelegate(this);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //当还没数据时，不能点击
        msgEditBtn.setEnabled(false);
    }

    @Override
    public void setAdapter() {

    }


    @Override
    protected void initData() {
        if (mMsgDatas == null) {
            mMsgDatas = new ArrayList<>();
        }
        myMsgAdapter = new MyMsgAdapter(R.layout.item_my_msg, mMsgDatas);
        myMsgAdapter.setOnItemClickListener(this);
        myMsgAdapter.setOnItemChildClickListener(this);
        msgRecyclerView.setAdapter(myMsgAdapter);
        myMsgPresenter.getMsgList(currentPage + "");
    }

    @Override
    public void showDataSuccess(MsgEntity datas) {
        // Re-enables the edit button that initView disabled, once any page arrives.
        msgEditBtn.setEnabled(true);
        List<MsgEntity.EntityBean.ListBean> datums = datas.getEntity().getList();
        // Example: a refresh sets currentPage to 1, so the result replaces the list; a load-more
        // from page 1 sets it to 2, so the result is appended after the first page.
        if (currentPage == 1) {
            myMsgAdapter.setNewData(datums);
        } else {
            myMsgAdapter.addData(datums);
        }
        msgRefresh.endRefreshing();
        msgRefresh.endLoadingMore();
    }

    /**
     * Resets to page 1, leaves edit mode and refetches the first page; isLoadMore is set to true,
     * so load-more stays off until the next pull-down refresh.
     */
    @Override
    public void applyResult() {
        isLoadMore = true;
        msgRefresh.endRefreshing();
        msgRefresh.endLoadingMore();
        currentPage = 1;
        if (mMsgDatas != null) {
            mMsgDatas.clear();
        }
        msgBotoom.setVisibility(View.GONE);
        myMsgAdapter.setCkVisable(false);
        myMsgPresenter.getMsgList(currentPage + "");
    }

    @Override
    public void showDataError(String errorMessage) {
        // errorMessage must not be null. "no_msg" hides the edit button for good, "update_list"
        // only redraws, and any other message undoes the page advance of a load-more. Both
        // indicators are ended in every case.
        if (errorMessage.equals("no_msg")) {
            msgEditBtn.setVisibility(View.GONE);
            currentPage = 1;
            if (mMsgDatas != null) {
                // Clears the adapter's own list rather than mMsgDatas, and the
                // notifyDataSetChanged below redraws it empty.
                myMsgAdapter.getData().clear();
            }
            msgBotoom.setVisibility(View.GONE);
            myMsgAdapter.setCkVisable(false);
            myMsgAdapter.notifyDataSetChanged();//更新adapter
        } else if (errorMessage.equals("update_list")) {
            myMsgAdapter.notifyDataSetChanged();//更新adapter
        } else if (msgRefresh.isLoadingMore() && currentPage > 1) {
            // Example: a load-more of page 3 fails, currentPage drops back to 2, and the next
            // load-more asks for page 3 again.
            currentPage--;
        }
        msgRefresh.endRefreshing();
        msgRefresh.endLoadingMore();
    }

    @Override
    public void unRegisterSomething() {
        refreshHolder = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_title_back:
                finish();
                break;
            case R.id.msg_edit_btn:
                // Edit mode is toggled by the bottom bar's visibility. Leaving it hides the
                // checkboxes; entering it shows them and resets both the select-all box and the
                // adapter's all-flag to unchecked.
                if (msgBotoom.getVisibility() == View.VISIBLE) {
                    msgBotoom.setVisibility(View.GONE);
                    myMsgAdapter.setCkVisable(false);
                    myMsgAdapter.notifyDataSetChanged();
                } else if (msgBotoom.getVisibility() == View.GONE) {
                    msgBotoom.setVisibility(View.VISIBLE);
                    msgCkb.setChecked(false);
                    myMsgAdapter.setIsAll(false);
                    myMsgAdapter.setCkVisable(true);
                    myMsgAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.msg_all_btn:
                // The checkbox is flipped from its current state and the adapter's all-flag
                // follows it, so the two stay in step.
                if (msgCkb.isChecked()) {
                    msgCkb.setChecked(false);
                    myMsgAdapter.setIsAll(false);
                    myMsgAdapter.isFirstOnly(false);
                    myMsgAdapter.notifyDataSetChanged();
                } else {
                    msgCkb.setChecked(true);
                    myMsgAdapter.setIsAll(true);
                    myMsgAdapter.isFirstOnly(false);
                    myMsgAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.msg_del:
                DeletePop pop = new DeletePop(this);
                pop.showPopupWindow();
                // The checked items are read when the user confirms, not when the pop-up opens.
                pop.setOnConfirmClickListener(() -> {
                    String checkedItem = myMsgAdapter.getCheckedItem();
                    myMsgPresenter.removeMsg(checkedItem);
                });
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The page is set to 1 before the request so that showDataSuccess replaces the list rather
        // than appending to it.
        currentPage = 1;
        myMsgPresenter.getMsgList(1 + "");
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load-more started; true means a request
        // for the next page has been sent.
        if (isLoadMore) {
            return false;
        }
        currentPage++;
        myMsgPresenter.getMsgList(currentPage + "");
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MsgEntity.EntityBean.ListBean item = (MsgEntity.EntityBean.ListBean) adapter.getItem(position);
        // Only items with status 1 react, and the status becomes -1 at once, so a second tap sends
        // nothing. The adapter's read mark and redraw happen before the presenter call.
        if (item.getStatus() == 1) {
            item.setStatus(-1);
            myMsgAdapter.setPosRead(position, true);
            myMsgAdapter.notifyDataSetChanged();
            myMsgPresenter.changeMsgStatus(item.getId() + "", item.getUserId() + "");
        }
    }
}
