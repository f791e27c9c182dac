/*
 * Shows a course's catalog of chapters and their sections in an expandable list, and turns taps on
 * it into EventBus posts for the hosting activity. The directory arrives as a sticky
 * DirectoryMessage. generateDatas splits it into one row list per course in the entity, and index
 * picks which list the adapter shows, so a package can be paged with the next and last controls.
 * Other events set state that the buttons read later: isBuy from CourseFrgToAcMessage, share and
 * order fields from CourseDetailToOtherMessage, and catalogId with isQa from UpdateQusEvent or a
 * tap. A CheckExamEvent goes through login, purchase and question checks before it opens the exam
 * page or the pay popup.
 */
package com.talrivel.dasheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.DownloadSelectActivity;
import com.talrivel.dasheng.activity.FeedBackActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.PutQuestionActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.adapter.CourseDetailDirectoryAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.entity.AddRecordTimeEntity;
import com.talrivel.dasheng.entity.CheckExamEvent;
import com.talrivel.dasheng.entity.CourseDetailEntity;
import com.talrivel.dasheng.entity.CourseDetailToOtherMessage;
import com.talrivel.dasheng.entity.CourseFrgToAcMessage;
import com.talrivel.dasheng.entity.CourseMessage;
import com.talrivel.dasheng.entity.DirectoryMessage;
import com.talrivel.dasheng.entity.UpdateQusEvent;
import com.talrivel.dasheng.exam.acticity.ExamBeginAcitivity;
import com.talrivel.dasheng.util.BundleFactory;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;
import com.talrivel.dasheng.widget.BottomDialog;
import com.talrivel.dasheng.widget.CoursePayPop;
import com.talrivel.dasheng.widget.OpenExamPop;
import com.talrivel.dasheng.widget.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 课程详情目录
 */
public class CourseDetailDirectoryFragment extends BaseFragment implements CourseDetailDirectoryAdapter.OnDirClickListener {
    @BindView(R.id.course_detail_directory_recycler_view)
    RecyclerView courseDetailDirectoryRecyclerView;
    @BindView(R.id.course_detail_directory_download_rbt)
    RadioButton courseDetailDirectoryDownloadRbt;
    @BindView(R.id.course_detail_directory_question_rbt)
    RadioButton course_detail_directory_question_rbt;
    @BindView(R.id.course_detail_directory_share_rbt)
    RadioButton courseDetailDirectoryShareRbt;
    @BindView(R.id.course_detail_directory_feedback_rbt)
    RadioButton courseDetailDirectoryFeedbackRbt;
    @BindView(R.id.directory_title)
    RelativeLayout directoryTitle;
    @BindView(R.id.dir_course_name)
    TextView dirCourseName;


    /**
     * Created in initData over dirDatas; every later path swaps its rows with setNewData or moves
     * the check mark with setCheckId.
     */
    private CourseDetailDirectoryAdapter courseDetailDirectoryAdapter;

    private CourseDetailEntity.DirectoryEntity directoryEntity;
    private boolean isBuy;
    /**
     * Filled by generateDatas with one list per course in the directory, each holding that
     * course's top-level catalog items. Each call clears and refills the same instance.
     */
    private ArrayList<ArrayList<MultiItemEntity>> dirsDatas;
    /**
     * Refers to the same list as dirsDatas once initMyData has run; nextCourse uses its size as
     * the upper bound for index.
     */
    private ArrayList<ArrayList<MultiItemEntity>> dirsList;
    /**
     * Reused for every tap: obj carries the catalog id, arg1 the course index and arg2 the encoded
     * isQa value.
     */
    private Message updateFeedMsg;
    private int courseId;
    private List<MultiItemEntity> dirDatas;
    private CourseMessage courseMessage;
    /**
     * Position of the shown course in both the directory's entity list and dirsList. It stays 0
     * unless next, last or an UPDATE_DIR_UI selection in another course moves it.
     */
    private int index = 0;
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    /**
     * Id of the selected chapter or section. It is -1 until a tap or an UpdateQusEvent sets it,
     * and the question and feedback buttons treat any value below 1 as nothing selected.
     */
    private int catalogId = -1;
    /**
     * Course kind from the arguments. Constant.PACKAGE shows the course title bar and makes exam
     * bundles carry packCourseId.
     */
    private String courseType = "";
    /**
     * Id of the entity bean at index. initMyData sets it for packages and paging sets it always;
     * it is sent as PACKCOURSE_ID and in time records.
     */
    private int packCourseId;
    private LinearLayoutManager manager;
    /**
     * Last map received with UPDATE_DIR_UI; it must hold Integer values under the three position
     * keys and the level key.
     */
    private HashMap changeDirUIMap;
    /**
     * Encodes question permission as teacherId + 1, so 0 means asking is off. Example: teacherId 7
     * is stored as 8 and the question button sends 8 - 1 = 7 as TEACHERID_KEY; teacherId 0 is
     * stored as 1, which still allows asking.
     */
    private int isQa = 0;
    /**
     * 最近一次点击的教材
     */
    private int lastMaterialId;

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a login finished in LoginActivity counts when the user comes
        // back. The handlers compare it with USERDEFAULTID and send a user who is not logged in to
        // LoginActivity.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coursedetail_directory;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int injectTarget() {
        return R.id.dir_stateView;
    }

    @Override
    protected void initView() {

        // Only built here; initData attaches it to the RecyclerView together with the adapter.
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Guarded because EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showLoadingView();
        // A null or empty type hides the title bar, just as any non-package type does.
        courseType = this.getArguments().getString(Constant.COURSE_TYPE_KEY);
        if (!TextUtils.isEmpty(courseType)) {
            if (courseType.equals(Constant.PACKAGE)) {
                directoryTitle.setVisibility(View.VISIBLE);
            } else {
                directoryTitle.setVisibility(View.GONE);
            }
        } else {
            directoryTitle.setVisibility(View.GONE);
        }
        // These two message objects are created once and reused for every click. Each post
        // overwrites their fields, so a subscriber that keeps the object sees later values. Both
        // carry SEND_CATALOGID as their tag.
        courseMessage = new CourseMessage();
        updateFeedMsg = new Message();
        courseMessage.flag = Constant.SEND_CATALOGID;
        updateFeedMsg.what = Constant.SEND_CATALOGID;
        // The list is kept across calls and cleared, so the adapter built below starts empty until
        // a directory arrives.
        if (dirDatas == null) {
            dirDatas = new ArrayList<>();
        } else {
            dirDatas.clear();
        }
        courseDetailDirectoryAdapter = new CourseDetailDirectoryAdapter(dirDatas, getActivity());
        // Taps on catalog rows reach onDirClick through this listener.
        courseDetailDirectoryAdapter.setOnDirClickListener(this);
        courseDetailDirectoryRecyclerView.setAdapter(courseDetailDirectoryAdapter);
        courseDetailDirectoryRecyclerView.setLayoutManager(manager);
        courseDetailDirectoryAdapter.expandAll();

    }

    /**
     * Sticky, so a directory posted before this fragment registered is still delivered. Only what
     * == SEND_DIRECTORY fills the list; a null directory shows the empty view whatever the tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getParentActivityData(DirectoryMessage message) {
        if (message.directoryEntity != null) {
            if (message.what == Constant.SEND_DIRECTORY) {
                Log.i("yeyeye", "目录收到数据");
                directoryEntity = message.directoryEntity;
                courseId = message.courseId;
                // courseId is stored first so the buttons and exam bundles refer to the course
                // that sent this directory.
                initMyData();
            }
        } else {
            showEmptyView("该课程没有有效的目录");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getShareInfo(CourseDetailToOtherMessage message) {
        // Only tag TO_OTHER_SHARE is kept. This message supplies the share and download fields
        // and stays null until it arrives.
        if (message.what == Constant.TO_OTHER_SHARE) {
            courseDetailToOtherMessage = message;
        }
    }

    /**
     * 根据传入的课程、章、节位置选中目录
     *
     * @param changeMap
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDirUI(Message changeMap) {
        // Other tags are ignored, including SEND_CATALOGID, which this fragment posts itself
        // through updateFeedMsg and so also receives here.
        if (changeMap.what == Constant.UPDATE_DIR_UI) {
            changeDirUIMap = (HashMap) changeMap.obj;
            // Each value is cast and unboxed to int, so all four keys must be present with Integer
            // values or the cast throws.
            int changeCoursePosition = (int) changeDirUIMap.get(Constant.DIR_LEVEL_1);
            int changeChapterlevel2Position = (int) changeDirUIMap.get(Constant.DIR_LEVEL_2);
            int changeProgramlevel3Position = (int) changeDirUIMap.get(Constant.DIR_LEVEL_3);
            int changeLevel = (int) changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
            moveToIndexCourse(changeLevel, changeCoursePosition, changeChapterlevel2Position, changeProgramlevel3Position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQus(UpdateQusEvent event){
        // Same encoding as onDirClick: a teacher id of 3 is stored as 4, and no QA is stored as 0.
        // The event also replaces the selected catalog.
        if (event.isQa()){
            isQa = event.getTeacherId() + 1;
        }else {
            isQa = 0;
        }
        this.catalogId = event.getCatalogId();
    }

    private void initMyData() {
        // The title text is set from the course at index even when the title bar is hidden.
        dirCourseName.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
        if (courseType.equals(Constant.PACKAGE)) {
            // Only packages take the id here; for other types packCourseId keeps whatever it held
            // before.
            packCourseId = directoryEntity.getEntity().get(index).getId();
        }
        dirsList = generateDatas();
        // A directory with no courses clears the adapter. A course whose list is empty still has
        // its empty rows set, and the empty view is shown.
        if (dirsList != null && dirsList.size() != 0) {
            if (dirsList.get(index) == null || dirsList.get(index).size() == 0) {
                showEmptyView("该课程没有有效的目录");
            } else {
                showContentView();
            }
            // expandAll after setNewData opens every chapter, so the sections attached in
            // generateDatas are listed.
            courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
            courseDetailDirectoryAdapter.expandAll();
        } else {
            showEmptyView("该课程没有有效的目录");
            courseDetailDirectoryAdapter.setNewData(null);
        }
    }

    private ArrayList<ArrayList<MultiItemEntity>> generateDatas() {
        if (dirsDatas == null) {
            dirsDatas = new ArrayList<>();
        } else {
            dirsDatas.clear();
        }
        List<CourseDetailEntity.DirectoryEntity.EntityBean> entity = directoryEntity.getEntity();
        // Example: two courses, the first with three chapters and the second with a null catalog
        // list, give two lists of sizes 3 and 0. The second leads initMyData or paging to the
        // empty view.
        for (int i = 0; i < entity.size(); i++) {
            ArrayList<MultiItemEntity> datas = new ArrayList<>();
            List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogListBeans = entity.get(i).getCourse().getCatalogList();
            if (catalogListBeans != null) {
                for (int j = 0; j < catalogListBeans.size(); j++) {
                    datas.add(catalogListBeans.get(j));
                    // Sections become sub items of their chapter, not rows of the flat list. The
                    // hasSubItem check stops them being added twice when the same directory
                    // objects pass through here again, as they do on every initMyData.
                    if (catalogListBeans.get(j).getSubCatalogList() != null && !catalogListBeans.get(j).hasSubItem()) {
                        for (int m = 0; m < catalogListBeans.get(j).getSubCatalogList().size(); m++) {
                            catalogListBeans.get(j).addSubItem(catalogListBeans.get(j).getSubCatalogList().get(m));
                        }
                    }
                }
            }
            dirsDatas.add(datas);
        }
        return dirsDatas;
    }

    @OnClick({R.id.course_detail_directory_download_rbt, R.id.course_detail_directory_share_rbt,
            R.id.course_detail_directory_feedback_rbt, R.id.dir_title_next, R.id.dir_title_last,
            R.id.dir_title_next_tv, R.id.dir_title_last_tv, R.id.course_detail_directory_question_rbt,
            R.id.course_detail_directory_advisory
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The cast requires the host to be a CourseDetailActivity; when its consult URL is
            // empty, a toast is shown instead.
            case R.id.course_detail_directory_advisory:
                CourseDetailActivity activity = (CourseDetailActivity) getActivity();
                if (activity != null) {
                    String advisoryUrl = activity.webUrl;
                    if (!TextUtils.isEmpty(advisoryUrl)) {
                        WebBrowserActivity.start(requireActivity(), advisoryUrl, "在线咨询");
                    } else {
                        showShortToast("暂时没有咨询");
                    }
                }
                break;
            case R.id.course_detail_directory_download_rbt:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    Bundle downloadBundle = new Bundle();
                    // The whole directory and the current index go to the download page, so it can
                    // open on the course being viewed.
                    downloadBundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                    downloadBundle.putInt(Constant.COURSE_DIR_INDEX, index);
                    downloadBundle.putInt(Constant.COURSEID, courseId);
                    // The order number and image come from the share message and are null if it
                    // has not arrived.
                    downloadBundle.putString(Constant.ORDER_NUM_KEY, courseDetailToOtherMessage == null ? null : courseDetailToOtherMessage.orderNo);
                    downloadBundle.putString("COURSE_IMAGE_URL", courseDetailToOtherMessage == null ? null : courseDetailToOtherMessage.courseImageUrl);
                    startActivity(DownloadSelectActivity.class, downloadBundle);
                }
                break;
            case R.id.course_detail_directory_share_rbt:
                // Until a share message arrives, the tap does nothing.
                if (courseDetailToOtherMessage != null) {
                    BottomDialog bottomDialog = new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes, courseDetailToOtherMessage.courseImageUrl);
                    bottomDialog.show(getActivity(), ShareDialog.NORMAL);
                }
                break;
            case R.id.course_detail_directory_question_rbt:
                // Checks run in order: a catalog must be selected, then it must allow questions.
                // Login is not checked on this path.
                if (catalogId < 1) {
                    showShortToast("请选择章节后再提问!");
                    return;
                }
                if (isQa == 0) {
                    showShortToast("该章节不允许提问!");
                    return;
                }

                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) getActivity();
                intent = new Intent();
                intent.setClass(getActivity(), PutQuestionActivity.class);
                intent.putExtra(Constant.TEACHERID_KEY, isQa - 1);
                // For a package, the activity's packCourseId goes out as courseId and its courseId
                // as packageId.
                if (courseType.equals("PACKAGE")) {
                    intent.putExtra("courseId", courseDetailActivity.packCourseId);
                    intent.putExtra("packageId", courseDetailActivity.courseId);
                } else {
                    intent.putExtra("courseId", courseDetailActivity.courseId);
                }
                intent.putExtra("catalogId", catalogId);
                startActivity(intent);
                break;
            case R.id.course_detail_directory_feedback_rbt:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    // Feedback needs login, then a purchase, then a selected catalog, and each
                    // failed check has its own toast.
                    if (!isBuy) {
                        showShortToast("请购买后再评价");
                        return;
                    }
                    if (catalogId < 1) {
                        showShortToast("请选择章节后再评价");
                        return;
                    }
                    intent = new Intent(getActivity(), FeedBackActivity.class);
                    intent.putExtra(Constant.COURSEID, courseId);
                    intent.putExtra(Constant.CATALOG_ID, catalogId);
                    startActivity(intent);
                }

                break;
            // The arrow and the text of each direction do the same thing.
            case R.id.dir_title_next:
            case R.id.dir_title_next_tv:
                nextCourse();
                break;
            case R.id.dir_title_last:
            case R.id.dir_title_last_tv:
                lastCourse();
                break;
            default:
                break;
        }
    }


    private void moveToIndexCourse(int level, int position1, int position2, int position3) {
        // ISCATALOG_NO selects a section: position1 is the course, position2 its chapter and
        // position3 the section in that chapter. ISCATALOG_YES selects the chapter and ignores
        // position3. Example: (NO, 1, 2, 0) checks the first section of the third chapter of the
        // second course.
        if (level == Constant.ISCATALOG_NO) {
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean courseBean2 = directoryEntity.getEntity().get(position1).getCourse().getCatalogList().get(position2);
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean courseBean3 = courseBean2.getSubCatalogList().get(position3);
            courseDetailDirectoryAdapter.setCheckId(courseBean3.getId());
        } else if (level == Constant.ISCATALOG_YES) {
            CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean courseBean2 = directoryEntity.getEntity().get(position1).getCourse().getCatalogList().get(position2);
            courseDetailDirectoryAdapter.setCheckId(courseBean2.getId());
        }
        // The redraw runs for any level, even one that matched neither branch and set no check id.
        courseDetailDirectoryAdapter.notifyDataSetChanged();
        //keep current
        if (index == position1) {
            return;
        }
        // Only a selection in another course moves index and rebuilds the lists through
        // initMyData.
        index = position1;
        initMyData();
    }

    //下一个课程
    private void nextCourse() {
        if (dirsList != null && dirsList.size() > 0) {
            // Example: with three courses index runs from 0 to 2; at 2 the toast shows and index
            // is left as it is.
            if (index == dirsList.size() - 1) {
                showShortToast("已经是最后一个课程!");
            } else if (index < dirsList.size() - 1) {
                index++;
                dirCourseName.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
                // packCourseId follows the new course whatever the course type.
                packCourseId = directoryEntity.getEntity().get(index).getId();
                // Unlike initMyData, an empty course here only shows the empty view and does not
                // pass its rows to the adapter.
                if (dirsList.get(index) == null || dirsList.get(index).size() == 0) {
                    showEmptyView("该课程没有有效的目录");
                } else {
                    showContentView();
                    courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
                    courseDetailDirectoryAdapter.expandAll();
                }
            }
        } else {
            showShortToast("已经是最后一个课程!");
        }
    }

    //上一个课程
    private void lastCourse() {
        // index can only be above 0 after nextCourse or moveToIndexCourse, and both run once
        // dirsList has been built.
        if (index == 0) {
            showShortToast("已经是第一个课程!");
        } else if (index > 0) {
            index--;
            dirCourseName.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
            packCourseId = directoryEntity.getEntity().get(index).getId();
            if (dirsList.get(index) == null || dirsList.get(index).size() == 0) {
                showEmptyView("该课程没有有效的目录");
            } else {
                showContentView();
                courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
                courseDetailDirectoryAdapter.expandAll();
            }
        }
    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public void showDataError(String message) {
        // Errors are shown only as a short toast.
        showShortToast(message);
    }

    @Override
    public void unRegisterSomething() {
        // Pairs with the guarded register in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDirClick(boolean isCatalog, int parentCatalogIndex, int catalogIndex, int catalogId, String courseName, String
            materialTypeKey, String qusIds, boolean isQa, int teacherId, int materialId) {
        // A user who is not logged in is sent to login, and none of the posts below happen.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        // Only a catalog with content notifies the parent. The old lastMaterialId is passed first
        // and replaced afterwards, so the time record names the material being left, not the one
        // tapped.
        if (!TextUtils.isEmpty(materialTypeKey)) {
            notifyParentActivity(isCatalog, parentCatalogIndex, catalogIndex, catalogId, courseName, qusIds, lastMaterialId);
            lastMaterialId = materialId;
        } else {
            ToastUtil.showShort("该节未上传任何内容");
        }
        // These fields and the posts below are updated even when the catalog has no content, so
        // the selection still moves to an empty section.
        updateFeedMsg.obj = catalogId;
        updateFeedMsg.arg1 = index;
        if (isQa) {
            this.isQa = teacherId + 1;
            updateFeedMsg.arg2 = this.isQa;
        } else {
            this.isQa = 0;
            updateFeedMsg.arg2 = this.isQa;
        }

        // This fragment's own changeDirUI also receives this Message and skips it because of its
        // SEND_CATALOGID tag.
        EventBus.getDefault().post(updateFeedMsg);
        // Assigned after notifyParentActivity, so its time record uses the catalog from before
        // this tap.
        this.catalogId = catalogId;
        // 发送广播
        Intent intent = new Intent();
        intent.setAction("com.example.administrator.myapplication.CATALOGID");
        // The catalog id goes into the broadcast as a string extra.
        intent.putExtra("catalogId", "" + this.catalogId);
        getContext().sendBroadcast(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckExamEvent(CheckExamEvent event) {
        // Audio events are ignored here.
        if (!event.isAudio()) {
            checkToCourseExam(event.getCatalogId(), event.getMaterialId(), event.getQuestionIds(), event.isCatalog(), event.isSame(), event.isAuto());
        }
    }

    /* 检查课程考试:
        step1 判断是否登录
        step2 判断是否购买
        step3 判断能否考试
        step4 调转到考试页
     */
    public void checkToCourseExam(final int catalogId, int materialId, final String questionIds, final boolean isCatalog, boolean isSame, boolean isAuto
    ) {

        // Checks nest in order: login, then purchase, then whether the catalog has question ids,
        // then whether a confirm popup comes first.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            if (isBuy) {
                if (!TextUtils.isEmpty(questionIds)) {
                    // When isAuto is set, OpenExamPop comes before the exam, and the exam page
                    // opens from its exit-click callback with the same bundle the direct branch
                    // builds.
                    if (isAuto) {
                        OpenExamPop openExamPop = new OpenExamPop(getActivity());
                        openExamPop.setOnExamExitClickListener(new OpenExamPop.OnExamExitClickListener() {
                            @Override
                            public void onExamExitClick() {
                                Bundle bundle = new Bundle();
                                bundle.putInt(Constant.COURSEID, courseId);
                                bundle.putInt(Constant.CATALOG_ID, catalogId);
                                // Non-package courses send -1 as PACKCOURSE_ID.
                                if (courseType.equals(Constant.PACKAGE)) {
                                    bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
                                } else {
                                    bundle.putInt(Constant.PACKCOURSE_ID, -1);
                                }
                                bundle.putBoolean("Course",true);
                                startActivity(ExamBeginAcitivity.class, bundle);
                            }
                        });
                        openExamPop.showPopupWindow();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constant.COURSEID, courseId);
                        bundle.putInt(Constant.CATALOG_ID, catalogId);
                        if (courseType.equals(Constant.PACKAGE)) {
                            bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
                        } else {
                            bundle.putInt(Constant.PACKCOURSE_ID, -1);
                        }
                        bundle.putBoolean("Course",true);
                        startActivity(ExamBeginAcitivity.class, bundle);
                    }
                } else {
                    // With no question ids, isSame suppresses the toast; otherwise isCatalog picks
                    // the chapter or section text.
                    if (!isSame) {
                        showShortToast(isCatalog ? "该章节还没有上传课程!" : "该小节还没有上传课程!");
                    }
                }
            } else {
                // If the course is not bought, the pay popup leads to SubmitOrderActivity with
                // this course's id and type as a course order.
                CoursePayPop coursePayPop = new CoursePayPop(getActivity());
                coursePayPop.setOnPayClickListener(() -> {
                    startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                            .putData(Constant.COURSEID, courseId)
                            .putData(Constant.COURSE_TYPE_KEY, courseType)
                            .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                            .end());
                });
                coursePayPop.showPopupWindow();
            }
        }
    }


    /**
     * 记录上一个教材的学习时长，并通知父页面切换到所选目录
     *
     * @param isCatalog
     * @param parentIndex
     * @param subIndex
     */
    private void notifyParentActivity(boolean isCatalog, int parentIndex, int subIndex, int id, String courseName, String qusIds, int lastMaterialId) {

        //统计时长
        EventBus.getDefault().post(new AddRecordTimeEntity(courseId, catalogId, packCourseId, 0L, lastMaterialId));//更新阅读记录时长

        // The time record posted above uses the fields catalogId and packCourseId, the passed
        // lastMaterialId, and 0 as its time value.
        Log.i("wtf", "qusIds:" + qusIds);
        courseMessage.id = id;
        courseMessage.qusIds = qusIds;
        courseMessage.courseName = courseName;
        courseMessage.parentIndex = parentIndex;
        courseMessage.subIndex = subIndex;
        // courseIndex tells the receiver which course in the directory parentIndex and subIndex
        // refer to.
        courseMessage.courseIndex = index;
        Log.i("zqin", "索引" + parentIndex + "----" + subIndex);
        courseMessage.isCatalog = isCatalog;
        EventBus.getDefault().post(courseMessage);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailInfoIsBuy(CourseFrgToAcMessage courseDetailMessage) {
        // Only tag USER_IS_BUY marks the course as bought, and nothing in this class sets isBuy
        // back to false.
        if (courseDetailMessage.what == Constant.USER_IS_BUY) {
            isBuy = true;
        }
    }
}
