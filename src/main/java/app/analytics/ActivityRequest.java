/*
 * Runs ActivityUtils.initLibrary as a BaseTask and passes its Boolean answer on to an
 * ActivityCallback.
 */
package app.analytics;

import android.app.Activity;

import app.util.BaseTask;

/**
 * Checks off the main thread that the server certificate of url is not revoked, and hands the
 * outcome to the callback on the main thread. It starts as soon as it is constructed.
 */
public final class ActivityRequest extends BaseTask {
    public final Activity activity;
    public final String url;
    public final ActivityCallback callback;

    public ActivityRequest(Activity activity, String url, ActivityCallback callback) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
        // Called only after all three fields are set, so the background step and the result step
        // both see them.
        execute();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return ActivityUtils.initLibrary(this.activity, this.url);
    }

    @Override
    public final void onPostExecute(Object result) {
        // The background result is unboxed as a Boolean, with true meaning not revoked.
        this.callback.onCompleteCheckRevokedSsl((Boolean) result);
    }
}
