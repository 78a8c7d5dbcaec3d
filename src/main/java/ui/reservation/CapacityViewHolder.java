/*
 * Holds the radio-row binding for one capacity row; CapacityAdapter reads its label, radio button
 * and root layout.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractRadioRowBinding;

public final class CapacityViewHolder extends RecyclerView.ViewHolder {
    public final AbstractRadioRowBinding binding;

    public CapacityViewHolder(AbstractRadioRowBinding abstractRadioRowBinding) {
        super(abstractRadioRowBinding.getRoot());
        this.binding = abstractRadioRowBinding;
    }
}
