package ui.reservation;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerViewHolder;

import app.databinding.ImageBaseBinding2;

import app.ui.handlers.ImageClickListener;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import util.PanelAnimationUtil;

import collections.EmptyList;

import internal.Intrinsics;

import binding.BannerBindingBase;
import binding.BindingInflater;

import java.util.List;

/**
 * Shows a row of images from URL strings; starts empty so getItemCount returns 0 before items are
 * set.
 */
public final class ImageListAdapter extends RecyclerAdapter {
    public final ImageClickListener listener;
    /**
     * Declared as Object but always read as a List of String, so assigning anything else fails at
     * the first count or bind.
     */
    public Object items;

    public ImageListAdapter(ImageClickListener imageClickListener) {
        this.listener = imageClickListener;
        // Uses the shared empty list so no row is drawn until real items arrive.
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BannerBindingBase inflate = BindingInflater.inflate(LayoutInflater.from(viewGroup.getContext()), 2131427558, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ImageViewHolder((ImageBaseBinding2) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // A null entry fails the null check below instead of loading a missing image.
        String str = (String) ((List) this.items).get(position);
        Intrinsics.checkNotNullParameter(str, "item");
        ImageBaseBinding2 binding = imageViewHolder.binding;
        ImageView imageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        a_2.t(imageView, str);
        ImageView imageView2 = binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView2, "image");
        // Mode 0 sends the bound position back to this adapter's listener when the image is
        // tapped.
        PanelAnimationUtil.setOnClick(imageView2, new ImageClickLambda(position, 0, this));
    }
}
