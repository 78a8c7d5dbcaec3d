/*
 * Runnable posted on the link manager's handler, with a numeric code that selects the action taken
 * when it fires. Codes 0 to 4 and 8 do periodic or housekeeping work: rereading RSSI, the auth
 * tick, log upload, key or permission requests, clearing the busy flag and clearing callbacks. The
 * remaining codes are timeouts that log a code, set advertiseInterval and mostly disconnect or
 * notify the sender. One class serves every timer, so changing a code's branch changes every place
 * that posts that code, such as the idle timeouts 5 and 6 from KeyController.
 */
package jp.co.melneren.skbsdk;

import app.core.Logger;

import app.skb.RetryPendingCoroutineKt;
import app.skb.ReservationHolder;
import app.skb.SkbKeySessionManager;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import kotlinx.coroutines.BuildersKt;

public final class TimeoutTask implements Runnable {

    /**
     * Picks the branch in run; any value outside 0 to 15 falls to the default timeout.
     */
    public final int code;

    public final SkbLinkManager session;


    public TimeoutTask( SkbLinkManager session, int code ) {

        this.code = code;
        this.session = session;

    }

    @Override
    public final void run() {

        switch ( this.code ) {

            case 0: {

                // poll the RSSI again while reading succeeds
                BluetoothGatt gatt = this.session.gattClient.gatt;

                // Reposts rssiTask only while a GATT exists and readRemoteRssi is accepted, so one
                // refused read ends the polling loop; the delay is the first value of
                // loadScanConfig.
                if ( gatt != null && gatt.readRemoteRssi() ) {

                    Handler handler = this.session.handler;

                    long interval = this.session.loadScanConfig().first;

                    handler.postDelayed( this.session.rssiTask, interval );

                }
                break;

            }

            case 1: {

                SkbLinkManager.onAuthTick( this.session );
                break;

            }

            case 2: {

                LogBuffer.log( "[20011]" );

                SkbLinkManager.uploadLogs( this.session );
                break;

            }

            case 3: {

                LogBuffer.log( "[20005]" );

                // With auth the key request is sent; otherwise the permission update is logged
                // and, when the sender has a target, a coroutine on its service retries pending
                // work.
                if ( this.session.hasAuth ) {

                    this.session.sendKeyRequest();

                } else {

                    SmartKeyEventHandler sender = this.session.sender;

                    LogBuffer.log( "[10013]:<ACTION_REQUEST_UPDATE_ENGINE_START_PERMISSION>" );

                    ReservationHolder holder = ( ReservationHolder ) sender.getTarget();

                    if ( holder != null ) {

                        Logger.log( new Object[0] );

                        SkbLogFormat format = SkbLogFormat.ActionRequestUpdateEngineStartPermission;

                        SkbKeySessionManager manager = holder.service;

                        manager.logOperation( format, new Object[0] );

                        // Launched with the manager as scope, empty context and default start, so
                        // retryPending runs asynchronously and run returns at once.
                        BuildersKt.launch( manager, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, ( scope, continuation ) -> RetryPendingCoroutineKt.retryPending( manager, continuation ) );

                    }

                }
                break;

            }

            case 4: {

                LogBuffer.log( "[20012]" );

                // Only clears the busy flag; the link stays up.
                this.session.isBusy = false;
                break;

            }

            // Codes 5, 6 and 7 log different codes but all run the same auth tick; 5 and 6 are the
            // idle timeouts armed by sendChallenge.
            case 5: {

                LogBuffer.log( "[20008]" );

                SkbLinkManager.onAuthTick( this.session );
                break;

            }

            case 6: {

                LogBuffer.log( "[20009]" );

                SkbLinkManager.onAuthTick( this.session );
                break;

            }

            case 7: {

                LogBuffer.log( "[20010]" );

                SkbLinkManager.onAuthTick( this.session );
                break;

            }

            case 8: {

                this.session.callbacks.clear();
                break;

            }

            // Codes 9 and 10 act alike, as do 11 and 12: each sets advertiseInterval to 3 or 10
            // before calling disconnect.
            case 9: {

                LogBuffer.log( "[20002]" );

                this.session.advertiseInterval = 3;

                this.session.disconnect( false );
                break;

            }

            case 10: {

                LogBuffer.log( "[20002]" );

                this.session.advertiseInterval = 3;

                this.session.disconnect( false );
                break;

            }

            case 11: {

                LogBuffer.log( "[20003]" );

                this.session.advertiseInterval = 10;

                this.session.disconnect( false );
                break;

            }

            case 12: {

                LogBuffer.log( "[20003]" );

                this.session.advertiseInterval = 10;

                this.session.disconnect( false );
                break;

            }

            case 13: {

                LogBuffer.log( "[20013]" );

                // Unlike the other timeouts this closes the GATT client itself and moves to
                // STAND_BY, reporting that state with interval 44 instead of calling disconnect.
                this.session.advertiseInterval = 44;

                this.session.gattClient.close();

                this.session.state = ConnectionState.STAND_BY;

                this.session.sender.notifyConnectionState( ConnectionState.STAND_BY, this.session.advertiseInterval );
                break;

            }

            case 14: {

                LogBuffer.log( "[20004]" );

                // Reports engine-start permission as false and sets statusCode to 2 without
                // dropping the link.
                this.session.advertiseInterval = 18;

                this.session.sender.notifyEngineStartPermissionState( false );

                this.session.statusCode = 2;
                break;

            }

            case 15: {

                LogBuffer.log( "[20006]" );

                // Only records the interval; the connection is left as it is.
                this.session.advertiseInterval = 24;
                break;

            }

            default: {

                // Any other code, for example 16, logs, sets interval 25 and disconnects.
                LogBuffer.log( "[20007]" );

                this.session.advertiseInterval = 25;

                this.session.disconnect( false );
                break;

            }

        }

    }

}
