/*
 * A holder for a copy-on-write listener list, together with a kind code, a target object and a
 * callback. The one-argument constructor sets the enabled flag and creates the list, and the other
 * two constructors chain to it.
 */
package app.ui.handlers;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    public boolean enabled;

    public int kind;
    /**
     * Copy-on-write lists let other threads iterate the listeners while entries are added or
     * removed, without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;

    public Object target;

    public W7.i_2 callback;

    /**
     * Chains with enabled set to true and keeps the owner as the target.
     */
    public ListenerRegistry(androidx.fragment.app.E_2 owner, int kind) {
        this(true);
        this.kind = kind;
        this.target = owner;
    }

    /**
     * Chains with enabled set to false.
     */
    public ListenerRegistry(int kind, Object target) {
        this(false);
        this.kind = kind;
        this.target = target;
    }

    public ListenerRegistry(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }
}
