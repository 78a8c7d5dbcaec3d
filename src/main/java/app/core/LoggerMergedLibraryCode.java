/*
 * Gathers unrelated helpers behind one class. Static methods hand each logging call to every
 * Logger yielded by la.a_2.b, build a back stack entry with a fresh id, and record one result on a
 * pending request, waking its waiter. The instance methods serve several interfaces. The ViewModel
 * creators funnel from i() to g() to c(), and c() builds the model by reflection. Failures from
 * reflection and from q() leave through sneakyThrow, so checked throwables propagate without being
 * declared.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.p3;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import X2.E_2;

/**
 * Library code the minifier had merged into Logger (Timber's forest of trees, a ViewModel factory, a
 * menu callback, a clock, a back stack entry factory and measurement and messaging internals), in
 * its first-commit text. The libraries themselves are on the class path; kept here, not compiled.
 * The kind field selects which flag b() reads. The other methods ignore it.
 */
final class LoggerMergedLibraryCode implements E_2, Y6.d_2, androidx.lifecycle.Z_2, d2.c_2, h0.b_2, o.v_2, v2.a_2 {
    public static Logger instance;

    /**
     * Fixed at construction. 0 and 1 each pick their own branch in b(), and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;


    public LoggerMergedLibraryCode(int kind){
        this.kind  = kind;
    }
    
    /**
     * Every entry gets a new random UUID string as its id, so two entries for the same destination
     * and arguments still differ; the last constructor argument is always null here.
     */
    public static z0.j_2 createBackStackEntry(
        Context context,
        z0.y_2 destination,
        Bundle arguments,
        androidx.lifecycle.n_2 hostLifecycleState,
        z0.q_2 viewModel
    ) {
        String id = UUID.randomUUID().toString();
        W7.j_2.d(id, "randomUUID().toString()");
        W7.j_2.e(destination, "destination");
        W7.j_2.e(hostLifecycleState, "hostLifecycleState");

        return new z0.j_2(
            context,
            destination,
            arguments,
            hostLifecycleState,
            viewModel,
            id,
            null
        );
    }

    /**
     * Forwards to each Logger in iteration order; when la.a_2.b yields none, nothing happens.
     */
    public static void uprootAll() {
        for (Logger tree : la.a_2.b) {
            tree.uprootAll();
        }
    }

    /**
     * Each tree gets its own copy of the argument array, so a tree that alters its array cannot
     * change what later trees receive. Arrays.copyOf is shallow, so the argument objects
     * themselves are shared.
     */
    public static void logDebug(Object... args) {
        for (Logger tree : la.a_2.b) {
            Object[] copyOfArgs = Arrays.copyOf(args, args.length);
            tree.logDebug(copyOfArgs);
        }
    }

    /**
     * Same per-tree copying as logDebug.
     */
    public static void logInfo(Object... args) {
        for (Logger tree : la.a_2.b) {
            Object[] copyOfArgs = Arrays.copyOf(args, args.length);
            tree.logInfo(copyOfArgs);
        }
    }

    public static void clearAllTrees() {
        for (Logger tree : la.a_2.b) {
            tree.clearAllTrees();
        }
    }

    /**
     * Same per-tree copying as logDebug.
     */
    public static void logWarning(Object... args) {
        for (Logger tree : la.a_2.b) {
            Object[] copyOfArgs = Arrays.copyOf(args, args.length);
            tree.logWarning(copyOfArgs);
        }
    }

    /**
     * Same per-tree copying as logDebug.
     */
    public static void logError(Object... args) {
        for (Logger tree : la.a_2.b) {
            Object[] copyOfArgs = Arrays.copyOf(args, args.length);
            tree.logError(copyOfArgs);
        }
    }

    /**
     * Records one result on the request stored under requestCode in e6.l.h. Example: with d at 2,
     * a call with a null bundle leaves d at 1 and wakes nobody; a second such call drops d to 0
     * and notifies. notify wakes a single thread waiting on a, not all of them.
     */
    public static void completeRequest(int requestCode, u6.f_2 bundle, B6.c_2 resultState) {
        e6.l.e(requestCode);
        ConcurrentHashMap requests = e6.l.h;
        e6.h_2 notificationRequest = null;
        // The lookup holds the map's lock; the update below holds the request's own lock a.
        synchronized (requests) {
            notificationRequest = (e6.h_2) requests.get(requestCode);
        }
        // An unknown request code ends the call without touching any request.
        if (notificationRequest == null) {
            e6.l.e(requestCode);
            return;
        }
        // The fields change under the same monitor that notify uses, so a waiter that reacquires a
        // sees d, b and c updated together.
        synchronized (notificationRequest.a) {
            // Each call consumes one required notification, and the latest bundle and state
            // overwrite earlier ones.
            int requiredNotificationCount = --notificationRequest.d;
            notificationRequest.b = bundle;
            notificationRequest.c = resultState;
            // A bundle, or reaching zero remaining, wakes the waiter. notify must run inside
            // synchronized(a) or it throws IllegalMonitorStateException.
            if (bundle != null || requiredNotificationCount <= 0) {
                e6.l.e(requestCode);
                notificationRequest.a.notify();
            } else {
                if (resultState != null) {
                    e6.l.e(requestCode);
                    resultState.getMessage();
                }
            }
        }
    }

    /**
     * Ignores its argument.
     */
    @Override
    public void a(Object obj) {}

    @Override
    public Object b() {
        switch (this.kind){
            case 0 -> {
                // The result of get() is discarded. The flag is cast, so a value that is not a
                // Boolean throws ClassCastException.
                n3_2.b.get();
                java.lang.Boolean flag = (java.lang.Boolean) p3.b.a();
                // getClass() throws NullPointerException if the flag is null, so only a non-null
                // Boolean is returned.
                flag.getClass();
                return flag;
            }
            case 1 -> {
                V2_2.b.get();
                // Unlike the other branches, a null String is returned without a check.
                java.lang.String value = (java.lang.String) X2_2.E.a();
                return value;
            }
            default -> {
                Q3_2.b.get();
                java.lang.Boolean flag = (java.lang.Boolean) S3_2.a.a();
                flag.getClass();
                return flag;
            }
        }
    }

    @Override
    public androidx.lifecycle.X_2 c(Class modelClass) {
        try {
            try {
                // Needs a no-argument constructor. A missing or inaccessible one, or an abstract
                // class, becomes a RuntimeException naming modelClass.
                Object viewModel = modelClass.getDeclaredConstructor().newInstance();
                W7.j_2.d(viewModel, "{\n            modelClass…).newInstance()\n        }");
                // A class that is not an androidx.lifecycle.X_2 fails this cast with
                // ClassCastException, which the outer catch rethrows as is.
                return (androidx.lifecycle.X_2)viewModel;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, (Throwable)e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, (Throwable)e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, (Throwable)e);
            }
        } catch (Throwable throwable) {
            // Anything else, such as a throwing constructor, is rethrown unchanged without being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean d(Object uri) {
        return true;
    }

    /**
     * Does nothing when menus close.
     */
    @Override
    public void e(o.k k, boolean allMenusAreClosing) {}

    /**
     * The extras are ignored, so creation is the same as in c().
     */
    @Override
    public androidx.lifecycle.X_2 g(Class modelClass, v0.c_2 extras) {
        return c(modelClass);
    }

    /**
     * Wall-clock milliseconds since the epoch, so the value can jump when the device clock is
     * changed.
     */
    @Override
    public long h() {
        return System.currentTimeMillis();
    }

    @Override
    public androidx.lifecycle.X_2 i(b8.d_2 modelClass, v0.c_2 extras) {
        W7.j_2.e(modelClass, "modelClass");
        return g(b8.F_2.q(modelClass), extras);
    }

    /**
     * Never returns normally: the given exception is thrown to the caller as is.
     */
    @Override
    public Object q(h0.a_2 exception) {
        throw sneakyThrow(exception);
    }

    /**
     * Reports false for every sub-menu.
     */
    @Override
    public boolean s(o.k subMenu) {
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates. The return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
