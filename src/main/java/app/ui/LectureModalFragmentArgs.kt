/*
 * Puts args into a fresh Bundle as a Serializable under "data" each time arguments is read, for
 * the lecture dialog destination, while actionId is fixed when the instance is created.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.LectureModalArgs

/**
 * Navigation to the lecture dialog (LectureDialogFragment), carrying [args] under "data".
 */
data class LectureModalFragmentArgs(val args: LectureModalArgs) : NavDirections {
    override val actionId: Int = R.id.lectureDialogFragment

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("data", args) }
}
