package app.analytics;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationBackgroundActivity;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of several background jobs, selected by {@link #kind}, on {@link #payload}.
 * (The minifier had also merged background jobs of libraries into this class: Firebase
 * Crashlytics, Remote Config and components, WorkManager and others. Those stand in their
 * libraries, so only the app's jobs 0 and 1 are here.)
 */
public final class BackgroundTaskCallable implements Callable {

    /**
     * Selects the job that call() runs; each value expects a payload of one fixed type, and a
     * mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public BackgroundTaskCallable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() throws IOException {
        // Jobs 0 and 1 only act and return null.
        switch (this.kind) {
            case 0:
                List list = AuthenticationBackgroundActivity.retryErrorCodes;
                ((AuthenticationBackgroundActivity) this.payload).createAuthRequest();
                return null;
            case 1:
                int i = RpCookieAuthenticationActivity.DEFAULT_RESULT;
                ((RpCookieAuthenticationActivity) this.payload).createAuthRequest();
                return null;
            default:
                return null;
        }
    }
}
