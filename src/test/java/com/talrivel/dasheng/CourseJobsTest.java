/*
 * Drives the course screens under Robolectric against the local Backend, which records each
 * request it gets and can be told to answer a path with given JSON. Each test seeds the login
 * state through preferences when it needs one, overrides answers with answer(), opens an activity
 * with open(), taps views with click(), then checks either the next started intent or the requests
 * sent since the field mark. Every opened controller goes into opened and every overridden path
 * into answered, so close() after each test can tear the activities down, hand back the normal
 * answers and drop sticky EventBus events. All waiting goes through until(), which advances the
 * main looper in 100 ms steps.
 */
package com.talrivel.dasheng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.talrivel.dasheng.activity.ActivationCourseActivity;
import com.talrivel.dasheng.activity.AgreementActivity;
import com.talrivel.dasheng.activity.AudioPlayActivity;
import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.CourseListActivity;
import com.talrivel.dasheng.activity.DocDetailActivity;
import com.talrivel.dasheng.activity.FeedBackActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.OpenMemberActivity;
import com.talrivel.dasheng.activity.PDFViewActivity;
import com.talrivel.dasheng.activity.PutQuestionActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.community.ClassDetailsActivity;
import com.talrivel.dasheng.fragment.CourseDetailDirectoryFragment;
import com.talrivel.dasheng.fragment.CourseDetailFragment;
import com.talrivel.dasheng.fragment.LiveInteractiveFragment;
import com.talrivel.dasheng.fragment.MyCourseFragment;
import com.talrivel.dasheng.fragment.NoteFragment;
import com.talrivel.dasheng.service.CourseAudioPlayService;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area C, courses: each job from its entry screen, opened the way the app's own callers open it. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    static {
        // Runs once when the class loads, before any test. Later calls to start() are used only
        // for the base address it returns, as in data(), play() and the adviser and agreement
        // checks.
        Backend.start();
    }

    /**
     * Path of the course detail request, and also the name of its JSON file under stubs/data that
     * data() reads and tests edit with replace() before answering.
     */
    private static final String DETAIL = "api/course/getCourseInfoById";
    /**
     * Controllers of every activity opened in the current test, so close() can take each one down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Paths whose answers the current test changed, so close() can hand each one back with null.
     */
    private final List<String> answered = new ArrayList<>();
    /**
     * Index into Backend.requests() from which assertSent() starts looking. It stays 0 unless a
     * test sets it just before an action, so requests from loading the screen cannot satisfy a
     * check meant for that action.
     */
    private int mark;

    @After
    public void close() {
        // Activities built with setup() are resumed, so they are taken down in lifecycle order:
        // pause, then stop, then destroy.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        // Null gives the path its normal answer again, as the retry test shows, so an edited
        // answer cannot leak into the next test.
        for (String path : answered) Backend.answer(path, null);
        // Sticky events would otherwise be delivered to the activities of the next test when they
        // register.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // GeneralFragment's "more" opens the list with the project id; sort, filter and subject reload it; a course opens its detail.
    @Test
    public void courseList_opensCourse() {
        Activity list = open(CourseListActivity.class, extras(Constant.COURSEID, 29939));
        assertTrue(shown(list).containsAll(Arrays.asList("考研英语基础精讲", "考研数学直播冲刺", "直播")));
        // Marked after the first load, so each getAllCourseList check below can only match the
        // reload caused by that step.
        mark = Backend.requests().size();
        click(list.findViewById(R.id.sort_layout));
        // The sort options sit in a popup window over the activity, so they are looked up in the
        // top window and not in the activity's own views.
        click(Screens.withText(topWindow(), "冲刺班"));
        assertSent("api/course/getAllCourseList", "classType=2");
        click(list.findViewById(R.id.filter_layout));
        click(Screens.withText(topWindow(), "直播"));
        // The chosen course type is only sent once the popup's confirm button is tapped.
        click(topWindow().findViewById(R.id.pop_ok));
        assertSent("api/course/getAllCourseList", "courseTypeKey=LIVE");
        click(list.findViewById(R.id.classification_layout));
        click(Screens.withText(topWindow(), "公共课"));
        assertSent("api/course/getAllCourseList", "subjectIds=30001");
        click(Screens.withText(root(list), "考研英语基础精讲"));
        Intent next = started(list, CourseDetailActivity.class);
        // The id 101 and the VIDEO type come from the first course in the list answer, carried
        // over by the list's item click.
        assertEquals(101, next.getIntExtra(Constant.COURSEID, 0));
        assertEquals("VIDEO", next.getStringExtra(Constant.COURSE_TYPE_KEY));
    }

    // A logged-in user sees the course, its teacher and price; enrolling goes to the order.
    @Test
    public void courseDetail_enrolOpensOrder() {
        // Login comes before opening, because the detail page reads the login state while it
        // loads.
        login();
        Activity detail = openCourse();
        assertTrue(shown(detail).containsAll(Arrays.asList("考研政治全程班", "张老师", "共有123人在学习此课程")));
        // The enrol button's text joins the price and the label, so it is found by that whole
        // string.
        click(Screens.withText(root(detail), "¥199.0立即报名"));
        Intent next = started(detail, SubmitOrderActivity.class);
        assertEquals(12, next.getIntExtra(Constant.COURSEID, 0));
        assertEquals(Constant.ORDER_COURSE, next.getStringExtra(Constant.ORDER_TYPE_KEY));
    }

    // A trial section is checked, its play data loaded, and the player plays it under its name.
    @Test
    public void catalogue_playsTrialSection() {
        login();
        Activity detail = openCourse();
        // Marked after the detail page loaded, so only the requests from the tap on the section
        // count.
        mark = Backend.requests().size();
        click(section(detail, "1.1 唯物论（试听）"));
        // The first section has nothing before it, so prevCatalogId is 0.
        assertSent("api/play/checkPlay", "catalogId=1101", "prevCatalogId=0");
        // The sign sent here is the one returned by the checkPlay answer for section 1101.
        assertSent("api/play/loadPlayData", "palySign=play-sign-1101");
        // The player's title is set only after the play data arrives, so the test waits for it.
        until("player title", () -> Screens.withText(detail.findViewById(R.id.detail_player), "1.1 唯物论（试听）") != null);
    }

    // The first section after a chapter with no sections names that chapter as the one before it.
    @Test
    public void catalogue_sectionAfterEmptyChapter() {
        login();
        // Chapter 1001 has an empty subCatalogList, so section 1201 is the first section of the
        // course and its predecessor is that chapter itself.
        answer("api/course/getCourseCatalogByCourseId", "{\"success\":true,\"entity\":[{\"id\":1001,\"catalogName\":\"第一章 导学\",\"nodeType\":1,\"subCatalogList\":[]},"
                + "{\"id\":1002,\"catalogName\":\"第二章 阅读\",\"nodeType\":1,\"subCatalogList\":[{\"id\":1201,\"catalogName\":\"2.1 细节题\",\"audition\":2,"
                + "\"materialId\":501,\"materialTypeKey\":\"VIDEO\",\"material\":{\"teacherId\":3,\"teacherQuestion\":true}}]}]}");
        Activity detail = openCourse();
        mark = Backend.requests().size();
        click(section(detail, "2.1 细节题"));
        assertSent("api/play/checkPlay", "catalogId=1201", "prevCatalogId=1001");
    }

    // An audio section opens the audio page, whose background service asks for that section.
    @Test
    public void audioSection_playsInService() {
        login();
        // An AUDIO play answer makes the detail page start AudioPlayActivity for this section.
        answer("api/play/loadPlayData", play(1202, "2.2 史纲串讲（音频）", "AUDIO", ""));
        Activity detail = openCourse();
        click(section(detail, "2.2 史纲串讲（音频）"));
        Activity audio = open(started(detail, AudioPlayActivity.class));
        assertTrue(shown(audio).contains("2.2 史纲串讲（音频）"));
        // The audio page starts the service; getNextStartedService takes that intent off the
        // queue.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CourseAudioPlayService.class.getName(), service.getComponent().getClassName());
        mark = Backend.requests().size();
        // The service is built from the very intent the page sent and given a start command, so
        // its own requests for the section go out; mark is set just before, so only they count.
        ServiceController<CourseAudioPlayService> player = Robolectric.buildService(CourseAudioPlayService.class, service).create().startCommand(0, 1);
        // 1201 is the section just before 2.2 in the default catalogue.
        assertSent("api/play/checkPlay", "catalogId=1202", "prevCatalogId=1201");
        // A field ending in "=" is matched as a prefix by assertSent(), so any sign value passes
        // here.
        assertSent("api/play/loadPlayData", "palySign=");
        player.destroy();
    }

    // On the audio page, next and previous step across chapters that have their own audio and no sections.
    @Test
    public void audioPage_nextAndPreviousAcrossChaptersWithoutSections() {
        login();
        // Fields that make a chapter playable on its own: audio material, no sections.
        String own = "\"nodeType\":2,\"audition\":1,\"materialTypeKey\":\"AUDIO\",\"material\":{\"teacherId\":3,\"teacherQuestion\":false},\"subCatalogList\":[]";
        // The playable order this builds is 1001, 1002, 1301, 1004; chapter 1003 is skipped
        // because it only holds section 1301.
        answer("api/course/getCourseCatalogByCourseId", "{\"success\":true,\"entity\":[{\"id\":1001,\"catalogName\":\"第一章 导学\",\"materialId\":601," + own + "},"
                + "{\"id\":1002,\"catalogName\":\"第二章 方法\",\"materialId\":602," + own + "},"
                + "{\"id\":1003,\"catalogName\":\"第三章 阅读\",\"nodeType\":1,\"subCatalogList\":[{\"id\":1301,\"catalogName\":\"3.1 细节题（音频）\",\"audition\":1,"
                + "\"materialId\":603,\"materialTypeKey\":\"AUDIO\",\"material\":{\"teacherId\":3,\"teacherQuestion\":false}}]},"
                + "{\"id\":1004,\"catalogName\":\"第四章 总结\",\"materialId\":604," + own + "}]}");
        answer("api/play/loadPlayData", play(1301, "3.1 细节题（音频）", "AUDIO", ""));
        // The service is created first and its binder registered, so when the audio page binds it
        // gets this same instance and the next and previous buttons drive it.
        ServiceController<CourseAudioPlayService> player = Robolectric.buildService(CourseAudioPlayService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), CourseAudioPlayService.class), player.get().onBind(null));
        Activity detail = openCourse();
        click(section(detail, "3.1 细节题（音频）"));
        Activity audio = open(started(detail, AudioPlayActivity.class));
        // The start command carries the intent the audio page started, so the service plays
        // section 1301.
        player.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
        // Gives the service and the page time to settle before the first tap.
        Screens.run(300);
        mark = Backend.requests().size();
        click(audio.findViewById(R.id.audio_play_next));
        // From 1301, next skips chapter 1003 to reach 1004; prevCatalogId names the item before
        // the target in the playable order, here 1301.
        assertSent("api/play/checkPlay", "catalogId=1004", "prevCatalogId=1301");
        mark = Backend.requests().size();
        click(audio.findViewById(R.id.audio_play_last));
        // From 1004, previous returns to 1301, whose preceding item is chapter 1002, not the 1004
        // just left.
        assertSent("api/play/checkPlay", "catalogId=1301", "prevCatalogId=1002");
        mark = Backend.requests().size();
        click(audio.findViewById(R.id.audio_play_last));
        assertSent("api/play/checkPlay", "catalogId=1002", "prevCatalogId=1001");
        mark = Backend.requests().size();
        click(audio.findViewById(R.id.audio_play_last));
        // The first playable item has no predecessor, so prevCatalogId is 0.
        assertSent("api/play/checkPlay", "catalogId=1001", "prevCatalogId=0");
        player.destroy();
    }

    // An article section opens the article page with its text.
    @Test
    public void articleSection_opensArticle() {
        login();
        // An ARTICLE answer routes the section to DocDetailActivity; play() wraps the text in a
        // paragraph tag.
        answer("api/play/loadPlayData", play(1201, "2.1 史纲时间线（图文）", "ARTICLE", "1840年鸦片战争，中国开始沦为半殖民地半封建社会。"));
        Activity detail = openCourse();
        click(section(detail, "2.1 史纲时间线（图文）"));
        Activity article = open(started(detail, DocDetailActivity.class));
        assertTrue(shown(article).contains("2.1 史纲时间线（图文）"));
        // The article text is matched as a substring of the joined texts, since no single shown
        // text has to equal that phrase.
        assertTrue(shown(article).toString().contains("1840年鸦片战争"));
    }

    // A buyer taps a section's handout; the PDF page shows its name and fetches the file.
    @Test
    public void handout_opensPdfForBuyer() {
        login();
        // The replaced text must match the file's spacing exactly, otherwise replace() changes
        // nothing and the course stays unbought.
        answer(DETAIL, data(DETAIL).replace("\"buy\": false", "\"buy\": true, \"record\": {\"id\": 9, \"orderNo\": \"D202403010001\", \"status\": 1}"));
        Activity detail = openCourse();
        // The handout button is a sibling of the section's text, so it is found through that
        // text's parent row.
        click(((View) section(detail, "1.2 辩证法").getParent()).findViewById(R.id.course_detail_directory_program_check));
        Activity viewer = open(started(detail, PDFViewActivity.class));
        assertTrue(shown(viewer).contains("辩证法讲义"));
        until("handout saved", () -> {
            // The downloaded handout is looked for among the .pdf files in the activity's external
            // cache.
            File[] files = viewer.getExternalCacheDir().listFiles((d, n) -> n.endsWith(".pdf"));
            // Done when exactly one .pdf is there and its byte length equals that of the handout
            // file the Backend serves.
            return files.length == 1 && files[0].length() == new File("stubs/data/files/handout.pdf").length();
        });
    }

    // Picking a section loads its notes; a note of 12 characters is saved to it.
    @Test
    public void notes_listAndSave() {
        login();
        Activity detail = openCourse();
        // Picking the section first gives the notes tab its catalog id, 1101 here.
        click(section(detail, "1.1 唯物论（试听）"));
        tab(detail, "笔记");
        View notes = fragment(detail, NoteFragment.class);
        until("notes shown", () -> Screens.texts(notes).contains("物质决定意识，意识对物质有能动作用。"));
        // Marked after the notes list loaded, so only the save counts.
        mark = Backend.requests().size();
        ((EditText) notes.findViewById(R.id.note_edit)).setText("实践是检验真理的唯一标准");
        click(notes.findViewById(R.id.note_text));
        // The catalog id is the one of the section picked before the tab was opened.
        assertSent("api/note/saveCourseNote", "note=实践是检验真理的唯一标准", "catalogId=1101");
    }

    // The interaction tab lists the course's classes; a class opens its page; 提问 asks about the chosen section.
    @Test
    public void interaction_opensBoundClass() {
        login();
        Activity detail = openCourse();
        click(section(detail, "1.1 唯物论（试听）"));
        tab(detail, "互动");
        click(Screens.withText(fragment(detail, LiveInteractiveFragment.class), "考研政治打卡班"));
        // The class id extra is sent as a string, so it is compared with "31".
        assertEquals("31", started(detail, ClassDetailsActivity.class).getStringExtra(Constant.CLASS_ID_KEY));
        click(fragment(detail, LiveInteractiveFragment.class).findViewById(R.id.course_detail_directory_question_rbt));
        Intent ask = started(detail, PutQuestionActivity.class);
        // The catalog id travels as a string, and the teacher id, 3, comes from the section's
        // material.
        assertEquals("1101", ask.getStringExtra("catalogId"));
        assertEquals(3, ask.getIntExtra(Constant.TEACHERID_KEY, -1));
    }

    // A review of a section, as the catalogue opens it, is sent and thanked for.
    @Test
    public void review_isSent() {
        login();
        // Course and catalog ids are given together, as the catalogue opens the review page.
        Bundle b = extras(Constant.COURSEID, 12);
        b.putInt(Constant.CATALOG_ID, 1101);
        Activity review = open(FeedBackActivity.class, b);
        ((SeekBar) review.findViewById(R.id.quality_seekBar)).setProgress(5);
        ((EditText) review.findViewById(R.id.replay_edit)).setText("老师讲得清楚，例子贴近真题。");
        mark = Backend.requests().size();
        click(review.findViewById(R.id.replay_put_btn));
        // quality=5 comes from the seek bar's progress set above.
        assertSent("api/comment/saveComment", "comment=老师讲得清楚，例子贴近真题。", "catalogId=1101", "quality=5");
        assertToast("评价成功");
        assertTrue(review.isFinishing());
    }

    // A bought package that is not activated leads to activating the chosen courses.
    @Test
    public void package_isActivated() {
        login();
        // Both edits together give a package that is bought but whose record has status 0, which
        // shows the activate button.
        answer(DETAIL, data(DETAIL).replace("\"package\": false", "\"package\": true")
                .replace("\"buy\": false", "\"buy\": true, \"record\": {\"id\": 9, \"orderNo\": \"D202403010001\", \"status\": 0}"));
        Activity detail = openCourse();
        click(Screens.withText(root(detail), "立即激活"));
        Activity activation = open(started(detail, ActivationCourseActivity.class));
        assertTrue(shown(activation).containsAll(Arrays.asList("[套餐]考研政治全程班", "考研英语全程班")));
        mark = Backend.requests().size();
        click(activation.findViewById(R.id.activation));
        // The field ends in a comma and not "=", so assertSent() needs the whole field
        // "courseIds=201," between separators.
        assertSent("api/course/activationPackage", "courseIds=201,", "recordId=9");
        assertToast("激活成功");
    }

    // The catalogue's share button opens the share sheet; a platform shares and closes it.
    @Test
    public void share_opensSheet() {
        login();
        Activity detail = openCourse();
        tab(detail, "目录");
        // The share button belongs to the catalogue fragment, so the catalogue tab is opened
        // first.
        click(fragment(detail, CourseDetailDirectoryFragment.class).findViewById(R.id.course_detail_directory_share_rbt));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(Screens.withText(sheet.getWindow().getDecorView(), "微信"));
        // Picking a platform closes the sheet.
        assertFalse(sheet.isShowing());
    }

    // The teacher button opens the teacher grid; the chosen teacher filters the list.
    @Test
    public void teacherFilter_filtersList() {
        Activity list = open(CourseListActivity.class, extras(Constant.COURSEID, 29939));
        click(list.findViewById(R.id.teacher_list));
        // The teacher button starts the teacher grid for a result.
        Intent pick = started(list, com.talrivel.dasheng.activity.TeacherMainActivity.class);
        Activity teachers = open(pick);
        assertTrue(shown(teachers).containsAll(Arrays.asList("全部", "张老师")));
        click(Screens.withText(root(teachers), "张老师"));
        assertTrue(teachers.isFinishing());
        mark = Backend.requests().size();
        // Robolectric does not pass a result back by itself, so the grid's result code and intent
        // are handed to the list through receiveResult() with the request intent.
        shadowOf(list).receiveResult(pick, shadowOf(teachers).getResultCode(), shadowOf(teachers).getResultIntent());
        assertSent("api/course/getAllCourseList", "teacherIds=3");
        // The next page keeps the teacher filter.
        mark = Backend.requests().size();
        // Dragging up over the refresh layout asks for the next page.
        pullUp(list.findViewById(R.id.courseList_refresh));
        assertSent("api/course/getAllCourseList", "currentPage=2", "teacherIds=3");
    }

    // The adviser button opens the course's consultation page.
    @Test
    public void adviser_opensConsultation() {
        login();
        Activity detail = openCourse();
        click(fragment(detail, CourseDetailFragment.class).findViewById(R.id.open_advisory));
        Intent next = started(detail, WebBrowserActivity.class);
        assertEquals(Backend.start() + "/mobile/consult", next.getStringExtra("url"));
        assertEquals("在线咨询", next.getStringExtra("title"));
    }

    // Not reachable: the older my-courses page lists the user's courses and opens one.
    @Test
    public void myCourses_listAndOpen() {
        login();
        // The fragment is not reached from any screen here, so it is hosted in a bare
        // FragmentActivity that close() takes down with the others.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(host);
        // commitNow() attaches the fragment at once, so its view exists before the wait below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyCourseFragment.getInstance()).commitNow();
        until("my course shown", () -> shown(host.get()).contains("考研政治全程班"));
        click(Screens.withText(root(host.get()), "考研政治全程班"));
        // The order number extra comes from the user's course in the my-courses answer.
        assertEquals("D202403010001", started(host.get(), CourseDetailActivity.class).getStringExtra(Constant.ORDER_NUM_KEY));
    }

    // ---- rules the jobs rest on ----

    // A guest who taps enrol is sent to login.
    @Test
    public void guest_enrolGoesToLogin() {
        // No login() call, so the page sees a guest.
        Activity detail = openCourse();
        click(Screens.withText(root(detail), "¥199.0立即报名"));
        started(detail, LoginActivity.class);
    }

    // A free course enrols at once with a free order, then reloads the course.
    @Test
    public void freeCourse_enrolsWithFreeOrder() {
        login();
        // A free course shows the free enrol button instead of the priced one.
        answer(DETAIL, data(DETAIL).replace("\"free\": false", "\"free\": true"));
        Activity detail = openCourse();
        mark = Backend.requests().size();
        click(Screens.withText(root(detail), "免费报名"));
        // shopData carries the course id 12 ahead of the COURSE type.
        assertSent("api/order/genFreeOrder", "payType=FREE", "shopData=12-COURSE-1");
        // The detail request goes out again after the free order, which reloads the course.
        assertSent(DETAIL, "courseId=12");
    }

    // A course sold with an agreement: the agreement opens for reading, and ticking it adds its price to the order.
    @Test
    public void agreementCourse_addsAgreementPrice() {
        login();
        Bundle b = courseExtras();
        // PROTOCOL_SIGNING set to 1 makes the page sell the course with an agreement.
        b.putInt(Constant.PROTOCOL_SIGNING, 1);
        Activity detail = open(CourseDetailActivity.class, b);
        View intro = fragment(detail, CourseDetailFragment.class);
        click(intro.findViewById(R.id.course_agreement));
        // The agreement's address is the handout file on the Backend host, filled in from the
        // detail data.
        assertEquals(Backend.start() + "/files/handout.pdf", started(detail, AgreementActivity.class).getStringExtra("H5Url"));
        click(intro.findViewById(R.id.linear_choose));
        // After ticking the agreement, the enrol button shows 219.0, which is 199.0 plus the
        // agreement's 20.0.
        click(Screens.withText(root(detail), "¥219.0立即报名"));
        Intent order = started(detail, SubmitOrderActivity.class);
        assertEquals(20.0, order.getDoubleExtra(Constant.CLASS_MONEY, 0), 0);
        // The default here is true, so this passes only if the extra is present and false.
        assertFalse(order.getBooleanExtra(Constant.CLASS_PROTOCOL, true));
    }

    // A member course under the membership switch sends a non-member to open a membership.
    @Test
    public void memberCourse_needsMembership() {
        login();
        // The membership switch at 2 together with a member course gives the open-membership
        // button, whose text has a line break.
        answer(DETAIL, data(DETAIL).replace("\"sealSwitch\": 1", "\"sealSwitch\": 2").replace("\"memberCourse\": 0", "\"memberCourse\": 1"));
        Activity detail = openCourse();
        click(Screens.withText(root(detail), "会员课程\n立即开通学习"));
        started(detail, OpenMemberActivity.class);
    }

    // A section that must be bought shows the pay prompt, which leads to the order screen.
    @Test
    public void unboughtSection_asksToBuy() {
        login();
        // needBuy 1 with play false makes the app ask the user to pay.
        answer("api/play/checkPlay", "{\"success\":true,\"entity\":{\"play\":false,\"audition\":false,\"needBuy\":1}}");
        Activity detail = openCourse();
        View section = section(detail, "1.2 辩证法");
        // The current top window is kept so the wait below sees when the pay prompt is added over
        // it.
        View before = topWindow();
        click(section);
        until("pay prompt", () -> topWindow() != before);
        click(topWindow().findViewById(R.id.pop_ok));
        assertEquals(12, started(detail, SubmitOrderActivity.class).getIntExtra(Constant.COURSEID, 0));
    }

    // Sections open in order: a locked one tells the user to finish the previous one first.
    @Test
    public void lockedSection_asksForPreviousFirst() {
        login();
        // needBuy 0 with play false means the section is locked, not unpaid.
        answer("api/play/checkPlay", "{\"success\":true,\"entity\":{\"play\":false,\"audition\":false,\"needBuy\":0}}");
        Activity detail = openCourse();
        click(section(detail, "1.2 辩证法"));
        assertToast("请先完成上一节的学习");
    }

    // Without buying, the review is refused and the handout asks to buy instead of opening.
    @Test
    public void unbought_reviewAndHandoutRefused() {
        login();
        Activity detail = openCourse();
        tab(detail, "目录");
        // Reviewing needs a bought course; this course is unbought in the default data.
        click(fragment(detail, CourseDetailDirectoryFragment.class).findViewById(R.id.course_detail_directory_feedback_rbt));
        assertToast("请购买后再评价");
        View check = ((View) section(detail, "1.2 辩证法").getParent()).findViewById(R.id.course_detail_directory_program_check);
        click(check);
        // Tapping the handout of an unbought course shows a prompt whose confirm button leads to
        // the order.
        click(topWindow().findViewById(R.id.pop_ok));
        started(detail, SubmitOrderActivity.class);
    }

    // The server's refusal is shown to the user; a failed request offers a retry that reloads.
    @Test
    public void courseList_errorShown_andRetryReloads() {
        // A success of false carries the message the app shows in a toast.
        answer("api/course/getAllCourseList", "{\"success\":false,\"message\":\"课程列表维护中\"}");
        open(CourseListActivity.class, extras(Constant.COURSEID, 29939));
        assertToast("课程列表维护中");
        // An empty answer makes the load fail, and the page shows a retry row.
        answer("api/course/getAllCourseList", "");
        Activity list = open(CourseListActivity.class, extras(Constant.COURSEID, 29939));
        View retry = Screens.withText(root(list), "加载失败，点击重试");
        // Backend is called directly because answered already holds this path, so the list gets
        // its normal data on retry.
        Backend.answer("api/course/getAllCourseList", null);
        click(retry);
        until("list after retry", () -> shown(list).contains("考研英语基础精讲"));
    }

    // A course whose detail has no image map still shows its detail.
    @Test
    public void courseWithoutImage_showsDetail() {
        login();
        // Removes the first imageMap entry, from its key through the closing braces, comma and
        // line break; [^\n]* keeps the match on one line.
        answer(DETAIL, data(DETAIL).replaceFirst("\"imageMap\": \\{[^\n]*\\}\\},\n", ""));
        Activity detail = openCourse();
        assertTrue(shown(detail).containsAll(Arrays.asList("考研政治全程班", "张老师", "共有123人在学习此课程")));
    }

    // A course taken off sale tells the user so and closes its page.
    @Test
    public void offSaleCourse_closes() {
        login();
        // Status 5 makes the page show a popup whose confirm button closes it.
        answer(DETAIL, data(DETAIL).replace("\"status\": 1", "\"status\": 5"));
        Activity detail = openCourse();
        click(topWindow().findViewById(R.id.pop_ok));
        assertTrue(detail.isFinishing());
    }

    // ---- helpers ----

    private Activity openCourse() {
        return open(CourseDetailActivity.class, courseExtras());
    }

    /** The course page's extras as CourseListActivity.onItemClick builds them. */
    private static Bundle courseExtras() {
        Bundle b = extras(Constant.COURSEID, 12);
        b.putString(Constant.COURSE_TYPE_KEY, "VIDEO");
        b.putString(Constant.COURSE_IMG_KEY, "VIDEO");
        b.putString(Constant.COURSE_NAME, "考研政治全程班");
        return b;
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent started) {
        try {
            // Only the target class and the extras carry over to the new intent built by
            // open(Class, Bundle).
            return open((Class<Activity>) Class.forName(started.getComponent().getClassName()), started.getExtras());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        // setup() takes the activity through create, start and resume and makes it visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        // Gives the screen 1.5 s of main looper time for its first requests and their answers.
        Screens.run(1500);
        return c.get();
    }

    private static Bundle extras(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }

    /** What LoginActivity stores after a login. */
    private static void login() {
        // User id 1001 and a user name are the keys the app reads as a logged-in user.
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), Constant.USERIDKEY, 1001);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), Constant.USER_NAME_KEY, "考研小白");
    }

    /** The stand-in's own data file of a path, with its host filled in. */
    private static String data(String path) {
        try {
            // Addresses in the data files use ${host}, so they point at the running Backend once
            // replaced.
            return new String(Files.readAllBytes(Paths.get("stubs/data", path + ".json")), StandardCharsets.UTF_8)
                    .replace("${host}", Backend.start());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A loadPlayData answer for a section of the given material type. */
    private static String play(int id, String name, String type, String article) {
        // The material id is the section id minus 700, for example 1301 gives 601.
        return "{\"success\":true,\"entity\":{\"id\":" + id + ",\"catalogName\":\"" + name + "\",\"materialTypeKey\":\"" + type
                + "\",\"material\":{\"id\":" + (id - 700) + ",\"ccPlayUrl\":\"" + Backend.start()
                + "/media/lesson.mp3\",\"articleContext\":\"<p>" + article + "</p>\"}}}";
    }

    private void answer(String path, String json) {
        // Recorded so close() hands the path back even if the test fails before it ends.
        answered.add(path);
        Backend.answer(path, json);
    }

    /** Opens the catalogue tab and scrolls it to the named chapter or section. */
    private static View section(Activity a, String name) {
        tab(a, "目录");
        RecyclerView list = fragment(a, CourseDetailDirectoryFragment.class).findViewById(R.id.course_detail_directory_recyclerView);
        // A RecyclerView only binds rows near the screen, so each position is scrolled to and
        // searched in turn.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.run(50);
            View found = Screens.withText(list, name);
            if (found != null) return found;
        }
        // Null then fails the assertNotNull in click() with a message naming the tap.
        return null;
    }

    private static View fragment(Activity a, Class<?> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // The first fragment of that class wins; its view is what the tests search.
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The last window shown, e.g. a popup over the activity. */
    @SuppressWarnings("unchecked")
    private static View topWindow() {
        try {
            // WindowManagerGlobal keeps the root view of every window added, in the order added,
            // so the last one is the newest popup or dialog.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
            return roots.get(roots.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets time pass until the condition holds (at most ten seconds of the main looper's clock). */
    private static void until(String what, BooleanSupplier ok) {
        // At most 100 steps of 100 ms, which is 10 s, stopping as soon as the condition holds.
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) Screens.run(100);
        assertTrue(what, ok.getAsBoolean());
    }

    private static Intent started(Activity from, Class<?> cls) {
        // peek does not take the intent off the queue; the get below does, so the next started()
        // sees the following start.
        until(cls.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void assertToast(String text) {
        // Only the latest toast is checked, so an earlier one with the same text does not count
        // once another is shown.
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A request to the path since the mark carried all the given decoded form fields. */
    private void assertSent(String path, String... fields) {
        until(path + " " + Arrays.toString(fields), () -> {
            List<String> all = Backend.requests();
            for (String r : all.subList(mark, all.size())) {
                try {
                    // For example "/api/play/checkPlay?catalogId=1101&prevCatalogId=0" becomes
                    // "&api/play/checkPlay&catalogId=1101&prevCatalogId=0&", so both the path and
                    // each field sit between separators.
                    String body = "&" + URLDecoder.decode(r.replaceFirst("^/+", ""), "UTF-8").replaceFirst("\\?", "&") + "&";
                    // A request to another path, or to a longer path that starts the same way, is
                    // skipped.
                    if (!body.startsWith("&" + path + "&")) continue;
                    boolean all_ = true;
                    // A field ending in "=" matches as a prefix, any value; any other field must
                    // match whole, so "catalogId=1" does not match "catalogId=1101".
                    for (String f : fields) all_ &= body.contains("&" + f + (f.endsWith("=") ? "" : "&"));
                    if (all_) return true;
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            return false;
        });
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static List<String> shown(Activity a) {
        return Screens.texts(root(a));
    }

    private static void tab(Activity a, String title) {
        click(Screens.withText(root(a), title));
    }

    /** Drags a finger upwards over a refresh layout, as a user asks for the next page. */
    private static void pullUp(View refresh) {
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts at the centre of the layout and moves 200 pixels up.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, y - 200, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        // Gives the next page's request and answer 300 ms to run.
        Screens.run(300);
    }

    /** Taps a view the way a finger does: the nearest clickable view from it upwards. */
    private static void click(View v) {
        assertNotNull("view to tap", v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Each tap lets 300 ms pass so the handlers and requests it starts can run.
        Screens.run(300);
    }
}
