/*
 * Positions an AboutStationBinding panel vertically through its root's translationY. The offset is
 * 0 when expanded; otherwise it sums the height and top margin of the reservation container (only
 * while visible), the button group root and the help binding root. The value is animated through
 * PanelAnimationUtil or set directly, and the direct path then calls update on the binding's
 * viewModel if one is present. Until the help root has been laid out, the call is deferred to a
 * LayoutListener.
 */
package app.banner;

import app.databinding.AboutStationBinding;

import app.core.Logger;

import app.ui.handlers.OcspRequestData;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.anim.PanelAnimationUtil;


import app.callback.PanelOffsetCallback;

import kotlin.jvm.internal.Intrinsics;

public abstract class PanelOffsetWithStatusKt {
    public static final void updatePanelOffset(final AboutStationBinding binding, boolean expanded, final boolean animate) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        int topBannerMargin = 0;
        Logger.trace(new Object[0]);
        final View root = binding.getRoot();
        // The readiness check uses helpBinding's root, so heights are read only after that root
        // has been measured.
        if(!binding.helpBinding.getRoot().isLaidOut()) {
            root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(binding, expanded, animate, 3));
            return;
        }
        ImageView icon = binding.vehicleImage;
        float offset = 0.0f;
        if(expanded) {
            icon.setImageResource(2131165603);
        }
        else {
            icon.setImageResource(2131165604);
            View content = binding.reservationContainer;
            int contentHeight = 0;
            int contentMargin = 0;
            // A reservation container that is not VISIBLE (0) adds nothing. Hiding it therefore
            // shrinks the collapsed offset by its height and margin.
            if(content.getVisibility() == 0) {
                int height = content.getHeight();
                ViewGroup.LayoutParams contentParams = content.getLayoutParams();
                if(!(contentParams instanceof ViewGroup.MarginLayoutParams)) {
                    contentParams = null;
                }
                if(((ViewGroup.MarginLayoutParams)contentParams) == null) {
                    contentMargin = 0;
                }
                else {
                    contentMargin = ((ViewGroup.MarginLayoutParams)contentParams).topMargin;
                }
                contentHeight = height + contentMargin;
            }

            ViewDataBinding bottomBanner = binding.buttonGroup;
            int sum = contentHeight + bottomBanner.getRoot().getHeight();
            View bottomRoot = bottomBanner.getRoot();
            Intrinsics.checkNotNullExpressionValue(bottomRoot, "getRoot(...)");
            ViewGroup.LayoutParams bottomParams = bottomRoot.getLayoutParams();
            if(!(bottomParams instanceof ViewGroup.MarginLayoutParams)) {
                bottomParams = null;
            }
            if(((ViewGroup.MarginLayoutParams)bottomParams) != null) {
                // offset briefly holds the button group's top margin, or stays 0.0 when its params
                // carry no margins, before it is rebuilt as the running total.
                offset = ((ViewGroup.MarginLayoutParams)bottomParams).topMargin;
            }
            float withBottom = ((float)sum) + offset;
            offset = ((float)binding.helpBinding.getRoot().getHeight()) + withBottom;
            View topRoot = binding.helpBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(topRoot, "getRoot(...)");
            ViewGroup.LayoutParams topParams = topRoot.getLayoutParams();
            if(!(topParams instanceof ViewGroup.MarginLayoutParams)) {
                topParams = null;
            }
            if(((ViewGroup.MarginLayoutParams)topParams) != null) {
                topBannerMargin = ((ViewGroup.MarginLayoutParams)topParams).topMargin;
            }
            // Example: container gone, buttonGroup 100 + 16 and help root 60 + 8 give 0 + 116 + 68
            // = 184 px.
            offset += ((float)topBannerMargin);
        }

        if(animate) {
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // Only the immediate path below calls viewModel.update itself; here the binding goes
            // to PanelOffsetCallback.
            PanelAnimationUtil.animateTranslationY(root, offset, new PanelOffsetCallback(21, binding));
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
