/*
 * Callback that receives a set of topics as an untyped HashSet.
 */
package app.push;

import java.util.HashSet;

public interface TopicsCallback {

    void deliverTopics(HashSet s);

}
