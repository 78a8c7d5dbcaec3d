/*
 * Binds vehicle cards for one station search result. Each card shows an image, a title, a price,
 * smoking and capacity icons, a 24-part day timeline and a reserve button, or an error message in
 * their place. Until an item's detail info is finished, skeleton placeholders stand in for the
 * price, image, timeline and button. Skeleton sizes are read from resources on the first bind and
 * cached on the adapter. The blockages list applies to every item and both marks the timeline and
 * changes the button style. Button taps go to callback, and taps on the long-plan help icon go to
 * provider.
 */
package ui.reservation;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractHeaderBinding;
import app.databinding.TimelineBinding;
import app.skb.BlockageHolder;
import app.skb.KoinFactory;
import app.schedule.AssetLoaderResolver;
import util.RequestEncoder;
import util.ViewExtensionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.common.ReservationStatusCode;
import com.ixvano.android.dcarshare.model.data.QuanorexStationItem;
import com.ixvano.android.dcarshare.model.data.UnreservableInfo;
import com.ixvano.android.dcarshare.ui.widget.TimeLinePartsView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import koleton.Koleton;
import koleton.SkeletonLoader;
import koleton.api.Skeletons;
import koleton.skeleton.ViewSkeleton;
import koleton.target.ViewTarget;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class CarStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements KoinComponent {
    /**
     * Lazily resolved through Koin with SYNCHRONIZED mode; the bind code reads its value as a
     * BlockageHolder and checks its longPlanTips.
     */
    public final Object koinLazy;
    /**
     * Called with no arguments when the long-plan help icon is tapped.
     */
    public final Function0 provider;
    /**
     * Receives the tapped QuanorexStationItem and a Boolean that is true when the button shows the
     * confirm label.
     */
    public final Function2 callback;
    /**
     * These three sizes start null, are filled from the first bound holder's resources and are not
     * read again afterwards.
     */
    public Float priceSkeletonSize;
    public Float timelineSkeletonSize;
    public Float buttonSkeletonSize;
    /**
     * Public and replaced by assignment; RecyclerView shows the new contents only after a notify
     * call.
     */
    public List items;
    /**
     * UnreservableInfo.BlockageDate entries checked against each item's time range on every bind.
     */
    public List blockages;

    public CarStationAdapter(Function2 reservationFunction, Function0 onNavigateListener) {
        super();
        this.callback = reservationFunction;
        this.provider = onNavigateListener;
        this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinFactory(this, 10));
        // Both fields share one empty list until they are assigned, so getItemCount is 0 before
        // data arrives.
        List emptyList = CollectionsKt.emptyList();
        this.blockages = emptyList;
        this.items = emptyList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String string;
        StationButtonViewHolder stationButtonViewHolder = (StationButtonViewHolder) viewHolder;
        QuanorexStationItem quanorexStationItem = (QuanorexStationItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(quanorexStationItem, "item");
        CarStationAdapter adapter = stationButtonViewHolder.adapter;
        if (adapter.priceSkeletonSize == null) {
            adapter.priceSkeletonSize = Float.valueOf(stationButtonViewHolder.binding.getRoot().getContext().getResources().getDimension(2131101127));
        }
        if (adapter.timelineSkeletonSize == null) {
            adapter.timelineSkeletonSize = Float.valueOf(stationButtonViewHolder.binding.getRoot().getContext().getResources().getDimension(2131101129));
        }
        if (adapter.buttonSkeletonSize == null) {
            adapter.buttonSkeletonSize = Float.valueOf(stationButtonViewHolder.binding.getRoot().getContext().getResources().getDimension(2131099780));
        }
        AbstractHeaderBinding dialogCarBinding = stationButtonViewHolder.binding;
        // Without an image URL, the pending Glide request is cleared first so that a recycled view
        // cannot later receive an earlier item's image over the placeholder.
        if (quanorexStationItem.getCarImageUrl() != null) {
            ImageView carImage = dialogCarBinding.headerIcon;
            Intrinsics.checkNotNullExpressionValue(carImage, "carImage");
            Glide.with(carImage).load(quanorexStationItem.getCarImageUrl()).placeholder(2131165538).error(2131165538).into(carImage);
        } else {
            Glide.with(dialogCarBinding.headerIcon).clear(dialogCarBinding.headerIcon);
            dialogCarBinding.headerIcon.setImageResource(2131165538);
        }
        TextView carTitle = dialogCarBinding.headerTitle;
        // Long-plan items get a resource string appended to the car type name.
        if (!quanorexStationItem.getLongPlan()) {
            string = quanorexStationItem.getCarTypeName();
        } else {
            string = quanorexStationItem.getCarTypeName() + carTitle.getContext().getString(2131886470);
        }
        carTitle.setText(string);
        boolean hasError = quanorexStationItem.getHasError();
        TextView errorLabel = dialogCarBinding.headerBadge;
        LinearLayout carPriceLayout = dialogCarBinding.headerActions;
        TextView carPrice = dialogCarBinding.headerSubtitle;
        MaterialButton mainLineButton = dialogCarBinding.headerButton;
        TimelineBinding timeline = dialogCarBinding.statusInfo;
        View skeletonButton = dialogCarBinding.sectionA;
        View skeletonImage = dialogCarBinding.sectionB;
        View skeletonPrice = dialogCarBinding.sectionC;
        View skeletonTimeline = dialogCarBinding.sectionD;
        View divider = dialogCarBinding.headerDivider;
        // For error rows, all four skeletons are hidden and the price, footer, button and timeline
        // become INVISIBLE, which keeps the card's height; the help icon is removed with GONE.
        if (hasError) {
            String errorCode = quanorexStationItem.getErrorCode();
            Intrinsics.checkNotNullExpressionValue(skeletonPrice, "skeletonPrice");
            Skeletons.hideSkeleton(skeletonPrice);
            Intrinsics.checkNotNullExpressionValue(skeletonImage, "skeletonImage");
            Skeletons.hideSkeleton(skeletonImage);
            Intrinsics.checkNotNullExpressionValue(skeletonButton, "skeletonButton");
            Skeletons.hideSkeleton(skeletonButton);
            Intrinsics.checkNotNullExpressionValue(skeletonTimeline, "skeletonTimeline");
            Skeletons.hideSkeleton(skeletonTimeline);
            errorLabel.setVisibility(View.VISIBLE);
            String baseText = errorLabel.getContext().getString(2131886468);
            Intrinsics.checkNotNullExpressionValue(baseText, "getString(...)");
            if (errorCode != null) {
                // An error code such as "E1" is appended on its own line, giving "<base
                // text>\n(E1)"; without a code only the base text shows.
                baseText = baseText + "\n(" + errorCode + ')';
            }
            errorLabel.setText(baseText);
            carPriceLayout.setVisibility(View.INVISIBLE);
            dialogCarBinding.footerIcon.setVisibility(View.GONE);
            dialogCarBinding.headerFooter.setVisibility(View.INVISIBLE);
            mainLineButton.setVisibility(View.INVISIBLE);
            timeline.getRoot().setVisibility(View.INVISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            errorLabel.setVisibility(View.GONE);
            carPriceLayout.setVisibility(View.VISIBLE);
            dialogCarBinding.headerFooter.setVisibility(View.VISIBLE);
            Number carPrice2 = quanorexStationItem.getFee();
            Unit unit = Unit.INSTANCE;
            Unit priceShown;
            // With a fee, the price is formatted and shown; without one, priceShown stays null and
            // the price area switches to its skeleton below.
            if (carPrice2 != null) {
                carPrice.setText(RequestEncoder.formatPrice(carPrice2.intValue()));
                Intrinsics.checkNotNullExpressionValue(skeletonPrice, "skeletonPrice");
                Skeletons.hideSkeleton(skeletonPrice);
                Intrinsics.checkNotNullExpressionValue(carPriceLayout, "carPriceLayout");
                // Each child is made visible again because the no-fee path hides them one by one,
                // and a recycled card may still carry that state.
                for (int index = 0; index < carPriceLayout.getChildCount(); index++) {
                    View childAt = carPriceLayout.getChildAt(index);
                    if (childAt == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    childAt.setVisibility(View.VISIBLE);
                }
                priceShown = unit;
            } else {
                priceShown = null;
            }
            if (priceShown == null) {
                Intrinsics.checkNotNullExpressionValue(skeletonPrice, "skeletonPrice");
                Context context = skeletonPrice.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                SkeletonLoader skeletonLoader = Koleton.skeletonLoader(context);
                Context priceContext = skeletonPrice.getContext();
                Intrinsics.checkNotNullExpressionValue(priceContext, "context");
                ViewTarget target = new ViewTarget(skeletonPrice);
                Number priceSkeletonSize = adapter.priceSkeletonSize;
                // The cached price size is passed as a Float, or as null if it was never read.
                skeletonLoader.load(new ViewSkeleton(priceContext, target, priceSkeletonSize != null ? Float.valueOf(priceSkeletonSize.floatValue()) : null));
                Intrinsics.checkNotNullExpressionValue(carPriceLayout, "carPriceLayout");
                for (int index = 0; index < carPriceLayout.getChildCount(); index++) {
                    View childAt = carPriceLayout.getChildAt(index);
                    if (childAt == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    childAt.setVisibility(View.INVISIBLE);
                }
            }
            Boolean smoking = quanorexStationItem.getSmokingAvailability();
            ImageView smokingIcon = dialogCarBinding.sectionIcon;
            Unit smokingShown;
            // true and false select two different drawables; null hides the icon but keeps its
            // space.
            if (smoking != null) {
                if (smoking) {
                    smokingIcon.setImageResource(2131165614);
                } else {
                    smokingIcon.setImageResource(2131165613);
                }
                Intrinsics.checkNotNullExpressionValue(smokingIcon, "smoking");
                smokingIcon.setVisibility(View.VISIBLE);
                smokingShown = unit;
            } else {
                smokingShown = null;
            }
            if (smokingShown == null) {
                smokingIcon.setVisibility(View.INVISIBLE);
            }
            Number carCapacity = quanorexStationItem.getCapacity();
            TextView carCapacityText = dialogCarBinding.headerCaption;
            ImageView userIcon = dialogCarBinding.headerArrow;
            // unit is reused as a marker: it is set to null only when the capacity is missing, and
            // that triggers the hiding step below.
            if (carCapacity != null) {
                carCapacityText.setText(String.valueOf(carCapacity.intValue()));
                carCapacityText.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullExpressionValue(userIcon, "people");
                userIcon.setVisibility(View.VISIBLE);
            } else {
                unit = null;
            }
            if (unit == null) {
                carCapacityText.setVisibility(View.INVISIBLE);
                userIcon.setVisibility(View.INVISIBLE);
            }
            // The help icon shows only for long-plan items while the price area is visible and the
            // resolved BlockageHolder has longPlanTips; in every other case it is GONE.
            if (quanorexStationItem.getLongPlan()) {
                Intrinsics.checkNotNullExpressionValue(carPriceLayout, "carPriceLayout");
                if (carPriceLayout.getVisibility() == View.VISIBLE && ((BlockageHolder) ((Lazy) adapter.koinLazy).getValue()).longPlanTips != null) {
                    ImageView canceledDetail = dialogCarBinding.footerIcon;
                    Intrinsics.checkNotNullExpressionValue(canceledDetail, "whatLongPlan");
                    canceledDetail.setVisibility(View.VISIBLE);
                } else {
                    ImageView canceledDetail = dialogCarBinding.footerIcon;
                    Intrinsics.checkNotNullExpressionValue(canceledDetail, "whatLongPlan");
                    canceledDetail.setVisibility(View.GONE);
                }
            } else {
                ImageView canceledDetail = dialogCarBinding.footerIcon;
                Intrinsics.checkNotNullExpressionValue(canceledDetail, "whatLongPlan");
                canceledDetail.setVisibility(View.GONE);
            }
            boolean longPlan = quanorexStationItem.getLongPlan();
            View over6h = dialogCarBinding.headerAvatar;
            if (longPlan) {
                Intrinsics.checkNotNullExpressionValue(over6h, "over6h");
                over6h.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNullExpressionValue(over6h, "over6h");
                over6h.setVisibility(View.GONE);
            }
            // A blockage blocks the item if its start or end lies strictly inside the item's period
            boolean isBlockage = false;
            // Item 10:00–16:00 with blockage 12:00–18:00: the start lies strictly inside, so the
            // item counts as blocked. A blockage of 16:00–18:00 touches only the end and is
            // skipped, and one of 08:00–20:00 has neither endpoint inside, so it is skipped too.
            // The loop does not stop at the first match.
            for (UnreservableInfo.BlockageDate blockage : (List<UnreservableInfo.BlockageDate>) adapter.blockages) {
                LocalDateTime beginDateTime = blockage.component1();
                LocalDateTime endDateTime = blockage.component2();
                if ((!beginDateTime.isAfter(quanorexStationItem.getBeginDateTime())) || (!beginDateTime.isBefore(quanorexStationItem.getEndDateTime()))) {
                    if ((!endDateTime.isAfter(quanorexStationItem.getBeginDateTime())) || (!endDateTime.isBefore(quanorexStationItem.getEndDateTime()))) {
                        continue;
                    }
                }
                isBlockage = true;
            }
            // With detail info finished, all skeletons are hidden and the timeline title shows the
            // item's start date as "M/d(E)", for example 3/5 plus a day name in the default
            // locale.
            if (quanorexStationItem.getFinishDetailInfo()) {
                Intrinsics.checkNotNullExpressionValue(skeletonPrice, "skeletonPrice");
                Skeletons.hideSkeleton(skeletonPrice);
                Intrinsics.checkNotNullExpressionValue(skeletonImage, "skeletonImage");
                Skeletons.hideSkeleton(skeletonImage);
                Intrinsics.checkNotNullExpressionValue(skeletonTimeline, "skeletonTimeline");
                Skeletons.hideSkeleton(skeletonTimeline);
                Intrinsics.checkNotNullExpressionValue(skeletonButton, "skeletonButton");
                Skeletons.hideSkeleton(skeletonButton);
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("M/d(E)");
                TextView titleView = timeline.titleView;
                titleView.setText(quanorexStationItem.getBeginDateTime().format(dtf));
                // When the item has no unusable list, the 24 timeline parts are not updated in
                // this bind; only the title and visibility change.
                if (quanorexStationItem.getUnusableDateTimeList() != null) {
                    Iterable blockageList = adapter.blockages;
                    // Blockages are turned into (begin, end) pairs and merged with the item's own
                    // unusable periods, so the timeline marks both kinds of periods.
                    ArrayList periods = new ArrayList(CollectionsKt.collectionSizeOrDefault(blockageList, 10));
                    for (UnreservableInfo.BlockageDate blockageDate : (Iterable<UnreservableInfo.BlockageDate>) blockageList) {
                        LocalDateTime beginDateTime = blockageDate.getBeginDateTime();
                        LocalDateTime endDateTime = blockageDate.getEndDateTime();
                        periods.add(new Pair(beginDateTime, endDateTime));
                    }
                    List quanoRexPeriodList = CollectionsKt.toMutableList((Collection) periods);
                    quanoRexPeriodList.addAll((Collection) quanorexStationItem.getUnusableDateTimeList());
                    AssetLoaderResolver timelineUtility = new AssetLoaderResolver(1, false);
                    // The final flag is true only when the status is Possible and no blockage
                    // overlaps the item.
                    timelineUtility.markAvailability(quanorexStationItem.getBeginDateTime(), quanorexStationItem.getEndDateTime(), quanoRexPeriodList, Intrinsics.areEqual(quanorexStationItem.getStatusCode(), ReservationStatusCode.Possible.INSTANCE.getRawValue()) && !isBlockage);
                    // Parts 0 through 23 each get segments built for their index; an index with no
                    // matching part view is skipped.
                    for (int index = 0; index < 24; index++) {
                        TimeLinePartsView timeLinePartsView = TimeLineParts.partAt(timeline, index);
                        if (timeLinePartsView != null) {
                            timeLinePartsView.setTimelineData(timelineUtility.buildSegments(index));
                        }
                    }
                }
                View root = timeline.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNullExpressionValue(skeletonImage, "skeletonImage");
                Context context2 = skeletonImage.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                SkeletonLoader skeletonLoader2 = Koleton.skeletonLoader(context2);
                Context imageContext = skeletonImage.getContext();
                Intrinsics.checkNotNullExpressionValue(imageContext, "context");
                ViewTarget target2 = new ViewTarget(skeletonImage);
                Number priceSkeletonSize2 = adapter.priceSkeletonSize;
                skeletonLoader2.load(new ViewSkeleton(imageContext, target2, priceSkeletonSize2 != null ? Float.valueOf(priceSkeletonSize2.floatValue()) : null));
                Intrinsics.checkNotNullExpressionValue(skeletonTimeline, "skeletonTimeline");
                Context context3 = skeletonTimeline.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                SkeletonLoader skeletonLoader3 = Koleton.skeletonLoader(context3);
                Context timelineContext = skeletonTimeline.getContext();
                Intrinsics.checkNotNullExpressionValue(timelineContext, "context");
                ViewTarget target3 = new ViewTarget(skeletonTimeline);
                Number timelineSkeletonSize = adapter.timelineSkeletonSize;
                skeletonLoader3.load(new ViewSkeleton(timelineContext, target3, timelineSkeletonSize != null ? Float.valueOf(timelineSkeletonSize.floatValue()) : null));
                Intrinsics.checkNotNullExpressionValue(skeletonButton, "skeletonButton");
                Context context4 = skeletonButton.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                SkeletonLoader skeletonLoader4 = Koleton.skeletonLoader(context4);
                Context buttonContext = skeletonButton.getContext();
                Intrinsics.checkNotNullExpressionValue(buttonContext, "context");
                ViewTarget target4 = new ViewTarget(skeletonButton);
                Number buttonSkeletonSize = adapter.buttonSkeletonSize;
                skeletonLoader4.load(new ViewSkeleton(buttonContext, target4, buttonSkeletonSize != null ? Float.valueOf(buttonSkeletonSize.floatValue()) : null));
                timeline.getRoot().setVisibility(View.INVISIBLE);
            }
            // Possible without a blockage gets the confirm label, size and color and hides the
            // divider. Possible with a blockage, InPossible and Failed use styleButton with the
            // divider shown. Any other code leaves the button's text and style as they were.
            String statusCode = quanorexStationItem.getStatusCode();
            if (Intrinsics.areEqual(statusCode, ReservationStatusCode.Possible.INSTANCE.getRawValue())) {
                if (isBlockage) {
                    stationButtonViewHolder.styleButton();
                    divider.setVisibility(View.VISIBLE);
                } else {
                    mainLineButton.setText(mainLineButton.getContext().getString(2131886478));
                    // Text size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied
                    // in raw pixels.
                    mainLineButton.setTextSize(0, mainLineButton.getContext().getResources().getDimension(2131101093));
                    mainLineButton.setBackgroundColor(mainLineButton.getContext().getColor(2131034308));
                    divider.setVisibility(View.GONE);
                }
            } else if (Intrinsics.areEqual(statusCode, ReservationStatusCode.InPossible.INSTANCE.getRawValue()) ? true : Intrinsics.areEqual(statusCode, ReservationStatusCode.Failed.INSTANCE.getRawValue())) {
                stationButtonViewHolder.styleButton();
                divider.setVisibility(View.VISIBLE);
            }
            // The button appears only once detail info is finished, matching the skeleton that
            // covered it before.
            if (quanorexStationItem.getFinishDetailInfo()) {
                Intrinsics.checkNotNullExpressionValue(mainLineButton, "mainLineButton");
                mainLineButton.setVisibility(View.VISIBLE);
            } else {
                mainLineButton.setVisibility(View.INVISIBLE);
            }
        }
        // Listeners are set after both branches, so error rows get them too, even though their
        // button was made invisible.
        ImageView whatLongPlan = dialogCarBinding.footerIcon;
        Intrinsics.checkNotNullExpressionValue(whatLongPlan, "whatLongPlan");
        ViewExtensionsKt.setOnSingleClickListener(whatLongPlan, () -> {
            this.provider.invoke();
            return Unit.INSTANCE;
        });
        Intrinsics.checkNotNullExpressionValue(mainLineButton, "mainLineButton");
        ViewExtensionsKt.setOnSingleClickListener(mainLineButton, () -> {
            // The callback gets the item and whether the button text currently equals the confirm
            // string, so changing the button label changes the flag sent.
            MaterialButton stationButton = stationButtonViewHolder.binding.headerButton;
            boolean matchesLabel = Intrinsics.areEqual(stationButton.getText(), stationButton.getContext().getString(2131886478));
            this.callback.invoke(quanorexStationItem, Boolean.valueOf(matchesLabel));
            return Unit.INSTANCE;
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the card view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(from, 2131427460, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new StationButtonViewHolder(this, (AbstractHeaderBinding) binding);
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Koin lookups made for this component use the global context, which must be started
        // before koinLazy is first read.
        return GlobalContext.INSTANCE.get();
    }
}
