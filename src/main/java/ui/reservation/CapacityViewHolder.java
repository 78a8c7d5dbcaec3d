package ui.reservation;

import J0.a0_2;

import app.databinding.AbstractRadioRowBinding;

/**
 * Holds the radio row binding for one capacity option.
 */
public final class CapacityViewHolder extends a0_2 {
    public final AbstractRadioRowBinding binding;

    public CapacityViewHolder(AbstractRadioRowBinding abstractRadioRowBinding) {
        super(abstractRadioRowBinding.f);
        this.binding = abstractRadioRowBinding;
    }
}
