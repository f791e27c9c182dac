/*
 * Lets the user choose a subject and then one of its labels, and hands the choice back to the
 * caller as an activity result. initView sets up two vertical lists and asks the presenter for the
 * subject data. showLiveCourseListSuccess fills the left list with subjects and the right list
 * with the first subject's labels, and tapping a subject swaps in its labels. Tapping a label
 * saves its id, num and name in the "sp_select" preferences, returns them with result code 200 and
 * finishes. Each result also carries the "key" flag from the preferences file "1".
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.ProjectAdapter;
import com.talrivel.dasheng.adapter.RecViewAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.StudyNewContract;
import com.talrivel.dasheng.entity.ChooseBannerEntity;
import com.talrivel.dasheng.entity.DimensionalBean;
import com.talrivel.dasheng.entity.LastPlayHistoryEntity;
import com.talrivel.dasheng.entity.LiveCourBean;
import com.talrivel.dasheng.entity.StudyNewEntity;
import com.talrivel.dasheng.entity.StudyNewFreeLiveEntity;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;
import com.talrivel.dasheng.entity.TabulatedBean;
import com.talrivel.dasheng.entity.TypeBean;
import com.talrivel.dasheng.entity.UserUnreadMsgEntity;
import com.talrivel.dasheng.fragment.FangleFragment;
import com.talrivel.dasheng.presenter.StudyNewPresenter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends BaseActivity<StudyNewPresenter, StudyNewEntity> implements StudyNewContract.View,OnBannerListener {

    @BindView(R.id.specialty_recyler)
    RecyclerView specialty_recyler;
    @BindView(R.id.subject_recycler)
    RecyclerView subject_recycler;
    @BindView(R.id.error_return)
    ImageView error_return;
    private List<TabulatedBean.EntityBean> subjectListBeans = new ArrayList<>();
    private List<TabulatedBean.EntityBean.LabelListBean> childSubjectListBeans;
    private RecViewAdapter specialtyAdapter;
    private ProjectAdapter projectAdapter;
    private StudyNewPresenter studyNewPresenter;
    /**
     * Id from the "id" extra, 29939 when absent. It is passed to the subject adapter together with
     * the subject list.
     */
    private int id;

    @Override
    public StudyNewPresenter getPresenter() {
        return studyNewPresenter = new StudyNewPresenter(this);
    }
    @Override
        public void OnBannerClick(int position) {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected View injectTarget() {
        return null;
    }


    @Override
    protected void initView() {
        Intent intent=getIntent();
        String names=intent.getStringExtra("name");
        id = intent.getIntExtra("id", 29939);
        // A caller that passes the name "Login" gets no back button on this screen.
        if(names.equals("Login")){
            error_return.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        specialty_recyler.setLayoutManager(layoutManager);
        specialtyAdapter=new RecViewAdapter();

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        subject_recycler.setLayoutManager(layoutManager4);
        projectAdapter = new ProjectAdapter();


        // The data request is sent after the view is attached, and its response arrives in
        // showLiveCourseListSuccess.
        studyNewPresenter.attachView(this, this);
        studyNewPresenter.getLiveCourseListData();
        // Runs after projectAdapter is created, because initListener registers its click listener
        // on that adapter.
        initListener();

    }



    @OnClick(R.id.error_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_return:
                // The back button returns result code 200 with id 0, num 0 and the name "finish"
                // instead of a real choice. It also returns the stored "key" flag, which is false
                // if it was never set.
                SharedPreferences sp = this.context.getSharedPreferences("1", MODE_PRIVATE);
                boolean boo = sp.getBoolean("key", false);
                Intent intent=new Intent(SelectActivity.this, FangleFragment.class);
                intent.putExtra("id",0);
                intent.putExtra("num",0);
                intent.putExtra("name","finish");
                intent.putExtra("key",sp.getBoolean("key", false));
                setResult(200,intent);
                finish();
                break;

        }
    }

    /**
     * 监听
     */
    private void initListener() {
        projectAdapter.setOnRecyclerViewItemClickListener(new ProjectAdapter.OnItemClickListener() {
            @Override
            public void onClicke(int id, int num, String name) {
                SharedPreferences sp = SelectActivity.this.context.getSharedPreferences("1", MODE_PRIVATE);
                boolean boo = sp.getBoolean("key", false);
                //保存所选项目
                SharedPreferences sharedPreferences = getSharedPreferences("sp_select", MODE_PRIVATE);
                // The choice is written to "sp_select" with commit, which stores it synchronously
                // before the activity finishes.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //保存数据
                editor.putInt("id", id);
                editor.putInt("num", num);
                editor.putString("name", name);
                //提交当前数据
                editor.commit();
                // The same values go back in the result Intent with code 200, together with the
                // "key" flag, and then the screen closes.
                Intent intent=new Intent(SelectActivity.this, FangleFragment.class);
                intent.putExtra("id",id);
                intent.putExtra("num",num);
                intent.putExtra("name",name);
                intent.putExtra("key",sp.getBoolean("key", false));
                setResult(200,intent);
                finish();
            }

            @Override
            public void onLongClick(int id) {

            }
        });
    }

    @Override
    public void showLiveCourseListSuccess(TabulatedBean entity) {
        subjectListBeans = entity.getEntity();
        specialtyAdapter.refer(subjectListBeans,id);
        specialty_recyler.setAdapter(specialtyAdapter);

        // The right-hand list starts with the first subject's labels, passing index 0 and that
        // subject's name.
        childSubjectListBeans = entity.getEntity().get(0).getLabelList();
        projectAdapter.refer(childSubjectListBeans,0,entity.getEntity().get(0).getSubjectName());
        subject_recycler.setAdapter(projectAdapter);

        // The listener is set on every response and reads that response's list. The id from a
        // subject click is used as an index into it, so it must be the row position: tapping id 2
        // shows entity.get(2)'s labels. num becomes the highlighted row, and notifyDataSetChanged
        // redraws the list so the highlight moves.
        specialtyAdapter.setOnRecyclerViewItemClickListener(new RecViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int id, int num, String name) {
                childSubjectListBeans= entity.getEntity().get(id).getLabelList();
                projectAdapter.refer(childSubjectListBeans,id,name);
                subject_recycler.setAdapter(projectAdapter);
                specialtyAdapter.setThisPosition(num);
                specialtyAdapter.notifyDataSetChanged();

            }

            @Override
            public void onLongClick(int id, int num) {

            }
        });
    }

    @Override
    public void showDimensional(DimensionalBean typeBean) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showTypeSuccess(TypeBean typeBean) {

    }

    @Override
    public void showTypeSuccessTwo(LiveCourBean typeBean) {

    }

    @Override
    public void showHistorySuccess(LastPlayHistoryEntity entity) {

    }

    @Override
    public void showHistoryError() {

    }

    @Override
    public void showFreeLiveSuccess(StudyNewFreeLiveEntity entity) {

    }

    @Override
    public void showMajorListSuccess(StudyNewMajorEntity entity) {

    }

    @Override
    public void showBannerSuccess(ChooseBannerEntity entity) {

    }

    @Override
    public void showDataSuccess(StudyNewEntity datas) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }


    @Override
    public void setAdapter() {

    }

    @Override
    public void showUserUnReadMsg(UserUnreadMsgEntity msgEntity) {

    }
}
