/*
 * These tests drive the promoter screens under Robolectric against the Backend helper, whose
 * answers can be set per path and whose received requests are logged. Each test builds an activity
 * and lets Screens.run advance the main looper while requests complete. It then checks the shown
 * text, the intent the screen started, or the decoded form body it sent. Before each test,
 * preferences make user 1 logged in and the request log is emptied. After each test, sticky
 * EventBus events are dropped and the four agent paths that tests override are passed null. Flows
 * that cross screens take the intent captured by next and build the following activity from it, so
 * the extras it carries are the ones that screen reads.
 */
package com.talrivel.dasheng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.dasheng.activity.CourseDetailActivity;
import com.talrivel.dasheng.activity.PreSettlementAccountActivity;
import com.talrivel.dasheng.activity.PromotionCenterActivity;
import com.talrivel.dasheng.activity.RuleActivity;
import com.talrivel.dasheng.activity.SettlementAccountActivity;
import com.talrivel.dasheng.activity.SettlementCenterActivity;
import com.talrivel.dasheng.activity.SettlementIntervalActivity;
import com.talrivel.dasheng.activity.SubordinatePromoterActivity;
import com.talrivel.dasheng.activity.TotalIncomeActivity;
import com.talrivel.dasheng.activity.WeChatBindingActivity;
import com.talrivel.dasheng.fragment.MeFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The promoter centre, income, settlement, the withdrawal account, subordinates, rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PromotionJobsTest {
    static {
        // Runs once when the class loads, so it comes before any @Before method and before any
        // activity is built.
        Backend.start();
    }

    /**
     * Only a prefix of the rule text, and every check against it uses contains, so the explain
     * extra may carry more text or markup around it.
     */
    private static final String EXPLAIN = "推广规则：好友通过您的链接购买课程";

    @Before
    public void loginAndClear() {
        // sent() takes the last matching request in the log, so a leftover request from an earlier
        // test could otherwise satisfy an assertion here.
        Backend.requests().clear();
        // What LoginActivity stores after a login (user 1 of the stand-in).
        PreferencesUtils.putInt(app(), Constant.USERIDKEY, 1);
        PreferencesUtils.putString(app(), Constant.USER_NAME_KEY, "学员");
    }

    @After
    public void reset() {
        // EventBus.getDefault() is a process-wide singleton, so a sticky event posted in one test
        // would still be delivered to the screens of the next one.
        EventBus.getDefault().removeAllStickyEvents();
        // Every agent path that a test in this class overrides is passed null here, so an answer
        // set in one test does not carry into the next.
        Backend.answer("api/agent/user/checkAgentUser", null);
        Backend.answer("api/agent/income/queryAgentIncome", null);
        Backend.answer("api/agent/settlement/querySettlementList", null);
        Backend.answer("api/agent/user/queryChildAgentUserList", null);
    }

    // Me → 我的推广 (checkAgentUser) → PromotionCenterActivity: stats, courses, invite, and the next screens.
    @Test
    public void promotionCentre() {
        // Declared outside the first try so the captured intent outlives the Me tab's controller
        // and can start the centre in the second block.
        Intent centre;
        try (ActivityController<AppCompatActivity> me = meTab()) {
            tap(me.get().findViewById(R.id.me_my_popularize));
            // Lets the promoter check requested by the tap complete and its callback run before
            // the started activity is read.
            Screens.run(1000);
            // next fails unless exactly this class was started. The returned intent carries the
            // explain text that the centre later passes on to RuleActivity.
            centre = next(me.get(), PromotionCenterActivity.class);
            assertTrue(centre.getStringExtra("explain").contains(EXPLAIN));
        }
        // The centre is built from the very intent the Me tab produced, so it reads the extras
        // that tab put there and not ones made up by the test.
        try (ActivityController<PromotionCenterActivity> c = Robolectric.buildActivity(PromotionCenterActivity.class, centre).setup()) {
            // Gives the centre's loads time to answer and bind before any view is read. A shorter
            // wait can read the views while they are still empty.
            Screens.run(1500);
            Activity a = c.get();
            // shows matches substrings of all visible texts joined together, so these parts may
            // sit in different views and in any order.
            shows(a, "¥1280.5", "考研政治全程班", "张老师");
            assertEquals("12", text(a, R.id.client_num));
            assertEquals("1001", text(a, R.id.popularize_user));
            tap(a.findViewById(R.id.invite_friends_btn));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The invite dialog is closed again before the course row is looked up and tapped.
            ShadowDialog.getLatestDialog().dismiss();
            // tapRow climbs from the matching TextView to its RecyclerView item, so the click
            // reaches the row's own listener.
            tapRow(a, "考研政治全程班");
            // 0 is the fallback value, so a missing COURSEID extra fails the check instead of
            // passing by chance.
            assertEquals(12, next(a, CourseDetailActivity.class).getIntExtra(Constant.COURSEID, 0));
            // Each tap is followed at once by next, which takes one queued start at a time.
            // Because of this pairing, each assertion checks the screen opened by the tap just
            // before it.
            tap(a.findViewById(R.id.total_income_btn));
            next(a, TotalIncomeActivity.class);
            tap(a.findViewById(R.id.popularize_user_btn));
            // The agent id 3 comes from the centre's loaded data and is handed on to the
            // subordinate list.
            assertEquals(3, next(a, SubordinatePromoterActivity.class).getIntExtra(Constant.AGENTID, 0));
            tap(a.findViewById(R.id.rule_tv));
            assertTrue(next(a, RuleActivity.class).getStringExtra("explain").contains(EXPLAIN));
        }
    }

    // Gate: a user who is no promoter is told so and stays on the Me tab.
    @Test
    public void notAPromoter() {
        // Overrides the promoter check with entity 0. reset() passes the path null again after the
        // test.
        Backend.answer("api/agent/user/checkAgentUser", "{\"success\":true,\"message\":\"\",\"entity\":0}");
        try (ActivityController<AppCompatActivity> me = meTab()) {
            tap(me.get().findViewById(R.id.me_my_popularize));
            Screens.run(1000);
            assertEquals("您还不是推广员", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity returns null only when nothing was started, so this proves
            // the gate left the Me tab in place.
            assertNull(shadowOf(me.get()).getNextStartedActivity());
        }
    }

    // TotalIncomeActivity: income and its list; 申请结算 shows the settled sum; 结算账单 opens the cycles.
    @Test
    public void totalIncomeAndSettle() {
        // Null extras give a plain intent. The screen loads on its own after setup, and open waits
        // 1500 ms before returning.
        try (ActivityController<TotalIncomeActivity> c = open(TotalIncomeActivity.class, null)) {
            TotalIncomeActivity a = c.get();
            shows(a, "¥1280.5", "考研政治全程班", "+19.9");
            assertEquals("2", text(a, R.id.cumulative_billing_cycle));
            tap(a.findViewById(R.id.apply_settlement_btn));
            // Waits for the confirmSettlement request and its answer. sent then reads the last
            // such request, decoded.
            Screens.run(1000);
            assertTrue(sent("api/agent/settlement/confirmSettlement").contains("settlementFrom=2"));
            // The settled sum is inside the DialogFragment tagged SettlementDialog. Its views live
            // in the dialog's own window, so they are reached through that window's decor view and
            // not through the activity.
            View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SettlementDialog")).getDialog().getWindow().getDecorView();
            assertEquals("本次结算收益为：¥39.8", ((TextView) dialog.findViewById(R.id.settlement_total)).getText().toString());
            tap(a.findViewById(R.id.settlement_blling_btn));
            // The cycle list must receive the same agent id 3 that the agent() bundle uses
            // elsewhere.
            assertEquals(3, next(a, SettlementCenterActivity.class).getIntExtra(Constant.AGENTID, 0));
        }
    }

    // Income rules: without settlable income no settlement is asked for; a 404 shows the retry view, and retry loads.
    @Test
    public void noSettlementAndRetry() {
        // An empty body makes the first income load fail, which must leave the retry view on
        // screen.
        Backend.answer("api/agent/income/queryAgentIncome", "");
        try (ActivityController<TotalIncomeActivity> c = open(TotalIncomeActivity.class, null)) {
            TotalIncomeActivity a = c.get();
            // withText matches only a visible view whose whole text equals the string, so a hidden
            // or reworded retry view gives null.
            View retry = Screens.withText(root(a), "加载失败，点击重试");
            assertNotNull(retry);
            // Set before the retry tap so the reload gets this answer: hasSettlement false and
            // zero income.
            Backend.answer("api/agent/income/queryAgentIncome", "{\"success\":true,\"message\":\"\",\"entity\":{\"id\":3,\"hasSettlement\":false,\"days\":6,"
                    + "\"agentIncome\":{\"incomeSumPrice\":0.0,\"orderNum\":0,\"cycleNum\":0}}}");
            tap(retry);
            Screens.run(1500);
            shows(a, "¥0.0");
            tap(a.findViewById(R.id.apply_settlement_btn));
            Screens.run(500);
            // The log was cleared in @Before, so checking its whole string shows that no
            // confirmSettlement request was made at any time in this test.
            assertFalse(Backend.requests().toString().contains("confirmSettlement"));
        }
    }

    // SettlementCenterActivity (from 结算账单) lists the cycles; a cycle opens SettlementIntervalActivity.
    @Test
    public void settlementCycles() {
        Intent interval;
        // agent() supplies AGENTID 3, just as the centre does when it opens this screen.
        try (ActivityController<SettlementCenterActivity> c = open(SettlementCenterActivity.class, agent())) {
            Activity a = c.get();
            assertEquals("共(2)期", text(a, R.id.total_cycle));
            shows(a, "第2期", "+520.0");
            // The row is found by its exact text, and the climb to its RecyclerView item makes the
            // tap open that cycle.
            tapRow(a, "第2期");
            interval = next(a, SettlementIntervalActivity.class);
            assertEquals(31, interval.getIntExtra(Constant.SETTLEMENTID, 0));
        }
        // Built from the captured intent, so the settlement id 31 read above decides what this
        // screen loads.
        try (ActivityController<SettlementIntervalActivity> c = Robolectric.buildActivity(SettlementIntervalActivity.class, interval).setup()) {
            Screens.run(1500);
            Activity a = c.get();
            assertEquals("¥480.0", text(a, R.id.popularize_income));
            // Compared with equals, so a change in wording, separators or date format fails the
            // test.
            assertEquals("申请结算时间2024-02-01,结算周期2期", text(a, R.id.settlement_des));
            shows(a, "考研政治全程班");
        }
    }

    // A load-more of the cycles that fails is asked for again by the next pull-up, so no page is skipped.
    @Test
    public void failedCyclePageIsAskedForAgain() {
        // One path string serves both the overrides and the sent lookups, so the two cannot drift
        // apart.
        String cycles = "api/agent/settlement/querySettlementList";
        try (ActivityController<SettlementCenterActivity> c = open(SettlementCenterActivity.class, agent())) {
            Activity a = c.get();
            // Set only after setup has loaded page 1, so the failure answers the load-more alone.
            Backend.answer(cycles, "{\"success\":false,\"message\":\"服务繁忙\",\"entity\":{}}");
            // pullUp drags upward over the refresh layout, which asks for the next page. That
            // request must be for page 2.
            pullUp(a.findViewById(R.id.settlemnent_refresh));
            assertTrue(sent(cycles).contains("currentPage=2"));
            // Passing null before the second pull-up lets the repeated request succeed.
            Backend.answer(cycles, null);
            pullUp(a.findViewById(R.id.settlemnent_refresh));
            // sent returns the last request to the path, so this proves the retry asked for page 2
            // again and not page 3. The message argument prints the body when the check fails.
            assertTrue(sent(cycles), sent(cycles).contains("currentPage=2"));
        }
    }

    // Not reachable: PreSettlementAccountActivity → SettlementAccountActivity: settle to the bound account.
    @Test
    public void settleToAccount() {
        Intent settle;
        try (ActivityController<PreSettlementAccountActivity> c = open(PreSettlementAccountActivity.class, agent())) {
            // The confirm tap on the pre-settlement screen must queue SettlementAccountActivity,
            // and the intent is kept for the second block.
            tap(c.get().findViewById(R.id.settlement_ok));
            settle = next(c.get(), SettlementAccountActivity.class);
        }
        try (ActivityController<SettlementAccountActivity> c = Robolectric.buildActivity(SettlementAccountActivity.class, settle).setup()) {
            Screens.run(1500);
            Activity a = c.get();
            // Exact text of the amount and the bound account, both read after the 1500 ms load.
            assertEquals("39.8", text(a, R.id.settlement_price));
            assertEquals("xueyuan2024", text(a, R.id.wechat_account_name));
            // The confirm tap opens a popup. The wait lets it show before its confirm button is
            // looked up.
            tap(a.findViewById(R.id.settlement_conform));
            Screens.run(1000);
            // A PopupWindow is not in the activity's view tree, so its content is reached through
            // the application shadow's latest popup.
            tap(popup().findViewById(R.id.pop_ok));
            // After confirming, the screen must open the cycle list for agent 3 and finish itself,
            // as both checks require.
            assertEquals(3, next(a, SettlementCenterActivity.class).getIntExtra(Constant.AGENTID, 0));
            assertTrue(a.isFinishing());
        }
    }

    // Not reachable: 微信 on PreSettlementAccountActivity → WeChatBindingActivity binds the account.
    @Test
    public void bindWeChat() {
        Intent bind;
        try (ActivityController<PreSettlementAccountActivity> c = open(PreSettlementAccountActivity.class, agent())) {
            tap(c.get().findViewById(R.id.wechat_way));
            bind = next(c.get(), WeChatBindingActivity.class);
        }
        try (ActivityController<WeChatBindingActivity> c = Robolectric.buildActivity(WeChatBindingActivity.class, bind).setup()) {
            Activity a = c.get();
            assertEquals("绑定微信", text(a, R.id.binding_title));
            // Both fields are empty at this point, and the first check to fail must be the
            // real-name one.
            tap(a.findViewById(R.id.binding_ok));
            assertEquals("账户真实姓名不能为空", ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(R.id.binding_mobile_num)).setText("王小明");
            ((EditText) a.findViewById(R.id.binding_other_num)).setText("wxm_2024");
            tap(a.findViewById(R.id.binding_ok));
            Screens.run(1000);
            // sent URL-decodes the body as UTF-8, so the name typed in Chinese can be compared
            // just as it was entered.
            String body = sent("api/agent/user/bindAccount");
            // Three separate contains checks, so the order of the form fields does not matter. The
            // message argument shows the body on failure.
            assertTrue(body, body.contains("account=wxm_2024") && body.contains("accountType=2") && body.contains("realName=王小明"));
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            // The screen must close itself once the binding succeeds.
            assertTrue(a.isFinishing());
        }
    }

    // SubordinatePromoterActivity (promoter number) and RuleActivity (rules) from the centre.
    @Test
    public void subordinatesAndRules() {
        try (ActivityController<SubordinatePromoterActivity> c = open(SubordinatePromoterActivity.class, agent())) {
            // Exact text, parentheses included, of the subordinate count.
            assertEquals("(2)", text(c.get(), R.id.lower_promotion_member_num));
            shows(c.get(), "小李", "+120.0", "小王");
        }
        Bundle rule = new Bundle();
        // The explain extra is given as HTML. The check only needs its plain text to appear on the
        // screen.
        rule.putString("explain", "<p>" + EXPLAIN + "</p>");
        try (ActivityController<RuleActivity> c = open(RuleActivity.class, rule)) {
            shows(c.get(), "规则说明", EXPLAIN);
        }
    }

    // An empty later page of subordinates ends the list: no error toast, and the next pull-up asks for nothing.
    @Test
    public void emptyLaterPageOfSubordinatesEndsTheList() {
        String subordinates = "api/agent/user/queryChildAgentUserList";
        try (ActivityController<SubordinatePromoterActivity> c = open(SubordinatePromoterActivity.class, agent())) {
            Activity a = c.get();
            // Set after setup loaded page 1: total 2 and an empty list, which is what a page past
            // the end looks like.
            Backend.answer(subordinates, "{\"success\":true,\"message\":\"\",\"entity\":{\"total\":2,\"list\":[]}}");
            pullUp(a.findViewById(R.id.lower_promotion_member_refresh));
            assertTrue(sent(subordinates).contains("currentPage=2"));
            // Counts every request to this path so far. The prefix ends in "?", so paths that only
            // begin with the same letters are not counted.
            long asked = Backend.requests().stream().filter(r -> r.startsWith("/" + subordinates + "?")).count();
            pullUp(a.findViewById(R.id.lower_promotion_member_refresh));
            // The second pull-up must add no request to the path, so the count must stay the same.
            assertEquals(asked, Backend.requests().stream().filter(r -> r.startsWith("/" + subordinates + "?")).count());
            // Robolectric resets toast state between tests, so null means no toast at all was
            // shown during this test, including no error toast.
            assertNull(ShadowToast.getLatestToast());
            // The rows of page 1 must still be shown after the empty page.
            shows(a, "小李", "小王");
        }
    }

    // ---- helpers ----

    private static Context app() {
        // The application Robolectric created for this test. The preferences are written to it.
        return RuntimeEnvironment.getApplication();
    }

    /** The Me tab (MeFragment) as MainActivity shows it. */
    private static ActivityController<AppCompatActivity> meTab() {
        // A bare AppCompatActivity hosts MeFragment, so the Me tab can be tested without building
        // MainActivity and its other tabs.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its views exist before the looper
        // runs. A plain commit would only post the transaction.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        Screens.run(1500);
        // The caller closes the controller, here through try-with-resources.
        return c;
    }

    /** The agent id the centre hands on (agent 3 of the stand-in). */
    private static Bundle agent() {
        Bundle b = new Bundle();
        // The same agent id 3 that the centre is asserted to hand on in promotionCentre.
        b.putInt(Constant.AGENTID, 3);
        return b;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(app(), cls);
        if (extras != null) intent.putExtras(extras);
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and attached.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        Screens.run(1500);
        return c;
    }

    private static View root(Activity a) {
        // The window's top view is the search root for shows and tapRow, so they cover the whole
        // activity window.
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        // Throws if the id is missing (NullPointerException) or is not a TextView
        // (ClassCastException), so a wrong id fails loudly.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Each part is in some text the screen shows. */
    private static void shows(Activity a, String... parts) {
        // All texts are joined with "|", so the failure message lists every visible text. A part
        // can match across two views only if it contains "|" itself.
        String all = String.join("|", Screens.texts(root(a)));
        for (String p : parts) assertTrue(p + " not in " + all, all.contains(p));
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's click guard waits for that). */
    private static void tap(View v) {
        v.performClick();
        // Runs only the tasks already due on the main looper. The clock does not move, so delayed
        // tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn up over the view, as at a list's end to load more, and held still before it lifts (no fling). */
    private static void pullUp(View v) {
        // All event times count from this uptime. The coordinates are in the view's own space,
        // since the events go straight to dispatchTouchEvent.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        // Moves from y 600 to y 200 within 50 ms: a 400-pixel upward drag, like reaching a list's
        // end.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        // A second move at the same point 950 ms later brings the speed to zero, so the lift that
        // follows is not taken as a fling.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 200, 0));
        // Waits for the load-more request and for its rows or error to be bound.
        Screens.run(1500);
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity a, String text) {
        View v = Screens.withText(root(a), text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    /** The content of the popup (BasePopupWindow) shown last. */
    private static View popup() {
        // A popup window sits outside the activity's view tree, so the latest one is taken from
        // the application shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The activity the screen started last, which must be of the given class. */
    private static Intent next(Activity a, Class<?> cls) {
        // Takes the oldest start not yet read, removing it from the queue. It is null when nothing
        // was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", next);
        // Compares the full class name of the target component, so a same-named class in another
        // package would fail.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The form body of the last request to the path, decoded. */
    private static String sent(String path) {
        String last = null;
        // Keeps overwriting, so the last request wins. For example, two requests for currentPage=2
        // and then currentPage=3 give the second one.
        for (String r : Backend.requests()) if (r.startsWith("/" + path + "?")) last = r;
        assertNotNull("no request to " + path, last);
        try {
            // Only the part after "?" is decoded. For example,
            // "/api/agent/user/bindAccount?accountType=2&account=wxm_2024" becomes
            // "accountType=2&account=wxm_2024".
            return URLDecoder.decode(last.substring(last.indexOf('?') + 1), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only turns the checked exception into a test
            // failure.
            throw new AssertionError(e);
        }
    }
}
