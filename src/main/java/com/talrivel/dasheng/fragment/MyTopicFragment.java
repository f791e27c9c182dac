/*
 * Shows the user's topics as a paged, pull-to-refresh list, opens a topic's details on tap, and
 * previews its photos on an image tap. initView wires the refresh layout and a button. initData
 * resets state, reads the "which" argument, builds the adapter over topicList and requests page 1.
 * Every successful response is appended to topicList, which the adapter shares, so a refresh first
 * clears that list and resets paging. The presenter's isMore flag, set true on refresh, decides
 * whether load-more may fetch the next page.
 */
package com.talrivel.dasheng.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.ClassDetailsListAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.community.TopicDetailsActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.contract.ClassHotContract;
import com.talrivel.dasheng.entity.ClassTopicListEntity;
import com.talrivel.dasheng.presenter.ClassHotPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.RefreshUtil;
import com.talrivel.dasheng.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyTopicFragment extends BaseFragment<ClassHotPresenter, ClassTopicListEntity> implements ClassHotContract.View, BaseQuickAdapter.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private ClassDetailsListAdapter adapter;
    /**
     * The adapter is given this same instance, which is never reassigned, so changes here appear
     * after notifyDataSetChanged.
     */
    private List<ClassTopicListEntity.EntityBean.ListBean> topicList = new ArrayList<>();
    private ClassHotPresenter presenter;
    private int currentPage = 1;
    /**
     * Read from the "which" argument and sent with every request.
     */
    private int which;


    @BindView(R.id.class_hot_nick_name)
    TextView classHotNickName;
    @BindView(R.id.class_hot_go_buy)
    TextView classHotGoBuy;
    @BindView(R.id.class_hot_empty_layout)
    LinearLayout classHotEmptyLayout;
    @BindView(R.id.class_hot_list)
    RecyclerView classHotListView;
    @BindView(R.id.class_hot_refresh)
    BGARefreshLayout classHotRefresh;

    @Override
    public void setAdapter() {

    }

    @Override
    public ClassHotPresenter getPresenter() {
        // Kept in a field because attachView, the requests and the isMore checks all use this
        // instance.
        presenter = new ClassHotPresenter(getActivity());
        return presenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_hot_list;
    }

    @Override
    protected int injectTarget() {
        return R.id.class_hot_refresh;
    }

    @Override
    protected void initView() {
        classHotRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        classHotRefresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        // The button only shows a short toast.
        classHotGoBuy.setOnClickListener(v -> {
            ToastUtil.showShort("去选购");
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoadingView();
        // Clearing the list and resetting the page let initData run again without keeping rows
        // from before.
        topicList.clear();
        which = this.getArguments().getInt("which");
        currentPage = 1;
        presenter.attachView(this, getActivity());
        adapter = new ClassDetailsListAdapter(R.layout.item_topic_list, topicList, null);
        adapter.setOnItemClickListener(this);
        // An image tap in a row reaches photoPreviewWrapper with that row's photo layout.
        adapter.setOnImageClickListener(this::photoPreviewWrapper);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        classHotListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        classHotListView.setAdapter(adapter);
        // The first request goes out only after the adapter is attached to the list view.
        presenter.getMyTopic(which, currentPage);
    }

    @Override
    public void showDataSuccess(ClassTopicListEntity data) {
        // Appends for every page. Replacing the rows on refresh depends on the clear in
        // onBGARefreshLayoutBeginRefreshing.
        topicList.addAll(data.getEntity().getList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    @Override
    protected void doRetry() {
        // Re-requests the current page for the same "which" value.
        presenter.getMyTopic(which, currentPage);
    }

    @Override
    public void onDataEmpty(ClassTopicListEntity nickName) {}

    /*************** 昵称 *******************************/
    @Override
    public void setUserName(String userName) {}


    @Override
    public void applyResult() {
        classHotRefresh.endRefreshing();
        classHotRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is emptied and redrawn before the request so page 1 does not pile onto old
        // rows. isMore is set true so load-more works again after the last page had been reached.
        topicList.clear();
        adapter.notifyDataSetChanged();
        presenter.isMore = true;
        currentPage = 1;
        presenter.getMyTopic(which, 1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with isMore true and currentPage 2, the page becomes 3 and is requested. With
        // isMore false nothing is sent and false is returned.
        if (presenter.isMore) {
            currentPage += 1;
            presenter.getMyTopic(which, currentPage);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bundle carries the creator's nickname under Constant.USER_HEAD_URL and the topic id,
        // as a string, under Constant.TOPIC_ID.
        List<ClassTopicListEntity.EntityBean.ListBean> data = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.USER_HEAD_URL, data.get(position).getCreateUser().getNickname());
        bundle.putString(Constant.TOPIC_ID, String.valueOf(data.get(position).getId()));
        startActivity(TopicDetailsActivity.class, bundle);
    }

    /**
     * 以下为 图片预览
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout ninePhotoLayout) {
        if (ninePhotoLayout == null) {
            return;
        }

        // The preview activity receives a download directory under external storage; the
        // storage-write permission is checked before either preview starts.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // With one photo, the clicked item is shown alone. With several, the whole list opens
            // at the clicked position. With none, nothing starts.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir, ninePhotoLayout.getCurrentClickItem()));
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir,
                        ninePhotoLayout.getData(), ninePhotoLayout.getCurrentClickItemPosition()));
            }
        } else {
            // Without the permission, it is requested under REQUEST_CODE_PERMISSION_PHOTO_PREVIEW,
            // the same code named in the annotation.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }
}
