/*
 * Robolectric tests that drive the home screens and the pages they open, then check which activity
 * each tap starts, with which extras, and what each page sent to the backend. A typical test
 * builds a page with main(), open() or host(), taps text or clicks a view id, and calls next() to
 * pop the started Intent. That Intent is then fed to open() to build the following page. Backend
 * is started once for the whole class and keeps a request log that lastRequest() and form()
 * search. login() and reset() manage the login token, and reset() also clears sticky events and
 * any answer overrides after each test.
 */
package com.talrivel.dasheng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.CourseListActivity;
import com.talrivel.dasheng.activity.H5Activity;
import com.talrivel.dasheng.activity.InformationDetailsActivity;
import com.talrivel.dasheng.activity.InformationListActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.MainActivity;
import com.talrivel.dasheng.activity.PrimarySchoolActivity;
import com.talrivel.dasheng.activity.RechargeActivity;
import com.talrivel.dasheng.activity.SearchCourseActivity;
import com.talrivel.dasheng.activity.SecondaryActivity;
import com.talrivel.dasheng.activity.SelectActivity;
import com.talrivel.dasheng.activity.TeacherActivity;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.course96k.LocalVideoPlayActivity;
import com.talrivel.dasheng.fragment.CategoryFragment;
import com.talrivel.dasheng.fragment.ChooseLessonRecommendFragment;
import com.talrivel.dasheng.fragment.DiscoverFragment;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
import com.talrivel.dasheng.main.LiveListNewAct;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.JsCallBack;
import com.talrivel.dasheng.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, K-12 home, category pages, search, news, the H5 study centre, discover and older homes. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    static {
        // A static initializer runs once, when the class loads, so every test shares one Backend
        // and its request log; this is why lastRequest picks the newest matching entry instead of
        // expecting exactly one.
        Backend.start();
    }

    /**
     * These are the only paths whose answers the tests override. Recorded requests start with a
     * slash, so lookups use "/" + path.
     */
    private static final String COURSES = "api/course/getAllCourseList", ARTICLES = "api/article/findArticleList",
            ARTICLE = "api/article/findArticleInfo";

    /**
     * Runs after every test, so one test's leftovers cannot leak into the next.
     */
    @After
    public void reset() {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes clicks again on a posted task
        // Without this, a sticky event posted during one test would be delivered to any subscriber
        // that registers in a later test.
        EventBus.getDefault().removeAllStickyEvents();
        // Each overridable path gets null here, so a failure answer set by one test does not
        // outlast it.
        for (String p : new String[]{COURSES, ARTICLES, ARTICLE}) Backend.answer(p, null);
        // Only the static token is reset here; login() also writes preferences, so guest tests
        // rely on never calling it.
        DemoApplication.userLoginToken = "";
    }

    @Test
    public void homeFeedShowsBannerSubjectsNewsAndCoursesAndOpensThem() {
        // Closing the controller when the try block ends tears the activity down, so each page
        // lives only inside its block.
        try (ActivityController<MainActivity> c = main()) {
            MainActivity a = c.get();
            String shown = texts(a);
            // The failure message carries the whole flattened screen text, which makes a missing
            // label easy to diagnose.
            for (String t : new String[]{"考研", "教师资格", "中小学", "考研报名时间安排", "名师推荐", "考研英语基础精讲", "公共课", "考研政治导学课"}) {
                assertTrue(t + " in " + shown, shown.contains(t));
            }
            tap(a, "考研政治导学课");
            Intent course = next(a, CourseDetailActivity.class);
            // The default of 0 makes a missing extra fail the check rather than pass by accident.
            assertEquals(103, course.getIntExtra(Constant.COURSEID, 0));
            assertEquals("考研政治导学课", course.getStringExtra(Constant.COURSE_NAME));
            // The banner is the first ViewPager found under fangle_button; its first child is
            // expected to start course 101.
            ViewPager banner = find(a.findViewById(R.id.fangle_button), ViewPager.class);
            banner.getChildAt(0).performClick();
            assertEquals(101, next(a, CourseDetailActivity.class).getIntExtra(Constant.COURSEID, 0));
            Screens.withText(root(a), "考研报名时间安排").performClick();
            assertEquals(1, next(a, InformationDetailsActivity.class).getIntExtra("articleId", 0));
            click(a, R.id.more_linear);
            assertEquals(29939, next(a, CourseListActivity.class).getIntExtra(Constant.COURSEID, 0));
        }
    }

    // The user picks 中小学 in SelectActivity, home swaps to PrimaryFragment and loads its lists.
    @Test
    public void choosingK12SwapsHomeToTheK12Lists() {
        try (ActivityController<MainActivity> c = main()) {
            MainActivity a = c.get();
            click(a, R.id.public_title_checkIn);
            Intent pick = next(a, SelectActivity.class);
            // The pick Intent from next() becomes the launch Intent of SelectActivity, so the page
            // sees exactly what MainActivity sent.
            try (ActivityController<SelectActivity> s = open(SelectActivity.class, pick)) {
                tap(s.get(), "中小学");
                // Lets work posted by the first tap run before the second choice is tapped.
                Screens.run(100);
                tap(s.get(), "小学");
                assertEquals(200, shadowOf(s.get()).getResultCode());
                // Robolectric does not route a result between separately built activities, so the
                // result code 200 and its Intent are handed back to MainActivity by hand.
                shadowOf(a).receiveResult(pick, 200, shadowOf(s.get()).getResultIntent());
            }
            // Gives the swapped-in home page time to load its lists before they are checked.
            Screens.run(2000);
            assertNotNull(a.findViewById(R.id.course_recycler));
            String shown = texts(a);
            assertTrue(shown, shown.contains("公共课") && shown.contains("考研数学直播冲刺"));
            tap(a, "考研数学直播冲刺");
            assertEquals(102, next(a, LiveDetailsActivity.class).getIntExtra("courseId", 0));
        }
    }

    // The 中小学 tile opens the K-12 section page.
    @Test
    public void k12SectionPageShowsItsCoursesAndSubjects() {
        try (ActivityController<MainActivity> c = main()) {
            // The returned Intent's "id" extra, 29945 here, is the subject the section page is
            // opened for.
            Intent i = tile(c.get(), "中小学", PrimarySchoolActivity.class);
            assertEquals(29945, i.getIntExtra("id", 0));
            try (ActivityController<PrimarySchoolActivity> p = open(PrimarySchoolActivity.class, i)) {
                tap(p.get(), "考研英语基础精讲");
                Intent course = next(p.get(), CourseDetailActivity.class);
                assertEquals(101, course.getIntExtra(Constant.COURSEID, 0));
                assertEquals("VIDEO", course.getStringExtra(Constant.COURSE_TYPE_KEY));
                // The tap is limited to primary_recycler, so only a "专业课" inside that list counts.
                tap(p.get().findViewById(R.id.primary_recycler), "专业课");
                Intent list = next(p.get(), CourseListActivity.class);
                assertEquals(29945, list.getIntExtra(Constant.COURSEID, 0));
                assertEquals(30002, list.getIntExtra("SUBJECT", 0));
            }
        }
    }

    // Any other tile opens the sub-subject page.
    @Test
    public void subSubjectPageShowsOpenCourses() {
        try (ActivityController<MainActivity> c = main()) {
            Intent i = tile(c.get(), "教师资格", SecondaryActivity.class);
            try (ActivityController<SecondaryActivity> p = open(SecondaryActivity.class, i)) {
                String shown = texts(p.get());
                assertTrue(shown, shown.contains("教师资格笔试综合素质精讲") && shown.contains("主讲人：赵老师"));
                // lastRequest returns the raw request text, so a plain substring check on the
                // query is enough here.
                assertTrue(lastRequest("/api/course/findAllSubjectsCourseForIndex").contains("subjectId=29941"));
                tap(p.get(), "教资面试直播公开课");
                assertEquals(105, next(p.get(), LiveDetailsActivity.class).getIntExtra("courseId", 0));
            }
        }
    }

    @Test
    public void searchFindsCoursesAndKeepsTheHistory() {
        // The login comes before MainActivity opens, so the search page treats the user as logged
        // in and saves the history.
        login();
        Intent search;
        try (ActivityController<MainActivity> c = main()) {
            click(c.get(), R.id.btn_search);
            search = next(c.get(), SearchCourseActivity.class);
        }
        try (ActivityController<SearchCourseActivity> s = open(SearchCourseActivity.class, search)) {
            type(s.get(), "英语");
            Screens.withText(root(s.get()), "搜索").performClick();
            Screens.run(1500);
            // form turns the raw request into a Uri, so a single query parameter can be compared
            // exactly.
            assertEquals("英语", form(lastRequest("/" + COURSES)).getQueryParameter("courseName"));
            tap(s.get(), "考研数学直播冲刺");
            assertEquals(102, next(s.get(), LiveDetailsActivity.class).getIntExtra(Constant.COURSEID, 0));
            // History is stored as one string with a trailing comma after each term, so one search
            // of 英语 gives "英语,".
            assertEquals("英语,", PreferencesUtils.getString(s.get(), Constant.SEARCH_HISTORY_KEY));
        }
        // A second page built from the same Intent reads that saved history; tapping the entry
        // runs the search again, and this answer is expected to list 考研英语基础精讲.
        try (ActivityController<SearchCourseActivity> s = open(SearchCourseActivity.class, search)) {
            tap(s.get(), "英语");
            Screens.run(1500);
            assertTrue(texts(s.get()).contains("考研英语基础精讲"));
        }
    }

    // A guest's search stays on screen only; the class mode lists classes.
    @Test
    public void guestSearchIsNotSavedAndClassSearchListsClasses() {
        try (ActivityController<SearchCourseActivity> s = open(SearchCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCourseActivity.class).putExtra(Constant.IS_SERCH_CLASS, true))) {
            type(s.get(), "英语");
            Screens.withText(root(s.get()), "搜索").performClick();
            Screens.run(1500);
            tap(s.get(), "考研政治冲刺一班");
            assertEquals("5", next(s.get(), LiveDetailsActivity.class).getStringExtra(Constant.CLASS_ID_KEY));
            // The default of "" lets an absent key and an empty value compare the same way.
            assertEquals("", PreferencesUtils.getString(s.get(), Constant.SEARCH_CLASS_HISTORY_KEY, ""));
        }
    }

    // What the presenter makes of an empty page, a failure answer and a missing service.
    @Test
    public void searchShowsEmptyFailureAndRetry() {
        // There are three cases: an empty page, a failure carrying a message, and an empty body.
        String[] answers = {"{\"success\":true,\"message\":\"\",\"entity\":{\"pages\":0,\"list\":[]}}",
                "{\"success\":false,\"message\":\"搜索服务繁忙\"}", ""};
        // Each answer gets a fresh page, so the previous case's screen cannot satisfy the next
        // check.
        for (String answer : answers) {
            Backend.answer(COURSES, answer);
            try (ActivityController<SearchCourseActivity> s = open(SearchCourseActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SearchCourseActivity.class))) {
                type(s.get(), "英语");
                Screens.withText(root(s.get()), "搜索").performClick();
                Screens.run(1500);
                // The empty body is tested first. The second check relies on "false" appearing
                // only in the failure answer; the first answer holds "true", so it falls through
                // to the no-courses text.
                if (answer.isEmpty()) assertNotNull(Screens.withText(root(s.get()), "加载失败，点击重试"));
                else if (answer.contains("false")) assertEquals("搜索服务繁忙", ShadowToast.getTextOfLatestToast());
                else assertNotNull(Screens.withText(root(s.get()), "没有相应的课程,请稍后再来"));
            }
        }
    }

    @Test
    public void newsListByTypeThenReadOneAndShareIt() {
        Intent list;
        try (ActivityController<MainActivity> c = main()) {
            click(c.get(), R.id.journalism);
            list = next(c.get(), InformationListActivity.class);
        }
        Intent detail;
        try (ActivityController<InformationListActivity> l = open(InformationListActivity.class, list)) {
            String shown = texts(l.get());
            assertTrue(shown, shown.contains("全部") && shown.contains("备考经验") && shown.contains("考研报名时间安排"));
            // Switching to the 备考经验 tab triggers a new list request, which the Screens.run below
            // lets complete.
            tap(l.get(), "备考经验");
            Screens.run(1500);
            Uri sent = form(lastRequest("/" + ARTICLES));
            // The tab sends typeId 2, and the list keeps subjectId 29939, the same id the home
            // page's more link used.
            assertEquals("2", sent.getQueryParameter("typeId"));
            assertEquals("29939", sent.getQueryParameter("subjectId"));
            tap(l.get(), "考研报名时间安排");
            detail = next(l.get(), InformationDetailsActivity.class);
        }
        try (ActivityController<InformationDetailsActivity> d = open(InformationDetailsActivity.class, detail)) {
            String shown = texts(d.get());
            assertTrue(shown, shown.contains("128浏览") && shown.contains("网上报名10月上旬开始") && shown.contains("教师资格笔试备考建议"));
            // The detail page sends the articleId extra it was started with, here 1, as the query
            // parameter.
            assertEquals("1", form(lastRequest("/" + ARTICLE)).getQueryParameter("articleId"));
            click(d.get(), R.id.btn_share);
            // getLatestDialog returns the dialog opened by the share button; choosing 微信 must
            // dismiss it.
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share.isShowing());
            Screens.withText(share.getWindow().getDecorView(), "微信").performClick();
            assertFalse(share.isShowing());
        }
    }

    // A failure answer for the list is told to the user; a missing article shows the retry view,
    // and its top share icon does nothing while no article is loaded.
    @Test
    public void newsFailureIsToldAndMissingArticleCanBeRetried() {
        // The override is set before the page opens, so the first list load already gets the
        // failure, and the toast is read after open() has waited 1500 ms.
        Backend.answer(ARTICLES, "{\"success\":false,\"message\":\"资讯加载失败\"}");
        try (ActivityController<InformationListActivity> l = open(InformationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InformationListActivity.class))) {
            assertEquals("资讯加载失败", ShadowToast.getTextOfLatestToast());
        }
        // An empty body for the article makes the detail page show its retry view.
        Backend.answer(ARTICLE, "");
        try (ActivityController<InformationDetailsActivity> d = open(InformationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity.class).putExtra("articleId", 1))) {
            assertNotNull(Screens.withText(root(d.get()), "加载失败，点击重试"));
            click(d.get(), R.id.info_share);
            // isFinishing stays false, so the share icon neither closed the page nor crashed it.
            assertFalse(d.get().isFinishing());
        }
    }

    @Test
    public void studyCentrePageAndItsJsBridge() {
        // login() sets the token tok-1, which the page later has to copy into its msid cookie.
        login();
        Intent h5;
        try (ActivityController<MainActivity> c = main()) {
            click(c.get(), R.id.main_two_lin);
            h5 = next(c.get(), H5Activity.class);
        }
        assertEquals(4, h5.getIntExtra("tag", 0));
        try (ActivityController<H5Activity> h = open(H5Activity.class, h5)) {
            H5Activity a = h.get();
            WebView web = find(root(a), WebView.class);
            assertEquals(Address.STUDY_CENTER_URL, shadowOf(web).getLastLoadedUrl());
            assertTrue(CookieManager.getInstance().getCookie(Address.H5URL).contains("msid=tok-1"));
            // Calling methods of the object registered under the name "android" stands in for the
            // page's JavaScript calling into the app.
            JsCallBack js = (JsCallBack) shadowOf(web).getJavascriptInterface("android");
            js.enterCourse("VIDEO", "103", "img", "考研政治导学课");
            Screens.run(100);
            assertEquals("考研政治导学课", next(a, CourseDetailActivity.class).getStringExtra(Constant.COURSE_NAME));
            // Only some of these arguments are checked: the third is expected back as the video
            // code, and the sixth, "7", as the catalogId of the saved play record.
            js.replay("VIDEO", "第1讲", "vid-103", "", "103", "7", "9", "", "", "", "", "");
            Screens.run(100);
            Intent play = next(a, LocalVideoPlayActivity.class);
            assertEquals("vid-103", play.getStringExtra(Constant.DOWNLOAD_VIDEOCODE));
            // Returning a "time" of 45 from the player is expected to send a play record with
            // duration 45.
            shadowOf(a).receiveResult(play, Activity.RESULT_OK, new Intent().putExtra("time", 45));
            Screens.run(500);
            Uri studied = form(lastRequest("/api/play/record/savePlayRecordFlow"));
            assertEquals("45", studied.getQueryParameter("duration"));
            assertEquals("7", studied.getQueryParameter("catalogId"));
            js.bindingWithWechat();
            Screens.run(100);
            // String.valueOf turns a missing script into the text "null", so the check fails
            // cleanly instead of throwing.
            assertTrue(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("appBindAccountWxNextFn"));
            js.recharge();
            Screens.run(100);
            // The recharge choices appear in a PopupWindow, which is read from the application
            // shadow rather than the activity.
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Screens.withText(pop.getContentView(), "100元").performClick();
            // Choosing the 100元 option must start RechargeActivity with a price of 100.0, compared
            // with a delta of 0.
            assertEquals(100.0, next(a, RechargeActivity.class).getDoubleExtra(Constant.RECHARGE_PRICE, 0), 0);
        }
    }

    // A guest is sent to log in; a page that finds the session gone logs the user out.
    @Test
    public void studyCentreNeedsALoginAndReLoginLogsOut() {
        // Without login() the user is a guest, so the study-centre entry starts LoginActivity
        // instead of H5Activity.
        try (ActivityController<MainActivity> c = main()) {
            click(c.get(), R.id.main_two_lin);
            next(c.get(), LoginActivity.class);
        }
        login();
        // The page is opened directly with the same tag and url extras that MainActivity sends for
        // the study centre.
        try (ActivityController<H5Activity> h = open(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("tag", 4).putExtra("url", Address.STUDY_CENTER_URL))) {
            ((JsCallBack) shadowOf(find(root(h.get()), WebView.class)).getJavascriptInterface("android")).reLogin();
            Screens.run(100);
            // reLogin is expected to reset the stored user id to USERDEFAULTID, start
            // LoginActivity and finish the page.
            assertEquals(Constant.USERDEFAULTID, PreferencesUtils.getInt(h.get(), Constant.USERIDKEY));
            next(h.get(), LoginActivity.class);
            assertTrue(h.get().isFinishing());
        }
    }

    // Not reachable: the discover hub's tiles.
    @Test
    public void discoverHubTilesOpenTheirLists() {
        // host() puts the fragment into a plain FragmentActivity, because nothing in the app shows
        // it.
        try (ActivityController<FragmentActivity> c = host(new DiscoverFragment())) {
            FragmentActivity a = c.get();
            assertNotNull(Screens.withText(root(a), "发现"));
            click(a, R.id.ll_discover_news);
            next(a, InformationListActivity.class);
            click(a, R.id.ll_discover_live);
            next(a, LiveListNewAct.class);
            click(a, R.id.ll_discover_teacher);
            next(a, TeacherActivity.class);
        }
    }

    // Not reachable: the category home loads its lists when a subject is broadcast.
    @Test
    public void olderCategoryHomeLoadsTheBroadcastSubject() {
        try (ActivityController<FragmentActivity> c = host(new CategoryFragment())) {
            FragmentActivity a = c.get();
            // The broadcast carries subject 29941, the same one the sub-subject test checks in its
            // request.
            a.sendBroadcast(new Intent("com.example.administrator.myapplication").putExtra("id", 29941).putExtra("name", "教师资格"));
            Screens.run(1500);
            assertTrue(texts(a).contains("教师资格笔试综合素质精讲"));
            assertTrue(lastRequest("/api/course/findAllSubjectsCourseForIndex").contains("subjectId=29941"));
            click(a, R.id.more_linear);
            next(a, SecondaryActivity.class);
        }
    }

    // Not reachable: the recommended-lessons home; personal choice needs a login.
    @Test
    public void olderRecommendHomeOpensCoursesAndGatesPersonalChoice() {
        // The personal-choice button opens LoginActivity because this test never calls login().
        try (ActivityController<FragmentActivity> c = host(new ChooseLessonRecommendFragment())) {
            FragmentActivity a = c.get();
            tap(a, "考研政治导学课");
            assertEquals(103, next(a, CourseDetailActivity.class).getIntExtra(Constant.COURSEID, 0));
            click(a, R.id.begin_personal_custom);
            next(a, LoginActivity.class);
        }
    }

    // --- helpers ---

    private static void login() {
        // Writes the id, name and token to preferences and mirrors the token in DemoApplication,
        // so pages that read either source see a logged-in user.
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        PreferencesUtils.putInt(ctx, Constant.USERIDKEY, 1);
        PreferencesUtils.putString(ctx, Constant.USER_NAME_KEY, "学员");
        PreferencesUtils.putString(ctx, Constant.USER_LOGIN_TOKEN, "tok-1");
        DemoApplication.userLoginToken = "tok-1";
    }

    private static ActivityController<MainActivity> main() {
        // The home page gets 2000 ms rather than the default 1500 before any check.
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 2000);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        return open(cls, intent, 1500);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent, int ms) {
        // setup() runs the activity through its create and resume steps, and the wait after it
        // lets the page's first loads arrive before the caller checks the screen.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        Screens.run(ms);
        return c;
    }

    private static ActivityController<FragmentActivity> host(Fragment f) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment at once, so its views exist before the wait and the
        // first lookups.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Screens.run(1500);
        return c;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String texts(Activity a) {
        return Screens.texts(root(a)).toString();
    }

    /** Taps the shown text the way a finger does: the nearest view around it that takes clicks. */
    private static void tap(Activity a, String text) {
        tap(root(a), text);
    }

    private static void tap(View root, String text) {
        // The null check gives a failure that lists the screen's text instead of a
        // NullPointerException further down.
        View v = Screens.withText(root, text);
        assertNotNull(text + " in " + Screens.texts(root), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // The wait lets work posted by the click run before the caller checks what it started.
        Screens.run(100);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.run(100);
    }

    private static void type(Activity a, String text) {
        EditText edit = a.findViewById(R.id.search_edit);
        edit.requestFocus();
        // Setting focus on the shadow is needed because Robolectric tracks the focused view
        // separately from the window.
        shadowOf(a).setCurrentFocus(edit); // Robolectric keeps the focused view apart from the window
        edit.setText(text);
    }

    /** Taps the icon of a subject tile in the home strip. */
    private static Intent tile(Activity a, String name, Class<?> opens) {
        // The search is limited to the rec_type strip, and the icon is found in the same parent as
        // the matching title.
        View title = Screens.withText(a.findViewById(R.id.rec_type), name);
        ((View) title.getParent()).findViewById(R.id.icon).performClick();
        return next(a, opens);
    }

    private static Intent next(Activity a, Class<?> cls) {
        // Each call removes the oldest unread started Intent, so calls must follow the order in
        // which activities were started; an earlier start that was never read would be returned
        // first.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " started", i);
        // Compares the full class name, so two activities that share a simple name cannot be
        // confused.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Searches depth-first, testing v itself before its children, and returns the first match in
     * child order, or null if there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String lastRequest(String path) {
        String last = null;
        // Every match overwrites the last one, so the newest request wins; requiring "?" right
        // after the path keeps a longer path that starts with the same text from matching.
        for (String r : Backend.requests()) if (r.startsWith(path + "?")) last = r;
        assertNotNull(path, last);
        return last;
    }

    private static Uri form(String request) {
        return Uri.parse("http://x/?" + request.substring(request.indexOf('?') + 1));
    }
}
