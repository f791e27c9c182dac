/*
 * Binds follow-up entries under a question for a BaseQuickAdapter list. The follow-up text and its
 * answer are each shown only when present, and both are labelled by the row's position.
 */
package com.talrivel.dasheng.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.QuestionTeacherDetailEntity;

import java.util.List;

public class QuestionAskjListAdapter extends BaseQuickAdapter<QuestionTeacherDetailEntity.EntityBean.QaAddListBean, BaseViewHolder> {
    public QuestionAskjListAdapter(int layoutResId, List<QuestionTeacherDetailEntity.EntityBean.QaAddListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionTeacherDetailEntity.EntityBean.QaAddListBean item) {
        // setGone(id, false) sets the layout to GONE and true makes it VISIBLE, so an empty
        // follow-up hides its whole block.
        if(TextUtils.isEmpty(item.getAddContext())){
            helper.setGone(R.id.add_context_layout,false);
        }else{
            helper.setGone(R.id.add_context_layout,true);
            helper.setText(R.id.add_context,item.getAddContext());
            // Layout position 0 gets the first label and every later row the second, so a third
            // entry would show the same label as the second.
            if(helper.getLayoutPosition()==0){
                helper.setText(R.id.text_question_ask,"追问一");
            }else{
                helper.setText(R.id.text_question_ask,"追问二");
            }
        }
        // An answer stored as the literal text "null" is treated like an empty one and hidden.
        if(TextUtils.isEmpty(item.getAddAnswer()) || "null".equals(item.getAddAnswer())){
            helper.setGone(R.id.add_answer_layout,false);
        }else{
            helper.setGone(R.id.add_answer_layout,true);
            helper.setText(R.id.add_answer,""+item.getAddAnswer());
            if(helper.getLayoutPosition()==0){
                helper.setText(R.id.text_question_answer,"追问一");
            }else{
                helper.setText(R.id.text_question_answer,"追问二");
            }

        }

    }
}
