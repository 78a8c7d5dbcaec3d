/*
 * Slides a PanelBinding panel between two vertical positions by setting the root view's
 * translationY. The offset is 0 when expanded; when collapsed it is the summed heights and top
 * margins of four child views plus the root's bottom padding. The value is either animated through
 * PanelAnimationUtil or applied at once. On the immediate path the binding's handler, if set, is
 * told to update. Until the divider has been laid out, the call is put off to a global-layout
 * listener.
 */
package app.banner;

import app.databinding.PanelBinding;

import app.core.Logger;

import app.ui.handlers.OcspRequestData;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.anim.PanelAnimationUtil;


import app.callback.PanelOffsetCallback;

import kotlin.jvm.internal.Intrinsics;

public abstract class PanelOffsetFullKt {
    public static final void updatePanelOffset(final PanelBinding binding, boolean expanded, final boolean animate) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        int footerMargin = 0;
        Logger.trace(new Object[0]);
        final View root = binding.getRoot();
        // Heights read as 0 before layout. While the divider is not laid out, the work goes to a
        // LayoutListener built with the same arguments, and nothing changes now.
        if(!binding.divider.isLaidOut()) {
            root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(binding, expanded, animate, 4));
            return;
        }
        ImageView icon = binding.carImage;
        float offset = 0.0f;
        if(expanded) {
            // The two branches show different drawable resources on carImage, one for each state.
            icon.setImageResource(2131165603);
        }
        else {
            icon.setImageResource(2131165604);
            ViewDataBinding banner = binding.buttonGroup;
            int height = banner.getRoot().getHeight();
            View bannerRoot = banner.getRoot();
            Intrinsics.checkNotNullExpressionValue(bannerRoot, "getRoot(...)");
            ViewGroup.LayoutParams bannerParams = bannerRoot.getLayoutParams();
            // A view whose layout params carry no margins adds only its height.
            if(!(bannerParams instanceof ViewGroup.MarginLayoutParams)) {
                bannerParams = null;
            }
            if(((ViewGroup.MarginLayoutParams)bannerParams) == null) {
                height += 0;
            }
            else {
                height += ((ViewGroup.MarginLayoutParams)bannerParams).topMargin;
            }
            View detail = binding.toyotaShareStartButton;
            height += detail.getHeight();
            ViewGroup.LayoutParams detailParams = detail.getLayoutParams();
            if(!(detailParams instanceof ViewGroup.MarginLayoutParams)) {
                detailParams = null;
            }
            if(((ViewGroup.MarginLayoutParams)detailParams) == null) {
                height += 0;
            }
            else {
                height += ((ViewGroup.MarginLayoutParams)detailParams).topMargin;
            }
            View header = binding.divider;
            height += header.getHeight();
            ViewGroup.LayoutParams headerParams = header.getLayoutParams();
            if(!(headerParams instanceof ViewGroup.MarginLayoutParams)) {
                headerParams = null;
            }
            if(((ViewGroup.MarginLayoutParams)headerParams) == null) {
                height += 0;
            }
            else {
                height += ((ViewGroup.MarginLayoutParams)headerParams).topMargin;
            }
            View footer = binding.bottomSpace;
            height += footer.getHeight();
            ViewGroup.LayoutParams footerParams = footer.getLayoutParams();
            if(!(footerParams instanceof ViewGroup.MarginLayoutParams)) {
                footerParams = null;
            }
            if(((ViewGroup.MarginLayoutParams)footerParams) != null) {
                footerMargin = ((ViewGroup.MarginLayoutParams)footerParams).topMargin;
            }
            // Example: buttonGroup 120 + margin 8, start button 48 + 16, divider 1 + 0,
            // bottomSpace 24 + 0, plus bottom padding 12, give 229, so the root moves 229 px down.
            offset = ((float)(height + footerMargin + root.getPaddingBottom()));
        }

        if(animate) {
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            PanelAnimationUtil.animateTranslationY(root, offset, new PanelOffsetCallback(23, binding));
        }
        else {
            // Only this path calls handler.update here; the animated path passes the binding to
            // PanelOffsetCallback instead.
            root.setTranslationY(offset);
            app.ui.handlers.OcspRequestData handler = binding.handler;
            if(handler != null) {
                handler.update();
            }
        }
    }
}
