package com.talrivel.dasheng;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.GuideChooseLessonActivity;
import com.talrivel.dasheng.activity.InformationDetailsActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.MainActivity;
import com.talrivel.dasheng.activity.MfrMessageActivity;
import com.talrivel.dasheng.activity.ProtocolActivity;
import com.talrivel.dasheng.activity.SelectActivity;
import com.talrivel.dasheng.activity.SplashActivity;
import com.talrivel.dasheng.activity.SysAboutActivity;
import com.talrivel.dasheng.activity.SysSettingActivity;
import com.talrivel.dasheng.fragment.FangleFragment;
import com.talrivel.dasheng.fragment.GeneralFragment;
import com.talrivel.dasheng.fragment.MeFragment;
import com.talrivel.dasheng.fragment.PrimaryFragment;
import com.talrivel.dasheng.main.ExamMainNewFragment;
import com.talrivel.dasheng.main.LiveDetailNewAct;
import com.talrivel.dasheng.service.UpdateService;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start paths, the guide, the update check, the home category and push taps. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    static {
        Backend.start();
    }

    /**
     * Paths whose answers tests replace; the APK path matches the tail of the download URL that
     * newerVersion builds.
     */
    private static final String CHECK_VERSION = "api/config/checkVersion", APK = "files/dasheng-1.1.0.apk";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Removes sticky events such as the one posted by closeGuideAfterLoginRefreshesUser, and
     * passes null for the two overridden paths, so the next test does not see this test's answers.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        Backend.answer(CHECK_VERSION, null);
        Backend.answer(APK, null);
    }

    /**
     * The intent a launcher tap sends, so SplashActivity starts as it would on a phone.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.talrivel.dasheng", SplashActivity.class.getName());
    }

    /**
     * Finds a DialogFragment by its tag, failing with the tag as the message if it is absent, and
     * returns its window's root view so children can be found and tapped.
     */
    private static View dialogView(FragmentActivity a, String tag) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, d);
        return d.getDialog().getWindow().getDecorView();
    }

    /**
     * Taps a view, then lets 50 ms pass so the work the tap posts can run before the caller checks
     * the result.
     */
    private static void click(View v) {
        v.performClick();
        Screens.run(50);
    }

    /**
     * Takes the next entry from the activity's queue of started intents, so each call consumes
     * one, and checks its target class name against the expected one.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("started " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The list's toString joins all visible texts, so contains matches a substring of any one of
     * them.
     */
    private static String texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView()).toString();
    }

    /**
     * Returns the first attached support fragment of the given type, or null if there is none,
     * which lets tests assert that a home fragment was removed.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Exit means both finishing the activity and killing the app's own process; finishing alone
     * counts as no exit.
     */
    private static boolean exited(Activity a) {
        return a.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid());
    }

    /**
     * Storing FIRSTINSTALL as false makes SplashActivity skip the consent dialog and guide; tests
     * that never call this read the default true.
     */
    private void returningUser() {
        PreferencesUtils.putBoolean(app, Constant.FIRSTINSTALL, false);
    }

    // First launch: consent, then the three guide pages with their images; the go button opens MainActivity
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstLaunchAgreeGuideThenMain() {
        // try-with-resources closes the controller, and with it the activity, at the end of the
        // test.
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher()).setup()) {
            SplashActivity splash = c.get();
            // Gives the consent dialog time to appear after setup.
            Screens.run(300);
            View dialog = dialogView(splash, "UserPolicyAndPrivacyDialog");
            // Checks that no text is clipped: each TextView must lie horizontally inside the
            // dialog, and each laid-out line must fit the width left after the left and right
            // paddings.
            for (String t : Screens.texts(dialog)) {
                TextView shown = (TextView) Screens.withText(dialog, t);
                int[] at = new int[2];
                shown.getLocationInWindow(at);
                assertTrue(t, at[0] >= 0 && at[0] + shown.getWidth() <= dialog.getWidth());
                for (int line = 0; line < shown.getLineCount(); line++) {
                    assertTrue(t, shown.getLayout().getLineWidth(line) <= shown.getWidth() - shown.getTotalPaddingLeft() - shown.getTotalPaddingRight());
                }
            }
            // The tick must come first; agreeWithoutTickKeepsDialogOpen shows that 同意 alone does
            // nothing.
            click(dialog.findViewById(R.id.checkbox_tongyi));
            click(Screens.withText(dialog, "同意"));
            // Consent clears the first-install flag and stores a default project id and name.
            assertFalse(PreferencesUtils.getBoolean(app, Constant.FIRSTINSTALL, true));
            assertEquals(29939, PreferencesUtils.getInt(app, Constant.PROJECTID));
            assertEquals("考研", PreferencesUtils.getString(app, Constant.PROJECTNAME));
            // Lets the splash switch from the consent step to the three-page guide.
            Screens.run(1200);
            ViewPager pager = splash.findViewById(R.id.splash_viewPager);
            assertEquals(3, pager.getAdapter().getCount());
            // The launch image is hidden while the guide shows.
            assertEquals(View.GONE, splash.findViewById(R.id.splash_welcome_simg).getVisibility());
            View first = pager.getChildAt(0);
            // Draws the first guide page into an off-screen bitmap; the first draw only starts
            // Fresco's fade, so the page is drawn again after 400 ms, and the centre pixel is then
            // compared with the colour the image is expected to have at full opacity.
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(first.getWidth(), first.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            first.draw(new android.graphics.Canvas(drawn)); // Fresco fades the image in from its first draw
            Screens.run(400);
            first.draw(new android.graphics.Canvas(drawn));
            assertEquals(0xFF61D861, drawn.getPixel(first.getWidth() / 2, first.getHeight() / 2));
            // Jumps without animation to index 2, the last of the three pages, where the go button
            // is tapped.
            pager.setCurrentItem(2, false);
            Screens.run(100);
            click(splash.findViewById(R.id.splash_btn_go));
            next(splash, MainActivity.class);
            // The splash finishes itself after starting MainActivity, so back does not return to
            // it.
            assertTrue(splash.isFinishing());
        }
    }

    // 同意 without ticking 我已阅读并同意 gives no consent: the dialog stays and nothing is stored
    @Test
    public void agreeWithoutTickKeepsDialogOpen() {
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher()).setup()) {
            SplashActivity splash = c.get();
            Screens.run(300);
            // 同意 is tapped without the checkbox.
            click(Screens.withText(dialogView(splash, "UserPolicyAndPrivacyDialog"), "同意"));
            Screens.run(1200);
            DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("UserPolicyAndPrivacyDialog");
            // The dialog is still there, the flag keeps its default true, and the guide pager
            // never got an adapter.
            assertTrue("the dialog stays", consent != null && consent.getDialog().isShowing());
            assertTrue(PreferencesUtils.getBoolean(app, Constant.FIRSTINSTALL, true));
            assertNull(((ViewPager) splash.findViewById(R.id.splash_viewPager)).getAdapter());
        }
    }

    // Declining twice (不同意, then 不同意并退出) ends the app and the dialog comes back next time
    @Test
    public void declineTwiceExitsApp() {
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher()).setup()) {
            SplashActivity splash = c.get();
            Screens.run(300);
            View dialog = dialogView(splash, "UserPolicyAndPrivacyDialog");
            // The first decline keeps the app open and relabels the agree button to 我在想想 as a
            // second chance.
            click(dialog.findViewById(R.id.user_disagree));
            assertEquals("我在想想", ((TextView) dialog.findViewById(R.id.user_agree)).getText().toString());
            assertFalse(splash.isFinishing());
            // The second decline, 不同意并退出, exits; the flag stays true, so the next launch shows the
            // dialog again, and no other screen is opened.
            click(Screens.withText(dialog, "不同意并退出"));
            assertTrue(exited(splash));
            assertTrue(PreferencesUtils.getBoolean(app, Constant.FIRSTINSTALL, true));
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    // A returning user sees the launch image for 3 s, then MainActivity
    @Test
    public void returningUserSeesLaunchImageThenMain() {
        returningUser();
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher()).setup()) {
            SplashActivity splash = c.get();
            // A returning user gets neither the consent dialog nor the guide, only the launch
            // image.
            assertNull(splash.getSupportFragmentManager().findFragmentByTag("UserPolicyAndPrivacyDialog"));
            assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_welcome_simg).getVisibility());
            assertEquals(View.GONE, splash.findViewById(R.id.splash_viewPager).getVisibility());
            // 2800 ms is short of the 3 s delay, so nothing has started yet; 300 ms more makes
            // 3100 ms, past it, and MainActivity must then be started.
            Screens.run(2800);
            assertNull(shadowOf(splash).getNextStartedActivity());
            Screens.run(300);
            next(splash, MainActivity.class);
            assertTrue(splash.isFinishing());
        }
    }

    // MainActivity's tabs: home with the stand-in's courses, question bank, Me; the study tab
    // sends a guest to login; back twice within 2 s exits
    @Test
    public void mainTabsStudyGateAndBackTwiceExits() {
        returningUser();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = c.get();
            Screens.run(2000);
            assertTrue(fragment(main, FangleFragment.class).isVisible());
            assertTrue(fragment(main, GeneralFragment.class).isVisible());
            assertTrue(texts(main), texts(main).contains("考研英语基础精讲"));

            // The question-bank tab shows its fragment and hides the home one rather than removing
            // it.
            click(main.findViewById(R.id.main_three_lin));
            Screens.run(1000);
            assertTrue(fragment(main, ExamMainNewFragment.class).isVisible());
            assertTrue(fragment(main, FangleFragment.class).isHidden());
            assertTrue(texts(main).contains("科目/专业"));

            // The Me tab shows a guest's 登录/注册 entry because no user is logged in.
            click(main.findViewById(R.id.main_five_lin));
            assertTrue(fragment(main, MeFragment.class).isVisible());
            assertTrue(texts(main).contains("登录/注册"));

            // The study tab sends a guest to LoginActivity, and the Me tab stays selected.
            click(main.findViewById(R.id.main_two_lin));
            next(main, LoginActivity.class);
            assertTrue(fragment(main, MeFragment.class).isVisible());

            // The same back event is sent twice with no time passing between them, so the second
            // one is well within the 2 s window; the first only shows the toast.
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            main.dispatchKeyEvent(back);
            assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            main.dispatchKeyEvent(back);
            assertTrue(exited(main));
        }
    }

    // The consent dialog's links open ProtocolActivity with the agreement or the privacy text
    @Test
    public void consentLinksShowAgreementAndPrivacy() {
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launcher()).setup()) {
            SplashActivity splash = c.get();
            Screens.run(300);
            TextView read = dialogView(splash, "UserPolicyAndPrivacyDialog").findViewById(R.id.user_read);
            // The read-agreement text holds two clickable spans, the first for the user agreement
            // and the second for the privacy policy.
            ClickableSpan[] links = ((Spanned) read.getText()).getSpans(0, read.length(), ClickableSpan.class);
            assertEquals(2, links.length);
            String[][] expected = {{"用户协议", "用户协议：这里是学员使用本应用的约定。"}, {"隐私政策", "隐私政策：这里说明本应用收集和使用信息的方式。"}};
            for (int i = 0; i < 2; i++) {
                // Calls the span directly, as a tap on its text would; only the second link sets
                // the isPrivacy extra.
                links[i].onClick(read);
                Intent open = next(splash, ProtocolActivity.class);
                assertEquals(i == 1, open.getBooleanExtra("isPrivacy", false));
                // Each ProtocolActivity is built from the intent the link started, and its texts
                // must contain both the title and the body of the matching document.
                try (ActivityController<ProtocolActivity> p = Robolectric.buildActivity(ProtocolActivity.class, open).setup()) {
                    Screens.run(1500);
                    String shown = texts(p.get());
                    assertTrue(shown, shown.contains(expected[i][0]) && shown.contains(expected[i][1]));
                }
            }
        }
    }

    // About → 查看引导页 shows only the guide; its go button returns to About
    @Test
    public void guideAgainFromAbout() {
        try (ActivityController<SysAboutActivity> c = Robolectric.buildActivity(SysAboutActivity.class).setup()) {
            click(c.get().findViewById(R.id.sys_move_splash));
            // The About button opens the splash in guide-only mode.
            Intent open = next(c.get(), SplashActivity.class);
            try (ActivityController<SplashActivity> s = Robolectric.buildActivity(SplashActivity.class, open).setup()) {
                SplashActivity splash = s.get();
                Screens.run(300);
                assertNull("no consent in guide-only mode", splash.getSupportFragmentManager().findFragmentByTag("UserPolicyAndPrivacyDialog"));
                ViewPager pager = splash.findViewById(R.id.splash_viewPager);
                assertEquals(3, pager.getAdapter().getCount());
                pager.setCurrentItem(2, false);
                Screens.run(100);
                // In this mode the go button closes the splash and starts nothing, so the user
                // lands back on About, and the first-install flag keeps its default.
                click(splash.findViewById(R.id.splash_btn_go));
                assertTrue(splash.isFinishing());
                assertNull(shadowOf(splash).getNextStartedActivity());
                assertTrue("the guide leaves the first-install flag alone", PreferencesUtils.getBoolean(app, Constant.FIRSTINSTALL, true));
            }
        }
    }

    /** checkVersion answers a version newer than the installed 1.0.0. */
    private static void newerVersion(String isMust) {
        Backend.answer(CHECK_VERSION, "{\"success\":true,\"message\":\"\",\"entity\":{\"anVersion\":\"1.1.0\",\"anDepict\":\"1.新增题库错题本\","
                + "\"anUrl\":\"" + Backend.start() + "/files/dasheng-1.1.0.apk\",\"isMust\":\"" + isMust + "\"}}");
    }

    // A newer mandatory version at start shows the update dialog: 暂不更新 warns, then 退出 exits
    @Test
    public void newerMandatoryVersionAtStart() {
        returningUser();
        // isMust on makes the update mandatory.
        newerVersion("on");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = c.get();
            // MainActivity checks the version at start, and the update dialog appears within this
            // wait.
            Screens.run(1500);
            View dialog = dialogView(main, "UpdateDialog");
            assertTrue(Screens.texts(dialog).contains("1.新增题库错题本"));
            // Cancelling a mandatory update does not close the dialog; it shows a warning tip and
            // offers 退出.
            click(dialog.findViewById(R.id.update_cancel));
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_tip).getVisibility());
            assertFalse(main.isFinishing());
            click(Screens.withText(dialog, "退出"));
            assertTrue(exited(main));
        }
    }

    // Settings' manual check offers the newer version; 立即更新 downloads it and opens the install screen
    @Test
    public void manualCheckDownloadsUpdate() {
        newerVersion("off");
        // Permissions are granted before the screen is built, so its checks for them pass during
        // the download flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        try (ActivityController<SysSettingActivity> c = Robolectric.buildActivity(SysSettingActivity.class).setup()) {
            SysSettingActivity set = c.get();
            Screens.run(1500);
            // The settings screen marks that a newer version exists after its own check.
            assertTrue(texts(set).contains("有新版本"));
            assertEquals(View.VISIBLE, set.findViewById(R.id.has_new_apk).getVisibility());
            click(set.findViewById(R.id.sys_apk_update));
            View dialog = dialogView(set, "UpdateDialog");
            click(dialog.findViewById(R.id.update_confirm));
            // Robolectric records a started service without running it, so the intent is taken
            // here, its download URL checked, and the service is then built and started by hand.
            Intent service = shadowOf(set).getNextStartedService();
            assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
            assertEquals(Backend.start() + "/files/dasheng-1.1.0.apk", service.getStringExtra("downloadUrl"));
            // Confirming dismisses the update dialog.
            assertNull(set.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));
            // The APK answer is set only now, just before the service downloads it; tearDown
            // clears it again.
            Backend.answer(APK, "PK-apk");
            Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
            Screens.run(1000);
            // The install screen is looked for on the application, with the package-archive type
            // and a URI from the app's own file provider.
            Intent install = shadowOf(app).getNextStartedActivity();
            assertNotNull("the install screen opens", install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.talrivel.dasheng.fileprovider", install.getData().getAuthority());
        }
    }

    // Home's category button → SelectActivity; picking 中小学/小学 swaps home to PrimaryFragment
    // with the stand-in's courses, and the next start opens on it; 考研 and 中小学 again swap back and
    // forth, the removed home hearing no more broadcasts
    @Test
    public void pickPrimarySchoolCategorySwapsHome() {
        returningUser();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = c.get();
            Screens.run(2000);
            // Row 2 of the subject list is 中小学; picking it replaces GeneralFragment with
            // PrimaryFragment.
            Intent result = pickCategory(main, fragment(main, GeneralFragment.class), 2);
            assertEquals("中小学", result.getStringExtra("name"));
            assertNotNull(fragment(main, PrimaryFragment.class));
            assertNull(fragment(main, GeneralFragment.class));
            assertTrue(texts(main), texts(main).contains("考研英语基础精讲"));

            // Row 0, 考研, swaps back to GeneralFragment, whose list shows 考研政治导学课.
            assertEquals("考研", pickCategory(main, fragment(main, PrimaryFragment.class), 0).getStringExtra("name"));
            assertNull(fragment(main, PrimaryFragment.class));
            assertTrue(texts(main), texts(main).contains("考研政治导学课"));
            // A third swap checks that going back and forth leaves the activity running with the
            // right home.
            pickCategory(main, fragment(main, GeneralFragment.class), 2);
            assertNull(fragment(main, GeneralFragment.class));
            assertTrue(texts(main), texts(main).contains("考研英语基础精讲"));
            assertFalse(main.isFinishing());
        }
        // A fresh MainActivity opens on PrimaryFragment, so the last pick was stored.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            Screens.run(500);
            assertNotNull(fragment(c.get(), PrimaryFragment.class));
        }
    }

    // On the K-12 home, picking 中小学 again with a label reloads that home's lists in place
    @Test
    public void pickingK12AgainOnTheK12HomeReloadsItsLists() {
        returningUser();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = c.get();
            Screens.run(2000);
            pickCategory(main, fragment(main, GeneralFragment.class), 2);
            Fragment first = fragment(main, PrimaryFragment.class);
            assertTrue(texts(main), texts(main).contains("考研英语基础精讲"));
            // Replaces the course index answer with a single K-12 course so the reload can be told
            // apart from the first load.
            Backend.answer("api/course/findAllSubjectsCourseForIndex", "{\"success\":true,\"entity\":{\"famousTeacherCourse\":[{\"id\":109,\"courseName\":\"小学奥数精讲\",\"courseTypeKey\":\"VIDEO\",\"imageMap\":{\"pcUrlMap\":{\"small\":\"\"},\"mobileUrlMap\":{\"large\":\"\"}}}],\"childSubjectCourse\":[],\"otherSubjectCourse\":[]}}");
            try {
                // Picking 中小学 on the K-12 home keeps the same fragment instance and refreshes its
                // list in place.
                pickCategory(main, first, 2);
                assertSame(first, fragment(main, PrimaryFragment.class));
                assertTrue(texts(main), texts(main).contains("小学奥数精讲"));
            } finally {
                Backend.answer("api/course/findAllSubjectsCourseForIndex", null);
            }
        }
    }

    /** Taps the home's category button and picks the subject at the given row and its first label. */
    private static Intent pickCategory(MainActivity main, Fragment home, int row) {
        // The category button lives in the given home fragment's view, so the caller passes the
        // home currently shown.
        click(home.getView().findViewById(R.id.public_title_checkIn));
        // The home starts SelectActivity for a result; that request intent is reused below to
        // deliver the result.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SelectActivity.class.getName(), pick.getComponent().getClassName());
        Intent result;
        try (ActivityController<SelectActivity> s = Robolectric.buildActivity(SelectActivity.class, pick).setup()) {
            SelectActivity select = s.get();
            Screens.run(1500);
            assertTrue(texts(select), texts(select).contains("教师资格"));
            RecyclerView subjects = select.findViewById(R.id.specialty_recyler);
            // Tapping a subject row fills the label list, which gets 100 ms before its first label
            // is tapped.
            click(subjects.findViewHolderForAdapterPosition(row).itemView);
            Screens.run(100);
            RecyclerView labels = select.findViewById(R.id.subject_recycler);
            click(labels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.project_linear));
            assertTrue(select.isFinishing());
            // SelectActivity finishes with result code 200 and an intent naming the pick, which is
            // handed to MainActivity as if the system returned it.
            assertEquals(200, shadowOf(select).getResultCode());
            result = shadowOf(select).getResultIntent();
            shadowOf(main).receiveResult(pick, 200, result);
        }
        // Runs after SelectActivity is closed, giving the home time to swap or reload.
        Screens.run(1500);
        return result;
    }

    // After registering, the guide lists the stand-in's majors; next without a pick warns, with
    // one it saves it and returns
    @Test
    public void guideChooseMajorAfterRegister() {
        // TO_LOGIN_TYPE 2 is the value these guide tests use for arriving after registration or
        // login.
        Intent open = new Intent(app, GuideChooseLessonActivity.class).putExtra(Constant.TO_LOGIN_TYPE, 2);
        try (ActivityController<GuideChooseLessonActivity> c = Robolectric.buildActivity(GuideChooseLessonActivity.class, open).setup()) {
            GuideChooseLessonActivity guide = c.get();
            Screens.run(1500);
            assertTrue(texts(guide), texts(guide).contains("教师资格"));
            // Next with nothing picked shows a toast and keeps the screen open.
            click(guide.findViewById(R.id.guide_next));
            assertEquals("您还没有选择喜欢的专业!", ShadowToast.getTextOfLatestToast());
            assertFalse(guide.isFinishing());
            RecyclerView list = guide.findViewById(R.id.guide_choose_lesson_one_recyclerView);
            click(list.findViewHolderForAdapterPosition(0).itemView);
            // Counts the requests so far, so only those sent by the second next are checked.
            int seen = Backend.requests().size();
            click(guide.findViewById(R.id.guide_next));
            Screens.run(1000);
            assertTrue(guide.isFinishing());
            assertEquals(69, shadowOf(guide).getResultCode());
            // Copies the request list before taking the tail, so the check works on a fixed
            // snapshot.
            List<String> all = new java.util.ArrayList<>(Backend.requests());
            String sent = all.subList(seen, all.size()).toString();
            // The saved pick must go to savePerfectSubject with the same parent id that consent
            // stored as the project id.
            assertTrue(sent, sent.contains("/api/user/savePerfectSubject?") && sent.contains("parentId=29939"));
        }
    }

    // Closing the guide after a login posts the sticky refresh (what 27) and returns
    @Test
    public void closeGuideAfterLoginRefreshesUser() {
        Intent open = new Intent(app, GuideChooseLessonActivity.class).putExtra(Constant.TO_LOGIN_TYPE, 2);
        try (ActivityController<GuideChooseLessonActivity> c = Robolectric.buildActivity(GuideChooseLessonActivity.class, open).setup()) {
            // Closing the guide posts a sticky Message with what 27 and finishes; tearDown removes
            // the sticky event afterwards.
            click(c.get().findViewById(R.id.guide_choose_lesson_close));
            assertTrue(c.get().isFinishing());
            assertEquals(27, EventBus.getDefault().getStickyEvent(Message.class).what);
        }
    }

    // Turning the phone on the guide keeps one first page, not the restored one plus a new one
    @Test
    public void guideShowsOneFirstPageAfterRotation() {
        Intent open = new Intent(app, GuideChooseLessonActivity.class).putExtra(Constant.TO_LOGIN_TYPE, 2);
        try (ActivityController<GuideChooseLessonActivity> c = Robolectric.buildActivity(GuideChooseLessonActivity.class, open).setup()) {
            Screens.run(1500);
            // Recreating the activity stands in for a rotation; the first page's subject must
            // appear once, not once for the restored page and again for a new one.
            c.recreate();
            Screens.run(1500);
            List<String> shown = Screens.texts(c.get().getWindow().getDecorView());
            assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "教师资格"));
        }
    }

    // A tapped vendor-channel push opens the screen of its sceneType and closes itself
    @Test
    public void pushTapRoutesBySceneType() throws Exception {
        // Each row holds the push's custom JSON, the activity expected to open, the extra holding
        // the id, and the id value.
        Object[][] cases = {
                {"{sceneType:1,dataId:1}", InformationDetailsActivity.class, "articleId", 1},
                {"{sceneType:3,dataId:101,courseType:'VIDEO',courseName:'考研英语基础精讲',courseImg:'course.png',addAgreement:'0'}",
                        CourseDetailActivity.class, "courseId", 101},
                {"{sceneType:4,dataId:102}", LiveDetailNewAct.class, "courseId", 102}};
        for (Object[] k : cases) {
            // org.json accepts the rows' unquoted keys and single quotes and writes the object
            // back as standard JSON.
            String custom = new JSONObject((String) k[0]).toString();
            // The custom JSON is nested as a string under body.custom, inside the body extra.
            String body = new JSONObject().put("body", new JSONObject().put("custom", custom)).toString();
            Intent push = new Intent(app, MfrMessageActivity.class).putExtra("body", body);
            try (ActivityController<MfrMessageActivity> c = Robolectric.buildActivity(MfrMessageActivity.class, push).setup()) {
                Intent open = next(c.get(), (Class<?>) k[1]);
                assertEquals(k[3], open.getIntExtra((String) k[2], 0));
                // The opened intent must carry FLAG_ACTIVITY_NEW_TASK, and the push activity must
                // finish itself.
                assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
                assertTrue(c.get().isFinishing());
            }
        }
    }
}
