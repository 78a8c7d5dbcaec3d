/*
 * Forwards every back press to MultipleWebViewDialogFragment.handleBack with the fragment it was
 * made for; the callback starts enabled, so it takes back presses as soon as it is registered.
 */
package handlers

import androidx.activity.OnBackPressedCallback
import com.ixvano.android.dcarshare.ui.fragment.MultipleWebViewDialogFragment

/**
 * Back handling of the multiple web view dialog: goes back in the web history, or closes the
 * dialog when there is none.
 */
class ErrorPageState(
    private val fragment: MultipleWebViewDialogFragment,
    private val kind: Int,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        MultipleWebViewDialogFragment.handleBack(fragment)
    }
}
