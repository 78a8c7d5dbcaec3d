/*
 * Skips map initialization when the application's started flag is already set. It returns SUCCESS
 * in that case, and sets the flag only after initializeMap succeeds.
 */
package app.quanorex.viewmodel

import app.core.Logger as logger
import app.skb.initializeMap
import com.ixvano.android.dcarshare.DQuanoRexApplication
import com.ixvano.android.dcarshare.common.MapInitializationResult

class MapInitializer2(
    private val state: StartupViewModel
) {

    suspend operator fun invoke(): MapInitializationResult {
        logger.logIn()
        
        val application = state.context.applicationContext as DQuanoRexApplication
        if (application.started) {
            return MapInitializationResult.SUCCESS
        }
        
        val result = initializeMap(state.mapInitializer.value)
        
        // Any other result leaves started false, so a later call runs initializeMap again.
        if (result == MapInitializationResult.SUCCESS) {
            application.started = true
        }
        
        logger.logIn()
        
        return result
    }
}
