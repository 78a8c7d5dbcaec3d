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
import navigation.FragmentNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.TutorialFragmentArgs
import util.PanelAnimationUtil
import app.quanorex.viewmodel.SettingsViewModel

/**
 * Full-screen, non-cancelable tutorial dialog with three panels shown in turn: top card, nearby
 * panel (secondGroup), detail panel (firstGroup).
 */
class TutorialFragment : DialogFragment() {

    private var binding: CardBinding? = null
    private val args by navArgs<TutorialFragmentArgs>()
    private val settingsViewModel: SettingsViewModel by viewModel()
    private val logger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsLogger>()
    }

    override fun getTheme() = R.style.Theme_Tutorial

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CardBinding.inflate(layoutInflater)
        PanelAnimationUtil.setOnClick(binding.tutorialSkip) { completeTutorial(this) }
        PanelAnimationUtil.setOnClick(binding.tutorialButton) {
            binding.cardView.visibility = View.GONE
            binding.secondGroup.visibility = View.VISIBLE
        }
        PanelAnimationUtil.setOnClick(binding.nearbySkip) { completeTutorial(this) }
        PanelAnimationUtil.setOnClick(binding.nearbyButton) {
            binding.secondGroup.visibility = View.GONE
            binding.firstGroup.visibility = View.VISIBLE
        }
        PanelAnimationUtil.setOnClick(binding.detailButton) { completeTutorial(this) }

        // When displayingExaminationStatus is set, the detail placeholder button is pushed down by
        // R.dimen.bag_size; without a context the existing top margin is kept.
        if (args.displayingExaminationStatus) {
            binding.dummyButtonDetail.apply {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =
                    this@TutorialFragment.context?.resources?.getDimension(R.dimen.bag_size)?.toInt() ?: (layoutParams.topMargin
                )
                setLayoutParams(layoutParams)
            }
        }

        this.binding = binding
        // The tutorial can only close through completeTutorial, so back presses and outside taps
        // never skip the stored flag.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            // The binding is inflated before the dialog exists, so it is attached here rather than
            // via onCreateView.
            binding.root?.let { setContentView(it) }
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // Only the first visible panel is logged, checked in panel order; if none is visible
            // nothing is sent.
            when {
                cardView.visibility == View.VISIBLE -> logScreen("チュートリアル（トップ）")
                secondGroup.visibility == View.VISIBLE -> logScreen("チュートリアル（近くのカーシェア）")
                firstGroup.visibility == View.VISIBLE -> logScreen("チュートリアル（詳細検索）")
            }
        }
    }

    fun logScreen(screenName: String) {
        logger.sendScreenView(screenName, "TutorialFragment")
    }

    companion object {
        @JvmStatic
        fun completeTutorial(tutorialFragment: TutorialFragment) {
            with(tutorialFragment) {
                with(settingsViewModel) {
                    // The flag is set before popping so the tutorial is marked done even if
                    // navigation fails, and resultState tells observers of settingsViewModel it
                    // finished.
                    quanoRexStore.tutorialLaunch = true
                    resultState.i(Unit)
                }
                FragmentNavigator.popBack(this)
            }
        }
    }
}
