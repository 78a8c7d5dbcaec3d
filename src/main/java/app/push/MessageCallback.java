/*
 * Callback receiving an integer result type together with a Bundle payload.
 */
package app.push;

import android.os.Bundle;

public interface MessageCallback {

    void onResult(int type, Bundle intent);

}
