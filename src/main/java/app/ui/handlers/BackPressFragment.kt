/*
 * Base dialog fragment that sends the system back action to goBack, which by default dismisses the
 * dialog. On Android 13 (TIRAMISU) and later, onStart registers an OnBackInvokedCallback on the
 * dialog's dispatcher and onStop unregisters it, so the callback is active only while the fragment
 * is started. Older versions get a HomeDialogKeyListener on the dialog instead. setLoading writes
 * to loadingLive only when the host activity is a MainActivity.
 */
package app.ui.handlers

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import com.ixvano.android.dcarshare.ui.MainActivity
import timber.log.Timber

abstract class BackPressFragment : DialogFragment() {

    init {
        // The class name is resolved here but not kept.
        this::class.java.name
    }

    val handlesBack = true

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    lateinit var onBackInvokedCallback: OnBackInvokedCallback

    /** Shows or hides the activity's progress (the main view model's loading, ActivityEventHandler 7). */
    fun setLoading(loading: Boolean) {
        (activity as? MainActivity)?.getMainViewModel()?.loadingLive?.value = loading
    }

    open fun goBack() {
        Timber.d("goBack")
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart")
        if (handlesBack)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A new callback is made on each start and kept in the field, so onStop
                // unregisters that same instance.
                onBackInvokedCallback = OnBackInvokedCallback {
                    goBack()
                }
                requireDialog().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    onBackInvokedCallback
                )
            } else
                requireDialog().setOnKeyListener(HomeDialogKeyListener(this))
    }

    final override fun onStop() {
        Timber.d("onStop")
        if (handlesBack)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireDialog().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback)
        super.onStop()
    }
}
