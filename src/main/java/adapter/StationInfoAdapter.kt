/*
 * Shows items as station rows, each with its mark's logo and name, and turns taps on a row or on
 * its button into StationUpdateAction calls built from the station and this adapter.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageButtonTextsBinding
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.model.data.StationInfo
import ui.reservation.StationUpdateAction
import ui.reservation.StationViewHolder
import util.setOnSingleClickListener

/**
 * The station sheet's list of stations to choose from (rows of list_item_station). listener gets
 * the chosen station and whether it was chosen by a tap that asks for its cars.
 */
class StationInfoAdapter(
    @JvmField val listener: (StationInfo, Boolean) -> Unit
) : RecyclerView.Adapter<StationViewHolder>() {

    /** The stations shown, in order. */
    var items: List<StationInfo> = emptyList()

    /** The station shown as selected. */
    @JvmField
    var selectedStation: StationInfo? = null

    /**
     * Setting items sends no change notice, so whoever replaces the list must also notify the
     * adapter before the rows change.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val binding = DataBindingUtil.inflate<ImageButtonTextsBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_station, parent, false
        )
        // Each holder keeps this adapter and the row binding it was made with.
        return StationViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = items[position]
        // Both listeners are set again on every bind, so a recycled row acts on the station it now
        // shows, not the one it showed before.
        with(holder.binding) {
            iconImage.setImageBitmap(station.stationMark.logoImage)
            firstText.text = station.stationName
            // A tap on the row reports whether the station was already the selected one; the
            // button always asks for the station's cars.
            root.setOnSingleClickListener { StationUpdateAction(station, this@StationInfoAdapter).invoke() }
            actionButton.setOnSingleClickListener { StationUpdateAction(this@StationInfoAdapter, station).invoke() }
        }
    }
}
