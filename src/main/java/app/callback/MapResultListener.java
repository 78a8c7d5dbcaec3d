/*
 * Routes an int result and a map to one of two destinations by kind. Kind 0 resumes the
 * continuation stored in an ItemHolder with true exactly when result is 0. Any other kind copies
 * AuthHelper.nextMode into lastMode and forwards both arguments unchanged to a wrapped
 * MapCallback.
 */
package app.callback;

import app.analytics.AuthHelper;
import app.analytics.MapCallback;

import kotlin.coroutines.Continuation;

import requests.ItemHolder;

import timber.log.Timber;

import java.util.Map;
import java.util.Objects;

public final class MapResultListener implements MapCallback {
    public final int kind;
    public final Object target;

    public MapResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(int result, Map quotaInfo) {
        // kind selects the target: 0 means target is an ItemHolder, any other value means a
        // MapCallback.
        switch (kind) {
            case 0:
                ItemHolder downloadItem = (ItemHolder) target;
                Objects.toString(quotaInfo);
                Timber.d("", new Object[0]);
                ((Continuation) downloadItem.continuation).resumeWith(Boolean.valueOf(result == 0));
                break;
            default:
                // Copied before forwarding so the callee observes the new lastMode.
                AuthHelper.lastMode = AuthHelper.nextMode;
                ((MapCallback) target).onResult(result, quotaInfo);
                break;
        }
    }
}
