/*
 * Positions the second panel variant by translating the whole content root vertically. When
 * collapsed, the shift adds up three blocks with their top margins: the body view (only if
 * visible), the top body binding's root, and the footer binding's root. When expanded, the shift
 * is zero. Layout readiness is judged from the footer root, but the deferral listener is
 * registered on the content root, which then re-runs this method with the same flags.
 */
package app.banner;

import app.databinding.QuanoRexContentBinding;
import app.ui.handlers.OcspRequestData;

import androidx.databinding.ViewDataBinding;

import app.core.Logger;


import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callback.PanelOffsetCallback;

import app.anim.PanelAnimationUtil;

public abstract class CaritecoPanelLayout {
    /**
     * Both flags come straight from callers such as ClickDispatcher and LayoutListener kind 1.
     */
    public static final void layoutPanel(QuanoRexContentBinding quanoRexContentBinding, boolean expanded, boolean animateIn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quanoRexContentBinding, "<this>");

        Object[] objArr = new Object[0];
        Logger.debug(objArr);

        View root = quanoRexContentBinding.footerView.getRoot();

        // Heights read before layout are zero, so the calculation waits until the footer has been
        // measured.
        if (!root.isLaidOut()) {
            quanoRexContentBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(quanoRexContentBinding, expanded, animateIn, 1));
            return;
        }

        float bodyHeight = 0.0F;
        ImageView caritecoView = quanoRexContentBinding.thumbnail;
        if (expanded) {
            caritecoView.setImageResource(2131165603);
        } else {
            caritecoView.setImageResource(2131165604);

            View titleView = quanoRexContentBinding.bodyRoot;
            int titleHeight = 0;
            // A hidden or gone body contributes nothing, and its margin is not counted either.
            if (titleView.getVisibility() == View.VISIBLE) {
                titleHeight = titleView.getHeight();

                ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                ViewGroup.MarginLayoutParams titleMargin = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (titleMargin != null) {
                    titleHeight += titleMargin.topMargin;
                }
            }

            bodyHeight = bodyHeight + (float) titleHeight;
            ViewDataBinding bodyView = quanoRexContentBinding.bodyTopRoot;
            View body = bodyView.getRoot();

            int accumulator = body.getHeight();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, "getRoot(...)");

            ViewGroup.LayoutParams layoutParams1 = body.getLayoutParams();

            ViewGroup.MarginLayoutParams bodyMargin = layoutParams1 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams1 : null;
            if (bodyMargin != null) {
                accumulator += bodyMargin.topMargin;
            }

            // Example: with the body hidden (0), the top body at 120 plus margin 8, and the footer
            // at 60 plus margin 0, the offset is 188 pixels.
            bodyHeight = bodyHeight + ((float) accumulator);

            // The footer height is read from the same root that was used for the layout check
            // above.
            int accumulator1 = root.getHeight();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewGroup.LayoutParams layoutParams2 = root.getLayoutParams();
            ViewGroup.MarginLayoutParams footerMargin = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
            if (footerMargin != null) {
                accumulator1 += footerMargin.topMargin;
            }
            bodyHeight = bodyHeight + ((float) accumulator1);
        }

        if (animateIn) {
            View root0 = quanoRexContentBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root0, "getRoot(...)");
            // The animated path returns here, so the view model refresh below runs only on the
            // immediate path.
            PanelAnimationUtil.animateTranslationY(root0, bodyHeight, new PanelOffsetCallback(19, quanoRexContentBinding));
            return;
        }

        quanoRexContentBinding.getRoot().setTranslationY(bodyHeight);

        // A null view model means no binding variable is set, and the refresh is skipped.
        OcspRequestData viewModel = quanoRexContentBinding.viewModel;
        if (viewModel != null) {
            viewModel.update();
        }
    }
}
