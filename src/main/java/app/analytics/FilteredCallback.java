/*
 * Forwards a result code to the wrapped listener only while the token captured at construction
 * still equals AuthHelper.currentToken, so results from superseded requests are dropped silently.
 */
package app.analytics;

import app.callback.CodeResultListener;

public final class FilteredCallback implements ResultCallback {

    public final int expectedToken;
    public final CodeResultListener callback;

    public FilteredCallback(AuthHelper authHelper, int token, CodeResultListener callback)
    {
        expectedToken = token;
        this.callback = callback;
    }

    @Override
    public final void onResult(int resultCode)
    {
        int currentToken = AuthHelper.currentToken;
        if (expectedToken == currentToken) {
            callback.onResult(resultCode);
        }
    }
}
