/*
 * A Handler whose behaviour depends on kind, with target holding the object each branch acts on.
 * Kinds 0 to 2 react to message 1 on a bind object, and kind 3 forwards dialog button and dismiss
 * messages. Kind 4 relays session updates into a coroutine, and any other kind closes a task on
 * message 1. Kinds 1 and 2 take the error callback out under the target's lock and invoke it only
 * after releasing the lock. The constructor picks the Looper: the main looper for kind 4, a
 * supplied one for kind 5, and the constructing thread's looper otherwise.
 */
package app.ipc2;

import session.SessionHolder;

import app.skb.FelicaEventHandler;

import runtime.Intrinsics;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.felicanetworks.mfc.FSC;
import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.MfiClientAccess;

import java.lang.ref.WeakReference;

import coroutine.CoroutineLauncher;

import sessionupdate.SessionUpdateTask;

import logging.LogSink;

import task.CloseableTask;

public final class ServiceMessageHandler extends Handler {
    // Selects how messages are handled and what type target holds.
    public final int kind;
    /**
     * Its runtime type depends on kind: FSC, Felica, MfiClientAccess, a WeakReference to a
     * DialogInterface, SessionHolder or CloseableTask.
     */
    public Object target;

    /**
     * Creates kind 3 with no target. target must be set to a WeakReference before a button message
     * arrives, or the get call fails on null.
     */
    public ServiceMessageHandler() {
        this.kind = 3;
    }

    public ServiceMessageHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Session updates are always handled on the main thread, whichever thread builds this handler.
     */
    public ServiceMessageHandler(SessionHolder sessionHolder) {
        super(Looper.getMainLooper());
        this.kind = 4;
        this.target = sessionHolder;
    }

    /**
     * Kind 5 runs on the caller's looper, so close is called on that looper's thread.
     */
    public ServiceMessageHandler(CloseableTask closeableTask, Looper looper) {
        super(looper);
        this.kind = 5;
        this.target = closeableTask;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                LogSink.logWith("000", Integer.valueOf(message.what));
                if (message.what == 1) {
                    ((FSC) this.target).getClass();
                    LogSink.logWith("800", Boolean.FALSE);
                    FSC fsc = (FSC) this.target;
                    synchronized (fsc) {
                        ((FSC) this.target).getClass();
                    }
                }
                super.handleMessage(message);
                LogSink.log("999");
                return;
            case 1:
                LogSink.logWith("000", Integer.valueOf(message.what));
                if (message.what == 1) {
                    Felica felica = (Felica) this.target;
                    int i = Felica.k;
                    // The condition is checked once for logging and again under the lock, because
                    // it can change in between. Only the locked check decides.
                    LogSink.logWith("800", Boolean.valueOf(felica.g == null && felica.b != null));
                    FelicaEventHandler felicaEventHandler;
                    synchronized ((Felica) this.target) {
                        Felica felica2 = (Felica) this.target;
                        if (felica2.g == null && felica2.b != null) {
                            LogSink.log("001");
                            Felica felica3 = (Felica) this.target;
                            // The callback is taken and the field cleared while locked, so a
                            // repeated timeout message finds nothing and reports nothing. onError
                            // runs after the lock is released.
                            felicaEventHandler = felica3.b;
                            felica3.b = null;
                            felica3.m();
                        } else {
                            felicaEventHandler = null;
                        }
                    }
                    if (felicaEventHandler != null) {
                        LogSink.log("010");
                        felicaEventHandler.onError(1, "Bind timeout.", null);
                    }
                }
                super.handleMessage(message);
                LogSink.log("999");
                return;
            case 2:
                LogSink.logWith("000", Integer.valueOf(message.what));
                if (message.what == 1) {
                    LogSink.logWith("700", Boolean.valueOf(((MfiClientAccess) this.target).d()));
                    FelicaEventHandler felicaEventHandler2;
                    synchronized ((MfiClientAccess) this.target) {
                        // Same pattern as kind 1. d() is checked under the target's lock, and the
                        // callback is detached there before being invoked outside it.
                        if (((MfiClientAccess) this.target).d()) {
                            LogSink.log("001");
                            MfiClientAccess mfiClientAccess = (MfiClientAccess) this.target;
                            felicaEventHandler2 = mfiClientAccess.b;
                            mfiClientAccess.b = null;
                            mfiClientAccess.k();
                        } else {
                            felicaEventHandler2 = null;
                        }
                    }
                    if (felicaEventHandler2 != null) {
                        LogSink.log("002");
                        felicaEventHandler2.onError(1, "Bind timeout.", null);
                    }
                }
                super.handleMessage(message);
                LogSink.log("999");
                return;
            case 3:
                int i2 = message.what;
                // -1, -2 and -3 are the DialogInterface button ids: positive, negative and
                // neutral. For these, message.obj must hold the listener.
                if (i2 == -3 || i2 == -2 || i2 == -1) {
                    DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) message.obj;
                    // The dialog may already have been collected, in which case the listener
                    // receives null.
                    DialogInterface dialogInterface = (DialogInterface) ((WeakReference) this.target).get();
                    int i3 = message.what;
                    onClickListener.onClick(dialogInterface, i3);
                    return;
                }
                // For message 1, obj holds the dialog itself. Any other id is dropped without
                // calling the base handler.
                if (i2 == 1) {
                    ((DialogInterface) message.obj).dismiss();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkParameter(message, "msg");
                // Only what equal to 3 counts as a session update. Anything else is logged and
                // passed to the base Handler.
                if (message.what != 3) {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + message);
                    super.handleMessage(message);
                    return;
                }
                BaseBundle data = message.getData();
                String str;
                // A missing bundle or missing extra becomes an empty string, so the update task
                // never receives null.
                if (data == null || (str = data.getString("SessionUpdateExtra")) == null) {
                    str = "";
                }
                Log.d("SessionLifecycleClient", "Session update received: " + str);
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf((SessionHolder) this.target), null, new SessionUpdateTask(str, null), 3);
                return;
            default:
                int i4 = message.what;
                // Message 1 closes the task, and every other message goes to the base Handler.
                if (i4 != 1) {
                    super.handleMessage(message);
                    return;
                } else {
                    ((CloseableTask) this.target).close();
                    return;
                }
        }
    }
}
