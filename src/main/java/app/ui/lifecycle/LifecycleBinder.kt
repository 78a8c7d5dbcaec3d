/*
 * Locates the Lifecycle behind the target view's context, picks a dispatcher that holds back work
 * until that lifecycle reaches STARTED, and lazily launches ActivityRunnable on it. A
 * LifecycleBinding that observes the lifecycle is registered alongside it, and a HostTask is
 * attached as completion handler before join starts the job and suspends until it ends.
 */
package app.ui.lifecycle

import android.content.ContextWrapper
import android.support.v4.media.session.a_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.binding.Holder
import app.config.BinderConfig
import app.host.HostTask
import app.session.SessionHost
import app.state.BindingState
import app.ui.binding.LifecycleBinding
import app.ui.binding.LifecycleGuard
import app.lifecycle.LifecycleAwareDispatcher
import app.ui.view.ViewTarget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.LifecycleBinder(host: SessionHost, holder: Holder) {
    // Throws ClassCastException if the holder's target is not a ViewTarget.
    val target = holder.target as ViewTarget
    var lifecycle: Lifecycle? = null
    val view = target.view
    if (view != null) {
        // Unwrap the view's context until a LifecycleOwner is found
        var context = view.getContext()
        if (context != null) {
            // Walks down through ContextWrapper base contexts, stopping at the first
            // LifecycleOwner, or leaves lifecycle null once a plain Context is reached.
            while (true) {
                if (context is LifecycleOwner) {
                    lifecycle = context.lifecycle
                    break
                }
                if (context !is ContextWrapper) {
                    break
                }
                context = context.getBaseContext()
            }
        }
    }
    val guard = if (lifecycle != null) {
        val mainImmediate = Dispatchers.Main.immediate
        var dispatcher: CoroutineDispatcher = mainImmediate
        // Example: RESUMED compares above STARTED, so main immediate is used directly; CREATED
        // does not, so an observing LifecycleAwareDispatcher is installed.
        val immediate = lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0
        if (!immediate) {
            val awareDispatcher = LifecycleAwareDispatcher(mainImmediate, immediate)
            lifecycle.addObserver(awareDispatcher)
            dispatcher = awareDispatcher
        }
        LifecycleGuard(lifecycle, dispatcher)
    } else {
        LifecycleGuard.NONE
    }
    val lc = guard.lifecycle
    val scopeHost = host
    val state = BindingState(holder, target)
    val mainDispatcher = guard.dispatcher
    // LAZY start keeps the body from running until the join below, after the observers and the
    // completion handler are in place.
    val job = launch(mainDispatcher, CoroutineStart.LAZY) {
        ActivityRunnable(holder, lc, host, state)
    }
    val config = host.binderConfig as BinderConfig
    val binder = LifecycleBinding(config.host as SessionHost, holder, state, lc, mainDispatcher, job)
    lc.addObserver(binder)
    a_2.l(target.view).addObserver(binder)
    val task = HostTask(scopeHost, 17, binder)
    job.invokeOnCompletion(task)
    job.join()
}
