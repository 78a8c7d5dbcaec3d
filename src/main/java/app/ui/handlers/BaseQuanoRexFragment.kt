/*
 * Base screen fragment that ties each screen to the host MainActivity. onAttach stores the
 * activity, sets FLAG_LAYOUT_NO_LIMITS on the window for SplashFragment and clears it for every
 * other screen, and hooks the back action to exitFragment. onResume repeats the flag step and logs
 * a screen view when screenName is not empty. exitFragment finishes the activity when
 * handlesBackPress returns true and otherwise navigates back. notifyParentActivity and
 * resetParentActivity hide and show the activity's progress, and restartCoroutine starts a
 * 15-second timer that hides it again.
 */
package app.ui.handlers

import android.content.Context
import android.os.Build
import android.view.WindowManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.navigation.FragmentNavigator
import app.skb.AnalyticsLogger
import com.ixvano.android.dcarshare.ui.MainActivity
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment
import com.ixvano.android.dcarshare.ui.fragment.SplashFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class BaseQuanoRexFragment : Fragment() {

    /**
     * The host must be a MainActivity: this field is set only in that case, and onAttach reads it
     * right after.
     */
    lateinit var parentActivity: MainActivity

    private val backEnabled = true
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    lateinit var onBackInvokedCallback: OnBackInvokedCallback
    init {
        // The class name is resolved here but not kept.
        this::class.java.name
    }

    var restartJob: Job? = null

    /**
     * Koin resolves the logger on the first read of analytics; the synchronized lazy makes
     * concurrent first reads share one instance.
     */
    private val analyticsLazy: Lazy<AnalyticsLogger> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val analytics: AnalyticsLogger
        get() = analyticsLazy.value

    open fun handlesBackPress() = false

    open val screenName: String = ""

    /**
     * onAttach and onDetach read this to decide on registering; a subclass that overrides it to
     * false gets neither the registration nor the unregistering.
     */
    open val isBackEnabled = backEnabled

    val overlayVisibility: Int
        get() = parentActivity.binding.contentView.visibility

    fun notifyParentActivity() {
        parentActivity.hideProgress()
    }

    fun resetParentActivity() {
        parentActivity.showProgress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.d("onAttach")
        if (context is MainActivity)
            parentActivity = context
        if (this is SplashFragment)
            parentActivity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        else
            parentActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (isBackEnabled)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedCallback = OnBackInvokedCallback {
                    exitFragment()
                }
                requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    onBackInvokedCallback
                )
            } else
                requireActivity().onBackPressedDispatcher.addCallback(this) {
                    exitFragment()
                }
    }

    override fun onDetach() {
        Timber.d("onDetach")
        if (isBackEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback)
        super.onDetach()
    }

    open fun exitFragment() {
        Timber.d("exitFragment")
        if (handlesBackPress())
            parentActivity.finish()
        else
            FragmentNavigator.navigateBack(this)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        if (screenName.isNotEmpty())
            analytics.logScreenView(screenName, javaClass.simpleName)
        if (this is SplashFragment)
            parentActivity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        else
            parentActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Only HomeFragment registers the callback again on each resume, reusing the instance that
        // onAttach created on Android 13 and later.
        if (this is HomeFragment)
            if (backEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    onBackInvokedCallback
                )
    }

    /**
     * Any running timer is cancelled before a new one is launched in lifecycleScope. Only the
     * latest call's 15-second timeout can hide the progress, and leaving the lifecycle cancels it.
     */
    fun restartCoroutine() {
        restartJob?.cancel()
        restartJob = null
        restartJob = lifecycleScope.launch {
            timeoutDismissCoroutine(this, this@BaseQuanoRexFragment)
        }
    }
}
