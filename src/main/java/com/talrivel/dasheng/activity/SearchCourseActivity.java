/*
 * Searches either courses or classes, with the mode fixed by the IS_SERCH_CLASS intent extra,
 * which picks the hint, the preference key holding history, the list adapter and the presenter
 * request. Past queries are kept as one comma-separated string in preferences; initData loads it
 * into historyBuilder and shows up to ten entries, newest first, as tags. While the box has text
 * the cancel button reads "搜索" and runs a search. Searches from that button, the keyboard or a tag
 * go to the presenter, whose results return through showDataSuccess for courses or
 * showClassListData for classes.
 */
package com.talrivel.dasheng.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.ClassAllListAdapter;
import com.talrivel.dasheng.adapter.CourseListAdapter;
import com.talrivel.dasheng.adapter.SearchCourseFlowLayoutAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.CourseListContract;
import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.entity.ClassifyBean;
import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.entity.FiltrateBean;
import com.talrivel.dasheng.entity.TeacherList;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
import com.talrivel.dasheng.presenter.SearchCoursePresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The activity is itself the listener for the edit text, the tag layout and the list items, so
 * each callback below branches on isSearchClass where the two modes differ.
 */
public class SearchCourseActivity extends BaseActivity<SearchCoursePresenter, CourseListEntity> implements CourseListContract.View, TextWatcher, TagFlowLayout.OnTagClickListener, BaseQuickAdapter.OnItemClickListener, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_flowlayout)
    TagFlowLayout searchFlowlayout;
    @BindView(R.id.search_history_rl)
    RelativeLayout searchHistoryRl;
    @BindView(R.id.search_recyclerView)
    RecyclerView searchRecyclerView;
    /**
     * Latest full text of the search box, refreshed on every change by onTextChanged and used as
     * the query by searchClass and searchCourse.
     */
    private String input;
    private String searchCourseContent;
    private ArrayList<String> searchList;
    /**
     * In-memory copy of the history string, seeded by makeSpData and appended to by each new
     * search; this is what gets written back to preferences.
     */
    private StringBuilder historyBuilder;
    private SearchCourseFlowLayoutAdapter searchCourseFlowLayoutAdapter;
    private SearchCoursePresenter searchCoursePresenter;
    private CourseListAdapter courseListAdapter;
    private ClassAllListAdapter classAdapter;
    private List<ClassAllEntity.EntityBean.ListBean> classList;
    private String searchClassContent;
    /**
     * Read once in initView; every later choice between class and course behaviour depends on it.
     */
    private boolean isSearchClass;

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.search_state_view);
    }

    @Override
    public SearchCoursePresenter getPresenter() {
        // searchCoursePresenter is assigned only here, so this has to run before initView calls
        // attachView on it.
        return searchCoursePresenter = new SearchCoursePresenter(this);
    }

    @Override
    protected void initView() {
        isSearchClass = getIntent().getBooleanExtra(Constant.IS_SERCH_CLASS, false);
        if (isSearchClass) {
            searchEdit.setHint("请输入你报名的课程名称快速查找班级");
            searchClassContent = PreferencesUtils.getString(SearchCourseActivity.this, Constant.SEARCH_CLASS_HISTORY_KEY, "");
        } else {
            searchEdit.setHint("请输入课程名字");
            searchCourseContent = PreferencesUtils.getString(SearchCourseActivity.this, Constant.SEARCH_HISTORY_KEY, "");
        }
        searchCoursePresenter.attachView(SearchCourseActivity.this, this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);
        // Guests with the default user id get no history panel, and searchClass and searchCourse
        // do not save their queries.
        if (localUserId == Constant.USERDEFAULTID) {
            searchHistoryRl.setVisibility(View.GONE);
        }
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(SearchCourseActivity.this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        searchList = new ArrayList<>();
        // The builder starts empty; makeSpData then prefixes the stored string with a comma, so a
        // stored "a,b," becomes ",a,b,".
        historyBuilder = new StringBuilder(new String());
        if (isSearchClass) {
            makeSpData(searchClassContent);
            if (classList == null) {
                classList = new ArrayList<>();
            }
            if (classList.size() > 0) {
                classList.clear();
            }
            classAdapter = new ClassAllListAdapter(R.layout.item_class_all_list, classList);
            //item点击事件
            classAdapter.setOnItemClickListener(this);
            //添加班级
            classAdapter.setOnItemChildClickListener(this);
            classAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            searchRecyclerView.setAdapter(classAdapter);
        } else {
            makeSpData(searchCourseContent);
            courseListAdapter = new CourseListAdapter(this, R.layout.item_recommend_course);
            courseListAdapter.setOnItemClickListener(this);
            courseListAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            courseListAdapter.isFirstOnly(false);
            searchRecyclerView.setAdapter(courseListAdapter);
        }
        searchCourseFlowLayoutAdapter = new SearchCourseFlowLayoutAdapter(searchList, searchFlowlayout);
        searchFlowlayout.setAdapter(searchCourseFlowLayoutAdapter);
        searchFlowlayout.setOnTagClickListener(this);
    }

    /**
     * 将缓存的搜索记录（最多最近10条）加入标签列表
     */
    private void makeSpData(String searchContent) {
        if (!TextUtils.isEmpty(searchContent)) {
            searchHistoryRl.setVisibility(View.VISIBLE);
            historyBuilder.append("," + searchContent);
            // Splitting ",a,b," gives "", "a" and "b", because split drops trailing empty pieces.
            // Walking backwards adds "b" then "a", so the newest search comes first, and empty
            // pieces from repeated commas are skipped.
            String[] history = historyBuilder.toString().split(",");
            if (history.length <= 10) {
                for (int i = history.length - 1; i >= 0; i--) {
                    Log.i("zq", "搜索----" + history[i]);
                    if (!TextUtils.isEmpty(history[i])) {
                        searchList.add(history[i]);
                    }
                }
            } else {
                // With more than ten pieces, only the last ten indexes are visited: 13 pieces
                // gives i from 12 down to 3. The whole string stays in historyBuilder; only the
                // tags are limited.
                for (int i = history.length - 1; i >= history.length - 10; i--) {
                    if (!TextUtils.isEmpty(history[i])) {
                        searchList.add(history[i]);
                    }
                }
            }
        }
    }

    @Override
    public void showDataSuccess(CourseListEntity datas) {
        searchHistoryRl.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
        // This callback serves course mode, which is where courseListAdapter is created.
        courseListAdapter.setNewData(datas.getEntity().getList());
        // The button is reset to cancel, so a second press closes the screen unless the text
        // changes first.
        searchCancel.setText("取消");
    }

    @Override
    public void applyResult() {
        searchCancel.setText("取消");
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @OnClick({R.id.clear_search_history, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_search_history:
                // Clearing empties the displayed tags and the stored preference for the current
                // mode only.
                searchList.clear();
                searchCourseFlowLayoutAdapter.notifyDataChanged();
                searchHistoryRl.setVisibility(View.GONE);
                if (isSearchClass) {
                    PreferencesUtils.putString(SearchCourseActivity.this, Constant.SEARCH_CLASS_HISTORY_KEY, "");
                } else {
                    PreferencesUtils.putString(SearchCourseActivity.this, Constant.SEARCH_HISTORY_KEY, "");
                }
                break;
            case R.id.search_cancel:
                // The label decides the action: "取消" closes the screen, and any other label (set
                // to "搜索" while text is present) runs a search in the current mode.
                if (searchCancel.getText().toString().equals("取消")) {
                    finish();
                } else {
                    showLoadingView();
                    searchHistoryRl.setVisibility(View.VISIBLE);
                    if (isSearchClass) {
                        searchClass();
                    } else {
                        searchCourse();
                    }
                }
                break;
        }
    }

    private void searchClass() {
        // Deduplication compares whole comma-separated entries of the history string. "ab" is
        // still added if "abc" is already stored.
        if (("," + historyBuilder + ",").indexOf("," + input + ",") == -1) {
            // The trailing comma keeps each entry terminated, so the next check and the stored
            // string both stay comma-delimited.
            historyBuilder.append(input + ",");
            searchList.add(input);
            searchCourseFlowLayoutAdapter.notifyDataChanged();
            // New history is saved only for logged-in users; for guests the tag appears for this
            // session only.
            if (localUserId != Constant.USERDEFAULTID) {
                PreferencesUtils.putString(SearchCourseActivity.this, Constant.SEARCH_CLASS_HISTORY_KEY, historyBuilder.toString());
            }
        }
        // The request always asks for page 1, and it is sent whether or not the query was new to
        // the history.
        searchCoursePresenter.getClassAllList(input, 1);
        InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the view that currently has focus.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void searchCourse() {
        // Same flow as searchClass with the course history key. For a builder ",a,b," and input
        // "b", the probe ",,a,b,," already contains ",b,", so nothing is added, but the search
        // still runs.
        if (("," + historyBuilder + ",").indexOf("," + input + ",") == -1) {
            historyBuilder.append(input + ",");
            searchList.add(input);
            searchCourseFlowLayoutAdapter.notifyDataChanged();
            if (localUserId != Constant.USERDEFAULTID) {
                PreferencesUtils.putString(SearchCourseActivity.this, Constant.SEARCH_HISTORY_KEY, historyBuilder.toString());
            }
        }
        // Only the first argument and the keyword are set; the other filters are passed as null or
        // empty.
        searchCoursePresenter.getCourseListData("1", null, input, null, null, null, "");
        InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void showClassListData(ClassAllEntity classAllEntity) {
        searchHistoryRl.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
        // Class results replace the class adapter's list and hide the history panel, mirroring
        // showDataSuccess.
        classAdapter.setNewData(classAllEntity.getEntity().getList());
        searchCancel.setText("取消");
    }

    @Override
    public void onAddClassSuccess(AddClassEntity data) {
        showShortToast(data.getMessage());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // onTextChanged runs after this and overrides the label, so the final text depends on
        // whether the box is empty.
        searchCancel.setText("取消");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole box rather than the changed span, so input always equals the current
        // text, untrimmed.
        input = searchEdit.getText().toString();
        if (TextUtils.isEmpty(input)) {
            searchCancel.setText("取消");
        } else {
            searchCancel.setText("搜索");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // position indexes searchList, which is in the same newest-first order as the tags shown.
        String tag = searchList.get(position);
        Log.i("zq", "点击标签" + tag);
        // Setting the text fires the watcher, which updates input and switches the button to "搜索";
        // the tag search below then runs without touching the history.
        searchEdit.setText(tag);
        if (isSearchClass) {
            searchCoursePresenter.getClassAllList(tag, 1);
        } else {
            searchCoursePresenter.getCourseListData("1", null, tag, null, null, null, "");
        }
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        if (isSearchClass) {
            // getData is used unchecked; the element type follows from which adapter is attached
            // in the current mode.
            List<ClassAllEntity.EntityBean.ListBean> classAll = adapter.getData();
            bundle.putString(Constant.CLASS_ID_KEY, String.valueOf(classAll.get(position).getId()));
            bundle.putString(Constant.CLASS_NAME, classAll.get(position).getName());
            bundle.putString(Constant.USER_HEAD_URL, classAll.get(position).getImageMap().getMobileUrlMap().getLarge());
            startActivity(LiveDetailsActivity.class, bundle);
        } else {
            List<CourseListEntity.EntityBean.ListBean> data = adapter.getData();
            int courseId = data.get(position).getId();
            String courseType = data.get(position).getCourseTypeKey();
            // LIVE courses open LiveDetailsActivity with only id and type. Any other type opens
            // CourseDetailActivity with the image, name and agreement flag as well.
            if (data.get(position).getCourseTypeKey().equals("LIVE")) {
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
                startActivity(LiveDetailsActivity.class, bundle);
            } else {
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
                bundle.putString(Constant.COURSE_IMG_KEY, data.get(position).getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME, data.get(position).getCourseName());
                bundle.putInt(Constant.PROTOCOL_SIGNING, data.get(position).getAddAgreement());
                startActivity(CourseDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is handled; an empty or whitespace-only box shows a
        // toast instead of searching.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (isSearchClass) {
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    showShortToast("请输入要查找的班级名字");
                } else {
                    searchClass();
                }
            } else {
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    showShortToast("请输入课程名字");
                } else {
                    searchCourse();
                }
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks are registered only on the class adapter, so the item is cast to the class
        // entity.
        ClassAllEntity.EntityBean.ListBean item = (ClassAllEntity.EntityBean.ListBean) adapter.getItem(position);
        // A stored user id of USERDEFAULTID sends the user to log in instead of adding the class.
        // This reads preferences, not localUserId.
        if (PreferencesUtils.getInt(this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
            // The result of adding arrives through onAddClassSuccess, which shows the returned
            // message.
            searchCoursePresenter.addClass(String.valueOf(item.getId()));
        } else {
            startActivity(LoginActivity.class, bundleHere);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_course;
    }

    /**
     * The remaining contract callbacks are not used by this screen and are left empty.
     */
    @Override
    public void onTeacher(TeacherList teacherList) {

    }

    @Override
    public void showClassify(ClassifyBean classifyBean) {

    }

    @Override
    public void showFiltrate(FiltrateBean typeBean) {

    }

    @Override
    public void showVocationData(VocationNewEntity vocationalEntity) {

    }

    @Override
    public void setAdapter() {

    }
}
