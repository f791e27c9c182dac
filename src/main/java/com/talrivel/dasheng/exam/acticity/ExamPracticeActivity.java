/*
 * Shows a subject's knowledge points as a two-level list and starts a practice exam for the point
 * the user taps. initData reads the subject id from the launch intent and asks the presenter for
 * the point tree. showDataSuccess flattens that tree through generateDatas into a new adapter and
 * expands every group. A tap comes back through onLoreIdClick, which asks the presenter to create
 * the exam, and showPointExam then opens the exam screen with the created entity.
 */
package com.talrivel.dasheng.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.exam.adapter.ExamSitesAdapter;
import com.talrivel.dasheng.exam.contract.ExamPracticeContract;
import com.talrivel.dasheng.exam.entity.CreateCustomExamEntity;
import com.talrivel.dasheng.exam.entity.ExamSitesEntity;
import com.talrivel.dasheng.exam.presenter.ExamPracticePresenter;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 专项练习
 */


public class ExamPracticeActivity extends BaseActivity<ExamPracticePresenter, ExamSitesEntity> implements ExamPracticeContract.View, ExamSitesAdapter.OnLoreIdClickListener {

    /**
     * Read from the intent in initData. If the extra is missing it stays null, and String.valueOf
     * then sends the text "null" to the presenter.
     */
    private String subjectId;
    private ExamSitesAdapter examSitesAdapter;

    private LinearLayoutManager layoutManager;
    /**
     * Set in getPresenter. initView and reloadActivity dereference it, so getPresenter has to run
     * before either of them.
     */
    private ExamPracticePresenter presenter;

    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, ExamPracticeActivity.class);
        // The "subjectId" key must match the one initData reads back.
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_sites;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_sites_state_view);
    }

    @Override
    protected void reloadActivity() {
        // Repeats initData's request with the stored id, so the tree is fetched again without
        // reading the intent.
        presenter.getExamPractice(String.valueOf(subjectId));
    }

    @Override
    public ExamPracticePresenter getPresenter() {
        presenter = new ExamPracticePresenter(this);
        return presenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void initView() {
        presenter.attachView(this, this);
        // Only created here; it is attached to the list in showDataSuccess, together with the
        // adapter.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subjectId");
        presenter.getExamPractice(String.valueOf(subjectId));
    }

    @Override
    public void applyResult() {

    }


    @Override
    public void showDataSuccess(ExamSitesEntity datas) {
        ArrayList<MultiItemEntity> list = generateDatas(datas);
        // Each successful response gets a fresh adapter over the rebuilt list. expandAll comes
        // after the adapter is set so that the children are shown at once.
        examSitesAdapter = new ExamSitesAdapter(list);
        examSitesAdapter.setOnLoreIdClickListener(this);
        examSitesRecyclerView.setAdapter(examSitesAdapter);
        examSitesRecyclerView.setLayoutManager(layoutManager);
        examSitesAdapter.expandAll();
    }

    /**
     * Reused across responses: it is cleared and refilled, not reallocated.
     */
    private ArrayList<MultiItemEntity> leveloneDatas;

    /**
     * Only top-level beans go into the returned list, and their children hang off them as sub
     * items for the adapter to expand. For example, groups with 3 and 0 children give a list of 2
     * entries, with the first carrying 3 sub items.
     */
    private ArrayList<MultiItemEntity> generateDatas(ExamSitesEntity data) {
        if (leveloneDatas == null) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }
        List<ExamSitesEntity.EntityBean> entityBeanList = data.getEntity();
        for (int i = 0; i < entityBeanList.size(); i++) {
            leveloneDatas.add(entityBeanList.get(i));
            // Children are added only while the group has none, so running this again over the
            // same bean objects does not duplicate them.
            if (entityBeanList.get(i).getSonLoresetPoint() != null && !entityBeanList.get(i).hasSubItem()) {
                for (int j = 0; j < entityBeanList.get(i).getSonLoresetPoint().size(); j++) {
                    entityBeanList.get(i).addSubItem(entityBeanList.get(i).getSonLoresetPoint().get(j));
                }
            }
        }
        return leveloneDatas;
    }

    @Override
    public void showDataError(String errorMessage) {
        ToastUtil.show(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void showPointExam(CreateCustomExamEntity entity) {
        ExamBeginAcitivity.start(this, entity.getEntity());
    }

    //   专项练习知识点点击
    @Override
    public void onLoreIdClick(String loreId) {
        Log.i("wtf", "知识体系Id：" + loreId);
        // The tapped point id is sent together with the subject id taken from the intent.
        mPresenter.startPointExam(loreId, subjectId);
    }

    @BindView(R.id.exam_sites_recyclerView)
    RecyclerView examSitesRecyclerView;
    @BindView(R.id.exam_sites_back)
    ImageView examSitesBack;

    @OnClick(R.id.exam_sites_back)
    public void onViewClicked() {
        finish();
    }
}
