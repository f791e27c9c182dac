package com.talrivel.dasheng;

import com.talrivel.stubserver.StubServer;

import java.io.IOException;
import java.nio.file.Paths;

/** Starts the backend stand-in on this machine once, and points the app's one host setting at it. */
public final class Backend {
    private static String host;

    public static synchronized String start() {
        if (host == null) {
            try {
                host = "http://127.0.0.1:" + new StubServer(Paths.get("stubs/data")).start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dasheng.host", host);
        }
        return host;
    }
}
