/*
 * Handles service connect and disconnect events for three different clients, chosen by the type
 * field, with target cast to that client. Type 1 logs the event and posts the work to the service
 * host's handler. Type 2 attaches the FeliCa binder to an MfiClientAccess under its lock. If a
 * listener is waiting, it runs the deferred call, and on failure it detaches the listener and
 * notifies it only after the lock is released. The default type gives the session holder a
 * Messenger and flushes its queued messages through a coroutine; on disconnect it clears the
 * Messenger.
 */
package app.analytics;

import android.content.ComponentName;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.util.Log;

import com.felicanetworks.mfc.AppInfo;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.MfiClientAccess;

import app.concurrency.TaskContext;
import app.skb.FelicaEventHandler;
import app.launcher.CoroutineLauncher;
import app.lifecycle.SessionHolder;
import app.mfclog.LogSink;
import app.mfi.MfiConstants;
import app.mfi.MfiFelica;
import app.mfi.MfiFelicaProxy;
import app.servicehost.ServiceHost;
import app.servicehost.ServiceRunnable;
import app.servicetasks.ConnectRunnable;
import app.sessiontasks.SessionCoroutine;
import app.support.CallResults;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Library code the minifier had merged into ServiceBinder (the service connections of Play core's
 * service host, the FeliCa client and Firebase's session lifecycle client), in its first-commit
 * text. The libraries themselves are on the class path; kept here, not compiled.
 */
final class ServiceBinderMergedLibraryCode {
    /**
     * Dispatches on type: 1 is the service host, 2 is the FeliCa client, and every other value is
     * the session lifecycle holder.
     */
    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.type) {
            case 1: {
                // The runnable captures both this connection and the binder. The handler is
                // fetched from the host on every event.
                ServiceHost serviceHost = (ServiceHost) this.target;
                serviceHost.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // Connection work is posted to the host's handler rather than done on the binder
                // callback thread.
                Runnable connectRunnable = new ConnectRunnable(this, iBinder);
                Handler handler = serviceHost.getHandler();
                handler.post(connectRunnable);
                return;
            }
            case 2: {
                LogSink.event("000", componentName.getClassName());
                int i;
                String str;
                AppInfo appInfo;
                // This handler stays null on success and in the no-listener path, so only a failed
                // pending call leads to the onError call after the lock.
                FelicaEventHandler felicaEventHandler = null;
                // Locking the client object keeps its binder, handler and listener fields
                // consistent with other threads using the same lock.
                synchronized ((MfiClientAccess) this.target) {
                    MfiClientAccess mfiClientAccess = (MfiClientAccess) this.target;
                    int version = MfiConstants.VERSION;
                    MfiFelica mfiFelica;
                    // A null binder leaves d null, and the listener branch below still casts d and
                    // calls it.
                    if (iBinder == null) {
                        mfiFelica = null;
                    } else {
                        // A same-process binder is used directly; otherwise calls go through a
                        // proxy over the remote binder.
                        IInterface localInterface = iBinder.queryLocalInterface("com.felicanetworks.mfc.mfi.IMfiFelica");
                        if (localInterface instanceof MfiFelica) {
                            mfiFelica = (MfiFelica) localInterface;
                        } else {
                            MfiFelicaProxy proxy = new MfiFelicaProxy();
                            mfiFelica = proxy;
                            proxy.remote = iBinder;
                        }
                    }
                    mfiClientAccess.d = mfiFelica;
                    Handler handler2 = ((MfiClientAccess) this.target).f;
                    LogSink.step("000");
                    // i starts at 1 before the pending call, so every failure path except error
                    // type 39 keeps code 1.
                    i = 1;
                    // Clears pending what=1 messages on the client's handler now that a connection
                    // exists.
                    handler2.removeMessages(1);
                    LogSink.step("999");
                    MfiClientAccess mfiClientAccess2 = (MfiClientAccess) this.target;
                    str = null;
                    // str and appInfo are reset here, so only the type 39 branch gives the
                    // listener a message and AppInfo.
                    appInfo = null;
                    // With a listener waiting, the deferred call runs now; without one the client
                    // only runs k().
                    if (mfiClientAccess2.b != null) {
                        // Any failure of the pending call detaches the listener so it can be told outside the lock.
                        boolean failed = false;
                        try {
                            // The deferred call uses the client's a_3 and e fields, and
                            // CallResults.check turns its returned value into success or an
                            // exception.
                            CallResults.check(((MfiFelicaProxy) mfiClientAccess2.d).call(mfiClientAccess2.a_3, mfiClientAccess2.e));
                        } catch (FelicaException e) {
                            LogSink.step("001");
                            failed = true;
                            int errorType = e.b();
                            // For error type 39 the listener receives the message and AppInfo with
                            // code 7; all other failures report code 1 with null details.
                            if (errorType == 39) {
                                str = e.getMessage();
                                LogSink.step("000");
                                appInfo = e.e;
                                LogSink.event("999", appInfo);
                                LogSink.failure("700", e.a(), e.b(), str, appInfo.a);
                                i = 7;
                            } else if (errorType == 42) {
                                LogSink.error("701", e.a(), e.b());
                            } else {
                                LogSink.error("702", e.a(), e.b());
                            }
                        } catch (Exception e2) {
                            LogSink.event("703", e2.getMessage());
                            failed = true;
                        } finally {
                            LogSink.step("002");
                        }
                        // After a successful call the listener stays attached and nothing is
                        // reported here. After a failure it is taken into a local, b is cleared,
                        // and k() runs, all still under the lock.
                        if (failed) {
                            LogSink.step("003");
                            MfiClientAccess mfiClientAccess3 = (MfiClientAccess) this.target;
                            felicaEventHandler = mfiClientAccess3.b;
                            mfiClientAccess3.b = null;
                            mfiClientAccess3.k();
                        }
                    } else {
                        LogSink.step("704");
                        ((MfiClientAccess) this.target).k();
                    }
                }
                LogSink.step("004");
                // Example: error type 42 logs 701, leaves i at 1, and calls onError(1, null,
                // null).
                if (felicaEventHandler != null) {
                    LogSink.step("005");
                    // The listener is called after the lock is released, so its callback can
                    // re-enter the client without deadlock.
                    felicaEventHandler.onError(i, str, appInfo);
                }
                LogSink.step("999");
                return;
            }
            default: {
                SessionHolder holder = (SessionHolder) this.target;
                // The logged size is the queue length before draining.
                Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size " + ((LinkedBlockingDeque) holder.pending).size());
                // The Messenger is assigned before the queue is drained, and every message queued
                // up to the drain goes to SessionCoroutine as a separate list.
                holder.messenger = new Messenger(iBinder);
                ArrayList arrayList2 = new ArrayList();
                ((LinkedBlockingDeque) holder.pending).drainTo(arrayList2);
                // The coroutine runs in a scope built from the holder's task context, with the
                // drained list as its input.
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf((TaskContext) holder.taskContext), null, new SessionCoroutine(holder, arrayList2, null), 3);
                return;
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.type) {
            case 1: {
                ServiceHost serviceHost = (ServiceHost) this.target;
                serviceHost.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // Disconnect work for the service host is also posted to its handler, as a
                // ServiceRunnable of kind 1 wrapping this connection.
                Runnable serviceRunnable = new ServiceRunnable(1, this);
                Handler handler = serviceHost.getHandler();
                handler.post(serviceRunnable);
                return;
            }
            case 2: {
                LogSink.event("000", componentName);
                FelicaEventHandler felicaEventHandler;
                MfiClientAccess mfiClientAccess = (MfiClientAccess) this.target;
                synchronized (mfiClientAccess) {
                    // Disconnect always reports code 1 to a pending listener and runs k(),
                    // detaching the listener under the lock first.
                    if (((MfiClientAccess) this.target).b != null) {
                        LogSink.step("001");
                        MfiClientAccess mfiClientAccess2 = (MfiClientAccess) this.target;
                        felicaEventHandler = mfiClientAccess2.b;
                        mfiClientAccess2.b = null;
                    } else {
                        felicaEventHandler = null;
                    }
                    ((MfiClientAccess) this.target).k();
                }
                if (felicaEventHandler != null) {
                    LogSink.step("004");
                    // The listener is called outside the lock, as in the connect path, always with
                    // code 1, a fixed message and a null AppInfo.
                    felicaEventHandler.onError(1, "Unknown error.", null);
                }
                LogSink.step("999");
                return;
            }
            default: {
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService");
                SessionHolder holder = (SessionHolder) this.target;
                // Clearing the messenger makes later senders queue instead of using the dead
                // binder.
                holder.messenger = null;
                return;
            }
        }
    }
}
