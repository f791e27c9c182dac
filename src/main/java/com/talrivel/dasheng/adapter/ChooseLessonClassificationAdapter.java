/*
 * Shows each top-level subject with its name and a row of tag chips for its child subjects. The
 * children come from datamap, keyed by the parent id as a string. The name header and each chip
 * both open CourseListActivity with the chosen subject's id and name, plus the whole map.
 */
package com.talrivel.dasheng.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.CourseListActivity;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.talrivel.dasheng.util.Constant;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

public class ChooseLessonClassificationAdapter extends BaseQuickAdapter<VocationNewEntity.chilllBean, BaseViewHolder> {
    /**
     * Maps a parent subject id, as a string, to its child subjects. It is shared by reference with
     * every row and sent whole in each launch intent.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> datamap;

    public ChooseLessonClassificationAdapter(int layoutResId, List<VocationNewEntity.chilllBean> data, HashMap<String, List<VocationNewEntity.chilllBean>> datamap) {
        super(layoutResId, data);
        this.datamap = datamap;
    }

    @Override
    protected void convert(BaseViewHolder helper, VocationNewEntity.chilllBean item) {
        helper.setText(R.id.item_classification_vocationName, item.getSubjectName());
        TagFlowLayout tagFlowLayout = helper.getView(R.id.item_choose_lesson_flowlayout);
        helper.getView(R.id.item_classification_vocationName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(Constant.COURSEID, item.getId());
                intent.putExtra(Constant.COURSE_NAME, item.getSubjectName());
                // The HashMap goes into the intent as a Serializable extra, so the lists and beans
                // it holds must be serializable too.
                intent.putExtra(Constant.VOCATIONKEY, datamap);
                intent.setClass(mContext, CourseListActivity.class);
                mContext.startActivity(intent);
            }
        });

        // The key is built by prefixing an empty string, so id 12 looks up "12". A missing key
        // gives null, which is passed straight to the tag adapter.
        List<VocationNewEntity.chilllBean> childList = datamap.get("" + item.getId());
        tagFlowLayout.setAdapter(new TagFlowLayoutAdapter(childList, tagFlowLayout));


        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                intent.putExtra(Constant.COURSEID, childList.get(position).getId());
                intent.putExtra(Constant.COURSE_NAME, childList.get(position).getSubjectName());
                intent.putExtra(Constant.VOCATIONKEY, datamap);
                intent.setClass(mContext, CourseListActivity.class);
                mContext.startActivity(intent);
                // refresh the tags a second later to clear the selection
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tagFlowLayout.onChanged();
                    }
                }, 1000);
                return true;
            }
        });
    }

    public class TagFlowLayoutAdapter extends TagAdapter<VocationNewEntity.chilllBean> {

        private final TagFlowLayout flowLayout;

        public TagFlowLayoutAdapter(List<VocationNewEntity.chilllBean> datas, TagFlowLayout flowLayout) {
            super(datas);
            this.flowLayout = flowLayout;
        }

        @Override
        public View getView(FlowLayout parent, int position, VocationNewEntity.chilllBean bean) {
            // Inflating against flowLayout with attach set to false gives the chip its layout
            // params without adding it; the returned view is placed by TagFlowLayout.
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_choose_lesson_tv, flowLayout, false);
            tv.setText(bean.getSubjectName());
            return tv;
        }
    }
}
