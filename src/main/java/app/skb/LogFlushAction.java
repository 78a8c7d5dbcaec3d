/*
 * A stateless OnCanceledListener singleton that only writes a debug log line when a Task is
 * cancelled.
 */
package app.skb;

import com.google.android.gms.tasks.OnCanceledListener;

import timber.log.Timber;

public final class LogFlushAction implements OnCanceledListener {

    public static final LogFlushAction INSTANCE = new LogFlushAction();

    @Override
    public final void onCanceled() {
        Object[] noArgs = new Object[0];
        Timber.d("", noArgs);
    }
}
