package ui.reservation;

import recyclerview.RecyclerViewHolder;

import app.databinding.TextBaseBinding;

/**
 * Holds the text binding so each bind sets the name and address without new lookups.
 */
public final class PlaceViewHolder extends RecyclerViewHolder {
    public final TextBaseBinding binding;

    public PlaceViewHolder(TextBaseBinding textBaseBinding) {
        super(textBaseBinding.root);
        this.binding = textBaseBinding;
    }
}
