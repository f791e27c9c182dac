/*
 * Lays out a composite question as sections. Each header shows a sub-question stem numbered
 * "问题(n)", and each item hosts a nested RecyclerView whose adapter depends on the sub-trunk type.
 * Types 1 and 3 use single choice, type 2 toggles option keys into a multi-choice string, and type
 * 4 builds one blank per "@"-separated part of the answer. Each answer change posts an EventBus
 * message with questionId and a sub-question number taken from position / 2 + 1, which assumes
 * headers and items alternate. The ExamCardEntity is shared with every nested adapter.
 */
package com.talrivel.dasheng.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.CourseExamEntity;
import com.talrivel.dasheng.entity.CourseExamSection;
import com.talrivel.dasheng.exam.acticity.ExamPhotoActivity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity;
import com.talrivel.dasheng.exam.entity.ExamMultiOptionEntity;
import com.talrivel.dasheng.exam.entity.ExamSubOptionMessage;
import com.talrivel.dasheng.exam.entity.FillInEntity;
import com.talrivel.dasheng.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 标题适配器
 */
public class CourseExamSubTrunkAdapter extends BaseSectionQuickAdapter<CourseExamSection, BaseViewHolder> implements OnImageClickListener {

    /**
     * Replaced on every type-4 bind, so it holds only the most recently built blank list. Each
     * fill-in adapter keeps its own list.
     */
    private ArrayList<FillInEntity> editNum;
    private ImageFixCallback imageFixCallback;
    private boolean isShowAnswer;
    private final ExamCardEntity examCardEntity;
    private final int questionId;
    private final List<CourseExamSection> dataList;

    public CourseExamSubTrunkAdapter(int layoutResId, int sectionHeadResId, List<CourseExamSection> data, int questionId, ExamCardEntity examCardEntity) {
        super(layoutResId, sectionHeadResId, data);
        dataList = data;
        this.questionId = questionId;
        this.examCardEntity = examCardEntity;
        // Same image sizing as in the option adapter: a fixed 300 by 300 size request, then the
        // size reported once the image is ready.
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                sizeHolder.setSize(300, 300);
            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                holder.setSize(width, height);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }
        };

    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseExamSection item) {
        TextView view = helper.getView(R.id.exam_option_content);
        // Removes any click listener from the header view, so tapping the stem does nothing.
        helper.getView(R.id.option_head).setOnClickListener(null);
        // Header at position 0 gives 0 / 2 + 1 = 1, and header at position 2 gives 2. This
        // numbering only holds with exactly one item per header.
        RichText.from("问题(" + (helper.getAdapterPosition() / 2 + 1) + "): " + item.header)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .clickable(true)
                .fix(imageFixCallback).errorImage(new DrawableGetter() {
            @Override
            public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
            }
        }).imageClick(this).singleLoad(true).into(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseExamSection item) {
        CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean t = item.t;
        // A non-recyclable holder keeps RecyclerView from reusing this row's view, with its nested
        // adapter and entered answers, for another position.
        helper.setIsRecyclable(false);
        // Types other than 1 to 4 leave the row as inflated, with no nested adapter.
        switch (t.getType()) {
            case 1: //单选题
            case 2: //多选
            case 3: //判断
                helper.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView recyclerView = helper.getView(R.id.sub_trunk_recyclerView);
                switch (t.getType()) {
                    case 1:
                    case 3:
                        // With vertical scrolling disabled, the nested list does not scroll on its
                        // own and the outer list handles scrolling.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        // Option keys are listed in the map's iteration order, and the same map
                        // supplies each key's HTML.
                        CourseExamOptionAdapter optionAdapter = new CourseExamOptionAdapter(R.layout.item_exam_begin_tab, new ArrayList<>(t.getOptions().keySet()), mContext, t.getOptions(), examCardEntity, false);
                        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
                            CourseExamOptionAdapter adapter1 = (CourseExamOptionAdapter) adapter;
                            // Single choice replaces the whole answer with the tapped key.
                            adapter1.setUserAnswer(adapter1.getItem(position));
                            adapter.notifyDataSetChanged();

                            ExamSubOptionMessage message = new ExamSubOptionMessage();
                            message.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_SUB_OP;
                            message.questionId = this.questionId;
                            // The number is read from the holder's position at click time, not at
                            // bind time.
                            message.questionNum = (helper.getAdapterPosition() / 2 + 1);
                            message.questionContent = adapter1.getUserAnswer();
                            EventBus.getDefault().post(message);
                        });
                        recyclerView.setAdapter(optionAdapter);
                        break;
                    case 2: //多选
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        CourseExamOptionAdapter optionAdapter1 = new CourseExamOptionAdapter(R.layout.item_exam_begin_tab, new ArrayList<>(t.getOptions().keySet()), mContext, t.getOptions(), examCardEntity, true);
                        optionAdapter1.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                CourseExamOptionAdapter adapter1 = (CourseExamOptionAdapter) adapter;
                                String curAnswer = adapter1.getUserAnswer();
                                String option = adapter1.getItem(position);
                                String userAnswer = "";
                                // This toggle is a substring test. With answer "AC", tapping "C"
                                // gives "A" and tapping "B" gives "ACB", so keys stay in tap order
                                // and are not sorted.
                                if (!TextUtils.isEmpty(curAnswer) && curAnswer.contains(option)) {

                                    userAnswer = curAnswer.replace(option, "");
                                } else {
                                    userAnswer = curAnswer + option;
                                }

                                adapter1.setUserAnswer(userAnswer);
                                adapter.notifyDataSetChanged();

                                ExamMultiOptionEntity entity = new ExamMultiOptionEntity();
                                entity.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_SUB_MUL_OP;
                                entity.questionId = questionId;
                                entity.questionNum = (helper.getAdapterPosition() / 2 + 1);
                                // The concatenated key string is sent as optionsBeanCList.
                                entity.optionsBeanCList = adapter1.getUserAnswer();
                                EventBus.getDefault().post(entity);


                            }
                        });
                        recyclerView.setAdapter(optionAdapter1);
                        break;
                }
                break;
            case 4: //填空
                helper.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView fillRecyclerView = helper.getView(R.id.sub_trunk_recyclerView);
                // The number of blanks equals the number of "@"-separated parts. "x@y@z" gives 3
                // blanks, "" gives 1, and trailing empty parts are dropped by split, so "x@y@"
                // gives 2.
                String[] result = t.getAnswer().split("@");
                editNum = new ArrayList<>();
                int size = result.length;
                for (int i = 0; i < size; i++) {
                    // Labels run "1,", "2,", and so on, and each blank starts empty on every bind.
                    editNum.add(new FillInEntity((i + 1) + ",", ""));
                }

                fillRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                // Unlike the choice paths, this number is computed at bind time and fixed in the
                // fill-in adapter.
                int questionNum = helper.getAdapterPosition() / 2 + 1;
                CourseExamFillInAdapter fillInAdapter = new CourseExamFillInAdapter(R.layout.item_fill_in_answer, editNum, questionId, questionNum, examCardEntity);
                // Sub mode makes the fill-in adapter post the sub-question message with
                // questionNum.
                fillInAdapter.setIsSub(true);
                fillRecyclerView.setAdapter(fillInAdapter);
                break;
        }
    }

    /**
     * Renders "无" when content is null. Any exception from RichText falls back to plain "无" text.
     */
    private void setRichTextContent(String content, TextView view) {
        try {
            RichText.from(content == null ? "无" : content).clickable(true)
                    .scaleType(ImageHolder.ScaleType.fit_center)
                    .fix(imageFixCallback).errorImage(new DrawableGetter() {
                @Override
                public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                    return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
                }
            }).imageClick(this).into(view);
        } catch (Exception e) {
            view.setText("无");
        }
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // Opens the photo viewer with the URL of the tapped image from the stem.
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, imageUrls.get(position));
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Refreshes all rows after storing the flag.
     */
    public void setIsShowAnswer(boolean isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
        notifyDataSetChanged();
    }
}
