package ui.reservation;

import J0.D_2;
import J0.a0_2;

import app.databinding.AbstractCheckRowBinding;
import app.skb.KoinFactory;
import app.ui.handlers.ReservationFunction;
import app.util.PanelAnimationUtil;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;
import com.ixvano.android.dcarshare.model.data.AppConfig;

import java.util.List;

/**
 * Rows for business operator filters; each row's check state is read from and written back to the
 * item in the shared list.
 */
public final class BusinessOperatorAdapter extends D_2 implements V9.a_2 {
    public final Object koinLazy;
    public final ReservationFunction callback;
    public final List items;

    public BusinessOperatorAdapter(List list, ReservationFunction reservationFunction) {
        super();
        W7.j_2.e(list, "itemList");
        this.items = list;
        this.callback = reservationFunction;
        // Config is resolved once, on first use, under synchronized lazy initialisation.
        this.koinLazy = com.bumptech.glide.d_2.v(I7.f_2.SYNCHRONIZED, new KoinFactory(this, 9));
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void f(a0_2 viewHolder, int position) {
        BusinessOperatorViewHolder businessOperatorViewHolder = (BusinessOperatorViewHolder) viewHolder;
        DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem businessOperatorSearchItem = (DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem) this.items.get(position);
        W7.j_2.e(businessOperatorSearchItem, "item");
        String substring = ((AppConfig) ((I7.e_2) businessOperatorViewHolder.adapter.koinLazy).getValue()).getBaseUrl();
        // Base URL with trailing slashes removed
        int length = k9.e_2.f0(substring);
        String string = "";
        while (true) {
            if (-1 >= length) {
                break;
            }
            if (substring.charAt(length) != '/') {
                int end = length + 1;
                substring = substring.substring(0, end);
                W7.j_2.d(substring, "substring(...)");
                string = substring;
                break;
            }
            length--;
        }
        AbstractCheckRowBinding bindingVar = businessOperatorViewHolder.binding;
        AppCompatImageView icon = bindingVar.iconView;
        W7.j_2.d(icon, "icon");
        // The icon path is appended directly to the trimmed base, so it is expected to begin with
        // its own separator.
        android.support.v4.media.session.a_2.s(icon, string + businessOperatorSearchItem.getIcon(), 2131165538);
        bindingVar.checkBox.setChecked(businessOperatorSearchItem.getCheck());
        bindingVar.rootLayout.setOnClickListener(new ItemClickListener(bindingVar, this, position, 0));
    }

    @Override
    public final a0_2 g(ViewGroup viewGroup, int viewType) {
        W7.j_2.e(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        f0.f_2 binding = f0.c_2.b(from, 2131427458, viewGroup, false);
        W7.j_2.d(binding, "inflate(...)");
        return new BusinessOperatorViewHolder(this, (AbstractCheckRowBinding) binding);
    }

    @Override
    public final U9.a_2 getKoin() {
        return PanelAnimationUtil.koin();
    }
}
