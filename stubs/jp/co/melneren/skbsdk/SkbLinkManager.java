/* Stand-in for the smart-key-box SDK's SkbLinkManager (the Bluetooth LE link to the key box and its paired-device store): no device is ever paired. */
package jp.co.melneren.skbsdk;

import android.content.Context;

public final class SkbLinkManager {

    public final Context context;

    public boolean isAdvertising;
    public byte[] lastRequest;
    public byte[] lastResponse;

    public SkbLinkManager(Context ctx) {
        this.context = ctx.getApplicationContext();
    }

    /** A null id removes every device (true); a named one is unknown here (false). */
    public final boolean removeDevice(String deviceId) {
        return deviceId == null;
    }
}
