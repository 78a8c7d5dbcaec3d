/*
 * Shows the cars near the location passed in the navigation arguments, using a NearbyCarViewModel
 * shared with the activity. onCreateView inflates the binding, wires the header, period, submit
 * and checkbox controls, and routes each view model stream to a numbered handler. On the first
 * creation it starts a load itself; on later creations it redraws the list the view model already
 * holds. onResume asks for the cars again each time the screen comes back. reloadCars,
 * showNoCarMessage and updateCarList switch between the hidden, message and list states of the
 * layout.
 */
package com.ixvano.android.dcarshare.ui.fragment

import ui.reservation.NearbyCarAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.NearbyCarItem
import app.analytics.CheckedChangeHandler
import app.databinding.ShareFormBinding
import util.observeNonNull
import util.setOnSingleClickListener
import app.ui.handlers.BaseQuanoRexFragment
import app.ui.handlers.FragmentCallbackAction
import app.ui.handlers.ImageClickListener
import app.ui.handlers.NearbyCarListAction
import app.ui.handlers.NearbyCarListArgs
import app.ui.handlers.NearbyCarListHandler
import app.ui.handlers.ReservationFunction
import timber.log.Timber
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.skb.AppPreferences
import app.skb.ServiceUrls
import app.quanorex.viewmodel.QuanoRexViewModel
import app.quanorex.viewmodel.ToastErrorViewModel
import app.quanorex.viewmodel.NearbyCarViewModel
import app.quanorex.viewmodel.StationViewModel

class NearbyCarListFragment : BaseQuanoRexFragment() {
    override val screenName: String
        get() = title

    var payload: Any? = null

    @JvmField
    var binding: ShareFormBinding? = null

    private val title = "近くのカーシェア"

    @JvmField
    val navArgsLazy: Lazy<NearbyCarListArgs> = navArgs()

    /**
     * Read lazily from the fragment arguments; args.latLng is the centre for every load below.
     */
    private val args: NearbyCarListArgs by navArgsLazy

    // The view models are shared with the activity, so the list survives while the screens
    // opened from it are shown.
    private val repositoryLazy: Lazy<StationViewModel> = activityViewModel()
    @JvmField
    val injectedLazy: Lazy<ServiceUrls> = inject()
    private val preferencesLazy: Lazy<AppPreferences> = inject()
    @JvmField
    val mapLazy: Lazy<ToastErrorViewModel> = activityViewModel()
    private val listViewModelLazy: Lazy<NearbyCarViewModel> = activityViewModel()
    private val viewModelLazy: Lazy<QuanoRexViewModel> = activityViewModel()
    @JvmField
    var cardOnlyMode = preferencesLazy.value.nearbyDefaultAvailable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passed on as showMapLoad: it stays true unless the detail search has its rentacar check
        // turned off.
        var useCheck = true
        val localBinding = ShareFormBinding.inflate(inflater, container, false)
        localBinding.headerCommon.title.text = getString(R.string.quanorex_nearby_label)
        // The period may not be loaded yet, so the text is filled here only when present and
        // otherwise by the period observer below.
        @Suppress("UNCHECKED_CAST")
        val period = getViewModel().searchCondition.periodLiveData.value as Pair<String, String>?
        if (period != null) {
            // The pair is crossed over: the first value goes to the second button and the second
            // value to the first.
            localBinding.buttonRow.secondButton.text = period.first
            localBinding.buttonRow.firstButton.text = period.second
        }
        val cardOnly = cardOnlyMode
        // Set before the listener is attached below, so this initial value neither fires the
        // change handler nor reloads.
        localBinding.checkBox.isChecked = cardOnly
        with(localBinding) {
            headerCommon.image.setOnSingleClickListener(NearbyCarListAction(this@NearbyCarListFragment, 1))
            buttonRow.secondButton.setOnSingleClickListener(NearbyCarListAction(this@NearbyCarListFragment, 2))
            buttonRow.firstButton.setOnSingleClickListener(NearbyCarListAction(this@NearbyCarListFragment, 3))
            submitButton.setOnSingleClickListener(NearbyCarListAction(this@NearbyCarListFragment, 4))
            // A change is logged, kept in cardOnlyMode and reloads the list.
            checkBox.setOnCheckedChangeListener(CheckedChangeHandler(3, this@NearbyCarListFragment))
            loadingView.apply {
                currentText = getString(R.string.loading_nearby_car)
                pendingText = getString(R.string.loading_pending_app)
                setCancelListener { NearbyCarListAction(this@NearbyCarListFragment, 0).invoke() }
            }
            // Must be assigned before reloadCars or updateCarList run further down, since both do
            // nothing while binding is null.
            this@NearbyCarListFragment.binding = localBinding
        }

        with(getViewModel()) {
            // The loading view follows isLoading; an error is shown by the activity, and an empty
            // result shows the no-car message.
            observeNonNull(isLoading, viewLifecycleOwner) { NearbyCarListHandler(this@NearbyCarListFragment, 0).invoke(it) }
            // Both this error stream and the search condition's errorLiveData go to handler 1.
            observeNonNull(errorEvent, viewLifecycleOwner) { NearbyCarListHandler(this@NearbyCarListFragment, 1).invoke(it) }
            observeNonNull(noResultEvent, viewLifecycleOwner) { NearbyCarListHandler(this@NearbyCarListFragment, 2).invoke(it) }
            observeNonNull(nearbyCarList, viewLifecycleOwner) { NearbyCarListHandler(this@NearbyCarListFragment, 3).invoke(it) }

            searchCondition.apply {
                observeNonNull(errorLiveData, viewLifecycleOwner) { NearbyCarListHandler(this@NearbyCarListFragment, 1).invoke(it) }
                observeNonNull(periodLiveData, viewLifecycleOwner) { NearbyCarListHandler(this@NearbyCarListFragment, 6).invoke(it) }
            }
            observeNonNull(reloadEvent, viewLifecycleOwner) { NearbyCarListHandler(this@NearbyCarListFragment, 4).invoke(it) }
            observeNonNull(showDateTimePicker, viewLifecycleOwner) { NearbyCarListHandler(this@NearbyCarListFragment, 7).invoke(it) }
        }

        val viewModel = getViewModel()
        // The initialized flag is true only until the first load. Clearing it means that a view
        // recreated later, for example on returning to this screen, redraws the cached
        // nearbyCarList instead of searching again. Example: with the rentacar check off,
        // reloadCars(false) runs and the station search is skipped.
        if (viewModel.initialized) {
            val repository = viewModel.searchCondition
            if (!repository.getDetailSearch().rentacar.check) {
                useCheck = false
            }
            reloadCars(useCheck)
            viewModel.initialized = false
        } else {
            val currentListNearbyCar = viewModel.nearbyCarList.value
            if (currentListNearbyCar != null) {
                updateCarList(currentListNearbyCar)
            }
        }
        // This is never null here, because binding was assigned above.
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // This passes true, while reloadCars passes false. On a first display both run in turn:
        // reloadCars from onCreateView, then this call.
        getViewModel().loadNearbyCars(true, args.latLng, cardOnlyMode)
    }

    /**
     * Hides the message, group, title and list, and drops the adapter so that old rows disappear
     * while the new load runs. When showMapLoad is true it also asks the StationViewModel to
     * search the same location.
     */
    fun reloadCars(showMapLoad: Boolean) {
        binding?.run {
            messageContainer.visibility = View.GONE
            group.visibility = View.GONE
            titleText.visibility = View.GONE
            recyclerView.visibility = View.GONE
            recyclerView.adapter = null
            recyclerView.removeAllViews()
        }
        getViewModel().loadNearbyCars(false, args.latLng, cardOnlyMode)
        if (showMapLoad) {
            repositoryLazy.value.searchNearby(args.latLng, false)
        }
    }

    /**
     * Looked up in the activity's scope on first use, so the fragment must be attached when this
     * is called.
     */
    fun getViewModel(): NearbyCarViewModel = listViewModelLazy.value

    /**
     * Called by the loading observer before it shows or hides the loading view. No file of the
     * first commit holds its body, so it does nothing.
     */
    fun syncViewState() {
    }

    /**
     * The message container always shows. withMapOnly true shows titleText and hides group; false
     * does the reverse. The list is hidden and emptied in both cases.
     */
    fun showNoCarMessage(withMapOnly: Boolean) {
        binding?.run {
            messageContainer.visibility = View.VISIBLE
            group.visibility = if (!withMapOnly) View.VISIBLE else View.GONE
            titleText.visibility = if (!withMapOnly) View.GONE else View.VISIBLE
            recyclerView.visibility = View.GONE
            recyclerView.adapter = null
            recyclerView.removeAllViews()
        }
    }

    fun updateCarList(cars: List<NearbyCarItem>) {
        binding?.run {
            messageContainer.visibility = View.GONE
            group.visibility = View.GONE
            titleText.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // A new adapter is built for every result list instead of updating the old one.
            // The rows call back through bound references: the reservation and car detail
            // buttons, the map button, and the long plan help.
            val fragmentClass = NearbyCarListFragment::class.java
            // Each of the three references names a method of this fragment by name and signature;
            // the adapter calls back through them from its rows.
            val ad = NearbyCarAdapter(
                ReservationFunction(2, this@NearbyCarListFragment, fragmentClass, "onReservationBtnClicked", "onReservationBtnClicked(Lcom/ixvano/android/dcarshare/model/data/NearbyCarItem;Z)V", 0, 3),
                ImageClickListener(1, this@NearbyCarListFragment, fragmentClass, "onMapBtnClicked", "onMapBtnClicked(Lcom/ixvano/android/dcarshare/model/data/NearbyCarItem;)V", 0, 1),
                FragmentCallbackAction(0, this@NearbyCarListFragment, fragmentClass, "onWhatLongPlanClicked", "onWhatLongPlanClicked()V", 0, 0)
            )
            // The items are set inside also, before the adapter is attached. An empty list gives
            // an empty list, not the no-car message, which only showNoCarMessage displays.
            recyclerView.adapter = ad.also {
                it.items = cars
            }
        }
    }
}

/**
 * The message container of the layout (message_container), which the binding does not hold.
 */
private val ShareFormBinding.messageContainer: View
    get() = root.findViewById<View>(R.id.message_container)!!
