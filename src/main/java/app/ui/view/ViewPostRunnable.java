/*
 * Requests focus first and then the soft keyboard, since showSoftInput acts on the view the input
 * method is serving, which follows focus.
 */
package app.ui.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted to a view once it is laid out: focuses it and opens the soft keyboard on it.
 */
public final class ViewPostRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final Object target;

    public ViewPostRunnable(View view, int kind, Object target) {
        this.view = view;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as implicit, so the system may decline it, for example
        // when a hardware keyboard is attached.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
