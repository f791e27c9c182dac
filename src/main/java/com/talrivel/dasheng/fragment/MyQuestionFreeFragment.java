/*
 * Shows a paged, pull-to-refresh list of the user's questions of one type, and opens a question's
 * detail screen on tap. getPresenter creates the presenter and keeps it. initView reads the
 * question type from the arguments. initData attaches the view, wires the refresh layout and
 * adapter, and requests page 1. The refresh and load-more callbacks move currentPage and ask the
 * presenter again; showDataSuccess then replaces the list for page 1 or appends for later pages,
 * and stops both indicators. The presenter's isLoad flag decides whether another page may be
 * requested.
 */
package com.talrivel.dasheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.QuestionDetailActivity;
import com.talrivel.dasheng.adapter.MyQuestionAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.MyQuestionContract;
import com.talrivel.dasheng.entity.MyQuestionEntity;
import com.talrivel.dasheng.presenter.MyQuestionPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionFreeFragment extends BaseFragment<MyQuestionPresenter, MyQuestionEntity> implements MyQuestionContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.my_question_refresh)
    BGARefreshLayout myQuestionRefresh;
    @BindView(R.id.my_question_recyclerView)
    RecyclerView myQuestionRecyclerView;
    /**
     * Page sent to the presenter, counting from 1. showDataSuccess reads it to choose between
     * replacing and appending, so it must be set before each request.
     */
    private int currentPage = 1;
    /**
     * Read from the arguments in initView and sent, as a string, with every request.
     */
    private int questionType;
    private MyQuestionPresenter myQuestionPresenter;
    private MyQuestionAdapter myQuestionAdapter;
    /**
     * Created once in initData and handed to the adapter. Its null check marks whether the first
     * load has already been started.
     */
    private ArrayList<MyQuestionEntity.EntityBean.ListBean> mQuestionDatas;

    /**
     * Sets no arguments, so the caller must attach a Bundle with Constant.QUESTION_TYPE before the
     * view is set up; with no arguments, getArguments() returns null and initView fails.
     */
    public static MyQuestionFreeFragment getInstance() {
        return new MyQuestionFreeFragment();
    }

    @Override
    protected void doRetry() {
        // Repeats the request with the page and type as they now stand.
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public MyQuestionPresenter getPresenter() {
        // Kept in a field because attachView and every later request go through this same
        // instance.
        myQuestionPresenter = new MyQuestionPresenter(getActivity());
        return myQuestionPresenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_question;
    }

    @Override
    protected int injectTarget() {
        return R.id.my_question_refresh;
    }

    @Override
    protected void initView() {
        // getInt yields 0 when the key is absent.
        questionType = getArguments().getInt(Constant.QUESTION_TYPE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Relies on myQuestionPresenter having been assigned by getPresenter, the only place it is
        // set.
        myQuestionPresenter.attachView(this, getActivity());
        myQuestionRefresh.setDelegate(this);
        myQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // These null checks let initData run again on the same instance without restarting the
        // first load or rebuilding the adapter, so the pages already loaded stay in the list.
        if (mQuestionDatas == null) {
            mQuestionDatas = new ArrayList<>();
            showLoadingView();
            myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
        }
        if (myQuestionAdapter == null) {
            BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
            myQuestionRefresh.setRefreshViewHolder(refreshViewHolder);
            myQuestionAdapter = new MyQuestionAdapter(R.layout.item_my_question, mQuestionDatas);
        }

        myQuestionAdapter.setOnItemClickListener(this);
        myQuestionAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        myQuestionAdapter.isFirstOnly(false);

        myQuestionRecyclerView.setAdapter(myQuestionAdapter);
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void showDataSuccess(MyQuestionEntity datas) {
        List<MyQuestionEntity.EntityBean.ListBean> list = datas.getEntity().getList();
        // Example: after a refresh currentPage is 1 and the list is replaced; after one load-more
        // it is 2 and the new rows are appended.
        if (currentPage == 1) {
            myQuestionAdapter.setNewData(list);
        } else {
            myQuestionAdapter.addData(list);
        }
        // Both indicators are stopped because this one callback answers either gesture.
        myQuestionRefresh.endRefreshing();
        myQuestionRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        myQuestionRefresh.endRefreshing();
        myQuestionRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes showDataSuccess replace the list rather than append to it.
        currentPage = 1;
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no loading has started. Otherwise the page
        // advances before the request, so the response is appended; for example, from page 2 the
        // request goes out for page 3.
        if (myQuestionPresenter.isLoad) {
            currentPage += 1;
            myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage), String.valueOf(questionType));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts every clicked item to ListBean; its id goes to QuestionDetailActivity under
        // Constant.QUESTIONID_KEY.
        int questionId = ((MyQuestionEntity.EntityBean.ListBean) adapter.getItem(position)).getId();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.QUESTIONID_KEY, questionId);
        startActivity(QuestionDetailActivity.class, bundle);
    }
}
