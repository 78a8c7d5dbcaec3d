package ui.reservation;

import J0.D_2;
import J0.a0_2;

import app.callback.PanelOffsetCallback;
import app.databinding.AbstractHeaderBinding;
import app.databinding.TimelineBinding;
import app.format.RequestEncoder;
import app.listener.CarecoStartListener;
import app.skb.BlockageHolder;
import app.skb.KoinFactory;
import app.text.DataClassHelper;
import app.timeline.AssetLoaderResolver;
import app.ui.handlers.FragmentCallbackAction;
import app.ui.handlers.ReservationFunction;
import app.util.PanelAnimationUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.common.ReservationStatusCode;
import com.ixvano.android.dcarshare.model.data.QuanorexStationItem;
import com.ixvano.android.dcarshare.model.data.UnreservableInfo;
import com.ixvano.android.dcarshare.ui.widget.TimeLinePartsView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Lists cars at a station. Items and blockages start as the same empty list and are replaced
 * wholesale; the three size caches are filled on first bind.
 */
public final class CarStationAdapter extends D_2 implements V9.a_2 {
    public final Object koinLazy;
    public final FragmentCallbackAction provider;
    public final ReservationFunction callback;
    public Float priceSkeletonSize;
    public Float timelineSkeletonSize;
    public Float buttonSkeletonSize;
    public List items;
    public List blockages;

    public CarStationAdapter(ReservationFunction reservationFunction, FragmentCallbackAction onNavigateListener) {
        super();
        this.callback = reservationFunction;
        this.provider = onNavigateListener;
        this.koinLazy = com.bumptech.glide.d_2.v(I7.f_2.SYNCHRONIZED, new KoinFactory(this, 10));
        J7.u_2 emptyList = J7.u_2.a;
        this.blockages = emptyList;
        this.items = emptyList;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void f(a0_2 viewHolder, int position) {
        String string;
        StationButtonViewHolder stationButtonViewHolder = (StationButtonViewHolder) viewHolder;
        QuanorexStationItem quanorexStationItem = (QuanorexStationItem) this.items.get(position);
        W7.j_2.e(quanorexStationItem, "item");
        CarStationAdapter adapter = stationButtonViewHolder.adapter;
        // Dimensions are read once from resources and reused by every later bind.
        if (adapter.priceSkeletonSize == null) {
            adapter.priceSkeletonSize = Float.valueOf(stationButtonViewHolder.binding.f.getContext().getResources().getDimension(2131101127));
        }
        if (adapter.timelineSkeletonSize == null) {
            adapter.timelineSkeletonSize = Float.valueOf(stationButtonViewHolder.binding.f.getContext().getResources().getDimension(2131101129));
        }
        if (adapter.buttonSkeletonSize == null) {
            adapter.buttonSkeletonSize = Float.valueOf(stationButtonViewHolder.binding.f.getContext().getResources().getDimension(2131099780));
        }
        AbstractHeaderBinding dialogCarBinding = stationButtonViewHolder.binding;
        if (quanorexStationItem.getCarImageUrl() != null) {
            ImageView carImage = dialogCarBinding.headerIcon;
            W7.j_2.d(carImage, "carImage");
            android.support.v4.media.session.a_2.s(carImage, quanorexStationItem.getCarImageUrl(), 2131165538);
        } else {
            dialogCarBinding.headerIcon.setImageResource(2131165538);
        }
        TextView carTitle = dialogCarBinding.headerTitle;
        if (!quanorexStationItem.getLongPlan()) {
            string = quanorexStationItem.getCarTypeName();
        } else {
            string = DataClassHelper.concat(quanorexStationItem.getCarTypeName(), carTitle.getContext().getString(2131886470));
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
        // Error rows hide all skeletons and content and show only the message, with the error code
        // on a second line when present.
        if (hasError) {
            String errorCode = quanorexStationItem.getErrorCode();
            W7.j_2.d(skeletonPrice, "skeletonPrice");
            N9.a_2.o(skeletonPrice);
            W7.j_2.d(skeletonImage, "skeletonImage");
            N9.a_2.o(skeletonImage);
            W7.j_2.d(skeletonButton, "skeletonButton");
            N9.a_2.o(skeletonButton);
            W7.j_2.d(skeletonTimeline, "skeletonTimeline");
            N9.a_2.o(skeletonTimeline);
            errorLabel.setVisibility(View.VISIBLE);
            String baseText = errorLabel.getContext().getString(2131886468);
            W7.j_2.d(baseText, "getString(...)");
            if (errorCode != null) {
                baseText = baseText + "\n(" + errorCode + ')';
            }
            errorLabel.setText(baseText);
            // INVISIBLE rather than GONE keeps row height the same as a normal row.
            carPriceLayout.setVisibility(View.INVISIBLE);
            dialogCarBinding.footerIcon.setVisibility(View.GONE);
            dialogCarBinding.headerFooter.setVisibility(View.INVISIBLE);
            mainLineButton.setVisibility(View.INVISIBLE);
            timeline.f.setVisibility(View.INVISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            errorLabel.setVisibility(View.GONE);
            Number carPrice2 = quanorexStationItem.getFee();
            I7.n_2 unit = I7.n_2.a;
            I7.n_2 priceShown;
            // Without a fee, a skeleton stands in for the price and the price children are hidden
            // instead.
            if (carPrice2 != null) {
                carPrice.setText(RequestEncoder.formatPrice(carPrice2.intValue()));
                W7.j_2.d(skeletonPrice, "skeletonPrice");
                N9.a_2.o(skeletonPrice);
                W7.j_2.d(carPriceLayout, "carPriceLayout");
                for (int index = 0; index < carPriceLayout.getChildCount(); index++) {
                    View childAt = carPriceLayout.getChildAt(index);
                    if (childAt == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    PanelAnimationUtil.show(childAt);
                }
                priceShown = unit;
            } else {
                priceShown = null;
            }
            if (priceShown == null) {
                W7.j_2.d(skeletonPrice, "skeletonPrice");
                Context context = skeletonPrice.getContext();
                W7.j_2.d(context, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                W4.v_2 skeletonLoader = z7.c_2.a(context);
                Context priceContext = skeletonPrice.getContext();
                W7.j_2.d(priceContext, "context");
                G7.a_2 target = new G7.a_2(skeletonPrice);
                Number priceSkeletonSize = adapter.priceSkeletonSize;
                skeletonLoader.g(new l1.e_2(priceContext, target, priceSkeletonSize != null ? Float.valueOf(priceSkeletonSize.floatValue()) : null));
                W7.j_2.d(carPriceLayout, "carPriceLayout");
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
            I7.n_2 smokingShown;
            if (smoking != null) {
                if (smoking) {
                    smokingIcon.setImageResource(2131165614);
                } else {
                    smokingIcon.setImageResource(2131165613);
                }
                W7.j_2.d(smokingIcon, "smoking");
                PanelAnimationUtil.show(smokingIcon);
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
            if (carCapacity != null) {
                carCapacityText.setText(String.valueOf(carCapacity.intValue()));
                PanelAnimationUtil.show(carCapacityText);
                W7.j_2.d(userIcon, "people");
                PanelAnimationUtil.show(userIcon);
            } else {
                unit = null;
            }
            // unit is cleared above only when capacity is null, so this hides the capacity text
            // and icon just for that case.
            if (unit == null) {
                carCapacityText.setVisibility(View.INVISIBLE);
                userIcon.setVisibility(View.INVISIBLE);
            }
            if (quanorexStationItem.getLongPlan()) {
                W7.j_2.d(carPriceLayout, "carPriceLayout");
                // The long-plan info icon needs a visible price and a loaded blockage in the
                // lazily resolved holder; otherwise it is removed from layout.
                if (carPriceLayout.getVisibility() == View.VISIBLE && ((BlockageHolder) ((I7.e_2) adapter.koinLazy).getValue()).blockage != null) {
                    ImageView canceledDetail = dialogCarBinding.footerIcon;
                    W7.j_2.d(canceledDetail, "whatLongPlan");
                    PanelAnimationUtil.show(canceledDetail);
                } else {
                    ImageView canceledDetail = dialogCarBinding.footerIcon;
                    W7.j_2.d(canceledDetail, "whatLongPlan");
                    canceledDetail.setVisibility(View.GONE);
                }
            } else {
                ImageView canceledDetail = dialogCarBinding.footerIcon;
                W7.j_2.d(canceledDetail, "whatLongPlan");
                canceledDetail.setVisibility(View.GONE);
            }
            boolean longPlan = quanorexStationItem.getLongPlan();
            View over6h = dialogCarBinding.headerAvatar;
            if (longPlan) {
                W7.j_2.d(over6h, "over6h");
                PanelAnimationUtil.show(over6h);
            } else {
                W7.j_2.d(over6h, "over6h");
                over6h.setVisibility(View.GONE);
            }
            // A blockage blocks the item if its start or end lies strictly inside the item's period
            boolean isBlockage = false;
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
            // Once detail info is loaded, skeletons are cleared and the date header and 24-slot
            // timeline are drawn; otherwise skeletons stand in.
            if (quanorexStationItem.getFinishDetailInfo()) {
                W7.j_2.d(skeletonPrice, "skeletonPrice");
                N9.a_2.o(skeletonPrice);
                W7.j_2.d(skeletonImage, "skeletonImage");
                N9.a_2.o(skeletonImage);
                W7.j_2.d(skeletonTimeline, "skeletonTimeline");
                N9.a_2.o(skeletonTimeline);
                W7.j_2.d(skeletonButton, "skeletonButton");
                N9.a_2.o(skeletonButton);
                // Example: a begin time on 3 May shows as "5/3" followed by the weekday in
                // parentheses.
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("M/d(E)");
                TextView titleView = timeline.titleView;
                titleView.setText(quanorexStationItem.getBeginDateTime().format(dtf));
                // The timeline is only rebuilt when the item has its own unusable list; adapter
                // blockages are converted to begin/end pairs and merged with it.
                if (quanorexStationItem.getUnusableDateTimeList() != null) {
                    Iterable blockageList = adapter.blockages;
                    ArrayList periods = new ArrayList(J7.o_2.G(blockageList, 10));
                    for (UnreservableInfo.BlockageDate blockageDate : (Iterable<UnreservableInfo.BlockageDate>) blockageList) {
                        LocalDateTime beginDateTime = blockageDate.getBeginDateTime();
                        LocalDateTime endDateTime = blockageDate.getEndDateTime();
                        periods.add(new I7.h_2(beginDateTime, endDateTime));
                    }
                    List quanoRexPeriodList = J7.m_2.t0(periods);
                    quanoRexPeriodList.addAll((Collection) quanorexStationItem.getUnusableDateTimeList());
                    AssetLoaderResolver timelineUtility = new AssetLoaderResolver(1, false);
                    // Slots are marked reservable only when the status is Possible and no blockage
                    // lies inside the item's period.
                    timelineUtility.resolve(quanorexStationItem.getBeginDateTime(), quanorexStationItem.getEndDateTime(), quanoRexPeriodList, W7.j_2.a(quanorexStationItem.getStatusCode(), ReservationStatusCode.Possible.INSTANCE.getRawValue()) && !isBlockage);
                    // One part view per hour index 0 to 23; missing part views are skipped.
                    for (int index = 0; index < 24; index++) {
                        TimeLinePartsView timeLinePartsView = com.bumptech.glide.c_2.w(timeline, index);
                        if (timeLinePartsView != null) {
                            timeLinePartsView.setTimelineData(timelineUtility.partsAt(index));
                        }
                    }
                }
                View root = timeline.f;
                W7.j_2.d(root, "getRoot(...)");
                PanelAnimationUtil.show(root);
            } else {
                W7.j_2.d(skeletonImage, "skeletonImage");
                Context context2 = skeletonImage.getContext();
                W7.j_2.d(context2, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                W4.v_2 skeletonLoader2 = z7.c_2.a(context2);
                Context imageContext = skeletonImage.getContext();
                W7.j_2.d(imageContext, "context");
                G7.a_2 target2 = new G7.a_2(skeletonImage);
                // The image skeleton reuses the price size, not a size of its own.
                Number priceSkeletonSize2 = adapter.priceSkeletonSize;
                skeletonLoader2.g(new l1.e_2(imageContext, target2, priceSkeletonSize2 != null ? Float.valueOf(priceSkeletonSize2.floatValue()) : null));
                W7.j_2.d(skeletonTimeline, "skeletonTimeline");
                Context context3 = skeletonTimeline.getContext();
                W7.j_2.d(context3, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                W4.v_2 skeletonLoader3 = z7.c_2.a(context3);
                Context timelineContext = skeletonTimeline.getContext();
                W7.j_2.d(timelineContext, "context");
                G7.a_2 target3 = new G7.a_2(skeletonTimeline);
                Number timelineSkeletonSize = adapter.timelineSkeletonSize;
                skeletonLoader3.g(new l1.e_2(timelineContext, target3, timelineSkeletonSize != null ? Float.valueOf(timelineSkeletonSize.floatValue()) : null));
                W7.j_2.d(skeletonButton, "skeletonButton");
                Context context4 = skeletonButton.getContext();
                W7.j_2.d(context4, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                W4.v_2 skeletonLoader4 = z7.c_2.a(context4);
                Context buttonContext = skeletonButton.getContext();
                W7.j_2.d(buttonContext, "context");
                G7.a_2 target4 = new G7.a_2(skeletonButton);
                Number buttonSkeletonSize = adapter.buttonSkeletonSize;
                skeletonLoader4.g(new l1.e_2(buttonContext, target4, buttonSkeletonSize != null ? Float.valueOf(buttonSkeletonSize.floatValue()) : null));
                timeline.f.setVisibility(View.INVISIBLE);
            }
            String statusCode = quanorexStationItem.getStatusCode();
            // A Possible status still shows the unavailable button style when blocked; statuses
            // other than Possible, InPossible and Failed leave the button styling as it was, which
            // matters for recycled views.
            if (W7.j_2.a(statusCode, ReservationStatusCode.Possible.INSTANCE.getRawValue())) {
                if (isBlockage) {
                    stationButtonViewHolder.styleButton();
                    divider.setVisibility(View.VISIBLE);
                } else {
                    mainLineButton.setText(mainLineButton.getContext().getString(2131886478));
                    mainLineButton.setTextSize(0, mainLineButton.getContext().getResources().getDimension(2131101093));
                    mainLineButton.setBackgroundColor(mainLineButton.getContext().getColor(2131034308));
                    divider.setVisibility(View.GONE);
                }
            } else if (W7.j_2.a(statusCode, ReservationStatusCode.InPossible.INSTANCE.getRawValue()) ? true : W7.j_2.a(statusCode, ReservationStatusCode.Failed.INSTANCE.getRawValue())) {
                stationButtonViewHolder.styleButton();
                divider.setVisibility(View.VISIBLE);
            }
            // The button stays hidden until detail info is loaded, whatever its style.
            if (quanorexStationItem.getFinishDetailInfo()) {
                W7.j_2.d(mainLineButton, "mainLineButton");
                PanelAnimationUtil.show(mainLineButton);
            } else {
                mainLineButton.setVisibility(View.INVISIBLE);
            }
        }
        ImageView whatLongPlan = dialogCarBinding.footerIcon;
        W7.j_2.d(whatLongPlan, "whatLongPlan");
        // Listeners are set on every bind, error rows included, so recycled rows never keep a
        // handler tied to an earlier item.
        PanelAnimationUtil.setClickListener(whatLongPlan, new PanelOffsetCallback(16, this));
        W7.j_2.d(mainLineButton, "mainLineButton");
        PanelAnimationUtil.setClickListener(mainLineButton, new CarecoStartListener(stationButtonViewHolder, this, quanorexStationItem, 2));
    }

    @Override
    public final a0_2 g(ViewGroup viewGroup, int viewType) {
        W7.j_2.e(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        f0.f_2 binding = f0.c_2.b(from, 2131427460, viewGroup, false);
        W7.j_2.d(binding, "inflate(...)");
        return new StationButtonViewHolder(this, (AbstractHeaderBinding) binding);
    }

    @Override
    public final U9.a_2 getKoin() {
        return PanelAnimationUtil.koin();
    }
}
