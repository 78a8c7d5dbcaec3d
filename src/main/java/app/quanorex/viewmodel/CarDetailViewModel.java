package app.quanorex.viewmodel;

import app.quanorex.PoiSearcher;
import app.skb.ExaminationDefaults;
import app.skb.PlaceInfoStore;

/**
 * Its two LiveData fields use the no-argument constructor, unlike the null-seeded ones elsewhere
 * in this package. loadJob starts as null.
 */
public final class CarDetailViewModel extends androidx.lifecycle.X_2 {

    public final ExaminationDefaults cacheRepository;

    public final androidx.lifecycle.E_2 loadingLive;

    public final PlaceInfoStore navigator;

    public final PoiSearcher reservationService;

    public final androidx.lifecycle.E_2 resultLive;

    public m9.w0_2 loadJob;

    public CarDetailViewModel(PoiSearcher poiSearcher, PlaceInfoStore placeInfoStore, ExaminationDefaults examinationDefaults) {
        this.reservationService = poiSearcher;
        this.navigator = placeInfoStore;
        this.cacheRepository = examinationDefaults;
        this.loadingLive = new androidx.lifecycle.E_2();
        this.resultLive = new androidx.lifecycle.E_2();
    }
}
