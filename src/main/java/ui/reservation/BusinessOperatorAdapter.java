/*
 * Binds a list of business-operator rows, each showing an icon and a checkbox, to a RecyclerView.
 * Each icon URL is built from the app config's base URL, with its trailing slashes removed,
 * followed by the item's icon path. The config is resolved lazily through Koin on first use. A tap
 * on a row toggles its checkbox, stores the new state on the item and reports the item name and
 * state to the callback.
 */
package ui.reservation;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractCheckRowBinding;
import app.skb.KoinFactory;
import kotlin.jvm.functions.Function2;
import util.ViewExtensionsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;
import com.ixvano.android.dcarshare.model.data.AppConfig;

import java.util.List;

public final class BusinessOperatorAdapter extends RecyclerView.Adapter implements KoinComponent {
    /**
     * Kotlin Lazy created with SYNCHRONIZED mode, so the first resolution happens once even across
     * threads; onBindViewHolder reads its value as AppConfig.
     */
    public final Object koinLazy;
    /**
     * Invoked with the tapped item's name and its new checked state as a Boolean.
     */
    public final Function2 callback;
    /**
     * Backing list read by position; items are mutated in place when a row is toggled, so the list
     * must stay the same instance that was bound.
     */
    public final List items;

    public BusinessOperatorAdapter(List list, Function2 reservationFunction) {
        super();
        Intrinsics.checkNotNullParameter(list, "itemList");
        this.items = list;
        this.callback = reservationFunction;
        this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinFactory(this, 9));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BusinessOperatorViewHolder businessOperatorViewHolder = (BusinessOperatorViewHolder) viewHolder;
        DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem businessOperatorSearchItem = (DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(businessOperatorSearchItem, "item");
        // The base URL is fetched again on every bind; after the first call the Lazy returns the
        // cached config.
        String substring = ((AppConfig) ((Lazy) businessOperatorViewHolder.adapter.koinLazy).getValue()).getBaseUrl();
        // Base URL with trailing slashes removed
        int length = StringsKt.getLastIndex(substring);
        String string = "";
        // Scans backwards from the last index until it finds a character that is not '/'. For
        // "a/b//" it skips indexes 4 and 3, stops at 2 and keeps "a/b". An empty or all-slash URL
        // leaves string as "", so only the icon path is loaded.
        while (true) {
            if (-1 >= length) {
                break;
            }
            if (substring.charAt(length) != '/') {
                int end = length + 1;
                substring = substring.substring(0, end);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                string = substring;
                break;
            }
            length--;
        }
        AbstractCheckRowBinding bindingVar = businessOperatorViewHolder.binding;
        AppCompatImageView icon = bindingVar.iconView;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        // The same drawable serves as both the loading placeholder and the error image, so a
        // failed load looks the same as a pending one.
        Glide.with(icon).load(string + businessOperatorSearchItem.getIcon()).placeholder(2131165538).error(2131165538).into(icon);
        bindingVar.checkBox.setChecked(businessOperatorSearchItem.getCheck());
        // Listener kind 0 toggles this row's checkbox and writes the result back to items at the
        // captured position.
        bindingVar.rootLayout.setOnClickListener(new ItemClickListener(bindingVar, this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(from, 2131427458, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new BusinessOperatorViewHolder(this, (AbstractCheckRowBinding) binding);
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Koin lookups made for this component use the global context, so Koin must already be
        // started when the config is first resolved.
        return GlobalContext.INSTANCE.get();
    }
}
