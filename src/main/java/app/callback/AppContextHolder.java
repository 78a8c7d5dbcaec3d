package app.callback;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AppContextHolder {

    /**
     * Shared across the process and starts empty.
     */
    public static final AtomicReference<Object> pendingRef = new AtomicReference<>();
    public static Context appContext = null;

}
