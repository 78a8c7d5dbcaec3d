/*
 * Shows a list of image URLs, loading each one into an ImageView with Glide. Items start as an
 * empty list and are replaced by assigning the items field. Because that field is typed Object,
 * every read casts it back to List. Each bind attaches an ImageClickLambda in mode 0, which
 * reports the row position to the listener given to the constructor through
 * setOnSingleClickListener.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageBaseBinding2;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import util.ViewExtensionsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final Function1 listener;
    /**
     * Must hold a List of String; any other value fails with ClassCastException at the next count
     * or bind. Assigning a new list does not refresh the rows by itself.
     */
    public Object items;

    public ImageListAdapter(Function1 imageClickListener) {
        this.listener = imageClickListener;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131427558, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ImageViewHolder((ImageBaseBinding2) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        String str = (String) ((List) this.items).get(position);
        Intrinsics.checkNotNullParameter(str, "item");
        ImageBaseBinding2 binding = imageViewHolder.binding;
        ImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        // Glide ties the request to the view, so a new load on a recycled row replaces the earlier
        // one for that view.
        Glide.with(imageView).load(str).into(imageView);
        ImageView imageView2 = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "image");
        // The position is captured at bind time, and mode 0 sends the click to this adapter's
        // listener.
        ViewExtensionsKt.setOnSingleClickListener(imageView2, new ImageClickLambda(position, 0, this));
    }
}
