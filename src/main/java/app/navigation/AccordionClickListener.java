/*
 * Toggles one collapsible section of a detail screen per click, and the kind chosen at
 * construction picks which panel and icon pair of the binding it drives. Each click flips the
 * panel between visible (0) and gone (8). It then passes the panel's new visibility to
 * MainActivity.setFavoriteIcon, so the icon follows the section's state. All four arms run the
 * same steps and differ only in the binding fields they read.
 */
package app.navigation;

import app.databinding.AbstractDetailBinding;

import android.view.View;
import android.widget.ImageView;

import com.ixvano.android.dcarshare.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AccordionClickListener implements View.OnClickListener {
    /**
     * Binding whose panel and icon fields are toggled. It is read on every click, so it must still
     * hold the inflated views when the listener fires.
     */
    public final AbstractDetailBinding binding0;
    public final MainActivity activity0;
    /**
     * Picks the section: 0 leading, 1 tertiary, 2 secondary, and any other value quaternary.
     */
    public final int kind;

    public AccordionClickListener(AbstractDetailBinding binding, MainActivity activity, int kind) {
        this.kind = kind;
        this.binding0 = binding;
        this.activity0 = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AbstractDetailBinding this_ = this.binding0;
                MainActivity this0 = this.activity0;
                int i = MainActivity.defaultFlag;
                // Kotlin's parameter check throws a NullPointerException if the binding or
                // activity is null, before any view is touched.
                Intrinsics.checkNotNullParameter(this_, "$this_apply");
                Intrinsics.checkNotNullParameter(this0, "this$0");
                View guideChild = this_.leadingPanel;
                Intrinsics.checkNotNullExpressionValue(guideChild, "guideChild");
                // Any visibility other than 0, including invisible (4), becomes visible, so an
                // invisible panel opens on its first click. Only a visible panel becomes gone.
                guideChild.setVisibility(guideChild.getVisibility() != 0 ? 0 : 8);
                ImageView guideAccordionControl = this_.leadingIcon;
                Intrinsics.checkNotNullExpressionValue(guideAccordionControl, "guideAccordionControl");
                // Runs after the toggle because it reads the updated visibility. A panel that was
                // gone is now 0, so true is passed; one that was visible is now 8, so false is
                // passed.
                MainActivity.setFavoriteIcon(guideAccordionControl, guideChild.getVisibility() != 0 ? false : true);
                break;
            }
            case 1: {
                AbstractDetailBinding this_2 = this.binding0;
                MainActivity this0_2 = this.activity0;
                int i_2 = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this_2, "$this_apply");
                Intrinsics.checkNotNullParameter(this0_2, "this$0");
                View paymentChild = this_2.tertiaryPanel;
                Intrinsics.checkNotNullExpressionValue(paymentChild, "paymentChild");
                paymentChild.setVisibility(paymentChild.getVisibility() != 0 ? 0 : 8);
                ImageView paymentAccordionControl = this_2.tertiaryIcon;
                Intrinsics.checkNotNullExpressionValue(paymentAccordionControl, "paymentAccordionControl");
                MainActivity.setFavoriteIcon(paymentAccordionControl, paymentChild.getVisibility() != 0 ? false: true);
                break;
            }
            case 2: {
                AbstractDetailBinding this_3 = this.binding0;
                MainActivity this0_3 = this.activity0;
                int i_3 = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this_3, "$this_apply");
                Intrinsics.checkNotNullParameter(this0_3, "this$0");
                View insuranceChild = this_3.secondaryPanel;
                Intrinsics.checkNotNullExpressionValue(insuranceChild, "insuranceChild");
                insuranceChild.setVisibility(insuranceChild.getVisibility() != 0 ? 0 : 8);
                ImageView insuranceAccordionControl = this_3.secondaryIcon;
                Intrinsics.checkNotNullExpressionValue(insuranceAccordionControl, "insuranceAccordionControl");
                MainActivity.setFavoriteIcon(insuranceAccordionControl, insuranceChild.getVisibility() != 0 ? false : true);
                break;
            }
            // Covers kind 3 and every other value outside 0 to 2.
            default: {
                AbstractDetailBinding this_4 = this.binding0;
                MainActivity this0_4 = this.activity0;
                int i_4 = MainActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this_4, "$this_apply");
                Intrinsics.checkNotNullParameter(this0_4, "this$0");

                View refuelingChild = this_4.quaternaryPanel;
                Intrinsics.checkNotNullExpressionValue(refuelingChild, "refuelingChild");
                refuelingChild.setVisibility(refuelingChild.getVisibility() != 0 ? 0 : 8);
                ImageView refuelingAccordionControl = this_4.quaternaryIcon;
                Intrinsics.checkNotNullExpressionValue(refuelingAccordionControl, "refuelingAccordionControl");
                MainActivity.setFavoriteIcon(refuelingAccordionControl, refuelingChild.getVisibility() != 0 ? false : true);
            }
        }
    }
}
