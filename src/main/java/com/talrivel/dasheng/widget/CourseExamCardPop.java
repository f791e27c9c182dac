/*
 * Bottom answer-sheet popup that shows the given cards in a six-column grid. Tapping a card closes
 * the popup and reports the card's true index. The caller keeps the list, changes card states in
 * place, and calls updateCardIsClick to redraw.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.CourseExamCardAdapter;
import com.talrivel.dasheng.exam.entity.ExamCardEntity;

import java.util.ArrayList;

/**
 * Description:(随堂测试的答题卡，卡片状态由答题页直接改，显示前刷新)
 */
public class CourseExamCardPop extends SimplePop {
    private OnCardItemClickLister listener;
    private final CourseExamCardAdapter adapter;

    public CourseExamCardPop(Context context, ArrayList<ExamCardEntity> cards) {
        super(context);
        adapter = new CourseExamCardAdapter(R.layout.item_pop_exam_card, cards);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The popup is dismissed before the listener runs; with no listener set, a tap only
            // closes it.
            dismiss();
            // The card's getTrueIndex value is reported instead of its grid position.
            if (listener != null) listener.onCardItemClick(adapter.getItem(position).getTrueIndex());
        });
        RecyclerView list = findViewById(R.id.pop_list);
        list.setLayoutManager(new GridLayoutManager(context, 6));
        list.setAdapter(adapter);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_exam_card);
    }

    /** 从底部弹出，不跟随 anchor */
    @Override
    public void showPopupWindow(View anchor) {
        super.showPopupWindow((View) null);
    }

    public void updateCardIsClick() {
        adapter.notifyDataSetChanged();
    }

    public void setOnCardItemClickListener(OnCardItemClickLister listener) {
        this.listener = listener;
    }

    public interface OnCardItemClickLister {
        void onCardItemClick(int position);
    }
}
