/*
 * Gets the device location as a suspend result, giving null instead of failing when the permission
 * is missing, location is off, or the task fails. fetchLocationIfPermitted answers with the last
 * known location. requestLocation asks for a current fix through a CancellationTokenSource kept in
 * a field, so cancelling the calling coroutine also cancels the pending request. Both methods
 * resume a continuation from Task listeners on the main thread.
 */
package app.skb;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.ixvano.android.dcarshare.common.PermissionType;

import app.util.PermissionUtils;
import device.DeviceUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

import timber.log.Timber;

public final class LocationPermissionChecker {
    public final Context context;
    /**
     * Set only while a requestLocation call is pending, and reset to null when its task succeeds
     * or fails. A second concurrent call overwrites it.
     */
    public CancellationTokenSource cancellationSource;
    public final Lazy<FusedLocationProviderClient> locationClient;

    public LocationPermissionChecker(Context context) {
        this.context = context;
        // The fused location client is created on first use, so constructing this object does not
        // touch Play services.
        this.locationClient = LazyKt.lazy(() -> LocationServices.getFusedLocationProviderClient(this.context));
    }

    public final Object fetchLocationIfPermitted(Continuation<? super Location> continuation) {
        SafeContinuation<Location> safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        Object[] noArgs = new Object[0];
        Timber.d("", noArgs);

        Context context = this.context;
        // Both the runtime permission and the device location setting are required. If either is
        // missing, the result is null and the client is never called.
        boolean hasPermission = PermissionUtils.hasPermissions(context, PermissionType.Location.INSTANCE.getRawValue()) && DeviceUtils.isLocationEnabled(context);
        if (hasPermission) {
            FusedLocationProviderClient value = this.locationClient.getValue();
            value.getClass();

            Task<Location> task = value.getLastLocation();
            task.getClass();
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, location -> safeContinuation.resumeWith(location));
            // A failure resumes with null rather than an exception, so callers cannot tell a
            // failed lookup from missing permission.
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, exception -> safeContinuation.resumeWith(null));
        } else {
            Timber.d("");
            safeContinuation.resumeWith(null);
        }
        // getOrThrow returns the location directly if a listener has already resumed; otherwise it
        // returns the suspended marker and the coroutine waits.
        Object result = safeContinuation.getOrThrow();
        return result;
    }

    public final Object requestLocation(Continuation<? super Location> continuation) {
        // Unlike the method above, this uses a cancellable continuation, so the request can be
        // abandoned when the coroutine is cancelled.
        CancellableContinuationImpl<Location> cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        Object[] noArgs = new Object[0];
        Timber.d("", noArgs);

        Context context = this.context;
        int locationPermType = PermissionType.Location.INSTANCE.getRawValue();
        boolean hasPermission = (PermissionUtils.hasPermissions(context, locationPermType) && DeviceUtils.isLocationEnabled(context)) ? true : false;

        if (!hasPermission) {
            Timber.d("");
            cancellableContinuationImpl.resumeWith(null);
        } else {
            this.cancellationSource = new CancellationTokenSource();
            FusedLocationProviderClient value = this.locationClient.getValue();
            CancellationTokenSource cancellationSource = this.cancellationSource;
            Intrinsics.checkNotNull(cancellationSource);
            // Accepts a fix up to 10000 ms old and sets no duration limit, so only completion or
            // cancellation of the task ends the wait.
            CurrentLocationRequest locationRequest = new CurrentLocationRequest.Builder()
                .setMaxUpdateAgeMillis(10000L)
                .setGranularity(0)
                .setPriority(102)
                .setDurationMillis(Long.MAX_VALUE)
                .build();
            CancellationToken cancellationToken = cancellationSource.getToken();

            // getCurrentLocation checks the token itself:
            // Fails fast if the token was already cancelled, since a request tied to it would
            // never deliver.
            // A cancel completes its task, so the task does not leave callers hanging.
            Task<Location> taskFinal = value.getCurrentLocation(locationRequest, cancellationToken);
            taskFinal.getClass();
            taskFinal.addOnSuccessListener(TaskExecutors.MAIN_THREAD, location -> {
                // Clearing the source first means a later coroutine cancellation finds null and
                // has nothing to cancel.
                this.cancellationSource = null;
                cancellableContinuationImpl.resumeWith(location);
            });
            taskFinal.addOnFailureListener(TaskExecutors.MAIN_THREAD, exception -> {
                this.cancellationSource = null;
                cancellableContinuationImpl.resumeWith(null);
            });
            // A cancelled task only logs and does not resume the continuation. That cancel comes
            // from invokeOnCancellation, where the coroutine is already cancelled.
            taskFinal.addOnCanceledListener(TaskExecutors.MAIN_THREAD, LogFlushAction.INSTANCE);
            cancellableContinuationImpl.invokeOnCancellation(cause -> {
                CancellationTokenSource source = this.cancellationSource;
                if (source != null) {
                    source.cancel();
                }
                return Unit.INSTANCE;
            });
        }
        Object result = cancellableContinuationImpl.getResult();
        return result;
    }
}
