/*
 * Loads the subject tree for the stored parent id through ExamSitesPresenter and shows it as an
 * expandable list. showDataSuccess flattens the top-level entries, attaches their children, and
 * builds a fresh adapter with every group expanded. Picking a leaf calls onLoreIdClick, which
 * opens practice or error-test questions for that id depending on the type extra given to start.
 */
package com.talrivel.dasheng.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.exam.adapter.ExamSubjectAdapter;
import com.talrivel.dasheng.exam.contract.ExamSitesContract;
import com.talrivel.dasheng.exam.entity.ExamSelectSubject;
import com.talrivel.dasheng.exam.presenter.ExamSitesPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择专业页面
 */

public class ExamSubjectActivity extends BaseActivity<ExamSitesPresenter, ExamSelectSubject> implements ExamSitesContract.View, ExamSubjectAdapter.OnLoreIdClickListener {
    RecyclerView examSitesRecyclerView;
    private int parentId;
    private ExamSubjectAdapter examSubjectAdapter;
    private Bundle bundle;
    TextView tvTitle;
    private ArrayList<MultiItemEntity> leveloneDatas;
    private ExamSitesPresenter examSitesPresenter;
    private LinearLayoutManager manager;

    /**
     * The type extra is read in onLoreIdClick: 1 opens practice, and any other value opens the
     * error test.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ExamSubjectActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_sites_state_view);
    }

    @Override
    protected void reloadActivity() {
        // A reload repeats the initial request with the parentId read in initView.
        examSitesPresenter.getExamSubject(parentId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_sites;
    }

    @Override
    public ExamSitesPresenter getPresenter() {
        // The presenter field is set only here. initView, initData and reloadActivity all
        // dereference it, so this must run before them.
        examSitesPresenter = new ExamSitesPresenter(this);
        return examSitesPresenter;
    }

    @Override
    protected void initView() {
        // The preference is read with a default of 0 when none is stored.
        parentId = PreferencesUtils.getInt(mContext, Constant.PARENTID, 0);
        bundle = new Bundle();
        examSitesPresenter.attachView(this, this);//绑定view,传递一个上下文
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tvTitle.setText("选择专业");
    }

    @Override
    protected void initData() {
        examSitesPresenter.getExamSubject(parentId);
    }

    @Override
    public void showDataSuccess(ExamSelectSubject datas) {
        ArrayList<MultiItemEntity> mylist = generateDatas(datas);
        // A new adapter is created on each successful load. It receives the same list instance
        // that generateDatas reuses.
        examSubjectAdapter = new ExamSubjectAdapter(mylist);
        examSubjectAdapter.setOnLoreIdClickListener(this);
        examSitesRecyclerView.setAdapter(examSubjectAdapter);
        examSitesRecyclerView.setLayoutManager(manager);
        // Children were attached in generateDatas, so expanding makes every group's subjects
        // visible at once.
        examSubjectAdapter.expandAll();
    }

    private ArrayList<MultiItemEntity> generateDatas(ExamSelectSubject datas) {
        // The list is cleared rather than replaced, so a reload does not grow it.
        if (null == leveloneDatas) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }
        // Raw list. Each element is cast both to MultiItemEntity and to EntityBean, so it must be
        // both.
        List entity = datas.getEntity();
        int count = entity.size();
        for (int i = 0; i < count; i++) {
            //把一级标题加入到集合中
            leveloneDatas.add((MultiItemEntity) entity.get(i));
            // Children are copied only when the bean has none attached yet. For example, a bean
            // with 3 children and none attached gets 3 sub-items, while a second pass over the
            // same bean adds nothing.
            if (null != ((ExamSelectSubject.EntityBean) entity.get(i)).getChildSubjectList() && !((ExamSelectSubject.EntityBean) entity.get(i)).hasSubItem()) {
                for (int j = 0; j < ((ExamSelectSubject.EntityBean) entity.get(i)).getChildSubjectList().size(); j++) {
                    ((ExamSelectSubject.EntityBean) entity.get(i)).addSubItem(((ExamSelectSubject.EntityBean) entity.get(i)).getChildSubjectList().get(j));
                }
            }
        }

        return leveloneDatas;
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void applyResult() {

    }

    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void showSetSubjectSuccess(boolean status, String responseDesc, String lastSubjectId) {

    }

    @Override
    public void onLoreIdClick(int lvfather, int loreId) {
        // A missing extra gives 0, which takes the error-test branch.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            ExamPracticeActivity.start(this, String.valueOf(loreId));
        } else {
            ExamErrorTestActivity.start(this, String.valueOf(loreId));
        }

    }
}
