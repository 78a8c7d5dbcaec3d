/*
 * The executor and handler are static, so every subclass shares one worker thread and one queue,
 * and results post back through a main-looper Handler.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A background task in the manner of AsyncTask: doInBackground runs on a worker thread, and its
 * result is handed to onPostExecute on the main thread. Tasks run one at a time, in order.
 */
public abstract class BaseTask {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object result) {
    }

    public final BaseTask execute(Object... params) {
        EXECUTOR.execute(() -> {
            // params is the same array that was passed to execute, read here on the worker thread.
            Object result = doInBackground(params);
            MAIN.post(() -> onPostExecute(result));
        });
        // Returns this, so a call can be chained as with AsyncTask.execute.
        return this;
    }
}
