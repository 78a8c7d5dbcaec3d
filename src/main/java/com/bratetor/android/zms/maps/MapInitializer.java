/*
 * Prepares the map library. It copies a resource into the app's files directory on a worker thread
 * and, only if that succeeds, initializes the native layer with the keys, storage paths and screen
 * density.
 */
package com.bratetor.android.zms.maps;

import android.content.Context;

public class MapInitializer {
    /**
     * Starts the worker thread, blocks until it ends and returns its success flag; an exception
     * while joining yields false.
     */
    private static boolean copyAsset(String assetPath, String targetPath) {
        UrlDownloadThread thread = new UrlDownloadThread();
        thread.url = assetPath;
        thread.charset = targetPath;
        thread.start();
        boolean bOk = false;
        try {
            thread.join();
            bOk = thread.succeeded;
        } catch (Exception e) {
            e.getMessage();
            bOk = false;
        }
        return bOk;
    }

    public static int initialize(Context context, String mapKey, String mapSecret, String certPath) {
        String[] ca = JniBridge.getCA();
        String targetPath = context.getFilesDir().getPath() + ca[1];
        // Returns 1 without any native initialization when the copy fails; otherwise the native
        // result is returned unchanged.
        if (! copyAsset(ca[0], targetPath)) {
            return 1;
        }
        int r = JniBridge.initialize(mapKey, mapSecret, certPath, context.getFilesDir().getPath(), context.getCacheDir().getPath(), context.getExternalFilesDir(null).getPath(), targetPath, context.getResources().getDisplayMetrics().densityDpi, 1);
        return r;
    }
}
