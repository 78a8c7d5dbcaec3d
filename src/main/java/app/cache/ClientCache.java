/*
 * Hands out one CacheEntry per name, built from the shared CacheSource on first request and reused
 * afterwards.
 */
package app.cache;

import storage.CacheSource;

import cachedata.CacheEntry;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class ClientCache {
    public final CacheSource source;
    public final HashMap<String, CacheEntry> entries = new HashMap<>();

    public ClientCache(@NonNull Context context, @NonNull CacheSource source) { this.source = source; }

    /**
     * Synchronized so two threads asking for one new name cannot each build an entry.
     */
    public synchronized CacheEntry getOrCreate(@NonNull String name) {
        if (!entries.containsKey(name)) {
            entries.put(name, new CacheEntry(source, name));
        }
        return entries.get(name);
    }
}
