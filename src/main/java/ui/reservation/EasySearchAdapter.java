/*
 * Shows a list of easy-search items as check-box cards in a RecyclerView. The list given to the
 * constructor is stored by reference, and its size sets the row count. Each bind reads the item at
 * the row position and fills the card's text, check state and optional second line. It then
 * attaches an ItemClickListener built from the binding, this adapter and the position.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckBoxCardBinding;

import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EasySearchAdapter extends RecyclerView.Adapter {
    /**
     * Stored without copying, so changes made to this list reach the rows only after the adapter
     * is notified.
     */
    public final List itemList;
    /**
     * Not invoked in this class, but the click handler receives the adapter and can read this
     * public field.
     */
    public final Function2 listener;

    public EasySearchAdapter(List list, Function2 reservationFunction) {
        Intrinsics.checkNotNullParameter(list, "itemList");
        this.itemList = list;
        this.listener = reservationFunction;
    }

    @Override
    public final int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131427461, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new EasySearchViewHolder((CheckBoxCardBinding) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EasySearchViewHolder easySearchViewHolder = (EasySearchViewHolder) holder;
        // The cast requires every element to be an EasySearchItem; any other type throws
        // ClassCastException when the row binds.
        DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem easySearchItem = (DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem) this.itemList.get(position);
        Intrinsics.checkNotNullParameter(easySearchItem, "item");
        CheckBoxCardBinding binding = easySearchViewHolder.binding;
        binding.subtitle.setText(easySearchItem.getTitle());
        binding.checkBox.setChecked(easySearchItem.getCheck());
        // The item's subtitle goes into the title view. An empty subtitle sets visibility 8
        // (GONE), so the line takes no space, while text such as "A" sets 0 (VISIBLE). Both
        // branches set visibility, so a recycled row never keeps the previous row's state.
        if (easySearchItem.getSubtitle().length() > 0) {
            binding.title.setText(easySearchItem.getSubtitle());
            binding.title.setVisibility(0);
        } else {
            binding.title.setVisibility(8);
        }
        // A new listener is set on every bind so the position it captures matches the row now
        // shown.
        binding.container.setOnClickListener(new ItemClickListener(binding, this, position, 2));
    }
}
