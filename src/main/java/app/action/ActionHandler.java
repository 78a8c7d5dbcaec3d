/*
 * A one-method callback type, so a lambda can implement it.
 */
package app.action;

/**
 * A receiver of FragmentCallbackAction whose one action runs on handle.
 */
public interface ActionHandler {
    void handle();
}
