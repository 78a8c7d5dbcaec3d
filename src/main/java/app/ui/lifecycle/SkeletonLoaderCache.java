/*
 * Keeps one process-wide SkeletonSession. getLoader reuses the session held in cachedLoader, or
 * builds one from the application context and default SkeletonOptions, then stores it back wrapped
 * in a new SkeletonState.
 */
package app.ui.lifecycle;

import session.SkeletonSession;

import android.content.Context;

public final class SkeletonLoaderCache {

    public static SkeletonState cachedLoader;

    public static final SkeletonLoaderCache LOCK = new SkeletonLoaderCache();

    public static final SkeletonSession getLoader(
            Context context) {
        SkeletonSession loaderInstance;
        // All the work runs under LOCK, so concurrent getLoader calls cannot both build a session;
        // the store also takes the class monitor.
        synchronized (LOCK) {
            SkeletonState skeletonState = cachedLoader;
            if (skeletonState == null || (loaderInstance = skeletonState.loader) == null) {
                context.getApplicationContext();
                loaderInstance = new SkeletonSession(
                        context.getApplicationContext(),
                        new SkeletonOptions()
                );
            }
            cachedLoader = null;
            SkeletonState newSkeletonState = new SkeletonState(loaderInstance);
            synchronized (SkeletonLoaderCache.class) {
                SkeletonLoaderCache.cachedLoader = newSkeletonState;
            }
        }
        return loaderInstance;
    }
}
