/*
 * Puts args into a fresh Bundle as a Serializable under "data" each time arguments is read, for
 * the return confirmation dialog, while actionId is set once when the instance is created.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.ReturnConfirmationArgs

/**
 * Navigation to the return confirmation dialog (ReturnConfirmationDialogFragment), carrying [args] under "data".
 */
data class ReturnConfirmationFragmentArgs(val args: ReturnConfirmationArgs) : NavDirections {
    override val actionId: Int = R.id.returnConfirmationDialogFragment

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("data", args) }
}
