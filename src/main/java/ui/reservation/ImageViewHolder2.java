/*
 * Holds an ImageBaseBinding2 so the adapter can reach its views, with the binding's root as item
 * view.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageBaseBinding2;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageBaseBinding2 binding;

    public ImageViewHolder2(ImageBaseBinding2 binding2) {
        super(binding2.getRoot());
        this.binding = binding2;
    }
}
