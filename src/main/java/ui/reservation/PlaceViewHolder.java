/*
 * Keeps the text row binding for one place result; its root view is the item view that
 * RecyclerView recycles.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextBaseBinding;

public final class PlaceViewHolder extends RecyclerView.ViewHolder {
    public final TextBaseBinding binding;

    public PlaceViewHolder(TextBaseBinding textBaseBinding) {
        super(textBaseBinding.getRoot());
        this.binding = textBaseBinding;
    }
}
