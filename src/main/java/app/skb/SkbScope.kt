package app.skb

import com.ixvano.android.dcarshare.common.SkbEntryType
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The smart-key box side of a key session, as SkbKeySessionManager and its coroutines drive it:
 * the SKB SDK's controller provides it (LogRepository, registered in Koin as this type), on
 * its own dispatcher. LogRepository holds the dispatcher, initialize and sendRequest; the
 * status and save tasks (SkbCheckStatusTask, SkbSaveKeyTask) and the entry flow
 * (ReservationSelectJob) are not in the build yet, so the defaults below answer "not done".
 */
interface SkbScope {
    val dispatcher: CoroutineDispatcher

    /** Resets the controller's state for a new session. */
    suspend fun initialize()

    /** Asks the box for the stored key's status; true when it answered. */
    suspend fun checkStatus(): Boolean = false

    /** Saves the session's key state in the SDK's store; true when it was saved. */
    suspend fun saveKey(): Boolean = false

    /** Sends the session's request for the given user, or a release with null; true on success. */
    suspend fun sendRequest(targetUserId: String?): Boolean

    /** Runs an entry of the given type (get, extend, return...) for the lend management id. */
    suspend fun startEntry(lendManagementId: String?, entryType: SkbEntryType) {}
}
