/*
 * Base for adapters whose subclasses must build a row with createView and a holder that binds it
 * with createViewHolder.
 */
package com.talrivel.dasheng.live.rtlive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * 直播列表的基类：子类给出行视图和绑定它的 ViewHolder
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {

    public AbstractAdapter(Context context) {
    }

    protected abstract View createView();

    protected abstract AbstractViewHolder createViewHolder(View convertView);
}
