/*
 * Holds the nearby car list's LiveData and runs its searches in viewModelScope. loadNearbyCars
 * launches the search coroutine and keeps its Job, and refresh cancels that Job and records
 * whether a resume must search again. The search condition, preferences, repository and config are
 * injected by Koin and resolved the first time each is read. The search condition is the same
 * instance the home screen injects.
 */
package app.quanorex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.quanorex.CarDetailFetcher
import app.skb.AppPreferences
import app.skb.DetailSearchViewModel
import com.bratetor.android.zms.maps.model.LatLng
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.model.data.AppConfig
import com.ixvano.android.dcarshare.model.data.DateTimePickerWithSwitchArgs
import com.ixvano.android.dcarshare.model.data.NearbyCarItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The nearby car list's state, shared with the activity: the cars found around a position, the
 * events of a search, and the search condition (period and detail search) it searches with.
 */
class NearbyCarViewModel : ViewModel(), KoinComponent {
    /** The search period and the detail search conditions, shared with the home screen. */
    val searchCondition: DetailSearchViewModel by inject()
    val preferences: AppPreferences by inject()
    val carRepository: CarDetailFetcher by inject()
    val apiConfig: AppConfig by inject()

    /**
     * Every LiveData starts as null, so an observer attaching before the first search receives
     * null first.
     */
    val isLoading = MutableLiveData<Boolean?>(null)
    val errorEvent = MutableLiveData<ErrorType?>(null)
    val noResultEvent = MutableLiveData<Unit?>(null)
    val nearbyCarList = MutableLiveData<List<NearbyCarItem>?>(null)
    val reloadEvent = MutableLiveData<Unit?>(null)
    val showDateTimePicker = MutableLiveData<DateTimePickerWithSwitchArgs?>(null)

    /** True until the list screen has run its first search. */
    var initialized = true

    /** Set when a search on resume must run again; the search clears it when it starts. */
    var needsReload = true

    /**
     * Only the most recently launched search's Job is held, and that is the one refresh cancels.
     */
    private var loadJob: Job? = null

    /**
     * Searches the cars around [location]; with [isReload] set, only when [needsReload] is.
     */
    fun loadNearbyCars(isReload: Boolean, location: LatLng, availableOnly: Boolean) {
        // viewModelScope cancels the search when this view model is cleared.
        loadJob = viewModelScope.launch {
            nearbyCarLoadCoroutine(this@NearbyCarViewModel, isReload, location, availableOnly)
        }
    }

    /**
     * Stops the search in progress; [needsReload] tells whether the next resume searches again.
     */
    fun refresh(needsReload: Boolean) {
        // Cancellation is cooperative, so the search stops at its next suspension point. Before
        // any search the job is null, and nothing is cancelled.
        loadJob?.cancel()
        this.needsReload = needsReload
    }

    /** The date and time in the form the server takes, e.g. "2024-05-01T10:15". */
    fun formatDateTime(dateTime: LocalDateTime): String =
        dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm"))
}
