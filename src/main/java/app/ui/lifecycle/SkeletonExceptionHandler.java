/*
 * A coroutine context element that logs a failure's message at error level under the tag
 * MainSkeletonLoader. It logs an empty string when the throwable has no message.
 */
package app.ui.lifecycle;

import coroutine.ContextElement;
import coroutine.ContextKey;
import coroutine.ExecutionContext;

import android.util.Log;

import async.FailureHandler;

public final class SkeletonExceptionHandler extends ContextElement implements FailureHandler {
    public SkeletonExceptionHandler(ContextKey key) {
        super(key);
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable th) {
        String message = th.getMessage();
        Log.e("MainSkeletonLoader", message != null ? message : "");
    }
}
