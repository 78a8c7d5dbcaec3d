/*
 * Wraps a Felica handle that must be assigned to felica from outside before use, and exposes
 * operations that activate, open, select, read, close and inactivate it. Each operation first
 * requires felica to be non-null, then makes one library call and translates failures. A
 * FelicaException goes to handleFelicaException and any other exception to handleException, and
 * either handler may close or inactivate the handle before the caller throws a CardException.
 * getCardState differs: it maps every failure to a DPointCardState value instead of throwing.
 */
package app.skb

import app.core.Logger

import android.content.Context
import com.felicanetworks.mfc.Block
import com.felicanetworks.mfc.BlockList
import com.felicanetworks.mfc.Felica
import com.felicanetworks.mfc.FelicaException
import com.felicanetworks.mfc.RandomData
import com.ixvano.android.dcarshare.common.DPointCardState
import com.ixvano.android.dcarshare.common.FelicaErrorType
import felica.CardException
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class FelicaCardManager(val context: Context) {
    @JvmField
    val busy = AtomicBoolean(false)
    /**
     * The handle every method works on; no method in this class assigns it. While it is null, each
     * method logs and throws an Internal CardException, except getCardState, which returns NOC.
     */
    @JvmField
    var felica: Felica? = null
    @JvmField
    var lastError: CardException? = null

    companion object {
        /**
         * Five Base64 strings passed unchanged as the first argument to activateFelica in
         * startPolling; nothing in this class interprets their content.
         */
        @JvmField
        val encodedRecords = arrayOf(
            "MIICFDCCAQsWBDAwMDEWAjAyFgYwMDAwMDAWDFNOMDAwMDAwMjA4NBYEMDAwMDAqGBMyMDE3MDgxNDAwMDAwMCswOTAwGBMyMDk5MTIzMTIzNTk1OSswOTAwFghTVjAwMDI0NxYzaHR0cHM6Ly9tcy5mbm9wZi5qcC93cy9yZXZvY2F0aW9uP2s9MDImaT0xMDAwMDEmbj0xMHgwEhYEMDAwMQQKMAgWBjEwMDAwMTA0FgQwMDAyBCwwKgQCAAAEAgABMCAwHhYERkUwMDAWMBQWCDAwMDA3NENCFggwMDAwNzRDQjAsFgQwMDA0BCQwIgQg1ikAAtdKgtItGjro0zjhjC/v6rUw8TmWPMMDNSM+QFoDggEBAFK6ta/VjidCc/sJvgnFcOsZhe6KD/vHPtQ/ZJZ5aFbi41/fySv1FLxia2tbYr/08pFmqvN5biPaEWhV4gshlGdOYk+wYHKHJR2YJrz/mQHTBHvhoOimc/WyBo48Y8+anBiymLR1AP7zIy2b4NT+Ahvq1LXbc2S9BW1dSG7KtKBtjczOr/S51tCMFEtk6fD6B/nqrblFzWVJQ3uzp1QEie/mZkRIEJNfwdOPtRxnJnS+nb0qzvG4oZc5jjWioVsXQAlMSPGmN4bJduR5kjDwK85Pwy5AZdGoGcjXTD/CRGAfDiv/2WzVgSUpDFjgtrnsArAbSBxf5p0EB4yTz0Kxy6s=",
            "MIICFDCCAQsWBDAwMDEWAjAyFgYwMDAwMDAWDFNOMDAwMDAwMjE0NxYEMDAwMDAqGBMyMDE3MTExNjAwMDAwMCswOTAwGBMyMDk5MTIzMTIzNTk1OSswOTAwFghTVjAwMDI0NxYzaHR0cHM6Ly9tcy5mbm9wZi5qcC93cy9yZXZvY2F0aW9uP2s9MDImaT0xMDAwMDImbj0xMHgwEhYEMDAwMQQKMAgWBjEwMDAwMjA0FgQwMDAyBCwwKgQCAAAEAgABMCAwHhYERkUwMDAWMBQWCDAwMDA3NENCFggwMDAwNzRDQjAsFgQwMDA0BCQwIgQg1ikAAtdKgtItGjro0zjhjC/v6rUw8TmWPMMDNSM+QFoDggEBADPsQTQdj80KDkW7Jo6efVI6jOoNWL5I3ZXjdGBQjWTo1XgGhD5EplCdPB/e03EE2HkwufbmLgImcNic7DZoRH10cGIZHoRtDLSwWXpFTtvQbSC250nplrr4yjXeRXqorakTA5+kK2/4AjoJFZVDf2T9KkXfSeIlwwqBSkURuyPibQ2vQGQipwO6SchnytZiyeku7J8n3HfF0fc0008ZLvnfuBLj6kFSYDi/VaLPnDP95yzauBOJb6p1zK/iew8b/OrYif2DrYnnqQ5Q7WP+QyzndF536XL9QVv7QS2RGNSFSpMb55HUXqR2fZbIbSFjyJNqqCkqmah5VkByAQirxwU=",
            "MIICFDCCAQsWBDAwMDEWAjAyFgYwMDAwMDAWDFNOMDAwMDAwMjE0OBYEMDAwMDAqGBMyMDE3MTExNjAwMDAwMCswOTAwGBMyMDk5MTIzMTIzNTk1OSswOTAwFghTVjAwMDI0NxYzaHR0cHM6Ly9tcy5mbm9wZi5qcC93cy9yZXZvY2F0aW9uP2s9MDImaT0xMDAwMDMmbj0xMHgwEhYEMDAwMQQKMAgWBjEwMDAwMzA0FgQwMDAyBCwwKgQCAAAEAgABMCAwHhYERkUwMDAWMBQWCDAwMDA3NENCFggwMDAwNzRDQjAsFgQwMDA0BCQwIgQg1ikAAtdKgtItGjro0zjhjC/v6rUw8TmWPMMDNSM+QFoDggEBACpRD3WXbm8W4kjy3srOJZnaO8Wnza+pQVEiIqjKvQshYNBv9V01XpVDUC4aUqoI0TqOg79wTeTARVlRimTISllef1X+0+Fs9hJGXy21HRp7B6o9S51CV0vQDG6dvurKD4+s3cz3eq/4Et0pNqZOvLaR2CBnrUI5EobtS8Lhho0QYIOtHMjqZM1QdfOWkrHmSbKljg3HaDADJVh4WOR3rcLxo49RMTYMOw7d10b3ZcA0kh2pWfZnNeuV97KliVU8VJ3/OanbM8KMRJh4q5o1DqI8pFeYV3P5TtU7kl6mjcubKLPSlalMVX6KGVZlQpvDhzqEx1AszDnHZWXpiBbaoIw=",
            "MIICFDCCAQsWBDAwMDEWAjAyFgYwMDAwMDAWDFNOMDAwMDAwMjE0ORYEMDAwMDAqGBMyMDE3MTExNjAwMDAwMCswOTAwGBMyMDk5MTIzMTIzNTk1OSswOTAwFghTVjAwMDI0NxYzaHR0cHM6Ly9tcy5mbm9wZi5qcC93cy9yZXZvY2F0aW9uP2s9MDImaT0xMDAwMDcmbj0xMHgwEhYEMDAwMQQKMAgWBjEwMDAwNzA0FgQwMDAyBCwwKgQCAAAEAgABMCAwHhYERkUwMDAWMBQWCDAwMDA3NENCFggwMDAwNzRDQjAsFgQwMDA0BCQwIgQg1ikAAtdKgtItGjro0zjhjC/v6rUw8TmWPMMDNSM+QFoDggEBABWg1PwYhSLK17Co1JYfd+DIqfPwKHzF/wY5LXjaFXyUrN/R4ZI1kkWXUQIKgLk2z6w6KO5fjKmxha8tXqOWT9o7uZelJRHaN4vhhYA8h5r1+IRE3ePrusJr4a6Zi46VVCtfFN9E6kKY3EVrp6iIpJ7P6frXhJOKULsL0wuKcYDzp4HnVCghOnDMhuwxSuXJNX3z0OMGechmFQiqKETUqt9nDbP/b1W+Ob8boZ1YXZHwnAb7SWK/ek3BfAJxz+vfG3fQbcG3K2ZETuNGVd/oTTPRcQs2feNHHgWlgxU135v6xl3i0wyOUnYgP7zuK2SsEtHZK8Mi90bheIIQad876zQ=",
            "MIICFDCCAQsWBDAwMDEWAjAyFgYwMDAwMDAWDFNOMDAwMDAwMjE1MBYEMDAwMDAqGBMyMDE3MTExNjAwMDAwMCswOTAwGBMyMDk5MTIzMTIzNTk1OSswOTAwFghTVjAwMDI0NxYzaHR0cHM6Ly9tcy5mbm9wZi5qcC93cy9yZXZvY2F0aW9uP2s9MDImaT0xMDAwMDgmbj0xMHgwEhYEMDAwMQQKMAgWBjEwMDAwODA0FgQwMDAyBCwwKgQCAAAEAgABMCAwHhYERkUwMDAWMBQWCDAwMDA3NENCFggwMDAwNzRDQjAsFgQwMDA0BCQwIgQg1ikAAtdKgtItGjro0zjhjC/v6rUw8TmWPMMDNSM+QFoDggEBAEEJlGgR+zPSeP1xkegfmTNBNYn1JqrSvJMkzOUc51WZO/Vos8tMmn7vMqM847bz4xbE8yesLfD1uSNtvdaIBH5TuF+8u3ZMtuaSNvYdw04j5rYjkf48hhrS0C5UofYOPTQ/Jq4BzxvhoCxHTXB/2HKxcNZqrE9Q+9dIuAwQh2QFDQgnbHgMAsN+hyeakOjyMlO0S1vJglF9v/PK6mVtW5KBsn1UDWsnXtUiyIuOJuCvwwnmb0yYELEOujnw1Uba6t84cwF13EGMMrJ8vylTpTPCpX9zdF4Ua16t/wXhKBtVVCgmqO7ROBgDLoUkJnBXxb1gQJ5wG7hsXWKppx/0P0c="
        )

        /**
         * Writes each byte as two lowercase hex digits, so the bytes 0x0A and -1 become "0aff".
         * The Formatter treats a negative Byte as its unsigned value, which keeps every byte at
         * exactly two digits. A null array yields the literal text null rather than throwing.
         */
        @JvmStatic
        fun toHex(bs: ByteArray?): String {
            if (bs == null) return "null"
            val sb = StringBuilder()
            for (b in bs) sb.append(String.format("%02x", b))
            return sb.toString()
        }
    }

    /**
     * Activates the handle with encodedRecords and a FelicaEventHandler bound to this manager, so
     * the library's callbacks reach this instance. An IllegalArgumentException becomes Internal
     * without any cleanup, because it is caught before the general Exception branch. Library and
     * other failures run their handler first, which may leave the handle closed or inactive.
     */
    fun startPolling() {
        val f = felica ?: run {
            Logger.error()
            throw CardException(FelicaErrorType.Internal)
        }
        try {
            Timber.d("")
            val listener = FelicaEventHandler(this)
            f.activateFelica(encodedRecords, listener)
        } catch (e: IllegalArgumentException) {
            throw CardException(FelicaErrorType.Internal)
        } catch (e: FelicaException) {
            handleFelicaException(e)
            throw CardException(FelicaErrorType.Internal)
        } catch (e: Exception) {
            handleException(e)
            throw CardException(FelicaErrorType.Internal)
        }
    }

    /**
     * Ends the session opened by initialize. A failing close still ends in an Internal
     * CardException after the matching handler has run.
     */
    fun closeCard() {
        val f = felica ?: run {
            Logger.error()
            throw CardException(FelicaErrorType.Internal)
        }
        try {
            Timber.d("")
            f.close()
        } catch (e: FelicaException) {
            handleFelicaException(e)
            throw CardException(FelicaErrorType.Internal)
        } catch (e: Exception) {
            handleException(e)
            throw CardException(FelicaErrorType.Internal)
        }
    }

    /**
     * Reads blocks 2 through 5 in one request. It returns ISE if any of the four payloads holds
     * the bytes 00 00 70 01 at offset 0 or at offset 8, and UNI otherwise. It does not rethrow: a
     * null handle, an IllegalArgumentException or an unexpected exception gives NOC, and a
     * FelicaException gives UNI only for type 11, else NOC.
     */
    fun getCardState(): DPointCardState {
        val f = felica ?: run {
            Logger.error()
            return DPointCardState.NOC
        }
        return try {
            val blockList = BlockList()
            // Four blocks are requested, so the loops below index data 0..3, one entry per
            // requested block.
            for (i in 2..5) blockList.add(Block(i))
            val data = f.read(blockList)
            var result = DPointCardState.UNI
            for (i in 0..3) {
                // The cast to RandomData and the reads up to index 11 can throw ClassCastException
                // or ArrayIndexOutOfBoundsException. The general Exception branch catches both,
                // runs handleException and returns NOC.
                val b = (data[i] as RandomData).bytes
                // The || short-circuits, so offsets 8..11 are read only when offsets 0..3 do not
                // match. For example, a block starting 00 00 70 01 sets ISE and the break skips
                // the remaining blocks.
                if ((b[0].toInt() == 0 && b[1].toInt() == 0 && b[2].toInt() == 112 && b[3].toInt() == 1) ||
                    (b[8].toInt() == 0 && b[9].toInt() == 0 && b[10].toInt() == 112 && b[11].toInt() == 1)) {
                    result = DPointCardState.ISE
                    break
                }
            }
            for (i in 0..3) toHex((data[i] as RandomData).bytes)
            Timber.d("")
            result
        } catch (e: IllegalArgumentException) {
            DPointCardState.NOC
        } catch (e: FelicaException) {
            handleFelicaException(e)
            // In the type table below, 11 is TYPE_SERVICE_NOT_FOUND, so a read that fails that way
            // reports UNI rather than NOC.
            if (e.type == 11) DPointCardState.UNI else DPointCardState.NOC
        } catch (e: Exception) {
            handleException(e)
            DPointCardState.NOC
        }
    }

    /**
     * Returns the chip's IDm as lowercase hex through toHex, so the bytes 01 2E give "012e". If
     * getIDm returns null, the result is the text null. A FelicaException of type 2
     * (TYPE_CURRENTLY_ONLINE) becomes Conflict; every other failure becomes Internal after its
     * handler runs.
     */
    val idm: String
        get() {
            val f = felica ?: run {
                Timber.e("")
                throw CardException(FelicaErrorType.Internal)
            }
            return try {
                val result = toHex(f.getIDm())
                "Felica#getIDm() result:\n$result"
                Timber.d("")
                result
            } catch (e: FelicaException) {
                handleFelicaException(e)
                if (e.type == 2) throw CardException(FelicaErrorType.Conflict)
                throw CardException(FelicaErrorType.Internal)
            } catch (e: Exception) {
                handleException(e)
                throw CardException(FelicaErrorType.Internal)
            }
        }

    /**
     * Calls the static Felica.checkIdmSupport with the context rather than the handle, yet still
     * requires felica to be set first. A FelicaException of type 60 becomes IdmNotSupport and
     * anything else becomes Internal. Unlike the other methods, it calls neither cleanup handler.
     */
    fun checkIdmSupport() {
        val f = felica ?: run {
            Timber.e("")
            throw CardException(FelicaErrorType.Internal)
        }
        try {
            val b = Felica.checkIdmSupport(context)
            Timber.d("")
        } catch (e: Exception) {
            if (e is FelicaException && e.type == 60) throw CardException(FelicaErrorType.IdmNotSupport)
            throw CardException(FelicaErrorType.Internal)
        }
    }

    /**
     * Runs cleanup chosen by the exception id, then resolves the id and type into the library
     * constant names for logging. FelicaExceptions thrown during cleanup are swallowed, so the
     * CardException that the caller throws afterwards is what propagates.
     */
    fun handleFelicaException(e: FelicaException) {
        when (e.id) {
            1 -> { // ID_UNKNOWN_ERROR
                // Closing before inactivating undoes open and activateFelica in reverse order.
                // Because both calls share one try, a FelicaException from close skips the
                // inactivate call. The ?. reads of felica skip both calls when the handle is null.
                try {
                    felica?.close()
                    felica?.inactivateFelica()
                } catch (ignored: FelicaException) {}
            }
            8 -> { // ID_OPEN_ERROR
                // For an open error of this type, only inactivateFelica is attempted and no close;
                // other open errors leave the handle untouched.
                if (e.type == 31) { // TYPE_NOT_IC_CHIP_FORMATTING
                    try { felica?.inactivateFelica() } catch (ignored: FelicaException) {}
                }
            }
            5, 6, 9, 10, 11, 13 -> { // read, write, node information, privacy and block count errors
                val statusFlag1 = e.statusFlag1
                "Status Flag1:$statusFlag1, StatusFlag2:${e.statusFlag2}"
            }
        }
        // Both tables map the numeric id and type to the constant names written in the comments
        // above, and values not listed fall to else.
        val errorName = when (e.id) {
            1 -> "ID_UNKNOWN_ERROR"; 2 -> "ID_ILLEGAL_STATE_ERROR"; 3 -> "ID_IO_ERROR"
            4 -> "ID_GET_KEY_VERSION_ERROR"; 5 -> "ID_READ_ERROR"; 6 -> "ID_WRITE_ERROR"
            7 -> "ID_SET_NODECODESIZE_ERROR"; 8 -> "ID_OPEN_ERROR"
            9 -> "ID_GET_NODE_INFORMATION_ERROR"; 10 -> "ID_GET_PRIVACY_NODE_INFORMATION_ERROR"
            11 -> "ID_SET_PRIVACY_ERROR"; 12 -> "ID_PERMISSION_ERROR"; 13 -> "ID_GET_BLOCK_COUNT_INFORMATION_ERROR"
            else -> ""
        }
        val typeName = when (e.type) {
            1 -> "TYPE_NOT_OPENED"; 2 -> "TYPE_CURRENTLY_ONLINE"; 3 -> "TYPE_NOT_SELECTED"
            5 -> "TYPE_NOT_ACTIVATED"; 6 -> "TYPE_INVALID_RESPONSE"; 7 -> "TYPE_TIMEOUT_OCCURRED"
            8 -> "TYPE_OPEN_FAILED"; 9 -> "TYPE_SELECT_FAILED"; 10 -> "TYPE_GET_KEY_VERSION_FAILED"
            11 -> "TYPE_SERVICE_NOT_FOUND"; 12 -> "TYPE_BLOCK_NOT_FOUND"; 13 -> "TYPE_PIN_NOT_CHECKED"
            14 -> "TYPE_READ_FAILED"; 15 -> "TYPE_PURSE_FAILED"; 16 -> "TYPE_CASH_BACK_FAILED"
            17 -> "TYPE_INVALID_PIN"; 18 -> "TYPE_CHECK_PIN_LIMIT"; 19 -> "TYPE_CHECK_PIN_OVERRUN"
            20 -> "TYPE_WRITE_FAILED"; 21 -> "TYPE_ENABLE_PIN_FAILED"; 24 -> "TYPE_FELICA_NOT_SET"
            25 -> "TYPE_DEVICELIST_NOT_SET"; 26 -> "TYPE_LISTENER_NOT_SET"
            27 -> "TYPE_COMMUNICATION_START_FAILED"; 28 -> "TYPE_SET_NODECODESIZE_FAILED"
            29 -> "TYPE_GET_CONTAINER_ISSUE_INFORMATION_FAILED"; 31 -> "TYPE_NOT_IC_CHIP_FORMATTING"
            32 -> "TYPE_ILLEGAL_NODECODE"; 34 -> "TYPE_GET_NODE_INFORMATION_FAILED"
            35 -> "TYPE_GET_PRIVACY_NODE_INFORMATION_FAILED"; 36 -> "TYPE_SET_PRIVACY_FAILED"
            37 -> "TYPE_NOT_CLOSED"; 38 -> "TYPE_ILLEGAL_METHOD_CALL"; 40 -> "TYPE_PUSH_FAILED"
            42 -> "TYPE_ALREADY_ACTIVATED"; 43 -> "TYPE_GET_BLOCK_COUNT_INFORMATION_FAILED"
            44 -> "TYPE_RESET_FAILED"; 45 -> "TYPE_GET_SYSTEM_CODE_LIST_FAILED"
            46 -> "TYPE_GET_CONTAINER_ID_FAILED"; 47 -> "TYPE_REMOTE_ACCESS_FAILED"
            49 -> "TYPE_CURRENTLY_ACTIVATING"; 50 -> "TYPE_ILLEGAL_SYSTEMCODE"
            51 -> "TYPE_GET_RFS_STATE_FAILED"; 54 -> "TYPE_INVALID_SELECTED_INTERFACE"
            55 -> "TYPE_FELICA_NOT_AVAILABLE"
            else -> ""
        }
        "caught FelicaException\n(ID, TYPE)=($errorName, $typeName)"
        Timber.e("")
    }

    /**
     * Used for every exception that is not a FelicaException: it always tries to close the handle
     * and then inactivate it. A FelicaException from close skips the inactivate step, since both
     * calls share one try and that exception is swallowed.
     */
    fun handleException(e: Exception) {
        try {
            felica?.close()
            felica?.inactivateFelica()
        } catch (ignored: FelicaException) {}
        e.message
        Timber.e("")
    }

    /**
     * Inactivates the handle that startPolling activated. A library failure or any other failure
     * becomes Internal after the matching handler runs.
     */
    fun disconnect() {
        val f = felica ?: run {
            Timber.e("")
            throw CardException(FelicaErrorType.Internal)
        }
        try {
            Timber.d("")
            f.inactivateFelica()
        } catch (e: FelicaException) {
            handleFelicaException(e)
            throw CardException(FelicaErrorType.Internal)
        } catch (e: Exception) {
            handleException(e)
            throw CardException(FelicaErrorType.Internal)
        }
    }

    /**
     * Opens the chip with Felica.open. Type 31 (TYPE_NOT_IC_CHIP_FORMATTING) maps to NotInitialise
     * and type 55 (TYPE_FELICA_NOT_AVAILABLE) maps to Lock. When that exception also carries id 8,
     * handleFelicaException has already inactivated the handle before NotInitialise is thrown.
     */
    fun initialize() {
        val f = felica ?: run {
            Timber.e("")
            throw CardException(FelicaErrorType.Internal)
        }
        try {
            Timber.d("")
            f.open()
        } catch (e: FelicaException) {
            handleFelicaException(e)
            when (e.type) {
                31 -> throw CardException(FelicaErrorType.NotInitialise)
                55 -> throw CardException(FelicaErrorType.Lock)
                else -> throw CardException(FelicaErrorType.Internal)
            }
        } catch (e: Exception) {
            handleException(e)
            throw CardException(FelicaErrorType.Internal)
        }
    }

    /**
     * Performs Felica.select on the handle. Type 2 (TYPE_CURRENTLY_ONLINE) gives Conflict, types
     * 32 and 38 (TYPE_ILLEGAL_NODECODE, TYPE_ILLEGAL_METHOD_CALL) give Fatal, and any other
     * library type gives Internal.
     */
    fun activate() {
        val f = felica ?: run {
            Timber.e("")
            throw CardException(FelicaErrorType.Internal)
        }
        try {
            Timber.d("")
            f.select()
        } catch (e: FelicaException) {
            handleFelicaException(e)
            when (e.type) {
                2 -> throw CardException(FelicaErrorType.Conflict)
                32, 38 -> throw CardException(FelicaErrorType.Fatal)
                else -> throw CardException(FelicaErrorType.Internal)
            }
        } catch (e: Exception) {
            handleException(e)
            throw CardException(FelicaErrorType.Internal)
        }
    }
}
