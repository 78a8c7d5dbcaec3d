package com.ixvano.android.dcarshare.ui.fragment

import adapter.ServiceOutlinePagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TabPagerBaseBinding
import com.google.android.material.tabs.TabLayoutMediator
import extensions.onClick
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.handlers.BackPressFragment
import ui.ServiceOutlinePageListener
import viewmodel.ServiceOutlineViewModel

/**
 * サービス概要画面
 */
class ServiceOutlineFragment : BackPressFragment() {

    private val viewModel: ServiceOutlineViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding@ label lets the page listener get the binding rather than the pager.
        return TabPagerBaseBinding.inflate(inflater, container, false).apply binding@{
            textShowTerms.onClick { viewModel.showTerms() }
            startBtn.onClick { viewModel.start() }
            val adapter = ServiceOutlinePagerAdapter(this@ServiceOutlineFragment)
            pager.apply {
                this.adapter = adapter
                (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
                registerOnPageChangeCallback(ServiceOutlinePageListener(this@binding))
                // Starts on page 1 with no animation, since page 0 is the first of the hidden end
                // pages.
                setCurrentItem(1, false)
            }
            TabLayoutMediator(tabLayout, pager) { _, _ -> }.attach()
            tabLayout.apply {
                // Tabs 0 and 4 are hidden and disabled so the indicator shows only the middle
                // pages.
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
     * Back presses are taken by this screen, so the user cannot go back from the outline.
     */
    override fun handlesBackPress() = true

}
