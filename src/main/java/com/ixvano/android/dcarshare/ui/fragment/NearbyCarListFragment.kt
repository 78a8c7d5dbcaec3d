package com.ixvano.android.dcarshare.ui.fragment

import ui.reservation.NearbyCarAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.d_2
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.NearbyCarItem
import app.databinding.ShareFormBinding
import extensions.onClick
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.NearbyCarListArgs
import logging.LoggerHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.skb.AppPreferences
import app.quanorex.viewmodel.QuanoRexViewModel
import app.quanorex.viewmodel.MapViewModel
import viewmodel.NearbyCarListViewModel
import app.quanorex.viewmodel.StationViewModel

/**
 * Screen listing nearby shared cars around the location passed in its navigation arguments, with a
 * card-only filter and a search period taken from the settings repository.
 */
class NearbyCarListFragment : BaseQuanoRexFragment() {
    override fun getScreenName(): String {
        return title
    }

    var payload: Any? = null

    private var binding: ShareFormBinding? = null

    private val title = "近くのカーシェア"

    private val args: NearbyCarListArgs by navArgs()

    private val repositoryLazy: Lazy<StationViewModel> = inject()
    private val injectedLazy: Lazy<AppPreferences> = inject()
    private val mapLazy: Lazy<MapViewModel> = activityViewModel()
    private val listViewModelLazy: Lazy<NearbyCarListViewModel> = viewModel()
    private val viewModelLazy: Lazy<QuanoRexViewModel> = activityViewModel()
    /**
     * Starts from the stored default each time the fragment is created; later checkbox changes
     * live only in this field and are not written back to preferences.
     */
    private var cardOnlyMode = injectedLazy.value.nearbyDefaultAvailable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // True means the map camera also moves to the search point on the first load; cleared when
        // the rent-a-car check setting is off.
        var useCheck = true
        val localBinding = ShareFormBinding.inflate(inflater, container, false)
        localBinding.headerCommon.titleText.text = getString(R.string.quanorex_nearby_label)
        // The period may not be loaded yet, so the text is filled here only when present and
        // otherwise by the searchPeriod observer below.
        val period = getViewModel().settingsRepository.searchPeriod.value
        if (period != null) {
            localBinding.group.searchStart.text = period.first
            localBinding.group.searchEnd.text = period.second
        }
        val cardOnly = cardOnlyMode
        // Set before the listener is attached, so restoring the saved state does not trigger a
        // reload.
        localBinding.checkBox.isChecked = cardOnly
        with(localBinding) {
            headerCommon.commonHeaderIconBack.onClick {
                findNavController().navigateUp()
            }
            group.searchStart.onClick {
                getViewModel().selectStartDate()
            }
            group.searchEnd.onClick {
                getViewModel().selectEndDate()
            }
            detailSearchButton.onClick { getViewModel().openDetailSearch() }
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                cardOnlyMode = isChecked
                reloadCars(false)
            }
            loadingView.apply {
                currentText = getString(R.string.loading_nearby_car)
                pendingText = getString(R.string.loading_pending_app)
                setCancelListener { getViewModel().cancelSearch() }
            }
            // Stored before the observers are registered, because they read the field and would
            // otherwise find it null.
            this@NearbyCarListFragment.binding = localBinding
        }

        with(getViewModel()) {
            // Both the list view model and the settings repository drive the same loading view, so
            // whichever reports last decides its visibility.
            d_2.y(loading, viewLifecycleOwner) { isLoading ->
                binding?.loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            d_2.y(errorEvent, viewLifecycleOwner) { showNoCarMessage(false) }
            d_2.y(cancelEvent, viewLifecycleOwner) { showNoCarMessage(true) }
            d_2.y(nearbyCars, viewLifecycleOwner) { showCars(it) }

            settingsRepository.apply {
                d_2.y(loading, viewLifecycleOwner) { isLoading ->
                    binding?.loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
                d_2.y(error, viewLifecycleOwner) { showNoCarMessage(false) }
                d_2.y(searchPeriod, viewLifecycleOwner) {
                    binding?.group?.searchStart?.text = it.first
                    binding?.group?.searchEnd?.text = it.second
                }
            }
            d_2.y(reloadEvent, viewLifecycleOwner) { reloadCars(false) }
        }

        val viewModel = getViewModel()
        // The first creation after the view model is set up runs a fresh search; later view
        // re-creations, such as returning from another screen, only redraw the cached result.
        if (viewModel.initialized) {
            val repository = viewModel.settingsRepository
            if (repository.settings.rentacar.check) {
                // Clears the dirty flag before committing the settings.
                repository.dirty = false
                repository.commit()
            } else {
                useCheck = false
            }
            reloadCars(useCheck)
            // Cleared after the reload so that recreating the view does not repeat the search.
            viewModel.initialized = false
        } else {
            val currentListNearbyCar = viewModel.nearbyCars.value
            if (currentListNearbyCar != null) {
                showCars(currentListNearbyCar)
            }
        }
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        LoggerHolder.logger.log()
        getViewModel().setActive(false)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including right after the first reload in onCreateView; the true
        // flag marks this as the resume-triggered load.
        getViewModel().loadNearbyCars(true, args.latLng, cardOnlyMode)
    }

    /**
     * Clears every result view and detaches the adapter first, so stale rows or messages do not
     * show while the new search runs.
     */
    private fun reloadCars(showMapLoad: Boolean) {
        binding?.run {
            messageContainer.visibility = View.GONE
            groupNoCar.visibility = View.GONE
            cancelMessage.visibility = View.GONE
            recyclerView.visibility = View.GONE
            recyclerView.adapter = null
            recyclerView.removeAllViews()
        }
        getViewModel().loadNearbyCars(false, args.latLng, cardOnlyMode)
        if (showMapLoad) {
            mapLazy.value.moveCamera(args.latLng, false)
        }
    }

    private fun getViewModel(): NearbyCarListViewModel = listViewModelLazy.value

    /**
     * withMapOnly true shows the cancel message (search cancelled); false shows the no-car group
     * (error).
     */
    private fun showNoCarMessage(withMapOnly: Boolean) {
        binding?.run {
            messageContainer.visibility = View.VISIBLE
            groupNoCar.visibility = if (!withMapOnly) View.VISIBLE else View.GONE
            cancelMessage.visibility = if (!withMapOnly) View.GONE else View.VISIBLE
            recyclerView.visibility = View.GONE
            recyclerView.adapter = null
            recyclerView.removeAllViews()
        }
    }

    private fun showCars(cars: List<NearbyCarItem>) {
        binding?.run {
            messageContainer.visibility = View.GONE
            groupNoCar.visibility = View.GONE
            cancelMessage.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // A new adapter is built for every result list instead of updating the old one.
            val ad = NearbyCarAdapter(
                ::onReservationBtnClicked,
                ::onMapBtnClicked,
                ::onWhatLongPlanClicked
            )
            recyclerView.adapter = ad.also {
                it.value = cars
            }
        }
    }

    private fun onReservationBtnClicked(item: NearbyCarItem, isLongPlan: Boolean) {
        getViewModel().reserve(item, isLongPlan)
    }

    private fun onMapBtnClicked(item: NearbyCarItem) {
        getViewModel().showOnMap(item)
    }

    private fun onWhatLongPlanClicked() {
        getViewModel().showLongPlanInfo()
    }
}
