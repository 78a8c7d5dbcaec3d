/*
 * Stand-in for the FeliCa chip service of the Mobile FeliCa Client SDK (com.felicanetworks.mfc),
 * which no registry here serves and which needs a FeliCa chip. Not the real library: it holds the
 * members the app calls, and plays the phone's chip from the settings below (system properties,
 * read on each call):
 * - felica.idm: the chip's IDm in hex (8 bytes, e.g. 0123456789ABCDEF). Unset or empty, the phone
 *   has no chip: checkIdmSupport fails as on a phone whose chip cannot give its IDm
 *   (TYPE_IDM_NOT_SUPPORTED) and every other chip operation as on a phone without an available
 *   chip (TYPE_FELICA_NOT_AVAILABLE).
 * - felica.block.N: the bytes of block N in hex (16 bytes), for the blocks a read asks for. A read
 *   of a block that is not set fails as on a chip without that service (TYPE_SERVICE_NOT_FOUND).
 * With a chip, activateFelica reports finished() to its listener, then open, select, getIDm and
 * read answer in that order, as the chip does.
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
    private boolean activated;
    private boolean opened;
    private boolean selected;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The chip's IDm from the setting felica.idm, or null for a phone without a chip. */
    private static byte[] chipIdm() {
        String idm = System.getProperty("felica.idm", "");
        return idm.isEmpty() ? null : hex(idm);
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static FelicaException notAvailable(int id) {
        return new FelicaException(id, FelicaException.TYPE_FELICA_NOT_AVAILABLE);
    }

    /** Checks that the chip of this device can give its IDm. */
    public static void checkIdmSupport(Context context) throws FelicaException {
        if (chipIdm() == null) {
            throw new FelicaException(FelicaException.ID_ILLEGAL_STATE_ERROR, FelicaException.TYPE_IDM_NOT_SUPPORTED);
        }
    }

    public void activateFelica(String[] permits, FelicaEventListener listener) throws FelicaException {
        if (permits == null || listener == null) {
            throw new IllegalArgumentException("permits and listener are required");
        }
        if (chipIdm() == null) {
            throw notAvailable(FelicaException.ID_ILLEGAL_STATE_ERROR);
        }
        activated = true;
        listener.finished();
    }

    public void inactivateFelica() throws FelicaException {
        if (!activated) {
            throw new FelicaException(FelicaException.ID_ILLEGAL_STATE_ERROR, FelicaException.TYPE_NOT_ACTIVATED);
        }
        activated = false;
        opened = false;
        selected = false;
    }

    public void open() throws FelicaException {
        if (chipIdm() == null) {
            throw notAvailable(FelicaException.ID_OPEN_ERROR);
        }
        if (!activated) {
            throw new FelicaException(FelicaException.ID_OPEN_ERROR, FelicaException.TYPE_NOT_ACTIVATED);
        }
        opened = true;
    }

    public void close() throws FelicaException {
        if (!opened) {
            throw new FelicaException(FelicaException.ID_ILLEGAL_STATE_ERROR, FelicaException.TYPE_NOT_OPENED);
        }
        opened = false;
        selected = false;
    }

    /** Selects the chip's system, as the app's activation step does before reading. */
    public void select() throws FelicaException {
        if (!opened) {
            throw new FelicaException(FelicaException.ID_ILLEGAL_STATE_ERROR, FelicaException.TYPE_NOT_OPENED);
        }
        selected = true;
    }

    public byte[] getIDm() throws FelicaException {
        if (!selected) {
            throw new FelicaException(FelicaException.ID_ILLEGAL_STATE_ERROR, FelicaException.TYPE_NOT_SELECTED);
        }
        return chipIdm();
    }

    public Data[] read(BlockList blockList) throws FelicaException {
        if (blockList == null) {
            throw new IllegalArgumentException("blockList is required");
        }
        if (!selected) {
            throw new FelicaException(FelicaException.ID_READ_ERROR, FelicaException.TYPE_NOT_SELECTED);
        }
        Data[] data = new Data[blockList.size()];
        for (int i = 0; i < data.length; i++) {
            String block = System.getProperty("felica.block." + blockList.get(i).getBlockNumber(), "");
            if (block.isEmpty()) {
                throw new FelicaException(FelicaException.ID_READ_ERROR, FelicaException.TYPE_SERVICE_NOT_FOUND);
            }
            data[i] = new RandomData(hex(block));
        }
        return data;
    }
}
