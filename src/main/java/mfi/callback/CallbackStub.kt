/*
 * Receives incoming Binder transactions on one object that, depending on the kind chosen at
 * construction, acts as one of seven Mfi event callback interfaces or as the Room multi-instance
 * invalidation service. The constructor fixes the kind, the target and the interface descriptor,
 * and onTransact then dispatches on kind first and transaction code second. For kinds 0 to 6, the
 * handlers check the caller's interface token, read the arguments off the parcel in order, call
 * j() on the holder's clientAccess and log through LogSink, catching exceptions instead of passing
 * them back. For kind 7, the handlers register, unregister and notify invalidation clients,
 * sharing the service's a, b and c members under a lock on c.
 */
package mfi.callback

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import app.ipc.InvalidationCallbackProxy
import com.felicanetworks.mfc.MfiClientAccess
import logging.LogSink
import org.json.JSONException

/**
 * Binder stubs for the Mfi event callbacks ([kind] 0..6) and for Room's
 * multi-instance invalidation service ([kind] 7).
 */
class CallbackStub : Binder, IInterface {
    /**
     * Set once in a constructor; onTransact uses it to pick the branch, so it must agree with the
     * descriptor attached and with the type held in target.
     */
    val kind: Int
    /**
     * A ClientHolder for kinds 0 to 6 or the Room invalidation service for kind 7; each branch
     * casts it back to the type its kind expects.
     */
    val target: Any

    /**
     * Any kind outside 1 to 6, including 0, attaches the login callback descriptor; onTransact has
     * branches only for 0 to 7, so other values fall through to the default Binder handling.
     */
    constructor(holder: ClientHolder, kind: Int) : super() {
        this.kind = kind
        target = holder
        // attachInterface lets queryLocalInterface on this binder return the stub itself when the
        // descriptor matches, so callers in the same process skip parceling.
        this.attachInterface(this, when (kind) {
            1 -> "com.felicanetworks.mfc.mfi.ISilentStartEventCallback"
            2 -> "com.felicanetworks.mfc.mfi.ILogoutEventCallback"
            3 -> "com.felicanetworks.mfc.mfi.ISilentStartForMfiAdminEventCallback"
            4 -> "com.felicanetworks.mfc.mfi.IServerOperationEventCallback"
            5 -> "com.felicanetworks.mfc.mfi.IUnsupportMfiService1CardExistEventCallback"
            6 -> "com.felicanetworks.mfc.mfi.IUnsupportMfiService1CardDeleteEventCallback"
            else -> "com.felicanetworks.mfc.mfi.ILoginEventCallback"
        })
    }
    /**
     * Fixes kind at 7, pairing the Room descriptor with a service target so the kind 7 branch can
     * cast it.
     */
    constructor(service: androidx.room.MultiInstanceInvalidationService) : super() {
        kind = 7
        target = service
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService")
    }

    override fun asBinder(): android.os.IBinder {
        return this
    }

    /**
     * Returning true tells Binder the call was consumed; codes not matched inside the selected
     * branch are passed to the superclass.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val callback = target
        when (kind) {
            0 -> {
                when (code) {
                    // INTERFACE_TRANSACTION asks which interface this binder implements, so the
                    // reply carries the descriptor string.
                    IBinder.INTERFACE_TRANSACTION -> { reply!!.writeString("com.felicanetworks.mfc.mfi.ILoginEventCallback"); return true }
                    1 -> {
                        // enforceInterface reads the token the caller wrote at the start of the
                        // parcel and throws SecurityException when it names another interface, so
                        // arguments are read only after that check.
                        data.enforceInterface("com.felicanetworks.mfc.mfi.ILoginEventCallback")
                        LogSink.trace("000")
                        try {
                            (callback as ClientHolder).clientAccess.j()
                            val access: MfiClientAccess = callback.clientAccess
                            LogSink.trace("000"); LogSink.trace("999")
                            synchronized(callback.clientAccess) { LogSink.trace("000"); LogSink.trace("999") }
                            LogSink.trace("002")
                        } catch (e: Exception) { LogSink.traceError("800", e.message) }
                        LogSink.trace("999")
                        return true
                    }
                    2 -> {
                        data.enforceInterface("com.felicanetworks.mfc.mfi.ILoginEventCallback")
                        // The int and the string are read in the order the caller wrote them,
                        // keeping the parcel position in step with the argument layout; their
                        // values are not passed on.
                        data.readInt(); data.readString()
                        LogSink.trace("000")
                        try { (callback as ClientHolder).clientAccess.j() } catch (e: Exception) { LogSink.traceError("800", e.message) }
                        LogSink.trace("999")
                        return true
                    }
                }
            }
            1 -> return onSilentStartTransact(code, data, reply, flags)
            2 -> return onLogoutTransact(code, data, reply, flags)
            3 -> return onSilentStartAdminTransact(code, data, reply, flags)
            4 -> {
                val ch = callback as ClientHolder
                when (code) {
                    IBinder.INTERFACE_TRANSACTION -> { reply!!.writeString("com.felicanetworks.mfc.mfi.IServerOperationEventCallback"); return true }
                    1 -> {
                        data.enforceInterface("com.felicanetworks.mfc.mfi.IServerOperationEventCallback")
                        LogSink.trace("000")
                        try {
                            ch.clientAccess.j()
                            LogSink.trace("002")
                        } catch (e: Exception) { LogSink.traceError("800", e.message) }
                        LogSink.trace("999")
                        // A no-exception header is written after the try block, so an exception
                        // from j(), handled above, is not reported to the caller.
                        reply!!.writeNoException()
                        return true
                    }
                    2 -> {
                        data.enforceInterface("com.felicanetworks.mfc.mfi.IServerOperationEventCallback")
                        data.readInt(); data.readString()
                        LogSink.trace("000")
                        try { ch.clientAccess.j() } catch (e: Exception) { LogSink.traceError("800", e.message) }
                        LogSink.trace("999")
                        reply!!.writeNoException()
                        return true
                    }
                }
            }
            5 -> {
                val ch = callback as ClientHolder
                when (code) {
                    IBinder.INTERFACE_TRANSACTION -> { reply!!.writeString("com.felicanetworks.mfc.mfi.IUnsupportMfiService1CardExistEventCallback"); return true }
                    1 -> {
                        data.enforceInterface("com.felicanetworks.mfc.mfi.IUnsupportMfiService1CardExistEventCallback")
                        data.readInt(); data.readString()
                        LogSink.traceArgs
                        // Both JSONException and any other Exception from j() are caught and only
                        // their message is traced, so the transaction still returns true.
                        try { ch.clientAccess.j() }
                        catch (e: JSONException) { LogSink.trace(e.message) }
                        catch (e: Exception) { LogSink.trace(e.message) }
                        return true
                    }
                    2 -> {
                        data.enforceInterface("com.felicanetworks.mfc.mfi.IUnsupportMfiService1CardExistEventCallback")
                        data.readInt(); data.readString()
                        try { ch.clientAccess.j(); LogSink.traceArgs } catch (e: Exception) { LogSink.trace(e.message) }
                        return true
                    }
                }
            }
            6 -> {
                val ch = callback as ClientHolder
                when (code) {
                    IBinder.INTERFACE_TRANSACTION -> { reply!!.writeString("com.felicanetworks.mfc.mfi.IUnsupportMfiService1CardDeleteEventCallback"); return true }
                    1 -> {
                        data.enforceInterface("com.felicanetworks.mfc.mfi.IUnsupportMfiService1CardDeleteEventCallback")
                        LogSink.traceArgs
                        try { ch.clientAccess.j() } catch (e: Exception) { LogSink.trace(e.message) }
                        return true
                    }
                    2 -> {
                        data.enforceInterface("com.felicanetworks.mfc.mfi.IUnsupportMfiService1CardDeleteEventCallback")
                        data.readInt(); data.readString()
                        try { ch.clientAccess.j(); LogSink.traceArgs } catch (e: Exception) { LogSink.trace(e.message) }
                        return true
                    }
                }
            }
            // Code 1 registers a client under a name, code 2 removes it, and code 3 forwards table
            // invalidations to other clients that share the sender's name.
            7 -> {
                val svc = callback as androidx.room.MultiInstanceInvalidationService
                if (code == IBinder.INTERFACE_TRANSACTION) { reply!!.writeString("androidx.room.IMultiInstanceInvalidationService"); return true }
                // Only codes in the user transaction range have their interface token checked;
                // system codes such as ping or dump reach the superclass without it.
                if (code in 1..0xFFFFFF) data.enforceInterface("androidx.room.IMultiInstanceInvalidationService")

                when (code) {
                    1 -> {
                        // queryLocalInterface returns the callback object when the caller lives in
                        // this process; otherwise a new proxy wraps the remote binder so calls go
                        // back over Binder.
                        val binder = data.readStrongBinder()
                        var proxy: InvalidationCallbackProxy? = null
                        if (binder != null) {
                            val local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback")
                            if (local is InvalidationCallbackProxy) {
                                proxy = local
                            } else {
                                proxy = InvalidationCallbackProxy()
                                proxy.remote = binder
                            }
                        }
                        // The string read after the binder is the name stored for the client and
                        // later compared in code 3.
                        val desc = data.readString()
                        val cb = proxy!!
                        // 0 is returned when the client could not be registered
                        var registeredId = 0
                        if (desc != null) {
                            // Incrementing a, the registration in c and the entry in b happen
                            // under one lock on c, so concurrent registrations cannot take the
                            // same id or leave a name without a registered callback.
                            synchronized(svc.c) {
                                val cid = svc.a + 1
                                svc.a = cid
                                // The new id is passed with the callback and comes back as its
                                // broadcast cookie in code 3; for example, with a at 4 the client
                                // gets id 5 and b[5] holds its name.
                                if (svc.c.register(cb, cid)) {
                                    svc.b[cid] = desc
                                    registeredId = cid
                                } else {
                                    // Registration was refused, so a is wound back; with a at 4 it
                                    // returns to 4 and the reply carries 0.
                                    svc.a--
                                }
                            }
                        }
                        // The reply holds a no-exception header followed by the id, which is 0
                        // when the name was null or registration failed.
                        reply!!.writeNoException(); reply.writeInt(registeredId); return true
                    }
                    2 -> {
                        val binder = data.readStrongBinder()
                        var proxy: InvalidationCallbackProxy? = null
                        if (binder != null) {
                            val local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback")
                            if (local is InvalidationCallbackProxy) {
                                proxy = local
                            } else {
                                proxy = InvalidationCallbackProxy()
                                proxy.remote = binder
                            }
                        }
                        val cid = data.readInt()
                        val cb = proxy!!
                        // Removing the callback and its id's name under the same lock keeps c and
                        // b in agreement for a concurrent code 3 broadcast.
                        synchronized(svc.c) { svc.c.unregister(cb); svc.b.remove(cid) }
                        reply!!.writeNoException(); return true
                    }
                    3 -> {
                        val cid = data.readInt()
                        // The array holds the names of the invalidated tables and is passed
                        // unchanged to every matching client.
                        val tables = data.createStringArray()!!
                        synchronized(svc.c) {
                            // The sender's own name is looked up by its id; an id that was never
                            // registered or was already removed is only logged.
                            val ids = svc.b[cid]
                            if (ids == null) {
                                Log.w("ROOM", "Remote invalidation client ID not registered")
                            } else {
                                // beginBroadcast returns how many callbacks can be visited by
                                // index; finishBroadcast in the finally block ends the broadcast
                                // even when the loop throws.
                                val n = svc.c.beginBroadcast()
                                try {
                                    for (i in 0 until n) {
                                        // The cookie is the Int id given to register in code 1,
                                        // which links the callback back to its name in b.
                                        val tid = svc.c.getBroadcastCookie(i) as Int
                                        val cookie = svc.b[tid]
                                        // Clients with the same name but a different id are
                                        // notified; with ids 1 and 2 named app.db and id 3 named
                                        // other.db, an invalidation sent by id 1 reaches only id
                                        // 2.
                                        if (cid != tid && ids == cookie) {
                                            // A RemoteException from one client is logged and the
                                            // loop goes on, so one failing process does not keep
                                            // the others from being notified.
                                            try { (svc.c.getBroadcastItem(i) as InvalidationCallbackProxy).notifyInvalidation(tables) }
                                            catch (e: RemoteException) { Log.w("ROOM", "Error invoking a remote callback", e) }
                                        }
                                    }
                                } finally { svc.c.finishBroadcast() }
                            }
                        }
                        return true
                    }
                }
            }
        }
        // Covers codes not matched in the selected branch and kinds with no branch; Binder's
        // default returns false for codes it does not know.
        return super.onTransact(code, data, reply, flags)
    }

    private fun onSilentStartTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            IBinder.INTERFACE_TRANSACTION -> { reply!!.writeString("com.felicanetworks.mfc.mfi.ISilentStartEventCallback"); return true }
            1 -> {
                data.enforceInterface("com.felicanetworks.mfc.mfi.ISilentStartEventCallback")
                LogSink.traceArgs
                try {
                    (target as ClientHolder).clientAccess.j()
                    val access: MfiClientAccess = (target as ClientHolder).clientAccess
                    LogSink.trace("000"); LogSink.trace("999")
                    synchronized((target as ClientHolder).clientAccess) { LogSink.trace("000"); LogSink.trace("999") }
                } catch (e: Exception) { e.message; LogSink.traceArgs }
                return true
            }
            2 -> {
                data.enforceInterface("com.felicanetworks.mfc.mfi.ISilentStartEventCallback")
                // The int is the null marker written before a parcelable: 0 means no Intent
                // follows, otherwise the Intent is read to move the parcel past it.
                if (data.readInt() != 0) { Intent.CREATOR.createFromParcel(data) }
                try { (target as ClientHolder).clientAccess.j(); LogSink.traceArgs } catch (e: Exception) { e.message; LogSink.traceArgs }
                return true
            }
            3 -> {
                data.enforceInterface("com.felicanetworks.mfc.mfi.ISilentStartEventCallback")
                data.readInt(); data.readString()
                LogSink.traceArgs
                try { (target as ClientHolder).clientAccess.j() } catch (e: Exception) { e.message; LogSink.traceArgs }
                return true
            }
        }
        return super.onTransact(code, data, reply, flags)
    }

    /**
     * Handles kind 2 with codes 1 and 2, following the same steps as the kind 0 branch: checking
     * the token, reading the arguments, calling j() and logging failures through traceError.
     */
    private fun onLogoutTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            IBinder.INTERFACE_TRANSACTION -> { reply!!.writeString("com.felicanetworks.mfc.mfi.ILogoutEventCallback"); return true }
            1 -> {
                data.enforceInterface("com.felicanetworks.mfc.mfi.ILogoutEventCallback")
                LogSink.trace("000")
                try {
                    (target as ClientHolder).clientAccess.j()
                    synchronized((target as ClientHolder).clientAccess) { LogSink.trace("000"); LogSink.trace("999") }
                    LogSink.trace("002")
                } catch (e: Exception) { LogSink.traceError("800", e.message) }
                LogSink.trace("999")
                return true
            }
            2 -> {
                data.enforceInterface("com.felicanetworks.mfc.mfi.ILogoutEventCallback")
                data.readInt(); data.readString()
                LogSink.trace("000")
                try { (target as ClientHolder).clientAccess.j() } catch (e: Exception) { LogSink.traceError("800", e.message) }
                LogSink.trace("999")
                return true
            }
        }
        return super.onTransact(code, data, reply, flags)
    }

    /**
     * Handles kind 3 with codes 1 to 4; code 3 reads an optional Intent and code 4 reads an int
     * and a string before calling j().
     */
    private fun onSilentStartAdminTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            IBinder.INTERFACE_TRANSACTION -> { reply!!.writeString("com.felicanetworks.mfc.mfi.ISilentStartForMfiAdminEventCallback"); return true }
            1 -> {
                data.enforceInterface("com.felicanetworks.mfc.mfi.ISilentStartForMfiAdminEventCallback")
                LogSink.traceArgs
                try {
                    (target as ClientHolder).clientAccess.j()
                    val access: MfiClientAccess = (target as ClientHolder).clientAccess
                    LogSink.trace("000"); LogSink.trace("999")
                    synchronized((target as ClientHolder).clientAccess) { LogSink.trace("000"); LogSink.trace("999") }
                } catch (e: Exception) { e.message; LogSink.traceArgs }
                return true
            }
            2 -> {
                data.enforceInterface("com.felicanetworks.mfc.mfi.ISilentStartForMfiAdminEventCallback")
                LogSink.traceArgs
                try {
                    (target as ClientHolder).clientAccess.j()
                    synchronized((target as ClientHolder).clientAccess) { LogSink.trace("000"); LogSink.trace("999") }
                } catch (e: Exception) { e.message; LogSink.traceArgs }
                return true
            }
            3 -> {
                data.enforceInterface("com.felicanetworks.mfc.mfi.ISilentStartForMfiAdminEventCallback")
                if (data.readInt() != 0) { Intent.CREATOR.createFromParcel(data) }
                try { (target as ClientHolder).clientAccess.j(); LogSink.traceArgs } catch (e: Exception) { e.message; LogSink.traceArgs }
                return true
            }
            4 -> {
                data.enforceInterface("com.felicanetworks.mfc.mfi.ISilentStartForMfiAdminEventCallback")
                data.readInt(); data.readString()
                LogSink.traceArgs
                try { (target as ClientHolder).clientAccess.j() } catch (e: Exception) { e.message; LogSink.traceArgs }
                return true
            }
        }
        // Codes other than 1 to 4 and INTERFACE_TRANSACTION go to Binder's default handling, as in
        // the other per-kind handlers.
        return super.onTransact(code, data, reply, flags)
    }
}
