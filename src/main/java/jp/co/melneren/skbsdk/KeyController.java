/*
 * Process-wide singleton that builds the frames written to the connected lock over GATT.
 * getInstance lazily creates the controller, its link manager and its realm holder. Each send
 * method first requires the session to be AUTH_COMPLETED with a device that has a session key, and
 * disconnects when the device or key is missing. Each frame is 17 bytes: a one-byte opcode
 * followed by 16 bytes, which are either raw challenge bytes or AES output under the session key.
 * sendChallenge also rearms the idle timeout, and sendCommand records the request and refuses new
 * commands while isAdvertising stays true.
 */
package jp.co.melneren.skbsdk;

import android.content.Context;
import android.os.Handler;

import java.nio.ByteBuffer;

public final class KeyController {

    /**
     * Shared instance, created lazily by getInstance under the class lock.
     */
    public static KeyController __controller__;

    public SkbLinkManager session;

    public RealmHolder realmHolder;

    /**
     * Each missing part is filled in separately, so a controller whose session or realmHolder was
     * cleared gets a new one on the next call; a later call's context is used only for such
     * rebuilt parts.
     */
    public static synchronized KeyController getInstance( Context context ) {

        if ( KeyController.__controller__ == null ) KeyController.__controller__ = new KeyController();

        if ( KeyController.__controller__.session == null ) KeyController.__controller__.session = new SkbLinkManager( context );

        if ( KeyController.__controller__.realmHolder == null ) KeyController.__controller__.realmHolder = new RealmHolder( context );

        return KeyController.__controller__;

    }

    /**
     * Returns true only when a frame was written; outside AUTH_COMPLETED it returns false with no
     * side effects, and with no device or session key it disconnects and returns false.
     */
    public boolean sendChallenge( byte[] challenge ) {

        boolean r = false;

        if ( this.session.state == ConnectionState.AUTH_COMPLETED ) {

            if ( this.session.device == null ) {

                this.session.disconnect( false );

            } else if ( this.session.device.getSessionKey() == null ) {

                this.session.disconnect( false );

            } else {

                Handler handler = this.session.handler;

                // Cancels any pending sendKeysTask before this write.
                handler.removeCallbacks( this.session.sendKeysTask );

                BleScanner gatt = this.session.gattClient;

                if ( challenge != null ) {

                    // Opcode 123 followed by the first 16 challenge bytes, unencrypted; a
                    // challenge shorter than 16 bytes makes put throw IndexOutOfBoundsException.
                    ByteBuffer challengeBuffer = ByteBuffer.allocate( 17 );
                               challengeBuffer.put( (byte) 123 );
                               challengeBuffer.put( challenge, 0, 16 );

                    gatt.write( challengeBuffer.array() );

                    handler.removeCallbacks( this.session.idleTask );
                    // Replaces the idle timeout with TimeoutTask code 5 after 1,800,000 ms (30
                    // minutes); keeping it in idleTask lets the next call cancel it.
                    handler.postDelayed( this.session.idleTask = new TimeoutTask( this.session, 5 ), 1800000L );

                } else {

                    // Without a challenge the frame is opcode 124 plus the fixed payload encrypted
                    // with the session key, which fits only if encryptAES returns at most 16
                    // bytes.
                    ByteBuffer lockBuffer = ByteBuffer.allocate( 17 );
                               lockBuffer.put( (byte) 124 );
                               lockBuffer.put( JniUtil.encryptAES( Command.NO_CHALLENGE_PAYLOAD, this.session.device.getSessionKey() ) );

                    gatt.write( lockBuffer.array() );

                    handler.removeCallbacks( this.session.idleTask );
                    // This branch arms code 6 after 300,000 ms (5 minutes) instead.
                    handler.postDelayed( this.session.idleTask = new TimeoutTask( this.session, 6 ), 300000L );

                }

                // After either write, a stopped session is resumed by sending opcode -128 with the
                // encrypted reconnect payload and then clearing isStopped.
                if ( this.session.isStopped ) {

                    if ( this.session.device != null && this.session.device.getSessionKey() != null && this.session.state == ConnectionState.AUTH_COMPLETED ) {

                        ByteBuffer reconnectBuffer = ByteBuffer.allocate( 17 );
                                   reconnectBuffer.put( (byte) -128 );
                                   reconnectBuffer.put( JniUtil.encryptAES( Command.RECONNECT_PAYLOAD, this.session.device.getSessionKey() ) );

                        gatt.write( reconnectBuffer.array() );

                        this.session.isStopped = false;

                    }

                }

                r = true;

            }

        }

        return r;

    }

    /**
     * Writes opcode 107 plus the encrypted heartbeat payload; same guards and return rule as
     * sendChallenge, but no timers are touched.
     */
    public boolean sendHeartbeat() {

        boolean r = false;

        if ( this.session.state == ConnectionState.AUTH_COMPLETED ) {

            if ( this.session.device == null ) {

                this.session.disconnect( false );

            } else if ( this.session.device.getSessionKey() == null ) {

                this.session.disconnect( false );

            } else {

                ByteBuffer heartbeatBuffer = ByteBuffer.allocate( 17 );
                           heartbeatBuffer.put( (byte) 107 );
                           heartbeatBuffer.put( JniUtil.encryptAES( Command.HEARTBEAT_PAYLOAD, this.session.device.getSessionKey() ) );

                this.session.gattClient.write( heartbeatBuffer.array() );

                r = true;

            }

        }

        return r;

    }

    /**
     * Also returns false while isAdvertising is set, so only one command is outstanding; that case
     * neither writes nor disconnects.
     */
    public boolean sendCommand( LockCommand command ) {

        boolean r = false;

        if ( this.session.state == ConnectionState.AUTH_COMPLETED ) {

            if ( this.session.device == null ) {

                this.session.disconnect( false );

            } else if ( this.session.device.getSessionKey() == null ) {

                this.session.disconnect( false );

            } else if ( !this.session.isAdvertising ) {

                LogBuffer.log( "[10008]:<" + command.label + ">" );

                // LOCK sets isRegistered, UNLOCK clears both isPolling and isRegistered; other
                // commands leave these flags unchanged.
                if ( command == LockCommand.LOCK ) { this.session.isRegistered = true; }

                else if ( command == LockCommand.UNLOCK ) { this.session.isPolling = false; this.session.isRegistered = false; }

                this.session.isAdvertising = true;

                // The 16-byte plaintext is the command's bytes from COMMAND_CODES followed by the
                // counter from putCounter; together they must fit in 16 bytes or put throws
                // BufferOverflowException.
                ByteBuffer commandBuffer = ByteBuffer.allocate( 16 );
                           commandBuffer.put( (byte[]) Command.COMMAND_CODES.get( command ) );

                this.session.putCounter( commandBuffer, this.session.device, true );


                // The encrypted block goes behind opcode 68.
                ByteBuffer request = ByteBuffer.allocate( 17 );
                           request.put( (byte) 68 );
                           request.put( JniUtil.encryptAES( commandBuffer.array(), this.session.device.getSessionKey() ) );

                // Saves the exact frame and clears lastResponse before writing, so lastResponse
                // holds nothing from an earlier request.
                this.session.lastRequest = request.array();
                this.session.lastResponse = null;

                this.session.gattClient.write( request.array() );

                r = true;

            }

        }

        return r;

    }

}
