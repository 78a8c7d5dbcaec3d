/*
 * Implementations must supply dispatcher, initialize, sendRequest and connect; checkStatus and
 * saveKey may keep their defaults, which do nothing and answer false. SkbKeySessionManager and
 * startSmartKey switch to dispatcher with withContext before connecting or starting a command, so
 * those calls run on the implementation's own pool.
 */
package app.skb

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The smart-key box side of a key session, as SkbKeySessionManager and its coroutines drive it:
 * the SKB SDK's controller provides it (LogRepository, registered in Koin as this type), on
 * its own dispatcher. LogRepository holds the dispatcher, initialize, sendRequest and the link
 * to the box (connect); the status and save tasks (SkbCheckStatusTask, SkbSaveKeyTask) are
 * held by no file, so the defaults below answer "not done".
 */
interface SkbScope {
    /**
     * LogRepository returns Dispatchers.IO here, the same dispatcher its own scope uses.
     */
    val dispatcher: CoroutineDispatcher

    /** Resets the controller's state for a new session. */
    suspend fun initialize()

    /** Asks the box for the stored key's status; true when it answered. */
    suspend fun checkStatus(): Boolean = false

    /** Saves the session's key state in the SDK's store; true when it was saved. */
    suspend fun saveKey(): Boolean = false

    /** Sends the session's request for the given user, or a release with null; true on success. */
    suspend fun sendRequest(targetUserId: String?): Boolean

    /**
     * Links the SDK to the key box of the key registered for [userId]: a scan for the box, then its
     * connection; the box's events go to [listener]. False when no key is registered for it.
     */
    suspend fun connect(userId: String?, listener: ReservationHolder): Boolean
}
