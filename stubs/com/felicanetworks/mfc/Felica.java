/*
 * Stand-in for the FeliCa chip service of the Mobile FeliCa Client SDK (com.felicanetworks.mfc),
 * which no registry here serves and which needs a FeliCa chip. Not the real library: it holds the
 * members the app calls, and this host has no chip, so every chip operation fails as a device
 * without an available chip does (FelicaException with TYPE_FELICA_NOT_AVAILABLE).
 */
package com.felicanetworks.mfc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class Felica extends Service {

    /** The binder handed to a client that binds this service in-process. */
    public class LocalBinder extends Binder {
        public Felica getFelica() {
            return Felica.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private static FelicaException notAvailable(int id) {
        return new FelicaException(id, FelicaException.TYPE_FELICA_NOT_AVAILABLE);
    }

    /** Checks that the chip of this device can give its IDm. */
    public static void checkIdmSupport(Context context) throws FelicaException {
        throw notAvailable(FelicaException.ID_ILLEGAL_STATE_ERROR);
    }

    public void activateFelica(String[] permits, FelicaEventListener listener) throws FelicaException {
        if (permits == null || listener == null) {
            throw new IllegalArgumentException("permits and listener are required");
        }
        throw notAvailable(FelicaException.ID_ILLEGAL_STATE_ERROR);
    }

    public void inactivateFelica() throws FelicaException {
        throw notAvailable(FelicaException.ID_ILLEGAL_STATE_ERROR);
    }

    public void open() throws FelicaException {
        throw notAvailable(FelicaException.ID_OPEN_ERROR);
    }

    public void close() throws FelicaException {
        throw notAvailable(FelicaException.ID_ILLEGAL_STATE_ERROR);
    }

    /** Selects the chip's system, as the app's activation step does before reading. */
    public void select() throws FelicaException {
        throw notAvailable(FelicaException.ID_ILLEGAL_STATE_ERROR);
    }

    public byte[] getIDm() throws FelicaException {
        throw notAvailable(FelicaException.ID_ILLEGAL_STATE_ERROR);
    }

    public Data[] read(BlockList blockList) throws FelicaException {
        if (blockList == null) {
            throw new IllegalArgumentException("blockList is required");
        }
        throw notAvailable(FelicaException.ID_READ_ERROR);
    }
}
