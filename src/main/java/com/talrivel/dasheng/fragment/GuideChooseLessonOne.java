/*
 * Lets the user pick one entry from a list and returns the choice to the calling activity. The
 * LEARNING_FLAG argument selects one of two modes. With LEARNING_SUB, subjects from
 * querySubjectList fill a LearningSubAdapter, and the save button returns the chosen subject id.
 * Otherwise the "0" group of the vocation data fills a GuideChooseLessonOneAdapter, and the next
 * button saves the choice through the presenter before it finishes. initData creates only one of
 * the two adapters, and onViewClicked picks its mode by checking which adapter exists.
 */
package com.talrivel.dasheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.GuideChooseLessonOneAdapter;
import com.talrivel.dasheng.adapter.LearningSubAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.MajorSelectContract;
import com.talrivel.dasheng.entity.AllSubjectEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.presenter.MajorSelectPresenter;
import com.talrivel.dasheng.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuideChooseLessonOne extends BaseFragment<MajorSelectPresenter, VocationNewEntity> implements MajorSelectContract.View {


    RecyclerView guideChooseLessonOneRecyclerView;
    TextView guideNext;
    private GuideChooseLessonOneAdapter guideChooseLessonOneAdapter;
    private List<VocationNewEntity.chilllBean> entityList;
    private MajorSelectPresenter majorSelectPresenter;
    /**
     * Keeps the whole response map; only the list under key "0" is shown.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> dataList;
    /**
     * Passed to setResult in both modes, so the caller can recognise this screen's result.
     */
    private int RESULTCODE = 69;
    private Message message;
    /**
     * Holds the subjects in the adapter's order, so a selected position maps back to a subject id.
     */
    private ArrayList<AllSubjectEntity.EntityBean> mSubDataList;
    private LearningSubAdapter learningSubAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_choose_lesson_one;
    }

    @Override
    protected int injectTarget() {
        return R.id.guide_choose_lesson_one_stateView;
    }

    @Override
    protected void doRetry() {
        majorSelectPresenter.getVocationData();
    }

    @Override
    public MajorSelectPresenter getPresenter() {
        majorSelectPresenter = new MajorSelectPresenter(getActivity());
        return majorSelectPresenter;
    }

    @Override
    protected void initView() {
        guideChooseLessonOneRecyclerView.setHasFixedSize(true);
        guideChooseLessonOneRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        message = new Message();
        majorSelectPresenter.attachView(this, getActivity());
        // The fragment must be created with arguments; getArguments() returning null would throw
        // here.
        if (getArguments().getInt(Constant.LEARNING_FLAG) == Constant.LEARNING_SUB) {
            guideNext.setText("保存");
            if (mSubDataList == null) {
                mSubDataList = new ArrayList<>();
            }
            learningSubAdapter = new LearningSubAdapter(getContext());
            guideChooseLessonOneRecyclerView.setAdapter(learningSubAdapter);
            majorSelectPresenter.querySubjectList();
        } else {
            if (entityList == null) {
                entityList = new ArrayList<>();
            }
            // In the vocation mode the content is shown at once, with no loading state while the
            // request runs.
            showContentView();
            guideChooseLessonOneAdapter = new GuideChooseLessonOneAdapter(getContext());
            guideChooseLessonOneRecyclerView.setAdapter(guideChooseLessonOneAdapter);
            // If entityList is already non-empty from an earlier initData, the request is skipped
            // and the new adapter is only notified.
            if (entityList.size() == 0) {
                majorSelectPresenter.getVocationData();
            } else {
                guideChooseLessonOneAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showDataSuccess(VocationNewEntity datas) {
        dataList = datas.getEntity();
        // clear() empties the previous list object before entityList is pointed at the "0" list
        // from the new response.
        entityList.clear();
        entityList = datas.getEntity().get("0");
        guideChooseLessonOneAdapter.setDataSource(entityList);
        guideChooseLessonOneAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    public void onViewClicked() {
        // 选专业(LEARNING_SUB)时列表是 learningSubAdapter，选中的专业 id 以 SUBJECT_ID 交回 LearningActivity
        if (learningSubAdapter != null) {
            // A position of -1 means the user has not selected anything yet.
            int pos = learningSubAdapter.getSelectedPos();
            if (pos == -1) {
                showShortToast("您还没有选择喜欢的专业!");
            } else {
                // pos indexes mSubDataList, which showAllData fills in the same order as the
                // adapter's data, so it yields the subject the user tapped.
                getActivity().setResult(RESULTCODE, new Intent().putExtra(Constant.SUBJECT_ID, mSubDataList.get(pos).getId()));
                getActivity().finish();
            }
            return;
        }
        int selectedPos = guideChooseLessonOneAdapter.getSelectedPos();//选择的哪一项
        if (selectedPos == -1) {
            showShortToast("您还没有选择喜欢的专业!");
        } else {
            // The selected vocation id is saved with empty child ids, and the activity result
            // carries an empty SUBJECT_CHILD_IDS.
            int id = entityList.get(selectedPos).getId();

            Log.e("aaaaaaaa1", id + "");
            Log.e("aaaaaaaa2", selectedPos + "");
            Log.e("aaaaaaaa3", id + "");
            majorSelectPresenter.setUserSubjectData(String.valueOf(id),"");
            Intent intent = new Intent();
            intent.putExtra(Constant.SUBJECT_CHILD_IDS, "");
            // The activity finishes right away without waiting for the save;
            // showDataSuccess(PublicEntity) also calls finish when the response arrives.
            getActivity().setResult(RESULTCODE, intent);
            getActivity().finish();
        }
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showAllData(AllSubjectEntity allSubjectEntity) {
        // Example: with mSubDataList empty and a response [A,B], containsAll is false, so addAll
        // gives [A,B]. When the same response arrives again, containsAll is true, so the list is
        // cleared and refilled to [A,B], with no duplicates. An empty response makes containsAll
        // true and leaves the list empty.
        if (!mSubDataList.containsAll(allSubjectEntity.getEntity())) {
            mSubDataList.addAll(allSubjectEntity.getEntity());
        } else {
            mSubDataList.clear();
            mSubDataList.addAll(allSubjectEntity.getEntity());
        }
        learningSubAdapter.setDataSource(allSubjectEntity.getEntity());
        learningSubAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDataSuccess(PublicEntity publicEntity) {
        // The save response closes the activity.
        getActivity().finish();
    }

    @Override
    public void applyResult() {

    }
}
