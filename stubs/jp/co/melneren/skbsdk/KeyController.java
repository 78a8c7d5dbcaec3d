/* Stand-in for the smart-key-box SDK's KeyController (it drives the Bluetooth LE key box, which is not to be had here). */
package jp.co.melneren.skbsdk;

import android.content.Context;

public final class KeyController {

    public static KeyController __controller__;

    public SkbLinkManager session;

    public static synchronized KeyController getInstance(Context context) {
        if (KeyController.__controller__ == null) KeyController.__controller__ = new KeyController();
        if (KeyController.__controller__.session == null) KeyController.__controller__.session = new SkbLinkManager(context);
        return KeyController.__controller__;
    }
}
