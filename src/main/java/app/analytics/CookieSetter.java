/*
 * Applies per-domain cookie values from a fetch to the WebView cookie store, then saves the
 * applied domain/cookie pairs as a JSON array in a preference store. RpCookieFetchTask calls
 * setCookies with its result code and decrypted values. Only a request whose token still matches
 * AuthHelper.currentToken goes on from there. The listener is then told the outcome, always with
 * an empty map.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.CookieManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.MapResultListener;

import timber.log.Timber;

public final class CookieSetter {

    public final int token;
    public final List domains;
    public final CookieManager cookieManager;
    public final AnalyticsEvent logger;
    public final MapResultListener callback;

    public CookieSetter(AuthHelper authHelper, int token, List domains, CookieManager cookieManager, AnalyticsEvent logger, MapResultListener callback)
    {
        this.token = token;
        this.domains = domains;
        this.cookieManager = cookieManager;
        this.logger = logger;
        this.callback = callback;
    }

    /**
     * A resultCode of 0 means the fetch succeeded and cookieValues maps each domain to a cookie;
     * any other code goes straight to the listener.
     */
    public final void setCookies(int resultCode, HashMap cookieValues)
    {
        // A newer request replaces AuthHelper.currentToken, so results from a stale request are
        // dropped and the callback is never invoked for them.
        int currentToken = AuthHelper.currentToken;
        if(token == currentToken)
        {
            MapResultListener listener = callback;
            // On success the loop breaks out of this block to the shared call below, so the
            // listener gets 0; only the JSON failure path returns early, after reporting -999.
            finished: {
                if(resultCode == 0)
                {
                    JSONArray savedCookies;
                    try
                    {
                        savedCookies = new JSONArray();
                        boolean anyCookieSet = false;
                        Iterator iterator = domains.iterator();

                        do
                        {
                            if(iterator.hasNext())
                            {
                                String domain = (String)iterator.next();
                                // A domain absent from cookieValues gives a null cookie here.
                                String cookie = (String)cookieValues.get(domain);
                                // Keeps the fixed scheme and path but replaces the host with the
                                // domain, so each cookie is set for its own domain's URL.
                                android.net.Uri.Builder builder = Uri.parse("https://cfg.service.example/aif/pub/rpapl/v1.0/rpcookieset").buildUpon().authority(domain);
                                String url = builder.build().toString();
                                cookieManager.setCookie(url, cookie);
                                JSONObject entry = (new JSONObject()).put("domain", domain).put("cookie", cookie);
                                savedCookies.put(entry);
                                anyCookieSet = true;
                            } else
                            {
                                // With an empty domains list nothing is flushed or saved, yet the
                                // listener still receives 0.
                                if(anyCookieSet)
                                {
                                    cookieManager.flush();
                                    Context appContext = AuthHelper.context;
                                    AtomicReference instanceRef = KeyAliasStore.instanceRef;
                                    // The store is held only through a weak reference; if it was
                                    // collected, it is rebuilt from the application context and
                                    // republished.
                                    KeyAliasStore store = (KeyAliasStore)((WeakReference)instanceRef.get()).get();
                                    if(store == null)
                                    {
                                        store = new KeyAliasStore(appContext.getApplicationContext());
                                        instanceRef.set(new WeakReference<>(store));
                                    }
                                    Timber.d("");
                                    // The write happens under the store's own lock, which is
                                    // released in finally even if the edit throws.
                                    ReentrantLock lock = store.lock;
                                    lock.lock();
                                    try
                                    {
                                        SharedPreferences.Editor editor = store.prefs.edit();
                                        // Overwrites any earlier list, so only the domains from
                                        // this call remain saved.
                                        editor.putString("domain_cookie", savedCookies.toString());
                                        editor.apply();
                                    }
                                    finally
                                    {
                                        lock.unlock();
                                    }
                                    Timber.d("");
                                }
                                break finished;
                            }
                        } while(true);
                    }
                    catch(JSONException e)
                    {
                        // A JSON failure midway leaves the cookies already set in place, unflushed
                        // and unsaved; the error is noted on the logger and the listener gets
                        // -999.
                        AnalyticsEvent reporter = logger;
                        reporter.setException(e);
                        reporter.setMethodName("completeCallback");
                        listener.onResult(-999, new HashMap());
                    }
                    return;
                }
            }
            listener.onResult(resultCode, new HashMap());
        }
    }
}
