/*
 * Drives the question-bank screens under Robolectric against a local backend, then checks both
 * what each screen shows and which requests it sent. Each test stores a user with login(), opens a
 * screen with open(), taps its views, lets screen time pass with Screens.run, and then reads the
 * request log through sent(), the next started activity through started() and the latest pop
 * through popup(). The backend's request log is shared by all tests, so it is cleared before each
 * one. Per-path answers set with Backend.answer are cleared with null afterwards. Where one screen
 * leads to another, the extras of the recorded intent open the next screen.
 */
package com.talrivel.dasheng;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.CourseExamReportActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.MainActivity;
import com.talrivel.dasheng.activity.OpenMemberActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.exam.acticity.BackstageReviewActivity;
import com.talrivel.dasheng.exam.acticity.ErrorCorrectionActivity;
import com.talrivel.dasheng.exam.acticity.ExamAnalysisActivity;
import com.talrivel.dasheng.exam.acticity.ExamBeginAcitivity;
import com.talrivel.dasheng.exam.acticity.ExamErrorTestActivity;
import com.talrivel.dasheng.exam.acticity.ExamExerciseReportActivity;
import com.talrivel.dasheng.exam.acticity.ExamFreeTestPaperActivity;
import com.talrivel.dasheng.exam.acticity.ExamFreeTestPaperNextActivity;
import com.talrivel.dasheng.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.dasheng.exam.acticity.ExamPracticeActivity;
import com.talrivel.dasheng.exam.acticity.ExamRealTopicTestActivity;
import com.talrivel.dasheng.exam.acticity.ExamSettingActivity;
import com.talrivel.dasheng.exam.acticity.ExamSubjectActivity;
import com.talrivel.dasheng.exam.acticity.ExamSubjectNewAct;
import com.talrivel.dasheng.exam.acticity.SelfEvaluationActivity;
import com.talrivel.dasheng.exam.fragment.ExamMainFragment;
import com.talrivel.dasheng.main.ExamMyCollecAct;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.NoDoubleClickUtils;
import com.talrivel.dasheng.util.PreferencesUtils;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question bank, from its home tab to answering, reports and history. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    static {
        // Starts the local backend once, when the class loads, so it is already running before
        // Robolectric opens the first screen; every test shares it and its request log.
        Backend.start();
    }

    @Before
    public void clearRequests() throws Exception {
        // Empties the log that sent() and the request counts read, so a test can only match
        // requests that its own steps made, never ones left over from a test that ran before.
        Backend.requests().clear();
        // ButterKnife's click guard is one static flag that a posted runnable turns back on; a test
        // that closes its screen right after a click would leave it off for the next one.
        java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The flag is a private static field, so it is opened by reflection and set with a null
        // target; setting it to true before each test lets the first click of that test reach its
        // handler.
        armed.setAccessible(true);
        armed.setBoolean(null, true);
    }

    @After
    public void reset() {
        // Sticky events outlive the activities that posted them; removing them after each test
        // keeps an event posted by one test from being delivered to the screens the next test
        // registers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // Main, tab 2 → the exam home shows the user's statistics; practice first needs a subject from
    // the picker, whose answer names the major and opens the entries.
    @Test
    public void examHomeShowsStatisticsAndPickedMajor() {
        // Stores user id 1, which then shows up as userId=1 in the home's statistics request and
        // lets the gated entries open instead of sending the user to login.
        login();
        try (ActivityController<MainActivity> c = open(MainActivity.class, null)) {
            Activity a = c.get();
            // The third tab container switches Main to the exam home; the 1.5 s that follow let
            // its statistics request return before the figures 36, 57.1 and 12 are looked for as
            // separate texts.
            a.findViewById(R.id.main_three_lin).performClick();
            Screens.run(1500);
            List<String> shown = texts(a);
            assertTrue(shown.toString(), shown.contains("科目/专业") && shown.contains("36") && shown.contains("57.1") && shown.contains("12"));
            assertTrue(sent("api/exam/examIndexUserData").contains("userId=1"));
            a.findViewById(R.id.test_sites).performClick();
            // With no subject picked yet, the practice entry does not open practice; it shows this
            // toast and opens the subject picker instead.
            assertEquals("需选择科目后进行考点练习", ShadowToast.getTextOfLatestToast());
            Intent picker = started(a, ExamSubjectNewAct.class);
            // Feeds the picker's result straight back to the home, as the picker does when it
            // finishes: the parent id as an int and the comma-joined subject ids as a string.
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra("parentId", 29939).putExtra("lastSubjectId", "29939,30001,30011"));
            Screens.run(1500);
            assertTrue(texts(a).contains("考研/公共课"));
            a.findViewById(R.id.test_sites).performClick();
            // Once a subject is known, the same entry opens practice and passes the picker's
            // lastSubjectId on unchanged as the subjectId extra.
            assertEquals("29939,30001,30011", started(a, ExamPracticeActivity.class).getStringExtra("subjectId"));
            Screens.run(100);
            // The history entry opens ExamMyHistoryActivity; only the class of the started intent
            // is checked, not its extras.
            a.findViewById(R.id.anchorage).performClick();
            started(a, ExamMyHistoryActivity.class);
        }
    }

    // Exam home → to_subject_major → ExamSubjectNewAct; picking a subject saves it and hands it back to the home.
    @Test
    public void chooseSubjectSavesItAndReturnsIt() {
        login();
        PreferencesUtils.putInt(app(), Constant.PARENTID, 29939); // stored by the home tab (GeneralFragment)
        try (ActivityController<ExamSubjectNewAct> c = open(ExamSubjectNewAct.class, null)) {
            Activity a = c.get();
            // The picker's first request must carry the parent id 29939 stored above, so the list
            // it shows belongs to that major.
            assertTrue(sent("api/subject/findSubjectListForExam").contains("subjectId=29939"));
            List<String> shown = texts(a);
            assertTrue(shown.toString(), shown.contains("选择专业") && shown.contains("公共课") && shown.contains("英语一"));
            // row() finds the row through the subject's name; the row's go button saves the choice
            // and hands it back.
            row(a, "思想政治理论").findViewById(R.id.sites_goto_exam_child).performClick();
            Screens.run(1000);
            // The saved ids are the same comma-joined string that is returned as lastSubjectId
            // below, so the server's saved selection and the home's copy agree.
            assertTrue(sent("api/exam/saveExamSelectSubject").contains("subjectIds=29939,30001,30011"));
            // The picker closes itself with RESULT_OK; its result intent carries the parent id as
            // an int and the subject ids as a string, the same two extras that
            // examHomeShowsStatisticsAndPickedMajor feeds back.
            assertTrue(a.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertEquals(29939, shadowOf(a).getResultIntent().getIntExtra("parentId", 0));
            assertEquals("29939,30001,30011", shadowOf(a).getResultIntent().getStringExtra("lastSubjectId"));
        }
    }

    // Exam home → test_sites → ExamPracticeActivity lists the knowledge points; one starts a practice.
    @Test
    public void practiseByKnowledgePoint() {
        login();
        try (ActivityController<ExamPracticeActivity> c = open(ExamPracticeActivity.class, subjects())) {
            Activity a = c.get();
            List<String> shown = texts(a);
            assertTrue(shown.toString(), shown.contains("马克思主义基本原理") && shown.contains("辩证法"));
            // Tapping a knowledge point's go button creates a practice record for it; the request
            // names the point 7012 and repeats the subject ids from the extras.
            row(a, "辩证法").findViewById(R.id.sites_goto_exam_child).performClick();
            Screens.run(1000);
            String body = sent("api/exam/lore/pointExam");
            assertTrue(body, body.contains("pointId=7012") && body.contains("subjectIds=29939,30001,30011"));
            // The record id 501 returned by pointExam is the one the exam screen is opened with,
            // under the plain examRecordId key.
            assertEquals(501, started(a, ExamBeginAcitivity.class).getIntExtra("examRecordId", 0));
        }
    }

    // Exam home → wrong_test → ExamErrorTestActivity; each mode starts a wrong-answer practice.
    @Test
    public void practiseWrongAnswers() {
        login();
        try (ActivityController<ExamErrorTestActivity> c = open(ExamErrorTestActivity.class, subjects())) {
            Activity a = c.get();
            // error_random is one of the wrong-answer modes; it must send mode=2 together with the
            // subject ids, and the exam opens with the created record 502.
            a.findViewById(R.id.error_random).performClick();
            Screens.run(1000);
            String body = sent("api/error/exam/createExamErrorRecord");
            assertTrue(body, body.contains("mode=2") && body.contains("subjectIds=29939,30001,30011"));
            assertEquals(502, started(a, ExamBeginAcitivity.class).getIntExtra("examRecordId", 0));
        }
    }

    // Exam home → free_group → ExamRealTopicTestActivity lists the past papers in the chosen order; a paper starts,
    // a paid one goes to the order page, a free one is joined by a free order, membership is offered.
    @Test
    public void browsePastPapersStartAndJoin() {
        login();
        try (ActivityController<ExamRealTopicTestActivity> c = open(ExamRealTopicTestActivity.class, subjects())) {
            Activity a = c.get();
            // The list request is sent while the screen opens, with the subject ids from the
            // extras; the paid paper's sign-up button and the free paper's free sign-up must both
            // show.
            assertTrue(sent("api/exam/bank/examList").contains("subjectIds=29939,30001,30011"));
            List<String> shown = texts(a);
            assertTrue(shown.toString(), shown.contains("2023年考研思想政治理论真题") && shown.contains("立即报名") && shown.contains("免费报名"));
            Screens.run(600);
            Screens.withText(popup(), "我知道了").performClick(); // the hint of the first visit
            // The sort pop's price-ascending entry is sent as order=4 in the next list request,
            // and its label replaces the sort header's text while the list still shows the same
            // paper.
            a.findViewById(R.id.real_sort_layout).performClick();
            Screens.withText(popup(), "价格从低到高").performClick();
            Screens.run(1000);
            assertTrue(sent("api/exam/bank/examList").contains("order=4"));
            assertTrue(texts(a).contains("价格从低到高") && texts(a).contains("2023年考研思想政治理论真题"));
            // exam_now_in asks the server to enter paper 601 and opens the exam with the returned
            // record 503, passed as examRecordId.
            row(a, "2023年考研思想政治理论真题").findViewById(R.id.exam_now_in).performClick();
            Screens.run(1000);
            assertTrue(sent("api/exam/bank/goToExam").contains("examId=601"));
            assertEquals(503, started(a, ExamBeginAcitivity.class).getIntExtra("examRecordId", 0));
            // On the same paid paper, buy_now opens the order page; the intent carries the paper
            // id 601 under EXAM_TRUE_ID and ORDER_EXAM as the order type.
            row(a, "2023年考研思想政治理论真题").findViewById(R.id.buy_now).performClick();
            Intent order = started(a, SubmitOrderActivity.class);
            assertEquals(601, order.getIntExtra(Constant.EXAM_TRUE_ID, 0));
            assertEquals(Constant.ORDER_EXAM, order.getStringExtra(Constant.ORDER_TYPE_KEY));
            // On the free paper, the same button places a free order instead of opening a page;
            // shopData pairs the paper id 602 with EXAM and 1, and a success toast follows.
            row(a, "2022年考研思想政治理论真题").findViewById(R.id.buy_now).performClick();
            Screens.run(1000);
            assertTrue(sent("api/order/genFreeOrder").contains("shopData=602-EXAM-1"));
            assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
            // The membership button opens OpenMemberActivity; only the class of the started intent
            // is checked.
            row(a, "2022年考研思想政治理论真题").findViewById(R.id.open_member).performClick();
            started(a, OpenMemberActivity.class);
        }
    }

    // Past papers: the classification header waits for its categories, a failed next page is asked
    // for again, and a new order starts again from page 1.
    @Test
    public void pastPapersFailedPageAndNewOrder() {
        login();
        // This answer is set only while the screen opens, so only its first category load receives
        // it; it is cleared right after so any later category load gets the usual answer.
        Backend.answer("api/subject/findSubjectListForMore", "");
        try (ActivityController<ExamRealTopicTestActivity> c = open(ExamRealTopicTestActivity.class, subjects())) {
            Backend.answer("api/subject/findSubjectListForMore", null);
            Activity a = c.get();
            Screens.run(600);
            Screens.withText(popup(), "我知道了").performClick();
            // The classification header is opened after that first load; the test then goes on to
            // the list, so this step only has to run through without an error.
            a.findViewById(R.id.real_classification_layout).performClick();
            // Page 1 came with the screen, so this drag asks for page 2, and that request gets the
            // overriding answer.
            Backend.answer("api/exam/bank/examList", "");
            swipeUp(a.findViewById(R.id.exam_list_refresh));
            assertTrue(sent("api/exam/bank/examList").contains("currentPage=2"));
            Backend.answer("api/exam/bank/examList", null);
            // Counts the list requests made so far; one more drag must add exactly one, e.g. 3
            // before and 4 after, and must ask for page 2 again, so the page number did not move
            // past the failed page.
            long asked = Backend.requests().stream().filter(r -> r.startsWith("/api/exam/bank/examList")).count();
            swipeUp(a.findViewById(R.id.exam_list_refresh));
            assertEquals(asked + 1, Backend.requests().stream().filter(r -> r.startsWith("/api/exam/bank/examList")).count());
            assertTrue(sent("api/exam/bank/examList").contains("currentPage=2"));
            // Choosing an order resets paging, so the list reload it triggers asks for
            // currentPage=1 rather than going on from page 2.
            a.findViewById(R.id.real_sort_layout).performClick();
            Screens.withText(popup(), "价格从低到高").performClick();
            Screens.run(1000);
            assertTrue(sent("api/exam/bank/examList").contains("currentPage=1"));
            // the last page of one order ends the list; the next order still loads its second page
            Backend.answer("api/exam/bank/examList", "{\"success\":true,\"entity\":{\"list\":[]}}");
            // This drag gets the empty list, which ends the list for the current order.
            swipeUp(a.findViewById(R.id.exam_list_refresh));
            Backend.answer("api/exam/bank/examList", null);
            // Choosing the order again must clear that end; without this, the drag below would
            // send no request, and the count check would be off by one.
            a.findViewById(R.id.real_sort_layout).performClick();
            Screens.withText(popup(), "价格从低到高").performClick();
            Screens.run(1000);
            asked = Backend.requests().stream().filter(r -> r.startsWith("/api/exam/bank/examList")).count();
            swipeUp(a.findViewById(R.id.exam_list_refresh));
            assertEquals(asked + 1, Backend.requests().stream().filter(r -> r.startsWith("/api/exam/bank/examList")).count());
        }
    }

    // Exam home → real_test → ExamFreeTestPaperActivity; a custom paper goes on to
    // ExamFreeTestPaperNextActivity, where the counts per question type start the exam.
    @Test
    public void buildCustomPaper() {
        login();
        Intent next;
        try (ActivityController<ExamFreeTestPaperActivity> c = open(ExamFreeTestPaperActivity.class, custom(""))) {
            Activity a = c.get();
            assertTrue(texts(a).toString(), texts(a).contains("公共课") && texts(a).contains("思想政治理论"));
            ((EditText) a.findViewById(R.id.free_exam_name)).setText("政治冲刺自测卷");
            ((EditText) a.findViewById(R.id.free_exam_time)).setText("90");
            // question_custom_ll switches the paper to per-type question counts, after which the
            // next-step button shows.
            a.findViewById(R.id.question_custom_ll).performClick();
            Screens.run(100);
            assertTrue(texts(a).contains("下一步"));
            a.findViewById(R.id.freedom_next_step).performClick();
            // Keeps the intent so that its extras, with the name and time typed here, can open the
            // second step after this screen is closed.
            next = started(a, ExamFreeTestPaperNextActivity.class);
        }
        try (ActivityController<ExamFreeTestPaperNextActivity> c = open(ExamFreeTestPaperNextActivity.class, next.getExtras())) {
            Activity a = c.get();
            assertTrue(texts(a).toString(), texts(a).contains("单选题") && texts(a).contains("问答题"));
            // row() gives the label's parent; the seek bar sits one level higher, in the view that
            // holds both the label's container and the bar.
            SeekBar single = ((View) row(a, "单选题").getParent()).findViewById(R.id.exam_totalNum_seek);
            // Progress 5 on the single-choice bar becomes that type's count; the essay type is
            // left alone and so is not listed in the type array sent below.
            single.setProgress(5);
            a.findViewById(R.id.freedom_begin_exam).performClick();
            Screens.run(1000);
            String custom = sent("api/custom/exam/createCustomExamRecord");
            // The request body is JSON: the name and the time of 90 come from the first step,
            // subject must be 30001,30011, and type 1 carries number 5 as the only entry.
            assertTrue(custom, custom.contains("\"examName\":\"政治冲刺自测卷\"") && custom.contains("\"answerTime\":\"90\"")
                    && custom.contains("\"subject\":\"30001,30011\"") && custom.contains("\"type\":[{\"type\":\"1\",\"number\":\"5\"}]"));
            assertEquals(504, started(a, ExamBeginAcitivity.class).getIntExtra("examRecordId", 0));
        }
    }

    // A practice opens ExamBeginAcitivity: questions page by page, answers saved as they are
    // given, the timer with its pause, the answer card, and submitting to the report.
    @Test
    public void answerWithCardPauseTimerAndSubmit() {
        login();
        try (ActivityController<ExamBeginAcitivity> c = open(ExamBeginAcitivity.class, exam(501))) {
            Activity a = c.get();
            // Opening the exam with record 501 starts it on the server first; the first page must
            // show the single-choice heading and the first question's trunk.
            assertTrue(sent("api/exam/record/startExamination").contains("examRecordId=501"));
            List<String> shown = texts(a);
            assertTrue(shown.toString(), shown.contains("单选题") && shown.contains("马克思主义哲学的直接理论来源是（ ）"));
            // Choosing an option saves it at once, and the screen then moves to the next question,
            // whose trunk must show.
            Screens.withText(a.getWindow().getDecorView(), "A. 德国古典哲学").performClick();
            Screens.run(500);
            String saved = sent("api/exam/record/saveQuestionRecord");
            // The answer list is a JSON array inside a form field, so it is checked on the decoded
            // text.
            assertTrue(saved, saved.contains("questionRecordId=9001") && decode(saved).contains("\"answerOptList\":[\"A\"]"));
            assertTrue(texts(a).contains("物质的唯一特性是客观实在性。"));
            TextView timer = a.findViewById(R.id.exam_answer_time);
            // The elapsed label is a fixed-width mm:ss string, so a plain string compare orders
            // it: after 3 s, for example, 00:05 compares greater than 00:02.
            String before = timer.getText().toString();
            Screens.run(3000);
            assertTrue(before + " → " + timer.getText(), timer.getText().toString().compareTo(before) > 0);
            // Tapping the timer pauses the exam and shows the rest pop; its continue button has to
            // be tapped before the answer card can open.
            timer.performClick();
            assertTrue(Screens.texts(popup()).contains("休息一下"));
            Screens.withText(popup(), "继续答题").performClick();
            Screens.run(100);
            a.findViewById(R.id.exam_question_card).performClick();
            Screens.run(500);
            assertTrue(Screens.texts(popup()).contains("问答题"));
            // The card lists the question numbers under their type headings; tapping 3 jumps to
            // the third question, which is the essay question.
            Screens.withText(popup(), "3").performClick();
            Screens.run(500);
            assertTrue(texts(a).contains("简述实践是检验真理的唯一标准的原因。"));
            submit(a);
            String finish = sent("api/exam/record/finishExam");
            // status=2 marks a submitted exam, while leavingAnExamSavesItUnfinished expects
            // status=1 for one left half done.
            assertTrue(finish, finish.contains("examRecordId=501") && finish.contains("status=2"));
            Intent report = started(a, ExamExerciseReportActivity.class);
            assertEquals(501, report.getIntExtra(Constant.EXAM_RECORD_ID, 0));
            // The report receives the record id and type 2, the same pair that report() builds for
            // the report tests below.
            assertEquals(2, report.getIntExtra(Constant.EXAM_TYPE_KEY, 0));
        }
    }

    // A quiz from a course (CourseDetailActivity's GotoCourseExamPop): the section quiz loads by course and
    // chapter, and its submission tells the user whether the set score rate was reached.
    @Test
    public void sectionQuizFromCourse() {
        login();
        Bundle extras = new Bundle();
        // A course quiz is found by course and catalog rather than by a record id; these four
        // extras are what the course pop passes to the exam screen.
        extras.putInt(Constant.COURSEID, 101);
        extras.putInt(Constant.CATALOG_ID, 2001);
        extras.putInt(Constant.PACKCOURSE_ID, -1);
        extras.putBoolean("Course", true);
        try (ActivityController<ExamBeginAcitivity> c = open(ExamBeginAcitivity.class, extras)) {
            Activity a = c.get();
            String body = sent("api/play/exercises/listInClassExercise");
            // The quiz is listed with courseId=101 and catalogId=2001, and its heading and first
            // question must show.
            assertTrue(body, body.contains("courseId=101") && body.contains("catalogId=2001"));
            assertTrue(texts(a).contains("随堂练习") && texts(a).contains("马克思主义哲学的直接理论来源是（ ）"));
            submit(a);
            // The save request carries the quiz's record 511, which is a different id from the
            // course and catalog ids above.
            assertTrue(sent("api/play/exercises/saveExercises").contains("examRecordId=511"));
            // The result pop must name both rates, the set 60% and the user's 33%, so the user can
            // see whether the quiz was passed.
            assertTrue(Screens.texts(popup()).toString(), Screens.texts(popup()).contains("设定得分率：60%，你的得分率：33%"));
        }
    }

    // After submitting, ExamExerciseReportActivity shows score, accuracy, time, points and the
    // card; "again" starts a new attempt.
    @Test
    public void reportThenRetake() {
        login();
        try (ActivityController<ExamExerciseReportActivity> c = open(ExamExerciseReportActivity.class, report(501, 2))) {
            Activity a = c.get();
            // The result request is sent on open with the record id from the extras.
            assertTrue(sent("api/exam/record/examResult").contains("examRecordId=501"));
            List<String> shown = texts(a);
            // The figures are matched as separate texts; the points are checked in the joined
            // list, so one label that holds both point names is enough.
            assertTrue(shown.toString(), shown.contains("[马克思主义基本原理]报告") && shown.contains("57") && shown.contains("8分/14分")
                    && shown.contains("01:35") && String.join("|", shown).contains("唯物论 辩证法"));
            // The answer card holds one cell per question of the exam, three here.
            assertEquals(3, ((RecyclerView) a.findViewById(R.id.gridView)).getAdapter().getItemCount());
            a.findViewById(R.id.exam_report_again).performClick();
            Screens.run(1000);
            // "again" asks the server for a new attempt on record 501 and opens the exam with the
            // new record 505.
            assertTrue(sent("api/exam/record/examAgain").contains("examRecordId=501"));
            assertEquals(505, started(a, ExamBeginAcitivity.class).getIntExtra("examRecordId", 0));
            // The report closes itself once the retake starts, so going back from the new exam
            // does not return to the old result.
            assertTrue(a.isFinishing());
        }
    }

    // A question of the report's card opens ExamAnalysisActivity at that question, with the right
    // answer, the user's answer and the analysis; from there an error can be reported.
    @Test
    public void analysisOfAQuestionFromTheReport() {
        login();
        Intent analysis;
        try (ActivityController<ExamExerciseReportActivity> c = open(ExamExerciseReportActivity.class, report(501, 2))) {
            Activity a = c.get();
            ((RecyclerView) a.findViewById(R.id.gridView)).getChildAt(1).performClick();
            Screens.run(1000);
            analysis = started(a, ExamAnalysisActivity.class);
            // Only the index is checked here; the record and type extras go on to the analysis
            // screen through getExtras.
            assertEquals(2, analysis.getIntExtra(Constant.EXAM_QUESTION_INDEX, 0));
        }
        try (ActivityController<ExamAnalysisActivity> c = open(ExamAnalysisActivity.class, analysis.getExtras())) {
            Activity a = c.get();
            List<String> shown = texts(a);
            // The analysis shows the right answer A, the user's answer B, and the analysis text
            // for question 9002.
            assertTrue(shown.toString(), shown.contains("物质的唯一特性是客观实在性。") && shown.contains("A") && shown.contains("B")
                    && shown.contains("客观实在性是物质的唯一特性，它把物质同意识区别开来。"));
            a.findViewById(R.id.analysis_question_correction).performClick();
            // The correction entry passes the question id 9002 on to ErrorCorrectionActivity.
            assertEquals(9002, started(a, ErrorCorrectionActivity.class).getIntExtra(Constant.EXAM_QUESTION_ID_KEY, 0));
        }
    }

    // The analysis of a composite question lists its sub-questions; a single-choice one the user
    // left unanswered shows the right answer and an empty own answer.
    @Test
    public void analysisOfAnUnansweredSubQuestion() {
        login();
        // Overrides the question list with one composite question (type 6) whose single-choice
        // sub-question has an empty answer list and a score of "0".
        Backend.answer("api/exam/load/loadExamQuestionRecordList", "{\"success\":true,\"message\":\"\",\"entity\":{\"pages\":1,\"list\":["
                + "{\"questionId\":9004,\"examRecordId\":501,\"examQuestion\":{\"id\":804,\"templateContent\":{\"type\":6,\"trunk\":\"阅读材料，回答问题。\","
                + "\"subTrunkList\":[{\"type\":1,\"score\":2,\"trunk\":\"材料体现的哲学原理是（ ）\",\"analyzeContext\":\"矛盾的普遍性寓于特殊性之中。\","
                + "\"optionContextList\":[\"矛盾的普遍性\",\"量变质变\"],\"answerOptList\":[\"A\"],\"questionAnswerJson\":{\"answerOptList\":[\"A\"]},"
                + "\"userAnswerJson\":{\"answerOptList\":[],\"optAnswer\":false,\"userScore\":\"0\"}}]}},"
                + "\"userAnswerJson\":{\"type\":1,\"typeValue\":6,\"answerOptList\":[]}}]}}");
        Intent analysis;
        try (ActivityController<ExamExerciseReportActivity> c = open(ExamExerciseReportActivity.class, report(501, 2))) {
            Activity a = c.get();
            ((RecyclerView) a.findViewById(R.id.gridView)).getChildAt(0).performClick();
            Screens.run(1000);
            analysis = started(a, ExamAnalysisActivity.class);
        } finally {
            // Clears the override in finally, so a failed check above does not leave the
            // one-question list in place for the analysis step below or for later tests.
            Backend.answer("api/exam/load/loadExamQuestionRecordList", null);
        }
        try (ActivityController<ExamAnalysisActivity> c = open(ExamAnalysisActivity.class, analysis.getExtras())) {
            Activity a = c.get();
            List<String> shown = texts(a);
            // The joined form fixes the order of labels: the right answer A, then the user's
            // answer label followed directly by the score label because the answer is empty, then
            // 0, then the analysis text.
            assertTrue(shown.toString(), shown.contains("问题(1): 材料体现的哲学原理是（ ）") && shown.contains("矛盾的普遍性")
                    && String.join("|", shown).contains("正确答案：|A|你的答案：|得分：|0|答案解析|矛盾的普遍性寓于特殊性之中。"));
        }
    }

    // An exam with subjective questions (→ SelfEvaluationActivity) is self-marked in
    // ExamAnalysisActivity: a score above the question's is refused, a valid one is saved and
    // submitting opens the report.
    @Test
    public void selfMarkSubjectiveAnswers() {
        login();
        Intent analysis;
        try (ActivityController<SelfEvaluationActivity> c = open(SelfEvaluationActivity.class, report(501, 2))) {
            Activity a = c.get();
            // The evaluation entry opens the analysis in marking mode, which the EXAM_EVAL_KEY
            // flag checked below tells apart from plain viewing.
            a.findViewById(R.id.exam_goto_eval).performClick();
            Screens.run(1000);
            analysis = started(a, ExamAnalysisActivity.class);
            assertTrue(analysis.getBooleanExtra(Constant.EXAM_EVAL_KEY, false));
        }
        try (ActivityController<ExamAnalysisActivity> c = open(ExamAnalysisActivity.class, analysis.getExtras())) {
            Activity a = c.get();
            List<String> shown = texts(a);
            assertTrue(shown.toString(), shown.contains("真题自评") && shown.contains("简述实践是检验真理的唯一标准的原因。"));
            EditText score = a.findViewById(R.id.exam_score_user);
            // The score field is checked as the text changes: 12 is above the question's score, so
            // the error toast shows without any tap, and no score is kept.
            score.setText("12");
            assertEquals("您输入的分值错误,请检查重新输入", ShadowToast.getTextOfLatestToast());
            a.findViewById(R.id.exam_bottom_eval).performClick();
            // Because the refused 12 was not kept, submitting the marks is refused as having no
            // self score yet.
            assertEquals("您还没有任何自评分数!", ShadowToast.getTextOfLatestToast());
            // A valid 8 is saved on its own after the text change, for the question record 9003,
            // before submit is tapped.
            score.setText("8");
            Screens.run(1000);
            String marked = sent("api/exam/record/updateQuestionRecordScore");
            assertTrue(marked, marked.contains("id=9003") && marked.contains("score=8"));
            a.findViewById(R.id.exam_bottom_eval).performClick();
            Screens.run(1000);
            // Submitting the marks finishes marking record 501 and opens the report for that
            // record.
            assertTrue(sent("api/exam/record/finishMarkExam").contains("examRecordId=501"));
            assertEquals(501, started(a, ExamExerciseReportActivity.class).getIntExtra(Constant.EXAM_RECORD_ID, 0));
        }
    }

    // ErrorCorrectionActivity (from the exam or the analysis): a description and photos from the
    // picker are uploaded and sent as the question's error report, the uploaded images comma-separated.
    @Test
    public void reportErrorWithPhotos() throws Exception {
        login();
        // The photo picker and the upload need storage and camera permissions, so both are granted
        // before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The upload answer maps each file's position to an uploaded name; the report's images
        // value below must list those names in that order.
        Backend.answer("api/upload/uploadImgFile", "{\"success\":true,\"entity\":{\"1\":\"u1\",\"2\":\"u2\",\"3\":\"u3\"}}");
        ArrayList<String> picked = new ArrayList<>();
        for (String name : new String[]{"error1.png", "error2.png", "error3.png"}) {
            File photo = new File(app().getCacheDir(), name);
            // Each pick is a copy of one image under its own name in the cache dir, so three
            // separate files are uploaded.
            Files.copy(Paths.get("stubs/data/images/subject.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
            picked.add(photo.getPath());
        }
        Bundle extras = new Bundle();
        extras.putInt(Constant.EXAM_QUESTION_ID_KEY, 9002);
        try (ActivityController<ErrorCorrectionActivity> c = open(ErrorCorrectionActivity.class, extras)) {
            Activity a = c.get();
            ((EditText) a.findViewById(R.id.error_correction_describe)).setText("答案应为B");
            ViewGroup photos = a.findViewById(R.id.error_correction_imgSet);
            // The last child of the image set is the add button, which opens the photo picker.
            photos.getChildAt(photos.getChildCount() - 1).performClick();
            Intent picker = started(a, BGAPhotoPickerActivity.class);
            // Returns the three paths to the screen under the picker's selected-photos key, as the
            // picker would.
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
            a.findViewById(R.id.put_error_question_btn).performClick();
            Screens.run(2000);
            // Each image is uploaded with its file name in the query; finding error3.png shows
            // that the last pick was uploaded too.
            assertTrue(Backend.requests().stream().anyMatch(r -> r.startsWith("/api/upload/uploadImgFile?") && r.contains("error3.png")));
            String body = sent("api/exam/record/saveExamQuestionCorrect");
            // Appending & before the check means u1,u2,u3 must be the whole value, whether images
            // is the last field or not; a value such as u1,u2,u3,u4 would fail.
            assertTrue(body, body.contains("questionId=9002") && body.contains("content=答案应为B") && (body + "&").contains("images=u1,u2,u3&"));
            assertEquals("成功提交", ShadowToast.getTextOfLatestToast());
            // After the success toast the screen closes itself.
            assertTrue(a.isFinishing());
        } finally {
            Backend.answer("api/upload/uploadImgFile", null);
        }
    }

    // Exam home → anchorage → ExamMyHistoryActivity lists the attempts, filters them by type, and
    // reopens one by the buttons its state allows: a submitted one's report, analysis or self-marking,
    // an unfinished one's exam to go on.
    @Test
    public void historyFilterAndReopen() {
        login();
        try (ActivityController<ExamMyHistoryActivity> c = open(ExamMyHistoryActivity.class, null)) {
            Activity a = c.get();
            // Both the submitted attempt and the unfinished custom paper must be listed before any
            // filter is chosen.
            assertTrue(texts(a).toString(), texts(a).contains("马克思主义基本原理") && texts(a).contains("政治冲刺自测卷"));
            a.findViewById(R.id.exam_history_type_layout).performClick();
            // The type pop's custom-paper entry is sent as type=4, and its label replaces the
            // filter header's text.
            Screens.withText(popup(), "自由组卷").performClick();
            Screens.run(1000);
            assertTrue(sent("api/exam/record/history").contains("type=4"));
            assertTrue(texts(a).contains("自由组卷"));
            View done = row(a, "马克思主义基本原理"), unfinished = row(a, "政治冲刺自测卷");
            // For each button, the submitted row shows every button except continue and the
            // unfinished row shows continue only; e.g. history_continue must be hidden on the
            // submitted row and visible on the unfinished one.
            for (int id : new int[]{R.id.history_continue, R.id.history_again, R.id.history_analysis, R.id.history_report, R.id.history_eval}) {
                assertEquals(id != R.id.history_continue, done.findViewById(id).getVisibility() == View.VISIBLE);
                assertEquals(id == R.id.history_continue, unfinished.findViewById(id).getVisibility() == View.VISIBLE);
            }
            // The report button opens the report at once, with no request first, using the row's
            // record 501 and type 2.
            done.findViewById(R.id.history_report).performClick();
            Intent report = started(a, ExamExerciseReportActivity.class);
            assertEquals(501, report.getIntExtra(Constant.EXAM_RECORD_ID, 0));
            assertEquals(2, report.getIntExtra(Constant.EXAM_TYPE_KEY, 0));
            done.findViewById(R.id.history_analysis).performClick();
            Screens.run(1000);
            Intent analysis = started(a, ExamAnalysisActivity.class);
            // From the history the analysis is opened for viewing: HISTORY_TO_ANALYSIS is set and
            // the marking flag is false.
            assertTrue(analysis.getBooleanExtra(Constant.HISTORY_TO_ANALYSIS, false));
            assertFalse(analysis.getBooleanExtra(Constant.EXAM_EVAL_KEY, true));
            assertEquals(501, analysis.getIntExtra(Constant.EXAM_RECORD_ID, 0));
            done.findViewById(R.id.history_eval).performClick();
            Screens.run(1000);
            // The self-marking button opens the same analysis screen, but with the marking flag
            // set.
            assertTrue(started(a, ExamAnalysisActivity.class).getBooleanExtra(Constant.EXAM_EVAL_KEY, false));
            unfinished.findViewById(R.id.history_continue).performClick();
            // Continue reopens the exam with the unfinished attempt's record 504.
            assertEquals(504, started(a, ExamBeginAcitivity.class).getIntExtra("examRecordId", 0));
        }
    }

    // Me → play history → a passed section quiz opens CourseExamReportActivity; "continue" goes
    // back to the course.
    @Test
    public void sectionQuizReport() {
        login();
        Bundle extras = new Bundle(); // as MyPlayHisToryAct builds it
        // The record id, time and rate come as strings, the way the play history passes them,
        // while the course and catalog ids are ints.
        extras.putString("examRecordId", "511");
        extras.putString("examTime", "2024-05-07 20:15");
        extras.putString("scorePercent", "60");
        extras.putInt(Constant.COURSEID, 101);
        extras.putString(Constant.COURSE_TYPE_KEY, "VIDEO");
        extras.putString(Constant.COURSE_NAME, "考研数学基础班");
        extras.putInt("catalogId", 2001);
        try (ActivityController<CourseExamReportActivity> c = open(CourseExamReportActivity.class, extras)) {
            Activity a = c.get();
            // The result request is sent with the record id taken from the string extra.
            assertTrue(sent("api/exam/record/examResult").contains("examRecordId=511"));
            List<String> shown = texts(a);
            // The rates line pairs the set rate 60 from the extras with 57.1% from the result
            // request; the time line repeats the time extra.
            assertTrue(shown.toString(), shown.contains("随堂练习结果") && shown.contains("设定得分率 60%，你的得分率 57.1%")
                    && shown.contains("最近练习时间：2024-05-07 20:15"));
            // Continue opens the course detail with the same course and catalog ids it was given.
            a.findViewById(R.id.course_exam_report_continue).performClick();
            Intent course = started(a, CourseDetailActivity.class);
            assertEquals(101, course.getIntExtra(Constant.COURSEID, 0));
            assertEquals(2001, course.getIntExtra("catalogId", 0));
        }
    }

    // The old screens that nothing opens still run: the old exam home's entries, the subject
    // list that leads to practice, and the empty favourites screen.
    @Test
    public void oldExamScreensRun() throws Exception {
        login();
        // The guard keeps the last click time in a static field; zeroing it lets the first tap
        // here count as a single click even if an earlier test clicked only moments before.
        java.lang.reflect.Field last = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // The old home is a fragment, so it is hosted in a plain FragmentActivity and added with
        // commitNow, which puts its views in place before the taps below.
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            FragmentActivity a = c.get();
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExamMainFragment()).commitNow();
            Screens.run(500);
            // real_test opens the past papers from the old home.
            a.findViewById(R.id.real_test).performClick();
            started(a, ExamRealTopicTestActivity.class);
            Thread.sleep(600); // the old home's double-tap guard reads the wall clock
            Screens.run(100);
            // exam_time opens the history from the old home.
            a.findViewById(R.id.exam_time).performClick();
            started(a, ExamMyHistoryActivity.class);
        }
        Bundle extras = new Bundle();
        // Opens the old subject list with type 1.
        extras.putInt("type", 1);
        try (ActivityController<ExamSubjectActivity> c = open(ExamSubjectActivity.class, extras)) {
            Activity a = c.get();
            row(a, "英语一").findViewById(R.id.sites_goto_exam_child).performClick();
            // The row's go button passes that subject's own id, 30012, to practice as the
            // subjectId string.
            assertEquals("30012", started(a, ExamPracticeActivity.class).getStringExtra("subjectId"));
        }
        try (ActivityController<ExamMyCollecAct> c = open(ExamMyCollecAct.class, null)) {
            // The favourites screen only has to open and show; it has no rows to check.
            assertTrue(c.get().getWindow().getDecorView().isShown());
        }
    }

    // The settings screen turns the answers on, and the exam shows them with the error-report entry.
    @Test
    public void settingShowsAnswers() {
        login();
        Bundle extras = new Bundle();
        // Opens the settings with answers hidden.
        extras.putBoolean(Constant.EXAM_SHOW_ANSWER, false);
        Intent result;
        try (ActivityController<ExamSettingActivity> c = open(ExamSettingActivity.class, extras)) {
            Activity a = c.get();
            CheckBox hide = a.findViewById(R.id.exam_set_answerbox);
            // The checkbox is the hide-answer option, so it starts checked when answers are not
            // shown.
            assertTrue(hide.isChecked());
            hide.performClick();
            // Leaving by back sets the result: code 802 with the new show-answer value, which is
            // true after the uncheck.
            a.onBackPressed();
            assertEquals(802, shadowOf(a).getResultCode());
            result = shadowOf(a).getResultIntent();
            assertTrue(result.getBooleanExtra(Constant.EXAM_SHOW_ANSWER, false));
        }
        try (ActivityController<ExamBeginAcitivity> c = open(ExamBeginAcitivity.class, exam(501))) {
            Activity a = c.get();
            // Before the setting reaches the exam, neither the right-answer label nor the
            // error-report entry shows.
            assertFalse(texts(a).contains("正确答案：") || texts(a).contains("纠错"));
            a.findViewById(R.id.exam_setting).performClick();
            // Returns the saved result to the exam under the same code 802 and intent, as the
            // settings screen would on closing.
            shadowOf(a).receiveResult(started(a, ExamSettingActivity.class), 802, result);
            Screens.run(300);
            assertTrue(texts(a).toString(), texts(a).contains("正确答案：") && texts(a).contains("纠错"));
        }
    }

    // A timed exam (mode 1) counts down the time left; when it runs out the user must submit, and the
    // whole allowed time is reported.
    @Test
    public void timedExamEndsWhenTimeIsUp() {
        login();
        // The start answer gives an allowed time of 1 and 55 already used, in mode 1, which counts
        // down.
        Backend.answer("api/exam/record/startExamination", "{\"success\":true,\"entity\":{\"id\":503,\"type\":1,\"mode\":1,"
                + "\"name\":\"2023年考研思想政治理论真题\",\"answerTime\":1,\"examTime\":55,\"questionCount\":3}}");
        try (ActivityController<ExamBeginAcitivity> c = open(ExamBeginAcitivity.class, exam(503))) {
            Activity a = c.get();
            assertTrue(texts(a).contains("2023年考研思想政治理论真题"));
            String left = ((TextView) a.findViewById(R.id.exam_true_answer_time)).getText().toString();
            // 60 s minus the 55 used leaves 5 s; the 1.5 s run in open() may already have ticked,
            // so any label from 00:01 to 00:05 is accepted.
            assertTrue(left, left.matches("00:0[1-5]"));
            // 6 s is more than the at most 5 s left, so the time runs out and the submit pop
            // appears.
            Screens.run(6000);
            assertTrue(Screens.texts(popup()).contains("考试时间到，请交卷"));
            Screens.withText(popup(), "交卷").performClick();
            Screens.run(1000);
            String finish = sent("api/exam/record/finishExam");
            // The finish request reports examTime=60, the whole allowed minute in seconds, rather
            // than the time left on the clock.
            assertTrue(finish, finish.contains("examRecordId=503") && finish.contains("examTime=60") && finish.contains("status=2"));
        } finally {
            Backend.answer("api/exam/record/startExamination", null);
        }
    }

    // Leaving an exam half done saves it as unfinished (status 1), to be continued from the history.
    @Test
    public void leavingAnExamSavesItUnfinished() {
        login();
        // The finish answer reports status 1, as the server does for an exam left unfinished.
        Backend.answer("api/exam/record/finishExam", "{\"success\":true,\"entity\":{\"status\":1}}");
        try (ActivityController<ExamBeginAcitivity> c = open(ExamBeginAcitivity.class, exam(501))) {
            Activity a = c.get();
            // The back button first asks for confirmation and says the given answers are kept.
            a.findViewById(R.id.exam_back).performClick();
            assertTrue(Screens.texts(popup()).contains("确定退出考试吗？已作答的题目会保存"));
            Screens.withText(popup(), "退出考试").performClick();
            Screens.run(1000);
            String finish = sent("api/exam/record/finishExam");
            // Leaving through the pop saves record 501 with status=1 and closes the exam.
            assertTrue(finish, finish.contains("examRecordId=501") && finish.contains("status=1"));
            assertTrue(a.isFinishing());
        } finally {
            Backend.answer("api/exam/record/finishExam", null);
        }
    }

    // Entering an exam the server refuses: a past paper not bought leads to the order of that paper, a guest to login.
    @Test
    public void examRefusedLeadsToOrderOrLogin() {
        login();
        try {
            // A start refused with NO_BUY must lead to buying the paper.
            Backend.answer("api/exam/record/startExamination", "{\"success\":false,\"message\":\"NO_BUY\"}");
            Intent begin;
            try (ActivityController<ExamRealTopicTestActivity> c = open(ExamRealTopicTestActivity.class, subjects())) {
                // The paper is entered from its list row, so the exam intent carries that row's
                // paper.
                row(c.get(), "2023年考研思想政治理论真题").findViewById(R.id.exam_now_in).performClick();
                Screens.run(1000);
                begin = started(c.get(), ExamBeginAcitivity.class);
            }
            Intent order;
            try (ActivityController<ExamBeginAcitivity> c = open(ExamBeginAcitivity.class, begin.getExtras())) {
                Activity a = c.get();
                // The exam screen shows the buy pop instead of questions, and its buy button opens
                // the order page and closes the exam.
                assertTrue(Screens.texts(popup()).contains("该试卷需要购买后才能作答"));
                Screens.withText(popup(), "去购买").performClick();
                order = started(a, SubmitOrderActivity.class);
                assertTrue(a.isFinishing());
            }
            try (ActivityController<SubmitOrderActivity> c = open(SubmitOrderActivity.class, order.getExtras())) {
                // The order page's first request names paper 601 from the list row, the exam order
                // type and 1 in shopData.
                assertTrue(sent("api/order/initOrder").contains("shopData=601-" + Constant.ORDER_EXAM + "-1"));
            }
            // A start refused with LOGIN must instead lead to the login screen.
            Backend.answer("api/exam/record/startExamination", "{\"success\":false,\"message\":\"LOGIN\"}");
            try (ActivityController<ExamBeginAcitivity> c = open(ExamBeginAcitivity.class, exam(503))) {
                Activity a = c.get();
                Screens.withText(popup(), "去登录").performClick();
                started(a, LoginActivity.class);
            }
        } finally {
            Backend.answer("api/exam/record/startExamination", null);
        }
    }

    // After submitting, the server's marking flags choose the next screen: teacher review pending, or self-marking.
    @Test
    public void submittedExamGoesToReviewOrSelfMarking() {
        login();
        try {
            // marking=1 with marked=0 sends the user to the screen that waits for teacher review.
            Backend.answer("api/exam/record/finishExam", "{\"success\":true,\"entity\":{\"status\":2,\"marking\":1,\"marked\":0}}");
            try (ActivityController<ExamBeginAcitivity> c = open(ExamBeginAcitivity.class, exam(501))) {
                submit(c.get());
                started(c.get(), BackstageReviewActivity.class);
            }
            // marking=0 with marked=1 sends the user to self-marking for the same record 501.
            Backend.answer("api/exam/record/finishExam", "{\"success\":true,\"entity\":{\"status\":2,\"marking\":0,\"marked\":1}}");
            try (ActivityController<ExamBeginAcitivity> c = open(ExamBeginAcitivity.class, exam(501))) {
                submit(c.get());
                assertEquals(501, started(c.get(), SelfEvaluationActivity.class).getIntExtra(Constant.EXAM_RECORD_ID, 0));
            }
        } finally {
            Backend.answer("api/exam/record/finishExam", null);
        }
    }

    // The login gate: a guest's tap on an entry of the exam home, or on a past paper, opens LoginActivity.
    @Test
    public void examHomeSendsGuestToLogin() {
        // This test skips login(), so no user id is stored and the screens treat the user as a
        // guest.
        try (ActivityController<MainActivity> c = open(MainActivity.class, null)) {
            Activity a = c.get();
            a.findViewById(R.id.main_three_lin).performClick();
            Screens.run(1500);
            assertTrue(texts(a).contains("科目/专业"));
            // The past-paper entry of the exam home opens login instead of the list.
            a.findViewById(R.id.free_group).performClick();
            started(a, LoginActivity.class);
        }
        try (ActivityController<ExamRealTopicTestActivity> c = open(ExamRealTopicTestActivity.class, null)) {
            Activity a = c.get();
            row(a, "2023年考研思想政治理论真题").findViewById(R.id.exam_now_in).performClick();
            started(a, LoginActivity.class);
            // The guest's tap opens login without ever asking the server to enter the paper.
            assertTrue(Backend.requests().stream().noneMatch(r -> r.startsWith("/api/exam/bank/goToExam")));
        }
    }

    // Failures reach the user: a list that can't load offers a retry that loads it, and a refused
    // wrong-answer practice shows the server's message.
    @Test
    public void failuresShowRetryAndServerMessage() {
        login();
        Backend.answer("api/exam/lore/lorePoint", "");
        try (ActivityController<ExamPracticeActivity> c = open(ExamPracticeActivity.class, null)) {
            Activity a = c.get();
            // The retry view is found by its text; the overriding answer has to be cleared before
            // it is tapped, so the retry loads the usual list.
            View retry = Screens.withText(a.getWindow().getDecorView(), "加载失败，点击重试");
            assertNotNull(texts(a).toString(), retry);
            Backend.answer("api/exam/lore/lorePoint", null);
            retry.performClick();
            Screens.run(1500);
            assertTrue(texts(a).contains("马克思主义基本原理"));
        } finally {
            Backend.answer("api/exam/lore/lorePoint", null);
        }
        Backend.answer("api/error/exam/createExamErrorRecord", "{\"success\":false,\"message\":\"您还没有错题，先去练习吧\"}");
        try (ActivityController<ExamErrorTestActivity> c = open(ExamErrorTestActivity.class, null)) {
            Activity a = c.get();
            // error_sort is another wrong-answer mode; when the server refuses it, its message is
            // shown as a toast.
            a.findViewById(R.id.error_sort).performClick();
            Screens.run(1000);
            assertEquals("您还没有错题，先去练习吧", ShadowToast.getTextOfLatestToast());
            // Nothing must be started after the refusal, so no exam opens with a missing record.
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        } finally {
            Backend.answer("api/error/exam/createExamErrorRecord", null);
        }
    }

    // The checks before a request: a custom paper needs a name and a time of 0-180 minutes, an error
    // report at most 200 characters.
    @Test
    public void inputIsCheckedBeforeSending() {
        login();
        try (ActivityController<ExamFreeTestPaperActivity> c = open(ExamFreeTestPaperActivity.class, custom(""))) {
            Activity a = c.get();
            a.findViewById(R.id.freedom_next_step).performClick();
            // An empty name is refused before the time is looked at.
            assertEquals("试卷名称不能为空!", ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(R.id.free_exam_name)).setText("政治冲刺自测卷");
            ((EditText) a.findViewById(R.id.free_exam_time)).setText("181");
            Screens.run(100);
            // 181 is just past the 180-minute limit, so the time check refuses it once the name
            // check has passed.
            a.findViewById(R.id.freedom_next_step).performClick();
            assertEquals("请设置正确的答题时间!", ShadowToast.getTextOfLatestToast());
        }
        try (ActivityController<ErrorCorrectionActivity> c = open(ErrorCorrectionActivity.class, null)) {
            Activity a = c.get();
            ((EditText) a.findViewById(R.id.error_correction_describe)).setText(new String(new char[201]).replace('\0', '错'));
            // The text is 201 NUL characters, each replaced by the same character, so it is one
            // over the 200 limit.
            a.findViewById(R.id.put_error_question_btn).performClick();
            Screens.run(500);
            assertEquals("纠错内容不能超过200字!", ShadowToast.getTextOfLatestToast());
            // The too-long text is refused on the screen; no correction request is sent.
            assertTrue(Backend.requests().stream().noneMatch(r -> r.startsWith("/api/exam/record/saveExamQuestionCorrect")));
        }
    }

    // ---- helpers ----

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What LoginActivity stores after a login (user 1 of the stand-in's getUserInfo). */
    private static void login() {
        // Stores the user id and name under the keys the screens read, so they treat the user as
        // logged in.
        PreferencesUtils.putInt(app(), Constant.USERIDKEY, 1);
        PreferencesUtils.putString(app(), Constant.USER_NAME_KEY, "学员");
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(app(), cls);
        if (extras != null) intent.putExtras(extras);
        // setup() takes the activity through create, start, resume and visible, so its views and
        // first requests exist when the test gets it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Lets 1500 ms of screen time pass so the first responses are applied before the test
        // reads any text.
        Screens.run(1500);
        return c;
    }

    private static List<String> texts(Activity a) {
        // Collects the texts of every view in the activity's window, so the checks can look for a
        // text wherever it sits.
        return Screens.texts(a.getWindow().getDecorView());
    }

    /** The list row holding the given text. */
    private static View row(Activity a, String text) {
        View v = Screens.withText(a.getWindow().getDecorView(), text);
        assertNotNull("no " + text, v);
        // Assumes the text's view is a direct child of the row; buildCustomPaper goes one parent
        // further where the layout nests deeper.
        return (View) v.getParent();
    }

    /** The activity the given one started last, which must be of the given class. */
    private static Intent started(Activity a, Class<?> cls) {
        // Robolectric hands out each recorded start once, so a second call checks a different
        // start, and a null result means nothing was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        // Compares class names only; extras are left to the caller, which gets the intent back.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The extras the exam home gives practice, wrong-answer practice and past papers: the chosen subject ids. */
    private static Bundle subjects() {
        Bundle b = new Bundle();
        // These three comma-joined ids are the ones the list, practice and wrong-answer requests
        // must repeat as subjectIds.
        b.putString("subjectId", "29939,30001,30011");
        return b;
    }

    /** The extras ExamBeginAcitivity.start gives the exam screen. */
    private static Bundle exam(int examRecordId) {
        Bundle b = new Bundle();
        // The plain examRecordId key is the one the exam screen reads; the record ids 501, 503 and
        // 504 match the records the backend knows.
        b.putInt("examRecordId", examRecordId);
        return b;
    }

    /** The extras the exam home gives ExamFreeTestPaperActivity: the server's saved custom rule. */
    private static Bundle custom(String custom) {
        Bundle b = new Bundle();
        // Puts the given rule under the custom key that ExamFreeTestPaperActivity reads.
        b.putString("custom", custom);
        return b;
    }

    /** The extras ExamBeginAcitivity gives the report (and SelfEvaluationActivity) after submitting. */
    private static Bundle report(int recordId, int type) {
        Bundle b = new Bundle();
        // Record id and type are passed under the Constant keys the report and self-evaluation
        // screens read, unlike the plain key used for the exam.
        b.putInt(Constant.EXAM_RECORD_ID, recordId);
        b.putInt(Constant.EXAM_TYPE_KEY, type);
        return b;
    }

    /** Taps 交卷 and confirms in the pop that follows. */
    private static void submit(Activity a) {
        // The first tap opens the confirm pop; 300 ms lets it show before popup() looks for it,
        // and the 1000 ms after the confirm let the finish request and its response run.
        a.findViewById(R.id.exam_put_question).performClick();
        Screens.run(300);
        Screens.withText(popup(), "交卷").performClick();
        Screens.run(1000);
    }

    /** Drags the list up past its end, which loads the next page. */
    private static void swipeUp(View v) {
        // All three events share the down time t; the finger moves from y 800 to y 200, a
        // 600-pixel upward drag in 100 ms, which pulls the list past its end.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 800, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 200, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 200, 0));
        // Lets the page request triggered by the drag return before the caller checks the log.
        Screens.run(1500);
    }

    /** The content of the pop shown last. */
    private static View popup() {
        // Robolectric keeps the last pop shown in the app; it must still be open, so an earlier
        // pop that has already closed fails here and is not searched.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop shown", p);
        assertTrue("pop closed", p.isShowing());
        return p.getContentView();
    }

    private static String decode(String s) {
        try {
            // Every Java platform supports UTF-8, so the checked exception cannot occur here; it
            // is rethrown as an error rather than declared.
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** The form body of the last request to the path, decoded. */
    private static String sent(String path) {
        String last = null;
        // The loop keeps the last match, so with several calls to a path the newest body is
        // checked; the '?' in the prefix keeps a path from matching a longer path that starts the
        // same way.
        for (String r : Backend.requests()) if (r.startsWith("/" + path + "?")) last = r;
        assertNotNull("no request to " + path, last);
        // Only the query after the first '?' is decoded, so the returned body holds the fields
        // without the path.
        return decode(last.substring(last.indexOf('?') + 1));
    }
}
