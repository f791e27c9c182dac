/*
 * Renders one exam question for answering and forwards answers over EventBus. initView reads the
 * question from arguments, and addBlock builds option TextViews or EditTexts into exam_layout.
 * Index 0 is a standalone question and indexes 1 to n are the sub-questions of a type 6 question;
 * each index is backed by a list in answers seeded from the saved answer. Option taps post at once
 * through send, while typing only marks the index dirty. flush posts dirty indexes on focus loss,
 * when the page becomes invisible, or on pause. An EventBus Message toggles the answer panels. The
 * static helpers are also used by ExamAnalysisFragment.
 */
package com.talrivel.dasheng.exam.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.dasheng.base.BaseFragment;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.acticity.ExamPhotoActivity;
import com.talrivel.dasheng.exam.entity.ExamNormalAnswerMessage;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.ExamSubAnswerMessage;
import com.talrivel.dasheng.util.Constant;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试答题：一道题一页。单选、多选、判断点选项作答，填空、问答输入作答，综合题(6)逐个子题作答；
 * 作答发给答题页保存(ExamNormalAnswerMessage / ExamSubAnswerMessage)，设置里打开"显示答案"时显示答案和解析
 */
public class ExamContentFragment extends BaseFragment {
    /**
     * Indexed by type code 1 to 6; slot 0 is unused, and typeName bounds-checks lookups.
     */
    static final String[] TYPE_NAMES = {"", "单选题", "多选题", "判断题", "填空题", "问答题", "综合题"};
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
    TextView answerContent;
    LinearLayout answerContentLayout;
    TextView exam_text;
    LinearLayout exam_layout;

    private ExamQuestionEntity.EntityBean.ListBean data;
    /**
     * type is the question's type code, position is the 0-based page, and recordId is the exam
     * record every answer message is tagged with.
     */
    private int type, position, recordId;
    private boolean showAnswer;
    /** 各题(0 为本题，子题从 1 起)的作答，视图重建时保留 */
    private final SparseArray<List<String>> answers = new SparseArray<>();
    /**
     * Indexes whose typed text has changed but not been posted; flush sends them and clears the
     * set.
     */
    private final Set<Integer> dirty = new HashSet<>();
    /**
     * Per-sub answer and analysis views, shown or hidden together by applyShowAnswer.
     */
    private final List<View> answerViews = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exam_question;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {
        RichText.initCacheDir(getActivity());
        // EventBus rejects a second register of the same subscriber with an exception, so the
        // check keeps a repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        Bundle args = getArguments();
        data = (ExamQuestionEntity.EntityBean.ListBean) args.getSerializable(Constant.EXAM_DATA);
        position = args.getInt(Constant.EXAM_NOW_NUM) - 1;
        // 作答记录所属的考试记录：题目带 examRecordId 时取它，否则取打开答题页的 examRecordId
        recordId = data.getExamRecordId() != 0 ? data.getExamRecordId() : getActivity().getIntent().getIntExtra("examRecordId", 0);
        examQuestionIndex.setText(String.valueOf(position + 1));
        examTotalquestionCount.setText(String.valueOf(args.getInt(Constant.EXAM_TOTAL_NUM)));
        ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean content = data.getExamQuestion().getTemplateContent();
        type = content.getType();
        examTypeName.setText(typeName(type));
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean> subs =
                content.getSubTrunkList() == null ? Collections.emptyList() : content.getSubTrunkList();
        // Clearing first keeps a rebuilt view from stacking duplicate blocks; answers is kept, so
        // earlier input returns.
        exam_layout.removeAllViews();
        answerViews.clear();
        if (type == 6) {
            // 综合题：材料在上，子题逐个列出，各带答案
            examQuestionContentTv.setVisibility(View.GONE);
            rich(trunk(content), exam_text, this);
            // Subs start at index 1 because index 0 is kept for a standalone question, matching
            // saved() and flush().
            for (int j = 0; j < subs.size(); j++) addBlock(j + 1, subs.get(j));
        } else {
            exam_text.setVisibility(View.GONE);
            String stem = trunk(content);
            // The question stem wins; if it is null and a sub exists, the first sub's stem is
            // used. With no subs the null stem shows as "无".
            rich(stem != null || subs.isEmpty() ? stem : trunk(subs.get(0)), examQuestionContentTv, this);
            // With no sub-question there are no inputs and the answer panel keeps its layout
            // defaults.
            if (!subs.isEmpty()) {
                addBlock(0, subs.get(0));
                fillAnswerPanel(subs.get(0));
            }
        }
        // Runs after the blocks are built, because answerViews is only filled by addBlock.
        applyShowAnswer();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Builds the views for one block and wires them to the answer list for that index. Index 0
     * takes the page type and the others take their sub's type. The list is fetched from answers
     * or created from saved() and stored. The listeners capture that same list object, so each
     * edit is visible in answers without another put.
     */
    private void addBlock(int index, ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean sub) {
        int kind = index == 0 ? type : sub.getType();
        List<String> ans = answers.get(index);
        if (ans == null) answers.put(index, ans = saved(index, kind));
        final List<String> answer = ans;
        if (index > 0) {
            TextView stem = new TextView(getContext());
            stem.setPadding(0, 24, 0, 8);
            // Sub stems get a "问题(n)：" prefix; a null stem leaves just the prefix.
            rich("问题(" + index + ")：" + (trunk(sub) == null ? "" : trunk(sub)), stem, this);
            exam_layout.addView(stem);
        }
        if (kind <= 3) {
            List<String> options = sub.getOptionContextList() == null ? Collections.emptyList() : sub.getOptionContextList();
            List<TextView> views = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                // Letters follow option order, e.g. the third option is "C"; the letter is also
                // the tag mark() compares against.
                String key = String.valueOf((char) ('A' + i));
                TextView tv = new TextView(getContext());
                tv.setPadding(16, 20, 16, 20);
                tv.setText(Html.fromHtml(key + ". " + options.get(i)));
                tv.setTag(key);
                views.add(tv);
                exam_layout.addView(tv);
                tv.setOnClickListener(v -> {
                    // 多选点一下选中、再点取消；单选和判断只留一个
                    if (kind == 2) {
                        // remove returns false when the key was absent, so one tap toggles.
                        // Sorting keeps the order fixed, e.g. tapping C then A stores [A, C].
                        if (!answer.remove(key)) answer.add(key);
                        Collections.sort(answer);
                    } else {
                        answer.clear();
                        answer.add(key);
                    }
                    mark(views, answer);
                    // Choices are posted right away; typed answers wait for flush instead.
                    send(index, kind, answer);
                });
            }
            // Colours any saved selections when the block is first drawn.
            mark(views, answer);
        } else {
            // 填空按空数给输入框，问答一个输入框；离开输入框或翻页时保存
            int count = kind == 4 && sub.getQuestionAnswerJson() != null && sub.getQuestionAnswerJson().getAnswerBlankList() != null
                    ? Math.max(1, sub.getQuestionAnswerJson().getAnswerBlankList().size()) : 1;
            while (answer.size() < count) answer.add("");
            for (int i = 0; i < count; i++) {
                final int blank = i;
                EditText et = new EditText(getContext());
                et.setHint(kind == 4 ? "第" + (i + 1) + "空" : "请输入你的答案");
                if (kind == 5) et.setMinLines(4);
                // Text is set before the watcher is added, so restoring a saved answer does not
                // mark the index dirty.
                et.setText(answer.get(i));
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        answer.set(blank, s.toString().trim());
                        // Only marks the index; nothing is posted until flush.
                        dirty.add(index);
                    }
                });
                et.setOnFocusChangeListener((v, hasFocus) -> {
                    // Losing focus flushes every dirty index, not only this box's.
                    if (!hasFocus) flush();
                });
                exam_layout.addView(et);
            }
        }
        // Each sub gets its own gray answer and analysis text, registered in answerViews so the
        // show-answer toggle covers it.
        if (index > 0) {
            TextView panel = new TextView(getContext());
            panel.setTextColor(Color.GRAY);
            panel.setText(Html.fromHtml("答案：" + rightAnswer(sub, kind) + "<br/>解析：" + emptyIfNull(sub.getAnalyzeContext())));
            answerViews.add(panel);
            exam_layout.addView(panel);
        }
    }

    private static void mark(List<TextView> views, List<String> answer) {
        // Selected letters get the highlight colour; all others get DKGRAY.
        for (TextView tv : views) tv.setTextColor(answer.contains(tv.getTag()) ? 0xFF3E83E5 : Color.DKGRAY);
    }

    /** 已保存的作答 */
    private List<String> saved(int index, int kind) {
        // Returns a new list, empty when there is no saved answer. For index n it reads element
        // n-1 of the sub-answer list, and a list shorter than n also yields empty. Only the field
        // for the kind is copied: options for 1 to 3, blanks for 4, the single text for 5.
        List<String> list = new ArrayList<>();
        ExamQuestionEntity.EntityBean.ListBean.UserAnswerJsonBean user = data.getUserAnswerJson();
        if (user == null) return list;
        List<String> opt = user.getAnswerOptList(), blank = user.getAnswerBlankList();
        String special = user.getUserSpecialAnswer();
        if (index > 0) {
            if (user.getSubAnswerList() == null || user.getSubAnswerList().size() < index) return list;
            ExamQuestionEntity.EntityBean.ListBean.UserAnswerJsonBean.SubAnswerListBean sub = user.getSubAnswerList().get(index - 1);
            opt = sub.getAnswerOptList();
            blank = sub.getAnswerBlankList();
            special = sub.getUserSpecialAnswer();
        }
        if (kind <= 3 && opt != null) list.addAll(opt);
        if (kind == 4 && blank != null) list.addAll(blank);
        if (kind == 5 && special != null) list.add(special);
        return list;
    }

    private void send(int index, int kind, List<String> answer) {
        // Types 1, 3 and 5 post their first entry as answer, or null when empty, and leave multi
        // empty. Types 2 and 4 post the list in multi with answer null.
        boolean single = kind == 1 || kind == 3 || kind == 5;
        String text = single && !answer.isEmpty() ? answer.get(0) : null;
        List<String> multi = new ArrayList<>();
        // 填空全空时当作未答
        if (!single && !TextUtils.isEmpty(TextUtils.join("", answer))) multi.addAll(answer);
        // A standalone question posts ExamNormalAnswerMessage; a sub posts ExamSubAnswerMessage,
        // which also carries its 1-based index.
        if (index == 0) {
            ExamNormalAnswerMessage msg = new ExamNormalAnswerMessage();
            msg.position = position;
            msg.type = kind;
            msg.examRecordId = recordId;
            msg.questionId = data.getQuestionId();
            msg.answer = text;
            msg.multi = multi;
            EventBus.getDefault().post(msg);
        } else {
            ExamSubAnswerMessage msg = new ExamSubAnswerMessage();
            msg.position = position;
            msg.index = index;
            msg.type = kind;
            msg.examRecordId = recordId;
            msg.questionId = data.getQuestionId();
            msg.answer = text;
            msg.multi = multi;
            EventBus.getDefault().post(msg);
        }
    }

    private void flush() {
        for (int index : dirty) {
            int kind = type;
            // Sub indexes are 1-based, so the type is read from element index-1 of the sub list.
            if (index > 0) kind = data.getExamQuestion().getTemplateContent().getSubTrunkList().get(index - 1).getType();
            send(index, kind, answers.get(index));
        }
        // Cleared after the loop so each dirty index is sent once per flush.
        dirty.clear();
    }

    private void fillAnswerPanel(ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean sub) {
        // Essays show the reference answer as rich text instead of the answer line; your-answer,
        // the right/wrong mark and exam point stay hidden while answering.
        boolean essay = type == 5;
        examRightAnswerLl.setVisibility(essay ? View.GONE : View.VISIBLE);
        answerContentLayout.setVisibility(essay ? View.VISIBLE : View.GONE);
        examRightAnswer.setText(rightAnswer(sub, type));
        rich(sub.getSpecialAnswer(), answerContent, this);
        rich(sub.getAnalyzeContext(), answerAnalysisContent, this);
        examIsRight.setVisibility(View.GONE);
        examYourAnswerLl.setVisibility(View.GONE);
        answerExamPointContent.setVisibility(View.GONE);
    }

    public void setShowAnswer(boolean showAnswer) {
        // May be called before the view is built; the flag is kept and applied when initView calls
        // applyShowAnswer.
        this.showAnswer = showAnswer;
        applyShowAnswer();
    }

    private void applyShowAnswer() {
        // Without the view there is nothing to toggle.
        if (examAnswerLayout == null) return;
        // A type 6 page keeps the main panel hidden and relies on the per-sub panels.
        examAnswerLayout.setVisibility(showAnswer && type != 6 ? View.VISIBLE : View.GONE);
        for (View v : answerViews) v.setVisibility(showAnswer ? View.VISIBLE : View.GONE);
    }

    /** 设置页切换"显示答案"(what SEND_ISSHOWANSWER，obj 为是否显示) */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowAnswer(Message message) {
        // Other Message posts, or a non-Boolean obj, are ignored. ThreadMode.MAIN delivers this on
        // the main thread, so views may be touched.
        if (message.what == Constant.SEND_ISSHOWANSWER && message.obj instanceof Boolean) setShowAnswer((Boolean) message.obj);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 翻到别的题时保存输入的作答
        if (!isVisibleToUser && !dirty.isEmpty()) flush();
    }

    @Override
    public void onPause() {
        // Flushes before the fragment pauses so pending input is posted.
        if (!dirty.isEmpty()) flush();
        super.onPause();
    }

    static String typeName(int type) {
        // Codes outside 1 to 6, such as 0 or 7, give "".
        return type > 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "";
    }

    static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    /** 题干 */
    static String trunk(ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean bean) {
        return bean == null ? null : bean.getTrunk();
    }

    static String trunk(ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean bean) {
        return bean == null ? null : bean.getTrunk();
    }

    /** 正确答案：填空各空用"；"隔开，问答为参考答案，选择题为选项字母 */
    static String rightAnswer(ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean sub, int kind) {
        // Requires a non-null sub. For essays the reference answer is returned and the answer JSON
        // is ignored.
        ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean.QuestionAnswerJsonBean right = sub.getQuestionAnswerJson();
        if (kind == 5) return emptyIfNull(sub.getSpecialAnswer());
        // Choices prefer the answer JSON's options and fall back to the sub's own list; a null
        // list gives "". For example, blanks [x, y] give "x；y" and options [A, C] give "A,C".
        List<String> list = kind == 4 ? (right == null ? null : right.getAnswerBlankList())
                : right != null && right.getAnswerOptList() != null ? right.getAnswerOptList() : sub.getAnswerOptList();
        return list == null ? "" : TextUtils.join(kind == 4 ? "；" : ",", list);
    }

    /** 富文本，点图片看大图 */
    static void rich(String html, TextView textView, BaseFragment fragment) {
        try {
            // A null html shows "无". Tapping an image opens ExamPhotoActivity with that image's
            // URL.
            RichText.from(html == null ? "无" : html).clickable(true).imageClick((urls, pos) -> {
                Intent intent = new Intent(fragment.getActivity(), ExamPhotoActivity.class);
                intent.putExtra(Constant.EXAM_PHOTOS, urls.get(pos));
                fragment.startActivity(intent);
            }).into(textView);
        } catch (Exception e) {
            // If rich-text rendering throws, the raw html is shown as plain text.
            textView.setText(html);
        }
    }

    @Override
    public void unRegisterSomething() {
        // Unregisters only when registered, so repeated calls are harmless.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    protected void doRetry() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void showDataSuccess(Object datas) {
    }

    @Override
    public void showDataError(String errorMessage) {
    }

    @Override
    public void applyResult() {
    }
}
