// Stand-in for BaseRecyclerViewAdapterHelper 2.x (CymChad), which no registry here serves.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/** A row of BaseSectionQuickAdapter: either a header (isHeader, header) or an item (t). */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
