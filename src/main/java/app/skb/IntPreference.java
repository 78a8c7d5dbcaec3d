/*
 * Same delegate shape as BooleanPreference, for an int: no cached value, each access goes to
 * owner's SharedPreferences under key.
 */
package app.skb;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * An int setting of AppPreferences, stored in its SharedPreferences under the given key; a key
 * with nothing stored reads as defaultValue.
 */
public final class IntPreference implements ReadWriteProperty<Object, Integer> {
    private final AppPreferences owner;
    private final String key;
    private final int defaultValue;

    public IntPreference(AppPreferences owner, String key, int defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Integer getValue(Object thisRef, KProperty<?> property) {
        // If the key holds a value of another type, getInt throws ClassCastException rather than
        // returning defaultValue.
        return owner.preferences.getInt(key, defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Integer value) {
        // apply writes to disk in the background; the new value is readable at once.
        owner.preferences.edit().putInt(key, value).apply();
    }
}
