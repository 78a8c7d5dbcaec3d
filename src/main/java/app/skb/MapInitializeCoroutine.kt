package app.skb

import app.logging.Logger
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.common.MapInitializationResult
import com.bratetor.android.zms.maps.MapInitializer

suspend fun initializeMap(environment: AppEnvironment): MapInitializationResult {
    // The started flag on the application makes initialization run at most once successfully per
    // process; later calls return SUCCESS at once.
    val app = environment.context.applicationContext as DQuanoRexApplication
    if (app.started) {
        Logger.debug()
        return MapInitializationResult.SUCCESS
    }
    return try {
        val config = environment.appConfig.getZdcmapConfig()
        val code = MapInitializer.initialize(
            environment.context.applicationContext,
            config.domain,
            config.getConsumerKey(),
            config.getConsumerSecret(),
        )
        // A nonzero code from MapInitializer is a failure and leaves started false, so the next
        // call tries again.
        if (code != 0) {
            Logger.error()
            MapInitializationResult.FAILURE
        } else {
            Logger.debug()
            (environment.context.applicationContext as DQuanoRexApplication).started = true
            MapInitializationResult.SUCCESS
        }
    } catch (error: LinkageError) {
        Logger.error()
        error.message
        com.bumptech.glide.d_2.B(error)
        MapInitializationResult.NOT_SUPPORT
    }
}
