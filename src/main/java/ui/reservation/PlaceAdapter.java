package ui.reservation;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerViewHolder;

import app.databinding.TextBaseBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvano.android.dcarshare.model.data.PlaceInfo;

import util.PanelAnimationUtil;

import collections.EmptyList;

import internal.FunctionReference;
import internal.Intrinsics;

import functions.Function1;

import binding.BannerBindingBase;
import binding.BindingInflater;

import java.util.List;

/**
 * Lists places by name and address; a tap passes the tapped place to the callback.
 */
public final class PlaceAdapter extends RecyclerAdapter {
    public final FunctionReference callback;
    public List items;

    /**
     * The callback must be a function reference; any other Function1 fails this cast at
     * construction.
     */
    public PlaceAdapter(Function1 function1) {
        this.callback = (FunctionReference) function1;
        // Starts empty, so the list draws no rows until items are assigned.
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BannerBindingBase inflate = BindingInflater.inflate(LayoutInflater.from(viewGroup.getContext()), 2131427463, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new PlaceViewHolder((TextBaseBinding) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
        PlaceInfo.PlaceInfoItem placeInfoItem = (PlaceInfo.PlaceInfoItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(placeInfoItem, "item");
        TextBaseBinding binding = placeViewHolder.binding;
        // The name goes into the subtitle view and the address into the title view.
        binding.subtitleView.setText(placeInfoItem.getName());
        binding.titleView.setText(placeInfoItem.getAddress());
        ConstraintLayout constraintLayout = binding.placeSearchLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "placeSearchLayout");
        // The tapped item is captured at bind time, so a rebind is needed after the list changes.
        PanelAnimationUtil.setOnClick(constraintLayout, new PlaceClickLambda(this, placeInfoItem));
    }
}
