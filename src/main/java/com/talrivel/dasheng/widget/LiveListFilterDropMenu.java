/*
 * Builds a live-class list screen with two tabs above a refreshable list. Each tab opens its own
 * panel inside a shared overlay, and only one panel shows at a time. Subject kinds arrive through
 * setFilterData into a three-column section grid, while the sort choices are the fixed child views
 * of the options panel. Picking either closes the overlay, writes the choice into its tab and
 * notifies the listener. The host fills the list and drives refresh through getListView and
 * getRefreshView, and can query isVisibility or call closeMenu.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.ClassRoomKindSection;

/**
 * 直播课堂列表：顶部“分类”“排序”两个下拉菜单，下面是可下拉刷新的列表。
 * 排序项的 tag 即 orderType(0 默认，1 最新，2 最热)。
 */
public class LiveListFilterDropMenu extends LinearLayout {
    /**
     * Overlay that holds both panels; its visibility is the open or closed state of the whole
     * menu.
     */
    private final View menu;
    private final View kindPart;
    private final View sortPart;
    private final KindAdapter kindAdapter = new KindAdapter();
    private OnFilterListener listener;

    public LiveListFilterDropMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this view itself, so every lookup below searches those
        // merged children.
        inflate(context, R.layout.view_live_list_filter, this);
        menu = findViewById(R.id.filter_menu);
        kindPart = findViewById(R.id.filter_kind_list);
        sortPart = findViewById(R.id.pop_options);
        TextView kindTab = findViewById(R.id.filter_kind_tab);
        TextView sortTab = findViewById(R.id.filter_sort_tab);
        kindTab.setOnClickListener(v -> toggle(kindPart));
        sortTab.setOnClickListener(v -> toggle(sortPart));
        // 点菜单外的半透明区域收起
        menu.setOnClickListener(v -> closeMenu());
        kindAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassRoomKindSection kind = kindAdapter.getItem(position);
            // Headers only group kinds and have no id, so taps on them leave the menu open and the
            // tab unchanged.
            if (kind.isHeader) return;
            closeMenu();
            kindTab.setText(kind.t.getSubjectName());
            // The listener gets the kind's id, while the tab shows its name.
            if (listener != null) listener.onKindFilter(kind.t.getId());
        });
        // The layout must make the kind panel a RecyclerView and the options panel a ViewGroup, or
        // these casts throw ClassCastException.
        RecyclerView kindList = (RecyclerView) kindPart;
        kindList.setLayoutManager(new GridLayoutManager(context, 3));
        kindList.setAdapter(kindAdapter);
        ViewGroup sorts = (ViewGroup) sortPart;
        for (int i = 0; i < sorts.getChildCount(); i++) {
            // Each option's tag must hold an integer string, or parseInt throws
            // NumberFormatException. The tapped child is cast to TextView to copy its label into
            // the tab.
            sorts.getChildAt(i).setOnClickListener(v -> {
                closeMenu();
                sortTab.setText(((TextView) v).getText());
                if (listener != null) listener.onSortFilter(Integer.parseInt(v.getTag().toString()));
            });
        }
    }

    /** 打开 part 对应的菜单；它已经打开时收起 */
    private void toggle(View part) {
        // Trace: with the menu closed, tapping kind gives close false, so the kind panel shows.
        // Tapping kind again gives close true, and the overlay hides. With kind open, tapping sort
        // gives close false because sortPart was GONE, so the panels swap and the overlay stays.
        boolean close = isVisibility() && part.getVisibility() == VISIBLE;
        kindPart.setVisibility(part == kindPart ? VISIBLE : GONE);
        sortPart.setVisibility(part == sortPart ? VISIBLE : GONE);
        menu.setVisibility(close ? GONE : VISIBLE);
    }

    public RecyclerView getListView() {
        // The view is looked up on each call rather than cached.
        return findViewById(R.id.filter_content_list);
    }

    public SwipeRefreshLayout getRefreshView() {
        return findViewById(R.id.filter_refresh);
    }

    public void setFilterData(java.util.List<ClassRoomKindSection> data) {
        // Replaces the grid's whole data set; old headers and kinds are not merged with the new
        // ones.
        kindAdapter.setNewData(data);
    }

    /** 菜单是否展开 */
    public boolean isVisibility() {
        // Reflects only the overlay, not which panel is inside it.
        return menu.getVisibility() == VISIBLE;
    }

    public void closeMenu() {
        // Panel visibility is left unchanged; toggle resets both panels on the next open.
        menu.setVisibility(GONE);
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    public interface OnFilterListener {
        void onKindFilter(String Id);

        void onSortFilter(int sortType);
    }

    private static class KindAdapter extends BaseSectionQuickAdapter<ClassRoomKindSection, BaseViewHolder> {
        KindAdapter() {
            // Starts with no data list; the items arrive later through setFilterData.
            super(R.layout.item_pop_tag, R.layout.item_pop_head, null);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, ClassRoomKindSection item) {
            helper.setText(R.id.pop_item_text, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassRoomKindSection item) {
            helper.setText(R.id.pop_item_text, item.t.getSubjectName());
        }
    }
}
