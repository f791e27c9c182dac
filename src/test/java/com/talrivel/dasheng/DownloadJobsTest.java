/*
 * Runs the download and offline-play flows under Robolectric on a tall screen, mostly by clicking
 * through the real screens while `Backend` serves the play-check and play-data answers. Several
 * singletons carry state from test to test: `VodDownloadManager`, the GreenDao session, the
 * EventBus sticky events, the preferences and the `Backend` answers. `setUp` re-points the
 * download folder and stores user id 7. `tearDown` clears the sticky events and the two play
 * answers, and the GreenDao tests empty their table first. The helpers at the end find rows, click
 * and wait, build the select-page intent, and check which activity was started next.
 */
package com.talrivel.dasheng;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.download.DownloadConfig;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.google.gson.Gson;
import com.peldetec.videomodule.VideoSDKHelper;
import com.peldetec.videomodule.download.LocalPlayerActivity;
import com.peldetec.videomodule.download.utils.DownloadListActivity;
import com.talrivel.dasheng.activity.DownloadSelectActivity;
import com.talrivel.dasheng.activity.DownloadingActivity;
import com.talrivel.dasheng.activity.SysSettingActivity;
import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.course96k.Message.Cons;
import com.talrivel.dasheng.course96k.Message.DownloadMessage;
import com.talrivel.dasheng.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.dasheng.course96k.download.greendao.GreenDaoManager;
import com.talrivel.dasheng.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.dasheng.course96k.service.MyDownLoadService;
import com.talrivel.dasheng.fragment.DownloadFragment;
import com.talrivel.dasheng.service.ImplDownloadService;
import com.talrivel.dasheng.course96k.LocalVideoPlayActivity;
import com.talrivel.dasheng.entity.CourseDetailEntity;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of area D (downloads and offline play), done through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class DownloadJobsTest {
    static {
        // Started before any test so that `Backend.start()`, called again later, can be used just
        // for its base URL.
        Backend.start();
    }

    /** A course catalogue as the course detail hands it to the download page: one chapter, one video section. */
    private static final String DIRECTORY = "{\"success\":true,\"entity\":[{\"id\":1,\"course\":{\"id\":101,"
            + "\"courseName\":\"考研英语基础精讲\",\"catalogList\":[{\"id\":1010,\"catalogName\":\"第一章 词汇\","
            + "\"catalogIndex\":0,\"nodeType\":1,\"subCatalogList\":[{\"id\":1011,\"catalogName\":\"第一节 核心词汇\","
            + "\"catalogIndex\":0,\"parentCatalogIndex\":0,\"parentName\":\"第一章 词汇\",\"materialTypeKey\":\"VIDEO\"}]}]}}]}";

    @Before
    public void setUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        // User id 7 is also the id stored on the GreenDao row in `oldDownloadPages`.
        PreferencesUtils.putInt(ctx, Constant.USERIDKEY, 7);
        // The app's start (after the privacy consent) sets the download folder; the SDK singletons
        // outlive the app between tests, so the folder of this test's app is set again.
        ((DemoApplication) ctx).initAPP();
        VodDownloadManager.getInstance().setDownloadPath(VideoSDKHelper.getInstance().getDownloadPath());
    }

    @After
    public void tearDown() {
        // `downloadService` reads the latest sticky `DownloadMessage`; clearing them keeps one
        // test's event from being read in another.
        EventBus.getDefault().removeAllStickyEvents();
        // Tests that call `playCode` or set their own play answers get them set back to null here.
        Backend.answer("api/play/checkPlay", null);
        Backend.answer("api/play/loadPlayData", null);
    }

    /** A section's video button queues it; the stand-in writes the file from the play code's address. */
    @Test
    public void queueSectionDownload() throws IOException {
        // The answers must be set before the click, because the tap sends the play check and then
        // the play-data request.
        playCode();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (ActivityController<DownloadSelectActivity> c = Robolectric.buildActivity(DownloadSelectActivity.class, select()).setup()) {
            DownloadSelectActivity a = c.get();
            assertNotNull(Screens.withText(a.getWindow().getDecorView(), "第一节 核心词汇"));
            // Row 0 is the chapter and row 1 its only section, following `DIRECTORY`.
            click(row(a.findViewById(R.id.download_select_list), 1).findViewById(R.id.item_child_video_layout));
            Screens.run(700);
            assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast());
            // Expected file name: the section name plus the video suffix and ".mp4", directly
            // after the download path.
            File file = new File(VideoSDKHelper.getInstance().getDownloadPath() + "第一节 核心词汇（视频）.mp4");
            // Polls for up to 50 × 100 ms for the download to write the file.
            for (int i = 0; i < 50 && !file.exists(); i++) Screens.run(100);
            // The saved file must be byte-for-byte the one the server serves from
            // stubs/data/media.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/media/lesson-1.mp4")), Files.readAllBytes(file.toPath()));
        }
    }

    /** 去下载列表 opens the queue: a failed download shows under 下载中, a finished one under 已下载 opens the offline player. */
    @Test
    public void downloadLists() {
        // The first entry points at a file `Backend` serves; the second's address is the bare
        // string "cc-1013". The assertions expect the first under finished and the second as
        // failed.
        String url = Backend.start() + "/media/lesson-1.mp4";
        VodDownloadManager.getInstance().insertDownload(new DownloadConfig(url, "", "第二节 长难句（视频）", 1, 20, "", 0, ""));
        VodDownloadManager.getInstance().insertDownload(new DownloadConfig("cc-1013", "", "第三节 阅读理解（视频）", 1, 20, "", 0, ""));
        try (ActivityController<DownloadSelectActivity> c = Robolectric.buildActivity(DownloadSelectActivity.class, select()).setup()) {
            click(c.get().findViewById(R.id.to_downloading_btn));
            Intent it = next(c.get(), DownloadListActivity.class);
            try (ActivityController<DownloadListActivity> l = Robolectric.buildActivity(DownloadListActivity.class, it).setup()) {
                Screens.run(1500);
                View root = l.get().getWindow().getDecorView();
                assertEquals("下载失败", text(rowWith(root, "第三节 阅读理解（视频）"), android.R.id.text2));
                // The failed row is read first; the finished row is looked up only after `tv_1`
                // has been clicked.
                click(l.get().findViewById(com.peldetec.videomodule.R.id.tv_1));
                View done = rowWith(root, "第二节 长难句（视频）");
                assertEquals("已下载，点击播放", text(done, android.R.id.text2));
                click(done);
                Intent play = next(l.get(), LocalPlayerActivity.class);
                assertEquals("第二节 长难句（视频）", play.getStringExtra("SOURCE_NAME"));
                // The player receives the title and format separately; `playDownloadedOffline`
                // joins them into the file path.
                assertEquals(".mp4", play.getStringExtra("SOURCE_FORMAT"));
            }
        }
    }

    /** The offline player plays the downloaded file of the chosen title. */
    @Test
    public void playDownloadedOffline() throws IOException {
        // External storage is marked as mounted before the player looks for the file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String path = VideoSDKHelper.getInstance().getDownloadPath() + "第二节 长难句（视频）.mp4";
        new File(path).getParentFile().mkdirs();
        // The file is placed at the download path plus title plus format, built from the same
        // pieces as the `SOURCE_NAME` and `SOURCE_FORMAT` extras below.
        Files.copy(Paths.get("stubs/data/media/lesson-1.mp4"), Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        // `ShadowMediaPlayer` needs media info registered for this exact data source. 65000 ms is
        // 65 s, shown as "01:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        Intent it = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("SOURCE_NAME", "第二节 长难句（视频）").putExtra("SOURCE_FORMAT", ".mp4")
                .putExtra("SOURCE_COVER", "").putExtra("SOURCE_TYPE", 1);
        try (ActivityController<LocalPlayerActivity> c = Robolectric.buildActivity(LocalPlayerActivity.class, it).setup()) {
            Screens.run(500);
            View root = c.get().getWindow().getDecorView();
            assertNotNull(Screens.withText(root, "第二节 长难句（视频）"));
            assertNotNull("duration of the file", Screens.withText(root, "01:05"));
        }
    }

    /** The video player plays a replay by its code and, on back, returns the seconds watched. */
    @Test
    public void playByCodeReturnsTime() {
        String code = Backend.start() + "/media/lesson-1.mp4";
        // 90000 ms is 90 s, which is the "01:30" asserted below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(code), new ShadowMediaPlayer.MediaInfo(90000, 0));
        Intent it = new Intent(RuntimeEnvironment.getApplication(), LocalVideoPlayActivity.class)
                .putExtra(Constant.COURSE_NAME, "第二讲 导数与微分").putExtra(Constant.DOWNLOAD_VIDEOCODE, code)
                .putExtra("isLiveBack", true);
        try (ActivityController<LocalVideoPlayActivity> c = Robolectric.buildActivity(LocalVideoPlayActivity.class, it).setup()) {
            Screens.run(500);
            LocalVideoPlayActivity a = c.get();
            assertNotNull(Screens.withText(a.getWindow().getDecorView(), "第二讲 导数与微分"));
            assertNotNull("duration of the replay", Screens.withText(a.getWindow().getDecorView(), "01:30"));
            // About 3 s of playback run, so the "time" extra returned on back is checked only as
            // at least 2, leaving a second of margin.
            Screens.run(3000);
            a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(a.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertTrue(shadowOf(a).getResultIntent().getIntExtra("time", 0) >= 2);
        }
    }


    /** Not reachable (old stack): the downloads page counts the unfinished downloads and opens them; a failed one shows as 失败. */
    @Test
    public void oldDownloadPages() {
        OwnDownloadInfoDao dao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        // The table is emptied so that the count on the page reflects only the row inserted here.
        dao.deleteAll();
        OwnDownloadInfo row = new OwnDownloadInfo();
        row.setDownloadId("ko-1012.2.10");
        row.setUrl("ko-1012");
        row.setCourseId("101");
        row.setCourseName("考研英语基础精讲");
        row.setCatalogName("第二节 长难句");
        row.setIsVideo(true);
        row.setUserId(7);
        // Status 5 is the value `downloadService` expects for a download that couldn't be fetched;
        // the page must show it as "失败".
        row.setStatus(5);
        dao.insertWithoutSettingPk(row);
        try (ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup()) {
            AppCompatActivity a = host.get();
            // `commitNow` attaches the fragment at once, so its views exist for the lookups that
            // follow.
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DownloadFragment.getInstance()).commitNow();
            Screens.run(300);
            // One unfinished row is stored, so the count reads "1".
            assertEquals("1", ((TextView) a.findViewById(R.id.downloading_num)).getText().toString());
            click(a.findViewById(R.id.my_downloading));
            Intent it = next(a, DownloadingActivity.class);
            try (ActivityController<DownloadingActivity> d = Robolectric.buildActivity(DownloadingActivity.class, it).setup()) {
                Screens.run(300);
                View item = rowWith(d.get().getWindow().getDecorView(), "第二节 长难句");
                assertEquals("失败", text(item, R.id.downloading_percent));
            }
        }
    }

    /** Not reachable (old stack): the downloaded-audio player lists each finished item under its own chapter and plays the tapped one; play before its service is there does nothing. */
    @Test
    public void localAudioPlayerList() throws IOException {
        OwnDownloadInfoDao dao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        dao.deleteAll();
        // catalog name, parent, the name the player lists, file
        String[][] rows = {{"第一章", null, "高等数学", "ko-1"}, {"第二章", null, "高等数学", "ko-2"},
                {"1.1 极限", "第一章", "一之一", "ko-11"}, {"2.1 导数", "第二章", "二之一", "ko-21"}};
        for (String[] r : rows) {
            OwnDownloadInfo row = new OwnDownloadInfo();
            row.setCatalogName(r[0]);
            row.setParentName(r[1]);
            row.setCourseName(r[2]);
            // Rows without a parent are stored as chapters; the others are sections under the
            // named chapter.
            row.setIsCatalog(r[1] == null);
            row.setUrl(r[3]);
            row.setType("audio");
            row.setStatus(4);
            dao.insertWithoutSettingPk(row);
        }
        // A file is created only for "ko-21", the item tapped below.
        File file = new File(com.talrivel.dasheng.course96k.video.Const96k.DOWNLOAD_PATH + "ko-21");
        file.getParentFile().mkdirs();
        file.createNewFile();
        try (ActivityController<com.talrivel.dasheng.course96k.LocalAudioPlayActivity> c = Robolectric.buildActivity(com.talrivel.dasheng.course96k.LocalAudioPlayActivity.class).setup()) {
            Activity a = c.get();
            // Play is tapped before anything is chosen. The test goes on, so that tap must leave
            // the screen usable.
            click(a.findViewById(R.id.audio_play));
            click(a.findViewById(R.id.audio_play_directory));
            RecyclerView list = a.findViewById(R.id.player_list);
            java.util.List<?> items = ((com.talrivel.dasheng.adapter.DownloadedPlayerListAdapter) list.getAdapter()).getData();
            // "二之一" must appear once as a section item, which checks it is not repeated under the
            // other chapter.
            assertEquals(1, items.stream().filter(i -> i instanceof com.talrivel.dasheng.course96k.download.entity.DownloadLv1ItemInfo
                    && "二之一".equals(((com.talrivel.dasheng.course96k.download.entity.DownloadLv1ItemInfo) i).getName())).count());
            // Scrolls to the last item so its row is laid out before `rowWith` searches the views.
            list.scrollToPosition(items.size() - 1);
            Screens.run(100);
            click(rowWith(list, "二之一"));
            assertEquals("二之一", text(a.getWindow().getDecorView(), R.id.audioplay_courseName));
        }
    }

    /** The background download service queues a download once; the koo96 stand-in can't fetch it, so it is stored as failed. */
    @Test
    public void downloadService() {
        // `onBind` returns the binder, which is cast to `ImplDownloadService` to call its download
        // method directly.
        ImplDownloadService service = (ImplDownloadService) Robolectric.buildService(MyDownLoadService.class).create().get().onBind(new Intent());
        service.gotoDownload("ko-1011", false, true, 0, 0, 101, "", "考研英语基础精讲", "第一节 核心词汇", "第一章 词汇", 0);
        // The sticky event is checked straight after the call, before any looper time has run.
        assertEquals(Cons.ADD_DOWNLOAD_SUCCESS, EventBus.getDefault().getStickyEvent(DownloadMessage.class).type);
        Screens.run(300);
        OwnDownloadInfo stored = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().queryBuilder()
                .where(OwnDownloadInfoDao.Properties.DownloadId.eq("ko-1011.2.10")).unique();
        assertEquals("第一节 核心词汇", stored.getCatalogName());
        assertEquals(5, stored.getStatus());
        // The same arguments a second time must be reported as already downloaded rather than
        // queued again.
        service.gotoDownload("ko-1011", false, true, 0, 0, 101, "", "考研英语基础精讲", "第一节 核心词汇", "第一章 词汇", 0);
        assertEquals(Cons.HASDOWNLOAD, EventBus.getDefault().getStickyEvent(DownloadMessage.class).type);
    }

    // ---- rules the jobs rest on ----

    /** On mobile data with the Wi-Fi-only setting, the download page asks first and 前去设置 opens the settings. */
    @Test
    public void wifiOnlyAsksFirst() {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), Constant.ONLY_WIFI, true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile data is the active network, which, together with the Wi-Fi-only setting, should
        // bring up the dialog when the page opens.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        try (ActivityController<DownloadSelectActivity> c = Robolectric.buildActivity(DownloadSelectActivity.class, select()).setup()) {
            Screens.run(300);
            // The dialog is found by its fragment tag "UsualDialog".
            DialogFragment dialog = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("UsualDialog");
            assertNotNull(dialog);
            View root = dialog.getDialog().getWindow().getDecorView();
            assertNotNull(Screens.withText(root, "已设置为仅允许wifi环境下下载，是否继续？"));
            click(Screens.withText(root, "前去设置"));
            // `next` asserts that the settings screen was the next activity started.
            next(c.get(), SysSettingActivity.class);
        }
    }

    /** A section is queued only once, and one whose play check the server refuses is not queued. */
    @Test
    public void queuedOnceAndRefused() {
        playCode();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (ActivityController<DownloadSelectActivity> c = Robolectric.buildActivity(DownloadSelectActivity.class, select()).setup()) {
            View audio = row(c.get().findViewById(R.id.download_select_list), 1).findViewById(R.id.item_child_audio_layout);
            click(audio);
            Screens.run(700);
            assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast());
            // The same audio button again must only show "已在队列中".
            click(audio);
            Screens.run(700);
            assertEquals("已在队列中", ShadowToast.getTextOfLatestToast());
            // The queue size is recorded before the refused check, so the last assertion proves
            // the refused tap added nothing.
            int queued = VodDownloadManager.getInstance().getDownloadList().size();
            Backend.answer("api/play/checkPlay", "{\"success\":false,\"message\":\"请先购买课程\",\"entity\":null}");
            click(row(c.get().findViewById(R.id.download_select_list), 1).findViewById(R.id.item_child_video_layout));
            Screens.run(700);
            assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
            assertEquals(queued, VodDownloadManager.getInstance().getDownloadList().size());
        }
    }

    /** Audio then video tapped before the first reply: each reply is queued under its own kind. */
    @Test
    public void audioThenVideoBeforeFirstReply() {
        playCode();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (ActivityController<DownloadSelectActivity> c = Robolectric.buildActivity(DownloadSelectActivity.class, select()).setup()) {
            View section = row(c.get().findViewById(R.id.download_select_list), 1);
            // `performClick` is called directly, without `click`'s wait, so both taps happen
            // before any reply arrives.
            section.findViewById(R.id.item_child_audio_layout).performClick();
            section.findViewById(R.id.item_child_video_layout).performClick();
            Screens.run(1500);
            // Each kind is stored under the section name with its own suffix.
            assertTrue(VodDownloadManager.getInstance().isExistDownloadInfo("第一节 核心词汇（音频）"));
            assertTrue(VodDownloadManager.getInstance().isExistDownloadInfo("第一节 核心词汇（视频）"));
        }
    }

    /** A section after a chapter with no sections is queued; its play check names that chapter as the one before it. */
    @Test
    public void queuedAfterEmptyChapter() {
        Backend.answer("api/play/checkPlay", "{\"success\":true,\"entity\":{\"play\":true,\"sign\":\"play-sign-1021\"}}");
        Backend.answer("api/play/loadPlayData", "{\"success\":true,\"entity\":{\"id\":1021,\"catalogName\":\"第一节 细节题\","
                + "\"materialTypeKey\":\"VIDEO\",\"material\":{\"id\":502,\"ccPlayUrl\":\"" + Backend.start() + "/media/lesson-1.mp4\"}}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String directory = "{\"success\":true,\"entity\":[{\"id\":1,\"course\":{\"id\":101,"
                + "\"courseName\":\"考研英语基础精讲\",\"catalogList\":[{\"id\":1010,\"catalogName\":\"第一章 导学\","
                + "\"catalogIndex\":0,\"nodeType\":1,\"subCatalogList\":[]},{\"id\":1020,\"catalogName\":\"第二章 阅读\","
                + "\"catalogIndex\":1,\"nodeType\":1,\"subCatalogList\":[{\"id\":1021,\"catalogName\":\"第一节 细节题\","
                + "\"catalogIndex\":0,\"parentCatalogIndex\":1,\"parentName\":\"第二章 阅读\",\"materialTypeKey\":\"VIDEO\"}]}]}}]}";
        // Replaces the directory extra that `select()` set, because `putExtra` overwrites the same
        // key.
        Intent it = select().putExtra(Constant.COURSE_DIR_DATA, new Gson().fromJson(directory, CourseDetailEntity.DirectoryEntity.class));
        try (ActivityController<DownloadSelectActivity> c = Robolectric.buildActivity(DownloadSelectActivity.class, it).setup()) {
            int asked = Backend.requests().size();
            // Rows are the empty chapter (0), the second chapter (1) and its section (2).
            click(row(c.get().findViewById(R.id.download_select_list), 2).findViewById(R.id.item_child_video_layout));
            Screens.run(700);
            assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast());
            String check = Backend.requests().subList(asked, Backend.requests().size()).stream()
                    .filter(r -> r.contains("api/play/checkPlay")).findFirst().orElse("");
            // `prevCatalogId` must be the empty first chapter 1010, even though it has no
            // sections.
            assertTrue(check, check.contains("catalogId=1021") && check.contains("prevCatalogId=1010"));
        }
    }

    /** Turning the phone on the download list keeps one list, not the restored one and a new one on top of it. */
    @Test
    public void downloadListKeepsOneListOnRotation() {
        try (ActivityController<DownloadSelectActivity> c = Robolectric.buildActivity(DownloadSelectActivity.class, select()).setup()) {
            click(c.get().findViewById(R.id.to_downloading_btn));
            Intent it = next(c.get(), DownloadListActivity.class);
            try (ActivityController<DownloadListActivity> l = Robolectric.buildActivity(DownloadListActivity.class, it).setup()) {
                Screens.run(300);
                // `recreate` destroys the activity and restores it from saved state, as a rotation
                // does.
                l.recreate();
                Screens.run(300);
                android.view.ViewGroup content = l.get().findViewById(com.peldetec.videomodule.R.id.fragment_content);
                assertEquals(1, l.get().getSupportFragmentManager().getFragments().size());
                // One fragment and one child view would become two if a fresh list were added on
                // top of the restored one.
                assertEquals(1, content.getChildCount());
            }
        }
    }

    // ---- helpers ----

    /** The list row that shows the given title. */
    private static View rowWith(View root, String title) {
        View t = Screens.withText(root, title);
        assertNotNull("row " + title, t);
        // The row is taken to be the direct parent of the view that shows the title.
        return (View) t.getParent();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The server's answers for section 1011: its play check passes and its play code gives the file's address. */
    private static void playCode() {
        // Play is allowed, and the play data points `ccPlayUrl` at a file `Backend` serves, so a
        // queued download can really be fetched.
        Backend.answer("api/play/checkPlay", "{\"success\":true,\"entity\":{\"play\":true,\"sign\":\"play-sign-1011\"}}");
        Backend.answer("api/play/loadPlayData", "{\"success\":true,\"entity\":{\"id\":1011,\"catalogName\":\"第一节 核心词汇\","
                + "\"materialTypeKey\":\"VIDEO\",\"material\":{\"id\":501,\"ccPlayUrl\":\"" + Backend.start() + "/media/lesson-1.mp4\"}}}");
    }

    private static Intent select() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), DownloadSelectActivity.class);
        // The intent carries the one-chapter `DIRECTORY`, index 0, course 101 and an empty order
        // number.
        it.putExtra(Constant.COURSE_DIR_DATA, new Gson().fromJson(DIRECTORY, CourseDetailEntity.DirectoryEntity.class));
        it.putExtra(Constant.COURSE_DIR_INDEX, 0);
        it.putExtra(Constant.COURSEID, 101);
        it.putExtra(Constant.ORDER_NUM_KEY, "");
        it.putExtra("COURSE_IMAGE_URL", Backend.start() + "/images/course.png");
        return it;
    }

    private static void click(View v) {
        v.performClick();
        // Every click waits 300 ms, so the results of the tap can be read.
        Screens.run(300);
    }

    /** The shown row at the position (the tall screen of this class lets every row of a short list be laid out). */
    private static View row(RecyclerView list, int position) {
        // Runs first so a layout pass has happened. `findViewHolderForAdapterPosition` returns
        // null for rows that are not laid out.
        Screens.run(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static Intent next(Activity a, Class<?> cls) {
        // `getNextStartedActivity` removes the intent it returns, so successive calls check
        // launches in the order they happened.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("started " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }
}
