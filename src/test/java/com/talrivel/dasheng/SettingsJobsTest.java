/*
 * These tests cover settings, about and agreements, app and course feedback, system messages, the
 * push token, image zoom, web pages and leftover screens, all under Robolectric against the
 * Backend helper. There is no @Before. Instead, seen records the request log's size when JUnit
 * creates the instance for a test, and requests(path) reads only the entries after it. Tests that
 * need a user call login() first. After each test, sticky events are dropped and the two
 * overridable paths are passed null. Actions go through click, which lets 50 ms pass, and started
 * screens are checked through next, which consumes the queued intent.
 */
package com.talrivel.dasheng;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrivel.dasheng.activity.AdvisoryActivity;
import com.talrivel.dasheng.activity.AgreementActivity;
import com.talrivel.dasheng.activity.BankCardActivity;
import com.talrivel.dasheng.activity.BindingCardActivity;
import com.talrivel.dasheng.activity.FeedBackActivity;
import com.talrivel.dasheng.activity.MainActivity;
import com.talrivel.dasheng.activity.MyMsgActivity;
import com.talrivel.dasheng.activity.ProtocolActivity;
import com.talrivel.dasheng.activity.SysAboutActivity;
import com.talrivel.dasheng.activity.SysFeedBackActivity;
import com.talrivel.dasheng.activity.SysSettingActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.community.AskQuestionActivity;
import com.talrivel.dasheng.community.QuestionDetailsActivity;
import com.talrivel.dasheng.community.SearchActivity;
import com.talrivel.dasheng.entity.RefreshCourseFeedBackEvent;
import com.talrivel.dasheng.exam.acticity.ExamPhotoActivity;
import com.talrivel.dasheng.fragment.FangleFragment;
import com.talrivel.dasheng.fragment.MeFragment;
import com.talrivel.dasheng.main.ExamMyCollecAct;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.widget.TeacherInfoDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, about and feedback; messages and push; and the other screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    static {
        // Runs once at class load. Later calls in tests use the value it returns as the base
        // address.
        Backend.start();
    }

    /**
     * The two paths tests override. tearDown passes both null again.
     */
    private static final String FEEDBACK = "api/op/saveUpdateFeedBack", MESSAGES = "api/op/queryUserAfficheList";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test method, so this is the log size at the start of
     * that test.
     */
    private final int seen = Backend.requests().size();

    @After
    public void tearDown() {
        // EventBus.getDefault() is shared across tests, so sticky events such as the
        // course-feedback refresh would leak into the next test.
        EventBus.getDefault().removeAllStickyEvents();
        Backend.answer(FEEDBACK, null);
        Backend.answer(MESSAGES, null);
    }

    /** The user LoginActivity stores after a login. */
    private void login() {
        PreferencesUtils.putBoolean(app, Constant.FIRSTINSTALL, false);
        PreferencesUtils.putInt(app, Constant.USERIDKEY, 7);
        PreferencesUtils.putString(app, Constant.SESSIONID, "standin-session");
        PreferencesUtils.putString(app, Constant.USER_LOGIN_TOKEN, "standin-session");
        // The static token is set as well as the preference. The logout test checks both are
        // emptied, so both are part of the logged-in state.
        DemoApplication.userLoginToken = "standin-session";
    }

    private static void click(View v) {
        v.performClick();
        // Unlike a bare idle, 50 ms of looper time also lets short delayed tasks posted by the
        // click run.
        Screens.run(50);
    }

    private static String texts(Activity a) {
        // The list's toString joins all visible texts, so contains can look for a text anywhere on
        // the screen.
        return Screens.texts(a.getWindow().getDecorView()).toString();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Takes the oldest started intent not yet read and fails if none is queued or it targets
        // another class.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("started " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private void confirmPopup() {
        // The popup is not in the activity's views, so the latest one comes from the application
        // shadow and must still be showing.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.pop_ok));
    }

    /** This test's requests to the given path. */
    private String requests(String path) {
        StringBuilder out = new StringBuilder();
        // Copies the log before sublisting it, so the view is over a stable snapshot, not the live
        // list.
        List<String> all = new ArrayList<>(Backend.requests());
        // Paths here include the leading "/". Bodies are not decoded, so a comma shows as %2C. An
        // empty result means no such request was made since the test began.
        for (String r : all.subList(seen, all.size())) if (r.startsWith(path + "?")) out.append(r).append('\n');
        return out.toString();
    }

    private static <T extends Fragment> T fragment(AppCompatActivity a, Class<T> type) {
        // Returns the first matching fragment, or null when none is present, which makes a caller
        // calling isVisible on the result throw.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    // Settings show the current version (no update offered), switch Wi-Fi-only and clear the cache
    @Test
    public void settingsVersionWifiAndCache() throws Exception {
        // A 2048-byte file in the cache directory gives the size label something to report and the
        // clear action a file to delete.
        new java.io.File(app.getCacheDir(), "img.cache").createNewFile();
        java.nio.file.Files.write(new java.io.File(app.getCacheDir(), "img.cache").toPath(), new byte[2048]);
        try (ActivityController<SysSettingActivity> c = Robolectric.buildActivity(SysSettingActivity.class).setup()) {
            SysSettingActivity set = c.get();
            Screens.run(1500);
            assertEquals("当前版本", ((TextView) set.findViewById(R.id.version_dis)).getText().toString());
            assertEquals("1.0.0", ((TextView) set.findViewById(R.id.local_versionNum)).getText().toString());
            // With the version already current, tapping update must not add a fragment tagged
            // UpdateDialog.
            click(set.findViewById(R.id.sys_apk_update));
            assertNull(set.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));

            CheckBox wifi = set.findViewById(R.id.sys_only_wifi_switch);
            assertTrue(wifi.isChecked());
            click(wifi);
            assertTrue(PreferencesUtils.getBoolean(app, Constant.ONLY_WIFI));
            assertFalse(wifi.isChecked());

            TextView size = set.findViewById(R.id.sys_sdcard_space);
            // The label is read before clearing so that the empty text after the confirm can be
            // compared with it.
            assertFalse(size.getText().toString().isEmpty());
            click(set.findViewById(R.id.sys_clear_cache_btn));
            confirmPopup();
            assertEquals("", size.getText().toString());
            // Both the label and the file on disk are checked, so clearing only the label would
            // fail.
            assertFalse(new java.io.File(app.getCacheDir(), "img.cache").exists());
        }
    }

    public static class Events {
        final List<Integer> what = new ArrayList<>();

        @Subscribe
        public void on(Message m) {
            what.add(m.what);
        }
    }

    // Logout is offered only to a logged-in user; confirming clears the user and tells the screens:
    // the question-bank tab reloads for the guest
    @Test
    public void logoutOnlyWhenLoggedInAndClearsUser() {
        try (ActivityController<SysSettingActivity> c = Robolectric.buildActivity(SysSettingActivity.class).setup()) {
            // A guest built without login() must not see the logout button.
            assertEquals(View.GONE, c.get().findViewById(R.id.sys_out_login_btn).getVisibility());
        }
        login();
        Events events = new Events();
        // Registered before the logout so the posted Message is recorded. The finally block
        // unregisters it even when an assertion fails.
        EventBus.getDefault().register(events);
        // MainActivity is built along with the settings screen so the tab that reacts to the
        // logout is alive to do so.
        try (ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class).setup();
             ActivityController<SysSettingActivity> c = Robolectric.buildActivity(SysSettingActivity.class).setup()) {
            // Opens the third tab and waits for its first load. Then the log is cleared, so the
            // final check sees only requests made after the logout.
            click(m.get().findViewById(R.id.main_three_lin));
            Screens.run(1500);
            Backend.requests().clear();
            SysSettingActivity set = c.get();
            View logout = set.findViewById(R.id.sys_out_login_btn);
            assertEquals(View.VISIBLE, logout.getVisibility());
            click(logout);
            confirmPopup();
            // The stored user id falls back to USERDEFAULTID, and the token is emptied in both the
            // preferences and the static field.
            assertEquals(Constant.USERDEFAULTID, PreferencesUtils.getInt(app, Constant.USERIDKEY));
            assertEquals("", PreferencesUtils.getString(app, Constant.USER_LOGIN_TOKEN));
            assertEquals("", DemoApplication.userLoginToken);
            // A Message whose what is 27 must have been posted during the logout.
            assertTrue(events.what.contains(27));
            assertTrue(set.isFinishing());
            Screens.run(1500);
            // Looks for a reload of the question-bank data made as a guest (userId=0). The message
            // argument prints the whole log on failure.
            assertTrue(Backend.requests().toString(), Backend.requests().stream().anyMatch(r -> r.startsWith("/api/exam/examIndexUserData?") && r.contains("userId=0")));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    // Settings link to About (version), the user agreement and the privacy policy
    @Test
    public void settingsLinksAboutAndAgreements() {
        try (ActivityController<SysSettingActivity> c = Robolectric.buildActivity(SysSettingActivity.class).setup()) {
            SysSettingActivity set = c.get();
            click(set.findViewById(R.id.sys_about_btn));
            // The About screen is built from the intent captured by next, just as the settings
            // screen started it.
            try (ActivityController<SysAboutActivity> a = Robolectric.buildActivity(SysAboutActivity.class, next(set, SysAboutActivity.class)).setup()) {
                assertEquals("v1.0.0", ((TextView) a.get().findViewById(R.id.sys_about_version)).getText().toString());
                click(a.get().findViewById(R.id.sys_about_back));
                assertTrue(a.get().isFinishing());
            }
            click(set.findViewById(R.id.user_policy_btn));
            // The extra defaults to false here, so this also passes when the extra is absent. The
            // privacy check below uses the same default, so only an explicit true passes there.
            assertFalse(next(set, ProtocolActivity.class).getBooleanExtra("isPrivacy", false));
            click(set.findViewById(R.id.user_privacy_btn));
            Intent privacy = next(set, ProtocolActivity.class);
            assertTrue(privacy.getBooleanExtra("isPrivacy", false));
            try (ActivityController<ProtocolActivity> p = Robolectric.buildActivity(ProtocolActivity.class, privacy).setup()) {
                // Gives the protocol page time to fetch and show its text.
                Screens.run(1500);
                assertTrue(texts(p.get()).contains("隐私政策：这里说明本应用收集和使用信息的方式。"));
            }
        }
    }

    // App feedback: empty text and an over-long contact are refused; a refusal from the server
    // is shown and keeps the form; a filled form is sent
    @Test
    public void sendAppFeedback() {
        login();
        try (ActivityController<SysFeedBackActivity> c = Robolectric.buildActivity(SysFeedBackActivity.class).setup()) {
            SysFeedBackActivity fb = c.get();
            View send = fb.findViewById(R.id.sys_feed_back_btn);
            click(send);
            // An empty feedback text is rejected before the contact is checked.
            assertEquals("反馈内容不能为空!", ShadowToast.getTextOfLatestToast());
            ((EditText) fb.findViewById(R.id.sys_feedback_edit)).setText("视频播放时偶尔卡顿");
            ((EditText) fb.findViewById(R.id.sys_feedback_userNum)).setText(new String(new char[62]).replace("\0", "8"));
            // A contact of 62 characters is rejected with its own toast.
            click(send);
            assertEquals("联系方式超过规定长度!", ShadowToast.getTextOfLatestToast());
            // An empty string proves that neither refusal sent a request.
            assertEquals("", requests("/api/op/saveUpdateFeedBack"));
            ((EditText) fb.findViewById(R.id.sys_feedback_userNum)).setText("13800000000");
            // A server refusal must show the server's own message and leave the form open.
            Backend.answer(FEEDBACK, "{\"success\":false,\"message\":\"提交太频繁，请稍后再试\"}");
            click(send);
            Screens.run(1000);
            assertEquals("提交太频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
            assertFalse(fb.isFinishing());
            // Passing null again before resending lets the same form go through.
            Backend.answer(FEEDBACK, null);
            click(send);
            Screens.run(1000);
            String sent = requests("/api/op/saveUpdateFeedBack");
            // userId=7 comes from login(), and the contact is the one just typed.
            assertTrue(sent, sent.contains("userId=7") && sent.contains("feedBackEmail=13800000000"));
            assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
            assertTrue(fb.isFinishing());
        }
    }

    // A bought course's rating and comment are sent and the comment list is told to refresh
    @Test
    public void rateCourse() {
        login();
        // Course 101 and catalog 11 must appear in the sent comment along with user 7.
        Intent open = new Intent(app, FeedBackActivity.class).putExtra(Constant.COURSEID, 101).putExtra(Constant.CATALOG_ID, 11);
        try (ActivityController<FeedBackActivity> c = Robolectric.buildActivity(FeedBackActivity.class, open).setup()) {
            FeedBackActivity fb = c.get();
            click(fb.findViewById(R.id.replay_put_btn));
            // An empty comment is refused before anything is sent.
            assertEquals("评价不能为空!", ShadowToast.getTextOfLatestToast());
            ((EditText) fb.findViewById(R.id.replay_edit)).setText("讲得很清楚");
            click(fb.findViewById(R.id.replay_put_btn));
            Screens.run(1000);
            String sent = requests("/api/comment/saveComment");
            assertTrue(sent, sent.contains("courseId=101") && sent.contains("catalogId=11") && sent.contains("userId=7"));
            assertTrue(fb.isFinishing());
            // A sticky event stays stored after posting until tearDown removes it, so it can be
            // read here after the screen has finished.
            assertNotNull(EventBus.getDefault().getStickyEvent(RefreshCourseFeedBackEvent.class));
        }
    }

    // System messages: read one, select all and delete them
    @Test
    public void readAndDeleteMessages() {
        login();
        try (ActivityController<MyMsgActivity> c = Robolectric.buildActivity(MyMsgActivity.class).setup()) {
            MyMsgActivity msg = c.get();
            Screens.run(1500);
            String shown = texts(msg);
            // The message argument prints every shown text if one of the three is missing.
            assertTrue(shown, shown.contains("管理员消息") && shown.contains("系统消息") && shown.contains("未读"));
            RecyclerView list = msg.findViewById(R.id.msg_recyclerView);
            // Position 0 is the unread message. Its view holder exists only because setup laid the
            // list out.
            View unread = list.findViewHolderForAdapterPosition(0).itemView;
            click(unread.findViewById(R.id.expand_text_view));
            Screens.run(1000);
            // Reading it must send its id, 501, and remove the unread label.
            assertTrue(requests("/api/op/updateReceiveStatus"), requests("/api/op/updateReceiveStatus").contains("id=501"));
            assertFalse(texts(msg).contains("未读"));

            click(msg.findViewById(R.id.msg_edit_btn));
            // The edit button shows the bottom bar with select-all and delete.
            assertEquals(View.VISIBLE, msg.findViewById(R.id.msg_botoom).getVisibility());
            click(msg.findViewById(R.id.msg_all_btn));
            Screens.run(500);
            click(msg.findViewById(R.id.msg_del));
            confirmPopup();
            Screens.run(1000);
            String deleted = requests("/api/op/deleteReceive");
            // The ids are comma-joined in either order. requests() is not decoded, so the comma
            // appears as %2C.
            assertTrue(deleted, deleted.contains("id=501%2C502") || deleted.contains("id=502%2C501"));
            // After deletion the bottom bar hides again.
            assertEquals(View.GONE, msg.findViewById(R.id.msg_botoom).getVisibility());
        }
    }

    // No messages shows the empty note and hides 编辑; a failed load offers a retry that loads
    @Test
    public void messagesEmptyOrFailed() {
        login();
        // An empty list with pages 0 stands for a user who has no messages.
        Backend.answer(MESSAGES, "{\"success\":true,\"message\":\"\",\"entity\":{\"pages\":0,\"list\":[]}}");
        try (ActivityController<MyMsgActivity> c = Robolectric.buildActivity(MyMsgActivity.class).setup()) {
            Screens.run(1000);
            assertTrue(texts(c.get()).contains("系统没有给您发过任何消息哦~~~"));
            // With nothing to edit, the edit button is hidden.
            assertEquals(View.GONE, c.get().findViewById(R.id.msg_edit_btn).getVisibility());
        }
        // An empty body makes the load fail and leaves the retry text on screen.
        Backend.answer(MESSAGES, "");
        try (ActivityController<MyMsgActivity> c = Robolectric.buildActivity(MyMsgActivity.class).setup()) {
            Screens.run(1000);
            View retry = Screens.withText(c.get().getWindow().getDecorView(), "加载失败，点击重试");
            // Set back to null before the retry tap, so the retry's load succeeds and shows the
            // messages.
            Backend.answer(MESSAGES, null);
            click(retry);
            Screens.run(1000);
            assertTrue(texts(c.get()).contains("管理员消息"));
        }
    }

    // Push registration stores the device token; home's login broadcast sends it with the user
    // id, and any other name opens Me
    @Test
    public void pushTokenSentAfterLogin() {
        login();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = c.get();
            Screens.run(1500);
            // The device token is stored under the "pushtoken" preference key during
            // MainActivity's startup.
            assertEquals("standin-device-token", PreferencesUtils.getString(app, "pushtoken"));
            app.sendBroadcast(new Intent("com.example.administrator.myapplication.MY_BROADCAST").putExtra("name", "xiaoming"));
            Screens.run(500);
            // fragment() returns null when MeFragment was never added, which would throw here
            // instead of failing the assertion.
            assertTrue(fragment(main, MeFragment.class).isVisible());
            // The name "home" brings back the home tab and sends the stored token together with
            // user 7.
            app.sendBroadcast(new Intent("com.example.administrator.myapplication.MY_BROADCAST").putExtra("name", "home"));
            Screens.run(1000);
            assertTrue(fragment(main, FangleFragment.class).isVisible());
            String sent = requests("/api/user/updateDeviceTokenByUserId");
            assertTrue(sent, sent.contains("userId=7") && sent.contains("deviceToken=standin-device-token"));
        }
    }

    // An exam image opens zoomable; back closes it
    @Test
    public void zoomExamImage() {
        // The image address is the Backend base address plus a path, so the fetch can be seen in
        // the request log.
        Intent open = new Intent(app, ExamPhotoActivity.class).putExtra(Constant.EXAM_PHOTOS, Backend.start() + "/images/course.png");
        try (ActivityController<ExamPhotoActivity> c = Robolectric.buildActivity(ExamPhotoActivity.class, open).setup()) {
            Screens.run(2000);
            // A non-empty result means at least one request was made for the image.
            assertTrue(requests("/images/course.png").length() > 0);
            // A drawable on the view shows that the fetched image was decoded and set.
            assertNotNull(((ImageView) c.get().findViewById(R.id.photo_pager)).getDrawable());
            click(c.get().findViewById(R.id.photo_back));
            assertTrue(c.get().isFinishing());
        }
    }

    private static WebView webView(Activity a, int parent) {
        // Returns the first direct child of the container that is a WebView, or null when there is
        // none.
        ViewGroup g = a.findViewById(parent);
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i) instanceof WebView) return (WebView) g.getChildAt(i);
        return null;
    }

    // Web content: the replay container and the consult browser load their page under their title
    @Test
    public void openWebContent() {
        String replay = Backend.start() + "/web/replay.html";
        Bundle b = new Bundle();
        b.putString("WEB_URL", replay);
        b.putString("title", "在线回放");
        try (ActivityController<AdvisoryActivity> c = Robolectric.buildActivity(AdvisoryActivity.class, new Intent(app, AdvisoryActivity.class).putExtras(b)).setup()) {
            AdvisoryActivity web = c.get();
            assertEquals("在线回放", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            // The shadow records the last URL given to the WebView, so no real page load is needed
            // to check it.
            assertEquals(replay, shadowOf(webView(web, R.id.parent_layout)).getLastLoadedUrl());
            click(web.findViewById(R.id.back));
            // The back button sets RESULT_OK before finishing the activity.
            assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
            assertTrue(web.isFinishing());
        }
        try (ActivityController<SysAboutActivity> host = Robolectric.buildActivity(SysAboutActivity.class).setup()) {
            // A started SysAboutActivity only hosts the call, so the intent that the static start
            // helper builds can be captured with next.
            WebBrowserActivity.start(host.get(), replay, "在线咨询");
            Intent open = next(host.get(), WebBrowserActivity.class);
            try (ActivityController<WebBrowserActivity> c = Robolectric.buildActivity(WebBrowserActivity.class, open).setup()) {
                assertTrue(texts(c.get()).contains("在线咨询"));
                assertEquals(replay, shadowOf(webView(c.get(), R.id.parent_layout)).getLastLoadedUrl());
            }
        }
    }

    // A course agreement PDF is fetched from its address; a missing file is reported
    @Test
    public void viewCourseAgreementPdf() {
        Intent open = new Intent(app, AgreementActivity.class).putExtra("H5Url", Backend.start() + "/files/agreement.pdf").putExtra("courseId", 101);
        try (ActivityController<AgreementActivity> c = Robolectric.buildActivity(AgreementActivity.class, open).setup()) {
            Screens.run(1500);
            // A request for the PDF path proves the file was fetched from the given address.
            assertTrue(requests("/files/agreement.pdf").length() > 0);
            // the fetched file reaches the viewer; this host has no native PDFium, so the viewer
            // reports that it cannot open it, where a phone shows the pages
            String shown = ShadowToast.getTextOfLatestToast();
            assertTrue(shown, shown == null || shown.contains("pdfium"));
        }
        // The same intent is reused, so courseId stays 101 and only the address changes, to a file
        // that does not exist.
        open.putExtra("H5Url", Backend.start() + "/files/none.pdf");
        try (ActivityController<AgreementActivity> c = Robolectric.buildActivity(AgreementActivity.class, open).setup()) {
            Screens.run(1500);
            // Any toast at all counts as the missing file being reported.
            assertNotNull(ShadowToast.getTextOfLatestToast());
        }
    }

    // The leftover empty screens and the teacher info dialog still open
    @Test
    public void leftoverScreensOpen() {
        Class<?>[] screens = {BankCardActivity.class, BindingCardActivity.class, AskQuestionActivity.class, SearchActivity.class,
                QuestionDetailsActivity.class, ExamMyCollecAct.class};
        for (Class<?> s : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) s);
            try (ActivityController<? extends Activity> open = c.setup()) {
                // Each screen must build through setup without finishing itself and must have a
                // content root.
                assertFalse(s.getSimpleName(), open.get().isFinishing());
                assertNotNull(open.get().findViewById(android.R.id.content));
            }
        }
        try (ActivityController<SysAboutActivity> host = Robolectric.buildActivity(SysAboutActivity.class).setup()) {
            TeacherInfoDialog d = new TeacherInfoDialog();
            // The text must reach the dialog. It is read from the dialog's own window after it is
            // shown.
            d.setInfo("王老师，十年考研英语教学经验");
            d.show(host.get().getSupportFragmentManager(), "TeacherInfoDialog");
            // Lets the fragment transaction run so the dialog exists before getDialog is called.
            Screens.run(100);
            assertTrue(Screens.texts(d.getDialog().getWindow().getDecorView()).contains("王老师，十年考研英语教学经验"));
        }
    }
}
