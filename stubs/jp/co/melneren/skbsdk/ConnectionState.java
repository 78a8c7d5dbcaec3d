/*
 * The smart-key-box SDK's link states, written from the SDK's callers (no file holds the enum):
 * ordinals 0 and 1 tear the link down (BleEventHandler.onStateChanged), 2 is the scan, 3 the GATT
 * link before its authentication, 4 the authenticated link; code is the name the logs show.
 */
package jp.co.melneren.skbsdk;

public enum ConnectionState {
    INITIAL("INITIAL"),
    STAND_BY("STAND_BY"),
    SCANNING("SCANNING"),
    CONNECTED("CONNECTED"),
    AUTH_COMPLETED("AUTH_COMPLETED");

    public final String code;

    ConnectionState(String code) {
        this.code = code;
    }
}
