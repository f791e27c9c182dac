/*
 * Runs a course quiz by reading the course, catalog and package ids from the launching intent and
 * asking CourseExamPresenter for the questions. For the loaded data it builds one
 * CourseExamContentFragment per question in a ViewPager, plus an answer card popup. Question
 * fragments report answers through EventBus messages, and the @Subscribe handlers store them in
 * two places. questionMap maps each question id to a map from sub-question number to answer text,
 * with key 0 holding a whole-question answer; choice answers also go to newQuestionMap. Confirming
 * in the submit popup calls workData, which walks questionMap and asks the presenter to save.
 */
package com.talrivel.dasheng.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.contract.CourseExamContract;
import com.talrivel.dasheng.entity.CourseExamEntity;
import com.talrivel.dasheng.entity.ExamForCourseEntity;
import com.talrivel.dasheng.exam.adapter.QuestionPagerAdapter;
import com.talrivel.dasheng.exam.entity.ExamAnswerEntity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity;
import com.talrivel.dasheng.exam.entity.ExamFillInMessage;
import com.talrivel.dasheng.exam.entity.ExamMultiOptionEntity;
import com.talrivel.dasheng.exam.entity.ExamSubCountMessage;
import com.talrivel.dasheng.exam.entity.ExamSubOptionMessage;
import com.talrivel.dasheng.exam.entity.FillInEntity;
import com.talrivel.dasheng.fragment.CourseExamContentFragment;
import com.talrivel.dasheng.presenter.CourseExamPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.widget.CourseExamCardPop;
import com.talrivel.dasheng.widget.CourseExamExitPop;
import com.talrivel.dasheng.widget.ExamFinishPop;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 试题考试
 */

public class CourseExamActivity extends BaseActivity<CourseExamPresenter, CourseExamEntity> implements
        CourseExamContract.View, CourseExamCardPop.OnCardItemClickLister {

    TextView examTitleName;
    ViewPager examViewpager;
    /**
     * Each id is -1 when the intent lacks that extra; a packCourseId of -1 means no package course
     * id is sent to the presenter.
     */
    private int courseId, catalogId, packCourseId;
    private String courseName;
    /**
     * One fragment per question, in question order, so a fragment's index is its ViewPager page
     * and its card number minus one.
     */
    private ArrayList<Fragment> fragments;
    private CourseExamPresenter courseExamPresenter;
    private CourseExamCardPop examCardPop;
    private HashMap<Integer, Map<Integer, String>> questionMap;//保存题目答案数据：单选，多选，填空题及子题目
    private HashMap<Integer, Entity> newQuestionMap;//保存单选，多选题答案数据

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_stateView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_exam_activity;
    }

    /**
     * Besides returning the presenter, this stores it in courseExamPresenter, which initView and
     * initData use, so this must have been called before them.
     */
    @Override
    public CourseExamPresenter getPresenter() {
        return courseExamPresenter = new CourseExamPresenter(this);
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        courseExamPresenter.attachView(this, this);
        getIntentMessage();
    }

    private void getIntentMessage() {
        courseName = CourseExamActivity.this.getIntent().getStringExtra(Constant.COURSE_NAME);
        courseId = CourseExamActivity.this.getIntent().getIntExtra(Constant.COURSEID, -1);
        catalogId = CourseExamActivity.this.getIntent().getIntExtra(Constant.CATALOG_ID, -1);
        packCourseId = CourseExamActivity.this.getIntent().getIntExtra(Constant.PACKCOURSE_ID, -1);
    }

    @Override
    protected void initData() {
        // With no package course, the package argument is null, and only the course and catalog
        // ids are sent.
        if (packCourseId != -1) {
            courseExamPresenter.getCourseExam(String.valueOf(courseId), String.valueOf(packCourseId), String.valueOf(catalogId));
        } else {
            courseExamPresenter.getCourseExam(String.valueOf(courseId), null, String.valueOf(catalogId));
        }

        // A reused list is cleared so that running initData again does not append a second set of
        // fragments; both answer maps are replaced, which drops any earlier answers.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        questionMap = new HashMap<>();
        newQuestionMap = new HashMap<>();
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Turns each question into a fragment whose arguments carry the total count, its 1-based
     * number, the question data and its card; each card is also added to the list shown by the
     * card popup. With 3 questions, the fragments get numbers 1, 2 and 3 on pages 0, 1 and 2.
     */
    @Override
    public void showDataSuccess(CourseExamEntity publicEntity) {
        List<CourseExamEntity.EntityBean.QuestionMapListBean> questionMapList = publicEntity.getEntity()
                .getQuestionMapList();
        ArrayList<ExamCardEntity> data = new ArrayList<>();
        int num = 0;
        ExamCardEntity card;
        for (int i = 0; i < questionMapList.size(); i++) {
            num++;
            card = new ExamCardEntity(num, false);
            CourseExamContentFragment fragment = new CourseExamContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.EXAM_TOTAL_NUM, questionMapList.size());
            bundle.putInt(Constant.EXAM_NOW_NUM, num);
            bundle.putSerializable(Constant.EXAM_DATA, questionMapList.get(i));
            bundle.putSerializable(Constant.EXAM_CARD_DATA, card);//试题卡片的数据
            fragment.setArguments(bundle);
            fragments.add(fragment);
            data.add(card);
        }
        // The card popup exists only from here on and reports card taps back through
        // onCardItemClick.
        examCardPop = new CourseExamCardPop(this, data);
        examCardPop.setOnCardItemClickListener(this);
        QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
        examViewpager.setAdapter(adapter);
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @Override
    public void setAdapter() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubOptionData(ExamSubOptionMessage message) {
        // Handlers that share a message type (MULTI_OP/SUB_MUL_OP, FILL_IN/SUB_FILLIN) all
        // receive every message of that type and are told apart only by msgFlag.
        if (message.msgFlag == Constant.EXAM_FRG_TO_ACTIVITY_SUB_OP) {
            int questionId = message.questionId;
            String content = message.questionContent;
            int questionNum = message.questionNum;
            // Relies on getSubCount (flag EXAM_FRG_TO_ACTIVITY_SUB_COUNT) having already created
            // the inner map for questionId.
            questionMap.get(questionId).put(questionNum, content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void optionChangeView(final ExamAnswerEntity message) {
        // Single-choice answer: after 100 ms the pager moves to the next page unless this is the
        // last question. The index counts from 0, so with 5 fragments indexes 0 to 3 advance and 4
        // stays.
        if (message.msgFlag == Constant.EXAM_FRG_TO_ACTIVITY) {
            final int view = message.index;
            if (view >= 0 && view < fragments.size() - 1) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        examViewpager.setCurrentItem(view + 1);
                    }
                }, 100);
            }

            int questionId = message.questionId;
            String s = message.answers.answer;

            // The answer replaces any earlier one for this question under key 0 and is also
            // recorded as a type "1" entry in newQuestionMap.
            HashMap<Integer, String> map = new HashMap<>();
            map.put(0, s);
            questionMap.put(questionId, map);

            Entity entity = new Entity();
            entity.setType("1");
            entity.setAnswer(s);
            newQuestionMap.put(questionId, entity);
            examCardPop.updateCardIsClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMultiOptiondata(ExamMultiOptionEntity message) {
        if (message.msgFlag == Constant.EXAM_FRG_TO_ACTIVITY_MULTI_OP) {
            // Sorts the selected option letters and joins them with "@": "CA" becomes "A@C", and
            // an empty or null selection gives "".
            String s = message.optionsBeanCList;
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(s)) {
                char[] chars = new char[s.length()];
                for (int i = 0; i < s.length(); i++)
                    chars[i] = s.charAt(i);

                //这里用了 Arrays.sort()方法进行字母的正序排序
                Arrays.sort(chars);
                for (int i = 0; i < chars.length; i++) {
                    if (i != s.length() - 1)
                        stringBuilder.append(chars[i]).append("@");
                    else
                        stringBuilder.append(chars[i]);
                }
            }

            HashMap<Integer, String> map = new HashMap<>();
            map.put(0, stringBuilder.toString());
            Entity entity = new Entity();
            entity.setType("1");//答案类型，1为单选、多选
            entity.setAnswer(stringBuilder.toString());

            int questionId = message.questionId;
            newQuestionMap.put(questionId, entity);

            // isFinish decides whether the question counts in questionMap; when it is false, the
            // question is removed there, while newQuestionMap still receives the joined string.
            if (message.isFinish) {
                questionMap.put(questionId, map);
            } else {
                if (questionMap.containsKey(questionId)) {
                    questionMap.remove(questionId);
                }
            }
            //选项改变设置试题卡
            examCardPop.updateCardIsClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubMultiOptiondata(ExamMultiOptionEntity message) {
        if (message.msgFlag == Constant.EXAM_FRG_TO_ACTIVITY_SUB_MUL_OP) {
            // Same sort and join as flag EXAM_FRG_TO_ACTIVITY_MULTI_OP, but the result is stored
            // under the sub-question number.
            String s = message.optionsBeanCList;
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(s)) {
                char[] chars = new char[s.length()];
                for (int i = 0; i < s.length(); i++)
                    chars[i] = s.charAt(i);

                //这里用了 Arrays.sort()方法进行字母的正序排序
                Arrays.sort(chars);
                for (int i = 0; i < chars.length; i++) {
                    if (i != s.length() - 1)
                        stringBuilder.append(chars[i]).append("@");
                    else
                        stringBuilder.append(chars[i]);
                }
            }
            int questionId = message.questionId;
            int questionNum = message.questionNum;
            questionMap.get(questionId).put(questionNum, stringBuilder.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFillInData(ExamFillInMessage msg) {
        if (msg.msgFlag == Constant.EXAM_FRG_TO_ACTIVITY_FILL_IN) {

            // mData holds every blank, with " " in place of an empty one, while cData holds only
            // the filled blanks and decides whether the question is kept. Blanks "x", "" and "y"
            // give "x@ @y".
            ArrayList<String> mData = new ArrayList<>();
            ArrayList<String> cData = new ArrayList<>();
            List<FillInEntity> stringList = msg.fillInEntityList;
            StringBuilder stringBuilder = new StringBuilder(new String());
            for (int i = 0; i < stringList.size(); i++) {
                String s = stringList.get(i).getQuestionContent();

                if (TextUtils.isEmpty(s)) {
                    mData.add(" ");
                } else {
                    cData.add(s);
                    mData.add(s);
                }
            }

            for (int i = 0; i < mData.size(); i++) {
                if (i != mData.size() - 1)
                    stringBuilder.append(mData.get(i)).append("@");
                else
                    stringBuilder.append(mData.get(i));
            }

            int questionId = msg.questionId;

            Log.i("yeyeye", "填空题" + stringBuilder.toString());
            HashMap<Integer, String> map = new HashMap<>();
            map.put(0, stringBuilder.toString());
            ExamCardEntity card = msg.examCardEntity;

            // If every blank is empty, the question is removed from questionMap, so an all-empty
            // fill-in is not kept as an answer.
            if (cData.size() != 0) {
                questionMap.put(questionId, map);
            } else if (cData.size() == 0) {
                if (questionMap.containsKey(questionId)) {
                    questionMap.remove(questionId);
                }
            }
            //选项改变设置试题卡
            examCardPop.updateCardIsClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubFillInData(ExamFillInMessage msg) {
        if (msg.msgFlag == Constant.EXAM_FRG_TO_ACTIVITY_SUB_FILLIN) {
            ArrayList<String> mData = new ArrayList<>();
            List<FillInEntity> stringList = msg.fillInEntityList;
            // Same " " padding and "@" join as flag EXAM_FRG_TO_ACTIVITY_FILL_IN. Here even
            // all-empty blanks are stored.
            StringBuilder stringBuilder = new StringBuilder(new String());
            for (int i = 0; i < stringList.size(); i++) {
                String s = stringList.get(i).getQuestionContent();

                if (TextUtils.isEmpty(s)) {
                    mData.add(" ");
                } else {
                    mData.add(s);
                }
            }

            for (int i = 0; i < mData.size(); i++) {
                if (i != mData.size() - 1)
                    stringBuilder.append(mData.get(i) + "@");
                else
                    stringBuilder.append(mData.get(i));
            }
            int questionId = msg.questionId;
            int questionNum = msg.questionNum;

            // The inner map must already exist from getSubCount; the joined string overwrites that
            // sub-question's slot.
            questionMap.get(questionId).put(questionNum, stringBuilder.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubCount(ExamSubCountMessage msg) {
        if (msg.msgFlag == Constant.EXAM_FRG_TO_ACTIVITY_SUB_COUNT) {
            // Seeds slots 1 to subSize with "" so that later sub-question messages have a map to
            // write into; for a subSize of 3 the map is {1:"", 2:"", 3:""}, and a subSize of 0
            // leaves it empty. It replaces any map already stored for the question, so sub answers
            // saved before a repeated message are lost.
            int size = msg.subSize;
            HashMap<Integer, String> map = new HashMap<>();
            for (int i = 1; i < size + 1; i++) {
                map.put(i, "");
            }
            questionMap.put(msg.questionId, map);

        }
    }

    @Override
    public void unRegisterSomething() {
        // Unregisters only if registered, matching the guarded registration in initView;
        // RichText.recycle runs on the same teardown path.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        RichText.recycle();
    }

    private BasePopupWindow.OnDismissListener onDismissListener =
            new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            };

    @Override
    public void showExamFinishData(ExamForCourseEntity publicEntity) {
        // Receives the save result, shows the entity's message and closes the quiz.
        showShortToast(publicEntity.getMessage());
        finish();
    }

    public void onViewClicked(View view) {
        // Tells apart the three clicks bound in the view binding. Back asks for confirmation
        // before finishing, and the card button refreshes card state before showing the popup.
        // Submit asks for confirmation before workData runs.
        switch (view.getId()) {
            case R.id.exam_back:
                CourseExamExitPop pop = new CourseExamExitPop(this);
                pop.setOnExamExitClickListener(() -> finish());

                pop.showPopupWindow();
                break;
            case R.id.exam_question_card: //试题卡
                // examCardPop is null until showDataSuccess has run, so the card button does
                // nothing before the questions load.
                if (examCardPop != null) {
                    examCardPop.updateCardIsClick();
                    examCardPop.showPopupWindow(view);
                }
                break;
            case R.id.exam_put_question://交卷
                ExamFinishPop examFinishPop = new ExamFinishPop(this);
                examFinishPop.setOnExamFinishClickListener(new ExamFinishPop.OnExamFinishClickListener() {
                    @Override
                    public void onExamFinishClick() {
                        workData();
                    }

                    @Override
                    public void onExamDoneContinueClick() {

                    }
                });

                examFinishPop.showPopupWindow();
                break;
        }
    }

    private void workData() {
        ArrayList<Entity> hashMapList = new ArrayList<>();
        // Walks each answered question and copies its sub-question entries, skipping key 0, which
        // holds a whole-question answer.
        for (Map.Entry<Integer, Map<Integer, String>> entry : questionMap.entrySet()) {
            Integer key = entry.getKey();
            Entity entity = new Entity();
            Map<Integer, String> value = entry.getValue();
            Iterator<Map.Entry<Integer, String>> iterator = value.entrySet().iterator();
            HashMap<Integer, String> hashMap = new HashMap<>();
            while (iterator.hasNext()) {
                Map.Entry<Integer, String> next = iterator.next();
                Integer key1 = next.getKey();
                String value1 = next.getValue();
                if (key1 == 0) continue;
                hashMap.put(key1, value1);
            }

            hashMapList.add(entity);
        }

        Log.i("zq", "questionJson" + new Gson().toJson(newQuestionMap));
        if (packCourseId != -1) {
            courseExamPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), null);
        } else {
            courseExamPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), null);
        }
    }

    @Override
    public void onCardItemClick(int position) {
        // Card positions are 1-based like question numbers, so position 1 opens page 0; false
        // switches pages without the scroll animation.
        examViewpager.setCurrentItem(position - 1, false);
    }

    @Override
    public void applyResult() {
    }

    /**
     * Answer record kept in newQuestionMap and logged as JSON in workData. Being a non-static
     * inner class, each instance holds a reference to the activity.
     */
    public class Entity {
        String type;//答题类型 type=1为单选、多选题
        Object answer;//答案：单选 “B” 多选 “A@B@C”

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getAnswer() {
            return answer;
        }

        public void setAnswer(Object answer) {
            this.answer = answer;
        }
    }
}
