// Stand-in for BaseRecyclerViewAdapterHelper 2.x (CymChad), which no registry here serves.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** 0 for top-level rows; BaseQuickAdapter.getParentPosition looks for a lower level. */
    int getLevel();
}
