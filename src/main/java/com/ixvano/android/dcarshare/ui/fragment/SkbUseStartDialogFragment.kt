package com.ixvano.android.dcarshare.ui.fragment

import app.ui.handlers.BackPressFragment

/**
 * The dialog that starts the use of a smart-key car (the nav graph's
 * SkbUseStartDialogFragment destination). Only the members that its callers use are here.
 */
class SkbUseStartDialogFragment : BackPressFragment() {

    /**
     * Closes the dialog; the error dialogs call it before they check the use state again.
     */
    fun closeDialog() {
        dismiss()
    }
}
