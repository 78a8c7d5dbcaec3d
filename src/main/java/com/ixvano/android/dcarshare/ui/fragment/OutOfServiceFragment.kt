package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ToyotaShareState
import app.databinding.ButtonShareBinding
import util.observeNonNull
import util.setOnSingleClickListener
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.OutOfServiceHandler
import app.ui.handlers.OutOfServiceLambda
import app.ui.util.PanelAnimationUtil
import timber.log.Timber
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.skb.AppEnvironment
import app.quanorex.viewmodel.QuanoRexViewModel
import app.quanorex.viewmodel.ToastErrorViewModel

class OutOfServiceFragment : BaseQuanoRexFragment() {
    @JvmField
    var binding: ButtonShareBinding? = null

    /**
     * Kept alive so observers and monitoring survive while other screens are shown over it.
     */
    val keepAlive: Boolean = true

    /** The environment the map is initialized with when the reload button is tapped. */
    val serviceLazy: Lazy<AppEnvironment> = inject()

    private val viewModelLazy: Lazy<QuanoRexViewModel> = activityViewModel()

    /** Shows errors through the activity. */
    @JvmField
    val stateLazy: Lazy<ToastErrorViewModel> = activityViewModel()

    /**
     * Switches the layout between the in-use mode, which shows the operation panel, and the idle
     * mode, using different title vertical biases read from dimension resources.
     */
    fun onShareState(state: ToyotaShareState) {
        val localBinding = binding ?: return
        Timber.d("$state")
        val title = localBinding.label
        val operation = localBinding.shareOperation
        if (state == ToyotaShareState.InUse) {
            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
            val value = TypedValue()
            // The resource is read through TypedValue because it is a float and not a pixel
            // dimension; resolveRefs is true so references are followed.
            resources.getValue(R.dimen.out_of_service_title_bias_in_use, value, true)
            layoutParams.verticalBias = value.float
            title.layoutParams = layoutParams
            operation.root.visibility = View.VISIBLE
            // Applies the last known key state at once, since the observer only fires on later
            // changes or when a value is already set.
            val enabled = getViewModel().uiState.statusFlag.value
            if (enabled != null) {
                OutOfServiceHandler(this, 5).invoke(enabled)
            }
        } else {
            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
            val value = TypedValue()
            resources.getValue(R.dimen.out_of_service_title_bias, value, true)
            layoutParams.verticalBias = value.float
            title.layoutParams = layoutParams
            operation.root.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val localBinding = ButtonShareBinding.inflate(inflater, container, false)
        with(localBinding) {
            // The reload button logs the tap and initializes the map again.
            primaryButton.setOnSingleClickListener(OutOfServiceLambda(this@OutOfServiceFragment, 0))
            val operation = shareOperation
            // The operation panel is set up and wired as home's in-use panel is.
            PanelAnimationUtil.prepare(operation)
            PanelAnimationUtil.bind(operation, getViewModel(), analytics)
            // Both operation buttons start disabled; the key state observer turns them on once the
            // key state is known.
            operation.firstButton.isEnabled = false
            operation.secondButton.isEnabled = false
            this@OutOfServiceFragment.binding = localBinding
        }
        with(getViewModel()) {
            // The share state (with its car info) and the use condition fill the operation panel;
            // the key state enables its buttons.
            shareState.observe(viewLifecycleOwner) { OutOfServiceHandler(this@OutOfServiceFragment, 1).invoke(it) }
            skbUseCondition.observe(viewLifecycleOwner) { OutOfServiceHandler(this@OutOfServiceFragment, 2).invoke(it) }
            with(uiState) {
                observeNonNull(statusFlag, viewLifecycleOwner) {
                    OutOfServiceHandler(this@OutOfServiceFragment, 5).invoke(it)
                }
            }
        }

        return binding?.root
    }

    fun getViewModel(): QuanoRexViewModel = viewModelLazy.value
}
