/*
 * Delivery events with fixed integer codes, exposed through getValue for EnumValue encoding; zero
 * marks an unknown event.
 */
package app.push.model;

import encoding.EnumValue;

public enum DeliveryEvent implements EnumValue {

    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2),

    ;
    public final int value;

    DeliveryEvent(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
