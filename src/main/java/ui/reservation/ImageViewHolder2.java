package ui.reservation;

import J0.a0_2;

import app.databinding.ImageBaseBinding2;

/**
 * Holder that keeps the binding inflated by ImageListAdapter2.
 */
public final class ImageViewHolder2 extends a0_2 {
    public final ImageBaseBinding2 binding;

    public ImageViewHolder2(ImageBaseBinding2 binding2) {
        super(binding2.f);
        this.binding = binding2;
    }
}
