/*
 * Shows a grid of subjects, each with a name and an icon, and opens a subject screen when the icon
 * is tapped. The icon image loads only when the subject has an image map. The subject name decides
 * which activity is opened, and the subject id is passed along in both cases.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.PrimarySchoolActivity;
import com.talrivel.dasheng.activity.SecondaryActivity;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;
import com.talrivel.dasheng.util.GlideUtil;

import java.util.List;

public class MainNewProjectAdapter extends BaseQuickAdapter<StudyNewMajorEntity.EntityBean.SubjectListBean, BaseViewHolder> {

    /**
     * Used to build and start the intents from the icon's click handler.
     */
    private Context context;
    private List<StudyNewMajorEntity.EntityBean.SubjectListBean> data;

    public MainNewProjectAdapter(Context context, int layoutResId, @Nullable List<StudyNewMajorEntity.EntityBean.SubjectListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyNewMajorEntity.EntityBean.SubjectListBean item) {

        helper.setText(R.id.course_title, item.getSubjectName());
        ImageView icon = (ImageView) helper.getView(R.id.icon);
        // The image loads only when the image map is present. Otherwise the icon keeps whatever it
        // last showed.
        if (item.getImageMap() != null)
            GlideUtil.loadMainTypeBg(mContext, item.getImageMap().getUrl(), icon);
        // A new listener is set on every bind, replacing the previous one, so a recycled icon
        // always opens its current item.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exact match on "中小学" opens PrimarySchoolActivity; every other name opens
                // SecondaryActivity. Both receive the subject id under the extra "id".
                if (item.getSubjectName().equals("中小学")) {
                    Intent intent = new Intent(context, PrimarySchoolActivity.class);
                    intent.putExtra("id", item.getId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SecondaryActivity.class);
                    intent.putExtra("id", item.getId());
                    context.startActivity(intent);
                }


            }
        });


    }
}
