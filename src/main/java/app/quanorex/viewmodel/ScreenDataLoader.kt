/*
 * Runs the startup sequence for StartupViewModel once. It checks initialization first, then starts
 * six loaders concurrently in the given scope and waits for all of them before setting checked. A
 * false check returns false and starts no loader. Once checked is set, later calls return true
 * immediately.
 */
package app.quanorex.viewmodel

import app.core.Logger as logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ScreenDataLoader(
    private val state: StartupViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        logger.logIn()
        
        if (state.checked) {
            logger.logSkip()
            return true
        }

        val authenticated = checkInitialization()
        if (!authenticated) {
            logger.logIn()
            return false
        }

        // 各処理の完了を待つ
        val handlers = listOf(
            scope.async { 
                ServiceStarter(state).invoke() 
            },
            scope.async { 
                FlowLoader(state).invoke() 
            },
            scope.async { 
                SettingsLoader(state).invoke() 
            },
            scope.async { 
                DeviceLoader(state).invoke() 
            },
            scope.async { 
                BranchLoader(state).invoke() 
            },
            scope.async { 
                ZoneLoader(state).invoke() 
            }
        )
        
        // awaitAll rethrows the first loader failure. In that case checked stays false, and the
        // next call runs every loader again.
        handlers.awaitAll()
        state.checked = true
        
        logger.logIn()
        return true
    }

    private suspend fun checkInitialization(): Boolean {
        return state.checkInitialization()
    }
}
