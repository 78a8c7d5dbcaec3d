/*
 * Keeps the image row binding with its view holder; the binding's root is the view RecyclerView
 * recycles.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageBaseBinding2;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageBaseBinding2 binding;

    public ImageViewHolder(ImageBaseBinding2 imageBaseBinding2) {
        super(imageBaseBinding2.getRoot());
        this.binding = imageBaseBinding2;
    }
}
