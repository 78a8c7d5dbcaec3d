package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ButtonBaseBinding
import app.ui.handlers.BaseQuanoRexFragment
import viewutil.setOnClickListeners

/**
 * 強制アプリバージョンアップメッセージ画面のFragmentクラス
 */
internal class ForceAppUpdateFragment : BaseQuanoRexFragment() {

    private val viewModel by lazy {
        ForceAppUpdateHandler(this)
    }

    /**
     * The back press is taken by this screen, so the user can't get past the forced update
     * message.
     */
    override val handlesBackPress = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return ButtonBaseBinding.inflate(inflater, container, false).apply {

            updateBtn.setOnClickListeners {
                // Pressing update hands off to the handler; this screen doesn't move on by itself.
                viewModel.goCceBeta()
            }

        }.root
    }

    override fun onResume() {
        super.onResume()
        // The state is checked again on each resume, so a return from elsewhere shows the current
        // state.
        refreshState()
    }
}
