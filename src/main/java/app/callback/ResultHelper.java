package app.callback;

import kotlin.Result;

import java.io.Serializable;

public abstract class ResultHelper implements Serializable {
    public static final Throwable exceptionOf(Object obj) {
        // Returns the wrapped throwable only when obj is a Result.Failure; any other object, or
        // null, gives null.
        Result.Failure failure = obj instanceof Result.Failure ? (Result.Failure) obj : null;
        if (failure != null) {
            return failure.exception;
        }
        return null;
    }
}
