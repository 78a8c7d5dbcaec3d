/*
 * Keeps a session record and a refresh-token record in a private SharedPreferences file, stored
 * through ActivityUtils.encryptWithKeyStore, each with an in-memory cache. Reads check the cache
 * first; otherwise they decode and parse under the lock and publish the result with compareAndSet,
 * so the first stored value wins. Writes store under the same lock and then replace the cache.
 * getInstance hands out one store for as long as its weak reference lives.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.Logger;

public final class RpCookieStore {
    /**
     * Held weakly, so an unused store can be collected; getInstance then builds a fresh one from
     * the application context.
     */
    public static final AtomicReference instanceRef = new AtomicReference<>(new WeakReference(null));
    public final SharedPreferences prefs;
    public final ReentrantLock lock;
    public final AtomicReference infCache;
    public final AtomicReference rpAuthCache;

      public static RpCookieStore getInstance(Context context)
      {
          WeakReference ref = (WeakReference)instanceRef.get();
          RpCookieStore store = (RpCookieStore)ref.get();
          if(store == null)
          {
              Context appContext = context.getApplicationContext();
              RpCookieStore created = new RpCookieStore(appContext);
              ref = new WeakReference(created);
              instanceRef.set(ref);
              store = created;
          }
          return store;
      }

    public RpCookieStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("dac_inf", 0);
        lock = new ReentrantLock();
        infCache = new AtomicReference();
        rpAuthCache = new AtomicReference();
    }

    /**
     * Once the cache is filled, it is returned without touching the lock or the preferences.
     */
    public final AuthSession getInfo()
    {
        AuthSession loginStatus;

        AtomicReference atomic;
        atomic = infCache;

        if(atomic.get() != null)
          return (AuthSession)atomic.get();

        ReentrantLock lock1;
        lock1 = lock;
        lock1.lock();

        try {
            String info = prefs.getString("inf", null);
            // Missing, empty, undecodable or malformed data all fall back to a default
            // AuthSession, so callers never get null.
            if(TextUtils.isEmpty(info)) {
                loginStatus = new AuthSession();
            } else {
                try {
                    JSONObject json = new JSONObject(ActivityUtils.decryptWithKeyStore(info));
                    loginStatus = AuthSession.fromJson(json);
                } catch (JSONException e) {
                    Logger.warn();
                    loginStatus = new AuthSession();
                } catch (NullPointerException e) {
                    Logger.warn();
                    loginStatus = new AuthSession();
                }
            }
        } finally {
            lock1.unlock();
        }
        // Keeps the loaded value only if the cache is still empty; if saveInfo or another reader
        // filled it meanwhile, that value is returned and this one is discarded.
        while(!atomic.compareAndSet(null, loginStatus))
        {
            if(atomic.get() != null)
              return (AuthSession)atomic.get();
        }
        return loginStatus;
    }

    /**
     * Same cache-then-load pattern as getInfo under key "inf_rp_auth", but parse failures fall
     * back to an empty RefreshTokenResponse without logging.
     */
    public final RefreshTokenResponse getRpAuth() {
        RefreshTokenResponse refresh = null;

        AtomicReference atomicb = rpAuthCache;

        if(atomicb.get() != null)
            return (RefreshTokenResponse)atomicb.get();

        ReentrantLock lock1 = lock;
        lock1.lock();

        try {
            String rpAuth = prefs.getString("inf_rp_auth", null);
            if(TextUtils.isEmpty(rpAuth)) {
                refresh = new RefreshTokenResponse();
            } else {
                try {
                    String json = ActivityUtils.decryptWithKeyStore(rpAuth);
                    refresh = RefreshTokenResponse.fromJson(json);
                } catch (JSONException e) {
                    refresh = new RefreshTokenResponse();
                } catch (NullPointerException e) {
                    refresh = new RefreshTokenResponse();
                }
            }
        } finally {
            lock1.unlock();
        }
        while(!atomicb.compareAndSet(null, refresh))
        {
            if(atomicb.get() != null)
            {
                return (RefreshTokenResponse)atomicb.get();
            }

        }
        return refresh;
    }

    /**
     * Writes under the lock, then replaces the cache, so later getInfo calls return this object;
     * apply updates the preferences in memory at once and writes to disk asynchronously.
     */
    public final void saveInfo(AuthSession info) {
        ReentrantLock lock1 = lock;
        lock1.lock();

        try {
            SharedPreferences.Editor editor = prefs.edit();
            String json = info.toJson();
            String encoded = ActivityUtils.encryptWithKeyStore(json);
            editor.putString("inf", encoded);
            editor.apply();
        } finally {
            lock1.unlock();
        }

        infCache.set(info);
    }

    /**
     * Takes the token from refreshToken.first and sets it on the object getRpAuth returned, which
     * may be the cached instance, so other holders see the change before it is saved.
     */
    public final RefreshTokenResponse saveRefreshToken(StringPair refreshToken)
    {
        RefreshTokenResponse response = getRpAuth();
        response.refreshToken = refreshToken.first;

        ReentrantLock lock1 = lock;
        lock1.lock();

        try {
            SharedPreferences.Editor editor = prefs.edit();
            JSONObject json = new JSONObject();
            String refresh = response.refreshToken;
            ActivityUtils.putString(json, "rpCookieRefreshToken", refresh);
            json.toString();
            // Only rpCookieRefreshToken is persisted, so other fields of the response are not
            // written to "inf_rp_auth".
            JSONObject json2 = new JSONObject();
            refresh = response.refreshToken;
            ActivityUtils.putString(json2, "rpCookieRefreshToken", refresh);
            String encoded = ActivityUtils.encryptWithKeyStore(json2.toString());
            editor.putString("inf_rp_auth", encoded);
            editor.apply();
        } finally {
            lock1.unlock();
        }
        // Caches the same object that is returned to the caller.
        rpAuthCache.set(response);
        return response;
    }
}
