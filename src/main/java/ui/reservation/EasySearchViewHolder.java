package ui.reservation;

import recyclerview.RecyclerViewHolder;

import app.databinding.CheckBoxCardBinding;

/**
 * Holds the check-box card binding so each bind reuses the inflated views instead of looking them
 * up again.
 */
public final class EasySearchViewHolder extends RecyclerViewHolder {
    public final CheckBoxCardBinding binding;

    public EasySearchViewHolder(CheckBoxCardBinding checkBoxCardBinding) {
        super(checkBoxCardBinding.root);
        this.binding = checkBoxCardBinding;
    }
}
