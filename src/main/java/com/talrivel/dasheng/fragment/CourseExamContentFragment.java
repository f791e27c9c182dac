/*
 * Shows one exam question taken from the fragment arguments and records the student's answer.
 * initView reads the question, its on-screen number, the total count and the answer-card entry,
 * then picks a layout by question type: an option list with the question text as its header for
 * types 1, 2 and 3, a list of blanks for type 4, and sub-question sections for every other type.
 * Option taps come back through onItemClick, which stores the answer in the option adapter,
 * updates the answer-card entry and posts an EventBus message for the hosting screen. Question
 * text is rendered with RichText, and tapping one of its images opens that image full screen.
 */
package com.talrivel.dasheng.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.CourseExamFillInAdapter;
import com.talrivel.dasheng.adapter.CourseExamOptionAdapter;
import com.talrivel.dasheng.adapter.CourseExamSubTrunkAdapter;
import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.entity.CourseExamEntity;
import com.talrivel.dasheng.entity.CourseExamSection;
import com.talrivel.dasheng.exam.acticity.ExamPhotoActivity;
import com.talrivel.dasheng.exam.entity.ExamAnswerEntity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity;
import com.talrivel.dasheng.exam.entity.ExamMultiOptionEntity;
import com.talrivel.dasheng.exam.entity.ExamSubCountMessage;
import com.talrivel.dasheng.exam.entity.FillInEntity;
import com.talrivel.dasheng.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 考试内容模块
 */

public class CourseExamContentFragment extends BaseFragment implements OnImageClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * These views are assigned directly by CourseExamContentFragment_ViewBinding, so they must
     * stay non-private and in this package.
     */
    TextView examTypeName;
    TextView examQuestionIndex;
    TextView examTotalquestionCount;
    TextView examQuestionContentTv;
    RecyclerView examSubQuestionRecyclerview;
    RelativeLayout examSplitviewRl;
    RecyclerView examOptionRecyclerView;
    EditText examAnswerEdit;
    TextView examRightAnswer;
    ImageView examIsRight;
    LinearLayout examRightAnswerLl;
    TextView examYourAnswer;
    ImageView examYourIsRight;
    LinearLayout examYourAnswerLl;
    TextView answerAnalysisContent;
    TextView answerExamPointContent;
    LinearLayout examAnswerLayout;

    private CourseExamEntity.EntityBean.QuestionMapListBean questionMapListBean;
    private int examIndex;
    private int questionType;
    /**
     * Answer-card entry passed in the arguments; its finish flag is changed here as the student
     * answers, and the same object is handed to whichever adapter is built.
     */
    private ExamCardEntity examCardEntity;
    private CourseExamOptionAdapter courseExamOptionAdapter;
    private CourseExamFillInAdapter courseExamFillInAdapter;
    private View headView;
    private CourseExamSubTrunkAdapter courseExamSubTrunkAdapter;
    private TextView examOptionTv;

    @Override
    protected void initView() {
        RichText.initCacheDir(getActivity());
        // getArguments() is used without a null check, so the arguments must be set before the
        // view is built, and EXAM_DATA must hold a question because its type name is read at once.
        int examTotalSize = getArguments().getInt(Constant.EXAM_TOTAL_NUM, 0);
        examTotalquestionCount.setText(String.valueOf(examTotalSize));
        // examIndex is the question number shown on screen; sentToNext subtracts 1 from it to get
        // the position it reports.
        examIndex = getArguments().getInt(Constant.EXAM_NOW_NUM, 0);
        examQuestionIndex.setText(String.valueOf(examIndex));
        questionMapListBean = (CourseExamEntity.EntityBean.QuestionMapListBean) getArguments().getSerializable(Constant.EXAM_DATA);
        examCardEntity = (ExamCardEntity) getArguments().getSerializable(Constant.EXAM_CARD_DATA);
        examTypeName.setText(questionMapListBean.getExamQuestionType().getName());
        //依据题目类型判断题目类型
        questionType = questionMapListBean.getExamQuestionContent().getType();
        // Types 1 and 3 share the single-choice path, 2 allows several choices, 4 is fill-in, and
        // any other value is shown as a question with sub-questions.
        switch (questionType) {
            //单选
            case 1:
                showQuestion(false);
                break;
            //多选
            case 2:
                showQuestion(true);
                break;
            //判断
            case 3:
                showQuestion(false);
                break;
            //填空
            case 4:
                showFillInQuestion();
                break;
            default:
                showSubTrunkTypeQuestion();
                break;
        }

    }

    /**
     * 显示单选，多选，判断
     */
    private void showQuestion(boolean isMulti) {
        // Hides the split layout used by fill-in and sub-questions and shows the option list in
        // its place.
        examSplitviewRl.setVisibility(View.GONE);
        examOptionRecyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        examOptionRecyclerView.setLayoutManager(linearLayoutManager);
        // The option keys, in the LinkedHashMap's insertion order, become the list rows, so
        // options appear in the order the data gives them.
        LinkedHashMap<String, String> options = questionMapListBean.getExamQuestionContent().getOptions();
        courseExamOptionAdapter = new CourseExamOptionAdapter(R.layout.item_exam_begin_tab, new ArrayList(options.keySet()), getActivity(), options,examCardEntity,isMulti);
        courseExamOptionAdapter.setOnItemClickListener(this);
        // initHead must run before the next call: getHeaderView is what assigns examOptionTv,
        // which would otherwise still be null when the question text is set.
        initHead();
        setRichTextContent(questionMapListBean.getExamQuestionContent().getTrunk(),examOptionTv);
        examOptionRecyclerView.setAdapter(courseExamOptionAdapter);
    }

    /**
     * 设置头部
     */
    private void initHead() {
        View headerView = getHeaderView();
        courseExamOptionAdapter.addHeaderView(headerView);
    }

    private View getHeaderView() {
        // The parent is passed only for layout params (attach is false); initHead then adds the
        // view as the adapter's header, so the question text scrolls together with the options.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_exam, (ViewGroup) examOptionRecyclerView.getParent(), false);
        examOptionTv = (TextView) headView.findViewById(R.id.exam_option_content);
        return headView;
    }

    /**
     * 显示填空
     */
    private void showFillInQuestion() {
        examSplitviewRl.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);
        setRichTextContent(questionMapListBean.getTrunk(),examQuestionContentTv);
        // Each '@' separates one expected answer, so the number of parts is the number of blanks:
        // 'x@y@z' gives three rows labelled '1,', '2,' and '3,', each starting with an empty
        // answer. String.split drops trailing empty parts, so 'x@@' gives one row.
        String[] answers = questionMapListBean.getAnswer().split("@");
        // 填空选项数据
        ArrayList<FillInEntity> fillInEntities = new ArrayList<>();
        for (int i = 0; i < answers.length; i++) {
            fillInEntities.add(new FillInEntity(i + 1 + ",", ""));
        }
        //初始化空选项列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        examSubQuestionRecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter receives the question id and the card entry; this fragment never reads the
        // typed answers back itself.
        courseExamFillInAdapter = new CourseExamFillInAdapter(R.layout.item_fill_in_answer, fillInEntities,
                questionMapListBean.getId(), -1,examCardEntity);
        examSubQuestionRecyclerview.setAdapter(courseExamFillInAdapter);
    }

    /**
     * 显示子题型
     */
    private void showSubTrunkTypeQuestion() {
        examSplitviewRl.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);
        // Unlike the fill-in path, this one hides the single answer box and forces the
        // sub-question list visible.
        examAnswerEdit.setVisibility(View.GONE);
        examSubQuestionRecyclerview.setVisibility(View.VISIBLE);
        setRichTextContent(questionMapListBean.getTrunk(),examQuestionContentTv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        examSubQuestionRecyclerview.setLayoutManager(linearLayoutManager);
        List<CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean> subTrunks = questionMapListBean.getSubTrunks();
        // Tells the host over EventBus how many sub-questions this question id has; the message is
        // posted each time this view is built.
        ExamSubCountMessage countMessage=new ExamSubCountMessage();
        countMessage.msgFlag=Constant.EXAM_FRG_TO_ACTIVITY_SUB_COUNT;
        countMessage.subSize=subTrunks.size();
        countMessage.questionId=questionMapListBean.getId();
        EventBus.getDefault().post(countMessage);
        // 子题数据：每个子题一个题干头部和一个内容项
        ArrayList<CourseExamSection> subTrunkDatas = new ArrayList<>();
        // Two rows per sub-question, a header holding its trunk text followed by an item holding
        // the whole sub-question, so three sub-questions give six rows ordered head, item, head,
        // item, head, item.
        for (int i = 0; i < subTrunks.size(); i++) {
            subTrunkDatas.add(new CourseExamSection(true, subTrunks.get(i).getTrunk()));
            subTrunkDatas.add(new CourseExamSection(subTrunks.get(i)));
        }
        courseExamSubTrunkAdapter = new CourseExamSubTrunkAdapter(R.layout.item_sub_trunk, R.layout.item_sub_head_exam
                , subTrunkDatas, questionMapListBean.getId(),examCardEntity
        );
        examSubQuestionRecyclerview.setAdapter(courseExamSubTrunkAdapter);
    }

    /**
     * A null html is shown as '无', and if RichText throws while being set up, the plain text '无'
     * is shown instead. Images that fail to load use the placeholder drawable, their sizes go
     * through imageFixCallback, and taps on them reach imageClicked.
     */
    private void setRichTextContent(String html,TextView textView) {
        try {
            RichText.from(html == null?"无":html).clickable(true)
                    .scaleType(ImageHolder.ScaleType.fit_center)
                    .errorImage(new DrawableGetter() {
                                    @Override
                                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                                        return getResources().getDrawable(R.drawable.richtext_placeholder);
                                    }
                                }
                    ).fix(imageFixCallback).imageClick(this).into(textView);
        } catch (Exception e) {
            textView.setText("无");
        }
    }

    /**
     * Size hooks for images inside the rich text: onSizeReady forces each image to 300 by 300,
     * onImageReady keeps the width and height the library reports, and a failure adds nothing
     * beyond the error image.
     */
    private ImageFixCallback imageFixCallback = new ImageFixCallback() {
        @Override
        public void onInit(ImageHolder holder) {
            holder.getWidth();
            holder.getHeight();
        }

        @Override
        public void onLoading(ImageHolder holder) {
            holder.getWidth();
            holder.getHeight();
        }

        @Override
        public void onSizeReady(ImageHolder holder, int width, int height, ImageHolder.SizeHolder sizeHolder) {
            sizeHolder.getWidth();
            sizeHolder.getHeight();
            sizeHolder.setSize(300, 300);
        }

        @Override
        public void onImageReady(ImageHolder holder, int width, int height) {
            holder.getWidth();
            holder.getHeight();
            holder.setSize(width, height);
        }

        @Override
        public void onFailure(ImageHolder holder, Exception e) {

        }
    };


    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // position indexes the image list RichText passes in, so it is the URL of the tapped image
        // that gets opened.
        startShowBigPhoto(imageUrls.get(position));
    }

    /**
     * 跳转显示大图
     *
     * @param urlPath 图片路径
     */
    private void startShowBigPhoto(String urlPath) {
        // Only the single tapped URL is passed to ExamPhotoActivity, under EXAM_PHOTOS.
        Intent intent = new Intent();
        intent.setClass(getActivity(), ExamPhotoActivity.class);
        intent.putExtra(Constant.EXAM_PHOTOS, urlPath);
        startActivity(intent);
    }

    /**
     * Only the option adapter registers this listener, so this is reached only for types 1 to 3;
     * fill-in and sub-question layouts never call it.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 题目不同，选项点击改变状态也不同
        switch (questionType) {
            // 单选，直接切换滑到下一题
            case 1:
                // Single choice: the tapped key replaces any earlier answer, the card entry is
                // marked finished, and the answer is posted right away.
                courseExamOptionAdapter.setUserAnswer(courseExamOptionAdapter.getItem(position));
                courseExamOptionAdapter.notifyDataSetChanged();
                examCardEntity.setFinish(true);
                sentToNext();
                break;
            // 多选
            case 2:
                // The answer is the chosen keys joined into one string in tap order: with keys A,
                // B and C, tapping A then C gives 'AC', and tapping A again removes it and leaves
                // 'C'.
                String lastAnswer = courseExamOptionAdapter.getUserAnswer();
                String optionAnswer = courseExamOptionAdapter.getItem(position);
                // 如果存在当前点击选项，就删除，不存在就添加
                if (!TextUtils.isEmpty(lastAnswer) && lastAnswer.contains(optionAnswer)) {
                    lastAnswer = lastAnswer.replace(optionAnswer, "");
                } else {
                    lastAnswer += optionAnswer;
                }
                courseExamOptionAdapter.setUserAnswer(lastAnswer);
                courseExamOptionAdapter.notifyDataSetChanged();
                // Multiple choice does not call sentToNext; the host learns of every change
                // through sendToMultiOptionData instead.
                sendToMultiOptionData();
                break;
            // True/false is handled exactly like single choice.
            case 3:
                courseExamOptionAdapter.setUserAnswer(courseExamOptionAdapter.getItem(position));
                courseExamOptionAdapter.notifyDataSetChanged();
                examCardEntity.setFinish(true);
                sentToNext();
                break;
            default:
                break;
        }
    }

    /**
     * 发送多选答案信息，判断是否完成答题，改变答题卡对应item样式
     */
    private void sendToMultiOptionData(){
        // Posts the whole current selection string for this question id, not just the tapped key,
        // together with whether it counts as finished.
        ExamMultiOptionEntity optionEntity = new ExamMultiOptionEntity();
        optionEntity.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_MULTI_OP;
        optionEntity.questionId = questionMapListBean.getId();
        optionEntity.optionsBeanCList = courseExamOptionAdapter.getUserAnswer();
        // An empty selection, for example after removing the last chosen key, marks the card entry
        // unfinished; any non-empty selection marks it finished.
        if (TextUtils.isEmpty(courseExamOptionAdapter.getUserAnswer())) {
            examCardEntity.setFinish(false);
            optionEntity.isFinish = false;
        } else {
            examCardEntity.setFinish(true);
            optionEntity.isFinish = true;
        }
        EventBus.getDefault().post(optionEntity);
    }
    /**
     * 发送信息给答题卡页面
     */
    private void sentToNext() {
        // Reached only for types 1 and 3 right after setUserAnswer, so the answer is the single
        // tapped key.
        String answer = courseExamOptionAdapter.getUserAnswer();
        ExamAnswerEntity answerEntity = new ExamAnswerEntity();
        answerEntity.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY;
        // The reported index is one less than the shown number: question 5 on screen is posted as
        // index 4.
        answerEntity.index = examIndex - 1;
        answerEntity.questionId = questionMapListBean.getId();
        ExamAnswerEntity.Answers answers = answerEntity.getAnswers();
        answers.answer = answer;
        answerEntity.setAnswers(answers);
        EventBus.getDefault().post(answerEntity);
    }

    @Override
    public void unRegisterSomething() {
        // Releases what RichText holds once the fragment unregisters.
        RichText.recycle();
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    @Override
    public void showDataError(String exceptionMsg) {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exam_content;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void setAdapter() {

    }
}
