/*
 * Drives the protocol screen and the Retrofit API under Robolectric, then checks what the screen
 * shows and what `Backend` recorded. `Backend` is started once in the static block, so it is up
 * before any activity loads. Each test can set the protocol path's answer, and `reset` sets it
 * back to null after every test. `requests()` is an ever-growing log, so each test first records
 * its size and then reads only the entries added after it. `theHeaderPicksTheHost` repoints two
 * host fields of `Address` at local `StubServer`s and restores them in `finally`.
 */
package com.talrivel.dasheng;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talrivel.dasheng.activity.ProtocolActivity;
import com.talrivel.dasheng.constant.Address;
import com.talrivel.dasheng.util.RetrofitUtil;
import com.talrivel.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigInteger;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The request chain: screen → presenter → model → RetrofitUtil → the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    static {
        Backend.start();
    }

    /**
     * Request path without a leading slash; it is used both as the answer key and, with "/"
     * prepended, to match the logged requests.
     */
    private static final String PROTOCOL = "api/about/getProtocol";

    @After
    public void reset() {
        // A null answer is what the success text depends on: the retry test also sets null before
        // clicking retry, then expects the protocol text.
        Backend.answer(PROTOCOL, null);
    }

    /**
     * Builds and fully sets up the screen, then runs `Screens.run(1500)` so the first load has
     * happened before callers read its views.
     */
    private ActivityController<ProtocolActivity> open() {
        ActivityController<ProtocolActivity> c = Robolectric.buildActivity(ProtocolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class)).setup();
        Screens.run(1500);
        return c;
    }

    @Test
    public void presenterHandsTheScreenTheDataOnSuccess() {
        try (ActivityController<ProtocolActivity> c = open()) {
            View root = c.get().getWindow().getDecorView();
            assertTrue(Screens.texts(root).toString(), Screens.texts(root).toString().contains("用户协议：这里是学员使用本应用的约定。"));
        }
    }

    @Test
    public void failureAnswerAndNotFoundShowTheRetryViewWhichLoadsAgain() {
        // Two failing answers are tried in turn: a JSON body with success false, and an empty
        // string. Each must bring up the retry view, and a tap on it must reload.
        for (String answer : new String[]{"{\"success\":false,\"message\":\"服务繁忙\",\"entity\":null}", ""}) {
            Backend.answer(PROTOCOL, answer);
            try (ActivityController<ProtocolActivity> c = open()) {
                View root = c.get().getWindow().getDecorView();
                View retry = Screens.withText(root, "加载失败，点击重试");
                assertNotNull(answer, retry);
                // The answer is cleared before the tap, so the reload gets the normal reply and
                // the retry view goes away.
                Backend.answer(PROTOCOL, null);
                retry.performClick();
                Screens.run(1500);
                assertNull(Screens.withText(root, "加载失败，点击重试"));
                assertTrue(Screens.texts(root).toString().contains("用户协议：这里是学员使用本应用的约定。"));
            }
        }
    }

    @Test
    public void requestCarriesPrivateKeyTimestampsAndTheirSign() throws Exception {
        int before = Backend.requests().size();
        open().close();
        String request = null;
        // Keeps the last protocol request sent after `before`, so requests from earlier tests are
        // ignored.
        for (String r : Backend.requests().subList(before, Backend.requests().size())) {
            if (r.startsWith("/" + PROTOCOL + "?")) request = r;
        }
        assertNotNull(request);
        // Only the query part is kept and attached to a dummy host, so that
        // `Uri.getQueryParameter` can read the form fields.
        Uri form = Uri.parse("http://x/?" + request.substring(request.indexOf('?') + 1));
        assertEquals(Address.AUTHORIZATION_CODE, form.getQueryParameter("privateKey"));
        String timestamps = form.getQueryParameter("timestamps");
        // 13 digits is the length of a millisecond epoch time.
        assertTrue(timestamps, timestamps.matches("\\d{13}"));
        String signed = "privateKey|" + Address.AUTHORIZATION_CODE + "|timestamps|" + timestamps;
        // `BigInteger(1, …)` reads the digest as positive. `%032x` pads to 32 lowercase hex
        // digits, so a digest that starts with a zero byte keeps its leading zeros.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"))));
        assertEquals(md5, form.getQueryParameter("sign"));
    }

    @Test
    public void theHeaderPicksTheHost() throws Exception {
        // Port 0 lets each server take a free port; `start` returns that port, which becomes the
        // host URL.
        StubServer community = new StubServer(Paths.get("stubs/data"));
        StubServer images = new StubServer(Paths.get("stubs/data"));
        String school = Address.SCHOOL_HOST;
        Address.COMMUNITY_HOST = "http://127.0.0.1:" + community.start(0);
        Address.IMG_HOST = "http://127.0.0.1:" + images.start(0);
        try {
            int before = Backend.requests().size();
            // Errors become an empty entity because only the request's path matters here. The
            // protocol call on 107 has no such fallback and must succeed.
            RetrofitUtil.getDemoApi().setSubject("k", "s", "t", "1", "2").onErrorReturnItem(new com.talrivel.dasheng.entity.SelectSubjectEntity()).blockingFirst();
            RetrofitUtil.getDemoApi().updateImg(Collections.singletonList(okhttp3.MultipartBody.Part.createFormData("f", "v"))).onErrorReturnItem(new com.talrivel.dasheng.entity.ImgEntity()).blockingFirst();
            RetrofitUtil.getDemoApi().getProtocol("k", "s", "t").blockingFirst();
            assertEquals(Collections.singletonList("/api/exam/saveExamSelectSubject"), paths(community.requests));
            assertEquals(Collections.singletonList("/api/upload/uploadImgFile"), paths(images.requests));
            assertEquals(Collections.singletonList("/" + PROTOCOL), paths(Backend.requests().subList(before, Backend.requests().size())));
        } finally {
            // Both fields go back to the school host value read before the override, so later
            // tests send every request to `Backend` again.
            Address.COMMUNITY_HOST = school;
            Address.IMG_HOST = school;
            community.stop();
            images.stop();
        }
    }

    private static List<String> paths(List<String> requests) {
        List<String> out = new java.util.ArrayList<>();
        // Every request must carry a query string: without '?', `indexOf` returns -1 and
        // `substring` throws.
        for (String r : requests) out.add(r.substring(0, r.indexOf('?')));
        return out;
    }
}
