/*
 * Keeps one application Context, taken from the first getInstance call, for the whole process, and
 * also holds a shared AtomicReference slot that other classes read.
 */
package app.callback;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AppContextHolder {

    public static final AtomicReference<Object> pendingRef = new AtomicReference<>();
    public static Context appContext = null;
    private static final AppContextHolder instance = new AppContextHolder();

    /**
     * Keeps the application context of the first caller and returns the shared holder.
     */
    public static synchronized AppContextHolder getInstance(Context context) {
        // Only the first call reads its argument, and a null context there throws
        // NullPointerException; later calls never touch context and always return the same holder.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        return instance;
    }

    public Context getApplicationContext() {
        // Stays null until getInstance has run once.
        return appContext;
    }

}
