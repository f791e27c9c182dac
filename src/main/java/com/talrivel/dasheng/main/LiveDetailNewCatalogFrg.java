/*
 * Shows a live course's catalog as an expandable list of sections and their lessons. initData
 * attaches the presenter and asks it for the catalog, passing the user id stored in preferences
 * and the courseId of the host LiveDetailNewAct. The presenter answers through showDataSuccess or
 * showDataError. showDataSuccess passes the response through generateDatas, which lists the
 * top-level entries and hangs each entry's child lessons under it as sub items, then puts the
 * result in a new adapter with every section expanded. Clicks on the feedback, share and consult
 * buttons are passed on to the host activity.
 */
package com.talrivel.dasheng.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.LiveCourseDetailCatalogAdapter;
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

public class LiveDetailNewCatalogFrg extends BaseFragment<LiveDetailNewCatalogFrgPresenter, LiveCourseDetailCatalogEntity> implements LiveDetailNewCatalogFrgContract.View {


    /**
     * Assigned from outside this class, from rcl_living catalog id rcl_live_catalog by
     * LiveDetailNewCatalogFrg_ViewBinding, so it must stay non-private.
     */
    RecyclerView recyclerView;
    /**
     * Reused across responses; generateDatas clears it instead of allocating a new list each time.
     */
    private ArrayList<MultiItemEntity> entityList;
    private LiveCourseDetailCatalogAdapter adapter;
    private String catalogId;

    /**
     * Cached host activity, set in initData; the feedback and share branches of onViewClicked
     * depend on it.
     */
    LiveDetailNewAct activity;

    /**
     * Set by getPresenter; initData calls attachView and the catalog request on this field.
     */
    private LiveDetailNewCatalogFrgPresenter presenter;

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    public void showDataSuccess(LiveCourseDetailCatalogEntity data) {
        // Each response gets a fresh adapter; when the flattened list is empty, the adapter shows
        // the inflated empty layout with a fixed message instead of rows.
        ArrayList<MultiItemEntity> list = generateDatas(data);
        adapter = new LiveCourseDetailCatalogAdapter(list, getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(R.layout.empty_expert_detail,recyclerView);
        TextView noDataTv = adapter.getEmptyView().findViewById(R.id.nodata_tv);
        noDataTv.setText("暂时没有直播目录");
        recyclerView.setAdapter(adapter);

        // Opens every section so its child lessons show at once, without the user tapping each
        // header.
        adapter.expandAll();
    }

    @Override
    public void setAdapter() {


    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initView() {
        LiveCourseDetailEntity data = (LiveCourseDetailEntity) getArguments().get("liveDetail");

    }


    // Flattens the catalog into expandable items, attaching children only once per entry
    private ArrayList<MultiItemEntity> generateDatas(LiveCourseDetailCatalogEntity data) {
        // When data.getEntity() is null, the method returns the cleared list, so the adapter shows
        // its empty view.
        if (entityList == null) {
            entityList =new ArrayList<>();
        } else {
            entityList.clear();
        }
        List<LiveCourseDetailCatalogEntity.EntityBean> entity = data.getEntity();
        if ( entity!= null) {
            for (int i = 0; i < entity.size(); i++) {
                entityList.add(entity.get(i));
                if (entity.get(i).getChildCourseCatalogList() != null) {
                    if (!entity.get(i).hasSubItem()) {
                        // Sort is the child's index within its own parent, so numbering restarts
                        // for each section; a section with three lessons gives them 0, 1 and 2.
                        for (int j = 0; j < entity.get(i).getChildCourseCatalogList().size(); j++) {
                            entity.get(i).getChildCourseCatalogList().get(j).setSort(j);
                            entity.get(i).addSubItem(entity.get(i).getChildCourseCatalogList().get(j));

                        }
                    }
                }
            }
        }

        return entityList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.attachView(this, getActivity());
        // A missing id is sent as whatever PreferencesUtils returns by default; the cast requires
        // the fragment to live in a LiveDetailNewAct, otherwise it throws ClassCastException.
        int id = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);

        presenter.getLiveCourseCatalog(id, ((LiveDetailNewAct) getActivity()).courseId);

        activity = (LiveDetailNewAct) getActivity();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_live_detail_new_catalog;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }


    @Override
    public void onPlayCode(ParamBean playInfoEntity) {

    }

    @Override
    public void onPlayCodeSuccess(PlayCodeInfoEntity playInfoEntity) {

    }

    @Override
    public void onLiveDetails(LiveforDetailsBean playInfoEntity) {

    }

    @Override
    public LiveDetailNewCatalogFrgPresenter getPresenter() {
        // Stores the presenter it creates so that initData can reach the same instance later.
        presenter = new LiveDetailNewCatalogFrgPresenter(getContext());
        return presenter;
    }

    public void onViewClicked(View view) {
        // Feedback and share go through the cached activity field, while consult casts
        // getActivity() again.
        switch (view.getId()) {
            case R.id.rb_feedback:
                activity.feedback();

                break;
            case R.id.rb_share:
                activity.share();

                break;
            case R.id.rb_consult:
                ((LiveDetailNewAct) getActivity()).openAdvisory();

                break;
        }
    }
}
