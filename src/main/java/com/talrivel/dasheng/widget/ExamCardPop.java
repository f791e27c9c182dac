/*
 * Shows an exam answer card: a six-column grid of question numbers grouped under section headers,
 * built from the ExamCardSection list passed in. The adapter keeps that list as its data, so
 * updateCard and isExitUnFinishQuestion read and change the same entries the grid draws. Tapping a
 * number closes the pop and passes its true index to the registered listener. Header rows ignore
 * taps. The analysis flag only changes how unfinished entries are coloured.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.entity.ExamCardSection;

import java.util.List;

/**
 * Description:(考试答题卡：按题型分组，已作答的题号高亮，点题号跳到该题)
 */
public class ExamCardPop extends SimplePop {
    private OnCardItemClickLister listener;
    private final CardAdapter adapter;

    public ExamCardPop(Context context, List<ExamCardSection> cards) {
        // Public entry point; it always builds the normal answering view, with analysis off.
        this(context, cards, false);
    }

    /** @param analysis 解析页：finish 表示答对，答错的题号标红 */
    ExamCardPop(Context context, List<ExamCardSection> cards, boolean analysis) {
        super(context);
        adapter = new CardAdapter(cards, analysis);
        // The listener field is read when the tap happens, so setOnCardItemClickListener may be
        // called after construction.
        adapter.setOnItemClickListener((a, view, position) -> {
            ExamCardSection card = adapter.getItem(position);
            // Header rows carry no question, so card.t is never touched for them and the pop stays
            // open.
            if (card.isHeader) return;
            dismiss();
            if (listener != null) listener.onCardItemClick(card.t.getTrueIndex());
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
        // Casting null to View selects the View overload of the parent method, so whatever anchor
        // the caller passes is ignored.
        super.showPopupWindow((View) null);
    }

    /** 把题号为 index 的卡片标为已作答/未作答 */
    public void updateCard(int index, boolean finish) {
        // Every non-header entry with that index is updated, so duplicates all change. An index
        // that matches nothing changes no entry, but the grid still redraws.
        for (ExamCardSection card : adapter.getData()) {
            if (!card.isHeader && card.t.getTrueIndex() == index) card.t.setFinish(finish);
        }
        // The whole grid is rebound because the changed positions are not tracked.
        adapter.notifyDataSetChanged();
    }

    /** 是否还有没作答的题 */
    public boolean isExitUnFinishQuestion() {
        // Returns true at the first unfinished question. A list with no questions, or only
        // headers, gives false.
        for (ExamCardSection card : adapter.getData()) {
            if (!card.isHeader && !card.t.isFinish()) return true;
        }
        return false;
    }

    public void setOnCardItemClickListener(OnCardItemClickLister listener) {
        this.listener = listener;
    }

    public interface OnCardItemClickLister {
        void onCardItemClick(int index);
    }

    private static class CardAdapter extends BaseSectionQuickAdapter<ExamCardSection, BaseViewHolder> {
        private final boolean analysis;

        CardAdapter(List<ExamCardSection> data, boolean analysis) {
            super(R.layout.item_pop_exam_card, R.layout.item_pop_head, data);
            this.analysis = analysis;
        }

        @Override
        protected void convertHead(BaseViewHolder helper, ExamCardSection item) {
            helper.setText(R.id.pop_item_text, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExamCardSection item) {
            boolean finish = item.t.isFinish();
            // Finished entries take priority over the analysis flag. Otherwise analysis picks
            // col_f94536 with circle_red_stroke, and normal mode picks col_3e83e5 with
            // oval_line_option_gray. For example, analysis true and finish false gives the
            // red-stroke look.
            helper.setText(R.id.exma_card_option, String.valueOf(item.t.getTrueIndex()))
                    .setTextColor(R.id.exma_card_option, mContext.getResources().getColor(finish ? R.color.white : analysis ? R.color.col_f94536 : R.color.col_3e83e5))
                    .setBackgroundRes(R.id.exma_card_option, finish ? R.drawable.oval_line_blue_select : analysis ? R.drawable.circle_red_stroke : R.drawable.oval_line_option_gray);
        }
    }
}
