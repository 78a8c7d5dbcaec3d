package app.util;

import W7.j_2;
import W7.v_2;

import support.Logger;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.ixvano.android.dcarshare.common.LaunchSchemeParameter;
import com.ixvano.android.dcarshare.model.data.AppConfig;

import k9.e_2;

import logging.LoggerHolder;

public abstract class WebViewHelper {
    /**
     * Logs with no arguments, then clears the cache, disk files included, through a throwaway
     * WebView.
     */
    public static final void clearWebViewCache(Context context) {
        j_2.e(context, "context");
        Logger logger = LoggerHolder.instance;
        Object[] arrayOfObject = new Object[0];
        logger.getClass();
        Logger.log(arrayOfObject);
        new WebView(context).clearCache(true);
    }

    /**
     * Returns the value after "dcstext=" from a cookie string split on ";"; null or empty input,
     * or no matching part, gives null. Example: "a=1; dcstext=xy" gives "xy".
     */
    public static final String extractDcsText(String cookieString) {
        if (cookieString != null && cookieString.length() != 0) {
            String[] arrayOfString = new String[1];
            arrayOfString[0] = ";";
            for (String str : e_2.u0(cookieString, arrayOfString)) {
                // Only the first matching part is used; later ones are ignored.
                if (e_2.d0(str, "dcstext=")) {
                    String str1 = str;
                    if (str1 != null) {
                        // Trims the part so a space after ";" does not stay in front of the value.
                        String str2 = e_2.D0(str1).toString();
                        if (str2 != null)
                            return e_2.p0(str2, "dcstext=");
                        return null;
                    }
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    // true when the URL is on the configured base host and points at a search path
    public static final boolean isSearchUrl(String url) {
        j_2.e(url, "url");
        Uri uri = Uri.parse(url);
        U9.a_2 koin = W9.a_2.b;
        // AppConfig comes from Koin, so calling this before Koin starts throws.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        Object object = U9.a_2.b(koin, v_2.a.b(AppConfig.class));
        String appHost = Uri.parse(((AppConfig)object).getBaseUrl()).getHost();
        // Hosts are compared exactly, so a subdomain of the base host does not match.
        if (!j_2.a(uri.getHost(), appHost)) {
            return false;
        }
        String path = uri.getPath();
        // A URL with no path is treated as an empty path and so never matches.
        if (path == null) {
            path = "";
        }
        return path.equals(LaunchSchemeParameter.PathSearch.INSTANCE.getRawValue()) ||
                path.equals(LaunchSchemeParameter.PathSearchMap.INSTANCE.getRawValue());
    }
}
