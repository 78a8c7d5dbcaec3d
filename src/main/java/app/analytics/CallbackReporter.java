/*
 * Passes a result code to an optional listener, then logs the same code as the "result" parameter
 * of an error report and sends it.
 */
package app.analytics;

import app.callback.CodeResultListener;
import app.util.Logger;

public final class CallbackReporter implements ResultCallback
{
    public final CodeResultListener callback;
    public final ErrorReporter logger;

    public CallbackReporter(CodeResultListener callback, ErrorReporter logger)
    {
        this.callback = callback;
        this.logger = logger;
    }

    @Override
    public final void onResult(int resultCode)
    {
        if(callback != null)
        {
            Logger.log();
            callback.onResult(resultCode);
        }
        // Reached even with a null listener, so every result gets reported.
        String result = String.valueOf(resultCode);
        logger.putParam("result", result);
        logger.send(CookieCleaner.appContext);
    }
}
