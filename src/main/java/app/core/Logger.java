package app.core;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * The app's log calls, passed to Timber's planted trees. The minifier stripped the messages, so
 * only the arguments are left. (The minifier had also merged library code into this class: a
 * ViewModel factory, a menu callback, a clock, a back stack entry factory and measurement and
 * messaging internals; those stand in their libraries.)
 */
public class Logger {

    public static void uprootAll() {
        Timber.uprootAll();
    }

    public static void debug(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Each tree receives its own copy of args, so changes one makes to the array do not
        // reach the next.
        // (Timber spreads them for each tree.)
        Timber.d("", args);
    }

    public static void logInfo(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        Timber.i("", args);
    }

    public static void warn(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        Timber.w("", args);
    }

    public static void error(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        Timber.e("", args);
    }

    /** The other names the first callers use for debug, error and warn. */
    public static void logDebug(Object... args) {
        debug(args);
    }

    public static void log(Object... args) {
        debug(args);
    }

    public static void trace(Object... args) {
        debug(args);
    }

    public static void entry(Object... args) {
        debug(args);
    }

    public static void logStart(Object... args) {
        debug(args);
    }

    public static void exception(Object... args) {
        error(args);
    }

    public static void logError(Object... args) {
        error(args);
    }

    public static void logWarning(Object... args) {
        warn(args);
    }

    public static void logException(Object... args) {
        error(args);
    }
}
