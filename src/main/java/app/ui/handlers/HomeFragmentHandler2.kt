/*
 * One function type that dispatches values handed to HomeFragment. Each instance is built with a
 * caseId, and invoke casts the incoming value to the type that case expects, then applies it to
 * the fragment, its view models or navigation. A value of the wrong type fails with
 * ClassCastException at the cast. Values that arrive while the first-use message is showing, or
 * while the layout is not displayable, are held in fields on the fragment (idmBannerInfo, the
 * pending share pair). Case 0 later applies and clears those fields together with quanorexCarInfo.
 */
package app.ui.handlers

import androidx.navigation.fragment.NavHostFragment
import app.navigation.FragmentNavigator
import app.ui.IdmRegistrationAction
import app.ui.SkbUseStartDialogAction
import app.ui.util.PanelAnimationUtil
import com.bumptech.glide.BannerChecks
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.BusinessCode
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ToyotaShareState
import com.ixvano.android.dcarshare.model.data.IdmBannerInfo
import com.ixvano.android.dcarshare.model.data.IdmRegistrationArgs
import com.ixvano.android.dcarshare.model.data.SkbUseCondition
import com.ixvano.android.dcarshare.model.data.ToyotaShareCarInfo
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment
import com.ixvano.android.dcarshare.ui.fragment.SkbUseStartDialogFragment

class HomeFragmentHandler2(private val callback: HomeFragment, private val caseId: Int) :
    (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (caseId) {
            0 -> {
                val bannerInfo = callback.idmBannerInfo
                if (bannerInfo != null) {
                    callback.showIdmBanner(bannerInfo)
                    callback.idmBannerInfo = null
                    // A banner that shows its message ends this pass, and the held car info and
                    // share state wait for a later case 0 call.
                    if (bannerInfo.showMessage) return
                }
                callback.quanorexCarInfo?.let { quanoRexCarInfo ->
                    callback.topViewModel.businessCodeEnabled[quanoRexCarInfo.businessCode.rawValue] = true
                    callback.updateCarInfo(quanoRexCarInfo)
                    callback.quanorexCarInfo = null
                }
                callback.pendingToyotaShare?.let { pendingToyota ->
                    callback.stationListViewModel.toyotaShareActive = true
                    callback.updateToyotaShareState(pendingToyota.first, pendingToyota.second)
                    callback.pendingToyotaShare = null
                }
            }
            1 -> {
                // Null and empty keywords are dropped.
                it as String?
                if (!it.isNullOrEmpty()) {
                    callback.sendSearchKeyword(it as String)
                }
            }
            2 -> {
                it as BusinessCode?
                // Each refresh asks again, as for kind 3: only home opens the guide.
                if (NavHostFragment.findNavController(callback).currentDestination?.id == R.id.homeFragment)
                    FragmentNavigator.navigate(callback, R.id.action_homeFragment_to_howToUnlockDialogFragment)
            }
            3 ->
                // Each refresh asks again; the open guide has no such action, so only home opens it.
                if (NavHostFragment.findNavController(callback).currentDestination?.id == R.id.homeFragment)
                    FragmentNavigator.navigate(callback, R.id.action_homeFragment_to_howToApplyRefuelingDialogFragment)
            4 -> {
                it as IdmBannerInfo?
                val displayable = callback.homeViewModel.layoutStateLiveData.value
                // The first flag of the layout state decides the path. When it is false, the
                // banner is stored and hidden so case 0 can show it later. When it is true but the
                // first-use message is showing, the banner is shown without its message and also
                // stored, so case 0 shows it again in full.
                if (displayable != null && displayable.first) {
                    if (BannerChecks.isShowing(callback.firstUseMessageBinding)) {
                        callback.idmBannerInfo = it
                        callback.showIdmBanner(it?.copy(showMessage = false))
                    } else {
                        callback.showIdmBanner(it)
                    }
                } else {
                    callback.idmBannerInfo = it
                    callback.showIdmBanner(null)
                }
            }
            5 -> {
                callback.quanorexCarInfo?.let { quanoRexCarInfo ->
                    callback.topViewModel.businessCodeEnabled[quanoRexCarInfo.businessCode.rawValue] = true
                    callback.updateCarInfo(quanoRexCarInfo)
                    callback.quanorexCarInfo = null
                }
            }
            6 -> {
                val args = it as IdmRegistrationArgs
                val action = IdmRegistrationAction(args)
                FragmentNavigator.navigate(callback, action)
                // Taken: home's next view would otherwise get the request again and reopen the screen.
                callback.bannerViewModel.value.registrationRequest.value = null
            }
            7 -> {
                val show = it as Boolean
                // true calls resetParentActivity and false calls notifyParentActivity, which on
                // the base fragment show and hide the activity's progress; case 9 does the same.
                if (show) callback.resetParentActivity() else callback.notifyParentActivity()
            }
            8 -> {
                val show = it as Boolean?
                callback.reservationBinding?.let { reservationBinding ->
                    val enabled = show!!
                    val toyotaShareOperation = reservationBinding.contentBinding
                    toyotaShareOperation.firstButton.isEnabled = enabled
                    toyotaShareOperation.secondButton.isEnabled = enabled
                }
            }
            9 -> {
                val show = it as Boolean
                if (show) callback.resetParentActivity() else callback.notifyParentActivity()
            }
            10 -> {
                callback.syncViewModel.postError(it as ErrorType)
            }
            // Value is pair
            11 -> {
                it as Pair<ToyotaShareState, ToyotaShareCarInfo>
                // While the first-use message is showing, the share is marked inactive and its
                // state is kept, so case 0 can reapply it and mark it active again. The state is
                // applied now either way.
                if (BannerChecks.isShowing(callback.firstUseMessageBinding)) {
                    callback.stationListViewModel.toyotaShareActive = false
                    callback.pendingToyotaShare = Pair(it.first, it.second)
                }
                callback.updateToyotaShareState(it.first, it.second)
            }
            12 -> {
                callback.homeViewModel.refresh()
            }
            13 -> {
                it as String?
                val fragment = callback.parentActivity.getCurrentFragment()
                // Same as case 1, but also skipped while the current fragment is
                // SkbUseStartDialogFragment.
                if (fragment !is SkbUseStartDialogFragment && !it.isNullOrEmpty())
                    callback.sendSearchKeyword(it as String)
            }
            14 -> {
                FragmentNavigator.navigate(callback, SkbUseStartDialogAction(true))
            }
            15 -> {
                it as SkbUseCondition?
                if (it != null) {
                    // A null condition, or a missing reservation panel, leaves the panel
                    // unchanged.
                    callback.reservationBinding?.let { reservationBinding ->
                        PanelAnimationUtil.bindUseCondition(reservationBinding.contentBinding, it)
                    }
                }
            }
            else -> {
                // Any caseId not listed above, including negative ones, lands here and expects a
                // non-null Boolean. Only true is pushed to setOperating, while false still reaches
                // the panel.
                val operating = it as Boolean
                if (operating) {
                    callback.stationListViewModel.setOperating(true)
                }
                callback.reservationBinding?.let { reservationBinding ->
                    PanelAnimationUtil.bindBooleanState(reservationBinding.contentBinding, operating)
                }
            }
        }
    }
}
