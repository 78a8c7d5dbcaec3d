/*
 * Runs a place-search dialog that shares the activity's CarDetailViewModel, whose navigator
 * supplies the saved place history and whose loadingLive delivers search results. Both lists are
 * shown through createAdapter, which shows at most 20 entries. The text watcher, key listener and
 * delete handler are separate classes that are handed this fragment. Picking a place moves it to
 * the front of the saved history, posts its position to StationViewModel and closes the dialog.
 * Scrolling the list down hides the address row and scrolling up shows it again. The search job is
 * cancelled on pause.
 */
package com.ixvano.android.dcarshare.ui.fragment

import ui.reservation.PlaceAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractSearchBinding
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.PlaceInfo
import com.bratetor.android.zms.maps.model.LatLng
import util.observeNonNull
import util.setOnSingleClickListener
import app.geo.LatLngConverter
import kotlinx.coroutines.Job
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.handlers.BaseScreenFragment
import handlers.WebViewDialog
import app.ui.handlers.PlaceSearchKeyListener
import app.ui.handlers.PlaceSearchProvider
import app.ui.handlers.PlaceSearchShowListener
import app.ui.handlers.PlaceSearchStateLambda
import app.ui.handlers.PlaceSearchTextWatcher
import app.navigation.FragmentNavigator
import app.skb.AnalyticsLogger
import app.skb.AppPreferences
import app.quanorex.viewmodel.CarDetailViewModel
import app.quanorex.viewmodel.ToastErrorViewModel
import app.quanorex.viewmodel.StationViewModel

/**
 * 場所検索ダイアログ
 */
class PlaceSearchDialogFragment : BaseScreenFragment() {

    /**
     * Direction of the last scroll: 0 after an upward scroll (address row shown), 1 after a
     * downward one; only a change of direction calls setAddressVisibility, so repeated scroll
     * events do not reset the views each time.
     */
    @JvmField
    var state = 0

    /**
     * View binding for the screen layout
     */
    @JvmField
    var binding: AbstractSearchBinding? = null

    /**
     * A getter, so title is read on each access and its declaration below is already initialised
     * by then.
     */
    override val screenName: String
        get() = title

    val title = "場所検索"

    /**
     * Shows the search errors through the activity.
     */
    @JvmField
    val hostViewModel: Lazy<ToastErrorViewModel> = activityViewModel()

    /**
     * Activity-scoped, so the position written in onItemClick is seen by the host screen after
     * this dialog closes.
     */
    @JvmField
    val mapViewModel: Lazy<StationViewModel> = activityViewModel()

    @JvmField
    var query = ""

    /**
     * Creates the dialog and sets its show listener
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        WebViewDialog(this, requireContext(), 2).apply {
            setOnShowListener(PlaceSearchShowListener(this@PlaceSearchDialogFragment))
        }

    /**
     * アクティビティ上に配置されるダイアログ（フラグメント）です。
     * 動的にレイアウトを読み込みします。
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Kept in the field so setAddressVisibility, setHistoryVisibility and onItemClick can
        // reach the views; those do nothing while it is null.
        val rootBinding = AbstractSearchBinding.inflate(inflater, container, false)
        // Prepare the binding
        binding = rootBinding
        rootBinding?.run {
            // Each result sets the label to the search-result string, which onItemClick later
            // compares to tell a result pick from a history pick; the list then gets a new adapter
            // holding at most 20 items.
            searchViewModel.loadingLive.observe(viewLifecycleOwner) { places ->
                hintLabel.text = getString(R.string.search_result)
                @Suppress("UNCHECKED_CAST")
                resultList.adapter = createAdapter(places as List<PlaceInfo.PlaceInfoItem>)
            }
            // A non-null value shows the address row and a null value hides it.
            searchViewModel.cacheRepository.pairLiveData.observe(viewLifecycleOwner) { address ->
                setAddressVisibility(address != null)
            }

            // A search error is shown by the activity.
            observeNonNull(searchViewModel.resultLive, viewLifecycleOwner) { error ->
                PlaceSearchStateLambda(this@PlaceSearchDialogFragment, 0).invoke(error)
            }
            // The clear icon closes the whole dialog rather than clearing the input.
            clearIcon.setOnSingleClickListener { FragmentNavigator.navigateBack(this@PlaceSearchDialogFragment) }

            searchInput.addTextChangedListener(PlaceSearchTextWatcher(this@PlaceSearchDialogFragment))
            searchInput.setOnKeyListener(PlaceSearchKeyListener(this, this@PlaceSearchDialogFragment))

            // A tap anywhere on the address row moves focus to the input.
            rootLayout.setOnSingleClickListener {
                searchInput.requestFocus()
            }
            // The history is deleted after the user confirms it in a dialog.
            submitButton.setOnSingleClickListener(PlaceSearchProvider(this@PlaceSearchDialogFragment, 2))
            // The !! throws if the divider drawable cannot be loaded.
            val dividerDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)!!)
            }
            resultList.addItemDecoration(dividerDecoration)
            // Initial content is the saved history. If the history is empty, the label, delete
            // button and empty view are made invisible.
            val placeInfo = searchViewModel.navigator.getPlaceInfo().placeInfoList
            if (placeInfo.isEmpty()) setHistoryVisibility(false)
            resultList.adapter = createAdapter(placeInfo)
            resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // dy < 0 scrolls toward the top and shows the row, dy > 0 hides it, and dy ==
                    // 0 changes nothing.
                    if (dy < 0) {
                        if (state != 0) {
                            state = 0
                            setAddressVisibility(true)
                        }
                    } else if (dy > 0) {
                        if (state != 1) {
                            state = 1
                            setAddressVisibility(false)
                        }
                    }
                }
            })
        }
        return binding?.root
    }

    /**
     * Sets the visibility of the address layout and associated views
     */
    fun setAddressVisibility(visible: Boolean) {
        // GONE collapses the row so the list moves up into its space.
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding?.run {
            rootLayout.visibility = visibility
            clearIcon.visibility = visibility
            topDivider.visibility = visibility
        }
    }

    /**
     * Sets the visibility of the history label, the history delete button and the empty view
     */
    fun setHistoryVisibility(visible: Boolean) {
        // INVISIBLE keeps the space these views take, unlike GONE in setAddressVisibility.
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding?.run {
            hintLabel.visibility = visibility
            submitButton.visibility = visibility
            emptyView.visibility = visibility
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("")
        // 検索処理をキャンセルする
        Timber.d("")
        // Cancels a search still running when the dialog pauses, so its result is not delivered to
        // a hidden screen; a null job is skipped.
        searchViewModel.loadJob?.cancel()

    }

    /** アダプター作成する */
    fun createAdapter(placeInfo: List<PlaceInfo.PlaceInfoItem>) =
        PlaceAdapter(this::onItemClick).apply {
            // For an empty list, items is never assigned and no refresh is made. Otherwise the
            // first 20 are kept: 35 places give indices 0..19, and 5 give 0..4.
            if (placeInfo.isNotEmpty()) {
                items = placeInfo.let {
                    it.slice(0 until minOf(it.size, 20))
                }
                notifyDataSetChanged()
            }
        }

    /**
     * 場所が選択された時の処理
     */
    fun onItemClick(item: PlaceInfo.PlaceInfoItem) {
        // The label text tells which list the item came from, and it is logged as a search-result
        // pick or a history pick.
        val text = binding?.hintLabel?.text
        if (text == getString(R.string.search_result)) {
            AnalyticsLogger.logClickSearch(viewModel, "検索結果")
        } else {
            AnalyticsLogger.logClickSearch(viewModel, "履歴選択")
        }
        // 選択された場所を履歴の先頭に移し、最大20件を保存する
        searchViewModel.navigator.run {
            // The history is reordered by equality: with history [A, B, C], picking C gives [C, A,
            // B], and picking a new D gives [D, A, B, C].
            val infoList = getPlaceInfo().placeInfoList.toMutableList()
            val index = infoList.find { it == item }
            if (index != null) {
                infoList.remove(index)
                infoList.add(0, index)
            } else {
                infoList.add(0, item)
            }
            // The list is cut to 20 before saving, so with 20 saved entries a new pick drops the
            // last (oldest) one.
            val json = moshi.adapter(PlaceInfo::class.java)
                .toJson(PlaceInfo(infoList.slice(0 until minOf(infoList.size, 20))))
            settings.placeInfo.setValue(settings, AppPreferences.propertyDelegates[9], json)
        }
        with(mapViewModel.value) {
            // The marker is set before the dialog closes so the host screen has the new position
            // when the dialog goes away.
            mapTypeLiveData.value = Pair(LatLngConverter.fromApi(LatLng(item.latitude, item.longitude)), true)
        }

        FragmentNavigator.navigateBack(this)
    }

    /**
     * Activity-scoped, so the results, the history navigator and loadJob belong to the activity
     * and are shared with it.
     */
    val searchViewModel: CarDetailViewModel by activityViewModel()
}
