package app.quanorex

import app.quanorex.MapBitmapLoader.Companion.overlayBitmap
import app.quanorex.MapBitmapLoader.Companion.scaleBitmap
import com.ixvano.android.dcarshare.model.data.StationMark

class StationMarkBuilder(

    /**
     * The bitmap loader utility used to load and process bitmap resources
     */
    private val builder: MapBitmapLoader,

    /**
     * The station ID string used for bitmap loading
     */
    private val stationId: String,

    /**
     * Selection flag, true if the marker is selected, false otherwise
     */
    private val selected: Boolean,
) {
    /**
     * Build function that constructs the final StationMark object
     */
    suspend fun build(): StationMark {
        // One loaded bitmap is scaled twice, once for the pin with labelPadding and once for the
        // marker with labelMargin.
        val originBitmap = builder.loadBitmapAsync(imageName = stationId)
        var pinResource = builder.markerBitmap
        // When not selected, the selected-variant resource is used, so the flag works in reverse
        // of the names.
        if(!selected){
            pinResource = builder.markerSelectedBitmap
        }
        val imageBitmap = originBitmap.scaleBitmap(builder.labelPadding, builder.labelPadding)
        val pin = pinResource.overlayBitmap(imageBitmap, builder.labelRadius, builder.labelRadius)
        var markerResource = builder.pinBitmap
        if(!selected){
            markerResource = builder.pinSelectedBitmap
        }
        val imageMarkerBitmap = originBitmap.scaleBitmap(builder.labelMargin, builder.labelMargin)
        // labelTextSize is passed where the pin uses labelRadius, so the two images are composed
        // with different offsets.
        val marker = markerResource.overlayBitmap(imageMarkerBitmap, builder.labelTextSize, builder.labelTextSize)
        return StationMark(
            stationId,
            originBitmap,
            marker,
            pin
        )
    }
}
