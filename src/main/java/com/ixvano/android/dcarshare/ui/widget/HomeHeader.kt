/*
 * A home-screen header that wires five tap targets and switches its layout between signed-up and
 * not-signed-up states. Four targets go straight to HomeHeaderAction objects with indices 0 to 3.
 * The fifth, frameTwo, depends on dPointEnabled: it either logs and opens the d-point URL in
 * MainActivity or runs action index 4. applyLayoutState sets frame margins and the visibility of
 * frameFour and the d-point views, while setDPoint and setBadgeVisible each update a single view.
 * The injected analytics client and URLs are private, and the actions reach them through the
 * companion accessors.
 */
package com.ixvano.android.dcarshare.ui.widget

import actions.HomeHeaderListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.Analytics
import com.ixvano.android.dcarshare.ui.MainActivity
import app.databinding.FrameGridBinding
import app.core.Logger
import util.setOnSingleClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.skb.AnalyticsLogger
import app.skb.ServiceUrls
import app.ui.support.HomeHeaderAction

class HomeHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs), KoinComponent {

    private val binding = FrameGridBinding.inflate(LayoutInflater.from(context), this, true)

    private val analyticsClient by inject<AnalyticsLogger>()
    private val appUrl by inject<ServiceUrls>()
    var listener: HomeHeaderListener? = null

    /**
     * Chooses between opening the d-point URL and asking the listener; set by a tap on the
     * information button (HomeHeaderAction).
     */
    @JvmField
    var dPointEnabled = false

    init {
        Logger.log()
        binding.imageFive.setOnSingleClickListener(HomeHeaderAction(this, 0))
        binding.frameOne.setOnSingleClickListener(HomeHeaderAction(this, 1))
        binding.frameThree.setOnSingleClickListener(HomeHeaderAction(this, 2))
        binding.frameFour.setOnSingleClickListener(HomeHeaderAction(this, 3))
        // With dPointEnabled false the tap goes to the listener (logged there) instead of opening
        // the URL.
        binding.frameTwo.setOnSingleClickListener {
            when (dPointEnabled) {
                true -> {
                    // Requires the header to sit in a MainActivity context, since that context is
                    // cast before navigating.
                    AnalyticsLogger.logClickLink(analyticsClient, Analytics.Label.HEADER_D_POINT)
                    (context as MainActivity).navigateToUrl(appUrl.dMarketPointUrl)
                }
                false -> {
                    // Runs the action directly rather than through a click, using index 4, which
                    // no other view here is bound to.
                    HomeHeaderAction(this, 4).invoke()
                }
            }
        }
    }

    fun setBadgeVisible(visible: Boolean) {
        binding.imageThree.isVisible = visible
    }

    fun setDPoint(dPoint: String) {
        binding.titleOne.text = dPoint
    }

    /**
     * Uses INVISIBLE rather than GONE so the hidden d-point views keep their space and the rest of
     * the header does not shift.
     */
    private fun setDPointVisible(visible: Boolean) {
        if (visible) {
            binding.imageOne.visibility = View.VISIBLE
            binding.imageTwo.visibility = View.VISIBLE
            binding.titleOne.visibility = View.VISIBLE
            binding.titleTwo.visibility = View.VISIBLE
            binding.imageFour.visibility = View.VISIBLE
        } else {
            binding.imageOne.visibility = View.INVISIBLE
            binding.imageTwo.visibility = View.INVISIBLE
            binding.titleOne.visibility = View.INVISIBLE
            binding.titleTwo.visibility = View.INVISIBLE
            binding.imageFour.visibility = View.INVISIBLE
        }

        // Shown only while the d-point views above are hidden
        binding.subtitleOne.visibility = if (visible) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    fun applyLayoutState(
        isSignedUp: Boolean,
        isDPointEnabled: Boolean
    ) {
        Logger.debug()
        // The cast requires the parent to give frameOne margin params. Assigning the params back
        // afterwards asks for a new layout, which changing the object alone would not do.
        val frameOneParams = binding.frameOne.layoutParams as ViewGroup.MarginLayoutParams
        val frameOneMargin = if (isSignedUp) {
            R.dimen.frame_margin_trio
        } else {
            R.dimen.frame_margin_duo
        }
        frameOneParams.marginEnd = resources.getDimension(frameOneMargin).toInt()
        binding.frameOne.layoutParams = frameOneParams

        val frameThreeParams = binding.frameThree.layoutParams as ViewGroup.MarginLayoutParams
        val frameThreeMargin = if (isSignedUp) {
            R.dimen.frame_margin_quartet
        } else {
            R.dimen.frame_margin_info_trio
        }
        frameThreeParams.marginEnd = resources.getDimension(frameThreeMargin).toInt()
        binding.frameThree.layoutParams = frameThreeParams
        // When signed up, frameFour and the d-point views are shown whatever isDPointEnabled says.
        // When not signed up, frameFour is INVISIBLE, keeping its space, and the d-point views
        // follow isDPointEnabled. This method never changes the dPointEnabled field.
        if (isSignedUp) {
            binding.frameFour.isVisible = true
            setDPointVisible(true)
        } else {
            if (isDPointEnabled) {
                binding.frameFour.isInvisible = true
                setDPointVisible(true)
            } else {
                binding.frameFour.isInvisible = true
                setDPointVisible(false)
            }
        }
    }

    companion object {
        /** The header's analytics client, for its click actions. */
        @JvmStatic
        fun readAnalyticsClient(header: HomeHeader): AnalyticsLogger = header.analyticsClient

        /** The header's service URLs, for its click actions. */
        @JvmStatic
        fun readAppUrl(header: HomeHeader): ServiceUrls = header.appUrl
    }
}
