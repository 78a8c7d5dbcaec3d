/*
 * Turns an int status callback into one of two actions, chosen by kind at construction. For kind 0
 * it reports nonzero codes to Crashlytics and resumes the coroutine continuation stored in a
 * ResultHolder with a Boolean success flag. For any other kind it copies AuthHelper.nextMode into
 * lastMode and passes the status on to a wrapped ResultCallback.
 */
package app.callback;

import app.analytics.AuthHelper;
import app.analytics.ResultCallback;
import app.skb.AuthUseCaseErrorReporter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.coroutines.Continuation;

import requests.ResultHolder;

import timber.log.Timber;

public final class CodeResultListener implements ResultCallback {
    public final int kind;
    public final Object target;

    public CodeResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(int statusCode) {
        // kind 0 means target is a ResultHolder, any other value means a ResultCallback.
        switch (this.kind) {
            case 0:
                ResultHolder resultholder = (ResultHolder) this.target;
                Timber.d("", new Object[0]);
                // Only nonzero codes are reported; for example status 7 sets the custom key "code"
                // to "7" before recordException, so the key goes with that report, and the
                // continuation is then resumed with false, while 0 skips reporting and resumes
                // with true.
                if (statusCode != 0) {
                    AuthUseCaseErrorReporter exception = new AuthUseCaseErrorReporter();
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    String code = Integer.toString(statusCode);
                    crashlytics.setCustomKey("code", code);
                    crashlytics.recordException(exception);
                }
                ((Continuation) resultholder.continuation).resumeWith(Boolean.valueOf(statusCode == 0));
                break;
            default:
                // The copy happens before forwarding, so the receiving callback already sees the
                // updated lastMode.
                AuthHelper.lastMode = AuthHelper.nextMode;
                ((ResultCallback) this.target).onResult(statusCode);
        }
    }
}
