/*
 * Shows the same expandable subject tree as the older subject picker and loads it the same way
 * through ExamSitesPresenter. Choosing a leaf here saves it as the user's subject instead of
 * opening questions. The presenter's setSubject call answers through showSetSubjectSuccess, which
 * returns parentId and the last subject id to the calling screen and finishes, or shows a toast on
 * failure.
 */
package com.talrivel.dasheng.exam.acticity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.exam.adapter.ExamSubjectAdapter;
import com.talrivel.dasheng.exam.contract.ExamSitesContract;
import com.talrivel.dasheng.exam.entity.ExamSelectSubject;
import com.talrivel.dasheng.exam.presenter.ExamSitesPresenter;
import com.talrivel.dasheng.main.ExamMainNewFragment;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的选择专业页面
 */

public class ExamSubjectNewAct extends BaseActivity<ExamSitesPresenter, ExamSelectSubject> implements ExamSitesContract.View, ExamSubjectAdapter.OnLoreIdClickListener {
    RecyclerView examSitesRecyclerView;
    private int parentId;
    private ExamSubjectAdapter examSubjectAdapter;
    private Bundle bundle;
    TextView tvTitle;
    private ArrayList<MultiItemEntity> leveloneDatas;
    private ExamSitesPresenter examSitesPresenter;
    private LinearLayoutManager manager;

    /**
     * The caller's type is put on the intent as the "type" extra.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ExamSubjectNewAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_sites_state_view);
    }

    @Override
    protected void reloadActivity() {
        // A reload fetches the tree again for the parentId taken from preferences.
        examSitesPresenter.getExamSubject(parentId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_sites;
    }

    @Override
    public ExamSitesPresenter getPresenter() {
        // Assigned only here. initView and both load paths use the field, so this call must come
        // first.
        examSitesPresenter = new ExamSitesPresenter(this);
        return examSitesPresenter;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the preference is absent. The same value is sent back in the result
        // extras.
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
        // A new adapter is built per load over the list reused by generateDatas.
        examSubjectAdapter = new ExamSubjectAdapter(mylist);
        examSubjectAdapter.setOnLoreIdClickListener(this);
        examSitesRecyclerView.setAdapter(examSubjectAdapter);
        examSitesRecyclerView.setLayoutManager(manager);
        examSubjectAdapter.expandAll();
    }

    private ArrayList<MultiItemEntity> generateDatas(ExamSelectSubject datas) {
        // The list is reused across loads and emptied before refilling.
        if (null == leveloneDatas) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }
        List entity = datas.getEntity();
        int count = entity.size();
        for (int i = 0; i < count; i++) {
            //把一级标题加入到集合中
            leveloneDatas.add((MultiItemEntity) entity.get(i));
            // The hasSubItem check keeps children from being attached twice to a bean that already
            // has sub-items.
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
        // On success the screen returns RESULT_OK with parentId and lastSubjectId and closes. On
        // failure it stays open with a toast of responseDesc, so another subject can be picked.
        if (status) {
            Intent intent = new Intent(this, ExamMainNewFragment.class);
            intent.putExtra("parentId", parentId);
            intent.putExtra("lastSubjectId", lastSubjectId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.show(responseDesc, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onLoreIdClick(int lvfather, int loreId) {
        // Both ids are sent as strings. The outcome arrives asynchronously in
        // showSetSubjectSuccess.
        examSitesPresenter.setSubject(String.valueOf(lvfather), String.valueOf(loreId));

    }
}
