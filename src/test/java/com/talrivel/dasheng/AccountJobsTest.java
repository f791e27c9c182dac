/*
 * Drives account screens end to end under Robolectric. Each test builds real activities with
 * open(), types and taps on their views, lets queued work run through Screens.run, and then checks
 * what Backend recorded, the toasts, the stored preferences and the intents started. A test that
 * needs a different server reply sets it with Backend.answer before the step that sends the
 * request. The request list outlives single tests, so setUp notes a mark that sent() and
 * sent(path) start from. tearDown closes every opened screen and passes null to Backend.answer for
 * a fixed list of paths.
 */
package com.talrivel.dasheng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.talrivel.dasheng.activity.*;
import com.talrivel.dasheng.community.TopicDetailsActivity;
import com.talrivel.dasheng.entity.PublicEntity;
import com.talrivel.dasheng.fragment.ForgetPwdFragmentOne;
import com.talrivel.dasheng.fragment.ForgetPwdFragmentThree;
import com.talrivel.dasheng.fragment.ForgetPwdFragmentTwo;
import com.talrivel.dasheng.main.ClassroomLiveDetailActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of "me and account": the me page, logging in, registering, the profile and its
 * bindings, check-in, the user's own lists, devices, cancelling the account and membership, each done
 * through the screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static {
        // Runs once when the class loads, so every test here shares one Backend and its growing
        // request list.
        Backend.start();
    }

    /**
     * The profile that openCenter passes to PersonalCenterActivity. Its nickname 学员 is what the
     * profile tests look for, and gender 0 is the state that editSexAndNicknameOnThePersonalCenter
     * expects to see shown as 保密.
     */
    private static final String USER = "{\"id\":1,\"nickname\":\"学员\",\"avatar\":\"\",\"mobile\":\"\",\"email\":\"\",\"gender\":0}";
    /**
     * Every controller that open() built, in opening order, so tearDown can close them all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Entries below this index belong to earlier tests of the same run.
     */
    private int mark;

    @Before
    public void setUp() throws ReflectiveOperationException {
        mark = Backend.requests().size();
        // ButterKnife drops taps until a runnable posted by the last tap has run; a test that ended
        // right after a tap leaves it waiting for good (static), so taps start enabled here
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        Screens.run(100);
        // Reversed so the screens close newest first, the way a back stack unwinds, before the
        // ones under them.
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app itself
            }
        }
        // Only these paths get null here. A test that overrides another path, such as
        // perfectTheData, passes null for it itself before it ends.
        for (String p : new String[]{"api/user/login", "api/user/bindingApp", "api/user/thirdPartySwitch", "userApi/api/user/queryUserBundling", "api/user/myAcademic", "api/user/queryMyMember", "api/user/querySignInList",
                "api/user/processingCheckIn", "api/user/saveSignIn", "api/play/record/findUserPlayRecordList"}) {
            Backend.answer(p, null);
        }
        // The default EventBus outlives a single test, so a sticky event left behind would be
        // delivered to subscribers on the next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // ---- me page

    @Test
    public void mePageShowsProfileAndOpensPersonalCenterWithIt() {
        // Stored before the screen opens, so MainActivity finds a logged-in user from its first
        // start.
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_five_lin);
        assertTrue(texts(main), texts(main).contains("学员") && texts(main).contains("我的积分"));
        assertEquals("2", ((android.widget.TextView) main.findViewById(R.id.me_message_num_tv)).getText().toString());
        click(main, R.id.me_personal_center);
        Intent next = started(main, PersonalCenterActivity.class);
        // The profile travels as a Serializable PublicEntity.EntityBean under PERSONAL_INFO and
        // must carry the nickname shown on the me page.
        assertEquals("学员", ((PublicEntity.EntityBean) next.getSerializableExtra(Constant.PERSONAL_INFO)).getNickname());
    }

    @Test
    public void guestOnMePageIsSentToLogin() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_five_lin);
        assertTrue(texts(main).contains("登录/注册"));
        click(main, R.id.me_my_course);
        started(main, LoginActivity.class);
        // The trailing ? pins the exact path, so a request to a longer path that starts the same
        // way would not count.
        assertFalse(sent().contains("/api/user/getUserInfo?"));
    }

    // ---- login

    @Test
    public void loginWithPasswordSendsItRsaEncryptedAndStoresTheUser() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_account_edt, "13800138000");
        type(login, R.id.login_pwd_edt, "abc123");
        click(login, R.id.login_tv);
        // sent(path) returns the newest URL-decoded request to that path and fails the test if
        // there is none.
        String req = sent("api/user/login");
        assertTrue(req, req.contains("account=13800138000") && req.contains("rsaSign=rsa-sign-1"));
        String pwd = field(req, "userPassword");
        // An RSA ciphertext is as long as the key's modulus, so 128 decoded bytes match a 1024-bit
        // key and show that the six typed characters were not sent as they are.
        assertEquals(128, android.util.Base64.decode(pwd, 0).length);
        assertEquals(1, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        assertEquals("session-1", PreferencesUtils.getString(app(), Constant.USER_LOGIN_TOKEN));
        assertTrue(login.isFinishing());
        boolean home = false;
        // Every broadcast the app sent is checked, and |= keeps any match, so broadcasts sent
        // after the home one cannot hide it.
        for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            home |= "com.example.administrator.myapplication.MY_BROADCAST".equals(b.getAction()) && "home".equals(b.getStringExtra("name"));
        }
        assertTrue("home told of the login", home);
    }

    @Test
    public void loginFailureAndEmptyPasswordAreShown() {
        Backend.answer("api/user/login", "{\"success\":false,\"message\":\"密码错误\"}");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_account_edt, "13800138000");
        // The first tap has an account but no password, so it must stop at the toast and send no
        // login request.
        click(login, R.id.login_tv);
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(sent().contains("/api/user/login?"));
        type(login, R.id.login_pwd_edt, "wrong");
        click(login, R.id.login_tv);
        assertEquals("登录失败:密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the stored user id at its default, and the login screen stays
        // open.
        assertEquals(Constant.USERDEFAULTID, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginWithWechatBindsTheAuthorisedAccount() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_wechat_tv);
        String req = sent("api/user/bindingApp");
        // field returns an empty string for a key that is not there, so a request without appId
        // fails this check just as an empty one would.
        assertTrue(req, req.contains("appType=WEIXIN") && !field(req, "appId").isEmpty());
        assertEquals(1, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wechatLoginThatAsksForASubjectLogsInAgainWithWechat() {
        Backend.answer("api/user/bindingApp", "{\"success\":true,\"status\":\"SUBJECT\",\"sessionId\":\"session-4\"}");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_wechat_tv);
        Intent pick = started(login, SelectActivity.class);
        SelectActivity select = open(SelectActivity.class, pick);
        // Set back to null before the subject is picked, so the bindingApp sent after the choice
        // gets the answer that logs in rather than SUBJECT again.
        Backend.answer("api/user/bindingApp", null);
        tapText(select, "中小学");
        tapText(select, "小学");
        // Controllers built separately are not linked to each other, so the result SelectActivity
        // set is handed to the login screen by hand, with 200 as its result code.
        shadowOf(login).receiveResult(pick, 200, shadowOf(select).getResultIntent());
        Screens.run(1500);
        assertTrue(sent("api/user/savePerfectSubject").contains("sessionId=session-4"));
        // indexOf below lastIndexOf means there were at least two bindingApp requests: the first
        // one, which asked for a subject, and one after the choice.
        assertTrue(sent(), sent().indexOf("/api/user/bindingApp?") < sent().lastIndexOf("/api/user/bindingApp?"));
        // The second login goes through WeChat again and never through the password path.
        assertFalse(sent().contains("/api/user/login?"));
        assertEquals(1, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        assertTrue(login.isFinishing());
    }

    @Test
    public void thirdPartyButtonsFollowTheServerSwitch() {
        // Answered before the screen opens, since the buttons are checked right after open()
        // returns.
        Backend.answer("api/user/thirdPartySwitch", "{\"success\":true,\"entity\":{\"QQ\":\"OFF\",\"WX\":\"ON\"}}");
        LoginActivity login = open(LoginActivity.class);
        assertEquals(View.GONE, login.findViewById(R.id.login_qq_tv).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_wechat_tv).getVisibility());
    }

    // ---- register

    @Test
    public void registerWithSmsCodeAndAgreement() throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_register_tv);
        RegisterAccountActivity reg = follow(login, RegisterAccountActivity.class);
        type(reg, R.id.register_account_edt, "13800138000");
        click(reg, R.id.register_getVerfication);
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.register_verification_edt, "1234");
        type(reg, R.id.register_pwd_edt, "abc123");
        // Without the agreement box ticked, the submit must stop at a toast. That tap starts
        // ClickProxy's interval, hence the sleep before the next one.
        click(reg, R.id.register_success_tv);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) reg.findViewById(R.id.register_yes_ckb)).setChecked(true);
        Thread.sleep(com.talrivel.dasheng.util.ClickProxy.TIME_INTERVAL); // the button takes one tap in 3 s
        click(reg, R.id.register_success_tv);
        String req = sent("api/user/register");
        // The typed password must not appear in the decoded request.
        assertTrue(req, req.contains("mobile=13800138000") && req.contains("code=1234") && !req.contains("abc123"));
        started(reg, MainActivity.class);
        // The registered user is stored with id 2, not the 1 that login() and the login answer
        // use.
        assertEquals(2, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
    }

    // ---- forgotten password

    @Test
    public void resetForgottenPasswordInThreeSteps() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_forget_pwd_tv);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        // Step one is found among the activity's fragments and filled in through its own view.
        View one = fragment(forget, ForgetPwdFragmentOne.class).getView();
        ((EditText) one.findViewById(R.id.find_account_edt)).setText("13800138000");
        ((EditText) one.findViewById(R.id.find_verification_code_edt)).setText("1234");
        one.findViewById(R.id.find_next).performClick();
        Screens.run(1500);
        assertTrue(sent("api/user/verificationRetrieveMobileCode").contains("mobileCode=1234"));
        Fragment two = fragment(forget, ForgetPwdFragmentTwo.class);
        // Each step is checked by its fragment no longer being hidden after the previous step's
        // next tap.
        assertFalse(two.isHidden());
        ((EditText) two.getView().findViewById(R.id.find_account_once_edt)).setText("new123");
        ((EditText) two.getView().findViewById(R.id.find_account_again_edt)).setText("new124");
        two.getView().findViewById(R.id.find_next).performClick();
        Screens.run(300);
        // Entries that do not match must stop at this toast before the matching pair is submitted.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) two.getView().findViewById(R.id.find_account_again_edt)).setText("new123");
        two.getView().findViewById(R.id.find_next).performClick();
        Screens.run(1500);
        String req = sent("api/user/retrieveUpdatePassword");
        // As with the login, the new password must not appear as typed in the request.
        assertTrue(req, req.contains("mobile=13800138000") && !req.contains("new123"));
        Fragment three = fragment(forget, ForgetPwdFragmentThree.class);
        assertFalse(three.isHidden());
        three.getView().findViewById(R.id.again_login).performClick();
        assertTrue(forget.isFinishing());
    }

    // ---- complete the profile after a first third-party login

    @Test
    public void firstQqLoginBindsAPhoneThenLogsIn() {
        // MOBILE in the answer sends the first QQ login to the phone-binding screen, under
        // session-3.
        Backend.answer("api/user/bindingApp", "{\"success\":true,\"status\":\"MOBILE\",\"sessionId\":\"session-3\"}");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_qq_tv);
        LoginBindingPhoneActivity bind = follow(login, LoginBindingPhoneActivity.class);
        assertTrue(texts(bind).contains("绑定手机号"));
        type(bind, R.id.change_phoneNum_edt, "13800138000");
        type(bind, R.id.change_phone_verification_edt, "1234");
        // Put back before the submit, so any later bindingApp gets the ordinary answer instead of
        // MOBILE again.
        Backend.answer("api/user/bindingApp", null);
        click(bind, R.id.change_userInfo_btn);
        assertTrue(sent("api/user/perfectTheData").contains("sessionId=session-3"));
        assertTrue(bind.isFinishing());
        assertEquals(1, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        assertTrue(login.isFinishing());
    }

    @Test
    public void setPasswordAndCompleteInformationScreens() {
        // nothing in the app opens these two any more (setLoginPwd and onLoginBindingUser are never called)
        login();
        LoginSetPwdActivity pwd = open(LoginSetPwdActivity.class);
        type(pwd, R.id.change_phoneNum_edt, "abc123");
        type(pwd, R.id.change_phone_verification_edt, "abc123");
        click(pwd, R.id.change_userInfo_btn);
        assertTrue(field(sent("api/user/setPerfectPwd"), "rsaSign").equals("rsa-sign-1"));
        started(pwd, MainActivity.class);
        CompleteInformationActivity info = open(CompleteInformationActivity.class);
        // The form is filled and the agreement ticked before going offline, so only the network
        // differs between the two submits.
        type(info, R.id.register_account_edt, "13800138000");
        type(info, R.id.register_verification_edt, "1234");
        ((android.widget.CheckBox) info.findViewById(R.id.register_yes_ckb)).setChecked(true);
        // offline, the failed submit gives the form back
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same network info can be put back after the offline check.
        android.net.NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Backend.answer("api/user/perfectTheData", "");
        click(info, R.id.register_success_tv);
        // After the failed submit, the form card is expected to be visible again.
        assertEquals(View.VISIBLE, info.findViewById(R.id.register_card_view).getVisibility());
        // Both the answer and the network are restored before the second submit, which must reach
        // the lesson guide.
        Backend.answer("api/user/perfectTheData", null);
        shadowOf(cm).setActiveNetworkInfo(net);
        click(info, R.id.register_success_tv);
        started(info, GuideChooseLessonActivity.class);
    }

    // ---- profile

    @Test
    public void editSexAndNicknameOnThePersonalCenter() {
        login();
        PersonalCenterActivity center = openCenter();
        android.widget.TextView sex = center.findViewById(R.id.personal_userSex);
        // Gender 0 from USER is shown as 保密 before any change is made.
        assertEquals("保密", sex.getText().toString());
        click(center, R.id.personal_sex_layout);
        // The option views are found by tag; the one tagged "1" must send gender=1 and make the
        // row read 男.
        popup().findViewWithTag("1").performClick();
        Screens.run(1500);
        assertTrue(sent("api/user/updateUserInfo").contains("gender=1"));
        assertEquals("男", sex.getText().toString());
        click(center, R.id.personal_nickNameLayout);
        ChangeUserInfoActivity change = follow(center, ChangeUserInfoActivity.class);
        type(change, R.id.edit_input, "新昵称");
        click(change, R.id.change_userInfo_btn);
        assertTrue(sent("api/user/updateUserInfo").contains("nickname=新昵称"));
        // The personal center shows the new nickname after the edit screen closes, without being
        // reopened.
        assertTrue(texts(center).contains("新昵称"));
    }

    @Test
    public void bindPhoneFromThePersonalCenter() {
        login();
        PersonalCenterActivity center = openCenter();
        click(center, R.id.personal_bindingPhone_layout);
        BindingPersonalActivity bind = follow(center, BindingPersonalActivity.class);
        type(bind, R.id.change_phoneNum_edt, "13800138000");
        click(bind, R.id.change_phoneNum_getVerfication);
        assertTrue(sent("api/user/sendMobileCode").contains("mobile=13800138000"));
        type(bind, R.id.change_phone_verification_edt, "1234");
        click(bind, R.id.change_userInfo_btn);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        // The same holds for the new phone number on the personal center.
        assertTrue(texts(center).contains("13800138000"));
    }

    @Test
    public void unbindQqAndBindWechat() {
        login();
        PersonalCenterActivity center = openCenter();
        click(center, R.id.personal_binding_layout);
        BindingActivity binding = follow(center, BindingActivity.class);
        assertTrue(texts(binding).contains("学员的QQ"));
        click(binding, R.id.binding_qq);
        // popup() reads the last PopupWindow the app showed; here it holds the code entry and its
        // enter button.
        View pop = popup();
        ((EditText) pop.findViewById(R.id.input_code)).setText("abc123");
        pop.findViewById(R.id.enter).performClick();
        Screens.run(1500);
        assertTrue(sent("userApi/api/user/unbindingApp").contains("appType=QQ"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // After unbinding, the QQ row's label goes back to 绑定.
        assertEquals("绑定", ((android.widget.TextView) binding.findViewById(R.id.qq_binding)).getText().toString());
        click(binding, R.id.binding_wechat);
        popup().findViewById(R.id.pop_ok).performClick();
        Screens.run(1500);
        assertTrue(sent("api/user/bindingApp").contains("appType=WEIXIN"));
        assertEquals("Stand-in User", ((android.widget.TextView) binding.findViewById(R.id.wechat_binding)).getText().toString());
    }

    @Test
    public void addASubjectToTheStudyProfile() {
        login();
        PersonalCenterActivity center = openCenter();
        click(center, R.id.personal_learning_layout);
        LearningActivity learning = follow(center, LearningActivity.class);
        assertTrue(texts(learning), texts(learning).contains("考研数学"));
        click(learning, R.id.add_subject);
        Intent pick = started(learning, LearningAddActivity.class);
        LearningAddActivity add = open(LearningAddActivity.class, pick);
        tapRow(add, "教师资格");
        click(add, R.id.guide_next);
        assertTrue(add.isFinishing());
        // The picker's result code and intent are passed back by hand, as with the subject picker
        // during login.
        shadowOf(learning).receiveResult(pick, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Screens.run(1500);
        assertTrue(sent("api/user/userAddSubject").contains(",12,0"));
    }

    @Test
    public void aFullStudyProfileTakesNoMoreSubjects() {
        // Three subjects already on the study profile make the add button refuse.
        Backend.answer("api/user/myAcademic", "{\"success\":true,\"entity\":{\"subjectList\":[{\"id\":11,\"subjectName\":\"考研\"},"
                + "{\"id\":12,\"subjectName\":\"教师资格\"},{\"id\":13,\"subjectName\":\"公务员\"}]}}");
        login();
        LearningActivity learning = open(LearningActivity.class);
        click(learning, R.id.add_subject);
        assertEquals("专业已达上限,不可增加", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(learning).getNextStartedActivity());
    }

    // ---- the user's own pages

    @Test
    public void dailyCheckIn() {
        login();
        // The one sign-in record carries the current time, formatted with Locale.US so the digits
        // stay ASCII whatever the default locale is.
        Backend.answer("api/user/querySignInList", "{\"success\":true,\"entity\":[{\"signDate\":\""
                + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()) + "\"}]}");
        // today not signed yet, and the screen's own sign-in on opening fails
        Backend.answer("api/user/processingCheckIn", "{\"success\":false,\"message\":\"今日未签到\"}");
        Backend.answer("api/user/saveSignIn", "{\"success\":false,\"message\":\"签到失败\"}");
        DateCheckInActivity checkIn = open(DateCheckInActivity.class);
        assertTrue(texts(checkIn), texts(checkIn).contains("累计签到12天"));
        assertEquals("签到", ((android.widget.TextView) checkIn.findViewById(R.id.checkIn_days_checkIn)).getText().toString());
        // Both check-in paths are put back to their ordinary answers before the button is tapped.
        Backend.answer("api/user/processingCheckIn", null);
        Backend.answer("api/user/saveSignIn", null);
        click(checkIn, R.id.checkIn_days_checkIn);
        // The reward dialog is a DialogFragment, found in the support fragment manager by its tag.
        DialogFragment dialog = (DialogFragment) checkIn.getSupportFragmentManager().findFragmentByTag("CheckInDialog");
        assertTrue(Screens.texts(dialog.getDialog().getWindow().getDecorView()).contains("+5 积分"));
        assertEquals("已签到", ((android.widget.TextView) checkIn.findViewById(R.id.checkIn_days_checkIn)).getText().toString());
        // a second tap once signed sends no second check-in
        dialog.dismiss();
        Screens.run(300);
        // split with limit -1 gives one piece more than the number of matches; for example, two
        // saveSignIn requests give 3 pieces. Equal counts before and after the tap therefore mean
        // the second tap sent nothing.
        int signIns = sent().split("/api/user/saveSignIn\\?", -1).length;
        click(checkIn, R.id.checkIn_days_checkIn);
        assertEquals(signIns, sent().split("/api/user/saveSignIn\\?", -1).length);
        // the month reloaded after the check-in is the page shown, today marked (its only round shape)
        ViewGroup pager = checkIn.findViewById(R.id.checkIn_days_calendar_view);
        com.ldf.calendar.view.Calendar page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's current scrollX.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = (com.ldf.calendar.view.Calendar) pager.getChildAt(i);
        }
        assertNotNull("the month is shown", page);
        assertEquals(new com.ldf.calendar.model.CalendarDate().getMonth(), page.getSeedDate().getMonth());
        // Drawing the page onto a bitmap canvas lets Robolectric's canvas shadow count the round
        // rects painted.
        Canvas canvas = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));
        page.draw(canvas);
        assertEquals(1, shadowOf(canvas).getRoundRectPaintHistoryCount());
    }

    @Test
    public void checkInBackWorksWhenTheMonthFailsToLoad() {
        login();
        // Two failures are tried: a refusal the app can parse and a body it cannot. The back
        // button must stay enabled after each one.
        Backend.answer("api/user/querySignInList", "{\"success\":false,\"message\":\"签到记录加载失败\"}");
        DateCheckInActivity refused = open(DateCheckInActivity.class);
        assertTrue(refused.findViewById(R.id.checkIn_days_title_back).isEnabled());
        Backend.answer("api/user/querySignInList", "no answer the app can read");
        DateCheckInActivity failed = open(DateCheckInActivity.class);
        assertTrue(failed.findViewById(R.id.checkIn_days_title_back).isEnabled());
    }

    @Test
    public void myDownloadsShowTheOfflineList() {
        login();
        MyCourseAct course = open(MyCourseAct.class, new Intent(app(), MyCourseAct.class).putExtra("download", true));
        assertTrue(texts(course).contains("离线下载"));
        assertNotNull(fragment(course, com.peldetec.videomodule.download.DownloadListFragment.class));
    }

    @Test
    public void resumeFromLearningHistory() {
        login();
        MyPlayHisToryAct history = open(MyPlayHisToryAct.class);
        assertTrue(texts(history), texts(history).contains("考研数学基础班") && texts(history).contains("第一章 函数与极限"));
        click(history, R.id.toStudy);
        Intent next = started(history, CourseDetailActivity.class);
        // The record's course id, catalog id and playback position are passed on, so study resumes
        // where it stopped.
        assertEquals(101, next.getIntExtra(Constant.COURSEID, 0));
        assertEquals(1001, next.getIntExtra("catalogId", 0));
        assertEquals(750000L, next.getLongExtra(Constant.COURSE_PLAY_HISTORY_TIME, 0));
        // Starts at the view showing this course name and climbs to the nearest ancestor that
        // holds a toStudy button, which is that record's row.
        View row = Screens.withText(history.getWindow().getDecorView(), "考研英语写作小班课");
        while (row.findViewById(R.id.toStudy) == null) row = (View) row.getParent();
        row.findViewById(R.id.toStudy).performClick();
        ClassroomLiveDetailActivity small = follow(history, ClassroomLiveDetailActivity.class);
        assertTrue(texts(small), texts(small).contains("最近授课：赵老师"));
    }

    // a passed lesson deleted since: its exam button warns instead of crashing the screen
    @Test
    public void learningHistoryOfADeletedLessonOpensNoExamReport() {
        login();
        Backend.answer("api/play/record/findUserPlayRecordList", "{\"success\":true,\"entity\":{\"pages\":1,\"list\":[{"
                + "\"updateTime\":\"2024-05-07 20:15\",\"pass\":true,\"practiceExist\":true,\"practiceId\":\"9\",\"scorePercent\":\"80\","
                + "\"buyCourse\":{\"id\":101,\"courseName\":\"考研数学基础班\",\"courseTypeKey\":\"VIDEO\",\"imageMap\":{\"mobileUrlMap\":{\"large\":\"\"}}}}]}}");
        MyPlayHisToryAct history = open(MyPlayHisToryAct.class);
        assertTrue(texts(history), texts(history).contains("对不起，此节已被删除"));
        click(history, R.id.goto_exam);
        assertEquals("记录数据异常", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void myQuestionsAndWithdrawingEarnings() {
        login();
        MyQuestionActivity questions = open(MyQuestionActivity.class);
        tapRow(questions, "极限的定义怎么理解？");
        assertEquals(301, started(questions, QuestionDetailActivity.class).getIntExtra(Constant.QUESTIONID_KEY, 0));
        click(questions, R.id.qus_more_gains);
        QaGainsActivity gains = follow(questions, QaGainsActivity.class);
        assertTrue(texts(gains), texts(gains).contains("12.00") && texts(gains).contains("可提取: ¥8.5"));
        click(gains, R.id.cash_to_account);
        DialogFragment cash = (DialogFragment) gains.getSupportFragmentManager().findFragmentByTag("QaGainsCashDialog");
        // The confirm button of QaGainsCashDialog sends the withdrawal.
        cash.getDialog().findViewById(R.id.pop_ok).performClick();
        Screens.run(1500);
        assertEquals("围观收益提取成功", ShadowToast.getTextOfLatestToast());
        // A second withdrawal finds nothing left and only shows a toast.
        click(gains, R.id.cash_to_account);
        assertEquals("没有可提取的收益", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTopicsOpenTheTopic() {
        login();
        MyTopicActivity topics = open(MyTopicActivity.class);
        tapRow(topics, "每天背单词打卡");
        // TOPIC_ID is read as a String extra, so the id is compared as "401".
        assertEquals("401", started(topics, TopicDetailsActivity.class).getStringExtra(Constant.TOPIC_ID));
    }

    @Test
    public void askToUnbindADevice() throws Exception {
        login();
        // a phone with its storage card in, whose user has allowed the camera and storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers MediaStore, the provider class below, under the authority media, so the camera
        // flow's provider call gets a content uri back.
        Robolectric.setupContentProvider(MediaStore.class, "media");
        EquipmentActivity devices = open(EquipmentActivity.class, new Intent(app(), EquipmentActivity.class).putExtra("userName", "学员"));
        assertTrue(texts(devices), texts(devices).contains("华为 P30") && texts(devices).contains("绑定设备数:1/3"));
        click(devices, R.id.management_relative);
        MessageActivity message = follow(devices, MessageActivity.class);
        assertTrue(texts(message).contains("北京市"));
        click(message, R.id.message_text);
        RemoveBindingActivity remove = follow(message, RemoveBindingActivity.class);
        type(remove, R.id.remove_editText, "手机丢了，请解绑");
        click(remove, R.id.camera_text);
        Intent camera;
        // Skips any other activity started for a result until the image-capture intent comes up;
        // getNextStartedActivityForResult consumes each intent it returns.
        do camera = shadowOf(remove).getNextStartedActivityForResult().intent;
        while (!android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        // The camera's answer is RESULT_OK with no data intent.
        shadowOf(remove).receiveResult(camera, Activity.RESULT_OK, null);
        click(remove, R.id.message_text);
        assertTrue(sent().contains("/api/equipment/unbindEquipment?"));
        assertEquals("解绑申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(remove.isFinishing());
    }

    @Test
    public void deviceListOnAPhoneWithoutBluetooth() {
        // Set before login() and open(), so this is the id the app reads for the phone.
        android.provider.Settings.Secure.putString(app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3");
        login();
        // a phone (or tablet) that has no Bluetooth at all
        org.robolectric.shadows.ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        EquipmentActivity devices = open(EquipmentActivity.class, new Intent(app(), EquipmentActivity.class).putExtra("userName", "学员"));
        assertTrue(texts(devices), texts(devices).contains("华为 P30") && texts(devices).contains("绑定设备数:1/3"));
        // the list is asked for under the id this phone logs in with
        assertEquals("a1b2c3", field(sent("api/equipment/findBindEquipmentList"), "equipmentId"));
    }

    // ---- cancel the account

    @Test
    public void cancelTheAccount() {
        login();
        SysSettingActivity settings = open(SysSettingActivity.class);
        click(settings, R.id.loginout_account);
        LoginOutActivity out = follow(settings, LoginOutActivity.class);
        type(out, R.id.et_account, "13800138000");
        type(out, R.id.et_pwd, "abc123");
        click(out, R.id.tv_login_out);
        // The confirm dialog is looked up by its tag, and its pop_ok tap sends the cancellation.
        DialogFragment confirm = (DialogFragment) out.getSupportFragmentManager().findFragmentByTag("LogoutAccountDialog");
        confirm.getDialog().findViewById(R.id.pop_ok).performClick();
        Screens.run(1500);
        assertTrue(sent("api/user/cancellation").contains("account=13800138000"));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // After the cancellation, the stored user id is back at its default and the login screen
        // is started.
        assertEquals(Constant.USERDEFAULTID, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        started(out, LoginActivity.class);
    }

    // ---- membership

    @Test
    public void openAMembershipGoesToTheOrder() {
        login();
        MyMemberActivity member = open(MyMemberActivity.class);
        assertTrue(texts(member), texts(member).contains("您还未开通会员"));
        click(member, R.id.open_now);
        OpenMemberActivity open = follow(member, OpenMemberActivity.class);
        click(open, R.id.open_now);
        // Ordering with no membership picked stops at a toast.
        assertEquals("请选择要开通的会员", ShadowToast.getTextOfLatestToast());
        tapRow(open, "季度会员");
        click(open, R.id.open_now);
        Intent order = started(open, SubmitOrderActivity.class);
        assertEquals(Constant.ORDER_MEMBER, order.getStringExtra(Constant.ORDER_TYPE_KEY));
        // The 季度会员 row carries member id 2 into the order.
        assertEquals(2, order.getIntExtra(Constant.MEMBER_ID_KEY, 0));
    }

    @Test
    public void membershipSwitchedOffByTheSchool() {
        // sealSwitch "1" must outweigh the membership entry sent alongside it.
        Backend.answer("api/user/queryMyMember", "{\"success\":true,\"sealSwitch\":\"1\",\"entity\":{\"beginTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\",\"validDay\":30}}");
        login();
        MyMemberActivity member = open(MyMemberActivity.class);
        assertTrue(texts(member), texts(member).contains("会员功能已关闭"));
    }

    @Test
    public void aMissingAnswerOffersRetry() {
        Backend.answer("userApi/api/user/queryUserBundling", "");
        login();
        BindingActivity binding = open(BindingActivity.class);
        // withText finds the view showing this text under the decor view; the failed load must
        // leave a retry notice that can be tapped.
        View retry = Screens.withText(binding.getWindow().getDecorView(), "加载失败，点击重试");
        assertNotNull(texts(binding), retry);
        // The bundling answer is put back before the retry tap, which must then load the bound
        // accounts.
        Backend.answer("userApi/api/user/queryUserBundling", null);
        retry.performClick();
        Screens.run(1500);
        assertTrue(texts(binding).contains("学员的QQ"));
    }

    // ---- helpers

    /** The phone's media store, as far as the camera intent needs it: a file handed over gets a content uri. */
    public static class MediaStore extends android.content.ContentProvider {
        /**
         * Answers every call, whatever the method or argument, with a Bundle holding one fixed
         * content uri under EXTRA_STREAM.
         */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * The other provider operations find nothing and change nothing.
         */
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private static View popup() {
        // The shadow application records the PopupWindows that were shown; this returns the newest
        // one's content view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the user the way LoginActivity does after a login. */
    private static void login() {
        // Only preferences are written, so no login request reaches Backend; the id 1 and
        // session-1 match what the password login test expects to see stored.
        PreferencesUtils.putInt(app(), Constant.USERIDKEY, 1);
        PreferencesUtils.putString(app(), Constant.USER_NAME_KEY, "学员");
        PreferencesUtils.putString(app(), Constant.SESSIONID, "session-1");
        PreferencesUtils.putString(app(), Constant.USER_LOGIN_TOKEN, "session-1");
    }

    /** PersonalCenterActivity with the user as MeFragment hands it on. */
    private PersonalCenterActivity openCenter() {
        Intent i = new Intent(app(), PersonalCenterActivity.class)
                .putExtra(Constant.PERSONAL_INFO, new Gson().fromJson(USER, PublicEntity.EntityBean.class));
        return open(PersonalCenterActivity.class, i);
    }

    private <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(app(), c));
    }

    private <T extends Activity> T open(Class<T> c, Intent i) {
        // Recorded before setup(), so tearDown still tries to close a screen whose setup failed
        // partway.
        ActivityController<T> controller = Robolectric.buildActivity(c, i);
        opened.add(controller);
        // setup() takes the activity through create, start, postCreate and resume and makes it
        // visible.
        controller.setup();
        Screens.run(1500);
        return controller.get();
    }

    /** The intent that the screen started, checked to open c. */
    private static Intent started(Activity from, Class<?> c) {
        // getNextStartedActivity removes the intent it returns, so each started intent can be
        // checked only once, and a second call sees the next one.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + c.getSimpleName(), i);
        // Compares the full class name in the intent's component, so the intent must name its
        // target explicitly.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private <T extends Activity> T follow(Activity from, Class<T> c) {
        // The started intent is built into a new controller, because under Robolectric the
        // starting screen does not create the activity itself.
        return open(c, started(from, c));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.run(1500);
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity a, String text) {
        View v = Screens.withText(a.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown in " + texts(a), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // v is now the view whose parent is the RecyclerView, which is the item root a row's tap
        // lands on.
        v.performClick();
        Screens.run(300);
    }

    /** Taps the clickable view that shows the text. */
    private static void tapText(Activity a, String text) {
        View v = Screens.withText(a.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown in " + texts(a), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // v is now the nearest ancestor with a click listener, for texts that sit inside a
        // clickable container.
        v.performClick();
        Screens.run(300);
    }

    /**
     * setText puts the text in directly, with no key events; text watchers on the field still run.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String texts(Activity a) {
        // Joined with | into one string, which the assertions both search and print as their
        // message.
        return String.join("|", Screens.texts(a.getWindow().getDecorView()));
    }

    private static Fragment fragment(FragmentActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f;
            // Only one level of child fragments is searched; a fragment nested deeper is not
            // found, and null comes back.
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (c.isInstance(child)) return child;
        }
        return null;
    }

    /** All requests of this test, decoded. */
    private String sent() {
        StringBuilder all = new StringBuilder();
        List<String> requests = Backend.requests();
        // One request per line, oldest first, from mark on; unlike sent(path), no URLDecoder step
        // runs here.
        for (int i = mark; i < requests.size(); i++) all.append(requests.get(i)).append('\n');
        return all.toString();
    }

    /** The last form request of this test to the path, decoded. */
    private String sent(String path) {
        List<String> requests = Backend.requests();
        // Walks from the newest request back to mark, so the last matching one wins; URLDecoder
        // then also turns + into a space.
        for (int i = requests.size() - 1; i >= mark; i--) {
            // The leading / and the trailing ? make this an exact path match: api/user/login
            // matches /api/user/login?account=… but not a longer path with the same start.
            if (requests.get(i).startsWith("/" + path + "?")) {
                try {
                    return URLDecoder.decode(requests.get(i), "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no request to " + path + " in\n" + sent());
    }

    private static String field(String request, String name) {
        // Takes the text after the first ?, splits it on &, and returns the value of the first
        // pair whose key is name. The = in the prefix keeps a key ab from matching the name a, and
        // Base64 padding = inside a value survives because only the key's own = is cut.
        for (String kv : request.substring(request.indexOf('?') + 1).split("&")) {
            if (kv.startsWith(name + "=")) return kv.substring(name.length() + 1);
        }
        // A key that is not there gives an empty string, never null.
        return "";
    }
}
