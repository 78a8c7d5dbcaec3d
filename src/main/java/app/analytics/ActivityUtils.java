/*
 * Static helpers shared by the sign-in activities. They inspect the device: the ID manager's
 * signing certificate and version, browser and WebView support, the network, and which activity
 * handles the server URLs. They also launch the sign-in page, read and write JSON fields with
 * strict null rules, encrypt strings with an Android Keystore AES key, and map internal error
 * codes to public ones. The variant check feeds getAppCompatibility and getSupportLevel, which
 * combine it with getIdManagerVersionCode. startInAppBrowser relies on isChromeCompatible and
 * isWebViewAvailable to choose between a Custom Tab and AuthWebViewActivity. encryptWithKeyStore
 * creates the shared key on first use, and decryptWithKeyStore only reads that key, so decryption
 * needs an earlier encryption.
 */
package app.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.core.Logger;
import app.ocsp.OcspCache;
import app.ocsp.OcspUtil;
import app.ocsp.exceptions.OcspException;
import app.ocsp.exceptions.OcspRequestException;
import app.ocsp.exceptions.OcspSetupException;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.webkit.WebViewAssetLoader;

import com.ixvano.android.openidconnectsdk.auth.AuthWebViewActivity;


import com.ixvano.android.openidconnectsdk.auth.OIDCCheckDAccountIDActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCCheckOpenIDActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCGetAuthTokenActivity;
import com.ixvano.android.openidconnectsdk.auth.OIDCGetOneTimeTokenActivity;
import com.ixvano.android.openidconnectsdk.auth.RedirectActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.security.auth.x500.X500Principal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActivityUtils {
    public static final String[] apiCategories = {"dac", "rpc", "common"};
    /**
     * isBlocked resolves each URL here to see whether this library's RedirectActivity handles it.
     */
    public static final String[] serverUrls = {
        "https://rpapl.aif.pub.cilite.docomo.ne.jp",
        "https://rpapl.aif.pub.m2.cilite.docomo.ne.jp"
    };
    /**
     * One instance is shared by every activity passed to registerActivity, so
     * unregisterBackCallback can remove the same object it added.
     */
    public static AuthBackCallback backCallback = null;
    public static String lastErrorMessage;
    public static final int UNKNOWN_VERSION = 0;

    /**
     * Copies additional request parameters into an insertion-ordered, unmodifiable map and rejects
     * any key that is in set. A null map yields an empty map, and a null key or value throws
     * NullPointerException. Example: {"prompt":"login"} with set {"scope"} passes, but with set
     * {"prompt"} it throws IllegalArgumentException.
     */
    public static Map filterAdditionalParams(Map map, Set set) {
        if (map == null) {
            return Collections.emptyMap();
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            checkNotNull(str, "additional parameter keys cannot be null");
            checkNotNull(str2, "additional parameter values cannot be null");
            if (set.contains(str)) {
                throw new IllegalArgumentException("Parameter " + str + " is directly supported via the authorization request builder, use the builder method instead");
            }
            linkedHashMap.put(str, str2);
        }
        return Collections.unmodifiableMap(linkedHashMap);
    }

    // Identifies the installed ID manager build by its signing certificate: 1 or 2 for known builds, 3 otherwise
    public static int getDocomoIdVariant(Context context) {
        String sb;
        String str = null;
        try {
            Signature[] idManagerSignatures = getIdManagerSignatures(context);
            if (idManagerSignatures == null || idManagerSignatures.length == 0) {
                Logger.error();
                sb = null;
            } else {
                // All signer certificates are concatenated in the order returned and hashed once,
                // so a package with several signers yields one digest for the whole set.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                for (Signature signature : idManagerSignatures) {
                    byteArrayOutputStream.write(signature.toByteArray());
                }
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(byteArrayOutputStream.toByteArray());
                StringBuilder sb2 = new StringBuilder();
                for (byte b : digest) {
                    // Two uppercase hex digits per byte give 64 characters for SHA-256; the
                    // comparisons below ignore case, so the lowercase constants still match.
                    sb2.append(String.format("%02X", new Object[]{Byte.valueOf(b)}));
                }
                sb = sb2.toString();
            }
        } catch (NoSuchAlgorithmException | IOException unused) {
            Logger.exception();
            sb = null;
        }
        // Having no signers, or a failed hash, counts as an unrecognised build.
        if (sb == null) {
            return 3;
        }
        if (sb.equalsIgnoreCase("32d11f653567d12134eff62dd584d0201531acd2ff56ebe42a4f814bbbe8b4d9")) {
            return 1;
        }
        if (sb.equalsIgnoreCase("373725eda6c664b315d892faa35a26f38dd7e89d644775a1f7d4c96c51fbf60e")) {
            return 2;
        }
        // Only the third digest needs the version name to choose between 1 and 2.
        if (!sb.equalsIgnoreCase("183ca68e27a2222fde2d463de7a16da3fcf1da808dfc42de1326c8f63f6194d3")) {
            return 3;
        }
        if (!TextUtils.isEmpty("com.ixvano.android.idmanager") && context != null) {
            try {
                // 128 is PackageManager.GET_META_DATA; on API 33 and later the lookup goes through
                // PackageUtils.getIdmanagerPackageInfo instead.
                str = (Build.VERSION.SDK_INT >= 33 ? PackageUtils.getIdmanagerPackageInfo(context.getPackageManager(), PackageUtils.metaDataPackageFlags())
                        : context.getPackageManager().getPackageInfo("com.ixvano.android.idmanager", 128)).versionName;
            } catch (Exception unused) {
                Logger.exception();
            }
        }
        if (TextUtils.isEmpty(str)) {
            return 3;
        }
        // The third dot-separated part of versionName decides. "1.2.3045" gives 2 because "3045"
        // starts with 3, "1.2.1045" gives 1, and "1.2" has too few parts and gives 3.
        String[] split = str.split("\\.");
        if (split.length < 3) {
            Logger.error();
            return 3;
        } else if (split[2].startsWith("3")) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Returns 2 for an unrecognised build and 3 when a recognised build's version code is below
     * its minimum (80100 for variant 1, 1086100 for variant 2); otherwise it returns 1. A failed
     * version lookup gives -1, which is below both minimums, so it yields 3. Example: variant 2
     * with version code 1086000 gives 3.
     */
    public static int getAppCompatibility(Context context) {
        int docomoIdVariant = getDocomoIdVariant(context);
        if (docomoIdVariant == 3) {
            return 2;
        }
        long idManagerVersionCode = getIdManagerVersionCode(context);
        if (docomoIdVariant == 1) {
            if (idManagerVersionCode < 80100L) {
                return 3;
            }
        } else if (docomoIdVariant == 2 && idManagerVersionCode < 1086100L) {
            return 3;
        }
        return 1;
    }

    /**
     * Same scheme as getAppCompatibility with higher minimums. It returns 1 when variant 1 is at
     * least 82100 or variant 2 is at least 1088100, 3 for a recognised build below that, and 2 for
     * an unrecognised build. Example: variant 1 at 82000 gives 3 here but 1 from
     * getAppCompatibility.
     */
    public static int getSupportLevel(Context context) {
        int docomoIdVariant = getDocomoIdVariant(context);
        int i = 2;
        if (docomoIdVariant != 3) {
            long idManagerVersionCode = getIdManagerVersionCode(context);
            i = docomoIdVariant == 1 && idManagerVersionCode >= 82100L || docomoIdVariant == 2 && idManagerVersionCode >= 1088100L ? 1 : 3;
        }
        return i;
    }

    /**
     * Returns the ID manager's long version code, or -1 when context is null or the package lookup
     * throws, as it does when the package is not installed.
     */
    public static long getIdManagerVersionCode(Context context) {
        if (!TextUtils.isEmpty("com.ixvano.android.idmanager") && context != null) {
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    return PackageUtils.getIdmanagerPackageInfo(context.getPackageManager(), PackageUtils.metaDataPackageFlags()).getLongVersionCode();
                }
                return context.getPackageManager().getPackageInfo("com.ixvano.android.idmanager", 128).getLongVersionCode();
            } catch (Exception unused) {
                Logger.exception();
            }
        }
        return -1;
    }

    /**
     * On API 33 and later this attaches the shared AuthBackCallback to the activity's back
     * dispatcher, creating it on first use; below 33 nothing is registered.
     */
    public static void registerActivity(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (backCallback == null) {
                backCallback = new AuthBackCallback();
            }
            PackageUtils.registerAuthBackCallback(activity.getOnBackInvokedDispatcher(), backCallback);
        }
    }

    /**
     * Removes the same shared instance. If registerActivity never ran, backCallback is null and
     * nothing happens.
     */
    public static void unregisterBackCallback(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33 && backCallback != null) {
            activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
        }
    }

    /**
     * On API 29 and later this is true when the active network has the internet capability (12 is
     * NET_CAPABILITY_INTERNET). On older versions it is true when the legacy active NetworkInfo
     * reports connected. With no active network the result is false.
     */
    public static boolean isAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
        if (Build.VERSION.SDK_INT >= 29) {
            if (connectivityManager != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                    return true;
                }
            }
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests WebView support by constructing a throwaway WebView; any Exception from the
     * constructor gives false.
     */
    public static boolean isWebViewAvailable(Context context) {
        currentMethodName();
        boolean z = false;
        try {
            new WebView(context);
            z = true;
        } catch (Exception unused) {
        }
        currentMethodName();
        return z;
    }

    /**
     * Resolves a VIEW intent for each entry of serverUrls and stops at the first one handled by
     * RedirectActivity (65536 is MATCH_DEFAULT_ONLY). The result checks the last intent resolved,
     * so it is true only when some URL resolves to RedirectActivity.
     */
    public static boolean isBlocked(Activity activity) {
        currentMethodName();
        ResolveInfo resolveInfo = null;
        for (String str : serverUrls) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            if (Build.VERSION.SDK_INT >= 33) {
                resolveInfo = activity.getPackageManager().resolveActivity(intent, PackageUtils.defaultResolveFlags());
            } else {
                resolveInfo = activity.getPackageManager().resolveActivity(intent, 65536);
            }
            if (resolveInfo != null && resolveInfo.activityInfo != null && RedirectActivity.class.getName().equals(resolveInfo.activityInfo.name)) {
                break;
            }
        }
        boolean z = resolveInfo != null && resolveInfo.activityInfo != null && RedirectActivity.class.getName().equals(resolveInfo.activityInfo.name);
        currentMethodName();
        return z;
    }

    /**
     * Below API 30 this is always true. On 30 and later it is true only if building the asset
     * loader throws nothing; any Throwable, errors included, gives false, and the loader itself is
     * discarded.
     */
    public static boolean hasRequiredPermission(Activity activity) {
        boolean z;
        currentMethodName();
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                createAssetLoader(activity);
            }
            z = true;
        } catch (Throwable unused) {
            z = false;
        }
        currentMethodName();
        return z;
    }

    // Serves the app's assets under "/assets/"
    public static WebViewAssetLoader createAssetLoader(Activity activity) {
        currentMethodName();
        WebViewAssetLoader.AssetsPathHandler handler = new WebViewAssetLoader.AssetsPathHandler(activity);
        // Request paths under /assets/ map to files in the APK's assets folder, so
        // /assets/page.html serves assets/page.html.
        WebViewAssetLoader loader = new WebViewAssetLoader.Builder().addPathHandler("/assets/", handler).build();
        currentMethodName();
        return loader;
    }

    // Returns the method name of the caller's caller; used for tracing only
    public static String currentMethodName() {
        // Index 0 is getStackTrace itself and index 1 is this method, so index 3 is two frames
        // above this method.
        return Thread.currentThread().getStackTrace()[3].getMethodName();
    }

    /**
     * Opens the sign-in request in a Custom Tab forced to Chrome and showing the page title, unless
     * WebView mode is chosen or Chrome can't; else in AuthWebViewActivity. False when neither can.
     */
    public static boolean startInAppBrowser(Activity activity, Uri requestUri, Uri redirectUri,
            boolean webViewMode, boolean hideActionBar, boolean setUserAgent) {
        if (!webViewMode && isChromeCompatible(activity)) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            CustomTabsIntent launchIntent = builder.build();
            Intent tabIntent = launchIntent.intent;
            // Pinning the intent to this package makes the tab open in the browser that
            // isChromeCompatible just checked, rather than in whichever Custom Tabs provider is
            // the default.
            tabIntent.setPackage("com.android.chrome");
            tabIntent.setData(requestUri);
            activity.startActivity(tabIntent, launchIntent.startAnimationBundle);
            return true;
        } else if (isWebViewAvailable(activity)) {
            // Both URIs travel as string extras, and toString is called on each, so they must be
            // non-null on this path.
            Intent webViewIntent = new Intent(activity, AuthWebViewActivity.class);
            webViewIntent.putExtra("requestUri", requestUri.toString());
            webViewIntent.putExtra("redirectUri", redirectUri.toString());
            webViewIntent.putExtra("hideActionBar", hideActionBar);
            webViewIntent.putExtra("isSetUserAgent", setUserAgent);
            activity.startActivity(webViewIntent);
            return true;
        }
        return false;
    }

    /**
     * The major version is the text before the first dot, so "120.0.6099.43" gives 120, which
     * passes the minimum of 52. A versionName without a dot makes substring throw, and a
     * non-numeric prefix makes parseInt throw. Both are caught and give false, as do a missing
     * package and a disabled application.
     */
    public static boolean isChromeCompatible(Context context) {
        PackageInfo packageInfo;
        boolean z = false;
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = PackageUtils.getChromePackageInfo(packageManager, PackageUtils.defaultPackageFlags());
            } else {
                packageInfo = packageManager.getPackageInfo("com.android.chrome", 0);
            }
            if (packageInfo != null) {
                String str = packageInfo.versionName;
                if (str != null) {
                    if (Integer.parseInt(str.substring(0, str.indexOf("."))) >= 52) {
                        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                        if (applicationInfo != null) {
                            if (applicationInfo.enabled) {
                                z = true;
                            }
                        }
                        return z;
                    }
                }
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Looks up any package by name and returns null instead of throwing when the context, the name
     * or the package manager is null, or when the lookup fails.
     */
    public static PackageInfo getPackageInfoSafe(Context context, String str) {
        currentMethodName();
        PackageInfo packageInfo = null;
        if (!(context == null || str == null)) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageInfo = packageManager.getPackageInfo(str, PackageUtils.defaultPackageFlags());
                    } else {
                        packageInfo = packageManager.getPackageInfo(str, 0);
                    }
                } catch (Exception unused) {
                    currentMethodName();
                }
            }
        }
        currentMethodName();
        return packageInfo;
    }

    /**
     * Reads the ID manager's signing certificates through SigningInfo.getApkContentsSigners;
     * 134217728 is GET_SIGNING_CERTIFICATES. A missing package, absent signing info or an empty
     * signer list all return null, so callers handle a single null case.
     */
    public static Signature[] getIdManagerSignatures(Context context) {
        try {
            PackageInfo packageInfo = null;
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = PackageUtils.getIdmanagerPackageInfo(context.getPackageManager(), PackageUtils.chromePackageFlags());
            } else {
                packageInfo = context.getPackageManager().getPackageInfo("com.ixvano.android.idmanager", 134217728);
            }
            if (packageInfo != null) {
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo != null) {
                    Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                    if (apkContentsSigners == null || apkContentsSigners.length <= 0) {
                        return null;
                    }
                    return apkContentsSigners;
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException unused) {
            Logger.exception();
            return null;
        } catch (Exception unused2) {
            Logger.exception();
            return null;
        }
    }

    /**
     * If the OCSP cache is not ready, this first points it at the app cache directory, then checks
     * revocation for str. Only a result of 0 returns true; 1, 2 and any other value are logged and
     * return false, as do the three OCSP exception types. A null context or application context
     * returns false before any OCSP work starts.
     */
    public static boolean initLibrary(Context context, String str) {
        boolean z = false;
        if (context == null) {
            Logger.error();
            return false;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            Logger.error();
            return false;
        }
        try {
            if (!OcspUtil.isCacheAvailable()) {
                OcspCache.cacheDir = applicationContext.getCacheDir();
            }
            int checkRevocation = OcspUtil.checkRevocation(str);
            if (checkRevocation == 0) {
                z = true;
            } else if (checkRevocation == 1) {
                Logger.error();
            } else if (checkRevocation != 2) {
                Logger.error();
            } else {
                Logger.error();
            }
            return z;
        } catch (OcspRequestException unused) {
            Logger.exception();
            return false;
        } catch (OcspException unused2) {
            Logger.exception();
            return false;
        } catch (OcspSetupException unused3) {
            Logger.exception();
            return false;
        }
    }

    public static void checkArgument(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * A null value throws NullPointerException and an empty one throws IllegalArgumentException;
     * both carry str2 as the message.
     */
    public static void checkNotBlank(String str, String str2) {
        checkNotNull(str, str2);
        checkArgument(str2, !TextUtils.isEmpty(str));
    }

    /**
     * null is allowed, but any non-null value must be non-empty.
     */
    public static void requireNullOrNonEmpty(String str, String str2) {
        if (str != null) {
            checkNotBlank(str, str2);
        }
    }

    /**
     * Joins scopes with single spaces and drops duplicates while keeping first-seen order, so
     * ["openid", "email", "openid"] gives "openid email". A null iterable or one with no elements
     * gives null, and a null or empty scope throws IllegalArgumentException.
     */
    public static String joinScopes(Iterable iterable) {
        if (iterable == null) {
            return null;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            checkArgument("individual scopes cannot be null or empty", !TextUtils.isEmpty(str));
            linkedHashSet.add(str);
        }
        if (linkedHashSet.isEmpty()) {
            return null;
        }
        return TextUtils.join(" ", linkedHashSet);
    }

    /**
     * Returns the string at key str and throws JSONException when the key is absent or the value
     * comes back null. The catch hands every Throwable, including that checked JSONException, to
     * sneakyThrow, so it propagates without a throws clause.
     */
    public static String getRequiredString(JSONObject jSONObject, String str) {
        try {
            checkNotNull(jSONObject, "json must not be null");
            if (jSONObject.has(str)) {
                String string = jSONObject.getString(str);
                if (string != null) {
                    return string;
                }
                throw new JSONException("field \"" + str + "\" is mapped to a null value");
            }
            throw new JSONException("field \"" + str + "\" not found in json object");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works like getRequiredString, but an absent key returns null instead of throwing.
     */
    public static String optString(JSONObject jSONObject, String str) {
        try {
            checkNotNull(jSONObject, "json must not be null");
            if (!jSONObject.has(str)) {
                return null;
            }
            String string = jSONObject.getString(str);
            if (string != null) {
                return string;
            }
            throw new JSONException("field \"" + str + "\" is mapped to a null value");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * There is no has check, so a missing key makes getString throw JSONException, which
     * sneakyThrow passes on undeclared. Uri.parse does not validate, so any string becomes a Uri.
     */
    public static Uri getRequiredUri(JSONObject jSONObject, String str) {
        try {
            checkNotNull(jSONObject, "json must not be null");
            String string = jSONObject.getString(str);
            if (string != null) {
                return Uri.parse(string);
            }
            throw new JSONException("field \"" + str + "\" is mapped to a null value");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The optional form of getRequiredUri: it declares JSONException instead of hiding it, and an
     * absent key gives null.
     */
    public static Uri optUri(JSONObject jSONObject, String str) throws JSONException {
        checkNotNull(jSONObject, "json must not be null");
        if (!jSONObject.has(str)) {
            return null;
        }
        String string = jSONObject.getString(str);
        if (string != null) {
            return Uri.parse(string);
        }
        throw new JSONException("field \"" + str + "\" is mapped to a null value");
    }

    /**
     * Returns null when the key is absent; otherwise it returns each array element's toString in
     * order, so [1, "a"] gives ["1", "a"]. getJSONArray throws JSONException when the value is not
     * an array.
     */
    public static ArrayList getStringList(JSONObject jSONObject, String str) throws JSONException {
        if (!jSONObject.has(str)) {
            return null;
        }
        JSONArray jSONArray = jSONObject.getJSONArray(str);
        if (jSONArray != null) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                Object obj = jSONArray.get(i);
                // getClass throws NullPointerException on a null element before toString is
                // reached.
                obj.getClass();
                arrayList.add(obj.toString());
            }
            return arrayList;
        }
        throw new JSONException("field \"" + str + "\" is mapped to a null value");
    }

    /**
     * Unlike the other optional readers, an absent key yields an empty map rather than null. A
     * present value must be a JSON object, or getJSONObject throws JSONException, and its entries
     * are copied in key-iteration order.
     */
    public static LinkedHashMap optStringMap(JSONObject jSONObject, String str) throws JSONException {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        checkNotNull(jSONObject, "json must not be null");
        if (!jSONObject.has(str)) {
            return linkedHashMap;
        }
        JSONObject jSONObject2 = jSONObject.getJSONObject(str);
        Iterator<String> keys = jSONObject2.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            String string = jSONObject2.getString(next);
            checkNotNull(string, "additional parameter values must not be null");
            linkedHashMap.put(next, string);
        }
        return linkedHashMap;
    }

    /**
     * Returns null for an absent key, a JSON null, or a value that getLong cannot convert, rather
     * than throwing.
     */
    public static Long optLong(JSONObject jSONObject, String str) {
        if (!jSONObject.has(str) || jSONObject.isNull(str)) {
            return null;
        }
        try {
            return Long.valueOf(jSONObject.getLong(str));
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * Converts a string-to-string map into a JSON object through putString. map.getClass throws
     * NullPointerException for a null map, null keys or values throw with the given messages, and
     * entries of other types fail the String casts with ClassCastException.
     */
    public static JSONObject mapToJson(Map map) {
        map.getClass();
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            checkNotNull((String) entry.getKey(), "map entries must not have null keys");
            checkNotNull((String) entry.getValue(), "map entries must not have null values");
            putString(jSONObject, (String) entry.getKey(), (String) entry.getValue());
        }
        return jSONObject;
    }

    /**
     * This and the put helpers below treat a JSONException from put as impossible and rethrow it
     * unchecked as IllegalStateException, so callers need no try block.
     */
    public static void putInt(JSONObject jSONObject, String str, int i) {
        try {
            jSONObject.put(str, i);
        } catch (JSONException unused) {
            throw new IllegalStateException("JSONException thrown in violation of contract, ex");
        }
    }

    /**
     * A null value is skipped and the key is left unset.
     */
    public static void putLong(JSONObject jSONObject, String str, Long l) {
        if (l != null) {
            try {
                jSONObject.put(str, l.longValue());
            } catch (JSONException e) {
                throw new IllegalStateException("JSONException thrown in violation of contract", e);
            }
        }
    }

    /**
     * A null uri is skipped; otherwise its string form is stored.
     */
    public static void putUri(JSONObject jSONObject, String str, Uri uri) {
        if (uri != null) {
            try {
                jSONObject.put(str, uri.toString());
            } catch (JSONException e) {
                throw new IllegalStateException("JSONException thrown in violation of contract", e);
            }
        }
    }

    /**
     * The value must be non-null; the key is not checked.
     */
    public static void putJsonObject(JSONObject jSONObject, String str, JSONObject jSONObject2) {
        checkNotNull(jSONObject2, "value must not be null");
        try {
            jSONObject.put(str, jSONObject2);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }

    /**
     * A null value is skipped, so an absent optional field never appears as a key.
     */
    public static void putStringIfPresent(JSONObject jSONObject, String str, String str2) {
        if (str2 != null) {
            try {
                jSONObject.put(str, str2);
            } catch (JSONException e) {
                throw new IllegalStateException("JSONException thrown in violation of contract", e);
            }
        }
    }

    /**
     * Both the key and the value must be non-null; each failure throws NullPointerException with
     * its own message.
     */
    public static void putString(JSONObject jSONObject, String str, String str2) {
        checkNotNull(str, "field must not be null");
        checkNotNull(str2, "value must not be null");
        try {
            jSONObject.put(str, str2);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }

    public static void putJsonArray(JSONObject jSONObject, String str, JSONArray jSONArray) {
        try {
            jSONObject.put(str, jSONArray);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }

    /**
     * Stores each element's toString, so non-string objects become text; a null element throws
     * NullPointerException.
     */
    public static JSONArray toJsonArray(Iterable iterable) {
        checkNotNull(iterable, "objects cannot be null");
        JSONArray jSONArray = new JSONArray();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            jSONArray.put(it.next().toString());
        }
        return jSONArray;
    }

    /**
     * Reads the whole stream in 1024-character chunks using the platform default charset. It never
     * closes the stream, so the caller must, for example with closeQuietly. A null stream throws
     * IOException.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        if (inputStream != null) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            char[] cArr = new char[1024];
            while (true) {
                int read = bufferedReader.read(cArr);
                if (read == -1) {
                    return sb.toString();
                }
                sb.append(cArr, 0, read);
            }
        } else {
            throw new IOException("Input stream must not be null");
        }
    }

    /**
     * Closes the stream and swallows any IOException; a null stream is ignored.
     */
    public static void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Loads the Android Keystore and returns the AES key stored under "dac_key_alias", creating it
     * on first use. Keystore failures return null.
     */
    public static SecretKey getOrCreateAesKey() {
        try {
            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
            instance.load((KeyStore.LoadStoreParameter) null);
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) instance.getEntry("dac_key_alias", null);
            if (secretKeyEntry == null) {
                return createAesKey();
            }
            return secretKeyEntry.getSecretKey();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException e) {
            Logger.exception();
            return null;
        }
    }

    public static SecretKey createAesKey() {
        try {
            KeyGenerator instance = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 combines encrypt and decrypt. The key is limited to CBC with PKCS7
            // padding, which is the transformation that encryptWithKeyStore and
            // decryptWithKeyStore request. Generating the key also stores it under the alias, so
            // later lookups find it.
            instance.init(new KeyGenParameterSpec.Builder("dac_key_alias", 3).setCertificateSubject(new X500Principal("CN=dac_key_alias")).setCertificateSerialNumber(BigInteger.ONE).setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").build());
            return instance.generateKey();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            Logger.exception();
            return null;
        }
    }

    /**
     * Generates a new RSA key pair in the Android Keystore under the alias str, using
     * buildRsaKeySpec, and returns its public half while the private key stays in the keystore.
     * Any listed failure, or any RuntimeException, yields null.
     */
    public static PublicKey decodePublicKey(String str) {
        KeyPair keyPair = null;
        try {
            KeyPairGenerator instance = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            instance.initialize(buildRsaKeySpec(str));
            keyPair = instance.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | RuntimeException e) {
        }
        if (keyPair == null) {
            return null;
        }
        return keyPair.getPublic();
    }

    public static KeyGenParameterSpec buildRsaKeySpec(String str) {
        // Purpose 4 is signing only, with PKCS#1 signature padding, a SHA-256 digest and a
        // 3072-bit key.
        return new KeyGenParameterSpec.Builder(str, 4).setSignaturePaddings("PKCS1").setDigests("SHA-256").setKeySize(3072).build();
    }

    /**
     * Builds a non-cancelable dialog, so it closes only through its positive button
     * (onClickListener) or its negative button (onClickListener2). The inflated checkbox starts in
     * state z and reports changes to onCheckedChangeListener. The numbers are generated resource
     * ids for the layout, the checkbox view and the strings.
     */
    public static AlertDialog createIdSettingDialog(Context context, boolean z, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        View inflate = LayoutInflater.from(context).inflate(2131427426, null);
        CheckBox checkBox = (CheckBox) inflate.findViewById(2131231001);
        checkBox.setText(context.getText(2131886158));
        checkBox.setChecked(z);
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        AlertDialog.Builder cancelable = new AlertDialog.Builder(context).setTitle(2131886162).setView(inflate).setMessage(2131886159).setPositiveButton(2131886161, onClickListener).setNegativeButton(2131886160, onClickListener2).setCancelable(false);
        return cancelable.create();
    }

    /**
     * Reads the Serializable "request" extra and returns it only if it is an instance of cls; a
     * missing or differently typed extra gives null rather than a ClassCastException.
     */
    public static Serializable getRequestExtra(Intent intent, Class cls) {
        Serializable serializableExtra = intent.getSerializableExtra("request");
        if (serializableExtra == null || !cls.isInstance(serializableExtra)) {
            return null;
        }
        return (Serializable) cls.cast(serializableExtra);
    }

    /**
     * Encrypts str as UTF-8 with the keystore AES key in CBC mode and returns "ciphertext.iv",
     * both parts Base64-encoded with NO_WRAP (flag 2). Because init gets no IV, the cipher
     * supplies one, which is why getIV is read after encryption. Empty input, a missing key or any
     * crypto failure returns null.
     */
    public static String encryptWithKeyStore(String str) {
        byte[] bytes;
        try {
            if (TextUtils.isEmpty(str)) {
                Logger.error();
                return null;
            }
            bytes = str.getBytes("UTF-8");
            SecretKey orCreateAesKey = getOrCreateAesKey();
            if (orCreateAesKey == null) {
                Logger.error();
                return null;
            }
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            instance.init(1, orCreateAesKey);
            String encodeToString = Base64.encodeToString(instance.doFinal(bytes), 2);
            byte[] iv = instance.getIV();
            if (iv == null) {
                Logger.error();
                return null;
            }
            // Standard Base64 never contains '.', so the separator splits back into exactly two
            // parts in decryptWithKeyStore.
            return encodeToString + "." + Base64.encodeToString(iv, 2);
        } catch (NoSuchAlgorithmException | IOException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            Logger.exception();
            return null;
        }
    }

    /**
     * Reverses encryptWithKeyStore: it splits on '.', decodes the IV from the second part and
     * decrypts the first. It only reads the key and never creates one, so it returns null when no
     * key exists yet. A wrong part count, bad Base64 or a padding failure also returns null.
     */
    public static String decryptWithKeyStore(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                Logger.error();
                return null;
            }
            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
            instance.load((KeyStore.LoadStoreParameter) null);
            SecretKey secretKey = (SecretKey) instance.getKey("dac_key_alias", null);
            if (secretKey == null) {
                Logger.error();
                return null;
            }
            String[] split = str.split("\\.");
            if (split.length != 2) {
                Logger.error();
                return null;
            }
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64.decode(split[1], 2));
            Cipher instance2 = Cipher.getInstance("AES/CBC/PKCS7Padding");
            instance2.init(2, secretKey, ivParameterSpec);
            return new String(instance2.doFinal(Base64.decode(split[0], 2)));
        } catch (Exception unused) {
            Logger.exception();
            return null;
        }
    }

    // Maps an internal error code to the public code for the kind of activity that reports it
    public static int mapErrorCode(BaseAuthActivity checkIdActivity, int i) {
        // Each known code maps to a -8xxx value for the token activities and a -9xxx value for the
        // check-ID activities. For example, -4005 from OIDCCheckOpenIDActivity gives -9005, and
        // -6000 from OIDCGetAuthTokenActivity gives -8000. Other activity types get -1, -4001 and
        // -999 pass through unchanged, and any unlisted code becomes -999.
        if (i != -6004) {
            if (i != -6000) {
                if (i != -4003) {
                    if (i != -4001 && i != -999) {
                        if (i != -12) {
                            if (i != -7) {
                                if (i != -4006) {
                                    if (i != -4005) {
                                        i = -999;
                                    } else if ((checkIdActivity instanceof OIDCGetAuthTokenActivity) || (checkIdActivity instanceof OIDCGetOneTimeTokenActivity)) {
                                        i = -8005;
                                    } else if ((checkIdActivity instanceof OIDCCheckDAccountIDActivity) || (checkIdActivity instanceof OIDCCheckOpenIDActivity)) {
                                        i = -9005;
                                    } else {
                                        Logger.error();
                                        i = -1;
                                    }
                                } else if ((checkIdActivity instanceof OIDCGetAuthTokenActivity) || (checkIdActivity instanceof OIDCGetOneTimeTokenActivity)) {
                                    i = -8006;
                                } else if ((checkIdActivity instanceof OIDCCheckDAccountIDActivity) || (checkIdActivity instanceof OIDCCheckOpenIDActivity)) {
                                    i = -9006;
                                } else {
                                    Logger.error();
                                    i = -1;
                                }
                            } else if ((checkIdActivity instanceof OIDCGetAuthTokenActivity) || (checkIdActivity instanceof OIDCGetOneTimeTokenActivity)) {
                                i = -8002;
                            } else if ((checkIdActivity instanceof OIDCCheckDAccountIDActivity) || (checkIdActivity instanceof OIDCCheckOpenIDActivity)) {
                                i = -9002;
                            } else {
                                Logger.error();
                                i = -1;
                            }
                        } else if ((checkIdActivity instanceof OIDCGetAuthTokenActivity) || (checkIdActivity instanceof OIDCGetOneTimeTokenActivity)) {
                            i = -8008;
                        } else if ((checkIdActivity instanceof OIDCCheckDAccountIDActivity) || (checkIdActivity instanceof OIDCCheckOpenIDActivity)) {
                            i = -9008;
                        } else {
                            Logger.error();
                            i = -1;
                        }
                    }
                } else if ((checkIdActivity instanceof OIDCGetAuthTokenActivity) || (checkIdActivity instanceof OIDCGetOneTimeTokenActivity)) {
                    i = -8003;
                } else if ((checkIdActivity instanceof OIDCCheckDAccountIDActivity) || (checkIdActivity instanceof OIDCCheckOpenIDActivity)) {
                    i = -9003;
                } else {
                    Logger.error();
                    i = -1;
                }
            } else if ((checkIdActivity instanceof OIDCGetAuthTokenActivity) || (checkIdActivity instanceof OIDCGetOneTimeTokenActivity)) {
                i = -8000;
            } else if ((checkIdActivity instanceof OIDCCheckDAccountIDActivity) || (checkIdActivity instanceof OIDCCheckOpenIDActivity)) {
                i = -9000;
            } else {
                Logger.error();
                i = -1;
            }
        } else if ((checkIdActivity instanceof OIDCGetAuthTokenActivity) || (checkIdActivity instanceof OIDCGetOneTimeTokenActivity)) {
            i = -8004;
        } else if ((checkIdActivity instanceof OIDCCheckDAccountIDActivity) || (checkIdActivity instanceof OIDCCheckOpenIDActivity)) {
            i = -9004;
        } else {
            Logger.error();
            i = -1;
        }
        // This log call runs for every input, whether or not the code was mapped.
        Logger.error();
        return i;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the unchecked cast passes and the
        // original exception object reaches the caller unchanged. The RuntimeException return type
        // only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
