/*
 * Shows capacity choices as single-select radio rows. The constructor sets the initial selection
 * to the first item whose check flag is set. Each bind derives a row's radio state from
 * selectedIndex and writes that state back into the item. A tap updates selectedIndex through
 * ItemClickListener kind 1, rebinds every row and reports the chosen capacity text to the
 * callback.
 */
package ui.reservation;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractRadioRowBinding;
import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;

import java.util.Iterator;

public final class CapacityAdapter extends RecyclerView.Adapter {
    public final Function2 callback;
    /**
     * Position of the single selected row, or -1 when none is selected; it is changed by
     * ItemClickListener and read on every bind.
     */
    public int selectedIndex;
    public final DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo capacityInfo;

    public CapacityAdapter(DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo capacitySearchInfo, Function2 reservationFunction) {
        super();
        this.capacityInfo = capacitySearchInfo;
        this.callback = reservationFunction;
        // Index of the first checked item, or -1 if none is checked
        Iterator<DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem> it = capacitySearchInfo.getItems().iterator();
        int index = 0;
        // Items checked as [false, true, true] give 1, because only the first checked item counts;
        // an empty list gives -1.
        do {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (it.next().getCheck()) {
                break;
            } else {
                index++;
            }
        } while (index != -1);
        this.selectedIndex = index;
    }

    @Override
    public final int getItemCount() {
        return this.capacityInfo.getItems().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CapacityViewHolder vh = (CapacityViewHolder) viewHolder;
        DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo capacitySearchInfo = this.capacityInfo;
        DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem capacitySearchItem = capacitySearchInfo.getItems().get(position);
        Intrinsics.checkNotNullParameter(capacitySearchItem, "item");
        AbstractRadioRowBinding dialog = vh.binding;
        dialog.titleLabel.setText(String.valueOf(capacitySearchItem.getNum()));
        dialog.radioButton.setChecked(position == this.selectedIndex);
        // The model is updated from the radio state, so after a tap the old choice is cleared and
        // the new one is set. This happens only for rows that get rebound.
        this.capacityInfo.getItems().get(position).setCheck(dialog.radioButton.isChecked());
        // The listener carries this adapter, the bound position and this row's binding, whose
        // subtitle text becomes part of the callback value.
        dialog.rootLayout.setOnClickListener(new ItemClickListener(this, position, dialog));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(from, 2131427459, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CapacityViewHolder((AbstractRadioRowBinding) binding);
    }
}
