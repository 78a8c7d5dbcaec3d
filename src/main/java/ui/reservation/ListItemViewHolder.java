/*
 * Holds one detail row's binding together with the StationListAdapter that created it. Bind code
 * working through the holder can therefore reach the adapter's state as well as the row's views.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DetailBaseBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final StationListAdapter adapter;
    public final DetailBaseBinding binding;

    public ListItemViewHolder(StationListAdapter stationListAdapter, DetailBaseBinding detailBaseBinding) {
        super(detailBaseBinding.getRoot());
        this.adapter = stationListAdapter;
        this.binding = detailBaseBinding;
    }
}
