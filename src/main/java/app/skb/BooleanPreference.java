/*
 * A Kotlin property delegate with no state of its own: every read and write goes straight to
 * owner's SharedPreferences, so stored values outlive this object.
 */
package app.skb;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A boolean setting of AppPreferences, stored in its SharedPreferences under the given key; a key
 * with nothing stored reads as defaultValue.
 */
public final class BooleanPreference implements ReadWriteProperty<Object, Boolean> {
    private final AppPreferences owner;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference(AppPreferences owner, String key, boolean defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Boolean getValue(Object thisRef, KProperty<?> property) {
        return owner.preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        // apply saves in the background but updates the in-memory map at once, so a getValue right
        // after already sees the new value.
        owner.preferences.edit().putBoolean(key, value).apply();
    }
}
