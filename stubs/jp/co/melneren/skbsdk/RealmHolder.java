/*
 * The smart-key-box SDK's shared-key side, written from its callers (KeyController,
 * SmartKeyEventHandler, ActionRunnable; no file holds it): the shared key (a PairedDevice) it
 * scans for and links to, on its own GATT link and handler, with the RSSI samples of its scan.
 */
package jp.co.melneren.skbsdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

public final class RealmHolder {

    public final Context _context;
    public final Handler handler;
    public final RealmTokenStore tokenStore;
    public final BleScanner bleScanner;

    public ConnectionState currentState = ConnectionState.INITIAL;
    public int code = 0x25;
    /** Set by a request to link to the shared key, taken by the next state change. */
    public boolean pending;
    public PairedDevice from;
    /** The scan's RSSI samples and whether their average is in range. */
    public final ArrayList<Integer> alpha = new ArrayList<>();
    public boolean beta;

    public final ActionRunnable advertiseTask;
    public final ActionRunnable timeoutTask;
    public final ActionRunnable doorTask;

    public RealmHolder(Context context) {
        this._context = context.getApplicationContext();
        HandlerThread thread = new HandlerThread("skb_shared_key");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.tokenStore = new RealmTokenStore(this._context);
        this.bleScanner = new BleScanner(this._context, new SmartKeyEventHandler(0, this));
        this.advertiseTask = new ActionRunnable(this, 0);
        this.timeoutTask = new ActionRunnable(this, 1);
        this.doorTask = new ActionRunnable(this, 2);
    }

    /** Ends the link to the shared key and goes back to standing by. */
    public void resetState() {
        handler.removeCallbacksAndMessages(null);
        bleScanner.stopScan();
        bleScanner.close();
        currentState = ConnectionState.STAND_BY;
        KeyStoreUtil.updateState(_context, currentState, code);
    }

    /** An answer the shared key did not give in time. */
    public void onTimeout() {
        KeyStoreUtil.notifyStatus(_context, NotificationStatus.UNKNOWN, code);
        resetState();
    }
}
