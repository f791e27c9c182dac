/*
 * Shows one reply as a list header and pages through its child replies below it, with
 * pull-to-refresh and load-more. Page 1 replaces the list and later pages append to it. Three
 * fields coordinate paging: currentPage, isLoadMore, which blocks further load-more, and
 * loadingMore. Tapping the header's comment icon or a nickname opens a bottom dialog whose text
 * goes to the presenter's comment call. A successful comment reloads page 1. The presenter must be
 * the instance created in getPresenter, since every request goes through that field.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.AllReplayAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.AllReplyContract;
import com.talrivel.dasheng.entity.AllReplyEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.presenter.AllReplyPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.SeriousEdit;

import java.util.ArrayList;

public class AllReplyActivity extends BaseActivity<AllReplyPresenter, AllReplyEntity> implements AllReplyContract.View, View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, AllReplayAdapter.OnNickNameClickListener {
    @BindView(R.id.all_reply_recylcerView)
    RecyclerView allReplyRecylcerView;
    @BindView(R.id.all_reply_refresh)
    BGARefreshLayout allReplyRefresh;
    private AllReplayAdapter allReplayAdapter;
    /**
     * One-based page number sent with each request; refresh and a posted comment reset it to 1.
     */
    private int currentPage = 1;
    private View headView;
    /**
     * 头像
     */
    private SimpleDraweeView headAvatar;
    /**
     * 姓名
     */
    private TextView headName;
    /**
     * 日期
     */
    private TextView headDate;
    /**
     * 内容
     */
    private TextView headContent;
    /**
     * 评论
     */
    private ImageView headComment;
    private int replyId;
    private int questionId;
    private String questionName;
    private String replyDate;
    private String avatarUrl;
    private String questionContent;
    private ArrayList<AllReplyEntity.EntityBean.ListBean> childReplyList;
    /**
     * While true, load-more returns false without a request; applyResult sets it, and a refresh or
     * a successful comment clears it.
     */
    private boolean isLoadMore;
    /**
     * True from a load-more until its answer. Only then does an error step currentPage back;
     * comment errors arrive through showDataError too.
     */
    private boolean loadingMore;
    private AllReplyPresenter allReplyPresenter;
    private int toUserId;
    private BGAMeiTuanRefreshViewHolder refreshHolder;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.all_reply_refresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_reply;
    }

    @Override
    public void applyResult() {
        // Blocks further load-more and stops both refresh animations, leaving the list as it is.
        isLoadMore = true;
        loadingMore = false;
        allReplyRefresh.endLoadingMore();
        allReplyRefresh.endRefreshing();
    }

    @Override
    protected void reloadActivity() {
        // Requests whatever page currentPage holds, not necessarily page 1.
        allReplyPresenter.getChildReplyListByReplyId(String.valueOf(replyId), String.valueOf(currentPage));
    }

    @Override
    public AllReplyPresenter getPresenter() {
        // Creates the presenter and stores it in the field that initView and every request use.
        return allReplyPresenter = new AllReplyPresenter(this);
    }

    @Override
    protected void initView() {
        allReplyPresenter.attachView(this, this);
        // Missing integer extras become -1 and are still sent to the presenter as "-1".
        replyId = getIntent().getIntExtra(Constant.TARGET_REPLY_ID, -1);
        questionId = getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1);
        toUserId = getIntent().getIntExtra(Constant.TO_USER_ID, -1);
        questionName = getIntent().getStringExtra(Constant.USER_NAME_KEY);
        replyDate = getIntent().getStringExtra(Constant.REPLY_DATE);
        avatarUrl = getIntent().getStringExtra(Constant.AVATAR_URL);
        questionContent = getIntent().getStringExtra(Constant.QUESTION_CONTENT);
        // The header must exist before the adapter is built, because addHeaderView below takes
        // headView.
        initHead();
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        allReplyRefresh.setRefreshViewHolder(refreshHolder);
        allReplyRefresh.setDelegate(this);
        allReplyRecylcerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The same list instance is handed to the adapter, which then owns its contents through
        // setNewData and addData.
        if (childReplyList == null) {
            childReplyList = new ArrayList<>();
        }
        allReplayAdapter = new AllReplayAdapter(R.layout.item_all_reply, childReplyList);
        allReplayAdapter.addHeaderView(headView);
        allReplayAdapter.setOnNickNameClickListener(this);
        allReplyRecylcerView.setAdapter(allReplayAdapter);
    }

    @Override
    public void setAdapter() {
    }

    private void initHead() {
        getHeaderView();
    }

    private void getHeaderView() {
        headView = getLayoutInflater().inflate(R.layout.head_all_reply, null, false);
        headAvatar = (SimpleDraweeView) headView.findViewById(R.id.all_replay_avatar_simg);
        headName = (TextView) headView.findViewById(R.id.all_reply_name);
        headDate = (TextView) headView.findViewById(R.id.all_reply_date);
        headContent = (TextView) headView.findViewById(R.id.all_reply_content);
        headComment = (ImageView) headView.findViewById(R.id.all_replay_comment);
        headComment.setOnClickListener(this);
        headName.setText(questionName);
        headDate.setText(replyDate);
        // An empty or missing avatar URL falls back to the bundled default avatar drawable.
        if (!TextUtils.isEmpty(avatarUrl)) {
            headAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, avatarUrl));
        } else {
            headAvatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        }
        headContent.setText(questionContent);
    }

    @Override
    protected void initData() {
        // The loading view shows only on this first request; later requests rely on the refresh
        // layout's own indicators.
        showLoadingView();
        allReplyPresenter.getChildReplyListByReplyId(String.valueOf(replyId), String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(AllReplyEntity datas) {
        // Example: a refresh sets page 1 and the list is replaced; a load-more moving from 1 to 2
        // appends page 2 after the existing items.
        if (currentPage == 1) {
            allReplayAdapter.setNewData(datas.getEntity().getList());
        } else {
            allReplayAdapter.addData(datas.getEntity().getList());
        }
        loadingMore = false;
        allReplyRefresh.endLoadingMore();
        allReplyRefresh.endRefreshing();
    }

    @Override
    public void showDataError(String errorMessage) {
        // Example: load-more moves from page 2 to page 3 and fails, so currentPage returns to 2
        // and the next load-more asks for 3 again. Refresh or comment errors leave the page
        // unchanged.
        if (loadingMore && currentPage > 1) {
            currentPage -= 1;
        }
        loadingMore = false;
        showShortToast(errorMessage);
        allReplyRefresh.endLoadingMore();
        allReplyRefresh.endRefreshing();
    }

    @OnClick(R.id.all_reply_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onClick(View v) {
        // The header icon replies to the question author: the name and user id come from the
        // launching Intent.
        showCommentDialog(questionName, replyId, toUserId);
    }

    @Override
    public void onNickNameClick(String nickName, int id) {
        // Either nickname replies to the tapped user, but the parent stays this screen's replyId,
        // so the new comment lands in this thread.
        showCommentDialog(nickName, replyId, id);

    }

    @Override
    public void onToNickNameClick(String nickName, int id) {
        showCommentDialog(nickName, replyId, id);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The page is reset before the request so the result replaces the list instead of
        // appending.
        currentPage = 1;
        allReplyPresenter.getChildReplyListByReplyId(String.valueOf(replyId), String.valueOf(currentPage));
        isLoadMore = false;
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false stops the layout from entering its loading-more state, so no request is
        // sent.
        if (isLoadMore) {
            return false;
        }
        // The page is advanced before the request; showDataError steps it back if the request
        // fails.
        currentPage += 1;
        loadingMore = true;
        allReplyPresenter.getChildReplyListByReplyId(String.valueOf(replyId), String.valueOf(currentPage));
        return true;
    }

    private void showCommentDialog(String name, int parentId, int toUserId) {
        NiceDialog.init()
                .setLayoutId(R.layout.course_commit_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final SeriousEdit view = holder.getView(R.id.edit_input);
                        final Button button = holder.getView(R.id.send_cotense);
                        final TextView text_count = holder.getView(R.id.text_count);
                        LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                        // With outside-cancel disabled below, tapping this layout is how the
                        // dialog is closed without sending.
                        linearLayout.setOnClickListener(view1 -> {
                            dialog.dismiss();
                        });
                        if (!TextUtils.isEmpty(name)) {
                            view.setHint("回复:" + name);
                        }
                        view.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Shows the remaining characters: with 5 typed it shows
                                // MAX_INPUT_COUNT − 5. Send is enabled from one character on,
                                // disabled when the box is empty, and at the limit a toast
                                // appears.
                                int count = Constant.MAX_INPUT_COUNT - editable.length();
                                text_count.setText(String.valueOf(count));
                                if (count == 0) {
                                    showShortToast(getResources().getString(R.string.over_flow_max_input));
                                } else if (count < Constant.MAX_INPUT_COUNT) {
                                    button.setEnabled(true);
                                } else if (count == Constant.MAX_INPUT_COUNT) {
                                    button.setEnabled(false);
                                }
                            }
                        });
                        button.setOnClickListener(view1 -> {
                            // Blank or whitespace-only text only shows a toast; trimmed text is
                            // sent. Both paths dismiss the dialog.
                            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                                showShortToast("请输入评论内容！");
                            } else {
                                allReplyPresenter.comment(String.valueOf(questionId), view.getText().toString().trim(), String.valueOf(parentId),String.valueOf(toUserId));
                            }
                            dialog.dismiss();
                        });
                        // The keyboard request is posted so it runs after the edit field is
                        // attached and can take input.
                        view.post(() -> {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.showSoftInput(view, 0);
                        });
                    }
                })
                .setShowBottom(true)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 在这里通知成功，刷新界面
     */
    @Override
    public void showCommentSuccess(PublicEntity publicEntity) {
        // The list is reloaded from page 1 so the new comment appears, and load-more is unblocked.
        currentPage = 1;
        allReplyPresenter.getChildReplyListByReplyId(String.valueOf(replyId), String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public void unRegisterSomething() {
        refreshHolder = null;
    }
}
