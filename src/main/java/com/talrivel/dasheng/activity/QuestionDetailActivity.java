/*
 * Shows one Q&A question and its teacher answer in a header above a paged list of comments. It
 * lets the user like the question, comment, reply, ask a follow-up, pay to view the answer, or ask
 * the same teacher a new question. initData reads the question id and requests the detail.
 * showQuestionTeacherData fills the header and, through handleData, picks the free or paid layout
 * from isFree and completeStatus; for a completed question it then requests the attendee list.
 * showAttendData fills the avatar rows and, when allowPayLayout is visible, requests comment page
 * 1, which showQuestionListData sets as the adapter data. currentPage, isLoadMore and the
 * visibility of allowPayLayout together gate pull-down refresh and load-more, and a successful
 * comment or follow-up restarts the whole chain from page one.
 */
package com.talrivel.dasheng.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.QuestionAskjListAdapter;
import com.talrivel.dasheng.adapter.QuestionDetailAdapter;
import com.talrivel.dasheng.adapter.UserAvatarsAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.QuestionDetailContract;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.QuestionAttendEntity;
import com.talrivel.dasheng.entity.QuestionDetailEntity;
import com.talrivel.dasheng.entity.QuestionListEntity;
import com.talrivel.dasheng.entity.QuestionTeacherDetailEntity;
import com.talrivel.dasheng.presenter.QuestionDetailPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.SeriousEdit;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 答疑详情
 */
public class QuestionDetailActivity extends BaseActivity<QuestionDetailPresenter, PublicEntity> implements
        QuestionDetailContract.View, View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate,
        BGANinePhotoLayout.Delegate, QuestionDetailAdapter.CommentClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;  //图片
    @Override
    protected View injectTarget() {
        // Hands the base activity the question_detail_stateView from the layout as its target
        // view; showLoadingView in initData is called before the first request.
        return findViewById(R.id.question_detail_stateView);
    }

    @Override
    protected void reloadActivity() {
        // Re-requests the detail for the current questionId, which restarts the same callback
        // chain as the first load.
        questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
    }

    @Override
    public QuestionDetailPresenter getPresenter() {
        // Assigns the field as well as returning it, so the rest of this class reaches the same
        // presenter through questionDetailPresenter.
        return questionDetailPresenter = new QuestionDetailPresenter(this);
    }

    @BindView(R.id.question_detail_back)
    ImageView questionDetailBack;
    @BindView(R.id.question_detail_like_img)
    ImageView questionDetailLikeImg;
    @BindView(R.id.question_detail_islike)
    TextView questionDetailIslike;
    @BindView(R.id.question_detail_like)
    LinearLayout questionDetailLike;
    @BindView(R.id.question_detail_comment_num)
    TextView questionDetailCommentNum;
    @BindView(R.id.question_detail_comment)
    LinearLayout questionDetailComment;
    @BindView(R.id.question_detail_botoom_btn)
    LinearLayout questionDetailBotoomBtn;
    @BindView(R.id.question_detail_recyclerView)
    RecyclerView questionDetailRecyclerView;
    @BindView(R.id.question_detail_refresh)
    BGARefreshLayout questionDetailRefresh;

    /**
     * Like count cached from the last detail load, so showLikeSuccess can adjust it locally
     * without fetching the detail again.
     */
    private int thumbNum;
    private View headView;
    private SimpleDraweeView userAvatar;
    private TextView userName;
    private TextView userAskTime;
    private SimpleDraweeView teacherAvatar;
    private TextView teacherName;
    private TextView teacherAskTime;
    private TextView yesAsk;
    private TextView noAsk;
    private TextView askBtn;
    private TextView questionDes;
    private BGANinePhotoLayout questionImg;
    private TextView questionListNum;
    private QuestionDetailAdapter questionDetailAdapter;
    private QuestionDetailPresenter questionDetailPresenter;
    /**
     * Id read from the launching intent; it is sent to the presenter as a string and put into
     * outgoing bundles as an int.
     */
    private int questionId;
    /**
     * Comment page last requested; when a list result arrives, 1 means it replaces the adapter
     * data and any higher value means it is appended.
     */
    private int currentPage = 1;
    private TextView askDes;
    private RecyclerView askReplayRecyclerView;
    private RecyclerView teacherPhotoRecyclerView;
    private TextView qusPrice;
    private TextView payOneLook;
    private TextView lookNum;
    private RecyclerView payTeacherPhotoRecyclerView;
    private LinearLayout allowPayLayout;
    private LinearLayout yesAllow;
    private TextView payLookNum;
    private LinearLayout noAllow;
    private QuestionAskjListAdapter questionAskjListAdapter;
    private TextView tvAskHint;
    /**
     * When true, onBGARefreshLayoutBeginLoadingMore refuses to load another page. applyResult sets
     * it; pull-down refresh, unanswered status, comment success and follow-up success clear it.
     */
    private boolean isLoadMore;
    /**
     * Author id of the question from the last completed detail; compared with localUserId to
     * choose the owner view and to decide whether the ask button opens a follow-up or a new
     * question.
     */
    private int netUserId;
    /**
     * 老师的id
     */
    private int teacherId;
    private List<QuestionDetailEntity.LookData.EntityBean> userAvatars;
    /**
     * Image URLs split from the question's comma-separated image string; the list is cleared and
     * refilled on each load rather than replaced.
     */
    private ArrayList<String> questionPhotos;
    /**
     * Holds the last attendee adapter built by showAttendData.
     */
    private UserAvatarsAdapter userAvatarsAdapter;

    @Override
    public void showDataSuccess(PublicEntity datas) {
    }

    @Override
    protected void initView() {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        questionDetailPresenter.attachView(this, this);
        if (userAvatars != null)
            userAvatars = new ArrayList<>();
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        questionDetailRefresh.setRefreshViewHolder(refreshHolder);
        // The delegate routes pull-down into onBGARefreshLayoutBeginRefreshing and pull-up into
        // onBGARefreshLayoutBeginLoadingMore below.
        questionDetailRefresh.setDelegate(this);
        questionDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
    }

    /**
     * Inflates the question header and stores its views in fields, which the detail and attendee
     * callbacks fill later. The activity itself receives clicks on the ask and pay buttons through
     * onClick, which dispatches by view id.
     */
    private View getHeaderView() {
        headView = getLayoutInflater().inflate(R.layout.head_question_detail_one, null, false);
        userAvatar = headView.findViewById(R.id.question_detail_ueser_avatar);
        userName = headView.findViewById(R.id.question_detail_userName);
        userAskTime = headView.findViewById(R.id.question_detail_put_time);
        questionDes = headView.findViewById(R.id.question_detail_describe);
        questionImg = headView.findViewById(R.id.question_detail_nine_photo);
        teacherAvatar = headView.findViewById(R.id.question_detail_teacher_avatar);
        teacherName = headView.findViewById(R.id.question_detail_teacherName);
        teacherAskTime = headView.findViewById(R.id.question_detail_ask_time);
        yesAsk = headView.findViewById(R.id.question_detail_ask_yes);
        noAsk = headView.findViewById(R.id.question_detail_ask_no);
        askBtn = headView.findViewById(R.id.question_detail_ask_btn);
        askBtn.setOnClickListener(this);
        tvAskHint = headView.findViewById(R.id.tv_ask_hint);
        noAllow = headView.findViewById(R.id.question_detail_no_allow_layout);
        yesAllow = headView.findViewById(R.id.question_detail_allow_layout);
        qusPrice = headView.findViewById(R.id.question_detail_price);
        payOneLook= headView.findViewById(R.id.question_detail_pay_ask);
        payOneLook.setOnClickListener(this);
        lookNum = headView.findViewById(R.id.question_detail_total_look_count);
        teacherPhotoRecyclerView = headView.findViewById(R.id.question_detail_teacher_photos_recyclerView);
        teacherPhotoRecyclerView.setHasFixedSize(true);
        // The avatar row overrides canScrollHorizontally to return false, so horizontal drags do
        // not scroll it. setHasFixedSize lets RecyclerView skip relayout of itself when the
        // adapter content changes.
        teacherPhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        allowPayLayout = headView.findViewById(R.id.question_detail_allow_pay_layout);
        askDes = headView.findViewById(R.id.question_detail_ask_describe);
        askReplayRecyclerView = headView.findViewById(R.id.question_detail_replay_recyclerView);
        askReplayRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        payLookNum = headView.findViewById(R.id.question_detail_pay_total_look_count);
        payTeacherPhotoRecyclerView = headView.findViewById(R.id.question_detail_pay_teacher_photos_recyclerView);
        payTeacherPhotoRecyclerView.setHasFixedSize(true);
        // Same fixed, non-scrolling avatar strip for the answered layout; showAttendData decides
        // which of the two rows receives the attendee adapter.
        payTeacherPhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        questionListNum = headView.findViewById(R.id.question_detail_total_question_num);
        return headView;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Falls back to Constant.QUESTIONID_DEFAULT when the intent carries no id, and that value
        // is then used in every request unchanged.
        questionId = intent.getIntExtra(Constant.QUESTIONID_KEY, Constant.QUESTIONID_DEFAULT);
        // Reuses an existing photo list so showQuestionTeacherData can fill it in place.
        if (questionPhotos == null) {
            questionPhotos = new ArrayList<>();
        } else {
            questionPhotos.clear();
        }
        questionDetailAdapter = new QuestionDetailAdapter(R.layout.item_parent_comment);
        // getHeaderView runs here, before the request below, so the header fields exist by the
        // time the detail result is applied.
        questionDetailAdapter.setHeaderView(getHeaderView());
        questionDetailAdapter.setOnItemChildClickListener(this);
        questionDetailAdapter.setOnCommentClickListener(this);
        questionDetailRecyclerView.setAdapter(questionDetailAdapter);
        // Shows the loading state, then starts the chain with the detail request.
        showLoadingView();
        questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void setAdapter() {
    }

    /**
     * 初始化免费答疑界面
     *
     * @param completeStatus
     * @param questionTeacherDetail
     */
    @SuppressLint("SetTextI18n")
    private void initIsFreeLayout(int completeStatus, QuestionTeacherDetailEntity questionTeacherDetail, boolean attender) {
        // Switches on completeStatus: 1 shows the unanswered state, 2 fills in the answer, and any
        // other value changes nothing. The price panel is never shown on this path, and the
        // attender flag is not read.
        switch (completeStatus) {
            // Unanswered: the ask button, reply time and answer panels are cleared, pull-down
            // refresh and the bottom button bar are turned off, and isLoadMore is cleared.
            case 1://未完成
                askBtn.setVisibility(View.GONE);
                teacherAskTime.setText("");
                yesAsk.setVisibility(View.GONE);
                yesAllow.setVisibility(View.GONE);
                noAsk.setVisibility(View.VISIBLE);
                noAllow.setVisibility(View.VISIBLE);
                questionDetailBotoomBtn.setVisibility(View.GONE);
                Log.i("zqrefre", "这里生效:4");
                questionDetailRefresh.setPullDownRefreshEnable(false);
                isLoadMore = false;
                break;
            case 2://完成状态
                teacherAskTime.setText(questionTeacherDetail.getEntity().getReplyTime());
                // Pull-down refresh follows login state here, but the non-owner branch below turns
                // it on again whatever the login state.
                if (localUserId != Constant.USERDEFAULTID) {
                    questionDetailRefresh.setPullDownRefreshEnable(true);
                } else {
                    Log.i("zqrefre", "这里生效: 5");
                    questionDetailRefresh.setPullDownRefreshEnable(false);
                }
                // Follow-up limit: with 0 or 1 entries in qaAddList the ask button is red and
                // enabled, and with 2 or more it turns gray and disabled. The same button serves
                // both follow-ups and new questions.
                if (questionTeacherDetail.getEntity().getQaAddList().size() >= 2) {
                    askBtn.setTextColor(getResources().getColor(R.color.col_989898));
                    askBtn.setBackgroundResource(R.drawable.circle_gray_stroke);
                    askBtn.setEnabled(false);
                } else {
                    askBtn.setTextColor(getResources().getColor(R.color.col_fa574a));
                    askBtn.setBackgroundResource(R.drawable.circle_red_stroke);
                    askBtn.setEnabled(true);
                }
                // Saved for onClick: netUserId decides between follow-up and new question, and
                // teacherId is the target of a new question.
                netUserId = questionTeacherDetail.getEntity().getUserId();
                if (questionTeacherDetail.getEntity().getTeacherMap() != null) {
                    teacherId = questionTeacherDetail.getEntity().getTeacherMap().getId();
                }
                // Owner view: shows the answer as rich text, the follow-up list, counts and the
                // hint, and labels the button as a follow-up. It then requests attendees, and
                // because allowPayLayout is now visible, that result in turn loads the comments.
                if (netUserId == localUserId) {
                    allowPayLayout.setVisibility(View.VISIBLE);
                    askBtn.setText(getResources().getString(R.string.again_qust));
                    tvAskHint.setVisibility(View.VISIBLE);
                    RichText.from(questionTeacherDetail.getEntity().getReplyContext())
                            .autoFix(true).into(askDes);
                    questionAskjListAdapter = new QuestionAskjListAdapter(R.layout.item_question_ask, questionTeacherDetail.getEntity().getQaAddList());
                    askReplayRecyclerView.setAdapter(questionAskjListAdapter);
                    payLookNum.setText(String.valueOf(questionTeacherDetail.getEntity().getAttendNum()));
                    questionListNum.setText(String.valueOf(questionTeacherDetail.getEntity().getReplyNum()));
                    questionDetailCommentNum.setText(String.valueOf(questionTeacherDetail.getEntity().getReplyNum()));
                    questionDetailPresenter.getLookListByQuestionId(String.valueOf(questionId));
                } else {
                    // Non-owner view of a free answer: the button offers a new question only when
                    // a teacher is attached, the unanswered panel is hidden, and the question
                    // count is wrapped in parentheses, e.g. 3 becomes "(3)".
                    if (questionTeacherDetail.getEntity().getTeacherMap() != null) {
                        askBtn.setVisibility(View.VISIBLE);
                        askBtn.setText(getResources().getString(R.string.put_qust));
                    } else {
                        askBtn.setVisibility(View.GONE);
                    }
                    noAllow.setVisibility(View.GONE);
                    allowPayLayout.setVisibility(View.VISIBLE);
                    questionDetailRefresh.setPullDownRefreshEnable(true);
                    RichText.from(questionTeacherDetail.getEntity().getReplyContext())
                            .autoFix(true).into(askDes);
                    questionAskjListAdapter = new QuestionAskjListAdapter(R.layout.item_question_ask, questionTeacherDetail.getEntity().getQaAddList());
                    askReplayRecyclerView.setAdapter(questionAskjListAdapter);
                    payLookNum.setText(String.valueOf(questionTeacherDetail.getEntity().getAttendNum()));
                    questionListNum.setText("(" + questionTeacherDetail.getEntity().getReplyNum() + ")");
                    questionDetailCommentNum.setText(String.valueOf(questionTeacherDetail.getEntity().getReplyNum()));
                    questionDetailPresenter.getLookListByQuestionId(String.valueOf(questionId));
                }
                break;
        }
    }

    /**
     * 初始化答疑问题
     *
     * @param completeStatus
     * @param questionTeacherDetail
     */
    @SuppressLint("SetTextI18n")
    private void initIsCompleteLayout(int completeStatus, QuestionTeacherDetailEntity questionTeacherDetail, boolean attender) {
        // Paid-question counterpart of initIsFreeLayout: status 1 shows the unanswered state, and
        // status 2 shows the answer to the owner and to attenders but a price panel to everyone
        // else. Other statuses change nothing. Unlike the free case, status 1 leaves pull-down
        // refresh as it was.
        switch (completeStatus) {
            case 1:
                askBtn.setVisibility(View.GONE);
                teacherAskTime.setText("");
                yesAsk.setVisibility(View.GONE);
                yesAllow.setVisibility(View.GONE);
                noAsk.setVisibility(View.VISIBLE);
                noAllow.setVisibility(View.VISIBLE);
                questionDetailBotoomBtn.setVisibility(View.GONE);
                Log.i("zqrefre", "这里生效: 1");
                isLoadMore = false;
                break;
            case 2:
                askBtn.setVisibility(View.VISIBLE);
                teacherAskTime.setText(questionTeacherDetail.getEntity().getReplyTime() + "" + "");
                if (localUserId != Constant.USERDEFAULTID) {
                    questionDetailRefresh.setPullDownRefreshEnable(true);
                } else {
                    Log.i("zqrefre", "这里生效: 2");
                    questionDetailRefresh.setPullDownRefreshEnable(false);
                }
                netUserId = questionTeacherDetail.getEntity().getUserId();
                // As in the free layout, `teacherId` keeps its previous value when no teacher map
                // comes back.
                if (questionTeacherDetail.getEntity().getTeacherMap() != null) {
                    teacherId = questionTeacherDetail.getEntity().getTeacherMap().getId();
                }
                // Same two-follow-up limit as in the free layout.
                if (questionTeacherDetail.getEntity().getQaAddList().size() >= 2) {
                    askBtn.setTextColor(getResources().getColor(R.color.col_989898));
                    askBtn.setBackgroundResource(R.drawable.circle_gray_stroke);
                    askBtn.setEnabled(false);
                } else {
                    askBtn.setTextColor(getResources().getColor(R.color.col_fa574a));
                    askBtn.setBackgroundResource(R.drawable.circle_red_stroke);
                    askBtn.setEnabled(true);
                }
                // Owner: hides the price panel and shows the full answer, counts and follow-ups,
                // matching the free owner view.
                if (netUserId == localUserId) {
                    yesAllow.setVisibility(View.GONE);
                    allowPayLayout.setVisibility(View.VISIBLE);
                    askBtn.setText(getResources().getString(R.string.again_qust));
                    tvAskHint.setVisibility(View.VISIBLE);
                    RichText.from(questionTeacherDetail.getEntity().getReplyContext())
                            .autoFix(true).into(askDes);
                    questionAskjListAdapter = new QuestionAskjListAdapter(R.layout.item_question_ask, questionTeacherDetail.getEntity().getQaAddList());
                    askReplayRecyclerView.setAdapter(questionAskjListAdapter);
                    payLookNum.setText(String.valueOf(questionTeacherDetail.getEntity().getAttendNum()));
                    questionListNum.setText(String.valueOf(questionTeacherDetail.getEntity().getReplyNum()));
                    questionDetailCommentNum.setText(String.valueOf(questionTeacherDetail.getEntity().getReplyNum()));
                    questionDetailPresenter.getLookListByQuestionId(String.valueOf(questionId));
                } else {
                    // A user who has paid to attend sees the answer and a new-question button. The
                    // visibility checks only re-show views that an earlier pass hid.
                    if (attender) {
                        yesAllow.setVisibility(View.GONE);
                        if (askBtn.getVisibility() == View.GONE) askBtn.setVisibility(View.VISIBLE);
                        if (allowPayLayout.getVisibility() == View.GONE)
                            allowPayLayout.setVisibility(View.VISIBLE);
                        questionDetailRefresh.setPullDownRefreshEnable(true);
                        askBtn.setText(getResources().getString(R.string.put_qust));
                        RichText.from(questionTeacherDetail.getEntity().getReplyContext())
                                .autoFix(true).into(askDes);
                        questionAskjListAdapter = new QuestionAskjListAdapter(R.layout.item_question_ask, questionTeacherDetail.getEntity().getQaAddList());
                        askReplayRecyclerView.setAdapter(questionAskjListAdapter);
                        payLookNum.setText(String.valueOf(questionTeacherDetail.getEntity().getAttendNum()));
                        questionListNum.setText("(" + questionTeacherDetail.getEntity().getReplyNum() + ")");
                        questionDetailCommentNum.setText(String.valueOf(questionTeacherDetail.getEntity().getReplyNum()));
                        questionDetailPresenter.getLookListByQuestionId(String.valueOf(questionId));
                    } else {
                        askBtn.setVisibility(View.GONE);
                        noAllow.setVisibility(View.GONE);
                        if (yesAllow.getVisibility() == View.GONE)
                            yesAllow.setVisibility(View.VISIBLE);
                        Log.i("zqrefre", "这里生效: 3");
                        questionDetailRefresh.setPullDownRefreshEnable(false);
                        teacherAskTime.setText(questionTeacherDetail.getEntity().getReplyTime());
                        if (yesAsk.getVisibility() == View.GONE) yesAsk.setVisibility(View.VISIBLE);
                        qusPrice.setText(String.valueOf(questionTeacherDetail.getEntity().getPrice()));
                        lookNum.setText(String.valueOf(questionTeacherDetail.getEntity().getAttendNum()));
                        questionDetailCommentNum.setText(String.valueOf(questionTeacherDetail.getEntity().getReplyNum()));
                        questionDetailPresenter.getLookListByQuestionId(String.valueOf(questionId));
                    }
                }
                break;
        }
    }

    @Override
    public void applyResult() {
        // Sets isLoadMore so the next load-more attempt is refused, and stops both refresh
        // indicators.
        isLoadMore = true;
        questionDetailRefresh.endRefreshing();
        questionDetailRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String error) {
        // Reports the error as a toast and stops both indicators, so the list does not stay in a
        // loading state.
        ToastUtil.showShort(error);
        questionDetailRefresh.endRefreshing();
        questionDetailRefresh.endLoadingMore();
    }

    /**
     * Back, like and comment are bound by ButterKnife. Like and comment send logged-out users,
     * whose localUserId equals USERDEFAULTID, to LoginActivity instead.
     */
    @OnClick({R.id.question_detail_back, R.id.question_detail_like, R.id.question_detail_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question_detail_back:
                finish();
                break;
            case R.id.question_detail_like:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    questionDetailPresenter.questionLike(String.valueOf(localUserId), String.valueOf(questionId));
                }
                break;
            case R.id.question_detail_comment:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    // An empty name and zero parent and target ids post a top-level comment on the
                    // question.
                    showCommentDialog("", 0, 0);
                }

                break;
            default:
                break;
        }
    }


    /**
     * 显示评论输入框
     *
     * @param name
     */
    private void showCommentDialog(String name, int parentId, int toUserId) {
        // Builds a bottom-sheet dialog with an input, a send button and a remaining-character
        // counter. A non-empty name becomes the reply hint, and parentId and toUserId go to the
        // presenter's comment call unchanged, so replies and top-level comments share this dialog.
        NiceDialog.init().setLayoutId(R.layout.course_commit_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                SeriousEdit view = holder.getView(R.id.edit_input);
                Button button = holder.getView(R.id.send_cotense);
                TextView text_count = holder.getView(R.id.text_count);

                LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                // Tapping the dialog's backdrop layout dismisses it, since setOutCancel(false)
                // below turns off the dialog's own outside-touch cancel.
                linearLayout.setOnClickListener(view1 -> dialog.dismiss());

                if (!TextUtils.isEmpty(name))
                    view.setHint("回复:" + name);

                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Remaining equals MAX_INPUT_COUNT minus length: typing 5 characters shows
                        // MAX_INPUT_COUNT - 5 and enables send, and clearing the field disables
                        // send. Reaching the limit only shows a toast and leaves the button
                        // enabled from earlier input.
                        int overcompletedNum = Constant.MAX_INPUT_COUNT - editable.length();//还可以输入的字数
                        text_count.setText(String.valueOf(overcompletedNum));
                        if (overcompletedNum == 0) {
                            showShortToast(getResources().getString(R.string.over_flow_max_input));
                        } else if (overcompletedNum < Constant.MAX_INPUT_COUNT) {
                            button.setEnabled(true);
                        } else if (overcompletedNum == Constant.MAX_INPUT_COUNT) {
                            button.setEnabled(false);
                        }
                    }
                });
                button.setOnClickListener(view1 -> {
                    // Input that is empty after trimming only shows a toast. The dialog is
                    // dismissed either way, so the typed text is discarded.
                    if (TextUtils.isEmpty(view.getText().toString().trim())) {
                        showShortToast("请输入评论内容！");
                    } else {
                        questionDetailPresenter.comment(String.valueOf(questionId), view.getText().toString().trim(), String.valueOf(parentId), String.valueOf(toUserId));
                    }
                    dialog.dismiss();
                });
                // The keyboard request is posted so it runs once the input is attached to the
                // window; an immediate showSoftInput can be ignored before then.
                view.post(() -> {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(view, 0);
                });
            }
        }).setShowBottom(true).setOutCancel(false).show(getSupportFragmentManager());

    }


    /**
     * 追问答疑
     */
    private void clickAgainAsk() {
        // Same bottom-sheet input as showCommentDialog, relabeled for a follow-up. Sending calls
        // the presenter's againAsk with the question id, and showAgainAskSuccess then reloads the
        // detail so the new entry appears in qaAddList.
        NiceDialog.init().setLayoutId(R.layout.course_commit_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                SeriousEdit view = holder.getView(R.id.edit_input);
                Button button = holder.getView(R.id.send_cotense);
                TextView text_count = holder.getView(R.id.text_count);
                TextView ask_again = holder.getView(R.id.ask_again);
                ask_again.setText("追问");

                LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                linearLayout.setOnClickListener(view1 -> dialog.dismiss());
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Same counter rule as in the comment dialog.
                        int overcompletedNum = Constant.MAX_INPUT_COUNT - editable.length();//还可以输入的字数
                        text_count.setText(String.valueOf(overcompletedNum));
                        if (overcompletedNum == 0) {
                            showShortToast(getResources().getString(R.string.over_flow_max_input));
                        } else if (overcompletedNum < Constant.MAX_INPUT_COUNT) {
                            button.setEnabled(true);
                        } else if (overcompletedNum == Constant.MAX_INPUT_COUNT) {
                            button.setEnabled(false);
                        }
                    }
                });

                button.setOnClickListener(view1 -> {
                    if (TextUtils.isEmpty(view.getText().toString().trim())) {
                        showShortToast("请输入追问内容！");
                    } else {
                        questionDetailPresenter.againAsk(String.valueOf(questionId), view.getText().toString().trim());
                    }
                    dialog.dismiss();
                });
                view.post(() -> {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(view, 0);
                });
            }
        }).setShowBottom(true).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_detail_ask_btn:
                // The ask button opens a follow-up for the question's author. Anyone else goes to
                // PutQuestionActivity for this question's teacher, and nothing happens while
                // teacherId is still 0, since it is set only when a teacher map has been read.
                if (netUserId == localUserId) {
                    clickAgainAsk();
                } else {
                    if(teacherId != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constant.TEACHERID_KEY, teacherId);
                        startActivity(PutQuestionActivity.class, bundle);
                    }
                }
                break;
            case R.id.question_detail_pay_ask:
                // Pay-to-view opens SubmitOrderActivity with an attend order for this question;
                // logged-out users are sent to log in first.
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.QUESTIONID_KEY, questionId);
                    bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_ATTEND);
                    startActivity(SubmitOrderActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads only when the answer section is visible; otherwise the spinner is
        // stopped at once so it does not hang. A reload restarts at page 1 and clears isLoadMore.
        if (allowPayLayout.getVisibility() == View.VISIBLE) {
            currentPage = 1;
            questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
            isLoadMore = false;
        } else {
            questionDetailRefresh.endRefreshing();
        }
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more footer running until a result or error callback ends
        // it, and false tells the layout nothing is loading. Example: on page 1 with isLoadMore
        // false, the next pull requests page 2, and its rows are appended.
        if (allowPayLayout.getVisibility() == View.VISIBLE) {
            if (isLoadMore) {
                return false;
            } else {
                currentPage++;
                questionDetailPresenter.getCommentListByQuestionId(currentPage, String.valueOf(questionId));
                return true;
            }
        } else {
            return false;
        }
    }


    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The clicked position is not used here; photoPreviewWrapper reads the clicked item back
        // from the layout itself.
        photoPreviewWrapper(ninePhotoLayout);
    }

    //图片预览，
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout ninePhotoLayout) {
        // Opens a preview only when storage write permission is held, with downloads going to
        // Address.PICCACHE in external storage. One image opens a single preview of the clicked
        // item, several open a gallery at the clicked position, and an empty layout opens nothing.
        // Without permission, EasyPermissions asks for it using
        // REQUEST_CODE_PERMISSION_PHOTO_PREVIEW.
        if (ninePhotoLayout == null) {
            return;
        }
        File downTypeDirectory = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
        String[] perms = new String[]{
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (ninePhotoLayout.getItemCount() == 1) {
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downTypeDirectory, ninePhotoLayout.getCurrentClickItem()));
            } else if (ninePhotoLayout.getItemCount() > 1) {
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downTypeDirectory,
                        ninePhotoLayout.getData(), ninePhotoLayout.getCurrentClickItemPosition()));
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n"
                    + "1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }


    @Override
    public void onNickNameClick(String nickName, int replayId, int id) {
        // Tapping a commenter's name starts a reply under comment replayId, addressed to user id.
        showCommentDialog(nickName, replayId, id);
    }

    @Override
    public void onToNickNameClick(String toNickNameint, int replayId, int id) {
        // Tapping the addressed name inside a reply works the same way, with that name as the
        // hint.
        showCommentDialog(toNickNameint, replayId, id);
    }

    /**
     * 查看所有评论
     *
     * @param name
     * @param creatTime
     * @param avatarUrl
     * @param content
     * @param replayId
     */
    @Override
    public void onCheckAllCommentClick(String name, String creatTime, String avatarUrl, String content, int replayId, int toUserId) {
        // Packs the parent comment's author, time, avatar, text and ids, together with the
        // question id, into the bundle for AllReplyActivity.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.TARGET_REPLY_ID, replayId);
        bundle.putString(Constant.USER_NAME_KEY, name);
        bundle.putString(Constant.REPLY_DATE, creatTime);
        bundle.putString(Constant.AVATAR_URL, avatarUrl);
        bundle.putString(Constant.QUESTION_CONTENT, content);
        bundle.putInt(Constant.QUESTIONID_KEY, questionId);
        bundle.putInt(Constant.TO_USER_ID, toUserId);
        startActivity(AllReplyActivity.class, bundle);
    }

    /**
     * 显示问题信息
     *
     * @param questionTeacherDetailEntity
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showQuestionTeacherData(QuestionTeacherDetailEntity questionTeacherDetailEntity) {
        // Fills the common header from the detail result. The avatar falls back to a bundled
        // default when null. The name falls back from nickname to mobile to email, so when
        // nickname and mobile are both empty the email is shown, even if it is empty too.
        if (questionTeacherDetailEntity.getEntity().getUser().getAvatar() != null) {
            userAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, questionTeacherDetailEntity.getEntity().getUser().getAvatar()));
        } else {
            userAvatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        }
        String username = questionTeacherDetailEntity.getEntity().getUser().getNickname();
        String mail = questionTeacherDetailEntity.getEntity().getUser().getEmail();
        String mobile = questionTeacherDetailEntity.getEntity().getUser().getMobile();
        if (!TextUtils.isEmpty(username)) {
            userName.setText(questionTeacherDetailEntity.getEntity().getUser().getNickname());
        } else {
            userName.setText(!TextUtils.isEmpty(mobile) ? mobile : mail);
        }
        userAskTime.setText(questionTeacherDetailEntity.getEntity().getCreateTime());
        questionDes.setText(questionTeacherDetailEntity.getEntity().getContext());
        // The image string is comma-separated, so "a.jpg,b.jpg" becomes two photos. When the
        // string is empty, the nine-photo layout is given no new data.
        String questionImgStr = questionTeacherDetailEntity.getEntity().getImageStr();
        if (questionPhotos != null) {
            questionPhotos.clear();
        }
        if (!TextUtils.isEmpty(questionImgStr)) {
            String[] split = questionImgStr.split(",");
            questionPhotos.addAll(Arrays.asList(split));
            questionImg.setDelegate(this);
            questionImg.setData(questionPhotos);
        }
        // Without a teacher map, the answer is attributed to a system administrator label with the
        // default avatar.
        if (questionTeacherDetailEntity.getEntity().getTeacherMap() != null) {
            teacherAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, questionTeacherDetailEntity.getEntity().getTeacherMap().getImageMap().getMobileUrlMap().getLarge()));
            teacherName.setText(questionTeacherDetailEntity.getEntity().getTeacherMap().getTeacherName());
        } else {
            teacherAvatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            teacherName.setText("系统管理员");
        }
        if (questionTeacherDetailEntity.getEntity().isThumber()) {
            questionDetailLikeImg.setBackgroundResource(R.drawable.question_details_liked);
        } else {
            questionDetailLikeImg.setBackgroundResource(R.drawable.question_details_like);
        }
        questionDetailIslike.setText(String.valueOf(questionTeacherDetailEntity.getEntity().getThumbNum()));
        // Cached for showLikeSuccess, which counts up or down from this value.
        thumbNum = questionTeacherDetailEntity.getEntity().getThumbNum();
        int completeStatus = questionTeacherDetailEntity.getEntity().getCompleteStatus();
        int isFree = questionTeacherDetailEntity.getEntity().getIsFree();
        boolean attender = questionTeacherDetailEntity.getEntity().isAttender();
        // The layout is chosen after the common header is filled. Both indicators are stopped
        // afterwards because this same result also answers a pull-down refresh.
        handleData(isFree, completeStatus, questionTeacherDetailEntity, attender);
        questionDetailRefresh.endRefreshing();
        questionDetailRefresh.endLoadingMore();
    }

    /**
     * 处理头部数据
     *
     * @param isFree
     * @param completeStatus
     * @param questionTeacherDetailEntity
     * @param attender
     */
    private void handleData(int isFree, int completeStatus, QuestionTeacherDetailEntity questionTeacherDetailEntity, boolean attender) {
        // Hides the follow-up hint first, so only the owner branches, which show it again, leave
        // it visible. isFree 1 and 3 share the free layout, 2 uses the paid layout, and any other
        // value leaves the rest of the header unchanged.
        tvAskHint.setVisibility(View.GONE);
        switch (isFree) {
            case 1: //1.免费
            case 3: //3.试听
                initIsFreeLayout(completeStatus, questionTeacherDetailEntity, attender);
                break;
            case 2://2 答疑
                initIsCompleteLayout(completeStatus, questionTeacherDetailEntity, attender);
                break;
            default:
                break;
        }
    }

    /**
     * 显示问题列表信息
     *
     * @param questionListEntity
     */
    @Override
    public void showQuestionListData(QuestionListEntity questionListEntity) {
        // Page 1 replaces the list, so a refresh drops old rows; later pages append, e.g. page 3
        // adds its rows after those of pages 1 and 2.
        if (currentPage == 1) {
            questionDetailAdapter.setNewData(questionListEntity.getEntity().getList());
        } else {
            questionDetailAdapter.addData(questionListEntity.getEntity().getList());
        }
        questionDetailRefresh.endRefreshing();
        questionDetailRefresh.endLoadingMore();
    }

    @Override
    public void showAttendData(QuestionAttendEntity questionAttendEntity) {
        // One adapter goes to whichever avatar row is visible, possibly both. Comment page 1 is
        // requested only when allowPayLayout is visible, so users who see only the price panel get
        // no comment list.
        userAvatarsAdapter = new UserAvatarsAdapter(R.layout.item_user_avatar, questionAttendEntity.getEntity().getAttendList());
        if (yesAllow.getVisibility() == View.VISIBLE) {
            teacherPhotoRecyclerView.setAdapter(userAvatarsAdapter);
        }
        if (allowPayLayout.getVisibility() == View.VISIBLE) {
            payTeacherPhotoRecyclerView.setAdapter(userAvatarsAdapter);
            currentPage = 1;
            questionDetailPresenter.getCommentListByQuestionId(1, String.valueOf(questionId));
        }
    }

    @Override
    public void showCommentSuccess(PublicEntity publicEntity) {
        // After a comment posts, the whole detail is reloaded from page 1, so counts, attendees
        // and comments arrive again in the usual order.
        currentPage = 1;
        questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
        isLoadMore = false;
    }

    @Override
    public void showLikeSuccess(PublicEntity publicEntity) {
        // The server message decides the direction: the un-like success text decrements, and any
        // other message increments. The shown count is clamped at 0, e.g. a cached 0 followed by
        // an un-like shows 0 while the field holds -1.
        if (publicEntity.getMessage().equals("取消点赞成功")) {
            questionDetailLikeImg.setBackgroundResource(R.drawable.question_details_like);
            thumbNum--;
        } else {
            questionDetailLikeImg.setBackgroundResource(R.drawable.question_details_liked);
            thumbNum++;
        }
        questionDetailIslike.setText(String.valueOf(thumbNum > 0 ? thumbNum : 0));
    }

    @Override
    public void showAgainAskSuccess(PublicEntity publicEntity) {
        // Same full reload as after a comment, so the follow-up list and the follow-up limit on
        // the ask button are recomputed.
        currentPage = 1;
        questionDetailPresenter.getQuestionDetailData(String.valueOf(questionId));
        isLoadMore = false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Sets the reply target for a tapped comment row. The display name falls back from
        // nickname to mobile to email, then to an anonymous-student label, and the comment id and
        // its author id become parentId and toUserId.
        QuestionListEntity.EntityBean.ListBean listBean = (QuestionListEntity.EntityBean.ListBean) adapter.getItem(position);
        String userName;
        if (!TextUtils.isEmpty(listBean.getUserMap().getNickname())) {
            userName = listBean.getUserMap().getNickname();
        } else if (TextUtils.isEmpty(listBean.getUserMap().getNickname()) && !TextUtils.isEmpty(listBean.getUserMap().getMobile())) {
            userName = listBean.getUserMap().getMobile();
        } else if (TextUtils.isEmpty(listBean.getUserMap().getNickname()) && TextUtils.isEmpty(listBean.getUserMap().getMobile()) && !TextUtils.isEmpty(listBean.getUserMap().getEmail())) {
            userName = listBean.getUserMap().getEmail();
        } else {
            userName = "匿名学员";
        }
        showCommentDialog(userName, listBean.getId(), listBean.getUserMap().getId());
    }

    /**
     * 取消注册eventbus或者其他的一些操作
     */
    @Override
    public void unRegisterSomething() {
        // Mirrors the guarded registration in initView.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
