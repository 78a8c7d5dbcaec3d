/*
 * A ViewModel whose state outlives the screen's views. The screen posts the URLs to open and the
 * drawn mark through its LiveData, and parks the camera here while a page is open. Its two
 * services come from Koin on first use.
 */
package app.quanorex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bratetor.android.zms.maps.model.CameraPosition;

import org.koin.java.KoinJavaComponent;

import com.ixvano.android.dcarshare.model.data.StationMark;

import app.quanorex.MapBitmapLoader;
import app.skb.LocationPermissionChecker;
import app.skb.ServiceUrls;
import kotlin.Lazy;

/**
 * The station map screen's view model; the station marks it shows are drawn by mapBitmapLoader.
 */
public final class StationMapViewModel extends ViewModel {

    /**
     * Supplied through the constructor, so whoever creates this view model must provide it.
     */
    public final MapBitmapLoader mapBitmapLoader;

    /** The pages the screen's buttons open (the station's surroundings, the route). */
    public final Lazy<ServiceUrls> serviceUrls = KoinJavaComponent.inject(ServiceUrls.class);

    /** The device's position, for the current location button. */
    public final Lazy<LocationPermissionChecker> locationChecker = KoinJavaComponent.inject(LocationPermissionChecker.class);

    /** A URL a button asks the activity to open. */
    public final MutableLiveData<String> urlLiveData = new MutableLiveData<>(null);

    /** The station's mark, once it is drawn. */
    public final MutableLiveData<StationMark> markLiveData = new MutableLiveData<>(null);

    /** The camera the map had when a page was opened from it, restored on the return. */
    public CameraPosition cameraPosition;

    /**
     * Only the loader is taken here; the Koin lookups of the two services wait until their first
     * getValue.
     */
    public StationMapViewModel(MapBitmapLoader mapBitmapLoader) {
        this.mapBitmapLoader = mapBitmapLoader;
    }
}
