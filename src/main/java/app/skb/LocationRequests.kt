/*
 * In each extension the lambda's return value is the result unless it is COROUTINE_SUSPENDED, in
 * which case the caller waits until the checker resumes the continuation.
 */
package app.skb

import android.location.Location
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * LocationPermissionChecker's two location requests as the Kotlin callers call them (suspending,
 * without a continuation argument).
 */
suspend fun LocationPermissionChecker.fetchLocationIfPermitted(): Location? =
    suspendCoroutineUninterceptedOrReturn { fetchLocationIfPermitted(it) }

suspend fun LocationPermissionChecker.requestLocation(): Location? =
    suspendCoroutineUninterceptedOrReturn { requestLocation(it) }
