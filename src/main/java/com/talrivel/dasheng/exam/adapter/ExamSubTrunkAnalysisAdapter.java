/*
 * Renders the analysis view of a composite exam question as a sectioned list in which each header
 * shows a numbered sub-question stem and the item after it shows that sub-question's answers,
 * score and explanation. convert picks a layout by sub-question type: choice types 1, 2 and 3 get
 * a nested option list built by showIsMultiType with an answer footer, type 4 lists correct and
 * user blank answers through AnswerAdapter, and type 5 shows plain-text answers plus an optional
 * score box. Rich text goes through setRichTextContent or the header's own RichText chain, both
 * sharing imageFixCallback and sending image taps to imageClicked. Scores typed in the box leave
 * the adapter as ExamEvalMsg events on the default EventBus, tagged with qusType and questionId.
 */
package com.talrivel.dasheng.exam.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.AnswerEntity;
import com.talrivel.dasheng.exam.acticity.ExamPhotoActivity;
import com.talrivel.dasheng.exam.entity.ExamEvalMsg;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.ExamSection2;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.ToastUtil;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamSubTrunkAnalysisAdapter extends BaseSectionQuickAdapter<ExamSection2, BaseViewHolder> implements OnImageClickListener {

    private final List<ExamSection2> dataList;
    /**
     * Option adapter last built by showIsMultiType; it is replaced on every choice-item bind, so
     * it refers to the most recently bound sub-question.
     */
    private ExamOptionAnalysisAdapter examOptionAdapter;
    /**
     * Image sizing hooks shared by all rich text in this adapter, built once in the constructor.
     */
    private ImageFixCallback imageFixCallback;
    /**
     * When true, essay items show the score entry row; otherwise that row is set to GONE.
     */
    private boolean isEval; //是否需要评卷

    /**
     * Question type and id are copied into every ExamEvalMsg so the receiver can tell which
     * question a score belongs to.
     */
    private int qusType;
    private final int questionId;

    public ExamSubTrunkAnalysisAdapter(int layoutResId, int sectionResId, List<ExamSection2> data, int questionId, int qusType,boolean isEval) {
        super(layoutResId, sectionResId, data);
        this.dataList = data;
        this.isEval = isEval;
        this.qusType = qusType;
        this.questionId = questionId;
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {
            }

            @Override
            public void onLoading(ImageHolder holder) {
            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth,
                                    int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                // Each image is first laid out at a fixed 300 by 300 before it has loaded.
                sizeHolder.setSize(300, 300);
            }

            @Override
            public void onImageReady(ImageHolder holder, int width,
                                     int height) {
                // Once the image is ready, the holder takes its real width and height in place of
                // the 300 by 300 size.
                holder.setSize(width, height);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {
            }
        };
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, ExamSection2 item) {
        TextView examOptionTitle = baseViewHolder.getView(R.id.exam_option_content);
        View optionHead = baseViewHolder.getView(R.id.option_head);
        // Clears any click listener on the header row, so tapping the header itself does nothing.
        optionHead.setOnClickListener(null);
        // Numbering assumes headers and items alternate with headers at even positions: position 0
        // gives 问题(1), position 2 gives 问题(2); a header followed by more than one item would shift
        // the count.
        String title = "问题(" + ((baseViewHolder.getAdapterPosition() / 2) + 1) + "): " + item.header;

        RichText.from(title).scaleType(ImageHolder.ScaleType.fit_center).clickable(true).fix(imageFixCallback).errorImage(new DrawableGetter() {
            @Override
            public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView target) {
                return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
            }
        }).imageClick(this).singleLoad(true).into(examOptionTitle);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamSection2 item) {
        ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean subTrunkListBean = item.t;
        // setGone with true makes the grade row visible for every item type.
        baseViewHolder.setGone(R.id.user_exam_grade_layout, true);
        TextView userGrade = baseViewHolder.getView(R.id.user_exam_grade);
        String userScore = subTrunkListBean.getUserAnswerJson().getUserScore();
        // The score is compared as text, so only the exact string "0" turns red; a value such as
        // "0.0" keeps the default colour.
        if (userScore.equals("0")) {
            userGrade.setText(userScore);
            userGrade.setTextColor(Color.RED);

        } else {
            userGrade.setText(userScore);
        }

        // Keeping holders out of the recycling pool ties each holder's EditText and TextWatcher to
        // one row instead of letting them be handed to another position.
        baseViewHolder.setIsRecyclable(false);
        int subTyep = subTrunkListBean.getType();
        // Types 1 and 3 share the single-choice path, 2 is multiple choice, 4 fill-in-the-blank
        // and 5 essay; any other value leaves the row with the visibility it was inflated with.
        switch (subTyep) {

            case 4:  //填空题
                // Fill-in items hide the nested option list and the choice-only right/wrong and
                // knowledge-point views, and show the shared answer block instead.
                baseViewHolder.setVisible(R.id.sub_trunk_recyclerView, false)
                        .setVisible(R.id.item_exam_answer_layout, true)
                        .setVisible(R.id.exam_is_right, false)
                        .setVisible(R.id.exam_point_title, false)
                        .setVisible(R.id.exam_point_content, false)
                        .setVisible(R.id.exam_your_is_right, false);
                TextView analysisContent = baseViewHolder.getView(R.id.analysis_content);
                String analyzeContext = subTrunkListBean.getAnalyzeContext();
                setRichTextContent(analyzeContext, analysisContent);

                //设置答案
                TextView examRightAnswer = baseViewHolder.getView(R.id.exam_right_answer);
                TextView examYourAnswer = baseViewHolder.getView(R.id.exam_your_answer);
                LinearLayout mYourAnswerLayout = baseViewHolder.getView(R.id.user_answer_list_layout);
                LinearLayout mRightAnswerLayout = baseViewHolder.getView(R.id.answer_list_layout);
                LinearLayout yourAnswerLayout = baseViewHolder.getView(R.id.exam_your_answer_ll);
                LinearLayout rightAnswerLayout = baseViewHolder.getView(R.id.exam_right_answer_ll);
                RecyclerView mAnswerList = baseViewHolder.getView(R.id.answer_list);
                RecyclerView mYourAnswer = baseViewHolder.getView(R.id.user_answer_list);

                mYourAnswerLayout.setVisibility(View.VISIBLE);
                mRightAnswerLayout.setVisibility(View.VISIBLE);
                mAnswerList.setLayoutManager(new LinearLayoutManager(mContext));
                mAnswerList.setNestedScrollingEnabled(false);
                // The correct answers get one entry per blank in getAnswerBlankList order; these
                // entries are not marked with setShow(true), which is what draws a tick or cross
                // in AnswerAdapter.
                AnswerAdapter answerAdapter = new AnswerAdapter();
                mAnswerList.setAdapter(answerAdapter);
                List<AnswerEntity> answerList = new ArrayList<>();
                int answersize = subTrunkListBean.getQuestionAnswerJson().getAnswerBlankList().size();
                for (int i = 0; i < answersize; i++) {
                    AnswerEntity entity = new AnswerEntity();
                    entity.setAnswer(subTrunkListBean.getQuestionAnswerJson().getAnswerBlankList().get(i));
                    answerList.add(entity);
                }
                answerAdapter.addData(answerList);

                mYourAnswer.setLayoutManager(new LinearLayoutManager(mContext));
                mYourAnswer.setNestedScrollingEnabled(false);
                AnswerAdapter yourAnswerAdapter = new AnswerAdapter();
                mYourAnswer.setAdapter(yourAnswerAdapter);
                List<AnswerEntity> truefalseAnswer = new ArrayList<>();

                // Each user blank answer carries its graded status, and setShow(true) makes
                // AnswerAdapter draw a tick or cross for it.
                int truesize = subTrunkListBean.getUserAnswerJson().getBlankAnswerMapList().size();
                for (int i = 0; i < truesize; i++) {
                    AnswerEntity entity = new AnswerEntity();
                    entity.setAnswer(subTrunkListBean.getUserAnswerJson().getBlankAnswerMapList().get(i).getAnswer());
                    entity.setTrue(subTrunkListBean.getUserAnswerJson().getBlankAnswerMapList().get(i).isStatus());
                    entity.setShow(true);
                    truefalseAnswer.add(entity);
                }
                yourAnswerAdapter.addData(truefalseAnswer);
                break;
            case 5: //问答题
                // Essay items reuse the fill-in answer block but show one reference answer and one
                // user answer as plain text instead of lists.
                baseViewHolder.setVisible(R.id.sub_trunk_recyclerView, false)
                        .setVisible(R.id.item_exam_answer_layout, true)
                        .setVisible(R.id.exam_is_right, false)
                        .setVisible(R.id.exam_point_title, false)
                        .setVisible(R.id.exam_point_content, false)
                        .setVisible(R.id.exam_your_is_right, false);

                TextView analysisContent4 = baseViewHolder.getView(R.id.analysis_content);
                String analyzeContext4 = subTrunkListBean.getAnalyzeContext();
                setRichTextContent(analyzeContext4, analysisContent4);

                //设置答案
                TextView examRightAnswer2 = baseViewHolder.getView(R.id.exam_right_answer);
                TextView examYourAnswer2 = baseViewHolder.getView(R.id.exam_your_answer);
                LinearLayout mYourAnswerLayout2 = baseViewHolder.getView(R.id.user_answer_list_layout);
                LinearLayout mRightAnswerLayout2 = baseViewHolder.getView(R.id.answer_list_layout);
                LinearLayout yourAnswerLayout2 = baseViewHolder.getView(R.id.exam_your_answer_ll);
                LinearLayout rightAnswerLayout2 = baseViewHolder.getView(R.id.exam_right_answer_ll);

                yourAnswerLayout2.setVisibility(View.VISIBLE);
                rightAnswerLayout2.setVisibility(View.VISIBLE);
                examRightAnswer2.setText(subTrunkListBean.getSpecialAnswer()); //答案
                examYourAnswer2.setText(subTrunkListBean.getUserAnswerJson().getSpecialAnswer());//用户答案

                EditText etUserInputScore = baseViewHolder.getView(R.id.exam_score_user_input); //输入的分值
                TextView etSubTrunkScore = baseViewHolder.getView(R.id.exam_score_subTrunk);
                // The sub-question's maximum score is shown beside the input and is the upper
                // bound checked in afterTextChanged.
                etSubTrunkScore.setText(String.valueOf(subTrunkListBean.getScore()));
                LinearLayout userInputScoreLayout = baseViewHolder.getView(R.id.user_input_score_layout);
                LinearLayout userInputScore = baseViewHolder.getView(R.id.user_input_score);
                userInputScore.setVisibility(View.GONE);
                if(isEval) {
                    userInputScoreLayout.setVisibility(View.VISIBLE);
                }else {
                    userInputScoreLayout.setVisibility(View.GONE);
                }
                // A score typed earlier is kept on the bean and restored here, before the new
                // TextWatcher is added below, so this setText does not fire that watcher.
                String inputScore = subTrunkListBean.getInPutScore();
                if (!TextUtils.isEmpty(inputScore)) {
                    etUserInputScore.setText(inputScore);
                }
                // The tag records the adapter position at bind time; afterTextChanged acts only
                // when it still equals the holder's current adapter position.
                etUserInputScore.setTag(baseViewHolder.getAdapterPosition());
                etUserInputScore.addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override public void afterTextChanged(Editable editable) {
                        int myPosition = baseViewHolder.getAdapterPosition();
                        int positon = (int) etUserInputScore.getTag();

                        if (positon == myPosition) {
                            ExamEvalMsg msg = new ExamEvalMsg();
                            // Maps the item's layout position back to its 1-based sub-question
                            // number under the header/item alternation: layout position 1 gives 1,
                            // position 3 gives 2, matching the 问题(n) header above it.
                            msg.index = (baseViewHolder.getLayoutPosition() + 1) / 2;
                            msg.type = qusType;
                            msg.questionId = questionId;

                            String inputStr = etUserInputScore.getText().toString().trim();
                            // An empty box posts no event.
                            if (!TextUtils.isEmpty(inputStr)) {

                                int mScore = Integer.parseInt(etUserInputScore.getText().toString().trim());

                                // Only scores from 0 up to the sub-question's maximum are posted;
                                // with a maximum of 10, input 12 shows the toast and sends
                                // nothing.
                                if (mScore <= subTrunkListBean.getScore() && mScore >= 0) {
                                    msg.self_score = mScore;
                                    EventBus.getDefault().post(msg);
                                } else {
                                    ToastUtil.showShort("您输入的分值错误,请检查重新输入");
                                }
                            }
                            // The raw text is saved even when it was empty or out of range, so the
                            // box shows exactly what was typed after a rebind.
                            subTrunkListBean.setInPutScore(editable.toString());
                        }
                    }
                });

                break;
            case 2://多选题
                baseViewHolder.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.item_exam_answer_layout, false);

                RecyclerView subRecyclerView2 = baseViewHolder.getView(R.id.sub_trunk_recyclerView);
                // Vertical scrolling is switched off so the nested option list never scrolls on
                // its own inside the outer list.
                subRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // The last argument is true only here, marking the option list as multiple choice
                // for ExamOptionAnalysisAdapter.
                showIsMultiType(subTrunkListBean, subTyep, subRecyclerView2, true);
                break;
            // Type 3 has no body of its own and falls through to the single-choice handling.
            case 3:

            case 1://单选题
                baseViewHolder.setVisible(R.id.sub_trunk_recyclerView, true)
                        .setVisible(R.id.item_exam_answer_layout, false);

                RecyclerView subRecyclerView1 = baseViewHolder.getView(R.id.sub_trunk_recyclerView);
                subRecyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                showIsMultiType(subTrunkListBean, subTyep, subRecyclerView1, false);
                break;
        }

    }

    /**
     * Builds the option list for a choice sub-question and attaches the answer/analysis footer once.
     */
    private void showIsMultiType(ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean subTrunkListBean,
                                 int trunkType, RecyclerView subRecyclerView, boolean isMultiChick) {
        // The user's choice is passed as one string: the first selected option, or an empty
        // string, for types 1 and 3, and all selections joined by commas for type 2, so ["A","C"]
        // becomes "A,C".
        switch (trunkType) {
            case 1://单选题
            case 3:
                examOptionAdapter = new ExamOptionAnalysisAdapter(R.layout.item_exam_begin_tab, subTrunkListBean.getOptionContextList(),
                        mContext, subTrunkListBean.getUserAnswerJson().getAnswerOptList().isEmpty() ? ""
                        : subTrunkListBean.getUserAnswerJson().getAnswerOptList().get(0), isMultiChick);
                break;
            case 2://多选题
                StringBuilder builder = new StringBuilder();
                for (String str : subTrunkListBean.getUserAnswerJson().getAnswerOptList()) {
                    // The builder is empty only before the first element, so commas go between
                    // entries and never lead.
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append(",").append(str);
                    } else {
                        builder.append(str);
                    }

                }
                examOptionAdapter = new ExamOptionAnalysisAdapter(R.layout.item_exam_begin_tab, subTrunkListBean.getOptionContextList(),
                        mContext, builder.toString(), isMultiChick);
                break;
        }

        // Inflated against the nested list's parent only for layout params and not attached there;
        // it appears only once added as the option adapter's footer.
        View rightAnalysisView = mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup)
                subRecyclerView.getParent(), false);
        LinearLayout rightAnswerLayout = rightAnalysisView.findViewById(R.id.exam_right_answer_ll);
        TextView rightAnswer = rightAnalysisView.findViewById(R.id.exam_right_answer);
        LinearLayout yourAnswerLayout = rightAnalysisView.findViewById(R.id.exam_your_answer_ll);
        TextView yourAnswer = rightAnalysisView.findViewById(R.id.exam_your_answer);
        ImageView isRight = rightAnalysisView.findViewById(R.id.exam_your_is_right);
        TextView analysisContent = rightAnalysisView.findViewById(R.id.analysis_content);
        TextView pointContent = rightAnalysisView.findViewById(R.id.exam_point_content);
        TextView pointTitle = rightAnalysisView.findViewById(R.id.exam_point_title);
        TextView userExamGrade = rightAnalysisView.findViewById(R.id.user_exam_grade);
        LinearLayout userExamGradeLayout = rightAnalysisView.findViewById(R.id.user_exam_grade_layout);

        rightAnswerLayout.setVisibility(View.VISIBLE);
        userExamGradeLayout.setVisibility(View.VISIBLE);

        // The footer is filled in and attached only when the option adapter has none yet; when one
        // is already present, nothing in it is changed.
        if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 1) {

        } else if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 0) {
            examOptionAdapter.addFooterView(rightAnalysisView);
            yourAnswerLayout.setVisibility(View.VISIBLE);
            userExamGrade.setText(subTrunkListBean.getUserAnswerJson().getUserScore());
            // isOptAnswer picks the tick or cross icon for the whole sub-question.
            if (subTrunkListBean.getUserAnswerJson().isOptAnswer()) {
                isRight.setBackgroundResource(R.drawable.answer_right);
            } else {
                isRight.setBackgroundResource(R.drawable.answer_wrong);
            }
            if (trunkType == 2) {
                StringBuilder rightAnswerStr = new StringBuilder();
                // For multiple choice the correct options come from questionAnswerJson and are
                // joined with commas the same way as the user's.
                for (String str : subTrunkListBean.getQuestionAnswerJson().getAnswerOptList()) {
                    if (!TextUtils.isEmpty(rightAnswerStr)) {
                        rightAnswerStr.append(",").append(str);
                    } else {
                        rightAnswerStr.append(str);
                    }
                }
                rightAnswer.setText(rightAnswerStr.toString());

                StringBuilder yourAnswerStr = new StringBuilder();
                for (String str : subTrunkListBean.getUserAnswerJson().getAnswerOptList()) {
                    if (!TextUtils.isEmpty(yourAnswerStr)) {
                        yourAnswerStr.append(",").append(str);
                    } else {
                        yourAnswerStr.append(str);
                    }
                }
                yourAnswer.setText(yourAnswerStr.toString());
            } else {
                // The single-choice correct answer is the first entry of the bean's own
                // getAnswerOptList, while the user's answer falls back to an empty string when
                // nothing was chosen.
                rightAnswer.setText(subTrunkListBean.getAnswerOptList().get(0));
                yourAnswer.setText(subTrunkListBean.getUserAnswerJson().getAnswerOptList().isEmpty() ? ""
                        : subTrunkListBean.getUserAnswerJson().getAnswerOptList().get(0));
            }
            String analyzeContext = subTrunkListBean.getAnalyzeContext();
            setRichTextContent(analyzeContext, analysisContent);

            // The knowledge-point title and content stay hidden in this footer.
            pointTitle.setVisibility(View.GONE);
            pointContent.setVisibility(View.GONE);
        }

        // The adapter is attached last, after any footer has been added.
        subRecyclerView.setAdapter(examOptionAdapter);
    }

    /**
     * Null content renders as "无"; if RichText throws while setting up, the raw string is shown as
     * plain text instead.
     */
    private void setRichTextContent(String htmlStr, TextView textView) {
        try {
            RichText.from(htmlStr == null ? "无" : htmlStr).clickable(true).scaleType(ImageHolder.ScaleType.fit_center).fix(imageFixCallback).errorImage(new DrawableGetter() {
                @Override
                public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView target) {

                    return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);

                }
            }).imageClick(this).into(textView);
        } catch (Exception e) {
            textView.setText(htmlStr);
        }
    }

    @Override
    public void imageClicked(List<String> arrays, int pos) {
        // Opens the tapped image in ExamPhotoActivity: pos indexes the list of image sources
        // RichText collected from the clicked text, and only that one entry is passed under
        // Constant.EXAM_PHOTOS.
        this.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, arrays.get(pos));
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * One row per blank, labelled "空n：answer" with n being the adapter position plus one, so the
     * first row reads 空1.
     */
    static class AnswerAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> {

        public AnswerAdapter() {
            super(R.layout.item_blank_answer_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerEntity item) {

            // The icon appears only for entries flagged with setShow; isTrue then chooses the tick
            // or the cross.
            if (item.isShow()) {
                helper.setVisible(R.id.item_answer_img, true);
                if (item.isTrue()) {
                    helper.setImageResource(R.id.item_answer_img, R.drawable.answer_right);
                } else {
                    helper.setImageResource(R.id.item_answer_img, R.drawable.answer_wrong);
                }
            } else {
                helper.setVisible(R.id.item_answer_img, false);
            }
            helper.setText(R.id.item_answer_tv, "空" + (helper.getAdapterPosition() + 1) + "：" + item.getAnswer());

            Log.i("wtf", "空" + (helper.getAdapterPosition() + 1) + "：" + item.getAnswer());
        }
    }
}
