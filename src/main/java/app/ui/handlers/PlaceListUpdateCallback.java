/*
 * A one-argument callback that receives a list of place search results and shows them under the
 * search field of a place search dialog. It checks the current input text first. With no text, the
 * result list is hidden. With text but no results, the hint label is shown instead. With results,
 * a new PlaceAdapter is built whose item clicks go to the fragment's onItemClick.
 */
package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractSearchBinding;
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment;
import ui.reservation.PlaceAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaceListUpdateCallback extends Lambda implements Function1 {
    public final AbstractSearchBinding binding;
    public final PlaceSearchDialogFragment fragment;

    public PlaceListUpdateCallback(AbstractSearchBinding abstractSearchBinding, PlaceSearchDialogFragment placeSearchDialogFragment) {
        super(1);
        this.binding = abstractSearchBinding;
        this.fragment = placeSearchDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        AbstractSearchBinding abstractSearchBinding = binding;
        CharSequence text = abstractSearchBinding.searchInput.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        RecyclerView recyclerView = abstractSearchBinding.resultList;
        // The visibility values are View constants, 0 VISIBLE and 4 INVISIBLE, so hidden views
        // keep their space. The hint label is left unchanged when the text is empty.
        if (text.length() == 0) {
            recyclerView.setVisibility(4);
        } else {
            View view = abstractSearchBinding.hintLabel;
            if (list.isEmpty()) {
                view.setVisibility(0);
                recyclerView.setVisibility(4);
            } else {
                view.setVisibility(4);
                recyclerView.setVisibility(0);
                // A new adapter is created on every update instead of refreshing the existing one.
                PlaceAdapter placeAdapter = new PlaceAdapter(new PlaceItemClickCallback(1, fragment, PlaceSearchDialogFragment.class, "onItemClick", "onItemClick(Lcom/ixvano/android/dcarshare/model/data/PlaceInfo$PlaceInfoItem;)V", 0));
                // items is set before the adapter is attached, so notifyDataSetChanged has no
                // observer yet. Attaching the adapter on the next lines makes the list draw the
                // new items.
                placeAdapter.items = list;
                placeAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(placeAdapter);
            }
        }
        return Unit.INSTANCE;
    }
}
