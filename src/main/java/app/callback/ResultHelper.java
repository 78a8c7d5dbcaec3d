package app.callback;

import I7.i_2;

import java.io.Serializable;

public abstract class ResultHelper implements Serializable {
    public static final Throwable exceptionOf(Object obj) {
        // Returns the wrapped throwable only when obj is an i_2; any other object, or null, gives
        // null.
        i_2 failure = obj instanceof i_2 ? (i_2) obj : null;
        if (failure != null) {
            return failure.a;
        }
        return null;
    }
}
