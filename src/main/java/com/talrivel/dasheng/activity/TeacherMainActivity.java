/*
 * Shows a grid of teachers so the user can pick one, and returns that pick to the calling screen.
 * initView attaches the presenter, asks for the teacher list and reads the previously chosen
 * position. The presenter's answer arrives in onTeacher, which fills the adapter with an "all"
 * entry followed by the teachers and highlights the earlier choice. Tapping an item sends its
 * position and teacher id back with result code 14 and closes the screen. The other contract
 * callbacks are empty.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.TeacherAdapterList;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.CourseListContract;
import com.talrivel.dasheng.entity.AddClassEntity;
import com.talrivel.dasheng.entity.ClassAllEntity;
import com.talrivel.dasheng.entity.ClassifyBean;
import com.talrivel.dasheng.entity.CourseListEntity;
import com.talrivel.dasheng.entity.FiltrateBean;
import com.talrivel.dasheng.entity.TeacherList;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.presenter.CourseListPresenter;

import java.util.ArrayList;
import java.util.List;

public class TeacherMainActivity extends BaseActivity<CourseListPresenter, CourseListEntity> implements CourseListContract.View {

    RecyclerView teacher_list_recycler;
    private CourseListPresenter courseListPresenter;
    private TeacherAdapterList teacherAdapterList;
    private int position;


    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataSuccess(CourseListEntity datas) {

    }

    @Override
    public void showFiltrate(FiltrateBean typeBean) {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_main;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public CourseListPresenter getPresenter() {
        // Kept in a field because initView calls it directly, so initView depends on this method
        // having run first.
        courseListPresenter = new CourseListPresenter(this);
        return courseListPresenter;
    }

    @Override
    protected void initView() {
        courseListPresenter.attachView(this,this);
        courseListPresenter.getteacher();
        // Defaults to 0, the leading "all" entry, when the caller passed no position.
        position =getIntent().getIntExtra("position",0);
        // Four columns per row, filled top to bottom.
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        teacher_list_recycler.setLayoutManager(layoutManager);
        // onTeacher fills and attaches this adapter, so it must exist before the teacher list is
        // delivered.
        teacherAdapterList = new TeacherAdapterList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showClassify(ClassifyBean classifyBean) {

    }

    @Override
    public void onTeacher(TeacherList teacherList) {
        // The list starts with an entry of id 0 labelled 全部 placed ahead of the server's teachers,
        // so indexes are shifted by one. With teachers A and B the list is [全部, A, B], and
        // position 1 means A.
        List<TeacherList.EntityBean.ListBean>list=new ArrayList<>();
        list.add(new TeacherList.EntityBean.ListBean(0,"全部"));
        for (int i = 0; i <=teacherList.getEntity().getList().size()-1; i++) {
            list.add(teacherList.getEntity().getList().get(i));
        }
        teacherAdapterList.refer(list);
        teacher_list_recycler.setAdapter(teacherAdapterList);
        // Only a non-zero position is pushed to the adapter; for 0 the adapter keeps the selection
        // it starts with.
        if (position!=0){
            teacherAdapterList.setThisPosition(position);
            //刷新适配器
            teacherAdapterList.notifyDataSetChanged();
        }
        // The listener is set again on every teacher response, so only the latest one is active.
        teacherAdapterList.setOnRecyclerViewItemClickListener(new TeacherAdapterList.OnItemClickListener() {
            @Override
            public void onClick(int pos, int teacherId) {
                teacherAdapterList.setThisPosition(pos);
                //刷新适配器
                teacherAdapterList.notifyDataSetChanged();
                // The caller receives result code 14 with the extras position and teacherId;
                // position is the same index this screen reads from its own "position" extra.
                Intent intent = new Intent(TeacherMainActivity.this, CourseListActivity.class);
                intent.putExtra("position",pos);
                intent.putExtra("teacherId",teacherId);
                setResult(14,intent);
                finish();
            }
        });
    }

    @Override
    public void showVocationData(VocationNewEntity vocationalEntity) {

    }

    @Override
    public void onAddClassSuccess(AddClassEntity data) {

    }

    @Override
    public void showClassListData(ClassAllEntity classAllEntity) {

    }

    /**
     * Only the back button id is handled here; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.courseList_title_back:
                finish();
                break;
        }
    }
}
