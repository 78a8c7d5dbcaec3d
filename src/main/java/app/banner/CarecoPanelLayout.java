/*
 * Positions a sliding panel by moving its root view vertically. When collapsed, the root is
 * shifted down by the summed heights and top margins of the title, the footer divider, and either
 * the content block or the help button; when expanded, the shift is zero. A view that has not been
 * laid out reports no size, so the work is deferred to a one-shot global layout listener that
 * calls back in with the same flags.
 */
package app.banner;

import app.databinding.QuanoRexBaseBinding;
import app.ui.handlers.OcspRequestData;

import app.core.Logger;


import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callback.PanelOffsetCallback;

import app.anim.PanelAnimationUtil;

public abstract class CarecoPanelLayout {
    /**
     * expanded picks both the image and the offset. animateIn chooses between an animated move
     * with a completion callback and an immediate jump followed by a data-holder update.
     */
    public static final void layoutPanel(QuanoRexBaseBinding quanoRexBaseBinding, boolean expanded, boolean animateIn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quanoRexBaseBinding, "<this>");

        Object[] objArr = new Object[0];
        Logger.debug(objArr);

        View root = quanoRexBaseBinding.getRoot();

        if (!root.isLaidOut()) {
            // LayoutListener kind 0 removes itself and re-enters this method once layout has run.
            root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(quanoRexBaseBinding, expanded, animateIn, 0));
            return;
        }

        float offset = 0.0F;
        ImageView carImage = quanoRexBaseBinding.carImage;
        if (expanded) {
            carImage.setImageResource(2131165603);
        } else {
            carImage.setImageResource(2131165604);
            View titleView = quanoRexBaseBinding.titleView;
            int titleHeight = titleView.getHeight();

            ViewGroup.LayoutParams params = titleView.getLayoutParams();

            // The top margin is added only when the params carry margins; other params count the
            // height alone.
            ViewGroup.MarginLayoutParams titleParams = params instanceof ViewGroup.MarginLayoutParams ?
                    (ViewGroup.MarginLayoutParams) params : null;

            if (titleParams != null) {
                titleHeight += titleParams.topMargin;
            }
            View footerDivider = quanoRexBaseBinding.footerDivider;
            int accumulator = titleHeight + footerDivider.getHeight();

            ViewGroup.LayoutParams params1 = footerDivider.getLayoutParams();

            ViewGroup.MarginLayoutParams footerParams = params1 instanceof ViewGroup.MarginLayoutParams ?
                    (ViewGroup.MarginLayoutParams) params1 : null;

            if (footerParams != null) {
                accumulator += footerParams.topMargin;
            }

            View contentLayout = quanoRexBaseBinding.contentLayout;

            // The content block counts when shown, otherwise the help button takes its place.
            View lastView = contentLayout.getVisibility() == View.VISIBLE ? contentLayout : quanoRexBaseBinding.helpButton;
            // Example: title 40 plus top margin 8, divider 1 plus 0, and content 200 plus 16 give
            // an offset of 265 pixels.
            int total = accumulator + lastView.getHeight();

            ViewGroup.LayoutParams params2 = lastView.getLayoutParams();

            ViewGroup.MarginLayoutParams lastParams = params2 instanceof ViewGroup.MarginLayoutParams ?
                    (ViewGroup.MarginLayoutParams) params2 : null;
            if (lastParams != null) {
                total += lastParams.topMargin;
            }
            offset = total;
        }

        if (animateIn) {
            PanelAnimationUtil.animateTranslationY(root, offset, new PanelOffsetCallback(18, quanoRexBaseBinding));
        } else {
            root.setTranslationY(offset);
            OcspRequestData dataHolder = quanoRexBaseBinding.mDataHolder;
            // The holder is optional; a null binding variable just skips the refresh.
            if (dataHolder != null) {
                dataHolder.update();
            }
        }
    }
}
