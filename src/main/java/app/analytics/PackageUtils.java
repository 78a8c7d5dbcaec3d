/*
 * Wraps Android calls that exist only from API level 33. These cover typed package and resolve
 * flags, getPackageInfo for two fixed packages, back-callback registration on an
 * OnBackInvokedDispatcher, and a typed intent-extra read. Each method is a single platform call.
 */
package app.analytics;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PackageUtils {
    public static PackageManager.PackageInfoFlags defaultPackageFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    /**
     * Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT; registerBackCallback,
     * registerAuthBackCallback and registerPrimaryCallback also register at this priority.
     */
    public static void registerDefaultCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backInvokedDispatcher) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backInvokedDispatcher);
    }

    public static void registerOverlayCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backInvokedDispatcher) {
        // 1000000 is PRIORITY_OVERLAY, so this callback gets the gesture ahead of any registered
        // at priority 0.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokedDispatcher);
    }

    public static PackageInfo getIdmanagerPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the ID manager package is not installed.
        return packageManager.getPackageInfo("com.ixvano.android.idmanager", packageInfoFlags);
    }

    public static PackageManager.PackageInfoFlags metaDataPackageFlags() {
        // 128 is GET_META_DATA, so the returned info includes manifest meta-data.
        return PackageManager.PackageInfoFlags.of(128);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        // 65536 is MATCH_DEFAULT_ONLY, so only activities in the default category match.
        return PackageManager.ResolveInfoFlags.of(65536);
    }

    public static OnBackInvokedCallback castBackCallback(Object callback) {
        // Unchecked cast: an object that is not a callback throws ClassCastException here.
        return (OnBackInvokedCallback) callback;
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // Returns null when the intent has no such extra.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backCallback);
    }

    public static PackageInfo getChromePackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo("com.android.chrome", packageInfoFlags);
    }

    public static PackageManager.PackageInfoFlags chromePackageFlags() {
        // 134217728 is GET_SIGNING_CERTIFICATES, so the info carries the package's signing
        // certificates.
        return PackageManager.PackageInfoFlags.of(134217728);
    }

    public static PackageManager.ResolveInfoFlags chromeResolveFlags() {
        // 131072 is MATCH_ALL, which turns off any platform filtering of the resolved results.
        return PackageManager.ResolveInfoFlags.of(131072);
    }

    public static void registerAuthBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, AuthBackCallback authBackCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, authBackCallback);
    }

    public static void registerPrimaryCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backInvokedDispatcher) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backInvokedDispatcher);
    }
}
