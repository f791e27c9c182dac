/*
 * Robolectric tests that drive the app's community screens against the local StubServer that
 * Backend starts: class details, topics and their comment threads, questions to teachers, the
 * expert list and the community home. Each test sets the login preferences, may override one stub
 * answer, opens an activity with the extras its caller would pass, taps views, and then checks
 * toasts, shown texts, started intents and the decoded form bodies the server received. Backend's
 * answers and request log are static and shared by every test, so the per-test hooks clear the log
 * before a test and drop overrides after it. The helpers idle the main looper after each tap and
 * call Screens.run after actions that wait on the server.
 */
package com.talrivel.dasheng;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.ExpertDetailActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.PutQuestionActivity;
import com.talrivel.dasheng.activity.QuestionDetailActivity;
import com.talrivel.dasheng.activity.AllReplyActivity;
import com.talrivel.dasheng.activity.SearchCourseActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.activity.TeacherActivity;
import com.talrivel.dasheng.community.ClassAllCommentActivity;
import com.talrivel.dasheng.community.ClassDetailsActivity;
import com.talrivel.dasheng.community.ClassInviteCardActivity;
import com.talrivel.dasheng.community.ClassScreenShotActivity;
import com.talrivel.dasheng.community.PublishTopicActivity;
import com.talrivel.dasheng.community.TopicDetailsActivity;
import com.talrivel.dasheng.fragment.ClassFragment;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Study classes, topics, questions to teachers, experts, the community home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommunityJobsTest {
    static {
        // Backend.start sets the dasheng.host system property before any activity is built, so the
        // screens' requests reach the local server. Every later call to start, including the ones
        // inside answer, requests and data, re-enables ButterKnife's click guard as well.
        Backend.start();
    }

    @Before
    public void clearRequests() {
        // requests() returns the server's own list rather than a copy, so clearing it empties the
        // log. sent() then sees only this test's requests.
        Backend.requests().clear();
    }

    @After
    public void reset() {
        // A sticky event posted during one test would otherwise be delivered to subscribers
        // registered in the next test.
        EventBus.getDefault().removeAllStickyEvents();
        // These are the paths that some test overrides with Backend.answer. A test that overrides
        // a new path must add it here, or the override leaks into every test that runs after it.
        for (String p : new String[]{"api/classes/joinClasses", "api/qa/saveQuestion", "api/upload/uploadImgFile", "api/qa/findQuestionById", "api/topic/saveReportTopic",
                "api/teacher/getTeacherList", "api/qa/queryReplyListByQaId", "api/topic/reply/getTopicReplyList"}) {
            // A null answer removes the override, so the path answers from the stub's data files
            // again.
            Backend.answer(p, null);
        }
    }

    // LiveInteractiveFragment's class item → ClassDetailsActivity; topics show, a member joins.
    @Test
    public void openClassSeeTopicsAndJoin() {
        // User id 1 makes the screen treat the user as logged in, so the join goes to the server
        // instead of LoginActivity.
        login();
        try (ActivityController<ClassDetailsActivity> c = open(ClassDetailsActivity.class, classExtras())) {
            Activity a = c.get();
            // The header, member and topic counts, and the topic row all come from the stub's
            // class data for class 5.
            shows(a, "考研政治冲刺一班", "已加入36个学员，共2个话题", "马原第一章笔记分享", "张老师");
            tap(a.findViewById(R.id.add_class));
            Screens.run(1000);
            assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
            // classId=5 can only come from classExtras, because the join request is built from the
            // screen's extras.
            assertTrue(sent("api/classes/joinClasses").contains("classId=5"));
            // After a successful join the same add_class button starts PublishTopicActivity. tap()
            // idled the looper after the first tap, so the click guard lets this second tap
            // through.
            tap(a.findViewById(R.id.add_class));
            Intent next = next(a, PublishTopicActivity.class);
            assertEquals("5", next.getStringExtra(Constant.CLASS_ID_KEY));
            tapRow(a, "本周打卡");
            // Topic id 22 is not in the extras, so it comes from the tapped row's data in the
            // stub's topic list.
            assertEquals("22", next(a, TopicDetailsActivity.class).getStringExtra(Constant.TOPIC_ID));
        }
    }

    // Gate: a guest who taps 加入班级 or a topic for members only goes to LoginActivity.
    @Test
    public void guestIsSentToLogin() {
        // No login() here, so the user-id preference is not set to a logged-in user.
        try (ActivityController<ClassDetailsActivity> c = open(ClassDetailsActivity.class, classExtras())) {
            Activity a = c.get();
            tap(a.findViewById(R.id.add_class));
            next(a, LoginActivity.class);
            tapRow(a, "本周打卡");
            assertEquals("该话题需要登陆后浏览", ShadowToast.getTextOfLatestToast());
            // Each next() call takes the next started intent off the queue, so this checks a
            // second LoginActivity start, the one from the topic row.
            next(a, LoginActivity.class);
            // Checking the whole log shows that no joinClasses request went out at all, not just
            // that none succeeded.
            assertFalse(Backend.requests().toString().contains("joinClasses"));
        }
    }

    // Paid class: the server refuses the join, the pop offers the course, 去购买 opens CourseDetailActivity.
    @Test
    public void paidClassLeadsToCourse() {
        login();
        // The refusal is installed before the screen opens, so the join tap gets it. reset()
        // removes it after the test.
        Backend.answer("api/classes/joinClasses", "{\"success\":false,\"message\":\"请先购买课程\",\"entity\":null}");
        try (ActivityController<ClassDetailsActivity> c = open(ClassDetailsActivity.class, classExtras())) {
            Activity a = c.get();
            tap(a.findViewById(R.id.add_class));
            Screens.run(1000);
            View pop = popup();
            assertEquals("购买该班级的课程后才能加入班级", ((TextView) pop.findViewById(R.id.pop_msg)).getText().toString());
            tap(pop.findViewById(R.id.pop_ok));
            Intent course = next(a, CourseDetailActivity.class);
            // classExtras carries no course id, so 12 must come from the class data the screen
            // loaded. JAMP_TYPE_ID tells CourseDetailActivity where it was opened from.
            assertEquals(12, course.getIntExtra(Constant.COURSEID, 0));
            assertEquals("classDetails", course.getStringExtra(Constant.JAMP_TYPE_ID));
            // The refused join leaves the button label as it was.
            assertEquals("加入班级", ((TextView) a.findViewById(R.id.add_tv)).getText().toString());
        }
    }

    // ClassDetailsActivity's 发表话题 → PublishTopicActivity; a topic with a picked photo is uploaded and posted.
    @Test
    public void publishTopicWithImage() throws Exception {
        login();
        // Both permissions are granted so that tapping add_img reaches the photo picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Bundle b = new Bundle();
        b.putString(Constant.CLASS_ID_KEY, "5");
        try (ActivityController<PublishTopicActivity> c = open(PublishTopicActivity.class, b)) {
            PublishTopicActivity a = c.get();
            // The first submit has an empty title, so only the toast is expected and nothing is
            // posted.
            tap(a.findViewById(R.id.submit));
            assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(R.id.input_title)).setText("第三周打卡");
            ((EditText) a.findViewById(R.id.input_content)).setText("选择题全部做完，错题已整理");
            tap(a.findViewById(R.id.add_img));
            // The picker was started for a result. receiveResult hands that same intent back with
            // pickPhotos' answer, as if the user had chosen a photo.
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, pickPhotos(a, "note.png"));
            tap(a.findViewById(R.id.submit));
            // Submitting uploads the image first and then posts the topic, so both answers must
            // arrive before the body and toast are checked.
            Screens.run(2500);
            String body = sent("api/topic/saveClassesTopic");
            assertTrue(body, body.contains("title=第三周打卡") && body.contains("classesId=5") && body.contains("classify=NOTE"));
            // The topic carries the image URL that the default uploadImgFile answer returns, which
            // sits under Backend's host.
            assertTrue(body, body.contains("topicImages=" + Backend.start() + "/images/course.png"));
            assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
    }

    // A topic (from ClassDetailsActivity's row): comment, like, report, open the thread, share a long picture.
    @Test
    public void readTopicCommentLikeReport() {
        login();
        try (ActivityController<TopicDetailsActivity> c = open(TopicDetailsActivity.class, topicExtras())) {
            TopicDetailsActivity a = c.get();
            shows(a, "马原第一章笔记分享", "总结得很清楚，谢谢分享", "一起加油");
            // Tapping the comment count opens the comment dialog that sendInDialog then fills.
            tap(a.findViewById(R.id.topic_comment_num));
            sendInDialog(a, "谢谢分享");
            assertTrue(sent("api/topic/reply/saveTopicReply").contains("content=谢谢分享"));
            assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
            // After a successful comment, the count view shows the new total.
            assertEquals("2", text(a, R.id.topic_comment_num));
            tap(a.findViewById(R.id.topic_like_num));
            Screens.run(1000);
            assertEquals("7", text(a, R.id.topic_like_num));
            tap(a.findViewById(R.id.report));
            View pop = popup();
            ((RadioButton) Screens.withText(pop, "垃圾广告")).setChecked(true);
            tap(pop.findViewById(R.id.pop_ok));
            Screens.run(1000);
            assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
            assertTrue(sent("api/topic/saveReportTopic").contains("type=垃圾广告"));
            // The link under a comment opens that comment's thread. Comment 101 is the stub's
            // first-page comment.
            tapRow(a, "查看全部1条评论>");
            Intent thread = next(a, ClassAllCommentActivity.class);
            assertEquals("101", thread.getStringExtra(Constant.TARGET_REPLY_ID));
            tap(a.findViewById(R.id.topic_share_num));
            // The share dialog's invite_card entry opens the long-picture screen, which receives
            // the topic as a serializable extra.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.invite_card));
            assertNotNull(next(a, ClassScreenShotActivity.class).getSerializableExtra("topicData"));
        }
    }

    // Paging: a first-page comment still opens its own thread once the second page has come.
    @Test
    public void threadAfterSecondCommentPage() throws Exception {
        login();
        // Raising pages from 1 to 2 makes the list offer a second page. The replace needs the
        // exact spacing used in the data file; any other spacing leaves the text unchanged.
        Backend.answer("api/topic/reply/getTopicReplyList", data("api/topic/reply/getTopicReplyList").replace("\"pages\": 1", "\"pages\": 2"));
        try (ActivityController<TopicDetailsActivity> c = open(TopicDetailsActivity.class, topicExtras())) {
            TopicDetailsActivity a = c.get();
            // This override is set after the screen opened, so the first page came from the data
            // file and only the swipe's request gets this one-row page.
            Backend.answer("api/topic/reply/getTopicReplyList", "{\"success\":true,\"message\":\"\",\"entity\":{\"pages\":2,\"list\":["
                    + "{\"id\":102,\"content\":\"<p>第二页的评论</p>\",\"createTime\":\"2024-03-03 09:00\",\"leafCount\":0,\"user\":{\"id\":8,\"nickname\":\"小李\"}}]}}");
            RecyclerView list = a.findViewById(R.id.topic_comment_list_view);
            swipeUp(a.findViewById(R.id.comment_list_refresh));
            // The swipe asked for page 2, not page 1 again.
            assertTrue(sent("api/topic/reply/getTopicReplyList").contains("currentPage=2"));
            // The second page's row joins the list; where the list stands after the swipe decides whether it is on screen.
            assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
            shows(a, "总结得很清楚，谢谢分享");
            // The first-page row is tapped after the second page was appended. Its thread must
            // still carry comment 101 and its author, not the data of another position.
            tapRow(a, "查看全部1条评论>");
            Intent thread = next(a, ClassAllCommentActivity.class);
            assertEquals("101", thread.getStringExtra(Constant.TARGET_REPLY_ID));
            assertEquals("小王", thread.getStringExtra(Constant.USER_NAME_KEY));
        }
    }

    // Failure answer: the server's message is shown, and a guest's like goes to LoginActivity.
    @Test
    public void refusedReportAndGuestLike() {
        login();
        // The server's refusal message is what the toast must show.
        Backend.answer("api/topic/saveReportTopic", "{\"success\":false,\"message\":\"您已举报过该话题\",\"entity\":null}");
        try (ActivityController<TopicDetailsActivity> c = open(TopicDetailsActivity.class, topicExtras())) {
            TopicDetailsActivity a = c.get();
            tap(a.findViewById(R.id.report));
            View pop = popup();
            ((RadioButton) Screens.withText(pop, "其他")).setChecked(true);
            tap(pop.findViewById(R.id.pop_ok));
            Screens.run(1000);
            assertEquals("您已举报过该话题", ShadowToast.getTextOfLatestToast());
        }
        // Resetting the user id to USERDEFAULTID turns the user back into a guest before the
        // second screen opens. The first screen was already closed by try-with-resources.
        PreferencesUtils.putInt(app(), Constant.USERIDKEY, Constant.USERDEFAULTID);
        try (ActivityController<TopicDetailsActivity> c = open(TopicDetailsActivity.class, topicExtras())) {
            TopicDetailsActivity a = c.get();
            tap(a.findViewById(R.id.topic_like_num));
            next(a, LoginActivity.class);
        }
    }

    // Thread: ClassAllCommentActivity with TopicDetailsActivity's extras; a reply to the comment.
    @Test
    public void replyInCommentThread() {
        login();
        // These extras mirror what TopicDetailsActivity passes for comment 101 of topic 21.
        // TARGET_REPLY_ID is a String here, while targetId and rootId are longs.
        Bundle b = new Bundle();
        b.putString(Constant.TOPIC_ID, "21");
        b.putString(Constant.TARGET_REPLY_ID, "101");
        b.putString(Constant.USER_NAME_KEY, "小王");
        b.putString(Constant.TEXT, "<p>总结得很清楚，谢谢分享</p>");
        b.putLong("targetId", 101);
        // A top-level comment is its own root, so targetId and rootId are both 101.
        b.putLong("rootId", 101);
        try (ActivityController<ClassAllCommentActivity> c = open(ClassAllCommentActivity.class, b)) {
            ClassAllCommentActivity a = c.get();
            shows(a, "小王", "总结得很清楚，谢谢分享");
            tap(a.findViewById(R.id.header_reply_comment));
            sendInDialog(a, "同意");
            String body = sent("api/topic/reply/saveTopicReply");
            // The ids the request carries come straight from the extras above.
            assertTrue(body, body.contains("targetId=101") && body.contains("rootId=101") && body.contains("content=同意"));
            assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        }
    }

    // The share button's 邀请卡 → ClassInviteCardActivity: the QR of the class link; a long press saves it.
    @Test
    @Config(shadows = Gallery.class)
    public void inviteCard() {
        login();
        try (ActivityController<ClassDetailsActivity> c = open(ClassDetailsActivity.class, classExtras())) {
            Activity a = c.get();
            tap(a.findViewById(R.id.class_detail_share));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.invite_card));
            Intent card = next(a, ClassInviteCardActivity.class);
            // The invite link is Backend's host plus the class path for id 5.
            assertEquals(Backend.start() + "/mobile/classes/5", card.getStringExtra(Constant.URL));
            // The card screen is built from the exact intent the share started, so it sees the
            // same extras.
            try (ActivityController<ClassInviteCardActivity> cc = Robolectric.buildActivity(ClassInviteCardActivity.class, card).setup()) {
                Activity ca = cc.get();
                assertEquals("考研政治冲刺一班", text(ca, R.id.class_name));
                assertNotNull(((ImageView) ca.findViewById(R.id.QR_code)).getDrawable());
                // A long press on the QR code saves it. Gallery.saved then holds the path that was
                // handed to insertImage.
                ca.findViewById(R.id.QR_code).performLongClick();
                assertTrue(new File(Gallery.saved).isFile());
                assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    // CourseDetailActivity.qaTeacher's extras → PutQuestionActivity; a free question with three photos is sent.
    @Test
    public void askTeacher() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The upload answer maps three keys to u1, u2 and u3. The question must list them
        // comma-joined in that order.
        Backend.answer("api/upload/uploadImgFile", "{\"success\":true,\"entity\":{\"1\":\"u1\",\"2\":\"u2\",\"3\":\"u3\"}}");
        try (ActivityController<PutQuestionActivity> c = open(PutQuestionActivity.class, askExtras())) {
            PutQuestionActivity a = c.get();
            assertEquals("课程答疑", text(a, R.id.put_question_classification));
            ((EditText) a.findViewById(R.id.put_question_describe)).setText("矛盾的同一性怎么理解？");
            ViewGroup photos = a.findViewById(R.id.put_question_imgSet);
            // The last child of the image set is the tile that opens the photo picker.
            tap(photos.getChildAt(photos.getChildCount() - 1));
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, pickPhotos(a, "q1.png", "q2.png", "q3.png"));
            tap(a.findViewById(R.id.put_question_btn));
            Screens.run(2500);
            String body = sent("api/qa/saveQuestion");
            // teacherId, courseId and catalogId come from askExtras. typeId=2 does not come from
            // the extras.
            assertTrue(body, body.contains("teacherId=3") && body.contains("typeId=2") && body.contains("courseId=12") && body.contains("catalogId=33"));
            assertTrue(body, body.contains("imageStr=u1,u2,u3"));
            assertEquals("提问成功!", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
    }

    // Paid: a question with status 0 goes to SubmitOrderActivity as a QA order.
    @Test
    public void paidQuestionGoesToOrder() {
        login();
        // An answer with status 0 sends the user to the order screen for question 42 instead of
        // finishing.
        Backend.answer("api/qa/saveQuestion", "{\"success\":true,\"message\":\"\",\"entity\":{\"id\":42,\"status\":0}}");
        try (ActivityController<PutQuestionActivity> c = open(PutQuestionActivity.class, askExtras())) {
            PutQuestionActivity a = c.get();
            ((EditText) a.findViewById(R.id.put_question_describe)).setText("矛盾的同一性怎么理解？");
            tap(a.findViewById(R.id.put_question_btn));
            Screens.run(1000);
            Intent order = next(a, SubmitOrderActivity.class);
            // ORDER_QA marks the order as payment for asking. The paid-answer test expects
            // ORDER_ATTEND instead.
            assertEquals(Constant.ORDER_QA, order.getStringExtra(Constant.ORDER_TYPE_KEY));
            assertEquals(42, order.getIntExtra(Constant.QUESTIONID_KEY, 0));
        }
    }

    // My questions → QuestionDetailActivity: the answer and comments; like, comment, ask again.
    @Test
    public void questionDetail() {
        login();
        try (ActivityController<QuestionDetailActivity> c = open(QuestionDetailActivity.class, questionExtras())) {
            QuestionDetailActivity a = c.get();
            shows(a, "唯物辩证法的总特征怎么理解？", "张老师", "联系和发展是唯物辩证法的总特征", "老师讲得很透彻");
            tap(a.findViewById(R.id.question_detail_like));
            Screens.run(1000);
            // Liking changes the count shown in question_detail_islike, not in the
            // question_detail_like button that was tapped.
            assertEquals("5", text(a, R.id.question_detail_islike));
            tap(a.findViewById(R.id.question_detail_comment));
            sendInDialog(a, "明白了");
            assertTrue(sent("api/qa/saveQuestionReply").contains("replyContext=明白了"));
            // The ask-again action is found by its label, and it opens the same kind of dialog as
            // a comment.
            tap(Screens.withText(root(a), "追问"));
            sendInDialog(a, "那和发展的关系呢？");
            assertTrue(sent("api/qa/saveQuestionAdd").contains("addContext=那和发展的关系呢？"));
        }
    }

    // Paging: pulling up under the comments fetches their next page, which follows the first.
    @Test
    public void moreComments() throws Exception {
        login();
        // Setting hasNextPage to true lets the screen load more. As with pages above, the replace
        // only matches the data file's exact spacing.
        Backend.answer("api/qa/queryReplyListByQaId", data("api/qa/queryReplyListByQaId").replace("\"hasNextPage\": false", "\"hasNextPage\": true"));
        try (ActivityController<QuestionDetailActivity> c = open(QuestionDetailActivity.class, questionExtras())) {
            QuestionDetailActivity a = c.get();
            // This override only affects the swipe's page-2 request, because the first page was
            // loaded before it was set.
            Backend.answer("api/qa/queryReplyListByQaId", "{\"success\":true,\"message\":\"\",\"entity\":{\"hasNextPage\":false,\"list\":["
                    + "{\"id\":62,\"replyContext\":\"第二页的评论\",\"createTime\":\"2024-03-05 09:00\",\"userMap\":{\"id\":8,\"nickname\":\"小李\"}}]}}");
            swipeUp(a.findViewById(R.id.question_detail_refresh));
            assertTrue(sent("api/qa/queryReplyListByQaId").contains("currentPage=2"));
            // Both pages' rows must be on screen together, so the second page was appended after
            // the first rather than replacing it.
            shows(a, "老师讲得很透彻", "第二页的评论");
        }
    }

    // Paging: a refused next page of comments is told, and the load-more ends instead of spinning.
    @Test
    public void refusedCommentPageEndsLoadMore() throws Exception {
        login();
        Backend.answer("api/qa/queryReplyListByQaId", data("api/qa/queryReplyListByQaId").replace("\"hasNextPage\": false", "\"hasNextPage\": true"));
        try (ActivityController<QuestionDetailActivity> c = open(QuestionDetailActivity.class, questionExtras())) {
            QuestionDetailActivity a = c.get();
            // A refused next page carries only a message and no entity.
            Backend.answer("api/qa/queryReplyListByQaId", "{\"success\":false,\"message\":\"服务繁忙\"}");
            swipeUp(a.findViewById(R.id.question_detail_refresh));
            assertTrue(sent("api/qa/queryReplyListByQaId").contains("currentPage=2"));
            assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
            // No loading text may remain once the refused page has been reported.
            assertFalse(Screens.texts(root(a)).contains("加载中..."));
        }
    }

    // Paid, own question: the author sees the answer even when no teacher comes with it.
    @Test
    public void ownPaidAnswerWithoutTeacher() throws Exception {
        login();
        // isFree 2 makes the answer paid, and the regex deletes each line that begins with the
        // teacherMap key. With user 1 logged in, the author's view must still show the answer and
        // comments.
        Backend.answer("api/qa/findQuestionById", data("api/qa/findQuestionById")
                .replace("\"isFree\": 1", "\"isFree\": 2").replaceAll("(?m)^\\s*\"teacherMap\".*\\n", ""));
        try (ActivityController<QuestionDetailActivity> c = open(QuestionDetailActivity.class, questionExtras())) {
            shows(c.get(), "唯物辩证法的总特征怎么理解？", "联系和发展是唯物辩证法的总特征", "老师讲得很透彻");
        }
    }

    // Paid: someone else's paid answer shows its price; 付费围观 goes to SubmitOrderActivity (ATTEND).
    @Test
    public void paidAnswerGoesToOrder() throws Exception {
        login();
        // userId goes from 1 to 9, so the logged-in user 1 is not the author. With isFree 2 and
        // price 9.9, the answer is shown as a paid answer for someone else.
        String json = new String(Files.readAllBytes(Paths.get("stubs/data/api/qa/findQuestionById.json")), "UTF-8")
                .replace("${host}", Backend.start())
                .replace("\"userId\": 1", "\"userId\": 9").replace("\"isFree\": 1", "\"isFree\": 2").replace("\"price\": 0", "\"price\": 9.9");
        Backend.answer("api/qa/findQuestionById", json);
        try (ActivityController<QuestionDetailActivity> c = open(QuestionDetailActivity.class, questionExtras())) {
            QuestionDetailActivity a = c.get();
            assertEquals("9.9", text(a, R.id.question_detail_price));
            tap(a.findViewById(R.id.question_detail_pay_ask));
            Intent order = next(a, SubmitOrderActivity.class);
            assertEquals(Constant.ORDER_ATTEND, order.getStringExtra(Constant.ORDER_TYPE_KEY));
            // Question 40 comes from questionExtras, and the order carries the same id.
            assertEquals(40, order.getIntExtra(Constant.QUESTIONID_KEY, 0));
        }
    }

    // Thread: AllReplyActivity with QuestionDetailActivity's extras lists the replies under a comment.
    @Test
    public void allReplies() {
        login();
        Bundle b = new Bundle();
        // The reply id is an int here, while the topic thread test passes it as a String. Each
        // bundle matches the screen that receives it.
        b.putInt(Constant.TARGET_REPLY_ID, 61);
        b.putString(Constant.USER_NAME_KEY, "小王");
        b.putString(Constant.QUESTION_CONTENT, "老师讲得很透彻");
        b.putInt(Constant.QUESTIONID_KEY, 40);
        b.putInt(Constant.TO_USER_ID, 9);
        try (ActivityController<AllReplyActivity> c = open(AllReplyActivity.class, b)) {
            shows(c.get(), "老师讲得很透彻", "同感");
            // The child replies are requested for reply 61, the id taken from the extras.
            assertTrue(sent("api/qa/getChildReplyListByReplyId").contains("replyId=61"));
        }
    }

    // Not reachable: TeacherActivity lists experts; a row opens ExpertDetailActivity, 提问 opens PutQuestionActivity.
    @Test
    public void experts() {
        login();
        // A null bundle is allowed, because open() only adds extras when it is given some.
        try (ActivityController<TeacherActivity> c = open(TeacherActivity.class, null)) {
            Activity a = c.get();
            shows(a, "考研政治主讲，十年教龄");
            tapRow(a, "张老师");
            // Teacher 3 comes from the stub's teacher list, through the tapped row.
            assertEquals(3, next(a, ExpertDetailActivity.class).getIntExtra(Constant.TEACHERID_KEY, 0));
            tap(a.findViewById(R.id.exper_put_question));
            assertEquals(3, next(a, PutQuestionActivity.class).getIntExtra(Constant.TEACHERID_KEY, 0));
        }
    }

    // A next page of experts that fails is asked for again on the next swipe, not skipped.
    @Test
    public void failedExpertPageIsAskedAgain() {
        // No login here; loading the expert list does not need one.
        try (ActivityController<TeacherActivity> c = open(TeacherActivity.class, null)) {
            View list = c.get().findViewById(R.id.chooselesson_exper_refresh);
            // seen counts the requests up to the first page, so the slice below covers only the
            // two swipes.
            int seen = Backend.requests().size();
            Backend.answer("api/teacher/getTeacherList", "{\"success\":false,\"message\":\"名师加载失败\"}");
            swipeUp(list);
            assertEquals("名师加载失败", ShadowToast.getTextOfLatestToast());
            // Removing the failure lets the second swipe get the stub's normal page.
            Backend.answer("api/teacher/getTeacherList", null);
            swipeUp(list);
            List<String> pages = new ArrayList<>();
            // The log is copied before it is sliced. The form body after '?' is put behind a dummy
            // URL so that Uri can read currentPage as a query parameter.
            for (String r : new ArrayList<>(Backend.requests()).subList(seen, Backend.requests().size())) {
                if (r.startsWith("/api/teacher/getTeacherList?")) pages.add(android.net.Uri.parse("http://x/" + r.substring(r.indexOf('?'))).getQueryParameter("currentPage"));
            }
            // page 2 again after its failure, never page 3
            assertTrue(pages.toString(), pages.size() >= 2 && pages.stream().allMatch("2"::equals));
        }
    }

    // Not reachable: ClassFragment's tabs; the class list opens ClassDetailsActivity, the search SearchCourseActivity.
    @Test
    public void communityHome() {
        login();
        // A bare AppCompatActivity hosts the fragment. commitNow attaches it before the next line
        // runs.
        try (ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup()) {
            AppCompatActivity a = c.get();
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ClassFragment.getInstance()).commitNow();
            Screens.run(1500);
            tapRow(a, "考研政治冲刺一班");
            Intent cls = next(a, ClassDetailsActivity.class);
            // The class row passes its id as a String, just as classExtras does.
            assertEquals("5", cls.getStringExtra(Constant.CLASS_ID_KEY));
            tap(a.findViewById(R.id.search_class));
            assertTrue(next(a, SearchCourseActivity.class).getBooleanExtra(Constant.IS_SERCH_CLASS, false));
        }
    }

    // ---- helpers ----

    /** The gallery: the platform's insertImage decodes with native graphics, which Robolectric lacks on Linux Arm. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Written by the shadow and read by inviteCard, this holds the path of the last image
         * saved. It is static and is never cleared.
         */
        static String saved;

        @Implementation
        protected static String insertImage(android.content.ContentResolver cr, String imagePath, String name, String description) {
            // The path is kept so the test can check that the file really exists.
            saved = imagePath;
            // A non-null content URI tells the caller the insert succeeded, so the app shows its
            // success toast.
            return "content://media/external/images/media/1";
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What LoginActivity stores after a login (user 1 of the stand-in's getUserInfo). */
    private static void login() {
        // User id 1 is the logged-in user that the stub data treats as the question's author.
        PreferencesUtils.putInt(app(), Constant.USERIDKEY, 1);
        PreferencesUtils.putString(app(), Constant.USER_NAME_KEY, "学员");
    }

    /** The extras LiveInteractiveFragment gives ClassDetailsActivity for a tapped class. */
    private static Bundle classExtras() {
        Bundle b = new Bundle();
        b.putString(Constant.CLASS_ID_KEY, "5");
        b.putString(Constant.CLASS_NAME, "考研政治冲刺一班");
        // The head image URL points at the local server, so loading it does not reach the network.
        b.putString(Constant.USER_HEAD_URL, Backend.start() + "/images/subject.png");
        return b;
    }

    /** ClassDetailsActivity's extras for a tapped topic. */
    private static Bundle topicExtras() {
        // Built on classExtras, so the topic screen also gets class 5's id, name and image.
        Bundle b = classExtras();
        b.putString(Constant.TOPIC_ID, "21");
        return b;
    }

    /** CourseDetailActivity.qaTeacher's extras (teacher 3, course 12, section 33). */
    private static Bundle askExtras() {
        Bundle b = new Bundle();
        // The teacher id uses a constant key, while courseId and catalogId use literal keys,
        // matching what PutQuestionActivity is given.
        b.putInt(Constant.TEACHERID_KEY, 3);
        b.putInt("courseId", 12);
        b.putInt("catalogId", 33);
        return b;
    }

    /** MyQuestionFreeFragment's extras for a tapped question. */
    private static Bundle questionExtras() {
        Bundle b = new Bundle();
        b.putInt(Constant.QUESTIONID_KEY, 40);
        return b;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(app(), cls);
        if (extras != null) intent.putExtras(extras);
        // setup() moves the activity through create, start and resume, making it visible before
        // any tap.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // The activity's first requests are sent during setup, so this Screens.run comes before
        // any check of the screen.
        Screens.run(1500);
        return c;
    }

    private static View root(Activity a) {
        // The decor view covers the whole window, so text searches also find views outside the
        // content layout.
        return a.getWindow().getDecorView();
    }

    /** Each part is in some text the screen shows. */
    private static void shows(Activity a, String... parts) {
        // Joining all texts lets one contains() call cover the whole screen. A part that contains
        // "|" could match across two texts.
        String all = String.join("|", Screens.texts(root(a)));
        // On failure the message lists every text the screen showed, which helps find a changed
        // label.
        for (String p : parts) assertTrue(p + " not in " + all, all.contains(p));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The content of the popup (BasePopupWindow) shown last. */
    private static View popup() {
        // This is the PopupWindow that Robolectric recorded last, so a stale popup from earlier in
        // the test would be returned if the tap opened none.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's click guard waits for that). */
    private static void tap(View v) {
        v.performClick();
        // ButterKnife re-enables clicks in a posted runnable. Without this idle, the next tap in
        // the same test would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity a, String text) {
        // withText can return null, and the assert turns that into a readable failure.
        View v = Screens.withText(root(a), text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    /** A finger that drags up on a list that is at its end, holds still and lifts. */
    private static void swipeUp(View v) {
        // The finger goes down at y=800, moves to y=200 after 50 ms, stays at 200 until 400 ms and
        // lifts at 450 ms. That is a 600-pixel drag up, followed by a pause.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 800, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 200, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_MOVE, 100, 200, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 450, android.view.MotionEvent.ACTION_UP, 100, 200, 0));
        // Loading the next page waits on the server, so the checks after a swipe come after this
        // Screens.run.
        Screens.run(1500);
    }

    /** The activity the screen started last, which must be of the given class. */
    private static Intent next(Activity a, Class<?> cls) {
        // Each call removes the intent it returns, so consecutive next() calls check consecutive
        // starts in order.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", next);
        // The full class name is compared, so a same-named class in another package would not
        // pass.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Types into the comment dialog (course_commit_layout) the screen opened and taps send. */
    private static void sendInDialog(AppCompatActivity a, String text) {
        // The dialog is shown through the fragment manager, and this short Screens.run comes
        // before the fragments are searched.
        Screens.run(100);
        View d = null;
        // If several BaseNiceDialog fragments are attached, the last one in the list is used.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof BaseNiceDialog) d = f.getView();
        assertNotNull("no comment dialog", d);
        ((EditText) d.findViewById(R.id.edit_input)).setText(text);
        tap(d.findViewById(R.id.send_cotense));
        // The send goes to the server, so Screens.run lets its answer and toast arrive before the
        // caller's checks.
        Screens.run(1000);
    }

    /** The photo picker's answer when the user picks pictures of these names and taps 完成. */
    private static Intent pickPhotos(Activity a, String... names) throws Exception {
        ArrayList<String> picked = new ArrayList<>();
        for (String name : names) {
            File photo = new File(a.getCacheDir(), name);
            // Every picked name is a copy of the stub's course.png. Files.copy without options
            // fails if the file already exists, so names must differ within a test.
            Files.copy(Paths.get("stubs/data/images/course.png"), photo.toPath());
            picked.add(photo.getPath());
        }
        // The picker opens with the copied paths already chosen, so its done button returns them
        // without any browsing.
        Intent in = cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity.newIntent(a, null, 4, picked, false);
        try (ActivityController<cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity> p =
                     Robolectric.buildActivity(cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity.class, in).setup()) {
            tap(Screens.withText(root(p.get()), "完成"));
            // This is the result the picker set when done was tapped, which the caller feeds back
            // to its own screen.
            return shadowOf(p.get()).getResultIntent();
        }
    }

    /** The stand-in's answer for the path, as the server would send it. */
    private static String data(String path) throws Exception {
        // The data file's host placeholder is replaced with Backend's host, so text derived from
        // it matches what the screens receive.
        return new String(Files.readAllBytes(Paths.get("stubs/data/" + path + ".json")), "UTF-8").replace("${host}", Backend.start());
    }

    /** The form body of the last request to the path, decoded. */
    private static String sent(String path) {
        String last = null;
        // The '?' after the path keeps prefixes apart. For example, api/qa/saveQuestion does not
        // match a request to api/qa/saveQuestionReply. The last matching request wins.
        for (String r : Backend.requests()) if (r.startsWith("/" + path + "?")) last = r;
        assertNotNull("no request to " + path, last);
        try {
            // Decoding turns %XX escapes and '+' back into text, so checks like content=谢谢分享 can
            // match the readable value.
            return URLDecoder.decode(last.substring(last.indexOf('?') + 1), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only turns the checked exception into a test
            // failure.
            throw new AssertionError(e);
        }
    }
}
