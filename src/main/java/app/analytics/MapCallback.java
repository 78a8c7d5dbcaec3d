/*
 * Receives a result code together with a map of values.
 */
package app.analytics;

import java.util.Map;

public interface MapCallback
{
    public abstract void onResult(int resultCode, Map values);
}
