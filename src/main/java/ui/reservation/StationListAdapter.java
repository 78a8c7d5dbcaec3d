package ui.reservation;

import J0.D_2;
import J0.a0_2;

import W7.j_2;

import app.databinding.DetailBaseBinding;

import app.ui.handlers.ReservationFunction;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b8.RequestEncoder;

import com.google.android.material.button.MaterialButton;
import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.common.ReservationStatusCode;
import com.ixvano.android.dcarshare.model.data.RentalCarStationItem;

import j4.PanelAnimationUtil;

import app.quanorex.ui.StationClickListener;

import java.util.ArrayList;

/**
 * Binds RentalCarStationItem rows into detail_base views. Each field either shows its data or runs
 * a skeleton loader while the value is still null.
 */
public final class StationListAdapter extends D_2 {

    /** List items */
    public ArrayList items;

    /** Listener to the host */
    public final ReservationFunction listener;

    /** Skeleton dimension for the text rows, read once from resources */
    public Float primaryMargin;
    /** Skeleton dimension for the button, read once from resources */
    public Float secondaryMargin;

    /**
     * Initializer
     * @param listener Listener between host
     */
    public StationListAdapter(ReservationFunction listener) {
        this.listener = listener;
        // Starts empty, so a() reports 0 rows until the host fills the list.
        this.items = new ArrayList();
    }

    @Override
    public a0_2 g(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        f0.f_2 binding = f0.c_2.b(LayoutInflater.from(parent.getContext()), R.layout.detail_base, parent, false);
        j_2.d(binding, "inflate(...)");
        // The holder keeps a reference to this adapter, and f() reads the cached dimensions
        // through holder.adapter.
        return new ListItemViewHolder(this, (DetailBaseBinding) binding);
    }

    @Override
    public void f(a0_2 viewHolder, int position) {
        ListItemViewHolder holder = (ListItemViewHolder) viewHolder;
        // Every entry must be a RentalCarStationItem; any other element type fails this cast.
        RentalCarStationItem item = (RentalCarStationItem) this.items.get(position);
        j_2.e(item, "item");
        StationListAdapter adapter = holder.adapter;
        DetailBaseBinding binding = holder.binding;
        // The constructor has no Context, so the dimensions are read on the first bind and reused
        // by later binds.
        if (adapter.primaryMargin == null) {
            adapter.primaryMargin = binding.f.getContext().getResources().getDimension(R.dimen.locationIndicatorImageWidth);
        }
        if (adapter.secondaryMargin == null) {
            adapter.secondaryMargin = binding.f.getContext().getResources().getDimension(R.dimen.carListIconSize);
        }
        // Car image
        if (item.getCarImageUrl() != null) {
            ImageView carImage = binding.carImage;
            j_2.d(carImage, "carImage");
            android.support.v4.media.session.a_2.s(carImage, item.getCarImageUrl(), R.drawable.car_img);
        } else {
            // Set explicitly so a recycled row does not keep the previous item's image.
            binding.carImage.setImageResource(R.drawable.car_img); // Default car image
        }
        String imageCaption = item.getImageCaption();
        // A null caption becomes empty text, so a recycled row never shows the previous caption.
        binding.subtitleView.setText(imageCaption == null ? "" : imageCaption);

        // Handling data errors
        if (item.getHasError()) {
            // On error every skeleton view is passed to N9.a_2.o, and the explanation skeleton is
            // also set GONE so it takes no space.
            View skeletonPrice = binding.skeletonPrice; // Price
            j_2.d(skeletonPrice, "skeletonPrice");
            N9.a_2.o(skeletonPrice);

            View skeletonExplain = binding.skeletonExplain; // Explanation
            j_2.d(skeletonExplain, "skeletonExplain");
            N9.a_2.o(skeletonExplain);
            skeletonExplain.setVisibility(View.GONE);

            View skeletonImage = binding.skeletonImage;
            j_2.d(skeletonImage, "skeletonImage");
            N9.a_2.o(skeletonImage);

            View skeletonButton = binding.skeletonButton; // Button
            j_2.d(skeletonButton, "skeletonButton");
            N9.a_2.o(skeletonButton);

            TextView infoView = binding.infoView;
            infoView.setVisibility(View.VISIBLE);
            String message = infoView.getContext().getString(R.string.network_failed);
            j_2.d(message, "getString(...)");
            if (item.getErrorCode() != null)
            {
                // The error code goes on its own line in parentheses: code 503 appends "\n(503)"
                // to the network_failed text.
                infoView.setText(message + "\n(" + item.getErrorCode() + ")");
            } else {
                infoView.setText(message);
            }
            // INVISIBLE rather than GONE keeps the layout space of the data views, so an error row
            // lines up with loaded rows.
            binding.titleView.setVisibility(View.INVISIBLE);
            binding.carPriceLayout.setVisibility(View.INVISIBLE);
            binding.actionRow.setVisibility(View.INVISIBLE);
            binding.mainLineButton.setVisibility(View.INVISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.infoView.setVisibility(View.GONE);

            // Each field uses a present/absent pair of checks that set visibility both ways,
            // because recycled holders carry state from earlier binds.
            if (item.getPlanDescription() != null) {
                binding.titleView.setText(item.getPlanDescription());
                View skeletonExplain = binding.skeletonExplain; // Explanation
                j_2.d(skeletonExplain, "skeletonExplain");
                N9.a_2.o(skeletonExplain);
                skeletonExplain.setVisibility(View.GONE);
                PanelAnimationUtil.show(binding.titleView);
            }
            if (item.getPlanDescription() == null) {
                View skeletonExplain = binding.skeletonExplain; // Explanation
                j_2.d(skeletonExplain, "skeletonExplain");
                Context context = skeletonExplain.getContext();
                j_2.d(context, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                W4.v_2 skeletonLoader = z7.c_2.a(context);
                Context targetContext = skeletonExplain.getContext();
                j_2.d(targetContext, "context");
                final G7.a_2 target = new G7.a_2(skeletonExplain);
                // primaryMargin is never null here because it was filled at the top of this
                // method. The null branch only keeps the Float conversion total.
                final Number number = adapter.primaryMargin;
                final Float primaryMargin = number != null ? Float.valueOf(number.floatValue()) : null;
                final l1.e_2 loadSkeleton = new l1.e_2(targetContext, target, primaryMargin);
                skeletonLoader.g(loadSkeleton);
                binding.titleView.setVisibility(View.INVISIBLE);
            }

            if (item.getFee() != null) {
                // intValue() drops any fractional part before formatting.
                String feeStr = RequestEncoder.formatPrice(item.getFee().intValue());
                binding.captionView.setText(feeStr);
                View skeletonPrice = binding.skeletonPrice; // Price
                j_2.d(skeletonPrice, "skeletonPrice");
                N9.a_2.o(skeletonPrice);
                LinearLayout carPriceLayout = binding.carPriceLayout;
                j_2.d(carPriceLayout, "carPriceLayout");
                for (int childIndex = 0; childIndex < carPriceLayout.getChildCount(); ++childIndex) {
                    View child = carPriceLayout.getChildAt(childIndex);
                    // getChildAt returns null only for an index outside 0..count-1, which the loop
                    // bound excludes.
                    if (child == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    PanelAnimationUtil.show(child);
                }
            }
            if (item.getFee() == null) {
                View skeletonPrice = binding.skeletonPrice;
                j_2.d(skeletonPrice, "skeletonPrice");
                Context context = skeletonPrice.getContext();
                j_2.d(context, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                W4.v_2 skeletonLoader = z7.c_2.a(context);
                Context targetContext = skeletonPrice.getContext();
                j_2.d(targetContext, "context");
                final G7.a_2 target = new G7.a_2(skeletonPrice);
                final Number number = adapter.primaryMargin;
                final Float primaryMargin = number != null ? Float.valueOf(number.floatValue()) : null;
                final l1.e_2 loadSkeleton = new l1.e_2(targetContext, target, primaryMargin);
                skeletonLoader.g(loadSkeleton);
                LinearLayout carPriceLayout = binding.carPriceLayout;
                j_2.d(carPriceLayout, "carPriceLayout");
                for (int childIndex = 0; childIndex < carPriceLayout.getChildCount(); ++childIndex) {
                    View child = carPriceLayout.getChildAt(childIndex);
                    if (child == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // Price children are hidden with INVISIBLE so the price area keeps its size
                    // while the skeleton runs.
                    child.setVisibility(View.INVISIBLE);
                }
            }

            if (item.getCapacity() != null) {
                // Capacity is shown as a bare integer, e.g. 5 becomes "5".
                binding.noteView.setText(String.valueOf(item.getCapacity().intValue())); // Number of people
                View skeletonImage = binding.skeletonImage;
                j_2.d(skeletonImage, "skeletonImage");
                N9.a_2.o(skeletonImage);
                PanelAnimationUtil.show(binding.noteView);
                ImageView people = binding.people; // People indicator
                j_2.d(people, "people");
                PanelAnimationUtil.show(people);
            }
            if (item.getCapacity() == null) {
                View skeletonImage = binding.skeletonImage;
                j_2.d(skeletonImage, "skeletonImage");
                Context context = skeletonImage.getContext();
                j_2.d(context, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                W4.v_2 skeletonLoader = z7.c_2.a(context);
                Context targetContext = skeletonImage.getContext();
                j_2.d(targetContext, "context");
                final G7.a_2 target = new G7.a_2(skeletonImage);
                final Number number = adapter.primaryMargin;
                final Float primaryMargin = number != null ? Float.valueOf(number.floatValue()) : null;
                final l1.e_2 loadSkeleton = new l1.e_2(targetContext, target, primaryMargin);
                skeletonLoader.g(loadSkeleton);
                binding.noteView.setVisibility(View.INVISIBLE);
                binding.people.setVisibility(View.INVISIBLE); // People indicator
            }

            // true selects segment_d and false selects non_segment_d. A null value hides the icon
            // but keeps its space.
            if (item.getSmokingAvailability() != null) {
                ImageView smoking = binding.smoking;
                if (item.getSmokingAvailability()) {
                    smoking.setImageResource(R.drawable.segment_d);
                } else {
                    smoking.setImageResource(R.drawable.non_segment_d);
                }
                j_2.d(smoking, "smoking");
                PanelAnimationUtil.show(smoking);
            } else {
                ImageView smoking = binding.smoking;
                smoking.setVisibility(View.INVISIBLE);
            }

            // Display based on reservation availability
            if (j_2.a(item.getStatusCode(), ReservationStatusCode.Possible.INSTANCE.getRawValue())) {
                View skeletonPrice = binding.skeletonPrice; // Price
                j_2.d(skeletonPrice, "skeletonPrice");
                N9.a_2.o(skeletonPrice);
                View skeletonExplain = binding.skeletonExplain; // Explanation
                j_2.d(skeletonExplain, "skeletonExplain");
                N9.a_2.o(skeletonExplain);
                skeletonExplain.setVisibility(View.GONE);
                View skeletonButton = binding.skeletonButton; // Button
                j_2.d(skeletonButton, "skeletonButton");
                N9.a_2.o(skeletonButton);
                MaterialButton button = binding.mainLineButton;
                button.setText(button.getContext().getString(R.string.confirm));
                // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX to
                // avoid a second scaling.
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getContext().getResources().getDimension(R.dimen.font_large));
                button.setBackgroundColor(button.getContext().getColor(R.color.action_blue));
                PanelAnimationUtil.show(button);
                binding.divider.setVisibility(View.GONE);
            } else if (
                    j_2.a(item.getStatusCode(), ReservationStatusCode.InPossible.INSTANCE.getRawValue()) ||
                            j_2.a(item.getStatusCode(), ReservationStatusCode.Failed.INSTANCE.getRawValue())
            ) {
                View skeletonPrice = binding.skeletonPrice; // Price
                j_2.d(skeletonPrice, "skeletonPrice");
                N9.a_2.o(skeletonPrice);
                View skeletonExplain = binding.skeletonExplain; // Explanation
                j_2.d(skeletonExplain, "skeletonExplain");
                N9.a_2.o(skeletonExplain);
                skeletonExplain.setVisibility(View.GONE);
                View skeletonButton = binding.skeletonButton; // Button
                j_2.d(skeletonButton, "skeletonButton");
                N9.a_2.o(skeletonButton);
                MaterialButton button = binding.mainLineButton;
                button.setText(button.getContext().getString(R.string.gray_out_of_stock));
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getContext().getResources().getDimension(R.dimen.label_large));
                button.setBackgroundColor(button.getContext().getColor(R.color.black_54));
                PanelAnimationUtil.show(button);
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                // Loading state: both the explanation and the button run skeletons. The button
                // skeleton uses secondaryMargin (carListIconSize) instead of primaryMargin.
                View skeletonExplain = binding.skeletonExplain; // Explanation
                skeletonExplain.setVisibility(View.VISIBLE); // Skeleton loader
                Context context = skeletonExplain.getContext();
                j_2.d(context, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                W4.v_2 skeletonLoader = z7.c_2.a(context);
                Context targetContext = skeletonExplain.getContext();
                j_2.d(targetContext, "context");
                final G7.a_2 target = new G7.a_2(skeletonExplain);
                final Number number = adapter.primaryMargin;
                final Float primaryMargin = number != null ? Float.valueOf(number.floatValue()) : null;
                final l1.e_2 loadSkeleton = new l1.e_2(targetContext, target, primaryMargin);
                skeletonLoader.g(loadSkeleton);

                View skeletonButton = binding.skeletonButton; // Button
                j_2.d(skeletonButton, "skeletonButton");
                Context buttonContext = skeletonButton.getContext();
                j_2.d(buttonContext, "fun View.loadSkeleton(\n    skeletonLoader: SkeletonLoader = Koleton.skeletonLoader(context),\n    builder: ViewSkeleton.Builder.() -> Unit = {}\n) {\n    val skeleton = ViewSkeleton.Builder(context)\n        .target(this)\n        .apply(builder)\n        .build()\n    skeletonLoader.load(skeleton)\n}");
                W4.v_2 buttonLoader = z7.c_2.a(buttonContext);
                Context buttonTargetContext = skeletonButton.getContext();
                j_2.d(buttonTargetContext, "context");
                final G7.a_2 buttonTarget = new G7.a_2(skeletonButton);
                final Number numberOne = adapter.secondaryMargin;
                final Float secondaryMargin = numberOne != null ? Float.valueOf(numberOne.floatValue()) : null;
                final l1.e_2 loadSkeletonTwo = new l1.e_2(buttonTargetContext, buttonTarget, secondaryMargin);
                buttonLoader.g(loadSkeletonTwo);
                binding.mainLineButton.setVisibility(View.INVISIBLE);
                binding.divider.setVisibility(View.GONE);
            }
        }

        MaterialButton mainButton = binding.mainLineButton; // Button
        j_2.d(mainButton, "mainLineButton");

        // The click listener is rebound on every bind with the current item, so a recycled button
        // never acts on an earlier item.
        PanelAnimationUtil.setOnClick(mainButton,
                new StationClickListener(holder, this, item, 4));
    }

    @Override
    public int a() {
        // The row count always follows items.size().
        return this.items.size();
    }
}
