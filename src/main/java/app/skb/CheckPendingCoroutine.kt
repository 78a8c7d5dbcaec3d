/*
 * When the service can operate, runs the controller's status check on the controller's dispatcher.
 */
package app.skb

import kotlinx.coroutines.withContext

suspend fun checkPending(service: SkbKeySessionManager) {
    if (!service.canOperate()) {
        return
    }
    val controller = service.controller
    withContext(controller.dispatcher) {
        controller.checkStatus()
    }
}
