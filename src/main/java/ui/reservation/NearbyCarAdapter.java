/*
 * Lists nearby cars for reservation, one card per NearbyCarItem. Each card shows images, price,
 * smoking and capacity indicators, a 24-hour availability timeline and a reservation button. Items
 * start empty and are replaced through the public items field. A BlockageHolder held in a lazy
 * value decides whether the long-plan tip badge appears; it is first created when a long-plan row
 * binds. Clicks go to three callbacks: the tip badge to timeRange, the button to itemListener, and
 * the card body to imageListener.
 */
package ui.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DetailHeaderBinding;
import app.databinding.TimelineBinding;

import app.skb.BlockageHolder;
import app.skb.KoinFactory;

import kotlin.jvm.functions.Function0;
import app.ui.handlers.ImageClickListener;
import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.common.ReservationStatusCode;
import com.ixvano.android.dcarshare.model.data.NearbyCarItem;
import com.ixvano.android.dcarshare.ui.widget.TimeLinePartsView;

import util.RequestEncoder;
import util.ViewExtensionsKt;

import app.schedule.AssetLoaderResolver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

public final class NearbyCarAdapter extends RecyclerView.Adapter implements KoinComponent {
    /**
     * Receives the bound item and a Boolean that is true only when the button showed the bookable
     * label at click time.
     */
    public final Function2 itemListener;
    public final ImageClickListener imageListener;
    /**
     * Called with no arguments when the long-plan tip badge is tapped.
     */
    public final Function0 timeRange;
    /**
     * Typed Object but holds a Lazy whose value is cast to BlockageHolder. SYNCHRONIZED mode runs
     * the KoinFactory initializer at most once, even across threads, and later reads reuse the
     * result.
     */
    public final Object lazyDelegate;
    /**
     * Assigning a new list does not redraw rows; the caller must notify the adapter.
     */
    public List items;

    public NearbyCarAdapter(Function2 reservationFunction, ImageClickListener imageClickListener, Function0 fragmentCallbackAction) {
        this.itemListener = reservationFunction;
        this.imageListener = imageClickListener;
        this.timeRange = fragmentCallbackAction;
        this.lazyDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinFactory(this, 11));
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131427462, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new NearbyCarViewHolder(this, (DetailHeaderBinding) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NearbyCarViewHolder nearbyCarViewHolder = (NearbyCarViewHolder) holder;
        // Every element must be a NearbyCarItem, or the cast throws when the row binds.
        NearbyCarItem nearbyCarItem = (NearbyCarItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(nearbyCarItem, "item");
        String logoImageUrl = nearbyCarItem.getLogoImageUrl();
        if (logoImageUrl != null) {
            ImageView imageView = nearbyCarViewHolder.binding.trailingIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "iconBusinessOperator");
            // A missing logo URL resets the image below, so a recycled row does not keep the
            // previous logo.
            Glide.with(imageView).load(nearbyCarItem.getLogoImageUrl()).placeholder(2131165538).error(2131165538).into(imageView);
        } else {
            Glide.with(nearbyCarViewHolder.binding.trailingIcon).clear(nearbyCarViewHolder.binding.trailingIcon);
            nearbyCarViewHolder.binding.trailingIcon.setImageResource(2131165538);
        }
        nearbyCarViewHolder.binding.itemDistance.setText(nearbyCarItem.getStationName());
        String carImageUrl = nearbyCarItem.getCarImageUrl();
        // The car image follows the same rule as the logo: with no URL, the image is cleared and
        // reset.
        if (carImageUrl != null) {
            Intrinsics.checkNotNullExpressionValue(nearbyCarViewHolder.binding.action, "carImage");
            Glide.with(nearbyCarViewHolder.binding.action).load(nearbyCarItem.getCarImageUrl()).placeholder(2131165538).error(2131165538).into(nearbyCarViewHolder.binding.action);
        } else {
            Glide.with(nearbyCarViewHolder.binding.action).clear(nearbyCarViewHolder.binding.action);
            nearbyCarViewHolder.binding.action.setImageResource(2131165538);
        }
        // For long-plan items a string resource is appended to the car type name; otherwise the
        // name is shown alone.
        nearbyCarViewHolder.binding.titleView.setText(nearbyCarItem.getLongPlan() ? nearbyCarItem.getCarTypeName() + nearbyCarViewHolder.binding.titleView.getContext().getString(2131886470) : nearbyCarItem.getCarTypeName());
        Number fee = nearbyCarItem.getFee();
        // A null fee hides the price with INVISIBLE rather than GONE, so the row keeps its layout.
        // The price is formatted from intValue, which drops any fraction, so 1200.7 is shown from
        // 1200.
        if (fee != null) {
            int intValue = fee.intValue();
            nearbyCarViewHolder.binding.itemDetail.setVisibility(0);
            String string = RequestEncoder.formatPrice(intValue);
            nearbyCarViewHolder.binding.subtitleView.setText(string);
        } else {
            nearbyCarViewHolder.binding.itemDetail.setVisibility(View.INVISIBLE);
        }
        // Null hides the icon but keeps its space; true and false each select one of two icons.
        // The value is unboxed only after the null check.
        if (nearbyCarItem.getSmokingAvailability() != null) {
            nearbyCarViewHolder.binding.info.setVisibility(0);
            if (nearbyCarItem.getSmokingAvailability()) {
                nearbyCarViewHolder.binding.info.setImageResource(2131165614);
            } else {
                nearbyCarViewHolder.binding.info.setImageResource(2131165613);
            }
        } else {
            nearbyCarViewHolder.binding.info.setVisibility(View.INVISIBLE);
        }
        // The capacity value and its label are shown or hidden together, so neither can appear
        // alone.
        if (nearbyCarItem.getCapacity() != null) {
            nearbyCarViewHolder.binding.caption.setVisibility(0);
            nearbyCarViewHolder.binding.caption.setText(nearbyCarItem.getCapacity().toString());
            nearbyCarViewHolder.binding.topCaption.setVisibility(0);
        } else {
            nearbyCarViewHolder.binding.caption.setVisibility(View.INVISIBLE);
            nearbyCarViewHolder.binding.topCaption.setVisibility(View.INVISIBLE);
        }
        View whatLongPlan = nearbyCarViewHolder.binding.endBadge;
        Intrinsics.checkNotNullExpressionValue(whatLongPlan, "whatLongPlan");
        // The tip badge needs both a long-plan item and non-null longPlanTips. Because &&
        // short-circuits, the lazy holder is created only when a long-plan row binds; other rows
        // get GONE.
        whatLongPlan.setVisibility(nearbyCarItem.getLongPlan() && ((BlockageHolder) ((Lazy) nearbyCarViewHolder.adapter.lazyDelegate).getValue()).longPlanTips != null ? View.VISIBLE : 8);
        View over6h = nearbyCarViewHolder.binding.badge;
        Intrinsics.checkNotNullExpressionValue(over6h, "over6h");
        // This badge depends on the long-plan flag alone, unlike the tip badge above.
        over6h.setVisibility(nearbyCarItem.getLongPlan() ? 0 : 8);
        // The item's minute value is the single format argument of the string resource.
        String string2 = nearbyCarViewHolder.binding.getRoot().getContext().getString(2131886399, new Object[]{Integer.valueOf(nearbyCarItem.getMinute())});
        nearbyCarViewHolder.binding.secondaryText.setText(string2);
        // Pattern "M/d(E)" gives month and day without leading zeros, followed by the short day
        // name in the default locale.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("M/d(E)");
        TimelineBinding timelineBinding = nearbyCarViewHolder.binding.statusInfo;
        timelineBinding.titleView.setText(nearbyCarItem.getBeginDateTime().format(dateTimeFormatter));
        // Marks availability from the begin to the end time, excluding the unusable periods. The
        // last argument is true only when the status code equals the Possible raw value.
        AssetLoaderResolver timelineDataBuilder = new AssetLoaderResolver(1, false);
        timelineDataBuilder.markAvailability(nearbyCarItem.getBeginDateTime(), nearbyCarItem.getEndDateTime(), nearbyCarItem.getUnusableDateTimeList(), Intrinsics.areEqual(nearbyCarItem.getStatusCode(), ReservationStatusCode.Possible.INSTANCE.getRawValue()));
        // One timeline part per hour of the day
        for (int hour = 0; hour < 24; hour++) {
            // partAt can return null for an hour with no part; that hour is skipped.
            TimeLinePartsView partsView = TimeLineParts.partAt(timelineBinding, hour);
            if (partsView != null) {
                partsView.setTimelineData(timelineDataBuilder.buildSegments(hour));
            }
        }
        MaterialButton button = nearbyCarViewHolder.binding.actionButton;
        // A bookable status gets the bookable label, size and colour and hides the divider; any
        // other status gets the other set and shows the divider. Unit 0 is
        // TypedValue.COMPLEX_UNIT_PX, which matches the pixel value from getDimension.
        if (Intrinsics.areEqual(nearbyCarItem.getStatusCode(), ReservationStatusCode.Possible.INSTANCE.getRawValue())) {
            button.setText(button.getContext().getString(2131886478));
            button.setTextSize(0, button.getContext().getResources().getDimension(2131101093));
            button.setBackgroundColor(button.getContext().getColor(2131034308));
            nearbyCarViewHolder.binding.dividerTwo.setVisibility(8);
        } else {
            button.setText(button.getContext().getString(2131886467));
            button.setTextSize(0, button.getContext().getResources().getDimension(2131101022));
            button.setBackgroundColor(button.getContext().getColor(2131035058));
            nearbyCarViewHolder.binding.dividerTwo.setVisibility(0);
        }
        Intrinsics.checkNotNullExpressionValue(whatLongPlan, "whatLongPlan");
        // The three click listeners are set again on each bind, so each one captures this row's
        // item.
        ViewExtensionsKt.setOnSingleClickListener(whatLongPlan, () -> {
            this.timeRange.invoke();
            return Unit.INSTANCE;
        });
        Intrinsics.checkNotNullExpressionValue(button, "btnReservation");
        ViewExtensionsKt.setOnSingleClickListener(button, () -> {
            MaterialButton carButton = nearbyCarViewHolder.binding.actionButton;
            // The flag is read from the button text at click time, so it matches the label the
            // user saw. It is true only when that text equals the bookable string.
            boolean carMatchesLabel = Intrinsics.areEqual(carButton.getText(), carButton.getContext().getString(2131886478));
            this.itemListener.invoke(nearbyCarItem, Boolean.valueOf(carMatchesLabel));
            return Unit.INSTANCE;
        });
        ConstraintLayout constraintLayout2 = nearbyCarViewHolder.binding.container;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mapLayout");
        // Taps anywhere on the card body report the item to imageListener.
        ViewExtensionsKt.setOnSingleClickListener(constraintLayout2, () -> {
            this.imageListener.invoke(nearbyCarItem);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final Koin getKoin() {
        // Koin lookups use the globally started container; GlobalContext.get throws
        // IllegalStateException if Koin has not been started.
        return GlobalContext.INSTANCE.get();
    }
}
