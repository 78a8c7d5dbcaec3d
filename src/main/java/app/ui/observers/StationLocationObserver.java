/*
 * Adapts a Kotlin function to a LiveData Observer that never passes null to it.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each non-null value of the observed LiveData to its action (the one caller passes kind
 * 2).
 */
public final class StationLocationObserver implements Observer {
    public final Function1 action;
    public final int kind;

    public StationLocationObserver(Function1 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (value != null) {
            // The value goes through as is; the action casts it itself, as StationLocationAction
            // does.
            action.invoke(value);
        }
    }
}
