/*
 * Bundles the three collaborators a car detail screen uses with two LiveData holders for loading
 * state and results. The constructor only stores the dependencies and creates the holders, and
 * loadJob starts out null.
 */
package app.quanorex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.quanorex.PoiSearcher;
import app.skb.ExaminationDefaults;
import app.skb.PlaceInfoStore;

import kotlinx.coroutines.Job;

public final class CarDetailViewModel extends ViewModel {

    public final ExaminationDefaults cacheRepository;

    public final MutableLiveData loadingLive;

    public final PlaceInfoStore navigator;

    public final PoiSearcher reservationService;

    public final MutableLiveData resultLive;

    public Job loadJob;

    public CarDetailViewModel(PoiSearcher poiSearcher, PlaceInfoStore placeInfoStore, ExaminationDefaults examinationDefaults) {
        this.reservationService = poiSearcher;
        this.navigator = placeInfoStore;
        this.cacheRepository = examinationDefaults;
        // Both holders are created without an initial value, so observers are not called until
        // something sets one.
        this.loadingLive = new MutableLiveData();
        this.resultLive = new MutableLiveData();
    }
}
