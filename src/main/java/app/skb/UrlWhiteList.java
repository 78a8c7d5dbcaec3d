/*
 * Decides how the app should open a URL by matching it against rule lists from a JSON white list.
 * The constructor loads the list from preferences, or from a bundled raw resource when the stored
 * JSON is empty, holds a homeTabDomainList key or fails to parse, and it records the host of the
 * configured base URL. On first use, getWhiteListType compiles each group of rule strings into
 * UrlRule entries with addRule. It then tests the URL against the groups in a fixed priority
 * through matchesAny. The same white list also supplies page URLs by screen id through getPageUrl.
 */
package app.skb;

import app.core.Logger;

import android.content.Context;
import android.net.Uri;

import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.api.response.WhiteList;
import com.ixvano.android.dcarshare.common.NetworkConstant;
import com.ixvano.android.dcarshare.common.WhiteListType;
import com.ixvano.android.dcarshare.model.data.AppConfig;

import app.quanorex.EraNameService;

import com.squareup.moshi.Moshi;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlWhiteList {

    public final Moshi jsonParser;

    /**
     * Parsed list; it is non-null after construction, since both parse paths end in checkNotNull.
     */
    public WhiteList whiteList;
    public final EraNameService owner;
    public final AppPreferences settings;

    /**
     * Host of AppConfig's base URL, or "" when it has none; getWhiteListType uses it to turn
     * checking back on.
     */
    public final String baseHost;

    /**
     * When false, getWhiteListType returns NavigationWithHeader for any http(s) URL with a host
     * and no .pdf path, until a URL on baseHost is seen.
     */
    public boolean whiteListEnabled;

    /**
     * Compiled UrlRule lists, one per white-list group; they stay empty until getWhiteListType
     * first fills them.
     */
    public final ArrayList navigationRules = new ArrayList();

    public final ArrayList navigationWithHeaderRules = new ArrayList();

    public final ArrayList modalRules = new ArrayList();

    public final ArrayList modalWithHeaderRules = new ArrayList();

    public final ArrayList sameScreenRules = new ArrayList();

    public UrlWhiteList(EraNameService owner, AppPreferences settings, AppConfig config, Context context) {
        this.owner = owner;
        this.settings = settings;
        this.whiteListEnabled = true;
        // WhiteList is read by its generated adapter.
        Moshi.Builder builder = new Moshi.Builder();
        this.jsonParser = builder.build();
        KProperty property = AppPreferences.propertyDelegates[8];
        // Reads the stored white-list JSON through the ninth property delegate of AppPreferences.
        String json = settings.whiteList.getValue(settings, property);
        // An empty stored list or one containing "homeTabDomainList" is replaced by the bundled list.
        if (json.length() == 0 || StringsKt.contains(json, "\"homeTabDomainList\"", false)) {
            Logger.log(new Object[0]);
            json = readDefaultWhiteList(context);
        }
        try {
            // Any exception here falls back to the bundled list. This includes the
            // NullPointerException from checkNotNull when the JSON is the literal null.
            Object parsed = this.jsonParser.adapter(WhiteList.class).fromJson(json);
            Intrinsics.checkNotNull(parsed);
            this.whiteList = (WhiteList) parsed;
        } catch (Exception e) {
            Logger.log(new Object[0]);
            String defaultJson = readDefaultWhiteList(context);
            Object parsedDefault;
            try {
                parsedDefault = this.jsonParser.adapter(WhiteList.class).fromJson(defaultJson);
            } catch (IOException ioException) {
                // sneakyThrow lets the checked IOException leave the constructor without a throws
                // clause; the throw keyword is there only to satisfy the compiler.
                throw sneakyThrow(ioException);
            }
            Intrinsics.checkNotNull(parsedDefault);
            this.whiteList = (WhiteList) parsedDefault;
        }
        Uri uri = Uri.parse(config.getBaseUrl());
        String host = uri != null ? uri.getHost() : null;
        this.baseHost = host == null ? "" : host;
    }

    public void addRule(String rule, List list) {
        if (list == null) {
            return;
        }
        // The rule string is tested as if it were a URL, so a rule already covered by an earlier
        // one is not added again.
        if (Intrinsics.areEqual(rule, "*") || matchesAny(rule, list)) {
            return;
        }
        // The groups are an optional scheme ('*' or letters and '-') followed by ':' and an
        // optional '//', an optional host ('*' alone, or an optional '*.' prefix plus characters
        // other than '*', '/' and ':'), an optional numeric port, and an optional path starting
        // with '/'. matches() requires the whole string to fit.
        Matcher matcher = Pattern.compile("^((?<scheme>\\*|[A-Za-z-]+):(//)?)?(?<host>\\*|((\\*\\.)?[^*/:]+))?(:(?<port>\\d+))?(?<path>/.*)?").matcher(rule);
        if (!matcher.matches()) {
            return;
        }
        String scheme = matcher.group("scheme");
        String host = matcher.group("host");
        String port = matcher.group("port");
        String path = matcher.group("path");
        if (Intrinsics.areEqual(NetworkConstant.UrlSchemeFile.INSTANCE.getRawValue(), scheme) || Intrinsics.areEqual(NetworkConstant.UrlSchemeContent.INSTANCE.getRawValue(), scheme)) {
            return;
        }
        // A rule without a scheme applies to both http and https.
        if (scheme == null) {
            list.add(new UrlRule(NetworkConstant.UrlSchemeHttp.INSTANCE.getRawValue(), host, port, path));
            list.add(new UrlRule(NetworkConstant.UrlSchemeHttps.INSTANCE.getRawValue(), host, port, path));
        } else {
            list.add(new UrlRule(scheme, host, port, path));
        }
    }

    /**
     * Returns true at the first rule whose non-null patterns all match; a null or empty list gives
     * false. A missing scheme, host, path or fragment is compared as "".
     */
    public static boolean matchesAny(String url, List list) {
        UrlRule matchedRule;
        if (list == null || list.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                matchedRule = null;
                break;
            }
            UrlRule rule = (UrlRule) it.next();
            Intrinsics.checkNotNull(uri);
            rule.getClass();
            String fragment = uri.getFragment();
            String path = "";
            // For a URL ending in "#!/news?x=1" the fragment compared below is "!/news"; a URL
            // without '#' is compared with "".
            if (fragment == null) {
                fragment = "";
            } else if (StringsKt.contains(fragment, "?", false)) {
                // Only the part of the fragment before '?' is matched.
                fragment = fragment.substring(0, StringsKt.indexOf(fragment, "?", 0, false));
                Intrinsics.checkNotNullExpressionValue(fragment, "substring(...)");
            }
            Pattern schemePattern = rule.schemePattern;
            if (schemePattern != null) {
                String scheme = uri.getScheme();
                if (scheme == null) {
                    scheme = "";
                }
                if (!schemePattern.matcher(scheme).matches()) {
                    continue;
                }
            }
            Pattern hostPattern = rule.hostPattern;
            if (hostPattern != null) {
                String host = uri.getHost();
                if (host == null) {
                    host = "";
                }
                if (!hostPattern.matcher(host).matches()) {
                    continue;
                }
            }
            Integer port = rule.port;
            // Uri.getPort returns -1 when the URL gives no port, so a rule with a port matches
            // only URLs that state that exact port.
            if (port != null && port.intValue() != uri.getPort()) {
                continue;
            }
            Pattern pathPattern = rule.pathPattern;
            if (pathPattern != null) {
                String uriPath = uri.getPath();
                if (uriPath != null) {
                    path = uriPath;
                }
                if (!pathPattern.matcher(path).matches()) {
                    continue;
                }
            }
            Pattern fragmentPattern = rule.fragmentPattern;
            // A null fragment pattern accepts any fragment, so this is the last test before the
            // rule counts as matched.
            if (fragmentPattern == null || fragmentPattern.matcher(fragment).matches()) {
                matchedRule = rule;
                break;
            }
        }
        return matchedRule != null;
    }

    /**
     * Finds the first page entry whose screenId equals the argument; an unknown id or a null url
     * gives "". When businessPersonCode is non-null, every {b2cQuanoRexBusinessPersonCode}
     * placeholder in the URL is replaced with it.
     */
    public final String getPageUrl(String screenId, String businessPersonCode) {
        Intrinsics.checkNotNullParameter(screenId, "screenId");
        Iterator it = this.whiteList.getPageList().iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (Intrinsics.areEqual(((WhiteList.PageInfo) found).getScreenId(), screenId)) {
                break;
            }
        }
        WhiteList.PageInfo pageInfo = (WhiteList.PageInfo) found;
        String url = pageInfo != null ? pageInfo.getUrl() : null;
        if (url == null) {
            url = "";
        }
        if (businessPersonCode != null) {
            url = StringsKt.replace(url, "{b2cQuanoRexBusinessPersonCode}", businessPersonCode, false);
        }
        return url;
    }

    /**
     * Reads the whole bundled white_list raw resource as UTF-8 text through an 8192-char buffer.
     * The reader is closed on success and on failure, and on failure the original throwable is
     * rethrown after closing.
     */
    public static String readDefaultWhiteList(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.white_list);
        Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");
        Charset charset = Charsets.UTF_8;
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String text;
        try {
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(bufferedReader, th);
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        return text;
    }

    public final WhiteListType getWhiteListType(String url) {
        WhiteListType type;
        Intrinsics.checkNotNullParameter(url, "url");
        ArrayList navigation = this.navigationRules;
        int size = navigation.size();
        ArrayList sameScreen = this.sameScreenRules;
        ArrayList modalWithHeader = this.modalWithHeaderRules;
        ArrayList navigationWithHeader = this.navigationWithHeaderRules;
        ArrayList modal = this.modalRules;
        // The rule lists are built lazily on first use.
        if (size == 0 && modal.size() == 0) {
            Iterator<String> it = this.whiteList.getNavigation().iterator();
            while (it.hasNext()) {
                addRule(it.next(), navigation);
            }
            Iterator<String> it2 = this.whiteList.getNavigationWithHeader().iterator();
            while (it2.hasNext()) {
                addRule(it2.next(), navigationWithHeader);
            }
            Iterator<String> it3 = this.whiteList.getModal().iterator();
            while (it3.hasNext()) {
                addRule(it3.next(), modal);
            }
            Iterator<String> it4 = this.whiteList.getModalWithHeader().iterator();
            while (it4.hasNext()) {
                addRule(it4.next(), modalWithHeader);
            }
            Iterator<String> it5 = this.whiteList.getSameScreen().iterator();
            while (it5.hasNext()) {
                addRule(it5.next(), sameScreen);
            }
        }
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        String scheme = uri.getScheme();
        boolean isHttp = Intrinsics.areEqual(scheme, NetworkConstant.UrlSchemeHttp.INSTANCE.getRawValue());
        WhiteListType browser = WhiteListType.Browser.INSTANCE;
        // Only http and https URLs are matched against rules. Any other scheme, a URL without a
        // host, or a path ending in .pdf in any letter case goes to Browser.
        if (!isHttp && !Intrinsics.areEqual(scheme, NetworkConstant.UrlSchemeHttps.INSTANCE.getRawValue())) {
            return browser;
        }
        if (uri.getHost() == null) {
            return browser;
        }
        String path = uri.getPath();
        if (path != null && StringsKt.endsWith(path, ".pdf", true)) {
            Logger.log(new Object[0]);
            return browser;
        }
        // Reaching the configured base host turns checking back on, so this URL and later ones go
        // through the rule lists again.
        if (!this.whiteListEnabled && Intrinsics.areEqual(Uri.parse(url).getHost(), this.baseHost)) {
            Logger.log(new Object[0]);
            this.whiteListEnabled = true;
        }
        if (!this.whiteListEnabled) {
            WhiteListType whiteListType = WhiteListType.NavigationWithHeader.INSTANCE;
            whiteListType.getRawValue();
            Logger.log(new Object[0]);
            return whiteListType;
        }
        // Groups are tried in priority order and the first hit wins, so a URL listed in both
        // navigation and modal gets Navigation; no hit gives Browser.
        if (matchesAny(url, navigation)) {
            type = WhiteListType.Navigation.INSTANCE;
        } else if (matchesAny(url, navigationWithHeader)) {
            type = WhiteListType.NavigationWithHeader.INSTANCE;
        } else if (matchesAny(url, modal)) {
            type = WhiteListType.Modal.INSTANCE;
        } else if (matchesAny(url, modalWithHeader)) {
            type = WhiteListType.ModalWithHeader.INSTANCE;
        } else if (matchesAny(url, sameScreen)) {
            type = WhiteListType.SameScreen.INSTANCE;
        } else {
            type = browser;
        }
        type.getRawValue();
        Logger.log(new Object[0]);
        return type;
    }

    // Rethrows any throwable without declaring it, as the Kotlin original did.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the original throwable is thrown unchanged while
        // the caller's compiler sees only the unchecked T.
        throw (T) thrown;
    }
}
