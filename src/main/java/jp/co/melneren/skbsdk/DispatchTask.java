/*
 * Runnable that defers work on a connection: code 0 runs the auth tick on the holder's connection,
 * and any other code sends a status request.
 */
package jp.co.melneren.skbsdk;

public final class DispatchTask implements Runnable {

    public final BleEventHandler holder;

    public final int code;

    public DispatchTask(BleEventHandler holder, int code) {

        this.code = code;
        this.holder = holder;

    }

    @Override
    public final void run() {

        switch (this.code) {

            case 0: {

                SkbLinkManager.onAuthTick( this.holder.connection );

                break;

            }

            default: {

                this.holder.connection.sendStatusRequest();

                break;

            }

        }

    }

}
