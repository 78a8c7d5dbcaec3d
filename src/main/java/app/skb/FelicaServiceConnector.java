/*
 * Binds and unbinds the Felica service for a FelicaCardManager, using isBound to skip a repeated
 * bind or an unbind with no bind in place. On unbind it clears the owner's felica reference and
 * resets isBound.
 */
package app.skb;

import android.content.Context;
import android.content.Intent;

import com.felicanetworks.mfc.Felica;
import com.ixvano.android.dcarshare.model.data.FelicaIdmInfo;

import felica.CardException;

import kotlin.Pair;

import timber.log.Timber;

public final class FelicaServiceConnector {
    public final FelicaCardManager owner;
    public final Context context;
    public final FelicaServiceConnection connection;
    public boolean isBound;
    public Pair<FelicaIdmInfo, CardException> pendingRequest;

    public FelicaServiceConnector(FelicaCardManager owner, Context context) {
        this.owner = owner;
        this.context = context;
        this.connection = new FelicaServiceConnection(this);
    }

    public static final void bindFelicaService(FelicaServiceConnector connector) {
        Timber.d("", new Object[0]);
        // isBound is not set here, so the bind stays in force until unbindFelicaService resets the
        // flag.
        if (!connector.isBound) {
            Intent intent = new Intent();
            Context context = connector.context;
            intent.setClass(context, Felica.class);
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not running.
            context.bindService(intent, connector.connection, 1);
        }
    }

    public static final void unbindFelicaService(FelicaServiceConnector connector) {
        Timber.d("", new Object[0]);
        if (connector.isBound) {
            try {
                connector.context.unbindService(connector.connection);
            } catch (IllegalArgumentException exception) {
                Timber.e(exception);
            }
            // The owner's felica handle is dropped and isBound reset even when unbinding failed.
            connector.owner.felica = null;
            connector.isBound = false;
        }
    }
}
