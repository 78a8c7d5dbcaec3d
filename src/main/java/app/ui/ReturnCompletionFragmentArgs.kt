/*
 * Puts args into a fresh Bundle as a Serializable under "data" each time arguments is read, for
 * the return completion dialog, while actionId is set once when the instance is created.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.ReturnCompletionArgs

/**
 * Navigation to the return completion dialog (ReturnCompletionDialogFragment), carrying [args] under "data".
 */
data class ReturnCompletionFragmentArgs(val args: ReturnCompletionArgs) : NavDirections {
    override val actionId: Int = R.id.returnCompletionDialogFragment

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("data", args) }
}
