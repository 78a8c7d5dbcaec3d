/*
 * Shows the service outline pages in a pager that starts on page 1. The tabs at positions 0 and 4
 * are disabled and hidden, so the indicator covers only the pages between them. Scroll state goes
 * to PagerScrollStateListener, which is given the whole binding. The two clicks go to
 * ServiceOutlineLambda with index 0 or 1.
 */
package com.ixvano.android.dcarshare.ui.fragment

import ui.reservation.ServiceOutlinePagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TabPagerBaseBinding
import com.google.android.material.tabs.TabLayoutMediator
import util.setOnSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.PagerScrollStateListener
import app.ui.handlers.ServiceOutlineLambda
import app.quanorex.viewmodel.SettingsViewModel2

/**
 * サービス概要画面
 */
class ServiceOutlineFragment : BaseQuanoRexFragment() {

    /** The terms' view model, the fragment's own; read by ServiceOutlineLambda. */
    @JvmField
    val viewModel: Lazy<SettingsViewModel2> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding@ label lets this@binding reach the binding inside pager.apply, where this is
        // the ViewPager2.
        return TabPagerBaseBinding.inflate(inflater, container, false).apply binding@{
            // The terms link (the layout's text slot) and the start button (its start_btn slot).
            titleView.setOnSingleClickListener(ServiceOutlineLambda(this@ServiceOutlineFragment, 0))
            secondDivider.setOnSingleClickListener(ServiceOutlineLambda(this@ServiceOutlineFragment, 1))
            val adapter = ServiceOutlinePagerAdapter(this@ServiceOutlineFragment)
            pager.apply {
                this.adapter = adapter
                (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
                registerOnPageChangeCallback(PagerScrollStateListener(this@binding))
                // Jumps straight to page 1 without animation, past page 0, whose tab is hidden.
                setCurrentItem(1, false)
            }
            TabLayoutMediator(tabLayout, pager) { _, _ -> }.attach()
            tabLayout.apply {
                // getTabAt returns null when there are fewer tabs, and the ?. then skips the step.
                getTabAt(0)?.view?.apply {
                    isEnabled = false
                    visibility = View.GONE
                }
                getTabAt(4)?.view?.apply {
                    isEnabled = false
                    visibility = View.GONE
                }
            }
        }.root
    }

    /**
     * Returns true so back presses are treated as handled by this screen.
     */
    override fun handlesBackPress() = true

}
