/*
 * Holds the check-box card binding for one row; its root view becomes the item view that
 * RecyclerView lays out and recycles.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckBoxCardBinding;

public final class EasySearchViewHolder extends RecyclerView.ViewHolder {
    public final CheckBoxCardBinding binding;

    public EasySearchViewHolder(CheckBoxCardBinding checkBoxCardBinding) {
        super(checkBoxCardBinding.getRoot());
        this.binding = checkBoxCardBinding;
    }
}
