/*
 * Hosts a bottom sheet on the home screen that shows one of three things: a list of stations to
 * pick from, the header of one chosen station, or that station's cars or rental plans. The views
 * are inflated and the BottomSheetBehavior is attached lazily by the first showStationHeader or
 * showStationList call, and the binding-guarded methods do nothing until then. displayingType is
 * the single switch that decides which child views are visible and what the sheet's max and peek
 * heights are. Taps and scrolls in the lists go back to the home fragment, reached by casting
 * listener to HomeFragmentHolder, which moves the map, selects markers, reloads data or opens a
 * web URL.
 */
package com.ixvano.android.dcarshare.ui.widget

import adapter.StationInfoAdapter
import ui.reservation.CarStationAdapter
import ui.reservation.StationListAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.DisplayingType
import bottomsheet.StationListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.common.ServiceType
import com.ixvano.android.dcarshare.model.data.QuanorexStationItem
import com.ixvano.android.dcarshare.model.data.RentalCarStationInfo
import com.ixvano.android.dcarshare.model.data.RentalCarStationItem
import com.ixvano.android.dcarshare.model.data.StationInfo
import com.ixvano.android.dcarshare.model.data.isSame
import app.databinding.PlanListBinding
import app.ui.handlers.HomeFragmentHolder
import app.ui.handlers.StationSheetCallback
import app.ui.handlers.stationSelectSheetCoroutine
import org.threeten.bp.LocalDateTime
import app.navigation.FragmentNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import app.skb.AnalyticsLogger
import app.skb.DeviceRepositoryFlow
import app.skb.ServiceUrls

/**
 * ステーション表示専用のBottomSheetのレイアウト
 */
class StationBottomSheetLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), KoinComponent {

    /**
     * Created by inflateBinding, and methods that can run before it check isBindingInitialized and
     * return early.
     */
    lateinit var binding: PlanListBinding
    fun isBindingInitialized() = this::binding.isInitialized
    private val analyticsClient by inject<AnalyticsLogger>()
    private val appUrl by inject<ServiceUrls>()
    /**
     * Supplies the per-provider blockage dates that showQuanorexStations passes to
     * CarStationAdapter.
     */
    private val unreservableInfoManager by inject<DeviceRepositoryFlow>()

    /**
     * Handlers reach the home fragment by casting this to HomeFragmentHolder, and when it is null
     * most of them stop early.
     */
    var listener: StationListener? = null
    /**
     * Added by showStationList and removed by clearStationList, which showStationList calls first,
     * so the station list carries at most one copy of it.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(updatedRecyclerView: RecyclerView, dx: Int, dy: Int) {
            val adapter = updatedRecyclerView.adapter as? StationInfoAdapter ?: return
            // The last attached child is taken as the bottom-most visible row, and a list with no
            // children ignores the scroll.
            val lastVisibleView = updatedRecyclerView.getChildAt(updatedRecyclerView.childCount - 1) ?: return

            // Both NO_POSITION (-1) and a position past the end of items give null from getOrNull,
            // which ends the handler.
            val x = updatedRecyclerView.getChildAdapterPosition(lastVisibleView)
            val nextSelectedStation = adapter.items.getOrNull(x) ?: return

            // スクロールで末尾に来たステーションを選択状態にする
            if (adapter.selectedStation != nextSelectedStation) {
                adapter.selectedStation = nextSelectedStation
                // Passing false only logs a selection event and moves the map and marker, so
                // scrolling never asks the view model to load the station.
                onStationListItemClick(nextSelectedStation, false)
            }
        }
    }

    @JvmField
    var pendingState = 0

    /**
     * Used as the sheet's peek height and, while stations are being picked, as its max height as
     * well.
     */
    private val peekHeight = resources.getDimensionPixelSize(R.dimen.station_bottom_sheet_peek_height)

    /**
     * Reports true for every state except hidden, collapsed included, and false before
     * initBottomSheet has run.
     */
    val isBottomSheetExpanded: Boolean
        get() = if (this::bottomSheet.isInitialized) {
            bottomSheet.state != BottomSheetBehavior.STATE_HIDDEN
        } else {
            false
        }

    /**
     * Set once by initBottomSheet, which both show methods call right after inflating the binding,
     * so an existing binding means this is set too.
     */
    private lateinit var bottomSheet: BottomSheetBehavior<StationBottomSheetLayout>

    /**
     * Before the binding exists, only the field is stored, and the views catch up on the next
     * assignment made after inflation.
     */
    var displayingType = DisplayingType.NONE
        set(value) {
            field = value
            if (!isBindingInitialized()) {
                return
            }
            with(binding) {
                // NONE hides the inflated content but not this view or the sheet state.
                root.isVisible = field != DisplayingType.NONE
                // divider is the sheet's handle bar, selectStationList the station list to choose
                // from, rootLayout the station header, emptyView its divider, planList the list of
                // cars or plans and detailList the no-plan view.
                divider.isVisible = field != DisplayingType.STATION_SELECT
                selectStationList.isVisible = field == DisplayingType.STATION_SELECT
                rootLayout.isVisible = field != DisplayingType.STATION_SELECT
                emptyView.isVisible = field != DisplayingType.STATION_SELECT
                planList.isVisible = field != DisplayingType.STATION_SELECT
                // The no-plan and error views show only in their own rental states, so any later
                // state hides them again.
                detailList.layout.isVisible = field == DisplayingType.RENTALCAR_NO_PLAN
                detailView.root.isVisible = field == DisplayingType.RENTALCAR_ERROR
            }
            // ステーション選択中のみ最大高さをピーク高さに制限する（-1は制限なし）
            bottomSheet.maxHeight = if (value == DisplayingType.STATION_SELECT) peekHeight else -1
            // Reapplied on every type change, so a collapsed sheet always rests at this height.
            bottomSheet.peekHeight = peekHeight
        }

    /**
     * getHeightWithOffset treats exactly -1 as a hidden sheet and reports 0 for it.
     */
    @JvmField
    var slideOffset = 0f

    /**
     * Each read builds a new decoration, so callers add one only when the list has none, which
     * keeps dividers from stacking.
     */
    private val dividerItemDecoration: DividerItemDecoration
        get() = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context, R.drawable.station_list_divider)!!)
        }


    init {
        // Starts hidden until a show method makes it visible.
        visibility = View.GONE
    }

    /**
     * Measures how much of the sheet is visible: the peek height when the visible rect has no
     * width, 0 when slideOffset is -1, and otherwise the visible height. For example, a visible
     * rect 1080 wide and 300 high returns 300.
     */
    fun getHeightWithOffset(): Int {
        val rect = Rect()
        getLocalVisibleRect(rect)

        return when {
            rect.width() == 0 -> peekHeight
            slideOffset == -1f -> 0
            else -> rect.height()
        }
    }

    /**
     * Once the behavior exists, this clears the content and hides the sheet through the behavior,
     * and before that it only sets this view to GONE.
     */
    fun collapseOrHide() {
        if (this::bottomSheet.isInitialized) {
            displayingType = DisplayingType.NONE
            bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            return
        }
        visibility = View.GONE
    }

    /**
     * A null station does nothing at all, not even analytics, and a station fills the header with
     * its logo, name and a rental or car share tag.
     */
    fun showStationHeader(stationInfo: StationInfo?) {
        if (stationInfo != null) {
            trackScreen(if (stationInfo.typeCode == ServiceType.Rental) "レンタカーステーション-ホーム" else "カーシェアステーション-ホーム")
        } else {
            return
        }
        inflateBinding()
        initBottomSheet()

        visibility = View.VISIBLE
        // Drops the previous station's car or plan list so it does not show under the new header.
        clearDetailList()
        displayingType = DisplayingType.HEADER

        with(binding) {
            imageView.setImageBitmap(stationInfo.stationMark.logoImage)
            messageView.text = stationInfo.stationName
            val isRentalCar: Boolean = stationInfo.typeCode == ServiceType.Rental
            with(textView) {
                if (isRentalCar) {
                    text = context.getText(R.string.car_table_rentalcar_tag)
                    background = ContextCompat.getDrawable(context, R.drawable.car_table_rentalcar_tag_background)
                    setTextColor(context.getColor(R.color.car_table_rentalcar_car_name))
                } else {
                    text = context.getText(R.string.car_table_cnc_tag)
                    setBackgroundColor(context.getColor(R.color.car_table_cnc_tag_background))
                    setTextColor(context.getColor(R.color.black))
                }
            }

            bottomSheet.run {
                // An expanded sheet stays expanded, and every other state, hidden included,
                // becomes collapsed.
                state = if (state != BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
            }
            listener?.run {
                (this as HomeFragmentHolder).homeFragment.updateNearbyButtons()
            }
            bottomSheet.run {
                this.isDraggable = true
            }
        }
    }

    /**
     * Shows the station's header, first closing an open station list; false when the sheet is
     * not on the home screen.
     */
    suspend fun selectStation(station: StationInfo): Boolean {
        // The true result only means a home fragment was found, and the shared coroutine does the
        // sheet work.
        val fragment = (listener as? HomeFragmentHolder)?.homeFragment ?: return false
        stationSelectSheetCoroutine(this, fragment, station)
        return true
    }

    /**
     * Lists the cars of a car share station under its header for the search period, or from now
     * when none is set.
     */
    fun showStationDetail(station: StationInfo) {
        // With no home fragment, nothing is shown or loaded.
        val homeViewModel = (listener as? HomeFragmentHolder)?.homeFragment?.homeViewModel ?: return
        val cars = station.carList.orEmpty()
        // A rental station goes whole to loadRentalPlans and builds no rows here.
        if (station.typeCode == ServiceType.Rental) {
            homeViewModel.loadRentalPlans(station)
            return
        }
        // A car share station with no cars leaves the current list as it is.
        if (cars.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val period = homeViewModel.routeState.searchPeriod as Pair<LocalDateTime, LocalDateTime>?
        val begin = period?.first ?: LocalDateTime.now()
        val end = period?.second ?: begin.plusHours(1)
        // Builds one row per car, carrying its first image and its plan fee when they are present.
        val items = cars.map { car ->
            QuanorexStationItem(
                businessPersonCode = car.businessCode,
                stationNumber = station.stationNumber,
                carNumber = car.carId,
                carTypeName = car.carType,
                carImageUrl = car.carImageUrlList?.firstOrNull(),
                fee = car.planInfo?.fee,
                beginDateTime = begin,
                endDateTime = end
            )
        }
        // Rows are shown at once, before they are handed to the view model.
        showQuanorexStations(items)
        homeViewModel.loadStationCars(station, items)
    }

    /**
     * Empties the car or plan list and makes it visible again, and removeAllViews also drops
     * children left over from the old adapter.
     */
    fun clearDetailList() {
        if (!isBindingInitialized()) {
            return
        }
        binding.run {
            planList.apply {
                adapter = null
                removeAllViews()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The list must not be empty, because its first entry is taken as the selected station.
     */
    fun showStationList(list: List<StationInfo>) {
        trackScreen("ステーション一覧-ホーム")
        inflateBinding()
        initBottomSheet()

        visibility = View.VISIBLE
        // Clearing first also removes the scroll listener, so the add below never attaches it
        // twice.
        clearStationList()
        displayingType = DisplayingType.STATION_SELECT

        with(binding) {
            selectStationList.apply {
                if (itemDecorationCount == 0) {
                    // Without this check, every call would stack one more divider decoration onto
                    // the same list.
                    addItemDecoration(dividerItemDecoration)
                }
                adapter = StationInfoAdapter(::onStationListItemClick).apply {
                    selectedStation = list[0]
                    this.items = list
                }
            }.addOnScrollListener(scrollListener)
            bottomSheet.run {
                // A station list always opens collapsed, which together with the max height set by
                // displayingType shows only the peek area.
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
            listener?.run {
                (this as HomeFragmentHolder).homeFragment.updateNearbyButtons()
            }
            bottomSheet.run {
                this.isDraggable = true
            }
        }
    }

    /**
     * Dropping the adapter and the scroll listener stops an old list's scrolls from selecting
     * stations.
     */
    fun clearStationList() {
        if (!isBindingInitialized()) {
            return
        }
        binding.run {
            selectStationList.apply {
                adapter = null
                removeAllViews()
                removeOnScrollListener(scrollListener)
            }
        }
    }

    /**
     * The list must not be empty, because the first row's business code picks the provider whose
     * blockage dates then apply to every row.
     */
    fun showQuanorexStations(quanorexStationItemList: List<QuanorexStationItem>) {
        if (!isBindingInitialized()) {
            return
        }
        displayingType = DisplayingType.QUANOREX

        with(binding) {
            planList.apply {
                if (itemDecorationCount == 0) {
                    addItemDecoration(dividerItemDecoration)
                }

                // A missing code or a provider with no match gives an empty blockage list.
                val blockages = quanorexStationItemList.first().businessPersonCode?.let { code ->
                    unreservableInfoManager.unreservableInfos.find { it.b2cProviderCode == code }?.blockageDates ?: emptyList()
                } ?: emptyList()

                // An existing quanorex adapter is updated in place to keep its state; any other
                // adapter, or none, is replaced.
                when (val curAdapter = adapter) {
                    is CarStationAdapter -> {
                        curAdapter.items = quanorexStationItemList
                        curAdapter.blockages = blockages
                        // Refreshes the whole list, since both the items and the blockages may
                        // have changed.
                        curAdapter.notifyDataSetChanged()
                    }
                    else -> adapter = CarStationAdapter(::onQuanorexStationItemClick, ::onWhatLongPlanClick).apply {
                        items = quanorexStationItemList
                        this.blockages = blockages
                    }
                }
            }.setOnScrollChangeListener { _, _, _, _, _ ->
                // 一覧が先頭からスクロールされている間だけ区切り線を出す
                emptyView.isVisible = planList.canScrollVertically(-1)
            }
        }
    }

    /**
     * An empty plan list shows the error view when hasError is set and the no-plan view otherwise,
     * and builds no rows.
     */
    fun showRentalCarStations(rentalCarStationInfo: RentalCarStationInfo) {
        if (!isBindingInitialized()) {
            return
        }
        if (rentalCarStationInfo.planInfoList.isEmpty()) {
            if (rentalCarStationInfo.hasError) {
                displayingType = DisplayingType.RENTALCAR_ERROR
                // Example: errorCode 500 puts "(500)" into the message, and a null code inserts
                // nothing.
                val errorCode = rentalCarStationInfo.errorCode?.run {
                    "($this)"
                } ?: ""
                val message = context.getString(R.string.api_error_message, errorCode)
                binding.detailView.textView.text = message
            } else {
                displayingType = DisplayingType.RENTALCAR_NO_PLAN
            }
            return
        }
        displayingType = DisplayingType.RENTALCAR

        val list = rentalCarStationInfo.planInfoList.map {
            it.run {
                // Only the plan code, caption and class image are filled, and the remaining fields
                // are null or empty strings.
                RentalCarStationItem(planCode, imageCaption, null, carClassImageUrl, null, null, null, "", "", "")
            }
        }

        with(binding) {
            planList.apply {
                if (itemDecorationCount == 0) {
                    addItemDecoration(dividerItemDecoration)
                }
                adapter = StationListAdapter(::onRentalCarStationItemClick).apply {
                    // Copied into a new ArrayList<Any?> for the adapter's items.
                    items = ArrayList<Any?>(list)
                }
            }.setOnScrollChangeListener { _, _, _, _, _ ->
                // 一覧が先頭からスクロールされている間だけ区切り線を出す
                emptyView.isVisible = planList.canScrollVertically(-1)
            }
        }
    }

    /**
     * itemClicked tells a tap, which also selects the station in the view model, from a scroll
     * selection, which only moves the map and marker. Both cases log a search event first, even
     * when there is no listener.
     */
    fun onStationListItemClick(station: StationInfo, itemClicked: Boolean) {
        if (itemClicked) {
            if (station.typeCode == ServiceType.Rental) {
                AnalyticsLogger.logClickSearch(analyticsClient, "レンタカープラン一覧-ステーション一覧")
            } else {
                AnalyticsLogger.logClickSearch(analyticsClient, "カーシェアクルマ一覧-ステーション一覧")
            }
        } else {
            AnalyticsLogger.logClickSearch(analyticsClient, "ステーション選択-ステーション一覧")
        }
        val homeFragment = ((listener ?: return) as HomeFragmentHolder).homeFragment
        homeFragment.scrollMapTo(station.latLng)
        // Finds the marker id whose station matches by isSame, and when none matches, null is
        // passed to selectMarker.
        val matchedMarkers = homeFragment.stationByMarkerId.filterValues { stationInfo ->
            stationInfo.isSame(station)
        }
        val marker = matchedMarkers.keys.firstOrNull()?.let { key ->
            homeFragment.markers.first { (it.id == key) }
        }
        homeFragment.selectMarker(marker)
        if (itemClicked) {
            homeFragment.homeViewModel.lastCameraPosition = null
            homeFragment.homeViewModel.selectStation(station, false)
        }
    }

    fun onQuanorexStationItemClick(item: QuanorexStationItem, isQuanorexList: Boolean) {
        AnalyticsLogger.logClickLink(analyticsClient, if (isQuanorexList) "カーシェア予約" else "カーシェア詳細")
        // Appends both dates in LocalDateTime's ISO-8601 text form.
        val appendQueryParam = "?startDate=${item.beginDateTime}&endDate=${item.endDateTime}"
        val destUrl = appUrl.buildCarDetailUrl(item.businessPersonCode, item.stationNumber, item.carNumber, appendQueryParam)
        // The click is logged and the URL is built even when no listener is there to open it.
        listener ?: return
        (listener as HomeFragmentHolder).homeFragment.sendSearchKeyword(destUrl)
    }

    fun onRentalCarStationItemClick(item: RentalCarStationItem, isRentalCarList: Boolean) {
        AnalyticsLogger.logClickLink(analyticsClient, if (isRentalCarList) "レンタカー予約" else "レンタカー詳細")
        with(item) {

            val startAtPlans = "?startAtPlans=${item.startAtPlans}&returnAtPlans=${item.returnAtPlans}"

            // Example: plan code P1 gives baseUrl followed by
            // rentalcar/detail/P1?startAtPlans=…&returnAtPlans=… with the item's values.
            val url = "rentalcar/detail/[planCode]".replace("[planCode]", item.planCode).run {
                "${appUrl.baseUrl}$this$startAtPlans"
            }
            listener ?: return
            (listener as HomeFragmentHolder).homeFragment.sendSearchKeyword(url)
        }
    }

    /**
     * The long-plan link of a car row opens the long-plan explanation from the home screen; with
     * no listener the tap is ignored.
     */
    private fun onWhatLongPlanClick() {
        val listener = listener ?: return
        FragmentNavigator.navigate((listener as HomeFragmentHolder).homeFragment, 2131230810)
    }

    /**
     * Hides the content but leaves the sheet's state as it is, unlike collapseOrHide.
     */
    fun hideContent() {
        displayingType = DisplayingType.NONE
    }

    /**
     * Inflates once into this layout, and later calls keep the first binding.
     */
    private fun inflateBinding() {
        if (isBindingInitialized()) {
            return
        }
        binding = PlanListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initBottomSheet() {
        if (this::bottomSheet.isInitialized) {
            return
        }
        // BottomSheetBehavior.from throws unless this view is a CoordinatorLayout child that has a
        // BottomSheetBehavior set.
        val behavior = BottomSheetBehavior.from(this)
        behavior.let {
            it.isHideable = true
            // With skipCollapsed false, dragging down stops at the collapsed height before the
            // sheet hides.
            it.skipCollapsed = false
            it.state = BottomSheetBehavior.STATE_HIDDEN

            // The callback keeps the slide offset and the home screen's buttons in step with the
            // sheet, and clears the sheet when it hides.
            it.addBottomSheetCallback(StationSheetCallback(this, it, 2))
        }
        bottomSheet = behavior
    }

    private fun trackScreen(track: String) {
        with(analyticsClient) {
            if (!enabled) {
                // A call while the logger is not enabled only enables it and logs no screen view.
                Timber.d("")
                enabled = true
            } else {
                // Logs the screen under this class's simple name.
                logScreenView(track, "${this@StationBottomSheetLayout::class.java.simpleName}")
            }
        }
    }
}
