/*
 * Sets a QuanoRexDetailBinding2 panel's collapsed or expanded position through the root's
 * translationY, computed from child heights and top margins. The offset is either animated, or
 * applied at once followed by update on the binding's viewModel when one is set. Until the root
 * has been laid out, the call is deferred to a LayoutListener.
 */
package app.banner;

import app.databinding.QuanoRexDetailBinding2;

import app.core.Logger;

import app.ui.handlers.OcspRequestData;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.anim.PanelAnimationUtil;


import app.callback.PanelOffsetCallback;

import kotlin.jvm.internal.Intrinsics;

public abstract class PanelOffsetKt {
    public static final void updatePanelOffset(final QuanoRexDetailBinding2 binding, boolean expanded, final boolean animate) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        int sixthMargin = 0;
        Logger.trace(new Object[0]);
        final View root = binding.getRoot();
        // Measuring before layout would read zero heights. An unlaid-out root therefore hands off
        // to a LayoutListener with the same arguments and returns.
        if(!root.isLaidOut()) {
            root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(binding, expanded, animate, 2));
            return;
        }
        ImageView icon = binding.thumbnail;
        float offset = 0.0f;
        // Expanded leaves the offset at 0, which puts the root back at its laid-out position.
        if(expanded) {
            icon.setImageResource(2131165603);
        }
        else {
            icon.setImageResource(2131165604);
            View title = binding.carTitleText;
            int titleHeight = title.getHeight();
            ViewGroup.LayoutParams titleParams = title.getLayoutParams();
            if(!(titleParams instanceof ViewGroup.MarginLayoutParams)) {
                titleParams = null;
            }
            if(((ViewGroup.MarginLayoutParams)titleParams) == null) {
                titleHeight += 0;
            }
            else {
                titleHeight += ((ViewGroup.MarginLayoutParams)titleParams).topMargin;
            }
            View divider = binding.leftView;
            int height = titleHeight + divider.getHeight();
            ViewGroup.LayoutParams dividerParams = divider.getLayoutParams();
            if(!(dividerParams instanceof ViewGroup.MarginLayoutParams)) {
                dividerParams = null;
            }
            if(((ViewGroup.MarginLayoutParams)dividerParams) == null) {
                height += 0;
            }
            else {
                height += ((ViewGroup.MarginLayoutParams)dividerParams).topMargin;
            }
            // Visibility 0 is View.VISIBLE. When otherButton shows, the offset stops at title plus
            // leftView; otherwise bottomFirstButton's height and top margin are added too.
            if(binding.otherButton.getVisibility() == 0) {
                offset = ((float)height);
            }
            else {
                View sixth = binding.bottomFirstButton;
                height += sixth.getHeight();
                ViewGroup.LayoutParams sixthParams = sixth.getLayoutParams();
                if(!(sixthParams instanceof ViewGroup.MarginLayoutParams)) {
                    sixthParams = null;
                }
                if(((ViewGroup.MarginLayoutParams)sixthParams) != null) {
                    sixthMargin = ((ViewGroup.MarginLayoutParams)sixthParams).topMargin;
                }
                // Example: title 40 + 8 and leftView 2 + 4 give 54. With otherButton not visible
                // and bottomFirstButton 48 + 12, the offset becomes 114.
                offset = ((float)(height + sixthMargin));
            }
        }

        if(animate) {
            // The animated path hands the binding to PanelOffsetCallback and skips the direct
            // viewModel.update call below.
            PanelAnimationUtil.animateTranslationY(root, offset, new PanelOffsetCallback(20, binding));
        }
        else {
            root.setTranslationY(offset);
            app.ui.handlers.OcspRequestData viewModel = binding.viewModel;
            if(viewModel != null) {
                viewModel.update();
            }
        }
    }
}
