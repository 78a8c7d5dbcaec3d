/* The shared key's notification states (SmartKeyEventHandler), written from its callers. */
package jp.co.melneren.skbsdk;

public enum NotificationStatus {
    UNKNOWN,
    DISABLED
}
