/*
 * Implements only parse: mode 0 returns the string unchanged, and any other mode returns a parsed
 * Uri. The receiver methods throw UnsupportedOperationException, so register and unregister must
 * not be used.
 */
package app.analytics;

import android.content.IntentFilter;
import android.net.Uri;

public final class UriValueSource extends ReceiverRegistrar {

    public final int mode;

    public UriValueSource(String name, Boolean optional, int mode) {
        super(name, optional);
        this.mode = mode;
    }

    @Override
    public final Object parse(String str) {
        return this.mode != 0 ? Uri.parse(str) : str;
    }

    @Override
    public IntentFilter createFilter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int priority() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void refresh() {
        throw new UnsupportedOperationException();
    }
}
