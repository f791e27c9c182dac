/*
 * Lists the courses inside a course package and activates the ones the user checks. initData asks
 * the presenter for the list using the COURSEID and ORDER_NUM extras. showDataSuccess appends the
 * returned courses to activationList, which the adapter shares, and then redraws. The activate
 * button gathers the checked course ids into one string and passes it with recordId to
 * activationComb; onActivationSuccess shows the message and closes the screen.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.ActivationListAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.ActivationCourseContract;
import com.talrivel.dasheng.entity.ActivationEntity;
import com.talrivel.dasheng.presenter.ActivationCoursePresenter;
import com.talrivel.dasheng.util.Constant;

import java.util.ArrayList;
import java.util.List;

//激活套餐列表
public class ActivationCourseActivity extends BaseActivity<ActivationCoursePresenter, ActivationEntity> implements ActivationCourseContract.View {


    RecyclerView activationListView;
    ImageView titleBack;
    TextView activation;
    TextView courseName;

    /**
     * Shared with ActivationListAdapter, which is built on this same list, so changes here show up
     * after notifyDataSetChanged.
     */
    private List<ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean> activationList = new ArrayList<>();
    private ActivationListAdapter activationListAdapter;
    private ActivationCoursePresenter activationCoursePresenter;
    private int recordId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_course;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public ActivationCoursePresenter getPresenter() {
        activationCoursePresenter = new ActivationCoursePresenter(this);
        return activationCoursePresenter;
    }


    @Override
    protected void initView() {
        // Uses activationCoursePresenter, so getPresenter must have run before initView.
        activationCoursePresenter.attachView(this,this);
        activationListAdapter = new ActivationListAdapter(R.layout.item_activation_list, activationList);
        activationListAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        activationListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        activationListView.setAdapter(activationListAdapter);

        titleBack.setOnClickListener(v -> finish());

        activation.setOnClickListener(v -> {
            int i = 0;
            // Each checked course id is followed by a comma, so checked ids 5 and 8 give "5,8,";
            // flag records that at least one item was checked.
            StringBuilder courseId = new StringBuilder();
            boolean flag = false;
            for (; i < activationList.size(); i++) {
                if (activationList.get(i).isCheck()) {
                    courseId.append(activationList.get(i).getCourse().getId()).append(",");
                    flag = true;
                }
            }

            // With nothing checked, no request is sent and the user is asked to pick a package.
            if (flag) {
                activationCoursePresenter.activationComb(String.valueOf(courseId),String.valueOf(recordId));
            }else{
                showShortToast("请选择需要激活套餐");
            }


        });

        courseName.setText("[套餐]"+getIntent().getStringExtra(Constant.COURSE_NAME));
    }

    @Override
    protected void initData() {
        Log.i("zq", "激活套餐列表courseId : "+ getIntent().getIntExtra(Constant.COURSEID,0));
        // Order record id, 0 when the extra is absent; it is kept in a field because the activate
        // button sends it too.
        recordId = getIntent().getIntExtra(Constant.ORDER_NUM,0);
        activationCoursePresenter.getActivationList(String.valueOf(getIntent().getIntExtra(Constant.COURSEID,0))
                ,String.valueOf(recordId));
    }

    @Override
    protected void reloadActivity() {
        // Repeats the initData request with the same extras.
        recordId = getIntent().getIntExtra(Constant.ORDER_NUM,0);
        activationCoursePresenter.getActivationList(String.valueOf(getIntent().getIntExtra(Constant.COURSEID,0))
                ,String.valueOf(recordId));

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activation_layout);
    }


    @Override
    public void showDataSuccess(ActivationEntity data) {
            // Adds to whatever is already in the list rather than replacing it.
            activationList.addAll(data.getEntity().getCourse().getPackageCourseMapList());
            activationListAdapter.notifyDataSetChanged();

    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void onActivationSuccess(String message) {
        showShortToast(message);
        finish();
    }

}
