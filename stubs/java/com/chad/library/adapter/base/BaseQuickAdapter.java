// Stand-in for BaseRecyclerViewAdapterHelper 2.x (CymChad), which no registry here serves.
// Rows: [header layout][data...][footer layout][load-more row], or only the empty view when
// there is no data. Load animations are not played.
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;
    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mLoadStatus = LOAD_IDLE;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreListener != null) mLoadStatus = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(newData);
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        BaseViewHolder h = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        return h == null ? null : h.getView(viewId);
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- load more: the listener runs when the last row is bound ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadStatus = LOAD_IDLE;
    }

    public boolean isLoading() {
        return mLoadStatus == LOAD_LOADING;
    }

    public void loadMoreComplete() {
        setLoadStatus(LOAD_IDLE);
    }

    /** No more pages: shows the end row and stops asking. */
    public void loadMoreEnd() {
        setLoadStatus(LOAD_END);
    }

    /** Shows the failure row; a tap on it asks again. */
    public void loadMoreFail() {
        setLoadStatus(LOAD_FAIL);
    }

    private void setLoadStatus(int status) {
        mLoadStatus = status;
        if (getLoadMoreViewCount() == 1 && getEmptyViewCount() == 0) notifyItemChanged(getItemCount() - 1);
    }

    private int getLoadMoreViewCount() {
        return mLoadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1 || mLoadStatus != LOAD_IDLE) return;
        mLoadStatus = LOAD_LOADING;
        if (mRecyclerView != null) mRecyclerView.post(() -> mLoadMoreListener.onLoadMoreRequested());
        else mLoadMoreListener.onLoadMoreRequested();
    }

    // ---- animation: a fade-in of each data row as it first shows ----
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    private boolean mOpenAnimation;

    /**
     * The animation type is ignored here and every data row gets the same 300 ms alpha fade-in,
     * whereas the library plays the chosen built-in animation, such as scale or slide-in.
     */
    public void openLoadAnimation(int animationType) {
        mOpenAnimation = true;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        // Rows animate on every attach here because no last-animated position is kept, while the
        // library by default animates a row only the first time it appears; fixed rows are also
        // not set to full span in a StaggeredGridLayoutManager, as the library does.
        if (mOpenAnimation && !isFixedViewType(holder.getItemViewType())) {
            startAnim(android.animation.ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f), holder.getLayoutPosition());
        }
    }

    protected void startAnim(android.animation.Animator anim, int index) {
        anim.setDuration(300).start();
    }

    /**
     * Empty here, so the flag has no effect; in the library it decides whether rows animate only
     * on first appearance.
     */
    public void isFirstOnly(boolean firstOnly) {
    }

    /**
     * Empty here; in the library it sets how many leading rows skip the load animation.
     */
    public void setNotDoAnimationCount(int count) {
    }

    // ---- empty / header / footer ----

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    private LinearLayout newBar(View v) {
        LinearLayout l = new LinearLayout(v.getContext());
        l.setOrientation(LinearLayout.VERTICAL);
        l.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return l;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = newBar(header);
        detach(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /** Replaces the first header view, or adds it when there is none. */
    public void setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            addHeaderView(header);
            return;
        }
        mHeaderLayout.removeViewAt(0);
        detach(header);
        mHeaderLayout.addView(header, 0);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) return;
        mHeaderLayout.removeView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = newBar(footer);
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) return;
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    private static View detach(View v) {
        ViewParent p = v.getParent();
        if (p instanceof ViewGroup) ((ViewGroup) p).removeView(v);
        return v;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) return 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        int p = position - getHeaderLayoutCount();
        if (p < 0) return HEADER_VIEW;
        if (p < mData.size()) return getDefItemViewType(p);
        return p - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            // The load-more row is a plain TextView with fixed texts here, whereas the library
            // inflates a replaceable LoadMoreView layout set through setLoadMoreView.
            case LOADING_VIEW:
                TextView tv = new TextView(mContext);
                int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.GRAY);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setOnClickListener(v -> {
                    if (mLoadStatus == LOAD_FAIL) setLoadStatus(LOAD_IDLE);
                });
                holder = createBaseViewHolder(tv);
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                final K h = holder;
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(v -> {
                        int p = h.getAdapterPosition() - getHeaderLayoutCount();
                        if (p >= 0 && mOnItemClickListener != null) mOnItemClickListener.onItemClick(this, v, p);
                    });
                }
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(mLoadStatus == LOAD_FAIL ? "加载失败，请点我重试"
                    : mLoadStatus == LOAD_END ? "没有更多数据" : "正在加载中...");
        } else if (!isFixedViewType(type)) {
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager m = recyclerView.getLayoutManager();
        if (m instanceof GridLayoutManager) {
            final GridLayoutManager g = (GridLayoutManager) m;
            // Header, footer, empty and load-more rows take the whole width.
            g.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? g.getSpanCount() : 1;
                }
            });
        }
    }

    // ---- expandable rows (IExpandable items); positions include the header row ----

    @SuppressWarnings("unchecked")
    private int insertSubItems(int position, List<?> subItems) {
        int count = subItems.size();
        mData.addAll(position, (List<T>) subItems);
        for (int i = subItems.size() - 1; i >= 0; i--) {
            Object o = subItems.get(i);
            if (o instanceof IExpandable && ((IExpandable) o).isExpanded() && ((IExpandable) o).getSubItems() != null) {
                count += insertSubItems(position + i + 1, ((IExpandable) o).getSubItems());
            }
        }
        return count;
    }

    private int expandQuiet(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!(item instanceof IExpandable)) return 0;
        IExpandable e = (IExpandable) item;
        int count = 0;
        if (!e.isExpanded()) {
            if (e.getSubItems() != null) count = insertSubItems(position - getHeaderLayoutCount() + 1, e.getSubItems());
            e.setExpanded(true);
        }
        return count;
    }

    /** Opens the row at position; returns how many rows were inserted under it. */
    public int expand(int position) {
        int count = expandQuiet(position);
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeInserted(position + 1, count);
        return count;
    }

    private int removeSubItems(int dataPos) {
        IExpandable e = (IExpandable) mData.get(dataPos);
        if (!e.isExpanded() || e.getSubItems() == null) return 0;
        int count = 0;
        for (int i = e.getSubItems().size() - 1; i >= 0; i--) {
            Object sub = e.getSubItems().get(i);
            int at = mData.indexOf(sub);
            if (at < 0) continue;
            if (sub instanceof IExpandable) count += removeSubItems(at);
            mData.remove(at);
            count++;
        }
        return count;
    }

    /** Closes the row at position; returns how many rows were removed under it. */
    public int collapse(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!(item instanceof IExpandable)) return 0;
        int count = removeSubItems(position - getHeaderLayoutCount());
        ((IExpandable) item).setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** Opens every expandable row, nested ones included. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            T next = i + 1 < mData.size() ? mData.get(i + 1) : null;
            expandQuiet(i + getHeaderLayoutCount());
            for (int j = i + 1; j < mData.size() && mData.get(j) != next; j++) {
                expandQuiet(j + getHeaderLayoutCount());
            }
        }
        notifyDataSetChanged();
    }

    /** Data position of the nearest row above item with a lower level, or -1. */
    public int getParentPosition(T item) {
        int position = mData.indexOf(item);
        if (position < 0) return -1;
        int level = item instanceof IExpandable ? ((IExpandable) item).getLevel() : Integer.MAX_VALUE;
        if (level == 0) return position;
        for (int i = position; i >= 0; i--) {
            T t = mData.get(i);
            if (t instanceof IExpandable && ((IExpandable) t).getLevel() >= 0 && ((IExpandable) t).getLevel() < level) return i;
        }
        return -1;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
