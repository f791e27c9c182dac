/*
 * Lets a user read and write notes for a course chapter. initView reads course details from the
 * arguments, registers a broadcast receiver that stores the chosen catalogId and reloads that
 * chapter's notes, and wires the submit button. onDestroyView unregisters the receiver. Submitting
 * sends the note through the presenter and requests the list again; showBannerSuccess puts the
 * returned notes into the adapter, and showSuccessNote reloads after a save. Notes can be sent
 * only once a catalogId has arrived by broadcast.
 */
package com.talrivel.dasheng.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.adapter.NoteAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.NoteContract;
import com.talrivel.dasheng.entity.NoteBean;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;
import com.talrivel.dasheng.entity.TakeBean;
import com.talrivel.dasheng.presenter.NotePresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoteFragment extends BaseFragment<NotePresenter, StudyNewMajorEntity> implements NoteContract.View {
    @BindView(R.id.note_edit)
    EditText note_edit;
    @BindView(R.id.note_text)
    TextView note_text;

    @BindView(R.id.note_recyer)
    RecyclerView note_recyer;
    private NoteAdapter noteAdapter;
    private int courseId;
    private String classId;
    private String courseType;
    //声明一个Map对象
    private Map<String, Object> courseNote;
    private IntentFilter intentFilter;

    private List<NoteBean.EntityBean.ListBean> entityBeanList = new ArrayList<>();
    /**
     * Stays empty until the receiver sets it; while it is empty, the submit button refuses to
     * send.
     */
    private String catalogId = "";
    private MyBroadcastReceiver myBroadcastReceiver;
    private String orderNo;

    private NotePresenter notePresenter;

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast overwrites catalogId, so later submissions and reloads use the newest
            // chapter.
            catalogId = intent.getStringExtra("catalogId");
            notePresenter.getNote(courseId + "", courseId + "", catalogId + "");
        }

    }


    @Override
    public void setAdapter() {

    }

    @Override
    public NotePresenter getPresenter() {
        // Kept in a field because the receiver, the click handler and showSuccessNote all call
        // this instance.
        notePresenter = new NotePresenter(getActivity());
        return notePresenter;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_note;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {
        courseId = getArguments().getInt(Constant.COURSEID);
        classId = getArguments().getString(Constant.CLASS_ID_KEY);
        courseType = getArguments().getString(Constant.COURSE_TYPE_KEY);
        orderNo = this.getArguments().getString(Constant.ORDER_NUM_KEY);


        //**************** 动态注册广播*********************//
        //创建IntentFilter对象
        intentFilter = new IntentFilter();
        // Only broadcasts carrying this action reach the receiver.
        intentFilter.addAction("com.example.administrator.myapplication.CATALOGID");
        //注册Broadcast Receiver
        myBroadcastReceiver = new MyBroadcastReceiver();
        // Pairs with unregisterReceiver in onDestroyView.
        getContext().registerReceiver(myBroadcastReceiver, intentFilter);

        notePresenter.attachView(this,getActivity());
        note_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A stored user id equal to Constant.USERDEFAULTID sends the user to log in
                // instead of submitting.
                if (PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY) == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {

                    // Checks run in order: first a chapter must be chosen, then the text must have
                    // at least 12 characters. For example, 11 characters shows a toast and 12 goes
                    // through.
                    if (catalogId.equals("")) {

                        Toast.makeText(mActivity, "请先选择目录节章", Toast.LENGTH_SHORT).show();


                    } else if (note_edit.getText().length() < 12) {

                            Toast.makeText(mActivity, "不能小于12个字", Toast.LENGTH_SHORT).show();

                    } else {

                        // Sends the note, clears the field and requests the list at once.
                        // showSuccessNote requests it again once the save reports back.
                        notePresenter.getTake( courseId + "",courseId + "", catalogId + "",0, note_edit.getText().toString());
                        note_edit.setText("");
                        notePresenter.getNote(courseId + "", courseId + "", catalogId + "");
                    }
                }
            }
        });

        //初始化View
        //设置RecyclerView 布局
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //设置方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        note_recyer.setLayoutManager(manager);
        // Created here but attached to note_recyer only in showBannerSuccess.
        noteAdapter = new NoteAdapter();


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void doRetry() {

    }

    @Override
    public void onDestroyView() {
        if (myBroadcastReceiver != null) {
            getContext().unregisterReceiver(myBroadcastReceiver);
            // Nulling the field after unregistering stops a repeated onDestroyView from
            // unregistering twice, which would throw.
            myBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void showDataSuccess(StudyNewMajorEntity datas) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showBannerSuccess(NoteBean entity) {
        entityBeanList.clear();
        // The field now refers to the response's list; refer passes it to the adapter, which is
        // set on the RecyclerView on each response.
        entityBeanList = entity.getEntity().getList();

        //调用修改列表的方法
        noteAdapter.refer(entityBeanList);
        note_recyer.setAdapter(noteAdapter);
    }

    @Override
    public void showSuccessNote(TakeBean entity) {
        // Reloads the current chapter's notes once a save has reported success.
        notePresenter.getNote(courseId + "", courseId + "", catalogId + "");
    }


}
