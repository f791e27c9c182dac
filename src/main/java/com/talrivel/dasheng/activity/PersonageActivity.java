/*
 * Shows the user's saved learning preferences per subject area and opens a fill-in form when an
 * entry is tapped. initView attaches the presenter and sets up the list with an empty adapter.
 * initData and each onRestart request the data, which comes back through showLiveCourseListSuccess
 * and replaces the list. openForm picks the form by keywords in the tapped name and forwards both
 * ids, and the other contract callbacks do nothing.
 */
package com.talrivel.dasheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.PersonageAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.PersonContract;
import com.talrivel.dasheng.entity.InformBean;
import com.talrivel.dasheng.entity.PrefernBean;
import com.talrivel.dasheng.entity.SpeciaBean;
import com.talrivel.dasheng.entity.SubjectBean;
import com.talrivel.dasheng.presenter.PersonPresent;

import java.util.ArrayList;

/**
 * 个人学习情况：按专业列出已填写的学习偏好，点击专业进入对应的填写页面
 */
public class PersonageActivity extends BaseActivity<PersonPresent, PrefernBean> implements PersonContract.View {
    private PersonageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personage;
    }

    @Override
    public PersonPresent getPresenter() {
        return new PersonPresent(this);
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, this);
        findViewById(R.id.learning_title_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.learning_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonageAdapter();
        // Taps arrive as the entry's name, subject id and amenid, which openForm forwards.
        adapter.setListener(this::openForm);
        // 适配器的条数直接取列表，先给空列表
        adapter.refer(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.getLiveCourseListData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 填写页面保存后回来刷新
        mPresenter.getLiveCourseListData();
    }

    /**
     * 考研填写完整信息；教师资格、英语、中小学只选一项；其余专业填写院校
     */
    private void openForm(String name, int subjectId, int amenid) {
        Intent intent;
        // This guards the contains checks below; a null name falls through to the school form.
        if (name == null) name = "";
        // The checks run in order, so a name that matches several keywords takes the first branch.
        if (name.contains("考研")) {
            intent = new Intent(this, InformationActivity.class);
        } else if (name.contains("教师") || name.contains("英语") || name.contains("中小学")) {
            intent = new Intent(this, AlternativeActivity.class);
            // A name containing the teacher keyword gives 5, the English keyword gives 6, and any
            // other name in this branch gives 7. The label extra follows the same id, so a name
            // containing both the teacher and English keywords gets 5.
            int id = name.contains("教师") ? 5 : name.contains("英语") ? 6 : 7;
            intent.putExtra("id", id);
            intent.putExtra("name", id == 5 ? "报考学段" : id == 6 ? "报考级别" : "年级");
        } else {
            intent = new Intent(this, AcademyActivity.class);
        }
        // These are added for every branch, so each form receives the same two ids.
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("amenid", amenid);
        startActivity(intent);
    }

    @Override
    public void showLiveCourseListSuccess(PrefernBean entity) {
        // A null list leaves whatever the adapter already shows.
        if (entity.getEntity() != null) adapter.refer(entity.getEntity());
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void showDataSuccess(PrefernBean datas) {
    }

    @Override
    public void showSpecialty(SpeciaBean spe) {
    }

    @Override
    public void showSubject(SubjectBean subject) {
    }

    @Override
    public void showTypeSuccess(InformBean type) {
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void applyResult() {
    }
}
