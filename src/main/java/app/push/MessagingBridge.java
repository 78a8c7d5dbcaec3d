/*
 * Declares the messaging operations callers use without tying them to an implementation; register
 * pairs a token with a MessageCallback and returns a TopicsCallback.
 */
package app.push;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MessagingBridge {

    void storeString(String tag, String STATUS);

    void setClientState(ClientState enabled);

    TopicsCallback register(String token, MessageCallback fcmInstance);

    int getCountFor(String token);

    Map getSettings(boolean force);

    List getMessages(String kind);

    void send(String token, String intent, Bundle api);

    void remove(String token);

}
