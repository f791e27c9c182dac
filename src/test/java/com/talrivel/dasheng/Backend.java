package com.talrivel.dasheng;

import com.talrivel.stubserver.StubServer;

import java.io.IOException;
import java.nio.file.Paths;

/** Starts the backend stand-in on this machine once, and points the app's one host setting at it. */
public final class Backend {
    private static String host;
    private static StubServer server;

    public static synchronized String start() {
        // ButterKnife's double-tap guard is one static flag, turned on again a frame after a tap;
        // a test class that ended right after a tap must not leave it off for the next one.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (host == null) {
            try {
                server = new StubServer(Paths.get("stubs/data"));
                host = "http://127.0.0.1:" + server.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dasheng.host", host);
        }
        return host;
    }

    /** Makes the stand-in answer a path (as in DemoApi, without a leading "/") with the given JSON, "" for 404, null to go back to its data. */
    public static void answer(String path, String json) {
        start();
        if (json == null) server.answers.remove(path);
        else server.answers.put(path, json);
    }

    /** The requests that reached the stand-in so far, as "path?form-body". */
    public static java.util.List<String> requests() {
        start();
        return server.requests;
    }
}
