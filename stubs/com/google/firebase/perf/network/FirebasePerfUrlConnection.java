/*
 * Stand-in for Firebase Performance Monitoring's URL-connection hook (firebase-perf, which Maven
 * Central does not serve). Not the real library: it measures nothing and hands the connection back
 * as it is, so the caller's cast and use of it work as with the real one.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns the URLConnection given, unchanged. */
    public static Object instrument(Object connection) throws IOException {
        // Firebase wraps an HttpURLConnection here to record its timings.
        return connection;
    }
}
