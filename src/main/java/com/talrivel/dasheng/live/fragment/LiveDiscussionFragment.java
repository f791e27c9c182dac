/*
 * Shows the comments of a course in a list that supports pull-to-refresh and load-more, with an
 * input field and a send button below it. The course id comes from the host activity's intent, and
 * a one-based page counter is passed to getCourse_Comment_List on the first load, on refresh and
 * on load-more. Sending reads the user id from preferences, and with no user it opens the login
 * screen instead of calling getAdd_Course_Comment.
 */
package com.talrivel.dasheng.live.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.live.ConstantUtils;
import com.talrivel.dasheng.live.XListView;
import com.talrivel.dasheng.live.adapter.LiveDiscussionAdapter;
import com.talrivel.dasheng.live.entity.EntityPublic;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播---評論
 */
public class LiveDiscussionFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener, View.OnFocusChangeListener {

    private XListView live_list;
    private List<EntityPublic> entityPublics;
    private AsyncHttpClient httpClient;
    private int userId;
    /**
     * Never changes from 0, so every comment is sent with kpointId 0.
     */
    private int kpointId = 0;

    private LiveDiscussionAdapter adapter;
    private ProgressDialog progressDialog;
    private View inflat;
    /**
     * One-based. onRefresh resets it to 1 and onLoadMore increases it before each request.
     */
    private int page = 1;
    private int courseId;
    private EditText discuss_setEdit;
    private TextView send_message;

    private void getMessageIentent() {
        Intent intent = getActivity().getIntent();
        // Reads from the activity's intent, not the fragment's arguments. A missing extra gives 0.
        courseId = intent.getIntExtra("courseId", 0);
    }

    @Override
    protected int getLayoutResource() {
        // inflat starts as a separately inflated tree; onViewCreated replaces it with the
        // fragment's own view before initView finds the list, input and send button there.
        inflat = View.inflate(getContext(), R.layout.fragment_live_discussion, null);
        return R.layout.fragment_live_discussion;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        inflat = view;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView() {
        // The course id is read first because the first page request below uses it.
        getMessageIentent();
        httpClient = new AsyncHttpClient();

        progressDialog = new ProgressDialog(getActivity());
        entityPublics = new ArrayList<>();
        live_list = inflat.findViewById(R.id.live_list);
        discuss_setEdit = inflat.findViewById(R.id.discuss_setEdit);
        send_message = inflat.findViewById(R.id.send_message);

        // Load-more is enabled and this fragment is set as the list listener, so pulling the list
        // calls onRefresh and onLoadMore.
        live_list.setPullLoadEnable(true);
        live_list.setXListViewListener(this);
        getCourse_Comment_List(courseId, page);

        //让用户进行评论
        discuss_setEdit.setOnFocusChangeListener(this);
        send_message.setOnClickListener(this);

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void doRetry() {

    }



    @Override
    public void setAdapter() {
    }

    @Override
    public void onClick(View view) {
        //评论
        if (view.getId() == R.id.send_message) {
            // A user id of 0, the default when the "userId" preferences file has no entry, counts
            // as not logged in.
            SharedPreferences preferences = getActivity().getSharedPreferences("userId", Activity.MODE_PRIVATE);
            userId = preferences.getInt("userId", 0);
            String content = discuss_setEdit.getText().toString();
            // The field is cleared before the checks, so text typed by a logged-out user is lost
            // when the login screen opens.
            discuss_setEdit.setText("");
            if (!TextUtils.isEmpty(content)) {
                if (userId != 0) {
                    getAdd_Course_Comment(userId, courseId, kpointId, content);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                }
            } else {
                ConstantUtils.showMsg(getActivity(), "请输入内容");
            }

        }
    }

    //获得焦点的时候
    @Override
    public void onFocusChange(View view, boolean b) {

    }

    /**
     * Hides the keyboard only when the input method manager reports itself active, using the
     * window token of the given field.
     */
    public static void HideKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // The list is cleared and the page reset before the request, so page 1 replaces the old
        // rows instead of adding to them.
        page = 1;
        entityPublics.clear();
        //设置我什么时候可以上拉
        live_list.setPullLoadEnable(true);
        getCourse_Comment_List(courseId, page);
    }

    @Override
    public void onLoadMore() {
        // Increments before the request, so from page 1 the next call asks for page 2.
        page++;
        getCourse_Comment_List(courseId, page);
    }

    private void getAdd_Course_Comment(int userId, final int courseId, int kpointId, String content) {
    }


    //下拉进行获取数据
    private void getCourse_Comment_List(int courseId, final int currentPage) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }
}
