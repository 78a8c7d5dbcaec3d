package ui.reservation;

import J0.a0_2;

import app.databinding.ImageButtonTextsBinding;

/**
 * Holder keeping a row binding together with the StationViewModel it was created for.
 */
public final class StationViewHolder extends a0_2 {
    public final ImageButtonTextsBinding binding;
    public final StationViewModel viewModel;

    public StationViewHolder(StationViewModel viewModel2, ImageButtonTextsBinding binding2) {
        super(binding2.f);
        this.viewModel = viewModel2;
        this.binding = binding2;
    }
}
