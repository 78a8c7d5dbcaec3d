package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.d_2
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ToyotaShareState
import app.databinding.ButtonShareBinding
import extensions.autoFresh
import extensions.onClick
import extensions.setupOperationView
import extensions.updateOperationEnabled
import app.ui.handlers.BaseQuanoRexFragment
import logging.LoggerHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.skb.AppPreferences
import app.quanorex.viewmodel.QuanoRexViewModel
import app.quanorex.viewmodel.MapViewModel

class OutOfServiceFragment : BaseQuanoRexFragment() {
    private var binding: ButtonShareBinding? = null

    /**
     * Kept alive so observers and monitoring survive while other screens are shown over it.
     */
    override val keepAlive: Boolean = true

    private val serviceLazy: Lazy<AppPreferences> = inject()

    private val viewModelLazy: Lazy<QuanoRexViewModel> = activityViewModel()
    private val stateLazy: Lazy<MapViewModel> = activityViewModel()

    /**
     * Switches the layout between the in-use mode, which shows the operation panel, and the idle
     * mode, using different title vertical biases read from dimension resources.
     */
    private fun onShareState(state: ToyotaShareState) {
        val localBinding = binding ?: return
        LoggerHolder.logger.log("$state")
        val title = localBinding.title
        val operation = localBinding.toyotaShareOperation
        if (state == ToyotaShareState.InUse) {
            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
            val value = TypedValue()
            // The resource is read through TypedValue because it is a float and not a pixel
            // dimension; resolveRefs is true so references are followed.
            resources.getValue(R.dimen.out_of_service_title_bias_in_use, value, true)
            layoutParams.F = value.float
            title.layoutParams = layoutParams
            operation.root.visibility = View.VISIBLE
            // Applies the last known certificate state at once, since the observer only fires on
            // later changes or when a value is already set.
            val enabled = getViewModel().settingsRepository.certLiveData.value
            if (enabled != null) {
                operation.updateOperationEnabled(enabled)
            }
            getViewModel().loadOperation()
            // Monitoring starts only in the in-use state, but onPause always stops it.
            mainScreen.startMonitoring()
        } else {
            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
            val value = TypedValue()
            resources.getValue(R.dimen.out_of_service_title_bias, value, true)
            layoutParams.F = value.float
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
            reloadBtn.onClick {
                getViewModel().checkServiceStatus(true)
            }
            val operation = toyotaShareOperation
            operation.setupOperationView()
            operation.autoFresh(getViewModel(), navigator)
            // Every operation control starts disabled; updateOperationEnabled turns them on once
            // the certificate state is known.
            operation.firstButton.isEnabled = false
            operation.secondButton.isEnabled = false
            operation.group.isEnabled = false
            operation.footerView.btnClose.isEnabled = false
            operation.headerCommon.imageView.isEnabled = false
            this@OutOfServiceFragment.binding = localBinding
        }
        with(getViewModel()) {
            d_2.y(planState, viewLifecycleOwner) { reloadData() }
            shareState.observe(viewLifecycleOwner) { mainScreen.handleShareState(it) }
            useConditionState.observe(viewLifecycleOwner) { mainScreen.handleUseCondition(it) }
            with(settingsRepository) {
                d_2.y(connectedLiveData, viewLifecycleOwner) { onShareState(it) }
                d_2.y(certLiveData, viewLifecycleOwner) {
                    binding?.toyotaShareOperation?.updateOperationEnabled(it)
                }
                d_2.y(deviceSwitchLiveData, viewLifecycleOwner) { mainScreen.handleDeviceSwitch(it) }
                contactStationId.observe(viewLifecycleOwner) { mainScreen.openContact(it) }
            }
        }

        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        mainScreen.stopMonitoring()
    }

    override fun onResume() {
        super.onResume()
        reloadData()
        // false marks this as the automatic check on resume, as opposed to the reload button,
        // which passes true.
        getViewModel().checkServiceStatus(false)
    }

    private fun getViewModel(): QuanoRexViewModel = viewModelLazy.value
}
