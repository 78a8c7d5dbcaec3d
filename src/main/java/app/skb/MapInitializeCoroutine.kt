package app.skb

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.common.MapInitializationResult
import com.bratetor.android.zms.maps.MapInitializer

// MainActivity and the startup checks initialize the map at the same time; one at a time, the
// second finds it started (two at once copied the map's certificate over each other).
private val initializeLock = Mutex()

suspend fun initializeMap(environment: AppEnvironment): MapInitializationResult {
    initializeLock.withLock {
    // The started flag on the application makes initialization run at most once successfully per
    // process; later calls return SUCCESS at once.
    val app = environment.context.applicationContext as DQuanoRexApplication
    if (app.started) {
        Timber.d("")
        return MapInitializationResult.SUCCESS
    }
    return try {
        val config = environment.appConfig.zdcmapConfig
        val code = MapInitializer.initialize(
            environment.context.applicationContext,
            config.domain,
            config.consumerKey,
            config.consumerSecret,
        )
        // A nonzero code from MapInitializer is a failure and leaves started false, so the next
        // call tries again.
        if (code != 0) {
            Timber.e("")
            MapInitializationResult.FAILURE
        } else {
            Timber.d("")
            (environment.context.applicationContext as DQuanoRexApplication).started = true
            MapInitializationResult.SUCCESS
        }
    } catch (error: LinkageError) {
        Timber.e("")
        error.message
        FirebaseCrashlytics.getInstance().recordException(error)
        MapInitializationResult.NOT_SUPPORT
    }
}
}
