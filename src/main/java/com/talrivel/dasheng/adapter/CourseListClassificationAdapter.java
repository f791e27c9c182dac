/*
 * Lists top-level subjects, each row showing the subject name above a flow of tags for its child
 * subjects, and reports taps through OnClassificationClickListener. convert copies the item's
 * children into a list field, wraps it in a new TagFlowLayoutAdapter and attaches it to the row's
 * TagFlowLayout. Tapping the name reports the parent's id and name. Tapping a tag reports that
 * child's id and name and records the tag index on the tag adapter. Both handlers call the
 * listener without a null check, so setOnClassificationClickListener must run before any tap.
 */
package com.talrivel.dasheng.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.ClassifyBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseListClassificationAdapter extends BaseQuickAdapter<ClassifyBean.EntityBean, BaseViewHolder> {

    private OnClassificationClickListener listener;
    private List<ClassifyBean.EntityBean> beanList;
    private int tempPosition=-1;
    /**
     * Cleared and refilled on each convert call, so it holds the children of the row bound last;
     * every TagFlowLayoutAdapter is built over this one list object.
     */
    private List<ClassifyBean.EntityBean.ChildSubjectListBean> childSubjectListBeans=new ArrayList<>();
    public CourseListClassificationAdapter(int layoutResId, List<ClassifyBean.EntityBean> data) {
        super(layoutResId, data);
        beanList=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.EntityBean item) {
        // Captured at bind time; the tag handler indexes beanList with it instead of reading the
        // tag adapter's list.
        int i = helper.getAdapterPosition();
        helper.setText(R.id.item_classification_vocationName, item.getSubjectName());
        TagFlowLayout tagFlowLayout = helper.getView(R.id.item_choose_lesson_flowlayout);
        helper.getView(R.id.item_classification_vocationName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClassificationClick(item.getId(),item.getSubjectName());
            }
        });
        childSubjectListBeans.clear();
        // Copies every child in order; an empty child list leaves the flow with no tags.
        for (int i1 = 0; i1 <= item.getChildSubjectList().size()-1; i1++) {
            childSubjectListBeans.add(item.getChildSubjectList().get(i1));
        }
        if(childSubjectListBeans!=null){
            TagFlowLayoutAdapter tagFlowLayoutAdapter = new TagFlowLayoutAdapter(childSubjectListBeans, tagFlowLayout);
            tagFlowLayout.setAdapter(tagFlowLayoutAdapter);
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // For example, tag 2 in the row bound at position 0 reports the id and name of
                    // beanList.get(0).getChildSubjectList().get(2).
                    listener.onClassificationClick(beanList.get(i).getChildSubjectList().get(position).getId(),beanList.get(i).getChildSubjectList().get(position).getSubjectName());
                    tagFlowLayoutAdapter.setThisPosition(position);
                    // Returning true marks the tag click as handled.
                    return true;
                }
            });
        }
    }


    public void setOnClassificationClickListener(OnClassificationClickListener listener){
        this.listener=listener;
    }

    public interface OnClassificationClickListener{
        void onClassificationClick(int childId,String childName);
    }

    public class TagFlowLayoutAdapter extends TagAdapter<ClassifyBean.EntityBean.ChildSubjectListBean> {
       private  final TagFlowLayout flowLayout;
        private int thisPosition;
        public int getthisPosition() {
            return thisPosition;
        }
        public void setThisPosition(int position) {
            this.thisPosition = position;
        }

        public TagFlowLayoutAdapter(List<ClassifyBean.EntityBean.ChildSubjectListBean> tagName, TagFlowLayout flowLayout) {
            super(tagName);
            this.flowLayout  = flowLayout;
        }

        @Override
        public View getView(FlowLayout parent, int position, ClassifyBean.EntityBean.ChildSubjectListBean s) {
            // Inflated with the flow layout as parent for its layout params but not attached,
            // since the flow layout adds the returned view itself.
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_choose_lesson_tv, flowLayout, false);
            tv.setText(s.getSubjectName());
            return tv;
        }
    }
}
