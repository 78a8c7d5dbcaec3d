/*
 * Wraps LiveData.observe so that callers tied to a lifecycle owner only ever receive non-null
 * values.
 */
package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Observes [liveData] for as long as [owner] lives and passes every value but null to
 * [onChanged]; the events start out null, so the first, empty value is skipped.
 */
fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T & Any) -> Unit) {
    // The null check narrows T to T & Any, so onChanged never sees null even when T itself is
    // nullable.
    liveData.observe(owner) { value -> if (value != null) onChanged(value) }
}
