package app.quanorex.viewmodel;

import androidx.lifecycle.ViewModel;

import app.quanorex.MapBitmapLoader;

/**
 * The station map screen's view model; the station marks it shows are drawn by mapBitmapLoader.
 */
public final class StationMapViewModel extends ViewModel {

    public final MapBitmapLoader mapBitmapLoader;

    public StationMapViewModel(MapBitmapLoader mapBitmapLoader) {
        this.mapBitmapLoader = mapBitmapLoader;
    }
}
