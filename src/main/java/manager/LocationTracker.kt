/*
 * stop only writes a debug log line; no tracking state is held.
 */
package manager

import timber.log.Timber

/**
 * Location tracking for the screens; MainActivity stops it when it pauses.
 */
class LocationTracker {

    fun stop() {
        Timber.d("stop")
    }
}
