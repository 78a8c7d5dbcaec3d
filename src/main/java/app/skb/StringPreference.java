/*
 * Backs a Kotlin delegated String property with one SharedPreferences key: each read goes straight
 * to owner.preferences and each write opens an editor and applies it, so nothing is cached here
 * and thisRef and property are ignored.
 */
package app.skb;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A String setting of AppPreferences, stored in its SharedPreferences under the given key; a key
 * with nothing stored reads as defaultValue.
 */
public final class StringPreference implements ReadWriteProperty<Object, String> {
    private final AppPreferences owner;
    private final String key;
    private final String defaultValue;

    public StringPreference(AppPreferences owner, String key, String defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getValue(Object thisRef, KProperty<?> property) {
        return owner.preferences.getString(key, defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, String value) {
        owner.preferences.edit().putString(key, value).apply();
    }
}
