/*
 * Shows one class's details, its teachers and a paged, pull-to-refresh list of its topics, and
 * lets the user join the class or post a topic. initData reads the class id, name and icon from
 * the intent extras, wires the buttons and the adapter, then asks the presenter for the class
 * details and for topic page 1. The presenter answers through callbacks: showDataSuccess builds
 * the list header and requests course info, onTopicListResult appends a page, onCourseInfoSuccess
 * builds the join popup, and applyResult stops the refresh indicators. Pull-to-refresh and
 * reloadActivity clear topicList and reset currentPage before asking again; load-more advances
 * currentPage.
 */
package com.talrivel.dasheng.community;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.adapter.ClassDetailsListAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ClassDetailsContract;
import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassDetailEntity;
import com.talrivel.dasheng.entity.ClassTopicListEntity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.presenter.ClassDetailsPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.UriUtils;
import com.talrivel.dasheng.widget.BottomDialog;
import com.talrivel.dasheng.widget.JoinClassPop;
import com.talrivel.dasheng.widget.ShareDialog;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 班级详情界面
 */
public class ClassDetailsActivity extends BaseActivity<ClassDetailsPresenter, ClassDetailEntity> implements ClassDetailsContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, JoinClassPop.OnJoinClickListener {
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;
    @BindView(R.id.class_detail_back)
    ImageView classDetailBack;
    @BindView(R.id.class_detail_share)
    ImageView classDetailShare;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.class_detail_avatar)
    SimpleDraweeView classDetailAvatar;
    @BindView(R.id.class_details_refresh)
    BGARefreshLayout classDetailsRefresh;
    @BindView(R.id.class_details_list)
    RecyclerView classDetailsListView;
    @BindView(R.id.add_class)
    LinearLayout addClass;


    /**
     * Page number sent with each topic request; reset to 1 on refresh and reload, and raised by
     * one per load-more.
     */
    private int currentPage = 1;
    private String className;
    private String classIcon;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    /**
     * Backing list the adapter was built with, so it is changed in place and never replaced; pages
     * are appended to it.
     */
    private List<ClassTopicListEntity.EntityBean.ListBean> topicList = new ArrayList<>();
    private ClassDetailsListAdapter adapter;
    private String classId;
    private View footerView;
    private String shareUrl;
    private String classInfo;
    /**
     * Holds the instance made in getPresenter, so initData and the callbacks all reach the same
     * presenter.
     */
    private ClassDetailsPresenter presenter;
    boolean isFree;
    /**
     * Set only by onCourseInfoSuccess and read by onJoinClassClick; the join popup that triggers
     * that click is created in the same callback.
     */
    private CourseDetailEntity.DetailEntity courseData;
    /**
     * Stays null until course info arrives, so a failed join before then shows nothing.
     */
    private JoinClassPop joinClassPop;
    private int courseId;
    /**
     * Taken from the class details and passed back to the presenter when joining.
     */
    private int classesType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_details;
    }

    @Override
    public ClassDetailsPresenter getPresenter() {
        // The assignment keeps the returned presenter in the field as well as handing it to the
        // base class.
        return presenter = new ClassDetailsPresenter(this);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.class_details_refresh);
    }

    @Override
    protected void initData() {
        // The view is attached before the two requests issued at the end of this method.
        presenter.attachView(this, this);
        showLoadingView();
        classDetailsRefresh.setDelegate(this);
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        classDetailsRefresh.setRefreshViewHolder(refreshHolder);
        Bundle bundle = getIntent().getExtras();
        // Without extras, classId stays null and the requests below are sent with a null id.
        if (bundle != null) {
            classId = bundle.getString(Constant.CLASS_ID_KEY);
            className = bundle.getString(Constant.CLASS_NAME);
            classIcon = bundle.getString(Constant.USER_HEAD_URL);
            classDetailAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, classIcon));
        }
        classDetailBack.setOnClickListener(v -> finish());
        classDetailShare.setOnClickListener(v -> {
            // shareUrl and classInfo are filled only by showDataSuccess, so sharing before the
            // details arrive passes null for them.
            BottomDialog dialog = new BottomDialog(shareUrl, className, classInfo, classIcon);
            dialog.show(this, ShareDialog.INVITE_CARD);
            dialog.setOnShareClickListener(() -> {
                Bundle cardBundle = new Bundle();
                cardBundle.putString(Constant.CLASS_NAME, className);
                cardBundle.putString(Constant.URL, shareUrl);
                startActivity(ClassInviteCardActivity.class, cardBundle);
            });
        });
        addClass.setOnClickListener(v -> {
            // The branch is chosen by the label text. showDataSuccess and onAddClassSuccess set it
            // to the join label ("加入班级") or the post label ("发表话题"), so the label doubles as the
            // joined state.
            if (addTv.getText().toString().trim().equals("加入班级")) {
                // A stored user id of USERDEFAULTID means no login, so the user is sent to login
                // instead of joining.
                if (PreferencesUtils.getInt(ClassDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                    presenter.addClass(classId, classesType);
                } else {
                    startActivity(LoginActivity.class, bundleHere);
                }
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString(Constant.CLASS_ID_KEY, classId);
                startActivity(PublishTopicActivity.class, bundle1);
            }
        });
        // The adapter gets className as read from the extras at this point.
        adapter = new ClassDetailsListAdapter(R.layout.item_topic_list, topicList, className);
        adapter.setOnItemClickListener(this);
        adapter.setOnImageClickListener(this::photoPreviewWrapper);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        classDetailsListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        classDetailsListView.setAdapter(adapter);
        // Both requests go out together; the topic list does not wait for the details.
        presenter.getClassDetails(classId);
        presenter.getClassTopicList(classId, currentPage);
    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    public void showDataSuccess(ClassDetailEntity detailEntity) {
        // The course id from the details starts the course-info request, which in turn creates the
        // join popup.
        courseId = detailEntity.getEntity().getClasses().getCourseId();
        presenter.getCourseInfo(courseId + "");
        classesType = detailEntity.getEntity().getClasses().getClassesType();
        // A fresh header is inflated on every details response, and refresh and reload request the
        // details again, so setHeaderView runs once per response.
        View headerView = getLayoutInflater().inflate(R.layout.class_details_header_layout, null, false);
        TextView classDetailsName = headerView.findViewById(R.id.class_details_name);
        TextView sysUserNameOne = headerView.findViewById(R.id.class_sysUser_name1);
        TextView sysUserNameTwo = headerView.findViewById(R.id.class_sysUser_name2);
        TextView classDetailsInfo = headerView.findViewById(R.id.class_details_info);
        TextView classDetailsTopic = headerView.findViewById(R.id.class_details_member_topic);
        LinearLayout mSysUserLayout = headerView.findViewById(R.id.class_details_sysUser_layout);
        SimpleDraweeView sysUserIconOne = headerView.findViewById(R.id.class_sysUser_icon1);
        SimpleDraweeView sysUserIconTwo = headerView.findViewById(R.id.class_sysUser_icon2);

        classDetailsName.setText(detailEntity.getEntity().getClasses().getName());
        classDetailsInfo.setText(detailEntity.getEntity().getClasses().getSummary());
        shareUrl = detailEntity.getEntity().getShareUrl();
        classInfo = detailEntity.getEntity().getClasses().getSummary();
        // Null or empty hides the teacher row. One member fills slot two only. Two members fill
        // slot two with the first and show slot one with the second. Three or more are shown the
        // same way as two.
        if (detailEntity.getEntity().getMemberList() != null) {
            if (detailEntity.getEntity().getMemberList().size() == 0) {
                mSysUserLayout.setVisibility(View.GONE);
            } else if (detailEntity.getEntity().getMemberList().size() == 1) {
                sysUserIconTwo.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, detailEntity.getEntity().getMemberList().get(0).getMember().getImageMap()
                        .getMobileUrlMap().getLarge()));
                sysUserNameTwo.setText(detailEntity.getEntity().getMemberList().get(0).getMember().getTeacherName());
            } else if (detailEntity.getEntity().getMemberList().size() >= 2) {
                sysUserIconTwo.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, detailEntity.getEntity().getMemberList().get(0).getMember().getImageMap()
                        .getMobileUrlMap().getLarge()));
                sysUserNameTwo.setText(detailEntity.getEntity().getMemberList().get(0).getMember().getTeacherName());
                sysUserIconOne.setVisibility(View.VISIBLE);
                sysUserNameOne.setVisibility(View.VISIBLE);
                sysUserIconOne.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, detailEntity.getEntity().getMemberList().get(1).getMember().getImageMap()
                        .getMobileUrlMap().getLarge()));
                sysUserNameOne.setText(detailEntity.getEntity().getMemberList().get(1).getMember().getTeacherName());
            }
        } else {
            mSysUserLayout.setVisibility(View.GONE);
        }
        // This label drives the branch taken by the bottom button's click handler.
        if (detailEntity.getEntity().isJoined()) {
            addImg.setImageResource(R.drawable.topic);
            addTv.setText("发表话题");
        } else {
            addImg.setImageResource(R.drawable.add_class);
            addTv.setText("加入班级");
        }
        // MessageFormat formats the counts as numbers, so studentCount 1234 and topicCount 5 give
        // "已加入1,234个学员，共5个话题", with a grouping separator.
        classDetailsTopic.setText(MessageFormat.format("已加入{0}个学员，共{1}个话题", detailEntity.getEntity().getClasses().getStudentCount(), detailEntity.getEntity().getClasses().getTopicCount()));
        adapter.setHeaderView(headerView);
        Log.e("wtf", "setHeaderView");
    }

    @Override
    public void onTopicListResult(ClassTopicListEntity topicListEntity) {
        // Adds this page after the ones already shown; refresh and reload empty the list first, so
        // page 1 is never appended twice.
        topicList.addAll(topicListEntity.getEntity().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddClassSuccess(AddClassEntity addClassEntity) {
        showShortToast("加入成功");
        // Switches the bottom button to the post label, so the next tap opens PublishTopicActivity
        // instead of joining again.
        addImg.setImageResource(R.drawable.topic);
        addTv.setText("发表话题");
    }

    @Override
    public void onAddClassFailed() {
        if (joinClassPop != null) {
            joinClassPop.showPopupWindow();
        }
    }

    @Override
    public void onEmpty() {
        // The empty hint is added only when the adapter reports no footer yet. At any other
        // count nothing is added.
        if (adapter.getFooterLayoutCount() == 0) {
            footerView = getLayoutInflater().inflate(R.layout.empty_footer_layout, null, false);
            TextView emptyTv = footerView.findViewById(R.id.empty_tv);
            emptyTv.setText("亲，快快发表话题吧~~~");
            adapter.addFooterView(footerView);
        }
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void reloadActivity() {
        // Same steps as pull-to-refresh: clear, go back to page 1, then request the details and
        // the first page again.
        topicList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        presenter.getClassDetails(classId);
        presenter.getClassTopicList(classId, currentPage);
    }

    @Override
    public void applyResult() {
        // Both are ended because this one callback serves refresh and load-more alike.
        classDetailsRefresh.endRefreshing();
        classDetailsRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        topicList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        presenter.getClassDetails(classId);
        presenter.getClassTopicList(classId, currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The presenter's isMore flag decides. When it is true, the next page is requested (page 2
        // after the first) and true tells the layout that loading is in progress until applyResult
        // ends it. When it is false, nothing is requested.
        boolean isMore = presenter.isMore;
        if (isMore) {
            currentPage++;
            presenter.getClassTopicList(classId, currentPage);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ClassTopicListEntity.EntityBean.ListBean> datas = adapter.getData();
        // A lookPermission of 1 opens the topic for anyone. Any other value opens it only for a
        // logged-in user; a guest gets a toast and the login screen. Both opening branches build
        // the same bundle.
        if (datas.get(position).getLookPermission() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.CLASS_ID_KEY, classId);
            bundle.putString(Constant.CLASS_NAME, className);
            bundle.putString(Constant.USER_HEAD_URL, classIcon);
            bundle.putString(Constant.TOPIC_ID, String.valueOf(datas.get(position).getId()));
            startActivity(TopicDetailsActivity.class, bundle);
        } else if (PreferencesUtils.getInt(ClassDetailsActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
            Bundle bundle1 = new Bundle();
            bundle1.putString(Constant.CLASS_ID_KEY, classId);
            bundle1.putString(Constant.CLASS_NAME, className);
            bundle1.putString(Constant.USER_HEAD_URL, classIcon);
            bundle1.putString(Constant.TOPIC_ID, String.valueOf(datas.get(position).getId()));
            startActivity(TopicDetailsActivity.class, bundle1);
        } else {
            showShortToast("该话题需要登陆后浏览");
            startActivity(LoginActivity.class, bundleHere);
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout ninePhotoLayout) {
        // A null layout is ignored.
        if (ninePhotoLayout == null) {
            return;
        }

        // Directory under external storage that is handed to the preview activity with the images.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // One image previews only the clicked item; more than one opens the whole set at the
            // clicked position; zero items does nothing.
            if (ninePhotoLayout.getItemCount() == 1) {
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, ninePhotoLayout.getCurrentClickItem()));
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, ninePhotoLayout.getData(), ninePhotoLayout.getCurrentClickItemPosition()));
            }
        } else {
            // Without write-storage permission, nothing is previewed on this tap; only the
            // permission request is made.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onJoinClassClick() {
        // Opens the course screen built from courseData, which is set by the course-info callback
        // that also created the popup calling this.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseData.getEntity().getCourseTypeKey());
        bundle.putString(Constant.COURSE_IMG_KEY, courseData.getEntity().getImageMap().getMobileUrlMap().getLarge());
        bundle.putString(Constant.COURSE_NAME, courseData.getEntity().getCourseName());
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        bundle.putString(Constant.JAMP_TYPE_ID, "classDetails");
        // The course status is passed as a string under this key.
        bundle.putString("is_sold_out", courseData.getEntity().getStatus() + "");
        startActivity(CourseDetailActivity.class, bundle);
    }

    @Override
    public void onCourseInfoSuccess(CourseDetailEntity.DetailEntity entity) {
        // Each course-info response replaces the popup with a new one and registers this activity
        // for its join click.
        joinClassPop = new JoinClassPop(this, isFree);
        joinClassPop.setOnJoinClickListener(this);
        this.courseData = entity;
    }
}
