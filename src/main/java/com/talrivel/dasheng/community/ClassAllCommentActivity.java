/*
 * Shows one comment with its replies: a header built from intent extras, then a paged reply list
 * filled by ClassCommentPresenter. initData reads the extras, attaches the presenter and asks for
 * page 1; showDataSuccess appends each page, while pull-to-refresh and a successful comment clear
 * the list and reload from page 1. Load-more advances currentPage only while presenter.isMore is
 * true. Replying opens a bottom dialog, aimed either at the header comment or at a tapped reply,
 * and users without a stored id are sent to LoginActivity instead.
 */
package com.talrivel.dasheng.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.adapter.AllCommentAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.ClassCommentContract;
import com.talrivel.dasheng.entity.AllCommentEntity;
import com.talrivel.dasheng.presenter.ClassCommentPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.SeriousEdit;

public class ClassAllCommentActivity extends BaseActivity<ClassCommentPresenter, AllCommentEntity> implements ClassCommentContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    BGARefreshLayout allCommentListRefresh;
    RecyclerView allCommentListView;
    ImageView back;
    private ClassCommentPresenter presenter;
    private AllCommentAdapter adapter;

    /**
     * Read from the extras and passed on every getAllComment call; they stay null when the
     * activity starts without extras.
     */
    private String topicId, targetReplyId;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.all_comment_list_refresh);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public ClassCommentPresenter getPresenter() {
        // Builds a new presenter on each call and stores it in the field that initData and the
        // refresh callbacks use, so those rely on this having run first.
        return (presenter = new ClassCommentPresenter(this));
    }

    @Override
    public void applyResult() {
        // Ends both the refresh and the load-more indicators, whichever one started the request.
        allCommentListRefresh.endRefreshing();
        allCommentListRefresh.endLoadingMore();
    }

    /**
     * Default to 0 when the extras lack these keys, since Bundle.getLong returns 0 for a missing
     * key.
     */
    private long targetId, rootId;
    /**
     * Page numbers start at 1; refresh and a posted comment reset to 1 before reloading.
     */
    private int currentPage = 1;

    @Override
    protected void initData() {
        // Inflated with no parent and attached later as the adapter's header view.
        View headerLayout = LayoutInflater.from(this).inflate(R.layout.all_comment_header_layout, null);
        SimpleDraweeView headerUserIcon = headerLayout.findViewById(R.id.header_user_icon);
        TextView headerUserName = headerLayout.findViewById(R.id.header_user_name);
        ImageView headerReplyComment = headerLayout.findViewById(R.id.header_reply_comment);
        TextView headerCommentDate = headerLayout.findViewById(R.id.header_comment_date);
        TextView headerCommentContent = headerLayout.findViewById(R.id.header_comment_content);

        headerReplyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored user id equal to Constant.USERDEFAULTID means nobody is logged in,
                // which leads to the login screen instead of the dialog.
                if (PreferencesUtils.getInt(ClassAllCommentActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                    NiceDialog.init()
                            .setLayoutId(R.layout.course_commit_layout)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    final SeriousEdit mEditText = holder.getView(R.id.edit_input);
                                    final Button sendContent = holder.getView(R.id.send_cotense);
                                    final TextView textCount = holder.getView(R.id.text_count);
                                    LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                                    // With setOutCancel(false) below, touches outside do not
                                    // cancel the dialog, so tapping this layout is a way to
                                    // dismiss it.
                                    linearLayout.setOnClickListener(v -> dialog.dismiss());
                                    mEditText.addTextChangedListener(new TextWatcher() {

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            // count is the number of characters left; for example,
                                            // three typed characters give MAX_INPUT_COUNT minus 3,
                                            // which is below the limit and enables send, and
                                            // clearing the text gives MAX_INPUT_COUNT and disables
                                            // it. At exactly the limit, count is 0 and only the
                                            // toast shows, so the button keeps its earlier state.
                                            int count = Constant.MAX_INPUT_COUNT - s.length();
                                            textCount.setText(String.valueOf(count));
                                            if (count == 0) {
                                                ToastUtil.show(getResources().getString(R.string.over_flow_max_input), Toast.LENGTH_SHORT);
                                            } else if (count < Constant.MAX_INPUT_COUNT) {
                                                sendContent.setEnabled(true);
                                            } else if (count == Constant.MAX_INPUT_COUNT) {
                                                sendContent.setEnabled(false);
                                            }
                                        }

                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }
                                    });
                                    sendContent.setOnClickListener(v -> {
                                        // Blank or whitespace-only input shows a toast and sends
                                        // nothing; the dialog is dismissed in both cases.
                                        if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                                            ToastUtil.show("请输入评论内容！", Toast.LENGTH_SHORT);
                                        } else {
                                            // Replies to the header comment, using targetId and
                                            // rootId from the extras.
                                            presenter.commentTopic(topicId, targetId, mEditText.getText().toString().trim(), rootId);
                                        }
                                        dialog.dismiss();
                                    });

                                    // Posted so the keyboard request runs from the edit text's
                                    // message queue after the dialog view is set up, not during
                                    // convertView.
                                    mEditText.post(() -> {
                                        InputMethodManager inputManager =
                                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputManager.showSoftInput(mEditText, 0);
                                    });
                                }
                            })
                            .setShowBottom(true)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                } else {
                    startActivity(LoginActivity.class, bundleHere);
                }
            }
        });
        // Without extras, the header stays empty and the ids keep their defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            topicId = bundle.getString(Constant.TOPIC_ID);
            targetReplyId = bundle.getString(Constant.TARGET_REPLY_ID);
            targetId = bundle.getLong("targetId");
            rootId = bundle.getLong("rootId");
            headerUserIcon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, bundle.getString(Constant.USER_HEAD_URL)));
            headerUserName.setText(bundle.getString(Constant.USER_NAME_KEY));
            headerCommentDate.setText(bundle.getString(Constant.TIME_STAMP));
            // The comment text is rendered as HTML, not shown as plain text.
            headerCommentContent.setText(Html.fromHtml(bundle.getString(Constant.TEXT)));
        }
        // Attached before the first getAllComment call below, so results have a view to return to.
        presenter.attachView(ClassAllCommentActivity.this, this);
        allCommentListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllCommentAdapter();
        adapter.addHeaderView(headerLayout);
        allCommentListView.setAdapter(adapter);
        // First request, for page 1; later pages come from onBGARefreshLayoutBeginLoadingMore.
        presenter.getAllComment(topicId, targetReplyId, currentPage);
        back.setOnClickListener(v -> finish());
        allCommentListRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        allCommentListRefresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so the cast picks the tapped reply's
                // entity.
                AllCommentEntity.EntityBean.ListBean listBean = (AllCommentEntity.EntityBean.ListBean) adapter.getData().get(position);
                if (PreferencesUtils.getInt(ClassAllCommentActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                    NiceDialog.init()
                            .setLayoutId(R.layout.course_commit_layout)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    // Same dialog as the header reply; only the target of the send
                                    // differs.
                                    final SeriousEdit mEditText = holder.getView(R.id.edit_input);
                                    final Button sendContent = holder.getView(R.id.send_cotense);
                                    final TextView textCount = holder.getView(R.id.text_count);
                                    LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                                    linearLayout.setOnClickListener(v -> dialog.dismiss());
                                    mEditText.addTextChangedListener(new TextWatcher() {

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            int count = Constant.MAX_INPUT_COUNT - s.length();
                                            textCount.setText(String.valueOf(count));
                                            if (count == 0) {
                                                ToastUtil.show(getResources().getString(R.string.over_flow_max_input), Toast.LENGTH_SHORT);
                                            } else if (count < Constant.MAX_INPUT_COUNT) {
                                                sendContent.setEnabled(true);
                                            } else if (count == Constant.MAX_INPUT_COUNT) {
                                                sendContent.setEnabled(false);
                                            }
                                        }

                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }
                                    });
                                    sendContent.setOnClickListener(v -> {
                                        if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                                            ToastUtil.show("请输入评论内容！", Toast.LENGTH_SHORT);
                                        } else {
                                            // A reply to a listed reply passes that reply's id
                                            // both as the target and as the root.
                                            presenter.commentTopic(topicId, listBean.getId(), mEditText.getText().toString().trim(), listBean.getId());
                                        }
                                        dialog.dismiss();
                                    });

                                    mEditText.post(() -> {
                                        InputMethodManager inputManager =
                                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputManager.showSoftInput(mEditText, 0);
                                    });
                                }
                            })
                            .setShowBottom(true)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                } else {
                    startActivity(LoginActivity.class, bundleHere);
                }
            }
        });
    }

    @Override
    public void showDataSuccess(AllCommentEntity allCommentEntity) {
        // Appends each page's list; the list is replaced only by the clears in refresh and
        // onCommentSuccess.
        adapter.addData(allCommentEntity.getEntity().getList());
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the page-1 request keeps the fresh first page from being appended after
        // stale rows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        presenter.getAllComment(topicId, targetReplyId, currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false when the presenter reports no further pages tells the refresh layout
        // that no load-more started, so currentPage stays put.
        if (presenter.isMore) {
            currentPage++;
            presenter.getAllComment(topicId, targetReplyId, currentPage);
            return true;
        } return false;
    }

    @Override
    public void onCommentSuccess(String content) {
        ToastUtil.showShort(content);
        // After a successful post, the list is rebuilt from page 1 so the new comment appears in
        // order.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        presenter.getAllComment(topicId, targetReplyId, currentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_all_comment;
    }
}
