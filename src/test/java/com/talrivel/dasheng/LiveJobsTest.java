package com.talrivel.dasheng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talrivel.dasheng.activity.AdvisoryActivity;
import com.talrivel.dasheng.activity.ClassroomLiveListActivity;
import com.talrivel.dasheng.activity.HistoryLiveActivity;
import com.talrivel.dasheng.activity.LoginActivity;
import com.talrivel.dasheng.activity.SubmitOrderActivity;
import com.talrivel.dasheng.activity.WebBrowserActivity;
import com.talrivel.dasheng.course96k.LocalVideoPlayActivity;
import com.talrivel.dasheng.live.DemoConfig;
import com.talrivel.dasheng.live.activity.LiveDetailsActivity;
import com.talrivel.dasheng.live.activity.MyLiveActivity;
import com.talrivel.dasheng.live.fragment.MyLivePreviewFragment;
import com.talrivel.dasheng.live.gensee.playerdemo.PlayerDemoActivityEx;
import com.talrivel.dasheng.live.rtlive.GSLiveActivity;
import com.talrivel.dasheng.live.rtlive.adapter.ReplayLiveActivity;
import com.talrivel.dasheng.live.rtlive.fragment.QuestionLodFragement;
import com.talrivel.dasheng.main.ClassroomLiveDetailActivity;
import com.talrivel.dasheng.main.LiveDetailNewAct;
import com.talrivel.dasheng.main.LiveListNewAct;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.PreferencesUtils;
import com.talrivel.dasheng.widget.LiveListFilterDropMenu;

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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of area L (live classes), done through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class LiveJobsTest {
    static {
        Backend.start();
    }

    /** Requests before this test are not looked at. */
    private int mark;

    @Before
    public void setUp() {
        mark = Backend.requests().size();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        for (String path : new String[]{"api/course/liveInfo", "api/course/liveCourseList", "api/course/smallCourseInfo",
                "api/play/checkPlay", "api/play/loadPlayData", "api/order/genFreeOrder", "api/openCourse/bespeakOpen", "api/course/liveSmallCourseList"}) {
            Backend.answer(path, null);
        }
    }

    /** The live list shows the stand-in's courses; a tap opens the new live detail with the course id. */
    @Test
    public void liveListOpensCourse() {
        try (ActivityController<LiveListNewAct> c = Robolectric.buildActivity(LiveListNewAct.class).setup()) {
            Screens.run(1500);
            LiveListNewAct a = c.get();
            shown(a, "考研数学直播冲刺班");
            shown(a, "共128人加入");
            click(row(a.findViewById(R.id.rec_live), 0));
            Intent next = next(a, LiveDetailNewAct.class);
            assertEquals(201, next.getIntExtra("courseId", 0));
        }
    }

    /** A next page the server refuses or can't serve is reported; the list stays and stops loading. */
    @Test
    public void liveListNextPageRefused() {
        try (ActivityController<LiveListNewAct> c = Robolectric.buildActivity(LiveListNewAct.class).setup()) {
            Screens.run(1500);
            LiveListNewAct a = c.get();
            Backend.answer("api/course/liveCourseList", "{\"success\":false,\"message\":\"服务繁忙\"}");
            swipeUp(a.findViewById(R.id.courseList_refresh));
            assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
            shown(a, "考研数学直播冲刺班");
            assertFalse(((cn.bingoogolapple.refreshlayout.BGARefreshLayout) a.findViewById(R.id.courseList_refresh)).isLoadingMore());
            Backend.answer("api/course/liveCourseList", "");
            swipeUp(a.findViewById(R.id.courseList_refresh));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("404"));
            shown(a, "考研数学直播冲刺班");
        }
    }

    /** The new live detail shows the course; a logged-in user's 报名 on a paid course goes to the order form. */
    @Test
    public void liveDetailBuyGoesToOrder() {
        login(7);
        try (ActivityController<LiveDetailNewAct> c = Robolectric.buildActivity(LiveDetailNewAct.class, newDetail()).setup()) {
            Screens.run(1500);
            LiveDetailNewAct a = c.get();
            shown(a, "考研数学直播冲刺班");
            shown(a, "主讲：李老师");
            shown(a, "未开始");
            click(a.findViewById(R.id.ll_apply));
            Intent next = next(a, SubmitOrderActivity.class);
            assertEquals(201, next.getIntExtra(Constant.COURSEID, 0));
        }
    }

    /** When the live detail cannot be loaded, the new live detail says so instead of taking the app down. */
    @Test
    public void liveDetailLoadFails() {
        login(7);
        Backend.answer("api/course/liveInfo", "");
        try (ActivityController<LiveDetailNewAct> c = Robolectric.buildActivity(LiveDetailNewAct.class, newDetail()).setup()) {
            Screens.run(1500);
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), String.valueOf(ShadowToast.getTextOfLatestToast()).contains("404"));
        }
    }

    /** The Gensee live detail shows the course from the stand-in; 立即购买 opens the order form for it. */
    @Test
    public void gsLiveDetailEnrol() {
        login(7);
        try (ActivityController<LiveDetailsActivity> c = Robolectric.buildActivity(LiveDetailsActivity.class, details(201)).setup()) {
            Screens.run(2000);
            LiveDetailsActivity a = c.get();
            shown(a, "考研数学直播冲刺班");
            shown(a, "￥399.0");
            shown(a, "李老师");
            click(a.findViewById(R.id.immediately));
            assertEquals(201, next(a, SubmitOrderActivity.class).getIntExtra(Constant.COURSEID, 0));
        }
    }

    /** A live lesson opens the Gensee room, from the intro tab as the page opens and from the catalogue; the room joins, and a question asked comes back in 问答. */
    @Test
    public void joinGenseeRoom() {
        login(7);
        Backend.answer("api/course/liveInfo", enrolled());
        Backend.answer("api/play/checkPlay", playState(2010, 1, 0));
        try (ActivityController<LiveDetailsActivity> c = Robolectric.buildActivity(LiveDetailsActivity.class, details(201)).setup()) {
            Screens.run(2000);
            LiveDetailsActivity a = c.get();
            try (ActivityController<PlayerDemoActivityEx> p = Robolectric.buildActivity(PlayerDemoActivityEx.class, next(a, PlayerDemoActivityEx.class)).setup();
                 ActivityController<GSLiveActivity> r = Robolectric.buildActivity(GSLiveActivity.class, next(p.get(), GSLiveActivity.class)).setup()) {
                Screens.run(500);
                assertEquals("gs-room-2010", DemoConfig.getIns().getInitParam().getNumber());
                assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
            }
            Backend.answer("api/play/checkPlay", playState(2011, 1, 0));
            click(a.findViewById(R.id.free_live_layout));
            click(row(a.findViewById(R.id.directiry_recyle), 1).findViewById(R.id.detail_layout_program));
            Screens.run(700);
            Intent room = next(a, GSLiveActivity.class);
            assertEquals("第一讲 极限与连续", room.getStringExtra("course"));
            assertEquals("gs-room-2011", DemoConfig.getIns().getInitParam().getNumber());
            try (ActivityController<GSLiveActivity> r = Robolectric.buildActivity(GSLiveActivity.class, room).setup()) {
                Screens.run(500);
                assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
                GSLiveActivity g = r.get();
                shown(g, "第一讲 极限与连续");
                click(g.findViewById(R.id.answer_layout));
                ((EditText) g.findViewById(R.id.question_edittext)).setText("极限的定义怎么理解？");
                click(g.findViewById(R.id.question_sendmsg));
                shown(g, "极限的定义怎么理解？");
            }
        }
    }

    /** An ended lesson with a replay opens the Gensee replay, whose player is given the recording. */
    @Test
    public void watchGenseeReplay() {
        login(7);
        Backend.answer("api/course/liveInfo", enrolled());
        try (ActivityController<LiveDetailsActivity> c = Robolectric.buildActivity(LiveDetailsActivity.class, details(201)).setup()) {
            Screens.run(2000);
            LiveDetailsActivity a = c.get();
            Backend.answer("api/play/checkPlay", playState(2012, 3, 1));
            click(a.findViewById(R.id.free_live_layout));
            click(row(a.findViewById(R.id.directiry_recyle), 2).findViewById(R.id.detail_layout_program));
            Screens.run(700);
            Intent replay = next(a, ReplayLiveActivity.class);
            assertEquals(2012, replay.getIntExtra("liveId", 0));
            try (ActivityController<ReplayLiveActivity> r = Robolectric.buildActivity(ReplayLiveActivity.class, replay).setup()) {
                Screens.run(500);
                assertEquals("gs-vod-2012", r.get().vodId);
                shown(r.get(), "第二讲 导数与微分");
                click(r.get().findViewById(R.id.answer_layout));
                assertEquals(View.VISIBLE, r.get().findViewById(R.id.answer_line).getVisibility());
                assertTrue(r.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QuestionLodFragement && f.isVisible()));
            }
        }
    }

    /** The small-class list shows the stand-in's courses with their stock and sale days; a tap opens the course. */
    @Test
    public void smallClassList() {
        try (ActivityController<ClassroomLiveListActivity> c = Robolectric.buildActivity(ClassroomLiveListActivity.class).setup()) {
            Screens.run(1500);
            ClassroomLiveListActivity a = c.get();
            shown(a, "距离停售还有14天");
            shown(a, "剩余8个名额");
            shown(a, "此课已停售，请关注其它");
            RecyclerView list = ((LiveListFilterDropMenu) a.findViewById(R.id.list_filter_menu)).getListView();
            click(row(list, 0));
            assertEquals(301, next(a, ClassroomLiveDetailActivity.class).getIntExtra("courseId", 0));
        }
    }

    /** A later page of the small-class list that fails to load keeps the rows already shown. */
    @Test
    public void smallClassListKeepsRowsWhenNextPageFails() {
        String path = "api/course/liveSmallCourseList";
        Backend.answer(path, data(path).replace("\"hasNextPage\": false", "\"hasNextPage\": true"));
        try (ActivityController<ClassroomLiveListActivity> c = Robolectric.buildActivity(ClassroomLiveListActivity.class).setup()) {
            Screens.run(1500);
            ClassroomLiveListActivity a = c.get();
            Backend.answer(path, "");
            RecyclerView list = ((LiveListFilterDropMenu) a.findViewById(R.id.list_filter_menu)).getListView();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.run(1500);
            assertTrue(requested(path, "currentPage=2"));
            shown(a, "考研英语写作小班课");
        }
    }

    /** The small-class detail shows teacher, assistant and places; 立即报名 of a paid course opens the order form; the time away is recorded. */
    @Test
    public void smallClassDetailBuy() throws Exception {
        login(7);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ClassroomLiveDetailActivity.class).putExtra("courseId", 301);
        try (ActivityController<ClassroomLiveDetailActivity> c = Robolectric.buildActivity(ClassroomLiveDetailActivity.class, it).setup()) {
            Screens.run(1500);
            ClassroomLiveDetailActivity a = c.get();
            shown(a, "最近授课：赵老师");
            shown(a, "最近助教：孙助教");
            shown(a, "剩余8个名额");
            click(a.findViewById(R.id.class_go_buy_layout));
            assertEquals(301, next(a, SubmitOrderActivity.class).getIntExtra(Constant.COURSEID, 0));
            away(c, 75);
            assertTrue(requested("api/play/record/savePlayRecordFlow", "duration=75"));
        }
    }

    /** The open-class calendar of a day lists its classes; tapping one not yet booked books it. */
    @Test
    public void bookOpenClass() {
        login(7);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), HistoryLiveActivity.class)
                .putExtra("Year", 2026).putExtra("Month", 12).putExtra("Day", 20);
        try (ActivityController<HistoryLiveActivity> c = Robolectric.buildActivity(HistoryLiveActivity.class, it).setup()) {
            Screens.run(1500);
            HistoryLiveActivity a = c.get();
            shown(a, "考研复试经验分享");
            click(row(a.findViewById(R.id.history_recyclerview), 0));
            Screens.run(500);
            assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
            assertTrue(requested("api/openCourse/bespeakOpen", "openId=401"));
        }
    }

    /** Not reachable: my live courses switch between 正在直播, 直播预告 and 往期回顾. */
    @Test
    public void myLiveTabs() {
        try (ActivityController<MyLiveActivity> c = Robolectric.buildActivity(MyLiveActivity.class).setup()) {
            MyLiveActivity a = c.get();
            shown(a, "我的直播");
            click(a.findViewById(R.id.live_preview_layout));
            assertEquals(View.VISIBLE, a.findViewById(R.id.live_preview_image).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.is_live_image).getVisibility());
            List<Fragment> shown = new ArrayList<>();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (!f.isHidden()) shown.add(f);
            assertEquals(1, shown.size());
            assertTrue(shown.get(0) instanceof MyLivePreviewFragment);
        }
    }

    /** A bought course's replay opens the video player; the time watched that it returns, and the time away, are recorded. */
    @Test
    public void replayTimeRecorded() throws Exception {
        login(7);
        Backend.answer("api/course/liveInfo", enrolled());
        Backend.answer("api/play/checkPlay", playState(2011, 3, 1));
        Backend.answer("api/play/loadPlayData", "{\"success\":true,\"entity\":{\"catalogName\":\"第一讲 极限与连续\",\"materialTypeKey\":\"VIDEO\","
                + "\"livePlayState\":3,\"replay\":1,\"backCode\":\"cc-back-2011\",\"material\":{\"id\":502,\"studentCode\":\"stu-502\"}}}");
        try (ActivityController<LiveDetailNewAct> c = Robolectric.buildActivity(LiveDetailNewAct.class, newDetail()).setup()) {
            Screens.run(1500);
            LiveDetailNewAct a = c.get();
            click(a.findViewById(R.id.tv_joinBtn));
            Screens.run(700);
            Intent player = next(a, LocalVideoPlayActivity.class);
            assertEquals("cc-back-2011", player.getStringExtra(Constant.DOWNLOAD_VIDEOCODE));
            assertTrue(player.getBooleanExtra("isLiveBack", false));
            shadowOf(a).receiveResult(player, Activity.RESULT_OK, new Intent().putExtra("time", 45));
            Screens.run(500);
            assertTrue(requested("api/play/record/savePlayRecordFlow", "duration=45"));
            assertTrue(requested("api/play/record/savePlayRecordFlow", "materialTypeKey=LIVE"));
            away(c, 75);
            assertTrue(requested("api/play/record/savePlayRecordFlow", "duration=75"));
        }
    }

    // ---- rules the jobs rest on ----

    /** A guest who taps the live button or 报名 on a live course is sent to login first. */
    @Test
    public void guestGoesToLogin() {
        try (ActivityController<LiveDetailNewAct> c = Robolectric.buildActivity(LiveDetailNewAct.class, newDetail()).setup()) {
            Screens.run(1500);
            LiveDetailNewAct a = c.get();
            click(a.findViewById(R.id.tv_joinBtn));
            next(a, LoginActivity.class);
            click(a.findViewById(R.id.ll_apply));
            next(a, LoginActivity.class);
        }
    }

    /** A course not bought can't be entered: the live detail asks to buy, the Gensee catalogue says so. */
    @Test
    public void unboughtCourseNotEntered() {
        login(7);
        try (ActivityController<LiveDetailNewAct> c = Robolectric.buildActivity(LiveDetailNewAct.class, newDetail()).setup()) {
            Screens.run(1500);
            click(c.get().findViewById(R.id.tv_joinBtn));
            assertEquals("请先报名购买", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(c.get()).getNextStartedActivity());
        }
        try (ActivityController<LiveDetailsActivity> c = Robolectric.buildActivity(LiveDetailsActivity.class, details(201)).setup()) {
            Screens.run(2000);
            LiveDetailsActivity a = c.get();
            click(a.findViewById(R.id.free_live_layout));
            click(row(a.findViewById(R.id.directiry_recyle), 1).findViewById(R.id.detail_layout_program));
            assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    /** Small-class rules: a free small class is enrolled in at once (no payment) and its replay then opens; a sold-out one can't be bought. */
    @Test
    public void smallClassFreeAndSoldOut() {
        login(7);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ClassroomLiveDetailActivity.class).putExtra("courseId", 301);
        Backend.answer("api/course/smallCourseInfo", data("api/course/smallCourseInfo").replace("\"realPrice\": 699.0", "\"realPrice\": 0.0"));
        Backend.answer("api/order/genFreeOrder", "{\"success\":true,\"message\":\"\",\"entity\":null}");
        Backend.answer("api/play/checkPlay", playState(3011, 3, 1));
        try (ActivityController<ClassroomLiveDetailActivity> c = Robolectric.buildActivity(ClassroomLiveDetailActivity.class, it).setup()) {
            Screens.run(1500);
            ClassroomLiveDetailActivity a = c.get();
            click(a.findViewById(R.id.class_go_buy_layout));
            Screens.run(500);
            assertTrue(requested("api/order/genFreeOrder", "shopData=301-" + Constant.ORDER_COURSE + "-1"));
            assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, a.findViewById(R.id.class_buy_layout).getVisibility());
            // enrolled, its lesson's replay opens in the web player
            Backend.answer("api/play/loadPlayData", "{\"success\":true,\"player\":\"" + Backend.start() + "/replay/3011\","
                    + "\"entity\":{\"materialTypeKey\":\"LIVE\",\"livePlayState\":3,\"replay\":1,\"material\":{\"id\":601,\"studentCode\":\"stu-601\"}}}");
            click(a.findViewById(R.id.tv_joinBtn));
            Screens.run(700);
            Intent replay = next(a, AdvisoryActivity.class);
            assertEquals("在线回放", replay.getStringExtra("title"));
            assertEquals(Backend.start() + "/replay/3011", replay.getStringExtra("WEB_URL"));
        }
        Backend.answer("api/course/smallCourseInfo", data("api/course/smallCourseInfo").replace("\"status\": 1", "\"status\": 4"));
        try (ActivityController<ClassroomLiveDetailActivity> c = Robolectric.buildActivity(ClassroomLiveDetailActivity.class, it).setup()) {
            Screens.run(1500);
            ClassroomLiveDetailActivity a = c.get();
            shown(a, "课程已售罄");
            click(a.findViewById(R.id.class_go_buy_layout));
            assertEquals("课程已售罄", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    /** Small-class rules: a small class whose stock has gone below zero is full and can't be bought; with only a customer URL, 咨询 opens that URL. */
    @Test
    public void smallClassNegativeStockAndCustomerUrl() {
        login(7);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ClassroomLiveDetailActivity.class).putExtra("courseId", 301);
        Backend.answer("api/course/smallCourseInfo", data("api/course/smallCourseInfo").replace("\"availableStock\": \"8\"", "\"availableStock\": \"-1\"")
                .replace("\"consultationUrl\": \"\"", "\"consultationUrl\": \"\", \"customerUrl\": \"" + Backend.start() + "/mobile/service\""));
        try (ActivityController<ClassroomLiveDetailActivity> c = Robolectric.buildActivity(ClassroomLiveDetailActivity.class, it).setup()) {
            Screens.run(1500);
            ClassroomLiveDetailActivity a = c.get();
            shown(a, "名额已满");
            click(a.findViewById(R.id.class_go_buy_layout));
            assertEquals("名额已满，请关注其它", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
            click(a.findViewById(R.id.class_unbuy_consult));
            assertEquals(Backend.start() + "/mobile/service", next(a, WebBrowserActivity.class).getStringExtra("url"));
        }
    }

    /** Gensee rules: the Gensee room and the replay survive a rotation (the screen is made again with its fragments). */
    @Test
    public void liveRoomsSurviveRotation() {
        login(7);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Backend.answer("api/course/liveInfo", enrolled());
        Backend.answer("api/play/checkPlay", playState(2010, 1, 0));
        try (ActivityController<LiveDetailsActivity> c = Robolectric.buildActivity(LiveDetailsActivity.class, details(201)).setup()) {
            Screens.run(2000);
            Intent ex = next(c.get(), PlayerDemoActivityEx.class);
            try (ActivityController<PlayerDemoActivityEx> p = Robolectric.buildActivity(PlayerDemoActivityEx.class, ex).setup();
                 ActivityController<GSLiveActivity> r = Robolectric.buildActivity(GSLiveActivity.class, next(p.get(), GSLiveActivity.class)).setup()) {
                Screens.run(500);
                ShadowToast.reset();
                r.recreate();
                Screens.run(500);
                assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
            }
            Backend.answer("api/play/checkPlay", playState(2012, 3, 1));
            click(c.get().findViewById(R.id.free_live_layout));
            click(row(c.get().findViewById(R.id.directiry_recyle), 2).findViewById(R.id.detail_layout_program));
            Screens.run(700);
            try (ActivityController<ReplayLiveActivity> r = Robolectric.buildActivity(ReplayLiveActivity.class, next(c.get(), ReplayLiveActivity.class)).setup()) {
                Screens.run(500);
                r.recreate();
                Screens.run(500);
                shown(r.get(), "第二讲 导数与微分");
            }
        }
    }

    /** The live list that fails to load offers a retry; a refused booking shows the server's message. */
    @Test
    public void failuresShown() {
        Backend.answer("api/course/liveCourseList", "");
        try (ActivityController<LiveListNewAct> c = Robolectric.buildActivity(LiveListNewAct.class).setup()) {
            Screens.run(1500);
            shown(c.get(), "加载失败，点击重试");
        }
        login(7);
        Backend.answer("api/openCourse/bespeakOpen", "{\"success\":false,\"message\":\"预约人数已满\"}");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), HistoryLiveActivity.class)
                .putExtra("Year", 2026).putExtra("Month", 12).putExtra("Day", 20);
        try (ActivityController<HistoryLiveActivity> c = Robolectric.buildActivity(HistoryLiveActivity.class, it).setup()) {
            Screens.run(1500);
            click(row(c.get().findViewById(R.id.history_recyclerview), 0));
            Screens.run(500);
            assertEquals("预约人数已满", ShadowToast.getTextOfLatestToast());
        }
    }

    // ---- helpers ----

    /** The user leaves the screen and comes back the given seconds later (the time it took on leaving is moved back). */
    private static void away(ActivityController<?> c, int seconds) throws ReflectiveOperationException {
        c.pause().stop();
        java.lang.reflect.Field left = c.get().getClass().getDeclaredField("startTime");
        left.setAccessible(true);
        left.setLong(c.get(), left.getLong(c.get()) - seconds * 1000L);
        c.restart().resume();
        Screens.run(500);
    }

    /** Whether a request to the path with the given form field reached the stand-in. */
    private boolean requested(String path, String field) {
        List<String> all = Backend.requests();
        for (String r : all.subList(mark, all.size())) {
            if (r.startsWith("/" + path + "?") && ("&" + r.substring(r.indexOf('?') + 1) + "&").contains("&" + field + "&")) return true;
        }
        return false;
    }

    /** The new live detail of course 201, as the live list opens it. */
    private static Intent newDetail() {
        return new Intent(RuntimeEnvironment.getApplication(), LiveDetailNewAct.class).putExtra("courseId", 201);
    }

    private static Intent details(int courseId) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("courseId", courseId);
    }

    /** The stand-in's live course, made free and enrolled in. */
    private static String enrolled() {
        return data("api/course/liveInfo").replace("\"realPrice\": 399.0", "\"realPrice\": 0.0")
                .replace("\"buy\": false", "\"buy\": true");
    }

    /** The play check of a lesson in the given live state with the given replay flag. */
    private static String playState(int lesson, int state, int replay) {
        return ("{'success':true,'message':'','entity':{'sign':'play-sign-#','domain':'" + Backend.start() + "','whetherUserLogin':'',"
                + "'catalog':{'id':#,'livePlayState':" + state + ",'replay':" + replay + ",'playbackId':'gs-vod-#','backToken':'back-#',"
                + "'material':{'roomId':'gs-room-#','token':'join-#'}}}}").replace('\'', '"').replace("#", String.valueOf(lesson));
    }

    private static String data(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/data/" + path + ".json")), StandardCharsets.UTF_8)
                    .replace("${host}", Backend.start());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void login(int userId) {
        Context ctx = RuntimeEnvironment.getApplication();
        PreferencesUtils.putInt(ctx, Constant.USERIDKEY, userId);
        PreferencesUtils.putString(ctx, Constant.USER_NAME_KEY, "小明");
    }

    /** A tap, then the time for what it starts (ButterKnife's click guard opens again only on the next loop). */
    private static void click(View v) {
        v.performClick();
        Screens.run(300);
    }

    private static void shown(Activity a, String text) {
        assertNotNull("shown: " + text, Screens.withText(a.getWindow().getDecorView(), text));
    }

    /** A finger drawn up the list, which asks for the next page at the list's end. */
    private static void swipeUp(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 800, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 200, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 200, 0));
        Screens.run(1500);
    }

    /** The shown row at the position (the tall screen of this class lets every row of a short list be laid out). */
    private static View row(RecyclerView list, int position) {
        Screens.run(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The next started activity, which must be of the given class. */
    private static Intent next(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("started " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }
}
