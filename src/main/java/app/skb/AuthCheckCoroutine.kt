/*
 * Reports whether the SKB controller's connection state is AUTH_COMPLETED, reading that state on
 * the controller's own dispatcher.
 */
package app.skb

import jp.co.melneren.skbsdk.ConnectionState
import kotlinx.coroutines.withContext

class AuthCheckCoroutine(private val client: SkbKeySessionManager) {

    /**
     * 接続状態が認証完了かどうかを返す
     */
    suspend fun checkAuth(): Boolean {
        val controller = client.getController()
        val connectionState = withContext(controller.dispatcher) {
            controller.getConnectionState()
        }

        return connectionState == ConnectionState.AUTH_COMPLETED
    }
}
