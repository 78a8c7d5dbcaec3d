/*
 * Runs one of three actions on its RealmHolder, picked by the kind given at construction. Kind 0
 * clears alpha and, only if beta was set, resets beta and switches RSSI off through KeyStoreUtil.
 * Kind 1 and every other value each log their own tag and then call onTimeout.
 */
package jp.co.melneren.skbsdk;

import android.content.Context;

public final class ActionRunnable implements Runnable {

    public final int actionId;
    public final RealmHolder owner;

    public ActionRunnable(RealmHolder h, int kind) {
        this.actionId = kind;
        this.owner = h;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                RealmHolder h = this.owner;
                h.alpha.clear();
                if (h.beta) {
                    h.beta = false;
                    Context ctx = h._context;
                    KeyStoreUtil.setRssiActive(ctx, false);
                }
                break;
            }
            case 1: {
                LogBuffer.log("[20013]");
                RealmHolder h2 = this.owner;
                h2.getClass();
                h2.onTimeout();
                break;
            }
            default: {
                LogBuffer.log("[20014]");
                RealmHolder h3 = this.owner;
                h3.getClass();
                h3.onTimeout();
                break;
            }
        }
    }
}
