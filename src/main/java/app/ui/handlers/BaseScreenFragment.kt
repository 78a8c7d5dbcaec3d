package app.ui.handlers

import app.skb.AnalyticsLogger
import j3.e_2
import providers.PanelOffsetCallback

/**
 * Base fragment that logs a screen view on every resume.
 */
abstract class BaseScreenFragment : e_2() {

    open val screenName: String = ""

    val viewModel: AnalyticsLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED, PanelOffsetCallback(27, this))

    override fun onResume() {
        super.onResume()
        // Subclasses that leave screenName empty are not logged.
        if (screenName.isNotEmpty()) {
            viewModel.logScreenView(screenName, javaClass.simpleName)
        }
    }
}
