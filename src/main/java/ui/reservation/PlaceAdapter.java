/*
 * Lists place search results, showing each place's name and address. A tapped place is reported to
 * the callback given at construction. Items start empty and are replaced by assigning the items
 * field. Each bind sets a PlaceClickLambda holding this adapter and the row's PlaceInfoItem, so a
 * click passes the item object itself rather than a position.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextBaseBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvano.android.dcarshare.model.data.PlaceInfo;

import util.ViewExtensionsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public final class PlaceAdapter extends RecyclerView.Adapter {
    /**
     * The constructor casts its argument to FunctionReference, so it must be given a Kotlin
     * function reference; a plain lambda throws ClassCastException.
     */
    public final FunctionReference callback;
    public List items;

    public PlaceAdapter(Function1 function1) {
        this.callback = (FunctionReference) function1;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131427463, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new PlaceViewHolder((TextBaseBinding) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
        // Every element must be a PlaceInfoItem, or the cast throws when the row binds.
        PlaceInfo.PlaceInfoItem placeInfoItem = (PlaceInfo.PlaceInfoItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(placeInfoItem, "item");
        TextBaseBinding binding = placeViewHolder.binding;
        // The place name goes into the subtitle view and the address into the title view.
        binding.subtitle.setText(placeInfoItem.getName());
        binding.title.setText(placeInfoItem.getAddress());
        ConstraintLayout constraintLayout = binding.container;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "placeSearchLayout");
        // Because the item is captured rather than the position, the callback gets the place this
        // row was bound to.
        ViewExtensionsKt.setOnSingleClickListener(constraintLayout, new PlaceClickLambda(this, placeInfoItem));
    }
}
