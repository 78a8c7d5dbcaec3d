package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.d_2
import com.ixvano.android.dcarshare.R
import app.databinding.DualButtonBinding
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.ForceStopHandler
import viewutil.setOnClickListeners

/**
 * 強制停止確認メッセージ画面のFragmentクラス
 */
internal class ForceStopFragment : BaseQuanoRexFragment() {
    private val viewModel by lazy {
        ForceStopHandler(this)
    }

    /**
     * The back press is handled here, so the force stop screen can't be dismissed with back.
     */
    override val handlesBackPress = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return DataBindingUtil.inflate<DualButtonBinding>(
            inflater,
            R.layout.fragment_force_stop,
            container,
            false,
        ).apply {
            detailBtn.setOnClickListeners {
                viewModel.startApp()
            }
            reloadBtn.setOnClickListeners {
                viewModel.reloadApp()
            }
            // The message text follows the handler's message for the lifetime of the view only, so
            // no update reaches a view that has been destroyed.
            d_2.y(viewModel.message, viewLifecycleOwner) {
                messageText.text = it
            }
            // Loading starts after the observer is attached, so the first message isn't missed.
            viewModel.loadMessage()
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Resume refreshes the state, so after the app returns to the foreground the screen can go
        // away once the stop has ended.
        refreshState()
    }
}
