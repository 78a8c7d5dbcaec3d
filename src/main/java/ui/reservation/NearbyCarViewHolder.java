/*
 * Keeps a nearby-car card binding together with its adapter; bind code reads the adapter's lazy
 * BlockageHolder through this reference when deciding on the long-plan tip badge.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DetailHeaderBinding;

public final class NearbyCarViewHolder extends RecyclerView.ViewHolder {
    public final NearbyCarAdapter adapter;
    public final DetailHeaderBinding binding;

    public NearbyCarViewHolder(NearbyCarAdapter nearbyCarAdapter, DetailHeaderBinding detailHeaderBinding) {
        super(detailHeaderBinding.getRoot());
        this.adapter = nearbyCarAdapter;
        this.binding = detailHeaderBinding;
    }
}
