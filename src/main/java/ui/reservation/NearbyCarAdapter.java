package ui.reservation;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerViewHolder;

import app.databinding.DetailHeaderBinding;
import app.databinding.TimelineBinding;

import app.skb.BlockageHolder;
import app.skb.KoinFactory;

import app.ui.handlers.FragmentCallbackAction;
import app.ui.handlers.ImageClickListener;
import app.ui.handlers.ReservationFunction;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import format.RequestEncoder;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.common.ReservationStatusCode;
import com.ixvano.android.dcarshare.model.data.NearbyCarItem;
import com.ixvano.android.dcarshare.ui.widget.TimeLinePartsView;

import util.PanelAnimationUtil;

import timeline.TimelineDataBuilder;

import text.DataClassHelper;

import binding.BannerBindingBase;
import binding.BindingInflater;

import callbacks.PanelOffsetCallback;

import listeners.ReservationStartListener;

import actions.ItemAction;

import collections.EmptyList;

import internal.Intrinsics;

import core.Lazy;
import core.LazyThreadSafetyMode;

import koincomponent.KoinComponent;
import koincore.Koin;

import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Shows nearby cars with fee, options, an hourly timeline and a reserve button, and gets shared
 * state through Koin.
 */
public final class NearbyCarAdapter extends RecyclerAdapter implements KoinComponent {
    public final ReservationFunction itemListener;
    public final ImageClickListener imageListener;
    public final FragmentCallbackAction timeRange;
    public final Object lazyDelegate;
    public List items;

    public NearbyCarAdapter(ReservationFunction reservationFunction, ImageClickListener imageClickListener, FragmentCallbackAction fragmentCallbackAction) {
        this.itemListener = reservationFunction;
        this.imageListener = imageClickListener;
        this.timeRange = fragmentCallbackAction;
        // The lazy value is built once under a lock, so the first bind on any thread creates it
        // and later binds reuse it.
        this.lazyDelegate = d_2.v(LazyThreadSafetyMode.SYNCHRONIZED, new KoinFactory(this, 11));
        // Starts empty, so nothing is drawn until a list is assigned.
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        BannerBindingBase inflate = BindingInflater.inflate(LayoutInflater.from(viewGroup.getContext()), 2131427462, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new NearbyCarViewHolder(this, (DetailHeaderBinding) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        NearbyCarViewHolder nearbyCarViewHolder = (NearbyCarViewHolder) holder;
        NearbyCarItem nearbyCarItem = (NearbyCarItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(nearbyCarItem, "item");
        String logoImageUrl = nearbyCarItem.getLogoImageUrl();
        if (logoImageUrl != null) {
            ImageView imageView = nearbyCarViewHolder.binding.iconBusinessOperator;
            Intrinsics.checkNotNullExpressionValue(imageView, "iconBusinessOperator");
            // A missing logo URL leaves the previous image in place on a recycled row, because
            // nothing resets it here.
            a_2.s(imageView, nearbyCarItem.getLogoImageUrl(), 2131165538);
        }
        nearbyCarViewHolder.binding.footer.setText(nearbyCarItem.getStationName());
        String carImageUrl = nearbyCarItem.getCarImageUrl();
        if (carImageUrl != null) {
            Intrinsics.checkNotNullExpressionValue(nearbyCarViewHolder.binding.carImage, "carImage");
            a_2.s(nearbyCarViewHolder.binding.carImage, nearbyCarItem.getCarImageUrl(), 2131165538);
        } else {
            // A car without an image URL shows the placeholder that is also used as the fallback
            // when loading fails.
            nearbyCarViewHolder.binding.carImage.setImageResource(2131165538);
        }
        // Long-plan cars get a suffix string after the type name; others show the plain type name.
        nearbyCarViewHolder.binding.titleView.setText(nearbyCarItem.getLongPlan() ? DataClassHelper.concat(nearbyCarItem.getCarTypeName(), nearbyCarViewHolder.binding.titleView.getContext().getString(2131886470)) : nearbyCarItem.getCarTypeName());
        Number fee = nearbyCarItem.getFee();
        if (fee != null) {
            int intValue = fee.intValue();
            nearbyCarViewHolder.binding.rowLayout.setVisibility(0);
            String string = RequestEncoder.formatFee(intValue);
            nearbyCarViewHolder.binding.subtitleView.setText(string);
        } else {
            // INVISIBLE rather than GONE keeps the fee row's space, so cards without a fee keep
            // the same height.
            nearbyCarViewHolder.binding.rowLayout.setVisibility(View.INVISIBLE);
        }
        if (nearbyCarItem.getSmokingAvailability() != null) {
            nearbyCarViewHolder.binding.info.setVisibility(0);
            if (nearbyCarItem.getSmokingAvailability()) {
                nearbyCarViewHolder.binding.info.setImageResource(2131165614);
            } else {
                nearbyCarViewHolder.binding.info.setImageResource(2131165613);
            }
        } else {
            // Null means unknown, so the icon is hidden while keeping its space; true and false
            // choose between two icons.
            nearbyCarViewHolder.binding.info.setVisibility(View.INVISIBLE);
        }
        if (nearbyCarItem.getCapacity() != null) {
            nearbyCarViewHolder.binding.caption.setVisibility(0);
            nearbyCarViewHolder.binding.caption.setText(nearbyCarItem.getCapacity().toString());
            nearbyCarViewHolder.binding.thumbnail.setVisibility(0);
        } else {
            nearbyCarViewHolder.binding.caption.setVisibility(View.INVISIBLE);
            nearbyCarViewHolder.binding.thumbnail.setVisibility(View.INVISIBLE);
        }
        View whatLongPlan = nearbyCarViewHolder.binding.whatLongPlan;
        Intrinsics.checkNotNullExpressionValue(whatLongPlan, "whatLongPlan");
        // The long-plan help link shows only when the item is long-plan and the shared holder has
        // long-plan info loaded.
        whatLongPlan.setVisibility(nearbyCarItem.getLongPlan() && ((BlockageHolder) ((Lazy) nearbyCarViewHolder.adapter.lazyDelegate).getValue()).longPlanInfo != null ? View.VISIBLE : 8);
        View over6h = nearbyCarViewHolder.binding.over6h;
        Intrinsics.checkNotNullExpressionValue(over6h, "over6h");
        over6h.setVisibility(nearbyCarItem.getLongPlan() ? 0 : 8);
        // Fills the minute count into a format string, for example 5 in a pattern with one integer
        // slot.
        String string2 = nearbyCarViewHolder.binding.root.getContext().getString(2131886399, new Object[]{Integer.valueOf(nearbyCarItem.getMinute())});
        nearbyCarViewHolder.binding.note.setText(string2);
        // Gives month, day and weekday, for example 3/7(Thu); the weekday text follows the device
        // locale.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("M/d(E)");
        TimelineBinding timelineBinding = nearbyCarViewHolder.binding.timeLine;
        timelineBinding.titleView.setText(nearbyCarItem.getBeginDateTime().format(dateTimeFormatter));
        TimelineDataBuilder timelineDataBuilder = new TimelineDataBuilder(1, false);
        // The last argument says whether the slot is open to reserve, so the builder can mark free
        // time.
        timelineDataBuilder.build(nearbyCarItem.getBeginDateTime(), nearbyCarItem.getEndDateTime(), nearbyCarItem.getUnusableDateTimeList(), Intrinsics.areEqual(nearbyCarItem.getStatusCode(), ReservationStatusCode.Possible.INSTANCE.getRawValue()));
        // One timeline part per hour of the day
        for (int hour = 0; hour < 24; hour++) {
            TimeLinePartsView partsView = c_2.w(timelineBinding, hour);
            if (partsView != null) {
                partsView.setTimelineData(timelineDataBuilder.dataForHour(hour));
            }
        }
        MaterialButton button = nearbyCarViewHolder.binding.btnReservation;
        // A reservable status gets the reserve label and style with the separator hidden; any
        // other status gets the other label and shows it.
        if (Intrinsics.areEqual(nearbyCarItem.getStatusCode(), ReservationStatusCode.Possible.INSTANCE.getRawValue())) {
            button.setText(button.getContext().getString(2131886478));
            // Unit 0 is pixels, which matches what getDimension returns, so the size is not scaled
            // a second time.
            button.setTextSize(0, button.getContext().getResources().getDimension(2131101093));
            button.setBackgroundColor(button.getContext().getColor(2131034308));
            nearbyCarViewHolder.binding.separator.setVisibility(8);
        } else {
            button.setText(button.getContext().getString(2131886467));
            button.setTextSize(0, button.getContext().getResources().getDimension(2131101022));
            button.setBackgroundColor(button.getContext().getColor(2131035058));
            nearbyCarViewHolder.binding.separator.setVisibility(0);
        }
        Intrinsics.checkNotNullExpressionValue(whatLongPlan, "whatLongPlan");
        PanelAnimationUtil.setOnClick(whatLongPlan, new PanelOffsetCallback(17, this));
        Intrinsics.checkNotNullExpressionValue(button, "btnReservation");
        // The start listener gets the holder and item at bind time, so a recycled row always acts
        // on the car it shows.
        PanelAnimationUtil.setOnClick(button, new ReservationStartListener(nearbyCarViewHolder, this, nearbyCarItem, 3));
        ConstraintLayout constraintLayout2 = nearbyCarViewHolder.binding.mapLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mapLayout");
        PanelAnimationUtil.setOnClick(constraintLayout2, new ItemAction(this, 1, nearbyCarItem));
    }

    @Override
    public final Koin getKoin() {
        return PanelAnimationUtil.defaultKoin();
    }
}
