/*
 * Shows a screen with a single button that runs ForceAppUpdateHandler built with code 0. The same
 * handler class, built with code 1, supplies the lazy viewModel on its first read.
 * handlesBackPress returns true, and onResume calls notifyParentActivity each time the screen
 * comes back.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ButtonBaseBinding
import app.skb.ServiceUrls
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.ForceAppUpdateHandler
import util.setOnSingleClickListener

/**
 * 強制アプリバージョンアップメッセージ画面のFragmentクラス
 */
internal class ForceAppUpdateFragment : BaseQuanoRexFragment() {

    /** The service URLs, the Play Store page among them (ForceAppUpdateHandler reads it). */
    @JvmField
    val viewModel: Lazy<ServiceUrls> = lazy(ForceAppUpdateHandler(this, 1) as () -> ServiceUrls)

    override fun handlesBackPress() = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass's return value is ignored; this screen's view is the ButtonBaseBinding
        // root returned below.
        super.onCreateView(inflater, container, savedInstanceState)

        return ButtonBaseBinding.inflate(inflater, container, false).apply {

            button.setOnSingleClickListener {
                ForceAppUpdateHandler(this@ForceAppUpdateFragment, 0).invoke()
            }

        }.root
    }

    override fun onResume() {
        super.onResume()
        // No progress overlay stays over this screen on each resume.
        notifyParentActivity()
    }
}
