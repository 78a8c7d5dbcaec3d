package app.skb;

import android.content.Context;
import android.os.WorkSource;

import com.ixvano.android.dcarshare.common.PermissionType;

import app.util.PermissionUtils;
import device.DeviceUtils;

public final class LocationPermissionChecker {
    public final Context context;
    public X2.B0_2 cancellationSource;
    public final I7.k locationClient = new I7.k(new B0.p_2(8, this));

    public LocationPermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Suspends until a single location result arrives. It resumes with null when permission is
     * missing or location is switched off.
     */
    public final Object fetchLocationIfPermitted(O7.h_2 continuation) {
        M7.k safeContinuation = new M7.k(b8.F_2.x(continuation));
        Object[] noArgs = new Object[0];
        la.a_2.a.getClass();
        X2.B_2.k(noArgs);

        Context context = this.context;
        // Both the runtime permission and the device location switch must be on before any request
        // is made.
        boolean hasPermission = PermissionUtils.hasPermissions(context, PermissionType.Location.INSTANCE.getRawValue()) && DeviceUtils.isLocationEnabled(context);
        if (hasPermission) {
            C2.g_2 value = (R2.a_2) this.locationClient.getValue();
            value.getClass();

            B3.j_2 builder = new B3.j_2();
            builder.b = true;
            builder.d = c5.b_2.c;
            builder.c = 2414;
            c3.o_2 task = value.b(0, builder.a());
            A8.c_2 action = new A8.c_2(13, safeContinuation);
            z1.b_2 adapter = new z1.b_2(action);
            task.getClass();
            task.e(c3.j_2.a, adapter);
            task.d(c3.j_2.a, new A9.p_2(22, safeContinuation));
        } else {
            X2.B_2.k();
            // Resumes right away with null, so callers must treat null as "no location" and not as
            // an error.
            safeContinuation.g(null);
        }
        Object result = safeContinuation.a();
        return result;
    }

    /**
     * Like fetchLocationIfPermitted, but cancellable and with a fresh request. A 10000 ms interval
     * and an unbounded duration are passed to U2.a_2.
     */
    public final Object requestLocation(O7.h_2 continuation) {
        m9.k cancellableContinuationImpl = new m9.k(1, b8.F_2.x(continuation));
        cancellableContinuationImpl.v();
        Object[] noArgs = new Object[0];
        la.a_2.a.getClass();
        X2.B_2.k(noArgs);

        Context context = this.context;
        int locationPermType = PermissionType.Location.INSTANCE.getRawValue();
        boolean hasPermission = (PermissionUtils.hasPermissions(context, locationPermType) && DeviceUtils.isLocationEnabled(context)) ? true : false;

        if (!hasPermission) {
            X2.B_2.k();
            cancellableContinuationImpl.g(null);
        } else {
            // A new cancellation source is made per request and stored, so cancelling the
            // continuation can stop the request in flight.
            this.cancellationSource = new X2.B0_2(10);
            C2.g_2 value = (R2.a_2) this.locationClient.getValue();
            X2.B0_2 cancellationSource = this.cancellationSource;
            W7.j_2.b(cancellationSource);
            U2.g_2.a(102);
            U2.a_2 locationRequest = new U2.a_2(10000L, 0, 102, Long.MAX_VALUE, false, 0, new WorkSource(null), null);
            W.u_2 cancellationToken = (W.u_2) cancellationSource.b;
            if (cancellationToken != null) {
                // Fails fast if the token was already cancelled, since a request tied to it would
                // never deliver.
                E2.B_2.a("cancellationToken may not be already canceled", !((c3.o_2) cancellationToken.b).j());
            }

            B3.j_2 requestBuilder = new B3.j_2();
            requestBuilder.b = true;
            requestBuilder.d = new l1.c_2(locationRequest, 10, cancellationToken);
            requestBuilder.c = 2415;

            c3.o_2 task = value.b(0, requestBuilder.a());
            c3.o_2 _taskToReturn = task;
            // When a token exists, callers listen to the forwarder task, so a cancel completes the
            // task and does not leave it hanging.
            if (cancellationToken != null) {
                c3.i_2 tokenForwarder = new c3.i_2(cancellationToken);
                c3.o_2 tokenForwarderTask = tokenForwarder.a;
                R2.b_2 successRelay = new R2.b_2(tokenForwarder);
                task.getClass();
                task.f(c3.j_2.a, successRelay);
                _taskToReturn = tokenForwarderTask;
            }
            A8.b_2 callback = new A8.b_2(this, 3, cancellableContinuationImpl);
            z1.b_2 adapter = new z1.b_2(callback);
            c3.o_2 taskFinal = _taskToReturn;
            taskFinal.getClass();
            taskFinal.e(c3.j_2.a, adapter);
            taskFinal.d(c3.j_2.a, new l1.c_2(this, 12, cancellableContinuationImpl));
            taskFinal.a(c3.j_2.a, LogFlushAction.INSTANCE);
            // Registered last, so a cancel of the coroutine reaches a request that is already
            // running.
            cancellableContinuationImpl.x(new A8.c_2(12, this));
        }
        Object result = cancellableContinuationImpl.u();
        return result;
    }
}
