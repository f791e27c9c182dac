/*
 * Shows one class topic: a header holding the title, author, rich-text body and photos, followed
 * by a paged list of comments. initData reads the class and topic ids from the launching intent
 * and asks TopicDetailsPresenter for comment page 1 and for the topic details. The presenter
 * answers through the view callbacks: showDataSuccess, onEmpty, onDetailsSuccess,
 * onCommentSuccess, onLikeSuccess and onReportSuccess. Those callbacks share currentPage, the
 * reply permission flags and the local like and comment counters. Reporting, commenting and liking
 * first check the stored user id and send signed-out users to LoginActivity instead.
 */
package com.talrivel.dasheng.community;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.adapter.TopicDetailsListAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.TopicDetailsContract;
import com.talrivel.dasheng.entity.LikeTopicEntity;
import com.talrivel.dasheng.entity.TopicDetailsEntity;
import com.talrivel.dasheng.entity.TopicEntity;
import com.talrivel.dasheng.presenter.TopicDetailsPresenter;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.ReportPop;
import com.talrivel.dasheng.widget.SeriousEdit;
import com.talrivel.dasheng.widget.ShareDialog;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.ig.DefaultImageDownloader;

import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is the presenter's view, the delegate for pull-to-refresh and load-more, and the
 * handler for clicks on images inside the rich-text body.
 */
public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter, TopicDetailsEntity> implements TopicDetailsContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, OnImageClickListener {

    /**
     * Set only by getPresenter; initData and every refresh callback dereference it, so
     * getPresenter must have run before any of them.
     */
    TopicDetailsPresenter presenter;
    @BindView(R.id.comment_list_view)
    RecyclerView commentListView;
    @BindView(R.id.comment_list_refresh)
    BGARefreshLayout commentListRefresh;
    @BindView(R.id.topic_comment_num)
    TextView topicCommentNum;
    @BindView(R.id.topic_like_num)
    TextView topicLikeNum;
    @BindView(R.id.topic_share_num)
    ImageView topicShareNum;
    private TopicDetailsListAdapter adapter;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.report)
    ImageView report;
    /**
     * One-based page number for the comment list. Refresh and a successful comment reset it to 1,
     * and load-more increments it before the request goes out.
     */
    private int currentPage = 1;
    private String classId;
    String topicId;
    private TopicDetailsEntity entity;
    /**
     * Reply permission copied from the topic in onDetailsSuccess. A value of 2 blocks commenting
     * unless isJoined is true. Until details arrive it stays 0, so commenting is not blocked.
     */
    private int isReply;
    private boolean isJoined;
    private TopicEntity dataDetails;
    @BindView(R.id.class_icon)
    SimpleDraweeView classIcon;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.to_class_lin)
    LinearLayout toClassLin;

    /**
     * Stops both the refresh and the load-more indicators, so it works whichever of the two
     * requests just finished.
     */
    @Override
    public void applyResult() {
        commentListRefresh.endRefreshing();
        commentListRefresh.endLoadingMore();
    }

    /**
     * Each call builds a new presenter and overwrites the field, so the field always holds the
     * most recently created instance.
     */
    @Override
    public TopicDetailsPresenter getPresenter() {
        presenter = new TopicDetailsPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.comment_list_refresh);
    }

    /**
     * Re-requests the page currentPage already points at, without resetting it, using the same
     * class and topic ids as initData.
     */
    @Override
    protected void reloadActivity() {
        presenter.getTopicDetailsComment(classId, topicId, currentPage);
    }

    @Override
    public void setAdapter() {

    }

    /**
     * shareUrl and title are filled only in onDetailsSuccess, and shareImageUrl comes from the
     * intent extras. A share before the details load therefore passes null for the first two.
     */
    private String shareUrl, title, shareImageUrl;

    @Override
    protected void initData() {
        presenter.attachView(this, this);
        // The cache directory has to be set before RichText.from renders the topic body in
        // onDetailsSuccess.
        RichText.initCacheDir(this);
        /**
         * 直接创建一个内部类
         */
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int width, int height, ImageHolder.SizeHolder sizeHolder) {
                // Every image is forced to a 600 by 600 placeholder size while loading, whatever
                // its source size; onImageReady then resizes it to the loaded width and height.
                sizeHolder.setSize(600, 600);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                holder.setSize(width, height);
            }
        };
        Bundle bundle = getIntent().getExtras();
        // With no extras, neither request is sent and classId and topicId stay null.
        if (bundle != null) {
            classId = bundle.getString(Constant.CLASS_ID_KEY);
            topicId = bundle.getString(Constant.TOPIC_ID);
            shareImageUrl = bundle.getString(Constant.USER_HEAD_URL);
            presenter.getTopicDetailsComment(classId, topicId, currentPage);
            presenter.getTopicDetails(topicId);
        }
        back.setOnClickListener(v -> finish());
        report.setOnClickListener(v -> {
            // A stored user id equal to Constant.USERDEFAULTID counts as signed out, and that user
            // is sent to LoginActivity. The same test guards replying, commenting and liking
            // below.
            if (PreferencesUtils.getInt(this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                ReportPop reportPop = new ReportPop(TopicDetailsActivity.this);
                // The popup hands back type and details, but the presenter takes them in the order
                // details, topic id, type. The popup closes after the report is sent.
                reportPop.setOnReportClickListener((reportType, reportDetails) -> {
                    presenter.topicReport(reportDetails, topicId, reportType);
                    reportPop.dismiss();
                });
                reportPop.showPopupWindow();
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
        });
        commentListRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        commentListRefresh.setRefreshViewHolder(refreshViewHolder);
        // The adapter holds only comment rows. The topic header is added to it later, in
        // onDetailsSuccess.
        adapter = new TopicDetailsListAdapter(R.layout.item_topic_comment_list, this);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        commentListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentListView.setAdapter(adapter);
        adapter.setOnReplyClickListener(new TopicDetailsListAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(String targetId, String rootId, int position) {
                if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                    // Permission 2 restricts comments to class members, so a user who has not
                    // joined only gets a toast saying so.
                    if (isReply == 2 && !isJoined) {
                        ToastUtil.showShort("该话题仅本班同学评论");
                    } else {
                        // The same bottom comment dialog is built for replies and for top-level
                        // comments. Because setOutCancel is true, a tap outside the dialog closes
                        // it.
                        NiceDialog.init().setLayoutId(R.layout.course_commit_layout).setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                SeriousEdit editInput = holder.getView(R.id.edit_input);
                                Button sendCoentent = holder.getView(R.id.send_cotense);
                                TextView textCount = holder.getView(R.id.text_count);
                                LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                                linearLayout.setOnClickListener(v -> {
                                    dialog.dismiss();
                                });
                                editInput.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // Remaining characters equal MAX_INPUT_COUNT minus the
                                        // current length. Typing 15 characters shows
                                        // MAX_INPUT_COUNT minus 15 and enables send; clearing the
                                        // field shows MAX_INPUT_COUNT and disables it. At exactly
                                        // zero remaining, only a toast appears and the button
                                        // keeps its earlier state.
                                        int number = Constant.MAX_INPUT_COUNT - s.length();
                                        textCount.setText(String.valueOf(number));
                                        if (number == 0) {
                                            ToastUtil.show(getResources().getString(R.string.over_flow_max_input), Toast.LENGTH_SHORT);
                                        } else if (number < Constant.MAX_INPUT_COUNT) {
                                            sendCoentent.setEnabled(true);
                                        } else if (number == Constant.MAX_INPUT_COUNT) {
                                            sendCoentent.setEnabled(false);
                                        }
                                    }
                                });
                                sendCoentent.setOnClickListener(v -> {
                                    // Text that is blank after trimming is not sent. The dialog
                                    // closes either way, so an empty send just shows the prompt
                                    // and closes.
                                    if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
                                        ToastUtil.show("请输入评论内容！", Toast.LENGTH_SHORT);
                                    } else {
                                        // Both ids arrive as strings and are parsed with
                                        // Long.valueOf. A null or non-numeric id throws
                                        // NumberFormatException here, before the presenter is
                                        // called.
                                        presenter.commentTopic(topicId, Long.valueOf(targetId), editInput.getText().toString().trim(), Long.valueOf(rootId));
                                    }
                                    dialog.dismiss();
                                });
                                // Posting defers showSoftInput until the dialog's edit view has
                                // been attached and laid out; called immediately, the keyboard
                                // request may find no focused window.
                                editInput.post(() -> {
                                    InputMethodManager inputManager = (InputMethodManager)
                                            getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.showSoftInput(editInput, 0);
                                });
                            }
                        }).setShowBottom(true).setOutCancel(true).show(getSupportFragmentManager());

                    }
                } else {
                    startActivity(LoginActivity.class, bundleHere);
                }
            }

            @Override
            public void onCommentClick(long targetId, long rootId, int position, boolean b) {
                if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                    if (b) {
                        // Adapter positions count the header view added in onDetailsSuccess, so
                        // one is subtracted to index into the comment list held by the adapter.
                        // For example, adapter position 3 maps to list index 2.
                        position = position - 1;
                        Bundle bundle = new Bundle();
                        bundle.putString(Constant.TOPIC_ID, topicId);
                        // Each field is read from the comment at the adjusted index. The reply
                        // screen gets the comment's id, author, time and text along with the raw
                        // target and root ids.
                        bundle.putString(Constant.TARGET_REPLY_ID, String.valueOf(adapter.getData().get(position).getId()));
                        bundle.putString(Constant.USER_HEAD_URL, adapter.getData().get(position).getUser().getAvatar());
                        bundle.putString(Constant.USER_NAME_KEY, adapter.getData().get(position).getUser().getNickname());
                        bundle.putString(Constant.TIME_STAMP, adapter.getData().get(position).getCreateTime());
                        bundle.putString(Constant.TEXT, adapter.getData().get(position).getContent());
                        bundle.putLong("targetId", targetId);
                        bundle.putLong("rootId", rootId);
                        startActivity(ClassAllCommentActivity.class, bundle);
                    }

                } else {
                    startActivity(LoginActivity.class, bundleHere);
                }
            }
        });
        // This is the top-level comment path. It passes 0 for both target and root ids, unlike the
        // reply path, which passes the clicked comment's ids.
        topicCommentNum.setOnClickListener(v -> {
            if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                if (isReply == 2 && !isJoined) {
                    ToastUtil.showShort("该话题仅本班同学评论");
                } else {
                    NiceDialog.init().setLayoutId(R.layout.course_commit_layout).setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            SeriousEdit editInput = holder.getView(R.id.edit_input);
                            Button sendCoentent = holder.getView(R.id.send_cotense);
                            TextView textCount = holder.getView(R.id.text_count);
                            LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                            linearLayout.setOnClickListener(v -> dialog.dismiss());
                            editInput.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    int number = Constant.MAX_INPUT_COUNT - s.length();
                                    textCount.setText(String.valueOf(number));
                                    if (number == 0) {
                                        ToastUtil.show(getResources().getString(R.string.over_flow_max_input), Toast.LENGTH_SHORT);
                                    } else if (number < Constant.MAX_INPUT_COUNT) {
                                        sendCoentent.setEnabled(true);
                                    } else if (number == Constant.MAX_INPUT_COUNT) {
                                        sendCoentent.setEnabled(false);
                                    }
                                }
                            });
                            sendCoentent.setOnClickListener(v -> {
                                if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
                                    ToastUtil.show("请输入评论内容！", Toast.LENGTH_SHORT);
                                } else {
                                    presenter.commentTopic(topicId, 0L, editInput.getText().toString().trim(), 0L);
                                }
                                dialog.dismiss();
                            });
                            editInput.post(() -> {
                                InputMethodManager inputManager = (InputMethodManager)
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(editInput, 0);
                            });
                        }
                    }).setShowBottom(true).setOutCancel(true).show(getSupportFragmentManager());

                }
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
        });
        topicLikeNum.setOnClickListener(v -> {
            if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                // The like or unlike decision is left to the server. onLikeSuccess reads the
                // result flag and updates the icon and count.
                presenter.likeTopic(topicId);
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
        });
        topicShareNum.setOnClickListener(v -> {
            // The topic title is passed twice to the dialog. The screenshot option opens
            // ClassScreenShotActivity with topicData, which stays null until onDetailsSuccess
            // runs.
            ShareDialog shareDialog = new ShareDialog(shareUrl, title, title, shareImageUrl);
            shareDialog.show(this, ShareDialog.SCREENSHOT);
            shareDialog.setOnShareClickListener(() -> {
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("topicData", topicData);
                bundle1.putString("shareUrl", shareUrl);
                bundle1.putString("shareImageUrl", shareImageUrl);
                startActivity(ClassScreenShotActivity.class, bundle1);
            });
        });

    }

    @Override
    public void showDataSuccess(TopicDetailsEntity data) {
        // A single footer can only be the empty-state footer added by onEmpty, so it is removed
        // once real comments arrive.
        if (adapter.getFooterLayoutCount() == 1) {
            adapter.removeAllFooterView();
        }
        // Only the latest page is kept here. Comment clicks index into the adapter's list.
        this.entity = data;
        // Page 1 replaces the list and scrolls to adapter position 1, the first comment below the
        // header; later pages are appended.
        if (currentPage == 1) {
            adapter.setNewData(data.getEntity().getList());
            commentListView.smoothScrollToPosition(1);
        } else {
            adapter.addData(data.getEntity().getList());
        }

    }


    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Only the comment list reloads; the header from onDetailsSuccess stays in place.
        currentPage = 1;
        presenter.getTopicDetailsComment(classId, topicId, currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more continues only while the presenter reports more pages. The pre-increment makes
        // the request ask for the next page, for example 2 after page 1. Returning false tells the
        // layout that no load started.
        if (presenter.isMore) {
            presenter.getTopicDetailsComment(classId, topicId, ++currentPage);
            return true;
        }
        return false;
    }

    /**
     * Local counters seeded from the details response. They let the comment and like labels change
     * immediately without fetching the details again.
     */
    private int tempCommentNum;
    private int tempLikeNum;

    @Override
    public void onCommentSuccess(String message) {
        showShortToast(message);
        // The count is bumped locally, and page 1 is reloaded so the new comment appears at the
        // top.
        topicCommentNum.setText(String.valueOf(++tempCommentNum));
        currentPage = 1;
        presenter.getTopicDetailsComment(classId, topicId, currentPage);
    }

    @Override
    public void onLikeSuccess(LikeTopicEntity entity) {
        // The flag tells whether the topic is liked after the toggle. With 10 likes, liking shows
        // 11 and the filled icon, and unliking shows 10 again with the outline icon.
        if (entity.getEntity().isLikeFlag()) {
            tempLikeNum++;
        } else {
            tempLikeNum--;
        }
        if (entity.getEntity().isLikeFlag()) {
            Drawable nav_up = getResources().getDrawable(R.drawable.question_like);
            // setCompoundDrawables draws using the drawable's current bounds, so they are set to
            // its minimum size first; without them the icon has no size.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(nav_up, null, null, null);
        } else {
            Drawable nav_up = getResources().getDrawable(R.drawable.question_unlike);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(nav_up, null, null, null);
        }
        topicLikeNum.setText(String.valueOf(tempLikeNum));
        showShortToast(entity.getMessage());
    }

    private ImageFixCallback imageFixCallback;

    /**
     * Fills the class bar, counters, like icon and share fields, then builds the header view that
     * sits above the comments in the adapter.
     */
    @Override
    public void onDetailsSuccess(TopicEntity entity) {
        isReply = entity.getEntity().getTopic().getReplyPermission();
        isJoined = entity.getEntity().isJoined();
        dataDetails = entity;
        classIcon.setImageURI(UriUtils.getUri(
                Constant.ONLINEPIC,
                entity.getEntity().getTopic().getClasses().getImageMap().getMobileUrlMap().getLarge()));
        className.setText(entity.getEntity().getTopic().getClasses().getName());
        topicData = entity;
        topicCommentNum.setText(entity.getEntity().getTopic().getReplyNum());
        // Picks the filled or outline like icon from the liked flag in the details response.
        if (dataDetails.getEntity().isLiked()) {
            Drawable nav_up = getResources().getDrawable(R.drawable.question_like);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(nav_up, null, null, null);
        } else {
            Drawable nav_up = getResources().getDrawable(R.drawable.question_unlike);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(nav_up, null, null, null);
        }
        topicLikeNum.setText(entity.getEntity().getTopic().getLikeNum());
        // These seeds are what onCommentSuccess and onLikeSuccess later add to or subtract from,
        // so a comment or like made before details load counts from 0.
        tempCommentNum = Integer.valueOf(entity.getEntity().getTopic().getReplyNum());
        tempLikeNum = Integer.valueOf(entity.getEntity().getTopic().getLikeNum());
        shareUrl = entity.getEntity().getShareUrl();
        title = entity.getEntity().getTopic().getTitle();
        View headerView = getLayoutInflater().inflate(R.layout.topic_details_head_view, null, false);
        TextView detailsTitle = headerView.findViewById(R.id.details_title);
        TextView detailsUserName = headerView.findViewById(R.id.details_user_name);
        TextView detailsInfo = headerView.findViewById(R.id.details_info);
        TextView detailsContent = headerView.findViewById(R.id.details_content);
        BGANinePhotoLayout detailPic = headerView.findViewById(R.id.topic_detail_pic);
        // Images arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two photos. A null
        // or empty string leaves the photo layout without data.
        String imgs = entity.getEntity().getTopic().getTopicImages();
        if (!TextUtils.isEmpty(imgs)) {
            String[] image = imgs.split(",");
            ArrayList<String> imagesList = new ArrayList<>(Arrays.asList(image));
            // Any photo tap passes the whole layout with a null path, so photoPreviewWrapper picks
            // single or gallery preview from the layout's item count.
            detailPic.setDelegate((photoLayout, view, position, model, models) -> photoPreviewWrapper(detailPic, null));
            detailPic.setData(imagesList);
        }
        SimpleDraweeView detailsPhoto = headerView.findViewById(R.id.details_icon);
        detailsTitle.setText(entity.getEntity().getTopic().getTitle());
        detailsUserName.setText(entity.getEntity().getTopic().getCreateUser().getNickname());
        detailsInfo.setText(MessageFormat.format("{0}  浏览 {1}", entity.getEntity().getTopic().getCreateTime(), entity.getEntity().getTopic().getLookNum()));
        // The body is rendered as rich text into the header. Images are fitted to the centre and
        // clickable, and clicks go to imageClicked. Images that fail to load show the placeholder
        // drawable.
        RichText.from(entity.getEntity().getTopic().getContent()).scaleType(ImageHolder.ScaleType.fit_center).clickable(true).resetSize(true)
                .autoPlay(true)
                .errorImage(new DrawableGetter() {
                    // 图片加载失败时显示的占位图
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                        return getResources().getDrawable(R.drawable.richtext_placeholder);
                    }
                })
                .imageClick(this).singleLoad(true).imageDownloader(new DefaultImageDownloader()).into(detailsContent);
        Log.e("wtf", "content:" + entity.getEntity().getTopic().getContent());
        detailsPhoto.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, entity.getEntity().getTopic().getCreateUser().getAvatar()));
        // Each call adds one more header. The header occupies adapter position 0, which is why
        // comment positions are shifted by one elsewhere.
        adapter.addHeaderView(headerView);
    }

    @Override
    public void onReportSuccess(String msg) {
        showShortToast(msg);
    }

    private View footerView;

    @Override
    public void onEmpty() {
        // The footer-count guard keeps repeated empty responses from stacking several empty-state
        // footers; showDataSuccess removes the footer again.
        if (adapter.getFooterLayoutCount() != 1) {
            footerView = getLayoutInflater().inflate(R.layout.empty_footer_layout, null, false);
            TextView emptyTv = footerView.findViewById(R.id.empty_tv);
            emptyTv.setText("亲，快快评论吧~~~");
            adapter.addFooterView(footerView);
        }
    }


    /**
     * Formats epoch milliseconds as month-day hour:minute in the default time zone; new Date(0) in
     * UTC gives "01-01 00:00".
     */
    private String timeFormat(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(new Date(timestamp));
    }

    @Override
    public void imageClicked(List<String> imageUrls, int clickedPosition) {
        photoPreviewWrapper(null, imageUrls.get(clickedPosition));
    }

    @Override
    public void unRegisterSomething() {
        // Clears the RichText state tied to this activity, then recycles RichText's shared
        // resources.
        RichText.clear(this);
        RichText.recycle();
    }

    /**
     * The same code is used for the permission request and for the AfterPermissionGranted
     * annotation, which is how EasyPermissions matches a grant to this method.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout ninePhotoLayout, String path) {
        if (ninePhotoLayout != null) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                // One photo opens a single preview of the tapped item. Several open a gallery
                // starting at the tapped position, and zero items open nothing.
                if (ninePhotoLayout.getItemCount() == 1) {
                    // 预览单张图片
                    startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, ninePhotoLayout.getCurrentClickItem()));
                } else if (ninePhotoLayout.getItemCount() > 1) {
                    // 预览多张图片
                    startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, ninePhotoLayout.getData(), ninePhotoLayout.getCurrentClickItemPosition()));
                }
            } else {
                EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
            }
        } else {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, path));
            } else {
                EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
            }
        }

    }

    private TopicEntity.EntityBean.TopicBean.ClassesBean classesData;
    /**
     * Points to the same details object as dataDetails and is used only as the payload for the
     * screenshot share.
     */
    private TopicEntity topicData;

    @OnClick(R.id.to_class_lin)
    public void onViewClicked() {
        // dataDetails is set only by onDetailsSuccess, so this click does nothing until the topic
        // details have loaded.
        if (dataDetails == null) {
            return;
        }
        // The class id, name and large image URL are read from the loaded topic details and passed
        // to ClassDetailsActivity. The id is sent as a string.
        classesData = dataDetails.getEntity().getTopic().getClasses();
        startActivity(ClassDetailsActivity.class, BundleFactory.builder()
                .putData(Constant.CLASS_ID_KEY, String.valueOf(classesData.getId()))
                .putData(Constant.CLASS_NAME, classesData.getName())
                .putData(Constant.USER_HEAD_URL, classesData.getImageMap().getMobileUrlMap().getLarge())
                .end());
    }
}
