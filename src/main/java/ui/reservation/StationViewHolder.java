package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import adapter.StationInfoAdapter;

import app.databinding.ImageButtonTextsBinding;

/**
 * Holder keeping a row binding together with the StationInfoAdapter it was created for.
 */
public final class StationViewHolder extends RecyclerView.ViewHolder {
    public final ImageButtonTextsBinding binding;
    public final StationInfoAdapter viewModel;

    public StationViewHolder(StationInfoAdapter viewModel2, ImageButtonTextsBinding binding2) {
        super(binding2.getRoot());
        this.viewModel = viewModel2;
        this.binding = binding2;
    }
}
