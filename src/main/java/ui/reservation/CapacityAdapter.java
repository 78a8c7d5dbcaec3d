package ui.reservation;

import J0.D_2;
import J0.a0_2;

import app.databinding.AbstractRadioRowBinding;
import app.ui.handlers.ReservationFunction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;

import java.util.Iterator;

/**
 * Single-choice capacity list; selectedIndex is the source of truth and each item's check flag is
 * rewritten from it on bind.
 */
public final class CapacityAdapter extends D_2 {
    public final ReservationFunction callback;
    public int selectedIndex;
    public final DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo capacityInfo;

    public CapacityAdapter(DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo capacitySearchInfo, ReservationFunction reservationFunction) {
        super();
        this.capacityInfo = capacitySearchInfo;
        this.callback = reservationFunction;
        // Index of the first checked item, or -1 if none is checked
        Iterator<DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem> it = capacitySearchInfo.getItems().iterator();
        int index = 0;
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
    public final int a() {
        return this.capacityInfo.getItems().size();
    }

    @Override
    public final void f(a0_2 viewHolder, int position) {
        CapacityViewHolder vh = (CapacityViewHolder) viewHolder;
        DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo capacitySearchInfo = this.capacityInfo;
        DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo.CapacitySearchItem capacitySearchItem = capacitySearchInfo.getItems().get(position);
        W7.j_2.e(capacitySearchItem, "item");
        AbstractRadioRowBinding dialog = vh.binding;
        dialog.titleLabel.setText(String.valueOf(capacitySearchItem.getNum()));
        dialog.radioButton.setChecked(position == this.selectedIndex);
        // Rebinding overwrites the item's flag, so after a selection change only the selected item
        // stays true once its rows are bound.
        this.capacityInfo.getItems().get(position).setCheck(dialog.radioButton.isChecked());
        dialog.rootLayout.setOnClickListener(new ItemClickListener(this, position, dialog));
    }

    @Override
    public final a0_2 g(ViewGroup viewGroup, int viewType) {
        W7.j_2.e(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        f0.f_2 binding = f0.c_2.b(from, 2131427459, viewGroup, false);
        W7.j_2.d(binding, "inflate(...)");
        return new CapacityViewHolder((AbstractRadioRowBinding) binding);
    }
}
