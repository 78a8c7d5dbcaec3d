/*
 * Recreates the lecture dialog's arguments from a navigation Bundle.
 */
package fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixvano.android.dcarshare.model.data.LectureModalArgs

/**
 * Navigation arguments of LectureDialogFragment: the lecture to page through, under "data".
 */
data class LectureDialogFragmentArgs(@JvmField val lecture: LectureModalArgs) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LectureDialogFragmentArgs {
            bundle.classLoader = LectureDialogFragmentArgs::class.java.classLoader
            // A missing "data" entry reads as null and the cast to the non-null LectureModalArgs
            // then throws; the suppression covers the deprecated getSerializable(String).
            return LectureDialogFragmentArgs(bundle.getSerializable("data") as LectureModalArgs)
        }
    }
}
