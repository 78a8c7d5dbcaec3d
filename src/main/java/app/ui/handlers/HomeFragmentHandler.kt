/*
 * Handles LiveData events for HomeFragment, with the integer kind choosing one of about thirty
 * reactions when a value arrives. invoke casts the untyped value to whatever that kind expects,
 * then updates the fragment's views, launches a permission request, navigates, or forwards errors
 * and toasts to the sync view model. Several kinds share fragment state: kind 28 shows or clears
 * the first-use and IDM banners that the default branch stores in firstUseBannerInfo. Kinds 0, 3
 * and 5 detach mapTypeLiveData observers after their first non-null result.
 */
package app.ui.handlers

import ui.reservation.StationListAdapter
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ExaminationStatus
import com.ixvano.android.dcarshare.common.ToastType
import com.ixvano.android.dcarshare.model.data.DateTimePickerWithSwitchArgs
import com.ixvano.android.dcarshare.model.data.FirstUseBannerInfo
import com.ixvano.android.dcarshare.model.data.LaunchInfo
import com.ixvano.android.dcarshare.model.data.LectureModalArgs
import com.ixvano.android.dcarshare.model.data.RentalCarStationInfo
import com.ixvano.android.dcarshare.model.data.RentalCarStationItem
import com.ixvano.android.dcarshare.model.data.ReturnConfirmationArgs
import com.ixvano.android.dcarshare.model.data.StationInfo
import com.ixvano.android.dcarshare.ui.fragment.HomeFragment
import com.bratetor.android.zms.maps.model.LatLng
import app.ui.LectureModalFragmentArgs
import app.ui.ReturnConfirmationFragmentArgs
import kotlinx.coroutines.launch
import app.core.Logger
import app.navigation.FragmentNavigator
import androidx.lifecycle.Observer
import org.threeten.bp.LocalDateTime
import app.skb.ExaminationDefaults
import app.quanorex.viewmodel.StationViewModel
import app.skb.AppPreferences

/**
 * Observer callbacks of [HomeFragment]; [kind] selects which callback this instance handles.
 */
class HomeFragmentHandler(val fragment: HomeFragment, val kind: Int) : (Any?) -> Unit {

    /**
     * Creates the examination-status handler (kind 27); the view model argument is accepted but
     * not kept, since kind 27 reads fragment.notificationViewModel instead.
     */
    constructor(homeViewModel: StationViewModel, fragment: HomeFragment) : this(fragment, 27)

    /** This handler as the LiveData observer it is registered as. */
    fun asObserver(): Observer<Any?> = Observer(this)

    /**
     * The casts are unchecked, so a value of the wrong type for a kind throws at the cast or at
     * the first use of the cast result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Some kinds share a branch (0 and 5, 8 and 25, 24 and 26), and any kind not listed falls
        // through to the first-use banner branch.
        when (kind) {
            0, 5 -> {
                val result = value as Pair<*, *>?
                result.toString()
                Logger.debug()
                // A null pair is ignored and leaves the observers attached, so only the first
                // non-null search result moves the map.
                if (result != null) {
                    fragment.onLocationSearched(result.first as LatLng, result.second as Boolean)
                    // Removing observers by viewLifecycleOwner detaches every observer of
                    // mapTypeLiveData bound to this view, not only this handler.
                    fragment.homeViewModel.mapTypeLiveData.removeObservers(fragment.viewLifecycleOwner)
                }
            }
            1 -> {
                val radius = value as Int
                // Nothing happens while the binding or icon is absent, and the radius is not kept
                // for later.
                fragment.mainBinding?.backgroundIcon?.let { circle ->
                    circle.visibility = View.VISIBLE
                    val layoutParams = circle.layoutParams
                    // The value is treated as a radius, so the circle's box is twice as wide: a
                    // radius of 40 gives a width and height of 80.
                    layoutParams.width = radius * 2
                    layoutParams.height = radius * 2
                    // Assigning layoutParams back makes the view request a new layout with the
                    // changed size.
                    circle.layoutParams = layoutParams
                }
            }
            2 -> {
                fragment.showStations(value as List<Nothing>)
            }
            // Same as kinds 0 and 5, except that it does not log.
            3 -> {
                val result = value as Pair<*, *>?
                if (result != null) {
                    fragment.onLocationSearched(result.first as LatLng, result.second as Boolean)
                    fragment.homeViewModel.mapTypeLiveData.removeObservers(fragment.viewLifecycleOwner)
                }
            }
            4 -> {
                val pair = value as Pair<*, *>
                val permissions = pair.first as List<String>
                // The station index is stored on the fragment before the permission dialog opens.
                fragment.selectedStationIndex = (pair.second as Number).toInt()
                fragment.locationPermissionLauncher.launch(permissions.toTypedArray())
            }
            6 -> {
                FragmentNavigator.navigate(fragment, R.id.toDnaLoginFragment)
            }
            7 -> {
                val isMapReady = value as Boolean
                // A true value resets the parent activity and false notifies it.
                if (isMapReady) fragment.resetParentActivity() else fragment.notifyParentActivity()
            }
            8, 25 -> {
                fragment.syncViewModel.postError(value as ErrorType)
            }
            9 -> {
                fragment.homeViewModel.refresh()
            }
            10 -> {
                val keyword = value as String?
                Logger.debug()
                // Null and empty keywords are dropped here, whereas kind 22 forwards its keyword
                // without this check.
                if (!keyword.isNullOrEmpty()) fragment.sendSearchKeyword(keyword)
            }
            11 -> {
                FragmentNavigator.navigate(fragment, ReturnConfirmationFragmentArgs(value as ReturnConfirmationArgs))
            }
            12 -> {
                FragmentNavigator.navigate(fragment, LectureModalFragmentArgs(value as LectureModalArgs))
            }
            13 -> {
                val dPoint = value as String
                fragment.mainBinding?.homeHeader?.setDPoint(dPoint)
            }
            14 -> {
                val title = value as String
                val controller = fragment.parentActivity
                controller.pendingSource = title
                controller.drawerMenuBinding?.titleText?.text = title
            }
            15 -> {
                FragmentNavigator.navigate(fragment, HomeToDateTimePickerAction(value as DateTimePickerWithSwitchArgs))
            }
            16 -> {
                val args = HomeToNearbyCarListAction(fragment.mapCenter)
                // The flag is set before navigating, and the target screen receives the current
                // map center.
                fragment.mapDataViewModel.initialized = true
                FragmentNavigator.navigate(fragment, args)
            }
            17 -> {
                val station = value as StationInfo
                fragment.mainBinding?.stationSheet?.let { sheet ->
                    fragment.lifecycleScope.launch {
                        // The detail panel opens only when selectStation reports true.
                        if (sheet.selectStation(station)) {
                            sheet.showStationDetail(station)
                        }
                    }
                }
            }
            18 -> {
                // Only the first element of the pair is used.
                val stations = (value as Pair<*, *>).first as List<Nothing>
                val sheet = fragment.mainBinding?.stationSheet
                    ?: return
                sheet.showQuanorexStations(stations)
            }
            19 -> {
                val station = value as RentalCarStationInfo
                fragment.mainBinding?.stationSheet?.showRentalCarStations(station)
                // The sheet is updated before the plan for the same station is loaded.
                fragment.homeViewModel.loadAndApplyPlan(station)
            }
            20 -> {
                val pair = value as Pair<*, *>
                val index = (pair.first as Number).toInt()
                val item = pair.second as RentalCarStationItem
                val stationSheet = fragment.mainBinding?.stationSheet
                // Updates are skipped until the sheet's binding exists, because reading binding
                // earlier would fail.
                if (stationSheet != null && stationSheet.isBindingInitialized()) {
                    val adapter = stationSheet.binding.planList.adapter as? StationListAdapter
                    // Out-of-range updates are dropped: with 3 items, index 3 is ignored, while
                    // index 2 replaces the last row and redraws only that row.
                    if (adapter != null && index < adapter.items.size) {
                        adapter.items[index] = item
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            21 -> {
                val isBadgeVisible = value as Boolean
                fragment.mainBinding?.homeHeader?.setBadgeVisible(isBadgeVisible)
            }
            22 -> {
                val keyword = value as String
                Logger.debug()
                fragment.sendSearchKeyword(keyword)
            }
            23 -> {
                val launchInfo = value as LaunchInfo?
                launchInfo.toString()
                Logger.debug()
                launchInfo?.let { info ->
                    val number = info.stationNumber
                    Logger.debug()
                    val startDate = info.startDate
                    val endDate = info.endDate
                    // A period is published only when both dates are present; LocalDateTime.parse
                    // expects ISO-8601 text and throws on anything else.
                    if (startDate != null && endDate != null) {
                        fragment.homeViewModel.routeState.publishPeriod(
                            LocalDateTime.parse(startDate),
                            LocalDateTime.parse(endDate)
                        )
                    }
                    val loc = info.latLng
                    if (loc != null) {
                        loc.toString()
                        Logger.debug()
                        // The default position is cleared before the map moves, so the launch
                        // location replaces it.
                        fragment.defaultLatLng = null
                        // With a station number the map moves at its current zoom and also
                        // scrolls; without one it uses the given zoom level, or 14.0 if none is
                        // given.
                        if (number != null) {
                            fragment.moveMapTo(loc)
                            fragment.scrollMapTo(loc)
                        } else {
                            fragment.moveMapTo(loc, info.zoomLevel ?: 14.0)
                        }
                    }
                }
            }
            24, 26 -> {
                fragment.syncViewModel.postToast(value as ToastType)
            }
            27 -> {
                val status = value as ExaminationStatus?
                if (status != null) {
                    // A status shows the status view and hides the top spacer.
                    fragment.mainBinding?.examinationStatusView?.isVisible = true
                    fragment.mainBinding?.spacerTop?.isGone = true
                    fragment.mainBinding?.examinationStatusView?.setStatus(status)
                } else {
                    val noticeVisible = fragment.mainBinding?.noticeTop?.isVisible ?: false
                    // With no status, the spacer comes back only if the top notice is showing.
                    if (noticeVisible) fragment.mainBinding?.spacerTop?.isVisible = true
                    fragment.mainBinding?.examinationStatusView?.isGone = true
                }
                val settingsViewModel = fragment.notificationViewModel
                val store = settingsViewModel.quanoRexStore
                // During a tutorial launch the status flow never proceeds; otherwise it proceeds
                // only for device model names not listed in ExaminationDefaults.MODELS.
                val isStatusVisible = if (store.tutorialLaunch.getValue(store, AppPreferences.propertyDelegates[28])) {
                    Logger.debug()
                    false
                } else {
                    // The value is true when the device's model name is absent from
                    // ExaminationDefaults.MODELS.
                    val isUnlistedModel = settingsViewModel.configStore.modelName !in ExaminationDefaults.MODELS
                    Logger.debug()
                    isUnlistedModel
                }
                // Notices are cleared first, and the tutorial is told whether the status view is
                // visible at that moment.
                if (isStatusVisible) {
                    fragment.showNotices(emptyList())
                    val showing = fragment.mainBinding?.examinationStatusView?.isVisible ?: false
                    FragmentNavigator.navigate(fragment, HomeToTutorialAction(showing))
                }
            }
            28 -> {
                val pair = value as Pair<*, *>
                val isMapOnly = pair.first as Boolean
                val isFooterHidden = pair.second as Boolean
                // The pair holds (isMapOnly, isFooterHidden). When isMapOnly is false, the
                // analytics user id is cleared.
                if (!isMapOnly) fragment.analytics.setUserId(null)
                fragment.mainBinding?.footerBinding?.firstButton?.isGone = isFooterHidden
                // Once the map is ready or known to be unavailable, the footer is toggled at once;
                // before that, the wanted state is only stored in isBottomSheetExpanded.
                if (fragment.isMapReady || fragment.isMapUnavailable) fragment.setFooterVisible(!isMapOnly)
                else fragment.isBottomSheetExpanded = !isMapOnly
                fragment.mainBinding?.homeHeader?.applyLayoutState(isMapOnly, isFooterHidden)
                fragment.parentActivity.updateDrawerMenu(isMapOnly)
                fragment.mainBinding?.contentContainer?.let { container ->
                    val homeViewModel = fragment.homeViewModel
                    val sheetVisible = homeViewModel.layoutStateLiveData.value?.first ?: false
                    homeViewModel.stationSearchState.hasActiveSearch()
                    if (!sheetVisible) homeViewModel.stationSearchState.hasActiveSearch()
                    Logger.debug()
                    // The container is shown only when the layout state's first flag is false and
                    // a station search is active.
                    container.isVisible = !sheetVisible && homeViewModel.stationSearchState.hasActiveSearch()
                }
                if (isMapOnly) {
                    // A banner stored by the default branch is shown once and then discarded.
                    fragment.firstUseBannerInfo?.let { banner ->
                        fragment.showFirstUseBanner(banner)
                        fragment.firstUseBannerInfo = null
                    }
                    fragment.idmBannerInfo?.let { idm ->
                        if (fragment.firstUseMessageBinding?.root?.isVisible == true) {
                            fragment.showIdmBanner(idm.copy(showMessage = false))
                        } else {
                            fragment.showIdmBanner(idm)
                            fragment.idmBannerInfo = null
                        }
                    }
                } else {
                    // Outside map-only mode both banners are hidden, but any pending banner info
                    // is kept.
                    fragment.showFirstUseBanner(null)
                    fragment.showIdmBanner(null)
                }
            }
            else -> {
                val info = value as FirstUseBannerInfo?
                val isMapOnly = fragment.homeViewModel.layoutStateLiveData.value?.first ?: false
                if (isMapOnly) {
                    fragment.showFirstUseBanner(info)
                } else {
                    fragment.firstUseBannerInfo = info
                    fragment.showFirstUseBanner(null)
                }
            }
        }
    }
}
