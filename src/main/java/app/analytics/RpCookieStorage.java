/*
 * Keeps RP cookie entries in the "dac_inf" SharedPreferences file as a count plus keys suffixed by
 * index, and hands out RSA key aliases from a fixed list of 22. getInstance caches one instance
 * behind a weak reference, so it can be collected once unreferenced and is rebuilt on the next
 * call. findFreeKeyAlias loads the complete entries while holding the instance's lock, collects
 * the values they use along with the caller's token, and returns the first alias not among them.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public final class RpCookieStorage {

  /**
   * Scanned in array order, so the lowest free alias wins: if stored entries use multi_1 and
   * multi_2, the result is multi_3.
   */
  public static final String[] KEY_ALIASES = {
      "dac_jwt_rsa_key_alias_multi_1",
      "dac_jwt_rsa_key_alias_multi_2",
      "dac_jwt_rsa_key_alias_multi_3",
      "dac_jwt_rsa_key_alias_multi_4",
      "dac_jwt_rsa_key_alias_multi_5",
      "dac_jwt_rsa_key_alias_multi_6",
      "dac_jwt_rsa_key_alias_multi_7",
      "dac_jwt_rsa_key_alias_multi_8",
      "dac_jwt_rsa_key_alias_multi_9",
      "dac_jwt_rsa_key_alias_multi_10",
      "dac_jwt_rsa_key_alias_multi_11",
      "dac_jwt_rsa_key_alias_multi_12",
      "dac_jwt_rsa_key_alias_multi_13",
      "dac_jwt_rsa_key_alias_multi_14",
      "dac_jwt_rsa_key_alias_multi_15",
      "dac_jwt_rsa_key_alias_multi_16",
      "dac_jwt_rsa_key_alias_multi_17",
      "dac_jwt_rsa_key_alias_multi_18",
      "dac_jwt_rsa_key_alias_multi_19",
      "dac_jwt_rsa_key_alias_multi_20",
      "dac_jwt_rsa_key_alias_multi_21",
      "dac_jwt_rsa_key_alias_multi_22"
  };
  /**
   * Opened with mode 0, the private mode value, under the file name "dac_inf".
   */
  public final SharedPreferences prefs;
  /**
   * Held while the count and the values for each index are read, so that one load sees them
   * together within this instance.
   */
  public final ReentrantLock lock;
  /**
   * Starts with an empty weak reference so that the first getInstance call finds null and builds
   * an instance.
   */
  public static final AtomicReference instanceRef = new AtomicReference<>(
      new WeakReference(null));

  /**
   * Returns the cached instance while something still references it; otherwise it creates one and
   * replaces the stored weak reference.
   */
  public static RpCookieStorage getInstance(Context context) {
    AtomicReference r = instanceRef;
    WeakReference ref = (WeakReference) r.get();
    RpCookieStorage instance = (RpCookieStorage) ref.get();
    if (instance == null) {
      // Uses the application context, so the cached instance does not keep the caller's Activity
      // alive.
      instance = new RpCookieStorage(context.getApplicationContext());
      r.set(new WeakReference(instance));
    }
    return instance;
  }

  public RpCookieStorage(Context context) {
    Logger.debug();
    this.prefs = context.getSharedPreferences("dac_inf", 0);
    this.lock = new ReentrantLock();
  }

  /**
   * Returns the first key alias used neither by a stored RP cookie nor by {@code refreshToken},
   * or an empty string when all aliases are taken.
   */
  public final String findFreeKeyAlias(String refreshToken) {
    Logger.debug();
    SharedPreferences prefs = this.prefs;
    Map<String, RefreshTokenRequest> cookies = loadRefreshTokenRequests(prefs);

    ArrayList<String> usedAliases = new ArrayList<>();
    for (Map.Entry<String, RefreshTokenRequest> entry : cookies.entrySet()) {
      RefreshTokenRequest value = entry.getValue();
      Logger.debug();
      Logger.debug();
      // Each loaded entry contributes its refreshToken field to the values that block an alias.
      usedAliases.add(value.refreshToken);
    }
    // A null or empty argument is left out, so it cannot block an alias.
    if (!TextUtils.isEmpty(refreshToken)) {
      usedAliases.add(refreshToken);
    }

    // Stays empty when all 22 aliases are already in use.
    String result = "";
    for (String alias : KEY_ALIASES) {
      if (!usedAliases.contains(alias)) {
        result = alias;
        break;
      }
    }
    Logger.debug();
    return result;
  }

  // Reads the complete RP cookie entries stored under an index, keyed by their id.
  private Map<String, RefreshTokenRequest> loadRefreshTokenRequests(SharedPreferences prefs) {
    Logger.debug();
    Map<String, RefreshTokenRequest> cookies = new HashMap<>();
    ReentrantLock lock = this.lock;
    lock.lock();
    try {
      // A missing count reads as 0, so the loop reads nothing; otherwise indices 0 through count-1
      // are read.
      int count = prefs.getInt("rp_cookie_multi_number", 0);
      for (int i = 0; i < count; i++) {
        String id = prefs.getString("rp_cookie_multi_id_" + i, "");
        if (!TextUtils.isEmpty(id)) {
          String kri = prefs.getString("rp_cookie_multi_rp_otp_" + i, "");
          String authState = prefs.getString("rp_cookie_multi_rp_auth_state_" + i, "");
          String keyAlias = prefs.getString("rp_cookie_multi_alias_" + i, "");
          // An entry is kept only when its OTP, auth state and alias are all non-empty. If two
          // indices share an id, the later index overwrites the earlier one in the map.
          if (!TextUtils.isEmpty(kri) && !TextUtils.isEmpty(authState)
              && !TextUtils.isEmpty(keyAlias)) {
            cookies.put(id, new RefreshTokenRequest(authState, keyAlias));
          }
        }
      }
    } finally {
      // Unlocking in finally releases the lock even when a preferences read throws.
      lock.unlock();
    }
    Logger.debug();
    return cookies;
  }
}
