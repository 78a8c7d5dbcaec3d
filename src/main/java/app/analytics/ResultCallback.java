/*
 * Receives one integer result code; CallbackReporter and FilteredCallback implement it.
 */
package app.analytics;

public interface ResultCallback {
    public void onResult(int resultCode);
}
