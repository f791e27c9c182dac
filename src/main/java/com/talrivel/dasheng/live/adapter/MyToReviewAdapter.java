/*
 * Adds nothing to MyLivePreviewAdapter: it hands the course list to the parent constructor, and
 * every row behaviour is inherited.
 */
package com.talrivel.dasheng.live.adapter;

import android.content.Context;

import com.talrivel.dasheng.live.entity.EntityCourse;

import java.util.List;

/**
 * 我的直播中可回看的课程，行与直播预告相同
 */
public class MyToReviewAdapter extends MyLivePreviewAdapter {
    public MyToReviewAdapter(Context context, List<EntityCourse> myTo) {
        super(context, myTo);
    }
}
