/*
 * Client operating systems as EnumValue constants with fixed integer codes, zero meaning unknown.
 */
package app.push.model;

import encoding.EnumValue;

public enum OsType implements EnumValue {

    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3),

    ;

    public final int value;

    OsType(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
