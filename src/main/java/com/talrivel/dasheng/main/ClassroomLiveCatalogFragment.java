/*
 * Loads and shows a live course's catalog as an expandable list inside
 * ClassroomLiveDetailActivity. getPresenter creates the presenter, and initData then attaches it
 * and asks it for the catalog using the user id from preferences and the host activity's courseId,
 * so getPresenter has to run first. The presenter answers through showDataSuccess or through
 * showDataError, which only shows a toast. showDataSuccess has generateDatas turn the entity into
 * top-level rows that carry their child entries as sub-items, then installs a fresh adapter.
 * Clicks on the consult, feedback and share buttons are wired by the generated binding and passed
 * on to the host activity.
 */
package com.talrivel.dasheng.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.ClassroomLiveCatalogAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.contract.LiveDetailNewCatalogFrgContract;
import com.talrivel.dasheng.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.entity.LiveforDetailsBean;
import com.talrivel.dasheng.entity.ParamBean;
import com.talrivel.dasheng.entity.PlayCodeInfoEntity;
import com.talrivel.dasheng.presenter.LiveDetailNewCatalogFrgPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播目录
 */
public class ClassroomLiveCatalogFragment extends BaseFragment<LiveDetailNewCatalogFrgPresenter, LiveCourseDetailCatalogEntity> implements
        LiveDetailNewCatalogFrgContract.View {

    RecyclerView recyclerView;
    ClassroomLiveDetailActivity activity;

    private ClassroomLiveCatalogAdapter adapter;
    private LiveDetailNewCatalogFrgPresenter presenter;
    private String catalogId;
    /**
     * This list is reused across loads: after the first call, generateDatas clears and refills the
     * same list rather than allocating a new one.
     */
    private ArrayList<MultiItemEntity> entityList;

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showDataSuccess(LiveCourseDetailCatalogEntity datas) {
        ArrayList<MultiItemEntity> list =generateDatas(datas);
        adapter = new ClassroomLiveCatalogAdapter(list,getActivity());
        // Each successful load replaces the adapter. The empty view and its text are set before
        // the adapter is attached, so an empty catalog shows the notice instead of a blank list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(R.layout.empty_expert_detail,recyclerView);
        TextView nodata = ((TextView) adapter.getEmptyView().findViewById(R.id.nodata_tv));
        nodata.setText("暂时没有直播目录");
        recyclerView.setAdapter(adapter);
        // Expands every group so child entries show without the user tapping their parent row.
        adapter.expandAll();
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_live_detail_catalog_layout;
    }

    @Override
    protected void initView() {
        LiveCourseDetailEntity live = (LiveCourseDetailEntity) getArguments().get("liveDetail");
    }
    private ArrayList<MultiItemEntity> generateDatas(LiveCourseDetailCatalogEntity data) {
        if (entityList==null){
            entityList = new ArrayList<>();
        }else {
            entityList.clear();
        }
        List<LiveCourseDetailCatalogEntity.EntityBean> level0 = data.getEntity();
        if (level0 != null) {
            for (int i = 0; i < level0.size(); i++) {
                entityList.add(level0.get(i));
                // The hasSubItem check keeps the same children from being added twice if a group
                // object passes through here again. Each child's sort is its index, so three
                // children get 0, 1 and 2.
                if (level0.get(i).getChildCourseCatalogList()!=null&&!level0.get(i).hasSubItem()){
                    for (int j = 0; j < level0.get(i).getChildCourseCatalogList().size(); j++) {
                        level0.get(i).getChildCourseCatalogList().get(j).setSort(j);
                        level0.get(i).addSubItem(level0.get(i).getChildCourseCatalogList().get(j));
                    }
                }
            }
        }
        return entityList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The view is attached before the request so the presenter's result callbacks can reach
        // this fragment.
        presenter.attachView(this,getActivity());
        int userId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        presenter.getLiveCourseCatalog(userId,((ClassroomLiveDetailActivity)getActivity()).courseId);
        // The feedback and share branches of onViewClicked use this cached activity, so those
        // clicks rely on initData having run.
        activity = (ClassroomLiveDetailActivity) getActivity();
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void onPlayCode(ParamBean paramBean) {

    }

    @Override
    public void onLiveDetails(LiveforDetailsBean playInfoEntity) {

    }

    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity playInfoEntity) {

    }

    @Override
    public LiveDetailNewCatalogFrgPresenter getPresenter() {
        presenter = new LiveDetailNewCatalogFrgPresenter(getContext());
        return presenter;
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_consult:
                ((ClassroomLiveDetailActivity) getActivity()).openAdvisory();
                break;
            case R.id.rb_feedback:
                activity.feedback();
                break;
            case R.id.rb_share:
                activity.share();
                break;
        }
    }
}
