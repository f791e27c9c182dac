/*
 * Shows a paged list of live courses that can be filtered by subject and sorted, with the list and
 * its swipe-refresh view both taken from the drop-down filter menu. The query values subjectId,
 * orderType and currentPage are shared state. The first load, a reload, pull-to-refresh, load-more
 * and each filter change set those values and then ask the presenter for a page. The answer comes
 * back through showDataSuccess or setLiveListError, where page 1 replaces the list and any later
 * page is appended. The kind list is flattened into header and item sections for the menu, and
 * while the menu is open the back actions close it instead of leaving.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.ClassroomLiveListAdapter;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.ClassRoomListContract;
import com.talrivel.dasheng.entity.ClassRoomKindEntity;
import com.talrivel.dasheng.entity.ClassRoomKindSection;
import com.talrivel.dasheng.entity.LiveCourseListEntity;
import com.talrivel.dasheng.main.ClassroomLiveDetailActivity;
import com.talrivel.dasheng.presenter.ClassRoomListPresenter;
import com.talrivel.dasheng.widget.LiveListFilterDropMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 课堂列表（课程列表，所有直播课程）
 */
public class ClassroomLiveListActivity extends BaseActivity<ClassRoomListPresenter, LiveCourseListEntity> implements ClassRoomListContract.View {
    /**
     * 筛选Menu
     */
    @BindView(R.id.list_filter_menu)
    LiveListFilterDropMenu listFilterMenu;

    private ClassroomLiveListAdapter listAdapter;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Starts empty, which is also the id formatData gives the "全部" entry, so choosing that entry
     * sends the same subject value as the first load.
     */
    private String subjectId = "";
    private int orderType;
    /**
     * The page number is 1-based. Load-more raises it before the request, and setLiveListError
     * lowers it again when a later page fails, so the next load-more asks for the same page.
     */
    private int currentPage = 1;

    @Override
    public ClassRoomListPresenter getPresenter() {
        return new ClassRoomListPresenter();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.list_filter_menu);
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {
        // Going back to page 1 makes showDataSuccess replace the list instead of appending to it.
        // The kind list is fetched again as well.
        currentPage = 1;
        mPresenter.getLiveList(subjectId, orderType, currentPage);
        mPresenter.getKindList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom_live_list;
    }

    @Override
    public void setAdapter() {
    }

    @Override
    protected void initView() {
        // The list and refresh views live inside the filter menu, so they are only reachable
        // through listFilterMenu.
        mPresenter.attachView(this, this);
        RecyclerView listView = listFilterMenu.getListView();
        refreshLayout = listFilterMenu.getRefreshView();
        listView.setLayoutManager(new LinearLayoutManager(this));

        listAdapter = new ClassroomLiveListAdapter();
        listAdapter.setEmptyView(R.layout.classroom_live_list_empty_layout, listView);

        listView.setAdapter(listAdapter);

        // The page is raised before the request. For example, with page 2 shown, load-more asks
        // for page 3, and if that fails setLiveListError brings currentPage back to 2.
        listAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            mPresenter.getLiveList(subjectId, orderType, currentPage);
        }, listView);

        // Refresh keeps the current subject and sort, and only resets the page to 1.
        refreshLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            mPresenter.getLiveList(subjectId, orderType, currentPage);
        });

        listFilterMenu.setOnFilterListener(new LiveListFilterDropMenu.OnFilterListener() {
            @Override
            public void onKindFilter(String Id) {
                // Any change of kind or sort goes back to page 1, so the new results replace the
                // rows of the old filter instead of being appended to them.
                subjectId = Id;
                currentPage = 1;
                mPresenter.getLiveList(subjectId, orderType, currentPage);
            }

            @Override
            public void onSortFilter(int sortType) {
                ClassroomLiveListActivity.this.orderType = sortType;
                currentPage = 1;
                mPresenter.getLiveList(subjectId, orderType, currentPage);
            }
        });

        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row item is cast to a course bean. A null item opens nothing, and otherwise the
            // course id is passed to the detail screen under "courseId".
            LiveCourseListEntity.EntityBean.ListBean courseBean = (LiveCourseListEntity.EntityBean.ListBean) adapter.getItem(position);
            if (courseBean != null) {
                int courseId = courseBean.getId();
                Bundle b = new Bundle();
                b.putInt("courseId", courseId);
                startActivity(ClassroomLiveDetailActivity.class, b);
            }
        });
    }

    @Override
    protected void initData() {
        // The first request uses the initial values: subject "", orderType 0 and page 1.
        showLoadingView();
        mPresenter.getKindList();
        mPresenter.getLiveList(subjectId, orderType, currentPage);
    }

    @Override
    public void showDataSuccess(LiveCourseListEntity datas) {
        // The refresh spinner is stopped for every result, whether it came from refresh, load-more
        // or a filter change.
        refreshLayout.setRefreshing(false);
        boolean hasNextPage = datas.getEntity().isHasNextPage();
        // Replacing or appending is decided by whatever currentPage holds when the response
        // arrives.
        if (currentPage == 1) {
            listAdapter.setNewData(datas.getEntity().getList());
        } else {
            listAdapter.addData(datas.getEntity().getList());
        }
        // loadMoreComplete lets the adapter ask for another page, while loadMoreEnd stops further
        // load-more calls for this list.
        if (hasNextPage) {
            listAdapter.loadMoreComplete();
        } else {
            listAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setLiveListError() {
        // Page 1 is never lowered, so a failed first page keeps currentPage at 1.
        if (currentPage > 1) {
            currentPage--;
        }
        refreshLayout.setRefreshing(false);
        listAdapter.loadMoreFail();
    }

    @Override
    public void setKindList(Map<String, List<ClassRoomKindEntity.EntityBean>> data) {
        listFilterMenu.setFilterData(formatData(data));
    }

    /**
     * The map is keyed by parent id, and its "0" entry holds the top-level kinds, so that key must
     * be present. For example, {"0":[A id "5"], "5":[B, C]} becomes header 全部, item 全部 with id "",
     * header A, item B, item C. Top-level kinds appear only as headers and can't be selected.
     */
    private List<ClassRoomKindSection> formatData(Map<String, List<ClassRoomKindEntity.EntityBean>> originalData) {
        List<ClassRoomKindSection> list = new ArrayList<>();
        list.add(new ClassRoomKindSection(true, "全部"));
        list.add(new ClassRoomKindSection(new ClassRoomKindEntity.EntityBean("", "全部")));

        List<ClassRoomKindEntity.EntityBean> firstKinds = originalData.get("0");
        for (ClassRoomKindEntity.EntityBean firstKind : firstKinds) {
            list.add(new ClassRoomKindSection(true, firstKind.getSubjectName()));
            List<ClassRoomKindEntity.EntityBean> secondKinds = originalData.get(firstKind.getId());
            // A top-level kind with no child entry still gets its header, just with no items under
            // it.
            if (secondKinds == null || secondKinds.isEmpty()) {
                continue;
            }
            for (ClassRoomKindEntity.EntityBean secondKind : secondKinds) {
                list.add(new ClassRoomKindSection(new ClassRoomKindEntity.EntityBean(secondKind.getId(), secondKind.getSubjectName())));
            }
        }
        return list;
    }

    @Override
    public void showDataError(String errorMessage) {

    }

    public void onViewClicked() {

        // Closes the filter menu if it is open, and otherwise leaves the screen.
        if (listFilterMenu.isVisibility()) {
            listFilterMenu.closeMenu();
        } else {
            // 直接退出页面
            finish();
        }
    }

    /**
     * 筛选菜单展开时先关闭菜单
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the menu is visible, any key closes it and is not passed to super, so the default
        // back handling does not run.
        if (listFilterMenu.isVisibility()) {
            listFilterMenu.closeMenu();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
