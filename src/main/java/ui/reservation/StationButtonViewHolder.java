/*
 * Holds one station card binding and its adapter; the adapter reads the cached skeleton sizes
 * through this reference, and styleButton gives the button its non-confirm look.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractHeaderBinding;

public final class StationButtonViewHolder extends RecyclerView.ViewHolder {
    public final AbstractHeaderBinding binding;
    public final CarStationAdapter adapter;

    public StationButtonViewHolder(CarStationAdapter adapter, AbstractHeaderBinding panelBinding) {
        super(panelBinding.getRoot());
        this.adapter = adapter;
        this.binding = panelBinding;
    }

    /**
     * Sets the alternate label, a text size in raw pixels and a background color; it is used for
     * blocked, InPossible and Failed items.
     */
    public final void styleButton() {
        this.binding.headerButton.setText(this.binding.headerButton.getContext().getString(2131886467));
        this.binding.headerButton.setTextSize(0, this.binding.headerButton.getContext().getResources().getDimension(2131101022));
        this.binding.headerButton.setBackgroundColor(this.binding.headerButton.getContext().getColor(2131035058));
    }
}
