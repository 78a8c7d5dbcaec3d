/*
 * Turns each RentalCarStationItem in items into a list_item_rental_car row, choosing per field
 * between real data and a Koleton skeleton placeholder. onCreateViewHolder builds a
 * ListItemViewHolder around this adapter and the binding. onBindViewHolder reads the adapter back
 * through the holder to reach the two skeleton dimensions, which it fills on the first bind and
 * then shares across all rows. A bind first sets the image and caption, then takes either the
 * error path or the per-field path, and last lets the status code override skeletons and the
 * action button. Taps on the button go to listener with the item and a flag taken from the button
 * label.
 */
package ui.reservation;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DetailBaseBinding;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.common.ReservationStatusCode;
import com.ixvano.android.dcarshare.model.data.RentalCarStationItem;

import util.RequestEncoder;
import util.ViewExtensionsKt;

import com.bumptech.glide.Glide;

import koleton.Koleton;
import koleton.SkeletonLoader;
import koleton.api.Skeletons;
import koleton.skeleton.ViewSkeleton;
import koleton.target.ViewTarget;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds RentalCarStationItem rows into list_item_rental_car views. Each field either shows its data
 * or runs a skeleton loader while the value is still null.
 */
public final class StationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** List items */
    public ArrayList items;

    /** Listener to the host */
    public final Function2 listener;

    /** Skeleton dimension for the text rows, read once from resources */
    public Float primaryMargin;
    /** Skeleton dimension for the button, read once from resources */
    public Float secondaryMargin;

    /**
     * Initializer
     * @param listener Listener between host
     */
    public StationListAdapter(Function2 listener) {
        // The listener is called from each row's button click with the item and a Boolean, and it
        // is never replaced after construction.
        this.listener = listener;
        // Rows start empty, so getItemCount reports 0 until items is filled; nothing in this
        // adapter signals changes to the list.
        this.items = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Rows are inflated with attachToRoot false because the RecyclerView attaches them itself;
        // the binding is cast to DetailBaseBinding when the holder is built.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_rental_car, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The holder keeps this adapter so binding code can read and fill the shared skeleton
        // dimensions.
        return new ListItemViewHolder(this, (DetailBaseBinding) binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItemViewHolder holder = (ListItemViewHolder) viewHolder;
        // items is a raw ArrayList, so an element of another type fails this cast and a null
        // element fails the check below.
        RentalCarStationItem item = (RentalCarStationItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        StationListAdapter adapter = holder.adapter;
        DetailBaseBinding binding = holder.binding;
        // Both dimensions are read from resources only on the first bind that finds them null,
        // then reused for every later row; getDimension returns pixels.
        if (adapter.primaryMargin == null) {
            adapter.primaryMargin = binding.getRoot().getContext().getResources().getDimension(R.dimen.locationIndicatorImageWidth);
        }
        if (adapter.secondaryMargin == null) {
            adapter.secondaryMargin = binding.getRoot().getContext().getResources().getDimension(R.dimen.carListIconSize);
        }
        // Car image
        if (item.getCarImageUrl() != null) {
            // With a URL, Glide shows car_img while loading and again if the load fails.
            ImageView carImage = binding.carImage;
            Intrinsics.checkNotNullExpressionValue(carImage, "carImage");
            Glide.with(carImage).load(item.getCarImageUrl()).placeholder(R.drawable.car_img).error(R.drawable.car_img).into(carImage);
        } else {
            // Clearing first cancels any Glide request still pending for this view from the item
            // it showed before, so that older image cannot replace the default set on the next
            // line.
            Glide.with(binding.carImage).clear(binding.carImage);
            binding.carImage.setImageResource(R.drawable.car_img); // Default car image
        }
        String imageCaption = item.getImageCaption();
        // A null caption becomes an empty string so a recycled row does not keep the previous
        // item's caption.
        binding.subtitleView.setText(imageCaption == null ? "" : imageCaption);

        // Handling data errors
        if (item.getHasError()) {
            // On error every skeleton view is passed to hideSkeleton, and the explanation skeleton
            // is also set GONE so it takes no space.
            View skeletonPrice = binding.skeletonPrice; // Price
            Intrinsics.checkNotNullExpressionValue(skeletonPrice, "skeletonPrice");
            Skeletons.hideSkeleton(skeletonPrice);

            View skeletonExplain = binding.skeletonExplain; // Explanation
            Intrinsics.checkNotNullExpressionValue(skeletonExplain, "skeletonExplain");
            Skeletons.hideSkeleton(skeletonExplain);
            skeletonExplain.setVisibility(View.GONE);

            View skeletonImage = binding.skeletonImage;
            Intrinsics.checkNotNullExpressionValue(skeletonImage, "skeletonImage");
            Skeletons.hideSkeleton(skeletonImage);

            View skeletonButton = binding.skeletonButton; // Button
            Intrinsics.checkNotNullExpressionValue(skeletonButton, "skeletonButton");
            Skeletons.hideSkeleton(skeletonButton);

            TextView infoView = binding.infoView;
            // The error text stands in for the content: the network_failed string alone, or with
            // the error code on a second line in parentheses, e.g. a code of 503 gives the
            // message, a line break, then (503).
            infoView.setVisibility(View.VISIBLE);
            String message = infoView.getContext().getString(R.string.network_failed);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            if (item.getErrorCode() != null)
            {
                infoView.setText(message + "\n(" + item.getErrorCode() + ")");
            } else {
                infoView.setText(message);
            }
            // INVISIBLE rather than GONE keeps the space these views take in the layout.
            binding.titleView.setVisibility(View.INVISIBLE);
            binding.carPriceLayout.setVisibility(View.INVISIBLE);
            binding.actionRow.setVisibility(View.INVISIBLE);
            binding.mainLineButton.setVisibility(View.INVISIBLE);
            // The divider shows on error rows, as it does for unavailable rows, and is hidden for
            // available ones.
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            // GONE here undoes the error message a recycled row may still show, and the two
            // layouts hidden on the error path are shown again.
            binding.infoView.setVisibility(View.GONE);
            binding.carPriceLayout.setVisibility(View.VISIBLE);
            binding.actionRow.setVisibility(View.VISIBLE);

            // Each field is handled by a pair of opposite null checks, so every bind sets the
            // views for both outcomes and a recycled row never keeps the previous item's state for
            // that field.
            if (item.getPlanDescription() != null) {
                binding.titleView.setText(item.getPlanDescription());
                View skeletonExplain = binding.skeletonExplain; // Explanation
                Intrinsics.checkNotNullExpressionValue(skeletonExplain, "skeletonExplain");
                Skeletons.hideSkeleton(skeletonExplain);
                skeletonExplain.setVisibility(View.GONE);
                binding.titleView.setVisibility(View.VISIBLE);
            }
            // With no description, a skeleton is loaded onto the explanation view and the title is
            // hidden; the status block further down can still hide this skeleton again.
            if (item.getPlanDescription() == null) {
                View skeletonExplain = binding.skeletonExplain; // Explanation
                Intrinsics.checkNotNullExpressionValue(skeletonExplain, "skeletonExplain");
                Context context = skeletonExplain.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                SkeletonLoader skeletonLoader = Koleton.skeletonLoader(context);
                Context targetContext = skeletonExplain.getContext();
                Intrinsics.checkNotNullExpressionValue(targetContext, "context");
                final ViewTarget target = new ViewTarget(skeletonExplain);
                // Text-row skeletons take primaryMargin as the ViewSkeleton's third argument; it
                // was filled at the top of this bind, so it is not null here.
                final Number number = adapter.primaryMargin;
                final Float primaryMargin = number != null ? Float.valueOf(number.floatValue()) : null;
                final ViewSkeleton loadSkeleton = new ViewSkeleton(targetContext, target, primaryMargin);
                skeletonLoader.load(loadSkeleton);
                // INVISIBLE keeps the title's space while the skeleton runs in the explanation
                // view.
                binding.titleView.setVisibility(View.INVISIBLE);
            }

            if (item.getFee() != null) {
                // The fee is passed to RequestEncoder.formatPrice as an int and the result is
                // shown in captionView.
                String feeStr = RequestEncoder.formatPrice(item.getFee().intValue());
                binding.captionView.setText(feeStr);
                View skeletonPrice = binding.skeletonPrice; // Price
                Intrinsics.checkNotNullExpressionValue(skeletonPrice, "skeletonPrice");
                Skeletons.hideSkeleton(skeletonPrice);
                LinearLayout carPriceLayout = binding.carPriceLayout;
                Intrinsics.checkNotNullExpressionValue(carPriceLayout, "carPriceLayout");
                // Every child of carPriceLayout is shown again, undoing the INVISIBLE state a
                // recycled row may carry from an item without a fee.
                for (int childIndex = 0; childIndex < carPriceLayout.getChildCount(); ++childIndex) {
                    View child = carPriceLayout.getChildAt(childIndex);
                    // getChildAt gives null only for an index outside 0 to childCount minus 1,
                    // which the loop bound excludes.
                    if (child == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    child.setVisibility(View.VISIBLE);
                }
            }
            // With no fee, the price skeleton loads and the price children go INVISIBLE, keeping
            // their space in the layout.
            if (item.getFee() == null) {
                View skeletonPrice = binding.skeletonPrice;
                Intrinsics.checkNotNullExpressionValue(skeletonPrice, "skeletonPrice");
                Context context = skeletonPrice.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                SkeletonLoader skeletonLoader = Koleton.skeletonLoader(context);
                Context targetContext = skeletonPrice.getContext();
                Intrinsics.checkNotNullExpressionValue(targetContext, "context");
                final ViewTarget target = new ViewTarget(skeletonPrice);
                final Number number = adapter.primaryMargin;
                final Float primaryMargin = number != null ? Float.valueOf(number.floatValue()) : null;
                final ViewSkeleton loadSkeleton = new ViewSkeleton(targetContext, target, primaryMargin);
                skeletonLoader.load(loadSkeleton);
                LinearLayout carPriceLayout = binding.carPriceLayout;
                Intrinsics.checkNotNullExpressionValue(carPriceLayout, "carPriceLayout");
                for (int childIndex = 0; childIndex < carPriceLayout.getChildCount(); ++childIndex) {
                    View child = carPriceLayout.getChildAt(childIndex);
                    if (child == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    child.setVisibility(View.INVISIBLE);
                }
            }

            // Capacity is shown as its decimal int value next to the people indicator, e.g. 4
            // gives the text 4.
            if (item.getCapacity() != null) {
                binding.noteView.setText(String.valueOf(item.getCapacity().intValue())); // Number of people
                View skeletonImage = binding.skeletonImage;
                Intrinsics.checkNotNullExpressionValue(skeletonImage, "skeletonImage");
                Skeletons.hideSkeleton(skeletonImage);
                binding.noteView.setVisibility(View.VISIBLE);
                ImageView people = binding.avatar; // People indicator
                Intrinsics.checkNotNullExpressionValue(people, "people");
                people.setVisibility(View.VISIBLE);
            }
            // Without capacity, the count and the people icon are hidden while the image skeleton
            // loads.
            if (item.getCapacity() == null) {
                View skeletonImage = binding.skeletonImage;
                Intrinsics.checkNotNullExpressionValue(skeletonImage, "skeletonImage");
                Context context = skeletonImage.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                SkeletonLoader skeletonLoader = Koleton.skeletonLoader(context);
                Context targetContext = skeletonImage.getContext();
                Intrinsics.checkNotNullExpressionValue(targetContext, "context");
                final ViewTarget target = new ViewTarget(skeletonImage);
                final Number number = adapter.primaryMargin;
                final Float primaryMargin = number != null ? Float.valueOf(number.floatValue()) : null;
                final ViewSkeleton loadSkeleton = new ViewSkeleton(targetContext, target, primaryMargin);
                skeletonLoader.load(loadSkeleton);
                binding.noteView.setVisibility(View.INVISIBLE);
                binding.avatar.setVisibility(View.INVISIBLE); // People indicator
            }

            // True shows segment_d and false shows non_segment_d; null hides the icon but keeps
            // its space, and unboxing happens only after the null check.
            if (item.getSmokingAvailability() != null) {
                ImageView smoking = binding.thumbnail;
                if (item.getSmokingAvailability()) {
                    smoking.setImageResource(R.drawable.segment_d);
                } else {
                    smoking.setImageResource(R.drawable.non_segment_d);
                }
                Intrinsics.checkNotNullExpressionValue(smoking, "smoking");
                smoking.setVisibility(View.VISIBLE);
            } else {
                ImageView smoking = binding.thumbnail;
                smoking.setVisibility(View.INVISIBLE);
            }

            // Display based on reservation availability
            if (Intrinsics.areEqual(item.getStatusCode(), ReservationStatusCode.Possible.INSTANCE.getRawValue())) {
                // For the Possible code, every skeleton except the image one is hidden, including
                // any started above for a null description or fee, because this block runs after
                // those; the price children then stay INVISIBLE.
                View skeletonPrice = binding.skeletonPrice; // Price
                Intrinsics.checkNotNullExpressionValue(skeletonPrice, "skeletonPrice");
                Skeletons.hideSkeleton(skeletonPrice);
                View skeletonExplain = binding.skeletonExplain; // Explanation
                Intrinsics.checkNotNullExpressionValue(skeletonExplain, "skeletonExplain");
                Skeletons.hideSkeleton(skeletonExplain);
                skeletonExplain.setVisibility(View.GONE);
                View skeletonButton = binding.skeletonButton; // Button
                Intrinsics.checkNotNullExpressionValue(skeletonButton, "skeletonButton");
                Skeletons.hideSkeleton(skeletonButton);
                MaterialButton button = binding.mainLineButton;
                // The confirm label matters beyond display: the click callback compares the button
                // text with this same string.
                button.setText(button.getContext().getString(R.string.confirm));
                // COMPLEX_UNIT_PX takes the pixel value that getDimension returns as it is, so the
                // size is not scaled a second time.
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getContext().getResources().getDimension(R.dimen.font_large));
                button.setBackgroundColor(button.getContext().getColor(R.color.action_blue));
                button.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.GONE);
            } else if (
                    Intrinsics.areEqual(item.getStatusCode(), ReservationStatusCode.InPossible.INSTANCE.getRawValue()) ||
                            Intrinsics.areEqual(item.getStatusCode(), ReservationStatusCode.Failed.INSTANCE.getRawValue())
            ) {
                // InPossible and Failed share one look: the out-of-stock label in label_large size
                // on black_54, with the divider shown.
                View skeletonPrice = binding.skeletonPrice; // Price
                Intrinsics.checkNotNullExpressionValue(skeletonPrice, "skeletonPrice");
                Skeletons.hideSkeleton(skeletonPrice);
                View skeletonExplain = binding.skeletonExplain; // Explanation
                Intrinsics.checkNotNullExpressionValue(skeletonExplain, "skeletonExplain");
                Skeletons.hideSkeleton(skeletonExplain);
                skeletonExplain.setVisibility(View.GONE);
                View skeletonButton = binding.skeletonButton; // Button
                Intrinsics.checkNotNullExpressionValue(skeletonButton, "skeletonButton");
                Skeletons.hideSkeleton(skeletonButton);
                MaterialButton button = binding.mainLineButton;
                button.setText(button.getContext().getString(R.string.gray_out_of_stock));
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getContext().getResources().getDimension(R.dimen.label_large));
                button.setBackgroundColor(button.getContext().getColor(R.color.black_54));
                button.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                // Any other status code, null included because areEqual then matches no raw value,
                // loads skeletons on the explanation and the button and hides the real button.
                View skeletonExplain = binding.skeletonExplain; // Explanation
                // Set VISIBLE first because an earlier branch of this bind or a previous bind may
                // have left this view GONE.
                skeletonExplain.setVisibility(View.VISIBLE); // Skeleton loader
                Context context = skeletonExplain.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                SkeletonLoader skeletonLoader = Koleton.skeletonLoader(context);
                Context targetContext = skeletonExplain.getContext();
                Intrinsics.checkNotNullExpressionValue(targetContext, "context");
                final ViewTarget target = new ViewTarget(skeletonExplain);
                final Number number = adapter.primaryMargin;
                final Float primaryMargin = number != null ? Float.valueOf(number.floatValue()) : null;
                final ViewSkeleton loadSkeleton = new ViewSkeleton(targetContext, target, primaryMargin);
                skeletonLoader.load(loadSkeleton);

                View skeletonButton = binding.skeletonButton; // Button
                Intrinsics.checkNotNullExpressionValue(skeletonButton, "skeletonButton");
                Context buttonContext = skeletonButton.getContext();
                Intrinsics.checkNotNullExpressionValue(buttonContext, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                SkeletonLoader buttonLoader = Koleton.skeletonLoader(buttonContext);
                Context buttonTargetContext = skeletonButton.getContext();
                Intrinsics.checkNotNullExpressionValue(buttonTargetContext, "context");
                final ViewTarget buttonTarget = new ViewTarget(skeletonButton);
                // The button skeleton uses secondaryMargin, read from carListIconSize, unlike the
                // text skeletons, which use primaryMargin.
                final Number numberOne = adapter.secondaryMargin;
                final Float secondaryMargin = numberOne != null ? Float.valueOf(numberOne.floatValue()) : null;
                final ViewSkeleton loadSkeletonTwo = new ViewSkeleton(buttonTargetContext, buttonTarget, secondaryMargin);
                buttonLoader.load(loadSkeletonTwo);
                // The real button keeps its space behind the button skeleton, and the divider is
                // GONE as it is for available rows.
                binding.mainLineButton.setVisibility(View.INVISIBLE);
                binding.divider.setVisibility(View.GONE);
            }
        }

        // A click listener is set on every bind, error rows included, and it captures the item of
        // this bind.
        MaterialButton mainButton = binding.mainLineButton; // Button
        Intrinsics.checkNotNullExpressionValue(mainButton, "mainLineButton");

        ViewExtensionsKt.setOnSingleClickListener(mainButton, () -> {
            // The callback gets the item and whether the button text currently equals the confirm
            // string, so changing the button label changes the flag sent.
            MaterialButton stationButton = holder.binding.mainLineButton;
            // The text is read at tap time from holder.binding, not from the item, so it reflects
            // whichever status branch was applied last.
            boolean stationMatchesLabel = Intrinsics.areEqual(stationButton.getText(), stationButton.getContext().getString(R.string.confirm));
            // The callback's return value is ignored; the lambda returns Unit as the Kotlin
            // function type expects.
            this.listener.invoke(item, Boolean.valueOf(stationMatchesLabel));
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getItemCount() {
        // Counts items directly, so it matches the list that onBindViewHolder indexes.
        return this.items.size();
    }
}
