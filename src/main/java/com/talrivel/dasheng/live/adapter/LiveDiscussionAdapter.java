/*
 * Row count and items come straight from the list given to the constructor, which is kept by
 * reference, so changes to that list show after notifyDataSetChanged. Item ids are positions.
 * getView reuses the recycled view when one is passed in, and otherwise creates a bare TextView.
 */
package com.talrivel.dasheng.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrivel.dasheng.live.entity.EntityPublic;

import java.util.List;

/**
 * 直播讨论区的消息列表，一条 EntityPublic 一行。EntityPublic 还没有字段，行里没有可显示的内容。
 */
public class LiveDiscussionAdapter extends BaseAdapter {
    private final Context context;
    private final List<EntityPublic> entityPublics;

    public LiveDiscussionAdapter(Context context, List<EntityPublic> entityPublics) {
        this.context = context;
        this.entityPublics = entityPublics;
    }

    @Override
    public int getCount() {
        return entityPublics.size();
    }

    @Override
    public Object getItem(int position) {
        return entityPublics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new TextView(context);
    }
}
