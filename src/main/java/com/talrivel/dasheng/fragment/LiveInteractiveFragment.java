/*
 * Shows the classes bound to a course in a horizontal list, and sends taps on the bottom buttons
 * (download, feedback, share, question, consult) to other screens. initData attaches the
 * presenter, shows the loading view and asks for the classes bound to courseId; the presenter
 * answers through setClassBindingCourse, which fills the adapter. Chapter state such as catalogId,
 * isQa, index, directoryEntity, share data and the live Q&A fields arrives through EventBus
 * subscriber methods and is only read later by onViewClicked, so what a button does depends on
 * which events arrived before the tap. In live mode the live button row replaces the course-detail
 * row, and the question button reads the QaEvent fields instead of catalogId and isQa.
 */
package com.talrivel.dasheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.DownloadSelectActivity;
import com.talrivel.dasheng.activity.FeedBackActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.PutQuestionActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.adapter.CourseClassAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.community.ClassDetailsActivity;
import com.talrivel.dasheng.contract.LiveInteractiveContract;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.CourseDetailToOtherMessage;
import com.talrivel.dasheng.entity.DirectoryMessage;
import com.talrivel.dasheng.entity.LiveInteractiveEntity;
import com.talrivel.dasheng.entity.QaEvent;
import com.talrivel.dasheng.entity.UpdateQusEvent;
import com.talrivel.dasheng.main.LiveDetailNewAct;
import com.talrivel.dasheng.presenter.LiveInteractivePresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.widget.BottomDialog;
import com.talrivel.dasheng.widget.ShareDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc : 直播课程-互动
 */

public class LiveInteractiveFragment extends BaseFragment<LiveInteractivePresenter, LiveInteractiveEntity> implements LiveInteractiveContract.View {

    /**
     * These three views are assigned by LiveInteractiveFragment_ViewBinding's constructor and set
     * back to null by its unbind, which is why they are package-visible rather than private.
     */
    RecyclerView liveClassListView;
    RadioGroup llTop;
    RadioGroup bottomLine;
    private int courseId;
    /**
     * Read from the arguments; the value "PACKAGE" makes question intents send the host's
     * packCourseId as courseId and the host's courseId as packageId.
     */
    private String courseType;
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    private CourseClassAdapter courseClassAdapter;

    /**
     * The chapter id as a string, written by updateQus or getDirCatalogId from an int, so it is
     * either null or numeric; buttons treat a chapter as usable only when it parses to 1 or more.
     */
    private String catalogId;
    /**
     * Holds both permission and teacher: 0 means asking is not allowed, any other value is teacher
     * id + 1. For example, teacher 7 is stored as 8, and the question intent sends 8 - 1 = 7.
     */
    private int isQa;
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    /**
     * Position of the item tapped for download, taken from message.arg1 and forwarded to
     * DownloadSelectActivity.
     */
    private int index;
    /**
     * Chooses the live button row in initData and the live question path in onViewClicked.
     */
    private boolean isLive;

    /**
     * Set only by onQaEvent and read only by the live_qus branch when isLive is true.
     */
    private int liveTeacherId;
    private int liveCatalogId;
    private boolean isLiveQa;

    private String packageId;

    @Override
    public LiveInteractivePresenter getPresenter() {
        return new LiveInteractivePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_live_interactive;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a login finished in LoginActivity (started from the
        // buttons below) counts once the user returns; USERDEFAULTID means not logged in.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    @Override
    protected int injectTarget() {
        return R.id.live_interactive_content;
    }

    @Override
    protected void initView() {
        // Without arguments the defaults stand: courseId 0, isLive false and courseType null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getInt(Constant.COURSEID, 0);
            courseType = bundle.getString(Constant.COURSE_TYPE_KEY, "");
            isLive = bundle.getBoolean("isLive", false);
        }
        //上课班级
        courseClassAdapter = new CourseClassAdapter();
        // Horizontal and not reversed, so the classes scroll left to right.
        liveClassListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        liveClassListView.setAdapter(courseClassAdapter);
        // Opens the tapped class with its id, name and small mobile image URL; a null item does
        // nothing.
        courseClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveInteractiveEntity.EntityBean entityBean = courseClassAdapter.getItem(position);
            if (entityBean != null) {
                Bundle classBundle = new Bundle();
                classBundle.putString(Constant.CLASS_ID_KEY, entityBean.getId());
                classBundle.putString(Constant.CLASS_NAME, entityBean.getName());
                classBundle.putString(Constant.USER_HEAD_URL, entityBean.getImageMap().getMobileUrlMap().getSmall());
                startActivity(ClassDetailsActivity.class, classBundle);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The view is attached before the request so the presenter's callback has a view to reach.
        mPresenter.attachView(this, getActivity());
        // The loading view stays up until setClassBindingCourse or applyResult calls
        // showContentView.
        showLoadingView();
        // courseId is sent as a string, for example "0" when no arguments were given.
        mPresenter.getClassBindingCourse(String.valueOf(courseId));
        // Only live mode swaps the rows; otherwise the layout's own visibility stands.
        if (isLive){
            llTop.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(LiveInteractiveEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void setClassBindingCourse(List<LiveInteractiveEntity.EntityBean> classesListBeans) {
        // Switches from loading to content, then replaces the adapter's items with the received
        // list.
        showContentView();
        courseClassAdapter.setNewData(classesListBeans);
    }

    @Override
    public void applyResult() {
        // Leaves the loading state without changing the list.
        showContentView();
    }

    /**
     * Click handler for every button bound in the view binding. Each login-gated branch opens
     * LoginActivity with bundleHere when localUserId equals USERDEFAULTID and stops there.
     */
    public void onViewClicked(View view) {
        CourseDetailActivity courseDetailActivity;
        switch (view.getId()) {
            //跳转至在线咨询界面
            case R.id.course_detail_directory_advisory:
                // Needs the host to be CourseDetailActivity, since it reads webUrl from it.
                WebBrowserActivity.start(requireActivity(), ((CourseDetailActivity) getActivity()).webUrl, "在线咨询");
                break;
            case R.id.course_detail_directory_download_rbt:
                //判断是否登录
                if (localUserId == Constant.USERDEFAULTID) {
                    // The else branch is skipped here, so no download screen opens until the user
                    // is logged in.
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    Bundle bundle = new Bundle();
                    // If no directory or catalog event has arrived yet, directoryEntity is null
                    // and index is 0.
                    bundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                    bundle.putInt(Constant.COURSE_DIR_INDEX, index);
                    bundle.putInt(Constant.COURSEID, courseId);
                    // courseDetailToOtherMessage is set only by the sticky getShareInfo event;
                    // before it arrives, the order number and image go as null.
                    bundle.putString(Constant.ORDER_NUM_KEY, courseDetailToOtherMessage == null ? null : courseDetailToOtherMessage.orderNo);
                    bundle.putString("COURSE_IMAGE_URL", courseDetailToOtherMessage == null ? null : courseDetailToOtherMessage.courseImageUrl);
                    startActivity(DownloadSelectActivity.class, bundle);
                }
                break;
            case R.id.course_detail_directory_feedback_rbt:
                //跳转至评论界面
                //判断是否登录
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }

                // The purchase check comes before the chapter check, so a user who has not bought
                // the course sees the purchase toast even with no chapter selected.
                if (!((CourseDetailActivity) getActivity()).isBuy) {
                    showShortToast("请购买后再评价!");
                    return;
                }
                //判断catalogId是否为0,也就是是否可以评论
                if (!TextUtils.isEmpty(catalogId) && Integer.parseInt(catalogId) >= 1) {
                    Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                    intent.putExtra(Constant.COURSEID, courseId);
                    intent.putExtra(Constant.CATALOG_ID, Integer.parseInt(catalogId));
                    startActivity(intent);
                } else {
                    showShortToast("只能向正在播放的章节问答专家提问");
                }
                break;
            case R.id.course_detail_directory_share_rbt:
                // Does nothing until the share info event has arrived.
                if (courseDetailToOtherMessage != null) {
                    new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl).show(getActivity(), ShareDialog.NORMAL);
                }
                break;
            case R.id.course_detail_directory_question_rbt:
                //判断是否登录
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }
                //判断catalogId是否为0,也就是是否可以提问
                if (!TextUtils.isEmpty(catalogId) && Integer.parseInt(catalogId) >= 1) {
                    // isQa 0 blocks the question; otherwise isQa - 1 is sent as the teacher id.
                    if (isQa == 0) {
                        showShortToast("该章节不允许提问!");
                        return;
                    }
                    CourseDetailActivity courseDetailActivity1 = (CourseDetailActivity) getActivity();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PutQuestionActivity.class);
                    intent.putExtra(Constant.TEACHERID_KEY, isQa - 1);
                    // Package courses send the sub-course id as courseId and the package's own id
                    // as packageId.
                    if (courseType.equals("PACKAGE")) {
                        intent.putExtra("courseId", courseDetailActivity1.packCourseId);
                        intent.putExtra("packageId", courseDetailActivity1.courseId);
                    } else {
                        intent.putExtra("courseId", courseDetailActivity1.courseId);
                    }
                    // catalogId goes as a String extra here, whereas the live branch below puts an
                    // int.
                    intent.putExtra("catalogId", catalogId);
                    startActivity(intent);
                } else {
                    showShortToast("只能向正在播放的章节问答专家提问");
                }
                break;
            case R.id.live_qus:   //提问
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }
                // The live path checks the chapter first and the permission second, so with no
                // live chapter the user gets the chapter toast even if asking is allowed.
                if (isLive) {
                    if (liveCatalogId < 1) {
                        showShortToast("只能向正在播放的章节问答专家提问");
                        return;
                    }

                    if (!isLiveQa) {
                        showShortToast("该章节不允许提问!");
                        return;
                    }

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PutQuestionActivity.class);
                    intent.putExtra(Constant.TEACHERID_KEY, liveTeacherId);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("catalogId", liveCatalogId);
                    startActivity(intent);
                } else {
                    // The non-live path applies the same rules as the
                    // course_detail_directory_question_rbt case.
                    courseDetailActivity = (CourseDetailActivity) getActivity();
                    if (!TextUtils.isEmpty(catalogId) && Integer.parseInt(catalogId) >= 1) {
                        if (isQa == 0) {
                            showShortToast("该章节不允许提问!");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), PutQuestionActivity.class);
                        intent.putExtra(Constant.TEACHERID_KEY, isQa - 1);
                        if (courseType.equals("PACKAGE")) {
                            intent.putExtra("courseId", courseDetailActivity.packCourseId);
                            intent.putExtra("packageId", courseDetailActivity.courseId);
                        } else {
                            intent.putExtra("courseId", courseDetailActivity.courseId);
                        }
                        intent.putExtra("catalogId", catalogId);
                        startActivity(intent);
                    } else {
                        showShortToast("只能向正在播放的章节问答专家提问");
                    }
                }

                break;
            // live_test and live_form are bound but do nothing on click.
            case R.id.live_test:
                break;
            case R.id.live_form:
                break;
            case R.id.rb_consult:
                ((LiveDetailNewAct)getActivity()).openAdvisory();
                break;
            case R.id.rb_feedback:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                    return;
                }
                ((LiveDetailNewAct)getActivity()).feedback();
                break;
            case R.id.rb_share:
                ((LiveDetailNewAct)getActivity()).share();
                break;
        }
    }

    /**
     * 更新问答数据
     *
     * @param qusEvent 问答信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQus(UpdateQusEvent qusEvent) {
        // Encodes the teacher so that 0 still means not allowed. For example, a teacher id of 12
        // with Q&A on is stored as 13, and 0 when Q&A is off.
        if (qusEvent.isQa()) {
            isQa = qusEvent.getTeacherId() + 1;
        } else {
            isQa = 0;
        }
        // The chapter is replaced whether or not asking is allowed.
        catalogId = String.valueOf(qusEvent.getCatalogId());
    }


    /**
     * 接收目录列表的数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getParentActivityData(DirectoryMessage directoryMessage) {
        // Sticky, so a directory posted before this fragment registered is still delivered. Only
        // what == SEND_DIRECTORY carries the directory.
        if (directoryMessage.what == Constant.SEND_DIRECTORY) {
            directoryEntity = directoryMessage.directoryEntity;
        }
    }

    /**
     * 获取下载时的列表位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDirCatalogId(Message message) {
        // Any android.os.Message posted on the bus reaches this method, so only what ==
        // SEND_CATALOGID is used. obj must be an Integer.
        if (message.what == Constant.SEND_CATALOGID) {
            //获取CatalogId
            int catalogId = (int) message.obj;
            //获取点击下载的item的position
            index = message.arg1;
            //获取该章节是否可办理问答
            isQa = message.arg2;
            // arg2 is stored as it is, so the sender must use the same encoding as updateQus: 0
            // for not allowed, otherwise teacher id + 1.
            this.catalogId = String.valueOf(catalogId);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailToOtherMessage) {
        // Only messages tagged TO_OTHER_SHARE replace the stored share data.
        if (courseDetailToOtherMessage.what == Constant.TO_OTHER_SHARE) {
            this.courseDetailToOtherMessage = courseDetailToOtherMessage;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onQaEvent(QaEvent qaEvent) {
        // Sticky and unfiltered: every QaEvent overwrites all three live fields, including one
        // posted before this fragment registered.
        this.liveCatalogId = qaEvent.getLiveCatalogId();
        this.liveTeacherId = qaEvent.getLiveTeacherId();
        this.isLiveQa = qaEvent.isLiveQa();
    }

}
