/*
 * Shows a full-screen tutorial dialog that cannot be cancelled. onCreateDialog inflates the card
 * layout, attaches TutorialAction and TutorialNextAction handlers to its views and keeps the
 * binding. onResume then uses that binding to log which tutorial step is visible. completeTutorial
 * ends the flow from outside through the companion: it sets the tutorial preference and signals
 * resultState on the activity-scoped SettingsViewModel, then navigates back.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.R
import app.skb.AnalyticsLogger
import app.databinding.CardBinding
import app.navigation.FragmentNavigator
import app.skb.AppPreferences
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.handlers.TutorialAction
import app.ui.handlers.TutorialFragmentArgs
import app.ui.handlers.TutorialNextAction
import util.setOnSingleClickListener
import app.quanorex.viewmodel.SettingsViewModel

class TutorialFragment : DialogFragment() {

    /**
     * Assigned only at the end of onCreateDialog, so it stays null until the dialog is built and
     * onResume logs nothing before then.
     */
    private var binding: CardBinding? = null
    private val args by navArgs<TutorialFragmentArgs>()
    private val settingsViewModel: SettingsViewModel by activityViewModel()
    val logger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsLogger>()
    }

    override fun getTheme() = R.style.Theme_Tutorial

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CardBinding.inflate(layoutInflater)
        // The integer given to each handler picks which of its actions runs; TutorialNextAction
        // also receives the binding.
        binding.titleSubText.setOnSingleClickListener(TutorialAction(this, 0))
        binding.thirdButton.setOnSingleClickListener(TutorialNextAction(this, binding, 0))
        binding.titleText.setOnSingleClickListener(TutorialAction(this, 1))
        binding.fourthButton.setOnSingleClickListener(TutorialNextAction(this, binding, 1))
        binding.bottomFirstButton.setOnSingleClickListener(TutorialAction(this, 2))

        // When the navigation argument is set, the top margin of bottomSecondButton becomes the
        // bag_size dimension; without a context the existing margin is kept.
        if (args.displayingExaminationStatus) {
            binding.bottomSecondButton.apply {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =
                    this@TutorialFragment.context?.resources?.getDimension(R.dimen.bag_size)?.toInt() ?: (layoutParams.topMargin
                )
                setLayoutParams(layoutParams)
            }
        }

        this.binding = binding
        // Blocks dismissal by back press or by touching outside the dialog.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            binding.root?.let { setContentView(it) }
            // Stretches the dialog window to fill the screen instead of wrapping its content.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // The checks run in order, so when several views are visible only the first match is
            // logged, and when none is visible nothing is logged.
            when {
                bottomCard.visibility == View.VISIBLE -> logScreen("チュートリアル（トップ）")
                bottomFirstGroup.visibility == View.VISIBLE -> logScreen("チュートリアル（近くのカーシェア）")
                bottomSecondGroup.visibility == View.VISIBLE -> logScreen("チュートリアル（詳細検索）")
            }
        }
    }

    fun logScreen(screenName: String) {
        logger.logScreenView(screenName, "TutorialFragment")
    }

    companion object {
        @JvmStatic
        fun completeTutorial(tutorialFragment: TutorialFragment) {
            with(tutorialFragment) {
                with(settingsViewModel) {
                    // Writes true to tutorialLaunch through the delegate at index 28 of
                    // AppPreferences.propertyDelegates; setting resultState to Unit then notifies
                    // anyone observing the view model.
                    quanoRexStore.tutorialLaunch.setValue(quanoRexStore, AppPreferences.propertyDelegates[28], true)
                    resultState.value = Unit
                }
                FragmentNavigator.navigateBack(this)
            }
        }
    }
}
