package app.quanorex.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StationRefreshRunner(
    private val source: StartupViewModel
) {
    suspend operator fun invoke(): Any? {
        // ClearImageCacheCoroutine runs on the IO dispatcher, and its result is returned unchanged.
        return withContext(Dispatchers.IO, ClearImageCacheCoroutine(source, null) as suspend CoroutineScope.() -> Any?)
    }
}
