/*
 * Binds one editable blank per FillInEntity and writes each edit back into the shared list, then
 * posts an ExamFillInMessage on EventBus. Each bind first removes the watcher stored on the
 * EditText and then attaches a new one, so a reused view does not keep several watchers. The isSub
 * flag, set through setIsSub, chooses between the top-level message, which carries the card
 * entity, and the sub-question message, which carries questionNum. The shared ExamCardEntity's
 * finished flag follows whichever blank was bound or edited last.
 */
package com.talrivel.dasheng.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.entity.ExamCardEntity;
import com.talrivel.dasheng.exam.entity.ExamFillInMessage;
import com.talrivel.dasheng.exam.entity.FillInEntity;
import com.talrivel.dasheng.util.Constant;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 填空题
 */
public class CourseExamFillInAdapter extends BaseQuickAdapter<FillInEntity, BaseViewHolder> {
    /**
     * The same list is given to the superclass, so writes in afterTextChanged change the adapter's
     * items and the list sent in messages.
     */
    private final List<FillInEntity> data;
    private final ExamCardEntity examCardEntity;
    /**
     * Defaults to false and is read only inside afterTextChanged, so it must be set before the
     * user types.
     */
    private boolean isSub;
    private final int questionNum;
    private final int questionId;

    public CourseExamFillInAdapter(int layoutResId, List<FillInEntity> data, int questionId, int questionNum, ExamCardEntity examCardEntity) {
        super(layoutResId, data);
        this.data = data;
        this.questionId = questionId;
        this.questionNum = questionNum;
        this.examCardEntity = examCardEntity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FillInEntity item) {


        EditText view = helper.getView(R.id.exam_fill_edit);
        helper.addOnClickListener(R.id.exam_fill_edit);
        helper.setText(R.id.exam_fill_num, item.getQuestionNum());

        helper.setText(R.id.exam_fill_edit, item.getQuestionContent());
        // Each bound row overwrites the flag. With blanks "a" then "" bound in that order, it ends
        // false.
        if (TextUtils.isEmpty(item.getQuestionContent())){
            examCardEntity.setFinish(false);
        }else {
            examCardEntity.setFinish(true);
        }
        final EditText editText = helper.getView(R.id.exam_fill_edit);
        // The position tag lets the watcher check that the view still shows this row. The watcher
        // itself is kept under the separate key R.id.exam_fill_edit.
        editText.setTag(helper.getAdapterPosition());
        Object oldWatcher = editText.getTag(R.id.exam_fill_edit);
        // Without this removal, each rebind would stack another watcher on the same EditText.
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check ignores text that changes while the field is unfocused. The tag
                // check skips the write when the view has since been bound to another position.
                if ((Integer)editText.getTag() == helper.getAdapterPosition() && editText.hasFocus()) {
                    // The list is updated before posting, so the message's fillInEntityList
                    // already holds the new text.
                    data.get(helper.getAdapterPosition()).setQuestionContent(s.toString());
                    if (!isSub) { //不是小题型
                        ExamFillInMessage message = new ExamFillInMessage();
                        message.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_FILL_IN;
                        message.questionId = questionId;
                        message.fillInEntityList = data;
                        message.examCardEntity = examCardEntity;
                        EventBus.getDefault().post(message);
                    } else {
                        // The sub-question message carries questionNum but no examCardEntity.
                        ExamFillInMessage message = new ExamFillInMessage();
                        message.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_SUB_FILLIN;
                        message.questionId = questionId;
                        message.questionNum = questionNum;
                        message.fillInEntityList = data;
                        EventBus.getDefault().post(message);
                    }
                    if (TextUtils.isEmpty(s.toString())){
                        examCardEntity.setFinish(false);
                    }else {
                        examCardEntity.setFinish(true);
                    }
                    Log.i("lalala", "填空题----editText监听---空编号:" + helper.getAdapterPosition() + "---内容:" + s.toString());

                }
            }
        };
        editText.addTextChangedListener(watcher);
        // Storing the watcher under this key is what lets the next bind find and remove it.
        editText.setTag(R.id.exam_fill_edit, watcher);

    }

    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
    }
}
