/*
 * Shows the dialog that starts a smart-key car use, wiring its three buttons and three observers
 * of the activity-scoped QuanoRexViewModel to numbered SkbUseStartLambda and SkbUseStartHandler
 * kinds. Each kind is a different action on this fragment. onCreateView inflates and wires the
 * view, stores the binding, attaches the observers and only then calls updateUseCondition, so the
 * first condition value reaches an observer that is already in place. dismissSkb and closeDialog
 * both just dismiss. clearCallback detaches the observers for callers that want no further
 * updates. The binding is non-null only between onCreateView and onDestroyView.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavArgsLazy
import app.databinding.ButtonPairBinding
import app.quanorex.viewmodel.QuanoRexViewModel
import app.ui.handlers.BackPressFragment
import app.ui.handlers.SkbUseStartArgs
import app.ui.handlers.SkbUseStartHandler
import app.ui.handlers.SkbUseStartLambda
import com.ixvano.android.dcarshare.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.observeNonNull
import util.setOnSingleClickListener

/**
 * The dialog that starts the use of a smart-key car (the nav graph's
 * SkbUseStartDialogFragment destination): the use conditions, the start, the connection help
 * (the FAQ) and the cancel.
 */
class SkbUseStartDialogFragment : BackPressFragment() {

    /** fragment_dialog_skb_use_start's binding while the view lives. */
    @JvmField
    var binding: ButtonPairBinding? = null

    /** The car share's view model, the activity's: the start, the FAQ link and the use condition. */
    @JvmField
    val sharedViewModel: Lazy<QuanoRexViewModel> = activityViewModel()

    /** The dialog's arguments (fromNative: the native screen opened it, so the start logs AppUseStart). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<SkbUseStartArgs> = NavArgsLazy(SkbUseStartArgs::class, SkbUseStartLambda(this, 5) as () -> Bundle)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localBinding = DataBindingUtil.inflate<ButtonPairBinding>(inflater, R.layout.fragment_dialog_skb_use_start, container, false)
        with(localBinding) {
            // The number passed to SkbUseStartLambda picks its action, so the accept, decline and
            // info rows differ only by kinds 2, 1 and 0, while kind 5 is already used above to
            // supply the argument bundle.
            acceptButton.setOnSingleClickListener(SkbUseStartLambda(this@SkbUseStartDialogFragment, 2))
            declineButton.setOnSingleClickListener(SkbUseStartLambda(this@SkbUseStartDialogFragment, 1))
            itemInfo.setOnSingleClickListener(SkbUseStartLambda(this@SkbUseStartDialogFragment, 0))
        }
        // The field is set only after the view is inflated and wired, and it is null again after
        // onDestroyView, so any code that reads it must allow for null.
        binding = localBinding
        with(sharedViewModel.value) {
            // The use condition fills the card and enables the start; a page the dialog asks for
            // (the FAQ) opens in the activity; once the key box is linked the dialog closes.
            skbUseCondition.observe(viewLifecycleOwner) { SkbUseStartHandler(this@SkbUseStartDialogFragment, 2).invoke(it) }
            // All three observers are bound to viewLifecycleOwner, so they stop with the view, and
            // clearCallback has to remove them with that same owner.
            observeNonNull(reservationState, viewLifecycleOwner) { SkbUseStartHandler(this@SkbUseStartDialogFragment, 3).invoke(it) }
            observeNonNull(uiState.statusFlag, viewLifecycleOwner) { SkbUseStartHandler(this@SkbUseStartDialogFragment, 0).invoke(it) }
            // The card shows the phone's use condition as the dialog opens, whoever opened it.
            updateUseCondition()
        }
        return localBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment no longer holds the destroyed view tree.
        binding = null
    }

    /** Stops the dialog's observers, so nothing reaches it while it closes. */
    fun clearCallback() {
        // viewLifecycleOwner throws when the fragment has no view, so the method returns early
        // before onCreateView or after onDestroyView.
        if (view == null) return
        with(sharedViewModel.value) {
            skbUseCondition.removeObservers(viewLifecycleOwner)
            reservationState.removeObservers(viewLifecycleOwner)
            uiState.statusFlag.removeObservers(viewLifecycleOwner)
        }
    }

    /** Closes the dialog once the use started (the key box linked). */
    fun dismissSkb() {
        dismiss()
    }

    /**
     * Closes the dialog; the error dialogs call it before they check the use state again.
     */
    fun closeDialog() {
        dismiss()
    }
}
