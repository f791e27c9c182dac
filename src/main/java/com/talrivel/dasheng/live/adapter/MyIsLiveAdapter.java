/*
 * Adds nothing to MyLivePreviewAdapter: it passes the course list to the parent constructor and
 * inherits all its behaviour.
 */
package com.talrivel.dasheng.live.adapter;

import android.content.Context;

import com.talrivel.dasheng.live.entity.EntityCourse;

import java.util.List;

/**
 * 我的直播中正在直播的课程，行与直播预告相同
 */
public class MyIsLiveAdapter extends MyLivePreviewAdapter {
    public MyIsLiveAdapter(Context context, List<EntityCourse> isLive) {
        super(context, isLive);
    }
}
