/*
 * Holds process-wide sampling and fetch state in static fields. isSampled decides, under flagLock,
 * whether a named event is kept: first by a global user rate, then by an optional per-name rate.
 * startFetch runs a ConfigFetchTask at most once per process, guarded by initLock. extractSettings
 * selects the user's section of a fetched JSON configuration and passes it to normalize. normalize
 * drops non-numeric values and clamps rates. load and save copy the fetch state to and from prefs;
 * both do nothing until prefs is set.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RemoteConfig {

    public static boolean started = false;
    public static SharedPreferences prefs = null;

    public static String fetchValue;
    public static long nextTime;
    public static boolean enabled = false;
    public static boolean enabledByDefault = true;
    public static String appTablePackageName;

    public static final ReentrantLock flagLock = new ReentrantLock();
    public static final ReentrantLock initLock = new ReentrantLock();
    public static Uri pendingUri = null;

    public static SamplingConfig config = null;
    public static Double randomSample = null;
    public static String cachedValue = null;
    public static final HashMap sampleCache = new HashMap<>();

    // A user is sampled first by the global rate, then by the per-name rate; random draws are kept for the process lifetime.
    public static boolean isSampled(String name) {
        flagLock.lock();
        try {
            // Until a config is set, every name counts as sampled.
            if (config == null)
                return true;

            boolean isSampled = true;

            double p = config.userSampling;
            // The float literal widens to roughly 1e-6, so rates that close to 1 or 0 are decided
            // without a random draw.
            double epsilon = 1.0E-6f;
            boolean isOne = Math.abs(p - 1.0) < epsilon;

            if (isOne) {
                isSampled = true;
            } else {
                boolean epsilon0 = Math.abs(p - 0.0) < epsilon;
                if (epsilon0) {
                    isSampled = false;
                } else {
                    // A single draw is made per process and shared by every name, so the global
                    // decision stays the same between calls.
                    if (randomSample == null) {
                        SecureRandom random = new SecureRandom();
                        randomSample = random.nextDouble();
                    }
                    // A draw equal to the rate counts as sampled; with p = 0.3, a draw of 0.25 is
                    // sampled and a draw of 0.5 is not.
                    isSampled = !(randomSample > p);
                }
            }

            if (isSampled) {
                // Names with no rate of their own keep the global result; a name is only checked
                // here if the user passed the global rate.
                if (config.rates.containsKey(name)) {
                    double s = (Double) config.rates.get(name);
                    epsilon = 1.0E-6f;
                    boolean isOneS = Math.abs(s - 1.0) < epsilon;

                    if (isOneS) {
                        isSampled = true;
                    } else {
                        boolean epsilon0S = Math.abs(s - 0.0) < epsilon;
                        if (epsilon0S) {
                            isSampled = false;
                        } else {
                            double r;
                            // Each name keeps its own cached draw, so its decision stays fixed for
                            // the rest of the process.
                            if (sampleCache.containsKey(name)) {
                                r = (Double) sampleCache.get(name);
                            } else {
                                SecureRandom random = new SecureRandom();
                                r = random.nextDouble();
                                sampleCache.put(name, r);
                            }
                            isSampled = !(r > s);
                        }
                    }
                }
            }

            return isSampled;
        } finally {
            flagLock.unlock();
        }
    }

    public static void startFetch(Context context) {
        initLock.lock();
        try {
            // The flag is set before the task runs and is never reset here, so later calls do
            // nothing even if the fetch fails.
            if (!started) {
                started = true;
                ConfigFetchTask task = new ConfigFetchTask(context);
                task.execute(new Void[0]);
            }
        } finally {
            RemoteConfig.initLock.unlock();
        }
    }

    // Picks the user's section (or "Default") and the global "Interval" out of the fetched configuration.
    public static JSONObject extractSettings(JSONObject config, String userId) {
        JSONObject settings = new JSONObject();
        try {
            if (config.has("Interval")) {
                Object interval = config.opt("Interval");
                settings.put("Interval", interval);
            }

            JSONObject user = null;
            // A section keyed by the user id takes precedence over "Default"; if neither exists,
            // only "Interval" is copied.
            if (config.has(userId)) {
                user = config.optJSONObject(userId);
            } else if (config.has("Default")) {
                user = config.optJSONObject("Default");
            }

            if (user != null) {
                String[] keys = ActivityUtils.SETTING_KEYS;
                int i = 0;
                // Only the first three entries of SETTING_KEYS are read.
                int len = 3;
                while (i < len) {
                    String key = keys[i];
                    if (user.has(key)) {
                        // optJSONObject yields null for a value that is not an object, and putting
                        // null removes the key, so such entries are left out.
                        JSONObject value = user.optJSONObject(key);
                        settings.put(key, value);
                    }
                    i++;
                }

                if (user.has("User")) {
                    Object value = user.opt("User");
                    settings.put("User", value);
                }
            }

            settings.toString();
            RemoteConfig.normalize(settings);
        } catch (Exception e) {
        }

        return settings;
    }

    // Drops non-numeric entries and clamps rates to [0, 1]; "Interval" is only kept non-negative.
    public static void normalize(JSONObject config) throws JSONException {
        // Removals wait until the loop has finished so the keys iterator stays valid; overwriting
        // an existing key in place is safe.
        ArrayList keysToRemove = new ArrayList();
        Iterator keys = config.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = config.opt(key);
            if (value instanceof JSONObject) {
                JSONObject subConfig = (JSONObject) value;
                // The same rules are applied at every level of nesting.
                RemoteConfig.normalize(subConfig);
                continue;
            }

            // Any other type, such as a string, boolean or Long, is removed.
            if (!(value instanceof Integer) && !(value instanceof Double)) {
                keysToRemove.add(key);
                continue;
            }

            // Examples: 0.4 stays 0.4, -2 becomes 0.0, and 5 becomes 1.0, except under "Interval",
            // where it stays 5.0. Integers are stored back as doubles.
            double v = 1.0;

            try {
                double raw;
                if (value instanceof Double) {
                    raw = ((Double) value).doubleValue();
                } else {
                    raw = ((Integer) value).doubleValue();
                }

                if (raw < 0.0) {
                    v = 0.0;
                } else if (!(raw > 1.0) || "Interval".equals(key)) {
                    v = raw;
                }
            } catch (Exception e) {
            }

            config.put(key, v);
        }

        Iterator keyToRemove = keysToRemove.iterator();
        while (keyToRemove.hasNext()) {
            String key = (String) keyToRemove.next();
            config.remove(key);
        }
    }

    public static void load() {
        if (prefs != null) {
            // appTablePackageName is only read here and is never written by save.
            fetchValue = prefs.getString("fetch_value", null);
            nextTime = Long.valueOf(prefs.getLong("next_time", 0L));
            enabled = Boolean.valueOf(prefs.getBoolean("is_enabled", false));
            appTablePackageName = prefs.getString("app_table_package_name", null);

            Date date = new Date(nextTime);
            Logger logger = ActivityUtils.logger;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            format.format(date);
        }
    }

    public static void save() {
        if (prefs != null) {
            Date date = new Date(nextTime);
            Logger logger = ActivityUtils.logger;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            format.format(date);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("fetch_value", fetchValue);
            editor.putLong("next_time", nextTime);
            editor.putBoolean("is_enabled", enabled);
            // commit writes synchronously on the calling thread, and its result is ignored.
            editor.commit();
        }
    }

    public static long expiryMillis(double days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // For example, 1.5 days is 129600 seconds; fractions of a second are truncated, and more
        // than about 24855 days exceeds the int range.
        int seconds = (int) (days * 24.0 * 60.0 * 60.0);
        c.add(Calendar.SECOND, seconds);
        Date date = c.getTime();

        Logger logger = ActivityUtils.logger;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        format.format(date);

        return c.getTimeInMillis();
    }
}
