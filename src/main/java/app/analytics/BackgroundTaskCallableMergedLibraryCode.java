/*
 * Runs one of several background jobs picked by the kind field and returns that job's result from
 * call(), reading the payload field as a different type in each case. The jobs do not depend on
 * each other. They return a snapshot's data, run a task handler, consume a previous-crash marker,
 * hand out the next alarm id from the work database, look up a registry entry, read stored
 * settings JSON under the store's lock, fetch settings over HTTP, or load JSON from a byte stream.
 * A missing or malformed settings file, or a failed settings request, yields null instead of
 * throwing.
 */
package app.analytics;

import app.work.WorkManagerHolder;

import android.util.Log;

import androidx.work.impl.WorkDatabase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.MarkerPair;
import app.common.ParserWrapper;
import app.common.Preference;
import app.config.ComponentRegistry;
import app.crash.CrashReporter;
import app.crash.CrashReporterCore;
import app.files.FileManager;
import app.net.HttpRequest;
import app.parsing.JsonLoader;
import app.remoteconfig.RemoteConfigSnapshot;
import app.settings.SettingsRequest;
import app.storage.FileStore;
import app.storage.SettingsJsonParser;
import app.tasks.TaskHandler;
import app.threading.Diagnostics;

/**
 * Library code the minifier had merged into BackgroundTaskCallable (the background jobs of Firebase
 * Crashlytics, Remote Config and components, WorkManager and others), in its first-commit text. The
 * libraries themselves are on the class path; kept here, not compiled.
 */
final class BackgroundTaskCallableMergedLibraryCode {
    /**
     * Each call runs exactly one case and casts payload to the type that case expects, so a
     * payload of another type throws ClassCastException. Kinds 0, 1 and any value above 8 take the
     * default case.
     */
    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 2:
                return ((RemoteConfigSnapshot) this.payload).data;
            case 3:
                ((TaskHandler) this.payload).handle(null);
                return null;
            case 4:
                CrashReporterCore crashReporter = ((CrashReporter) this.payload).core;
                // The marker check touches files, so it must run off the main thread.
                Diagnostics.checkBackgroundThread();
                MarkerPair marker = crashReporter.marker;
                String fileName = (String) marker.first;
                FileManager fileManager = (FileManager) marker.second;
                // z becomes the result. It is true when a marker file was found and deleted, or
                // when no file exists but a stored previous marker passes the checker; otherwise
                // it is false.
                boolean z = false;
                // A marker file left in the directory means the last session crashed; it is
                // deleted so the next launch does not report the same crash again.
                if (new File((File) fileManager.directory, fileName).exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    String fileName2 = (String) marker.first;
                    new File((File) fileManager.directory, fileName2).delete();
                    z = true;
                } else {
                    // With no marker file, a previous marker counts only when the checker accepts
                    // it; null yields false.
                    String previousCrashMarker = crashReporter.readPreviousCrashMarker();
                    // Example: with no file, a marker that the checker rejects gives false. The
                    // same marker when accepted gives true.
                    if (previousCrashMarker != null && crashReporter.checker.isValid(previousCrashMarker)) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 5:
                WorkDatabase workDatabase = (WorkDatabase) ((WorkManagerHolder) this.payload).database;
                // A missing stored id counts as 0, so the first caller gets 0 and 1 is stored.
                Long n = workDatabase.l().n("next_alarm_manager_id");
                int longValue = n != null ? (int) n.longValue() : 0;
                // The stored id wraps around to 0 after Integer.MAX_VALUE.
                int i2 = longValue != Integer.MAX_VALUE ? longValue + 1 : 0;
                // The next id is written before the current one is returned, so later callers
                // never get the same id until it wraps.
                workDatabase.l().r(new Preference("next_alarm_manager_id", (long) i2));
                // The value read from the database is returned, not the incremented one that was
                // written back.
                return Integer.valueOf(longValue);
            case 6:
                return ((ComponentRegistry) this.payload).get("firebase");
            case 7:
                FileStore fileStore = (FileStore) this.payload;
                // Holding the store's lock keeps this read from overlapping other synchronized
                // access to the same file.
                synchronized (fileStore) {
                    FileInputStream fileInputStream = null;
                    Object result = null;
                    try {
                        // A FileNotFoundException here means there is no file, so the stream stays
                        // null and nothing needs closing.
                        fileInputStream = fileStore.context.openFileInput(fileStore.fileName);
                        // The whole file is read in one call sized by available(); a short read
                        // leaves trailing zero bytes, which fail JSON parsing and yield null.
                        int available = fileInputStream.available();
                        byte[] bArr = new byte[available];
                        fileInputStream.read(bArr, 0, available);
                        String json = new String(bArr, "UTF-8");
                        // If new JSONObject throws, result stays null, and the stream is still
                        // closed after the catch below.
                        result = SettingsJsonParser.parse(new JSONObject(json));
                    } catch (JSONException | FileNotFoundException e) {
                        // A missing or malformed file yields no stored value.
                    } catch (Throwable th) {
                        // Any other failure, including an IOException from read, closes the stream
                        // first and is then rethrown to the caller of call().
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        throw th;
                    }
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    return result;
                }
            case 8:
                AuthResponseParser parser = (AuthResponseParser) ((ParserWrapper) this.payload).parser;
                ServiceConfiguration config = (ServiceConfiguration) parser.config;
                SettingsRequest request = (SettingsRequest) parser.request;
                String configUrl = request.url;
                // The settings request does network I/O and must run on a thread that may block.
                Diagnostics.checkBlockingThread();
                Object jsonLogger = null;
                try {
                    // The same query parameters go into the request and are also written to the
                    // verbose log below.
                    HashMap d = SettingsRequest.buildQueryParams(config);
                    HttpRequest httpRequest = new HttpRequest(configUrl, d);
                    HashMap hashMap = (HashMap) httpRequest.headers;
                    hashMap.put("User-Agent", "Crashlytics Android SDK/19.2.0");
                    hashMap.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");
                    // Headers set from the configuration come after the fixed ones, so they can
                    // replace either of them.
                    SettingsRequest.applyHeaders(httpRequest, config);
                    String str = "Requesting settings from " + configUrl;
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", str, null);
                    }
                    String str2 = "Settings query params were: " + d;
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", str2, null);
                    }
                    // Only IOException is caught here. The caller gets the parsed response, or
                    // null after the logged failure.
                    return request.parseResponse(httpRequest.build());
                } catch (IOException iOException) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", iOException);
                    return jsonLogger;
                }
            default:
                // Any other kind treats the payload as a byte stream of JSON.
                return JsonLoader.load((ByteArrayInputStream) this.payload, null);
        }
    }
}
