/*
 * Base bottom sheet that logs a screen view, with its screen name and class name, on every resume.
 * A subclass that leaves screenName empty logs nothing.
 */
package app.ui.handlers

import app.skb.AnalyticsLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

abstract class BaseScreenFragment : BottomSheetDialogFragment() {

    open val screenName: String = ""

    val viewModel: AnalyticsLogger by inject()

    override fun onResume() {
        super.onResume()
        if (screenName.isNotEmpty()) {
            viewModel.logScreenView(screenName, javaClass.simpleName)
        }
    }
}
