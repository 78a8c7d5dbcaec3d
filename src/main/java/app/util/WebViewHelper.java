/*
 * WebView-related helpers: clearing the WebView cache, pulling the dcstext value out of a cookie
 * string, and deciding whether a URL is a search page on the app's own host. isSearchUrl reads
 * AppConfig from the global Koin container, so Koin must be started before it is called.
 */
package app.util;

import app.core.Logger;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.ixvano.android.dcarshare.common.LaunchSchemeParameter;
import com.ixvano.android.dcarshare.model.data.AppConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.koin.core.Koin;


public abstract class WebViewHelper {
    public static final void clearWebViewCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object[] arrayOfObject = new Object[0];
        Logger.log(arrayOfObject);
        // A throwaway WebView is built just to call clearCache(true), which also removes the cache
        // files on disk.
        new WebView(context).clearCache(true);
    }

    public static final String extractDcsText(String cookieString) {
        if (cookieString != null && cookieString.length() != 0) {
            String[] arrayOfString = new String[1];
            arrayOfString[0] = ";";
            // Splits on ';' and uses the first segment that contains "dcstext=" (case-sensitive),
            // trimmed; for "a=1; dcstext=abc" it returns "abc".
            for (String str : StringsKt.split(cookieString, arrayOfString, false, 0)) {
                if (StringsKt.contains(str, "dcstext=", false)) {
                    String str1 = str;
                    if (str1 != null) {
                        String str2 = StringsKt.trim((CharSequence) str1).toString();
                        if (str2 != null)
                            return StringsKt.substringAfter(str2, "dcstext=", str2);
                        return null;
                    }
                    return null;
                }
            }
            return null;
        }
        // Null or empty input, or no matching segment, returns null.
        return null;
    }

    // true when the URL is on the configured base host and points at a search path
    public static final boolean isSearchUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Uri uri = Uri.parse(url);
        Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            // Without a started Koin application the method throws instead of returning false.
            throw new IllegalStateException("KoinApplication has not been started");
        }
        Object object = koin.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
        String appHost = Uri.parse(((AppConfig)object).getBaseUrl()).getHost();
        // Hosts must match exactly; a URL without a host matches only when the base URL also has
        // none, since areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(uri.getHost(), appHost)) {
            return false;
        }
        String path = uri.getPath();
        if (path == null) {
            // A null path becomes "" so the equals checks below cannot throw; "" matches only if a
            // search path value is itself empty.
            path = "";
        }
        // Only exact path strings match, so a trailing slash or an extra segment returns false,
        // while query parameters are not part of the path and are ignored.
        return path.equals(LaunchSchemeParameter.PathSearch.INSTANCE.getRawValue()) ||
                path.equals(LaunchSchemeParameter.PathSearchMap.INSTANCE.getRawValue());
    }
}
