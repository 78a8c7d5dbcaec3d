/*
 * Shows a paged image walkthrough in a dialog that cannot be cancelled. Page positions run from 0
 * to pageCount. The arrow and next buttons move through setCurrentPage, which clamps the page, and
 * every page change calls updateNavigation. That method shows the end button only on the last
 * page, and shows the skip button only on other pages when a stored per-business flag is set. The
 * end, cancel and skip buttons all just dismiss the dialog.
 */
package com.ixvano.android.dcarshare.ui.fragment

import ui.reservation.ImageListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvano.android.dcarshare.R
import app.skb.AnalyticsLogger
import app.skb.AppPreferences
import app.skb.ServiceUrls
import util.setOnSingleClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.handlers.BackPressFragment
import ui.ReturnConfirmationDialogFragmentArgs
import app.quanorex.viewmodel.UrlRouterViewModel
import app.quanorex.viewmodel.ReservationViewModel

/**
 * 返却確認のダイアログフラグメントです。
 */
class ReturnConfirmationDialogFragment : BackPressFragment() {

    private val analytics: AnalyticsLogger by inject()

    private val repository: ReservationViewModel by activityViewModel()

    private val preferences: AppPreferences by inject()

    private val session: UrlRouterViewModel by activityViewModel()

    private val contentSource: ServiceUrls by inject()

    private lateinit var binding: TabPagerBinding

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_MyWeCa_Dialog_Fullscreen
    }

    /**
     * Index of the last page, images.size - 1: four images give 3.
     */
    private var pageCount = 0

    /**
     * Read from preferences in onCreateDialog; it is not written in this class.
     */
    private var confirmShown = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = TabPagerBinding.inflate(
            layoutInflater, null, false
        ).apply {
            // The back and forward handlers go through setCurrentPage, so back on page 0 stays on
            // 0.
            back.setOnClickListener { setCurrentPage(pager.currentItem - 1) }
            next.setOnClickListener { setCurrentPage(pager.currentItem + 1) }
            nextButton.setOnClickListener { setCurrentPage(pager.currentItem + 1) }
            endButton.setOnSingleClickListener {
                dismiss()
            }

            cancelButton.setOnSingleClickListener {
                dismiss()
            }
            skipButton.setOnSingleClickListener {
                dismiss()
            }

            // The last path segment of baseUrl is removed so image paths can be appended to what
            // is left.
            val baseUrl = contentSource.baseUrl.run {
                substringBeforeLast('/')
            }
            // Determine the image pages
            val images =
                viewModel.content.contentImages.map { baseUrl + it }.toList()
            pageCount = images.size - 1
            title.text = viewModel.content.title
            endButton.text = viewModel.content.confirm
            // Stored per business code under the prefix "returnConfirmationShowed", and false when
            // absent.
            confirmShown = preferences.preferences.getBoolean(
                "returnConfirmationShowed" + viewModel.content.businessCode, false
            )

            // Build the content adapter
            pager.apply {
                // ViewPager2's first child is its internal RecyclerView; turning off overscroll
                // removes the edge glow.
                val child = getChildAt(0)
                (child as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
                // Item clicks do nothing here.
                val adapter = ImageListAdapter { }
                adapter.items = images
                this.adapter = adapter
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        updateNavigation(binding, position)
                    }
                })
            }
            // The tab configuration is empty, so the tabs act only as page indicators for the
            // pager's pages.
            TabLayoutMediator(tabs, pager) { _, _ -> }.attach()

            // The receiver is passed because the binding field is not assigned until this apply
            // block returns.
            updateNavigation(this, 0)
        }
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(binding.root)
            window?.let {
                it.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * With pageCount 3: position 3 hides back-arrow-free navigation (next and nextButton) and
     * shows endButton; position 0 hides back; skip shows only on positions 0..2 when confirmShown
     * is true.
     */
    fun updateNavigation(binding: TabPagerBinding, position: Int) {
        val actionVisibility = position == pageCount
        binding.run {
            back.visibility = if (position == 0) View.GONE else View.VISIBLE
            next.visibility = if (actionVisibility) View.GONE else View.VISIBLE
            nextButton.visibility = if (actionVisibility) View.GONE else View.VISIBLE
            endButton.visibility = if (actionVisibility) View.VISIBLE else View.GONE
            skipButton.visibility = if (actionVisibility || !confirmShown) View.GONE else View.VISIBLE
        }
    }

    /**
     * The page is clamped to 0..pageCount. With pageCount 3, -1 becomes 0 and 4 becomes 3.
     */
    fun setCurrentPage(new: Int) {
        // Keep the page within the available range
        val current = if (new < 0) 0 else if (new > pageCount) pageCount else new
        binding.pager.apply { currentItem = current }
    }

    private val viewModel: ReturnConfirmationDialogFragmentArgs by navArgs()
}
