package com.talrivel.dasheng.exam.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.entity.CustomQuestionEntity;
import com.talrivel.dasheng.exam.entity.QuestionType;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由组卷：每个题型一行，用滑块选择该题型的题数
 */
public class ExamFreeTestAdapter extends BaseQuickAdapter<QuestionType.EntityBean, BaseViewHolder> {

    // One entry per question type, in list order, each starting at "0".
    private final List<CustomQuestionEntity.ComposeBean.TypeBean> typeList = new ArrayList<>();

    // Rows always use their own item layout; the id and the list view passed in are not used.
    public ExamFreeTestAdapter(int layoutResId, List<QuestionType.EntityBean> data, RecyclerView recyclerView) {
        super(R.layout.item_exam_free_test, data);
        for (QuestionType.EntityBean bean : getData()) {
            typeList.add(new CustomQuestionEntity.ComposeBean.TypeBean(String.valueOf(bean.getId()), "0"));
        }
    }

    public List<CustomQuestionEntity.ComposeBean.TypeBean> getTypeList() {
        return typeList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, QuestionType.EntityBean item) {
        final CustomQuestionEntity.ComposeBean.TypeBean type = typeList.get(getData().indexOf(item));
        helper.setText(R.id.free_exam_name, item.getName())
                .setText(R.id.exam_totalNum, type.getNumber());
        SeekBar seekBar = helper.getView(R.id.exam_totalNum_seek);
        // The listener is dropped while the stored count is put back, so a recycled row doesn't
        // write it into another type.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setProgress(Integer.parseInt(type.getNumber()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                type.setNumber(String.valueOf(progress));
                helper.setText(R.id.exam_totalNum, type.getNumber());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
