/*
 * Loads subject data through MajorSelectPresenter and keeps only the child entries of the parent
 * ids named in the SUBJECT_IDS argument, shown as tags in a TagFlowLayout. Tapping a tag toggles
 * its id in a set. The next button joins the chosen ids into one string, returns it to the calling
 * activity and finishes that activity. Each new load resets both the list and the current choice.
 */
package com.talrivel.dasheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.GuideChooseLessonTwoAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.MajorSelectContract;
import com.talrivel.dasheng.entity.AllSubjectEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.presenter.MajorSelectPresenter;
import com.talrivel.dasheng.util.Constant;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择子专业：列出 SUBJECT_IDS 中各专业的子专业，可多选，保存后以 SUBJECT_CHILD_IDS 返回(resultCode 70)
 */
public class GuideChooseLessonTwo extends BaseFragment<MajorSelectPresenter, VocationNewEntity> implements MajorSelectContract.View {
    private final List<VocationNewEntity.chilllBean> childList = new ArrayList<>();
    /**
     * LinkedHashSet keeps ids unique and in tap order, so the saved string lists them as chosen;
     * unselecting and reselecting moves an id to the end.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private static final int RESULTCODE = 70;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_choose_lesson_two;
    }

    @Override
    protected int injectTarget() {
        return R.id.guide_choose_lesson_one_stateView;
    }

    @Override
    public MajorSelectPresenter getPresenter() {
        return new MajorSelectPresenter(getActivity());
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, getActivity());
        TagFlowLayout flowLayout = getView().findViewById(R.id.search_flowlayout);
        // 点击切换选中
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            // position indexes childList, which matches the adapter because the adapter is built
            // from that same list in showDataSuccess.
            int id = childList.get(position).getId();
            // remove returns false when the id was not selected, so one call both unselects and
            // detects the add case; tapping a tag twice leaves it unselected.
            if (!selected.remove(id)) selected.add(id);
            return true;
        });
        getView().findViewById(R.id.guide_next).setOnClickListener(v -> save());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoadingView();
        mPresenter.getVocationData();
    }

    @Override
    public void showDataSuccess(VocationNewEntity datas) {
        childList.clear();
        selected.clear();
        // 子专业按父专业 id 分组，SUBJECT_IDS 形如 "3,8,"
        String subjectIds = getArguments().getString(Constant.SUBJECT_IDS, "");
        // split drops the trailing empty part, so "3,8," gives "3" and "8"; the isEmpty check
        // skips a leading or doubled comma, and ids with no entry in the map add nothing.
        for (String parentId : subjectIds.split(",")) {
            List<VocationNewEntity.chilllBean> children = TextUtils.isEmpty(parentId) ? null : datas.getEntity().get(parentId.trim());
            if (children != null) childList.addAll(children);
        }
        TagFlowLayout flowLayout = getView().findViewById(R.id.search_flowlayout);
        flowLayout.setAdapter(new GuideChooseLessonTwoAdapter(childList, flowLayout));
        // With an empty or absent SUBJECT_IDS nothing matches, and the empty view is shown over
        // the empty tag list.
        if (childList.isEmpty()) showEmptyView("暂无可选的子专业");
    }

    private void save() {
        if (selected.isEmpty()) {
            showShortToast("您还没有选择子专业!");
            return;
        }
        // The joined string starts and ends with a comma; e.g. ids 12 then 5 give ",12,5,".
        StringBuilder ids = new StringBuilder(",");
        for (int id : selected) ids.append(id).append(",");
        getActivity().setResult(RESULTCODE, new Intent().putExtra(Constant.SUBJECT_CHILD_IDS, ids.toString()));
        getActivity().finish();
    }

    /**
     * This screen uses only the VocationNewEntity result, so the remaining view callbacks do
     * nothing.
     */
    @Override
    public void showDataSuccess(PublicEntity subjectIds) {
    }

    @Override
    public void showAllData(AllSubjectEntity allSubjectEntity) {
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    protected void doRetry() {
        // Retry repeats the same load; showDataSuccess then rebuilds the list and clears the
        // choice.
        mPresenter.getVocationData();
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void applyResult() {
    }
}
