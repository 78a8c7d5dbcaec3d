package app.ui.handlers

import android.os.Build
import android.window.OnBackInvokedCallback
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import app.compat.BackInvokedCompat
import app.logging.logger

/**
 * Dialog whose back gesture or key calls goBack, which dismisses by default; subclasses override
 * goBack to change that.
 */
abstract class BackPressFragment : DialogFragment() {

    init {
        // The class name is resolved here but not kept.
        this::class.java.name
    }

    val handlesBack = true

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    lateinit var onBackInvokedCallback: OnBackInvokedCallback

    open fun goBack() {
        logger.log()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        logger.log()
        if (handlesBack)
            // From API 33 back events go through OnBackInvokedDispatcher; older versions rely on a
            // key listener on the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedCallback = OnBackInvokedCallback {
                    goBack()
                }
                BackInvokedCompat.registerDialogCallback(
                    requireDialog().onBackInvokedDispatcher,
                    onBackInvokedCallback
                )
            } else
                requireDialog().setOnKeyListener(HomeDialogKeyListener(this))
    }

    /**
     * Final so the callback registered in onStart is always unregistered here before the dialog
     * stops.
     */
    final override fun onStop() {
        logger.log()
        if (handlesBack)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireDialog().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback)
        super.onStop()
    }
}
