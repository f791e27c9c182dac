/*
 * Generic base fragment that ties a presenter P and a data type E to BaseViewI. onAttach stores
 * the context and activity, and onCreateView inflates and binds the layout. onViewCreated reads
 * the user id and obtains the presenter without attaching it. It then optionally wraps the
 * injectTarget view in StateViews and runs initView, initData and setAdapter in that order before
 * registering with EventBus. onDestroyView undoes this in reverse: the subclass hook, the EventBus
 * unregister, detaching the presenter and unbinding. The show*View methods forward to StateViews
 * and do nothing when no target view was found.
 */
package com.talrivel.dasheng.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局、ButterKnife 绑定、Presenter、状态视图，
 * 按 getPresenter → initView → initData → setAdapter 的顺序初始化
 */
public abstract class BaseFragment<P extends BasePresenter, E> extends Fragment implements BaseViewI<E> {
    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Read from preferences under Constant.USERIDKEY in onViewCreated and read again when an
     * UPDATE_USERINFO message arrives.
     */
    protected int localUserId;
    protected Bundle bundleHere = new Bundle();
    private Unbinder unbinder;
    private StateViews stateViews;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initView so that subclass setup already sees the current user id.
        localUserId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        // Created before initView so that subclasses can attach and use it there. The default is
        // null, and this class never calls attachView itself.
        mPresenter = getPresenter();
        int targetId = injectTarget();
        // An id of 0, or an id that is not found in this view, leaves stateViews null, which turns
        // every show*View call below into a no-op.
        View target = targetId != 0 ? view.findViewById(targetId) : null;
        if (target != null) {
            // StateViews moves the target into a wrapper frame, and clicking a retry message calls
            // doRetry.
            stateViews = new StateViews(target, this::doRetry);
        }
        initView();
        initData(savedInstanceState);
        setAdapter();
        // Subclasses may already have registered in initView, and registering the same subscriber
        // twice makes EventBus throw, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract int getLayoutResource();

    /** 状态视图所覆盖的视图 id，0 表示没有 */
    protected abstract int injectTarget();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    /** 点击重试 */
    protected abstract void doRetry();

    public abstract void setAdapter();

    public P getPresenter() {
        return null;
    }

    public void unRegisterSomething() {
    }

    /** 切换到可见时调用 */
    protected void showFragment() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs for show/hide fragment transactions and calls the hook only when the fragment
        // becomes visible.
        if (!hidden) {
            showFragment();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists, as in pager adapters, so the hook is skipped
        // until there is a view.
        if (isVisibleToUser && getView() != null) {
            showFragment();
        }
    }

    @Override
    public void onDestroyView() {
        // The subclass cleanup runs first, while the presenter and bound views still exist.
        unRegisterSomething();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            // Detaching disposes the presenter's pending requests and clears its view, so late
            // results cannot reach destroyed views.
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /** 登录、退出登录后刷新用户 id */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(Message message) {
        // Every Message posted on the bus arrives here, and only UPDATE_USERINFO triggers a new
        // read of the id.
        if (message.what == Constant.UPDATE_USERINFO && mContext != null) {
            localUserId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        }
    }

    /**
     * The sticky variant also delivers a Message that was posted before this fragment registered.
     * A normal post reaches both handlers, and reading the id twice does no harm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateUserInfoLoginAfater(Message message) {
        updateUserInfo(message);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showShortToast(String msg) {
        // Before onAttach mContext is null, and the toast is skipped.
        if (mContext != null) Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingView() {
        if (stateViews != null) stateViews.loading();
    }

    @Override
    public void showContentView() {
        if (stateViews != null) stateViews.content();
    }

    @Override
    public void showRetryView() {
        if (stateViews != null) stateViews.retry();
    }

    @Override
    public void showEmptyView(String msg) {
        if (stateViews != null) stateViews.empty(msg);
    }

    @Override
    public void showNetErrorView() {
        if (stateViews != null) stateViews.netError();
    }

    @Override
    public void showCommentEmptyView() {
        // The comment-empty state is the ordinary empty state with a fixed text.
        if (stateViews != null) stateViews.empty("暂无评论");
    }

    public int getStatusBarHeight() {
        // Looks up the system dimen by name and falls back to 0 when the platform does not define
        // it.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
