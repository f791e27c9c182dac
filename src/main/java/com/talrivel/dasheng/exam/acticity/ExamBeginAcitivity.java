/*
 * Runs one exam or in-course practice session on screen. An exam record is fetched first; its
 * details start a page-by-page question load and a separate answer-card request. Each question
 * gets one ExamContentFragment and one restored AnswerBean at the same index as in questionsList,
 * and the ViewPager gets its adapter only after the last page arrives. A Handler drives the clock:
 * each tick reschedules itself, so removing its message stops the clock, and the shared popup
 * dismiss listener starts it again. Answers come back from the fragments over EventBus and are
 * sent one question at a time; submitting or leaving saves the record through the presenter.
 */
package com.talrivel.dasheng.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.entity.ExamForCourseEntity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.exam.adapter.QuestionPagerAdapter;
import com.talrivel.dasheng.exam.contract.ExamBeginContract;
import com.talrivel.dasheng.exam.entity.AnswerBean;
import com.talrivel.dasheng.exam.entity.ExamCardEntity;
import com.talrivel.dasheng.exam.entity.ExamCardEntity2;
import com.talrivel.dasheng.exam.entity.ExamCardSection;
import com.talrivel.dasheng.exam.entity.ExamNormalAnswerMessage;
import com.talrivel.dasheng.exam.entity.ExamQuestionEntity;
import com.talrivel.dasheng.exam.entity.ExamQusDetailsEntity;
import com.talrivel.dasheng.exam.entity.ExamSubAnswerMessage;
import com.talrivel.dasheng.exam.fragment.ExamContentFragment;
import com.talrivel.dasheng.exam.presenter.ExamBeginPresenter;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.TimeUtils;
import com.talrivel.dasheng.widget.CourseExamPop;
import com.talrivel.dasheng.widget.CourseExamSuccessPop;
import com.talrivel.dasheng.widget.ExamCardPop;
import com.talrivel.dasheng.widget.ExamErrorPop;
import com.talrivel.dasheng.widget.ExamExitPop;
import com.talrivel.dasheng.widget.ExamFinishPop;
import com.talrivel.dasheng.widget.ExamPausePop;
import com.talrivel.dasheng.widget.ExamTimeFinishPop;
import com.talrivel.dasheng.widget.ExamUnFinishPop;
import com.zzhoujay.richtext.RichText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the contract view for ExamBeginPresenter and as the click listener for every exam popup,
 * so all popup choices come back into this class. The generic ExamQusDetailsEntity is what
 * showDataSuccess receives.
 */
public class ExamBeginAcitivity extends BaseActivity<ExamBeginPresenter, ExamQusDetailsEntity> implements ExamBeginContract.View, ExamCardPop.OnCardItemClickLister, ExamPausePop.OnIsContinueClickListener, ExamFinishPop.OnExamFinishClickListener, ExamUnFinishPop.OnExamUnFinishClickListener, ExamExitPop.OnExamExitClickListener, ExamTimeFinishPop.OnExamTimeFinishClickListener, ExamErrorPop.OnExamErrorClickListener {

    @BindView(R.id.exam_title_name)
    TextView examTitleName;
    @BindView(R.id.exam_setting)
    ImageView examSetting;
    @BindView(R.id.exam_viewpager)
    ViewPager examViewpager;
    @BindView(R.id.bottom_btn)
    LinearLayout bottomBtn;
    @BindView(R.id.exam_answer_time)
    TextView examAnswerTime;
    @BindView(R.id.exam_true_answer_time)
    TextView examTrueAnswerTime;
    @BindView(R.id.exam_change_answer)
    LinearLayout examChangeAnswer;
    /**
     * Set in getPresenter, which the base class must call before initView and initData use this
     * field.
     */
    private ExamBeginPresenter examBeginPresenter;
    private int examRecordId;
    private List<ExamQuestionEntity.EntityBean.ListBean> questionsList;
    /**
     * Elapsed milliseconds for the count-up clock used when mode is not 1. It starts at 0 and is
     * reset in unRegisterSomething.
     */
    private long startTime = 0;
    /**
     * Holds one AnswerBean per question, in the same order as questionsList and fragments. The
     * EventBus handlers change the bean at a question's position in place.
     */
    private List<AnswerBean> answerList;
    private ArrayList<Fragment> fragments;
    private ExamPausePop examPausePop;
    private int paperId;
    private boolean isCourse;
    private boolean isShowAnswer;
    /**
     * One Message object is reused for every show-answer post in showAnswer; only its what and obj
     * fields are rewritten each time.
     */
    private Message message;
    private int mode;
    /**
     * Tick dispatcher for both clocks. updateExamTime and updateTrueExamTime each post their own
     * message again after one second, so the clock keeps running until that message is removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.UPDATE_EXAM_TIME:
                    updateExamTime();
                    break;
                case Constant.UPDATE_TRUE_EXAM_TIME:
                    updateTrueExamTime();
                    break;
            }

        }
    };
    /**
     * Request code for ExamSettingActivity; onActivityResult only reacts to a result that comes
     * back with this code.
     */
    private int REQUESTCODE = 801;
    private int questionCount;
    /**
     * Page number for the next question request. It starts at 1 and goes up once for each page
     * that setExamQuestion receives.
     */
    private int currentPage=1;
    private int type;
    private int Id;
    private int recordId;
    /**
     * Remaining milliseconds in countdown mode (mode 1). It goes down by 1000 on each tick, and
     * the time-finish popup shows when it reaches 0.
     */
    private long answerTimeMillis;
    /**
     * Milliseconds already used on this record, as reported by the server. Every save adds it back
     * to the time spent in this session.
     */
    private long examTimeMillis;
    private int answerTime;
    /**
     * Milliseconds counted during this session in countdown mode. It goes up by 1000 on each tick
     * while answerTimeMillis goes down.
     */
    private long trueAnswerTime;
    private ExamCardPop examCardPop;
    private ExamFinishPop examFinishPop;
    private ExamUnFinishPop examUnFinishPop;
    private ExamExitPop examExitPop;
    private List<ExamQuestionEntity.EntityBean.ListBean> qusList;
    private ExamTimeFinishPop examTimeFinishPop;
    private int courseId;
    private int examType;
    private int catalogId;
    private ExamErrorPop examErrorPop;
    /**
     * Message from the failed start request. onExamErrorClick compares it against the purchase and
     * login constants.
     */
    private String examErrorMessage;
    private int packCourseId;

    /**
     * Starts the clock for the current mode by running one tick now. That tick then posts the next
     * one.
     */
    @Override
    public void applyResult() {
        if (mode == 1) {
            updateTrueExamTime();
        } else {
            updateExamTime();
        }
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_stateView);
    }

    /**
     * Requests the exam record again using the record id stored in the intent under
     * Constant.EXAM_RECORD_ID, or -1 when that extra is missing.
     */
    @Override
    protected void reloadActivity() {
        int examRecordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, -1);
        examBeginPresenter.startExam(examRecordId + "");
    }

    /**
     * Starts a plain exam from a record id only. initData then reads paperId as 0, and gotoBuy
     * passes that paperId on.
     */
    public static void start(Context context, int examRecordId) {
        Intent intent = new Intent(context, ExamBeginAcitivity.class);
        intent.putExtra("examRecordId", examRecordId);
        context.startActivity(intent);
    }

    /**
     * Same as the single-argument start, but also passes the paper id that gotoBuy uses when the
     * exam must be bought.
     */
    public static void start(Context context, int examRecordId, int paperId) {
        Intent intent = new Intent(context, ExamBeginAcitivity.class);
        intent.putExtra("examRecordId", examRecordId);
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    /**
     * Registers for EventBus before any answer can be posted, then builds every popup except the
     * answer card, which setExamCard creates. The finish, unfinished, exit and pause popups share
     * onDismissListener, so closing one restarts the clock. The error and time-finish popups have
     * no dismiss listener, so the clock stays stopped after they close.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        qusList = new ArrayList<>();
        examBeginPresenter.attachView(this, this);
        // The pause popup is built with the current text of examAnswerTime. showPauseWindowPop
        // overwrites that text before each display.
        examPausePop = new ExamPausePop(ExamBeginAcitivity.this, examAnswerTime.getText().toString());
        examFinishPop = new ExamFinishPop(ExamBeginAcitivity.this);
        examFinishPop.setOnDismissListener(onDismissListener);
        examUnFinishPop = new ExamUnFinishPop(ExamBeginAcitivity.this);
        examExitPop = new ExamExitPop(ExamBeginAcitivity.this);
        examErrorPop = new ExamErrorPop(ExamBeginAcitivity.this);
        examErrorPop.setOnExamErrorClickListener(this);
        examTimeFinishPop = new ExamTimeFinishPop(ExamBeginAcitivity.this);
        examTimeFinishPop.setOnExamTimeFinishClickListener(this);
        examExitPop.setOnDismissListener(onDismissListener);
        examExitPop.setOnExamExitClickListener(this);
        examUnFinishPop.setOnDismissListener(onDismissListener);
        examUnFinishPop.setOnExamUnFinishClickListener(this);
        examFinishPop.setOnExamFinishClickListener(this);
        examPausePop.setOnIsContinueClickListener(this);
        examPausePop.setOnDismissListener(onDismissListener);
    }

    /**
     * Keeps the new presenter in examBeginPresenter as well as returning it, so later code can
     * call it through that field.
     */
    @Override
    public ExamBeginPresenter getPresenter() {
        examBeginPresenter = new ExamBeginPresenter(this);
        return examBeginPresenter;
    }

    /**
     * Reads all launch extras, using -1 for the course ids and 0 for the record and paper ids when
     * they are missing. It then takes one of two start paths: course practice calls getCourseExam,
     * passing packCourseId only when it was supplied; anything else calls startExam with the
     * record id.
     */
    @Override
    protected void initData() {
        examRecordId = getIntent().getIntExtra("examRecordId", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        getIntent().getStringExtra(Constant.COURSE_NAME);
        courseId = getIntent().getIntExtra(Constant.COURSEID, -1);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID, -1);
        packCourseId = getIntent().getIntExtra(Constant.PACKCOURSE_ID, -1);
        isCourse = getIntent().getBooleanExtra("Course", false);
        message = new Message();
        questionsList = new ArrayList<>();
        answerList = new ArrayList<>();
        fragments = new ArrayList<>();
        if (isCourse) {
            examTitleName.setText("随堂练习");
            if (packCourseId != -1) {
                examBeginPresenter.getCourseExam(String.valueOf(courseId), String.valueOf(packCourseId), String.valueOf(catalogId));
            } else {
                examBeginPresenter.getCourseExam(String.valueOf(courseId), null, String.valueOf(catalogId));
            }
        } else {
            examBeginPresenter.startExam(examRecordId + "");
        }
    }

    private void changeSettingUI() {
        examSetting.setVisibility(View.GONE);
        examAnswerTime.setVisibility(View.GONE);
        examTrueAnswerTime.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the record's type and id, which every page request needs, then asks for page 1 of the
     * questions and for the answer card, without waiting for either reply. The title, the visible
     * clock labels and the timer mode are then set from the entity.
     */
    @Override
    public void showDataSuccess(ExamQusDetailsEntity datas) {
        type = datas.getEntity().getType();
        Id = datas.getEntity().getId();
        showLoadingView();
        examBeginPresenter.getExamQuestion(type, Id, currentPage);
        examBeginPresenter.getExamCard(Id);
        mode = datas.getEntity().getMode();
        examType = datas.getEntity().getType();
        // Types 1 and 4 switch to the countdown label and hide the settings button. Type 3 only
        // changes the title. Type 2 keeps the default layout, and onDismissListener does not
        // restart the clock for types 2 and 3.
        switch (examType) {
            case 1:
                changeSettingUI();
                examTitleName.setText(datas.getEntity().getName());
                break;
            case 3:
                examTitleName.setText("错题练习");
                break;
            case 4:
                changeSettingUI();
                examTitleName.setText(datas.getEntity().getName());
                break;
        }
        if (mode == 1) {
            answerTime = datas.getEntity().getAnswerTime();
            examTimeMillis = datas.getEntity().getExamTime() * 1000;
            // Time left equals the allowance in minutes minus time already spent. For example,
            // answerTime 30 and examTime 120 s give 30*60000 - 120000 = 1,680,000 ms, which is 28
            // minutes.
            answerTimeMillis = answerTime * 1000 * 60 - examTimeMillis;
            updateTrueExamTime();
        } else {
            updateExamTime();
        }
        questionCount = datas.getEntity().getQuestionCount();
        // recordId takes the same entity id as Id. Every save call and the report bundle use it.
        recordId = datas.getEntity().getId();
    }

    /**
     * Flattens the layered card data into one list: a header entry for each template name,
     * followed by one entry for each card, with its ordinal and its answered flag. For example,
     * two templates holding 3 and 2 cards give 7 entries. examCardPop exists only after this runs;
     * until then the settings and submit buttons show a toast and the card button does nothing.
     */
    @Override
    public void setExamCard(ExamCardEntity2 examCard) {
        ArrayList<ExamCardSection> list = new ArrayList<>();
        int size = examCard.getEntity().getLayeredCardDataList().size();
        for (int i = 0; i < size; i++) {
            list.add(new ExamCardSection(true, examCard.getEntity().getLayeredCardDataList().get(i).getTemplateName()));
            int size1 = examCard.getEntity().getLayeredCardDataList().get(i).getCardList().size();
            for (int j = 0; j < size1; j++) {
                list.add(new ExamCardSection(new ExamCardEntity(examCard.getEntity().getLayeredCardDataList().get(i).getCardList().get(j).getOrderlyIndex(), examCard.getEntity().getLayeredCardDataList().get(i).getCardList().get(j).isAnswer())));
            }
        }
        examCardPop = new ExamCardPop(ExamBeginAcitivity.this, list);
        examCardPop.setOnCardItemClickListener(ExamBeginAcitivity.this);
    }

    /**
     * Handles one page of questions. Each question adds an entry to questionsList, a fragment and
     * a restored AnswerBean, so all three lists stay aligned. index is a running 1-based count
     * across pages, so the fragments show position numbers that continue from page to page.
     */
    @Override
    public void setExamQuestion(ExamQuestionEntity examQuestionEntity) {
        for (int i = 0; i < examQuestionEntity.getEntity().getList().size(); i++) {
            questionsList.add(examQuestionEntity.getEntity().getList().get(i));
            index++;
            ExamQuestionEntity.EntityBean.ListBean listBean = examQuestionEntity.getEntity().getList().get(i);
            ExamQuestionEntity.EntityBean.ListBean.UserAnswerJsonBean userAnswerJson = examQuestionEntity.getEntity().getList().get(i).getUserAnswerJson();
            ExamContentFragment fragment = new ExamContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.EXAM_TOTAL_NUM, questionCount);
            bundle.putInt(Constant.EXAM_NOW_NUM, index);
            bundle.putSerializable(Constant.EXAM_DATA, listBean);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            //恢复已保存的作答
            AnswerBean answerBean = new AnswerBean();
            // Type 1 is a single question. Its typeValue selects which saved field is copied:
            // values 1 to 3 are option lists, 4 is blanks and 5 is the special answer. Any other
            // value leaves all three unset.
            if (userAnswerJson.getType() == 1) {
                answerBean.setType(1);
                answerBean.setTypeValue(userAnswerJson.getTypeValue());
                switch (userAnswerJson.getTypeValue()) {
                    case 1:
                    case 2:
                    case 3:
                        answerBean.setAnswerOptList(userAnswerJson.getAnswerOptList());
                        break;
                    case 4:
                        answerBean.setAnswerBlankList(userAnswerJson.getAnswerBlankList());
                        break;
                    case 5:
                        answerBean.setSpecialAnswer(userAnswerJson.getUserSpecialAnswer());
                        break;
                }
            } else {
                // Any other type is treated as a question with sub-questions. Each saved
                // sub-answer becomes a bean marked type 1 with a 1-based index, so the first
                // sub-answer gets index 1.
                answerBean.setType(2);
                List<AnswerBean.SubAnswerListBean> list = new ArrayList<>();
                int size = userAnswerJson.getSubAnswerList().size();
                for (int j = 0; j < size; j++) {
                    ExamQuestionEntity.EntityBean.ListBean.UserAnswerJsonBean.SubAnswerListBean subAnswer = userAnswerJson.getSubAnswerList().get(j);
                    AnswerBean.SubAnswerListBean bean = new AnswerBean.SubAnswerListBean();
                    bean.setTypeValue(subAnswer.getTypeValue());
                    bean.setIndex(j + 1);
                    bean.setType(1);
                    switch (subAnswer.getTypeValue()) {
                        case 1:
                        case 2:
                        case 3:
                            bean.setAnswerOptList(subAnswer.getAnswerOptList());
                            break;
                        case 4:
                            bean.setAnswerBlankList(subAnswer.getAnswerBlankList());
                            break;
                        case 5:
                            bean.setSpecialAnswer(subAnswer.getUserSpecialAnswer());
                            break;
                    }
                    list.add(bean);
                }
                answerBean.setSubAnswerList(list);
            }
            answerList.add(answerBean);
        }
        //还有下一页时继续请求,全部加载完后再显示
        if (currentPage < examQuestionEntity.getEntity().getPages()) {
            currentPage++;
            examBeginPresenter.getExamQuestion(type, Id, currentPage);
        } else {
            QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            examViewpager.setAdapter(adapter);
            showContentView();
        }
    }

    /**
     * Every button that ends or interrupts the exam removes the pending tick first, so the clock
     * stays still while a popup is open.
     */
    @OnClick({R.id.exam_answer_time, R.id.exam_back, R.id.exam_setting, R.id.exam_question_card, R.id.exam_put_question, R.id.exam_true_answer_time, R.id.exam_change_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_answer_time:
            case R.id.exam_true_answer_time:
                showPauseWindowPop();
                break;
            case R.id.exam_back:
                if (mode == 1) {
                    handler.removeMessages(Constant.UPDATE_TRUE_EXAM_TIME);
                } else if (mode == 2) {
                    handler.removeMessages(Constant.UPDATE_EXAM_TIME);
                }
                if (examExitPop != null) {
                    examExitPop.showPopupWindow();
                } else {
                    finish();
                }
                break;
            // The settings screen is opened for a result, with the current show-answer choice.
            // onActivityResult reads its reply.
            case R.id.exam_setting:
                if (examCardPop != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(Constant.EXAM_SHOW_ANSWER, isShowAnswer);
                    startActivityForResult(ExamSettingActivity.class, bundle, REQUESTCODE);
                } else {
                    showShortToast("数据请求失败,请稍后再试!");
                }
                break;
            case R.id.exam_put_question:
                if (examCardPop != null) {
                    if (mode == 1) {
                        handler.removeMessages(Constant.UPDATE_TRUE_EXAM_TIME);
                    } else if (mode == 2) {
                        handler.removeMessages(Constant.UPDATE_EXAM_TIME);
                    }
                    // The card popup reports whether any question is still unanswered. Its flags
                    // are kept current by the EventBus answer handlers through updateCard.
                    if (examCardPop.isExitUnFinishQuestion()) {
                        //显示未全部完成的窗口
                        examUnFinishPop.showPopupWindow();
                    } else {
                        //显示已全部完成的窗口
                        examFinishPop.showPopupWindow();
                    }
                } else {
                    showShortToast("数据请求失败,请稍后再试!");
                }
                break;
            case R.id.exam_question_card:
                if (examCardPop != null) {
                    examCardPop.showPopupWindow(view);
                }
                break;
            case R.id.exam_change_answer:
                // The pager position is used directly as an index into questionsList, because
                // fragments and questions were appended in the same order.
                int currentItem = examViewpager.getCurrentItem();
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.EXAM_QUESTION_ID_KEY, questionsList.get(currentItem).getQuestionId());
                startActivity(ErrorCorrectionActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the pause popup. When opening it, the clock is stopped. In mode 1 the popup shows
     * elapsed session time, not remaining time; in mode 2 it shows the count-up label's text. For
     * any other mode nothing is stopped and the text is not refreshed.
     */
    private void showPauseWindowPop() {
        if (examPausePop.isShowing()) {
            examPausePop.dismiss();
        } else {
            if (mode == 1) {
                handler.removeMessages(Constant.UPDATE_TRUE_EXAM_TIME);
                examPausePop.setPauseTime(TimeUtils.formateDuration(trueAnswerTime));
            } else if (mode == 2) {
                handler.removeMessages(Constant.UPDATE_EXAM_TIME);
                examPausePop.setPauseTime(examAnswerTime.getText().toString());
            }
            examPausePop.showPopupWindow();
        }
    }

    /**
     * Handles Back the same way as the on-screen back button. super is not called, so Activity's
     * own onKeyDown does not run for any key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mode == 1) {
                handler.removeMessages(Constant.UPDATE_TRUE_EXAM_TIME);
            } else if (mode == 2) {
                handler.removeMessages(Constant.UPDATE_EXAM_TIME);
            }
            if (examExitPop != null) {
                examExitPop.showPopupWindow();
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * Card numbers are 1-based and pager items are 0-based, so card 5 opens item 4. Passing false
     * jumps there without a scroll animation.
     */
    @Override
    public void onCardItemClick(int index) {
        examViewpager.setCurrentItem(index - 1, false);
    }

    /**
     * Continue restarts the clock. Quit saves progress as unfinished only when the card reports
     * unanswered questions, then closes. finish runs right after the save request is made, without
     * waiting for saveExamRecordSuccess.
     */
    @Override
    public void onIsContinueClick(boolean isContinue) {
        if (isContinue) {
            if (handler != null && mode == 1) {
                updateTrueExamTime();
            } else if (handler != null && mode == 2) {
                updateExamTime();
            }
        } else {
            if (examCardPop != null && examCardPop.isExitUnFinishQuestion()) {
                if (mode == 1) {
                    // Seconds sent to the server are session time plus earlier time. For example,
                    // trueAnswerTime 95000 and examTimeMillis 120000 give 95 + 120 = 215.
                    long answerSeconds = trueAnswerTime / 1000;
                    long examTime = answerSeconds + examTimeMillis / 1000;
                    if (!isCourse) {
                        examBeginPresenter.saveExamRecord(recordId + "", examTime + "", Constant.EXAM_UN_FINISH);
                    } else {
                        examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
                    }
                } else {
                    long answerSeconds = startTime / 1000;
                    long examTime = answerSeconds + examTimeMillis / 1000;
                    if (!isCourse) {
                        examBeginPresenter.saveExamRecord(recordId + "", examTime + "", Constant.EXAM_UN_FINISH);
                    } else {
                        examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
                    }
                }
                finish();
            }else{
                finish();
            }
        }
    }

    /**
     * A status of 1 only closes the screen. Any other status opens a result screen with the record
     * id and exam type. Marking 1 goes to backstage review without that bundle; otherwise marked 1
     * goes to self evaluation, and anything else goes to the exercise report.
     */
    @Override
    public void saveExamRecordSuccess(PublicEntity publicEntity) {
        if (publicEntity.getEntity().getStatus() == 1) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
            bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
            if (publicEntity.getEntity().getMarking() == 1) {
                startActivity(BackstageReviewActivity.class);
            } else {
                if (publicEntity.getEntity().getMarked() == 1) {
                    startActivity(SelfEvaluationActivity.class, bundle);
                } else {
                    startActivity(ExamExerciseReportActivity.class, bundle);
                }
            }
        }
    }

    /**
     * isAdopt chooses between the pass popup and the fail popup. Both show the target score rate
     * and the user's score rate, and closing either one finishes this activity.
     */
    @Override
    public void saveCourseExam(ExamForCourseEntity publicEntity) {
        if (publicEntity.isAdopt()) {
            CourseExamSuccessPop courseExamSuccessPop = new CourseExamSuccessPop(this);
            courseExamSuccessPop.setOnExamExitClickListener(new CourseExamSuccessPop.OnExamExitClickListener() {
                @Override
                public void onExamExitClick() {
                    finish();
                }
            });
            courseExamSuccessPop.setInfo("设定得分率：" + publicEntity.getScorePercent() + "%，你的得分率：" + publicEntity.getUserPercent() + "%");
            courseExamSuccessPop.showPopupWindow();
        } else {
            CourseExamPop courseExamPop = new CourseExamPop(this);
            courseExamPop.setOnExamExitClickListener(new CourseExamPop.OnExamExitClickListener() {
                @Override
                public void onExamExitClick() {
                    finish();
                }
            });
            courseExamPop.setInfo("设定得分率：" + publicEntity.getScorePercent() + "%，你的得分率：" + publicEntity.getUserPercent() + "%");
            courseExamPop.showPopupWindow();
        }
    }

    /**
     * Keeps the server message so onExamErrorClick can decide where to go. Both branches set the
     * same title, whether or not the entity is null.
     */
    @Override
    public void showExamErrorData(ExamQusDetailsEntity questionContentEntity) {
        examErrorMessage = questionContentEntity.getMessage();
        if (questionContentEntity.getEntity() == null) {
            examErrorPop.setErrorTitle(examErrorMessage);
        } else {
            examErrorPop.setErrorTitle(examErrorMessage);
        }
        examErrorPop.showPopupWindow();
    }

    /**
     * Submits with status EXAM_FINISH. The elapsed seconds come from trueAnswerTime in mode 1 or
     * startTime otherwise, plus earlier time. Dismissing the popup then runs onDismissListener,
     * which restarts the clock for exam types other than 2 and 3.
     */
    @Override
    public void onExamFinishClick() {
        if (mode == 1) {
            long answerSeconds = trueAnswerTime / 1000;
            long examTime = answerSeconds + examTimeMillis / 1000;
            if (!isCourse) {
                examBeginPresenter.saveExamRecord(recordId + "", examTime + "", Constant.EXAM_FINISH);
            } else {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            }
        } else {
            long answerSeconds = startTime / 1000;
            long examTime = answerSeconds + examTimeMillis / 1000;
            if (!isCourse) {
                examBeginPresenter.saveExamRecord(recordId + "", examTime + "", Constant.EXAM_FINISH);
            } else {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            }
        }
        examFinishPop.dismiss();
    }

    /**
     * Follows the same save path and sends the same EXAM_FINISH status as onExamFinishClick; only
     * the popup that is dismissed differs.
     */
    @Override
    public void onExamUnFinishClick() {
        if (mode == 1) {
            long answerSeconds = trueAnswerTime / 1000;
            long examTime = answerSeconds + examTimeMillis / 1000;
            if (!isCourse) {
                examBeginPresenter.saveExamRecord(recordId + "", examTime + "", Constant.EXAM_FINISH);
            } else {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            }
        } else {
            long answerSeconds = startTime / 1000;
            long examTime = answerSeconds + examTimeMillis / 1000;
            if (!isCourse) {
                examBeginPresenter.saveExamRecord(recordId + "", examTime + "", Constant.EXAM_FINISH);
            } else {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            }
        }
        examUnFinishPop.dismiss();
    }

    /**
     * Resumes the clock after one second, without an immediate tick, so the display only refreshes
     * when that delayed message arrives.
     */
    @Override
    public void onExamContinueClick() {
        if (mode == 1) {
            handler.sendEmptyMessageDelayed(Constant.UPDATE_TRUE_EXAM_TIME, 1000);
        } else {
            handler.sendEmptyMessageDelayed(Constant.UPDATE_EXAM_TIME, 1000);
        }
    }

    @Override
    public void onExamDoneContinueClick() {
        if (mode == 1) {
            handler.sendEmptyMessageDelayed(Constant.UPDATE_TRUE_EXAM_TIME, 1000);
        } else {
            handler.sendEmptyMessageDelayed(Constant.UPDATE_EXAM_TIME, 1000);
        }
    }

    @Override
    public void onExamExitContinueClick() {
        if (mode == 1) {
            handler.sendEmptyMessageDelayed(Constant.UPDATE_TRUE_EXAM_TIME, 1000);
        } else {
            handler.sendEmptyMessageDelayed(Constant.UPDATE_EXAM_TIME, 1000);
        }
    }

    /**
     * Leaving from the exit popup saves the record as EXAM_UN_FINISH, using the same time formula
     * as the finish paths.
     */
    @Override
    public void onExamExitClick() {
        if (mode == 1) {
            long answerSeconds = trueAnswerTime / 1000;
            long examTime = answerSeconds + examTimeMillis / 1000;
            if (!isCourse) {
                examBeginPresenter.saveExamRecord(recordId + "", examTime + "", Constant.EXAM_UN_FINISH);
            } else {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            }
        } else {
            long answerSeconds = startTime / 1000;
            long examTime = answerSeconds + examTimeMillis / 1000;
            if (!isCourse) {
                examBeginPresenter.saveExamRecord(recordId + "", examTime + "", Constant.EXAM_UN_FINISH);
            } else {
                examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
            }
        }
        examExitPop.dismiss();
    }

    /**
     * When time runs out, the full allowance is reported instead of the measured time. For
     * example, answerTime 30 sends 1800 seconds.
     */
    @Override
    public void onExamTimeFinishClick() {
        if (isCourse) {
            examBeginPresenter.saveCourseExam(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(recordId));
        } else {
            examBeginPresenter.saveExamRecord(recordId + "", answerTime * 60 + "", Constant.EXAM_FINISH);
        }
    }

    /**
     * Shows the remaining time before taking off one second. With 3000 ms left, it shows 3 s, then
     * 2 s, then 1 s. After that third tick the value reaches 0, and the tick that was just posted
     * is removed before the time-finish popup shows.
     */
    private void updateTrueExamTime() {
        Log.i("wtf", "考试倒计时：" + TimeUtils.formateDuration(answerTimeMillis));
        examAnswerTime.setText(TimeUtils.formateDuration(answerTimeMillis));
        if (examTrueAnswerTime.getVisibility() == View.VISIBLE) {
            examTrueAnswerTime.setText(TimeUtils.formateDuration(answerTimeMillis));
        }
        answerTimeMillis -= 1000;
        trueAnswerTime += 1000;
        // The next tick is posted before the zero check, so that removeMessages call can cancel
        // it.
        handler.sendEmptyMessageDelayed(Constant.UPDATE_TRUE_EXAM_TIME, 1000);
//        考试结束时间
        if (answerTimeMillis <= 0) {
            handler.removeMessages(Constant.UPDATE_TRUE_EXAM_TIME);
            examTimeFinishPop.showPopupWindow();
        }
    }

    /**
     * Count-up clock. It shows startTime and then adds one second, so the first display reads
     * zero.
     */
    private void updateExamTime() {
//        长期计时,无结束时间,顺向计时
        examAnswerTime.setText(TimeUtils.formateDuration(startTime));
        startTime += 1000;
        handler.sendEmptyMessageDelayed(Constant.UPDATE_EXAM_TIME, 1000);
    }

    /**
     * A course-exam failure shows the message and closes the screen. A general data error only
     * shows the message.
     */
    @Override
    public void setCourseExamError(String error) {
        showShortToast(error);
        finish();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }

    /**
     * Shared by the pause, finish, unfinished and exit popups. It restarts the clock for the
     * current mode on every dismiss, except for exam types 2 and 3.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (examType != 2 && examType != 3) {
                if (mode == 1) {
                    updateTrueExamTime();
                } else {
                    updateExamTime();
                }
            }
        }
    };
    /**
     * Running 1-based count of fragments created. setExamQuestion passes it to each fragment as
     * its question number.
     */
    int index = 0;

    /**
     * Receives a single-question answer from a fragment. position indexes questionsList, fragments
     * and answerList, and position + 1 is the card number. The bean is changed in place,
     * serialized with Gson, URL-encoded and saved at once for that question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNormalAnswer(ExamNormalAnswerMessage message) {
        int position = message.position;
        int type = questionsList.get(position).getExamQuestion().getTemplateContent().getType();
        String answer = message.answer;
        // Template types 1 and 3 move to the next page after 100 ms, except on the last page. The
        // posted action uses a new Handler, not the clock handler, so stopping the clock does not
        // cancel it.
        if (type == 1 || type == 3) {
            if (position < fragments.size() - 1) {
                new Handler().postDelayed(() -> examViewpager.setCurrentItem(position + 1), 100);
            }
        }
        // A question counts as answered when the text is non-empty or the multi list has entries.
        // multi is read only when the text is empty, so it must be non-null then.
        if (!TextUtils.isEmpty(answer) || message.multi.size() > 0) {
            examCardPop.updateCard(position + 1, true);
        } else {
            examCardPop.updateCard(position + 1, false);
        }

        AnswerBean answerBean = answerList.get(position);
        answerBean.setType(1);
        switch (type) {
            case 1:
            case 3:
                List<String> strings1 = new ArrayList<>();
                strings1.add(answer);
                answerBean.setAnswerOptList(strings1);
                break;
            case 2:
                answerBean.setAnswerOptList(message.multi);
                break;
            case 4:
                answerBean.setAnswerBlankList(message.multi);
                break;
            case 5:
                answerBean.setSpecialAnswer(answer);
                break;
            // Type 6 first clears the sub-answer list and sets typeValue to 6. message.type 1 to 5
            // then replaces typeValue and fills the matching field, while any other value leaves
            // typeValue at 6.
            case 6:
                answerBean.setTypeValue(6);
                answerBean.setSubAnswerList(null);
                switch (message.type) {
                    case 1:
                        answerBean.setTypeValue(1);
                        List<String> strings = new ArrayList<>();
                        strings.add(answer);
                        answerBean.setAnswerOptList(strings);
                        break;
                    case 2:
                        answerBean.setTypeValue(2);
                        answerBean.setAnswerOptList(message.multi);
                        break;
                    case 3:
                        answerBean.setTypeValue(3);
                        List<String> strings2 = new ArrayList<>();
                        strings2.add(answer);
                        answerBean.setAnswerOptList(strings2);
                        break;
                    case 4:
                        answerBean.setTypeValue(4);
                        answerBean.setAnswerBlankList(message.multi);
                        break;
                    case 5:
                        answerBean.setTypeValue(5);
                        answerBean.setAnswerBlankList(null);
                        answerBean.setAnswerOptList(null);
                        answerBean.setSpecialAnswer(answer);
                        break;
                }
                break;
        }
        Gson gson = new Gson();
        String answerJson = gson.toJson(answerBean);
        try {
            // utf-8 is a charset every Java platform must support, so the catch branch is not
            // expected to run.
            String urlCoder = URLEncoder.encode(answerJson, "utf-8");
            Log.i("wtf", "无子题answerJson:" + answerJson);
            mPresenter.saveQuestionRecord(String.valueOf(message.examRecordId), String.valueOf(message.questionId), urlCoder);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.i("wtf", "转UTF-8失败" + answerJson);
        }

    }

    /**
     * Receives one sub-question's answer. The bean's sub-answer list is replaced by a list holding
     * only this sub-question, at message.index, and that bean is sent for the parent question.
     * Card marking uses the same empty test as getNormalAnswer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubAnswer(ExamSubAnswerMessage message) {
        int position = message.position;
        questionsList.get(position).getExamQuestion().getId();
        int type = questionsList.get(position).getExamQuestion().getTemplateContent().getType();
        if (TextUtils.isEmpty(message.answer) && message.multi.size() <= 0) {
            examCardPop.updateCard(position + 1, false);
        } else {
            examCardPop.updateCard(position + 1, true);
        }
        AnswerBean answerBean = answerList.get(position);
        answerBean.setType(2);
        // The outer typeValue is the parent template type. The sub-entry's typeValue comes from
        // message.type and selects which field is filled.
        answerBean.setTypeValue(type);
        List<AnswerBean.SubAnswerListBean> list = new ArrayList<>();
        AnswerBean.SubAnswerListBean bean = new AnswerBean.SubAnswerListBean();
        bean.setIndex(message.index);
        bean.setType(1);
        bean.setTypeValue(message.type);
        switch (message.type) {
            case 1:
            case 3:
                List<String> strings = new ArrayList<>();
                strings.add(message.answer);
                bean.setAnswerOptList(strings);
                break;
            case 2:
                bean.setAnswerOptList(message.multi);
                break;
            case 4:
                bean.setAnswerBlankList(message.multi);
                break;
            case 5:
                bean.setSpecialAnswer(message.answer);
                break;
        }
        list.add(bean);
        answerBean.setSubAnswerList(list);
        //将答案回传后台
        Gson gson = new Gson();
        String answerJson = gson.toJson(answerBean);
        try {
            String urlCoder = URLEncoder.encode(answerJson, "utf-8");
            Log.i("wtf", "有子题answerJson:" + answerJson);
            mPresenter.saveQuestionRecord(String.valueOf(message.examRecordId), String.valueOf(message.questionId), urlCoder);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.i("wtf", "转UTF-8失败" + answerJson);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_begin;
    }

    @Override
    public void setAdapter() {

    }

    /**
     * Unregisters from EventBus and clears every pending tick of both kinds, whatever the mode,
     * through removeCallbacksAndMessages(null). It also resets startTime and releases RichText
     * resources held for this activity.
     */
    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        startTime = 0;
        if (mode == 1) {
            handler.removeMessages(Constant.UPDATE_TRUE_EXAM_TIME);
        } else if (mode == 2) {
            handler.removeMessages(Constant.UPDATE_EXAM_TIME);
        }
        handler.removeCallbacksAndMessages(null);
        RichText.clear(this);
        RichText.recycle();
    }

    /**
     * Restarts the clock when the user comes back from another screen, such as settings or error
     * correction; onPause stopped it. Modes other than 1 and 2 do nothing here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (handler != null && mode == 1) {
            updateTrueExamTime();
        } else if (handler != null && mode == 2) {
            updateExamTime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null && mode == 1) {
            handler.removeMessages(Constant.UPDATE_TRUE_EXAM_TIME);
        } else if (handler != null && mode == 2) {
            handler.removeMessages(Constant.UPDATE_EXAM_TIME);
        }
    }

    /**
     * Only result code 802 for the settings request is handled, and data is read only in that
     * case. showAnswer runs only when the choice actually changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 802) {
            if (requestCode == REQUESTCODE) {
                boolean showAnswer = data.getBooleanExtra(Constant.EXAM_SHOW_ANSWER, false);
                if (showAnswer != isShowAnswer) {
                    isShowAnswer = showAnswer;
                    showAnswer(isShowAnswer);
                }
            }
        }
    }

    /**
     * Also shows the error-correction button only while answers are visible. Every fragment can be
     * cast because setExamQuestion adds only ExamContentFragment instances.
     */
    private void showAnswer(boolean showAnswer) {
        if (showAnswer) {
            examChangeAnswer.setVisibility(View.VISIBLE);
            // Every loaded fragment is updated directly, and the same choice is also posted over
            // EventBus as message what SEND_ISSHOWANSWER.
            for (Fragment fragment : fragments) {
                ExamContentFragment fragment1 = (ExamContentFragment) fragment;
                fragment1.setShowAnswer(showAnswer);
            }
            message.what = Constant.SEND_ISSHOWANSWER;
            message.obj = showAnswer;
            EventBus.getDefault().post(message);
        } else {
            examChangeAnswer.setVisibility(View.GONE);
            for (Fragment fragment : fragments) {
                ExamContentFragment fragment1 = (ExamContentFragment) fragment;
                fragment1.setShowAnswer(showAnswer);
            }
            message.what = Constant.SEND_ISSHOWANSWER;
            message.obj = showAnswer;
            EventBus.getDefault().post(message);
        }
    }

    /**
     * Opens the order screen for this exam paper, using the paper id from the launch intent.
     */
    private void gotoBuy() {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXAM_TRUE_ID, paperId);
        bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_EXAM);
        startActivity(SubmitOrderActivity.class, bundle);
    }

    /**
     * examErrorMessage is set in showExamErrorData just before this popup appears. Both purchase
     * messages open the order screen, the login message opens login, and every outcome closes this
     * activity.
     */
    @Override
    public void onExamErrorClick() {
        if (examErrorMessage.equals(Constant.EXAM_NO_BUY)) {
            gotoBuy();
            finish();
        } else if (examErrorMessage.equals(Constant.EXAM_BUY_AGAIN)) {
            gotoBuy();
            finish();
        } else if (examErrorMessage.equals(Constant.EXAM_NO_LOGIN)) {
            startActivity(LoginActivity.class, bundleHere);
            finish();
        } else {
            finish();
        }
    }
}
