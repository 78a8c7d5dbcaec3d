/*
 * Handles row taps for three adapters, choosing the behavior by kind. Check-style rows (kinds 0
 * and default) flip their checkbox, save the new state on the model item and report the item's
 * name or title with the state. The capacity kind stores the tapped position as the selection,
 * refreshes the whole list and reports the capacity text. Which object sits in target and which in
 * owner depends on the constructor used.
 */
package ui.reservation;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractCheckRowBinding;
import app.databinding.AbstractRadioRowBinding;
import app.databinding.CheckBoxCardBinding;

import android.view.View;

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    // 0: business operator row, 1: capacity row, otherwise easy search row
    public final int kind;
    /**
     * Holds the CapacityAdapter for kind 1, and the row binding for the other kinds.
     */
    public final Object target;
    /**
     * Holds the row binding for kind 1, and the adapter for the other kinds.
     */
    public final Object owner;
    /**
     * Bound position captured when the listener was created; it indexes the adapter's list on
     * click.
     */
    public final int position;

    public ItemClickListener(CapacityAdapter target, int position, AbstractRadioRowBinding owner) {
        this.kind = 1;
        this.target = target;
        this.position = position;
        this.owner = owner;
    }

    /**
     * Kind 0 needs a BusinessOperatorAdapter with AbstractCheckRowBinding, and any other kind
     * except 1 needs an EasySearchAdapter with CheckBoxCardBinding. Kind 1 through this
     * constructor would make the casts in onClick fail.
     */
    public ItemClickListener(ViewDataBinding binding, RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.target = binding;
        this.owner = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AbstractCheckRowBinding abstractCheckRowBinding = (AbstractCheckRowBinding) this.target;
                BusinessOperatorAdapter businessOperatorAdapter = (BusinessOperatorAdapter) this.owner;
                abstractCheckRowBinding.checkBox.setChecked(!abstractCheckRowBinding.checkBox.isChecked());
                List<DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem> list = businessOperatorAdapter.items;
                int itemPosition = this.position;
                ((DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem) list.get(itemPosition)).setCheck(abstractCheckRowBinding.checkBox.isChecked());
                businessOperatorAdapter.callback.invoke(((DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem) list.get(itemPosition)).getName(), Boolean.valueOf(abstractCheckRowBinding.checkBox.isChecked()));
                return;
            case 1:
                CapacityAdapter capacityAdapter = (CapacityAdapter) this.target;
                AbstractRadioRowBinding abstractRadioRowBinding = (AbstractRadioRowBinding) this.owner;
                int selected = this.position;
                capacityAdapter.selectedIndex = selected;
                // Rebinding every row moves the radio check and rewrites each bound item's check
                // flag from the new selection.
                capacityAdapter.notifyDataSetChanged();
                StringBuilder capacity = new StringBuilder();
                capacity.append((Object) capacityAdapter.capacityInfo.getItems().get(selected).getNum());
                capacity.append((Object) abstractRadioRowBinding.subtitleLabel.getText());
                // The value is the item's number followed by the tapped row's subtitle text, for
                // example 4 and "X" give "4X"; the flag is always TRUE.
                capacityAdapter.callback.invoke(capacity.toString(), Boolean.TRUE);
                return;
            default:
                CheckBoxCardBinding bannerBinding = (CheckBoxCardBinding) this.target;
                EasySearchAdapter adapter = (EasySearchAdapter) this.owner;
                bannerBinding.checkBox.setChecked(!bannerBinding.checkBox.isChecked());
                List<DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem> snapshot = adapter.itemList;
                int position = this.position;
                // Same toggle-and-store steps as kind 0, except that the callback receives the
                // item's title.
                snapshot.get(position).setCheck(bannerBinding.checkBox.isChecked());
                adapter.listener.invoke(snapshot.get(position).getTitle(), Boolean.valueOf(bannerBinding.checkBox.isChecked()));
                return;
        }
    }
}
