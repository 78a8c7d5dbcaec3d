package app.quanorex.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StationRefreshRunner(
    private val source: StartupViewModel
) {
    suspend operator fun invoke(): Any? {
        // StationRefreshTask runs on the IO dispatcher, and its result is returned unchanged.
        return withContext(Dispatchers.IO, StationRefreshTask(source, null))
    }
}
