/*
 * Message kinds mapped to stable integer codes through EnumValue, with zero reserved for an
 * unknown kind.
 */
package app.push.model;

import encoding.EnumValue;

public enum MessageKind implements EnumValue {

    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3),
    ;
    public final int value;

    MessageKind(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

}
